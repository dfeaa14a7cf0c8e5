/*
 * Counts down a time in milliseconds and shows it as HH MM SS on six flip cards. start stores the
 * time in remaining and calls resume, which runs a CountDownTimer from remaining with a tick every
 * 100 ms. Every tick writes remaining back, so pause only has to cancel the timer and a later
 * resume carries on from where it stopped. On the first tick at or below ten seconds the listener
 * is warned once. onFinish zeroes the display and calls the listener, and reset stops and zeroes
 * the clock without calling it.
 */
package e.sk.unitconverter.ui.custom.flipview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.Locale;

import app.binding.CountDownBinding;

/** A flip clock that counts down HH:MM:SS (layout count_down) and tells its listener when it ends. */
public class CountDownClock extends LinearLayout {
    public interface CountdownListener {
        void onCountdownAboutToFinish();

        void onCountdownFinished();
    }

    private static final long ABOUT_TO_FINISH_MILLIS = 10_000L;
    private final CountDownBinding binding;
    private CountDownTimer timer;
    private CountdownListener listener;
    private long remaining;
    /**
     * Cleared only by start, so a pause and resume after the warning does not fire it again.
     */
    private boolean warned;

    public CountDownClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CountDownBinding.inflate(LayoutInflater.from(context), this, true);
        binding.titleLabel.setText(":");
        binding.subtitleLabel.setText(":");
        binding.footerLabel.setText("");
        // Shows 000000 until a countdown starts.
        show(0L);
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void start(long millis) {
        // Cancelling first keeps a single timer running when start is called again mid-count.
        cancel();
        warned = false;
        remaining = millis;
        show(millis);
        // With millis at or below zero, resume returns at once, so neither listener call is made.
        resume();
    }

    public void pause() {
        cancel();
    }

    public void resume() {
        // Called again while running, this replaces the timer instead of running two.
        cancel();
        if (remaining <= 0) return;
        timer = new CountDownTimer(remaining, 100L) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining = millisUntilFinished;
                show(millisUntilFinished);
                // For start(15000), ticks above 10000 do nothing and the first tick at or below it
                // warns; a start at 8000 warns on its first tick.
                if (!warned && millisUntilFinished <= ABOUT_TO_FINISH_MILLIS) {
                    warned = true;
                    if (listener != null) listener.onCountdownAboutToFinish();
                }
            }

            @Override
            public void onFinish() {
                // Clearing timer here lets a later cancel skip a finished timer.
                remaining = 0;
                timer = null;
                show(0L);
                if (listener != null) listener.onCountdownFinished();
            }
        }.start();
    }

    public void reset() {
        cancel();
        remaining = 0;
        show(0L);
    }

    private void cancel() {
        if (timer != null) timer.cancel();
        timer = null;
    }

    /** Rounds up to whole seconds, so 4.9 s left reads 00:00:05. */
    private void show(long millis) {
        // 4900 becomes 5899 / 1000 = 5, so a reading shows zero only at the end.
        long seconds = (millis + 999) / 1000;
        // 3725 s gives "010205". Hours are taken modulo 100, so 100 hours or more wraps round in
        // the two hour digits.
        String text = String.format(Locale.US, "%02d%02d%02d", seconds / 3600 % 100, seconds / 60 % 60, seconds % 60);
        CountDownDigit[] digits = {binding.digit1, binding.digit2, binding.digit3, binding.digit4, binding.digit5, binding.digit6};
        for (int i = 0; i < 6; i++) digits[i].setDigit(text.charAt(i));
        // Read out as 01:02:05 rather than as six separate digits.
        setContentDescription(text.substring(0, 2) + ":" + text.substring(2, 4) + ":" + text.substring(4));
    }
}
