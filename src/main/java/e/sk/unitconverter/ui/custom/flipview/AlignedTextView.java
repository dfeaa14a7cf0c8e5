package e.sk.unitconverter.ui.custom.flipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** The digit on a flip card, centred in its panel. */
public class AlignedTextView extends AppCompatTextView {
    public AlignedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
