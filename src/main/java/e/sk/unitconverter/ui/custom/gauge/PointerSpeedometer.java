/*
 * Shows a speed as a pointer on a 270-degree arc, with the rounded value and unit written in the
 * gap at the bottom. setSpeedAt and setUnit update the state, refresh the content description and
 * invalidate the view; onDraw only reads that state.
 */
package e.sk.unitconverter.ui.custom.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A dial from 0 to 100 (or more) over 270 degrees, with a pointer at the speed and the unit below it. */
public class PointerSpeedometer extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Grows by doubling and never shrinks, so the scale stays at its largest value seen.
     */
    private float maxSpeed = 100f;
    private float speed;
    private String unit = "";

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(16f);
        arcPaint.setColor(Color.rgb(30, 136, 229));
        pointerPaint.setStrokeWidth(8f);
        pointerPaint.setColor(Color.rgb(229, 57, 53));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40f);
    }

    public void setSpeedAt(float speed) {
        // Negative speeds count as 0. A speed above the maximum doubles it until it fits, so 250
        // turns 100 into 400.
        this.speed = Math.max(0f, speed);
        while (this.speed > maxSpeed) maxSpeed *= 2;
        setContentDescription(Math.round(this.speed) + " " + unit);
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        setContentDescription(Math.round(speed) + " " + unit);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.85f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawArc(oval, 135f, 270f, false, arcPaint);
        // Canvas angles run clockwise from three o'clock: 135° is the lower left end of the arc,
        // and 50 of 100 gives 270°, which points straight up.
        double angle = Math.toRadians(135f + 270f * speed / maxSpeed);
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), pointerPaint);
        // Drawn at the bottom of the circle, where the arc leaves its 90-degree gap.
        canvas.drawText(Math.round(speed) + " " + unit, cx, cy + r, textPaint);
    }
}
