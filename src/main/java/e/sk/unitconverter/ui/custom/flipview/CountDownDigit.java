/*
 * One flip card. It keeps the previous digit in label2 and the current one in label1, label3 and
 * label4, and changes them only when the digit changes.
 */
package e.sk.unitconverter.ui.custom.flipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.FlipViewBinding;

/** One flip card of the countdown clock (layout flip_view); it shows a single digit. */
public class CountDownDigit extends FrameLayout {
    private final FlipViewBinding binding;

    public CountDownDigit(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = FlipViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setDigit(char digit) {
        String text = String.valueOf(digit);
        // The clock calls this on every 100 ms tick with mostly the same digits, so unchanged
        // digits leave the labels alone.
        if (!text.contentEquals(binding.label1.getText())) {
            // Copied before label1 is overwritten, so label2 keeps the old digit.
            binding.label2.setText(binding.label1.getText());
            binding.label1.setText(text);
            binding.label3.setText(text);
            binding.label4.setText(text);
        }
    }
}
