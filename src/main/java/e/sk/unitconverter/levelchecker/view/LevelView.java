/*
 * Turns tilt readings into a drawn level and a matching text. Callers pass each reading to update,
 * which stores the orientation and the three angles, works out whether the device is level and
 * builds the text in the display type saved in the preferences. It then invalidates the view, and
 * onDraw uses the stored state. When lying flat, onDraw draws a circle in which the bubble moves
 * on both axes. In any other orientation it draws a horizontal tube in which the bubble moves only
 * sideways.
 */
package e.sk.unitconverter.levelchecker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceManager;

import app.level.Orientation;
import app.units.AppConstants;
import e.sk.unitconverter.levelchecker.config.DisplayType;

/**
 * Draws the level: a tube with a bubble that moves with the tilt, green when level, and the angles
 * in the chosen display type. The same text is the view's content description.
 */
public class LevelView extends View {
    private final Paint tubePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts flat, so a draw before the first update shows the circle with a centred bubble.
     */
    private Orientation orientation = Orientation.LANDING;
    private float xAngle, yAngle, zAngle;
    private boolean level;
    private String text = "";

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tubePaint.setStyle(Paint.Style.STROKE);
        tubePaint.setStrokeWidth(4f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(48f);
    }

    public void update(Orientation orientation, float zAngle, float xAngle, float yAngle) {
        this.orientation = orientation;
        this.zAngle = zAngle;
        this.xAngle = xAngle;
        this.yAngle = yAngle;
        // The level flag only picks the bubble colour in onDraw: green when level, yellow
        // otherwise.
        level = orientation.isLevel(zAngle, xAngle, yAngle, 0.5f);
        // Read again on every update, so a changed display type shows from the next reading. The
        // stored string must be a constant name, since valueOf is used; ANGLE is used when nothing
        // is stored.
        DisplayType type = DisplayType.valueOf(PreferenceManager.getDefaultSharedPreferences(getContext())
                .getString(AppConstants.displayTypeKey, "ANGLE"));
        // Flat shows x and y separated by two spaces, for example "2.0°  -3.0°" in ANGLE; other
        // orientations show only z.
        text = orientation == Orientation.LANDING
                ? type.format(xAngle) + "  " + type.format(yAngle)
                : type.format(zAngle);
        setContentDescription(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius is 80% of half the shorter side, which leaves room below it for the text.
        float r = Math.min(cx, cy) * 0.8f;
        tubePaint.setColor(Color.DKGRAY);
        bubblePaint.setColor(level ? Color.rgb(67, 160, 71) : Color.rgb(253, 216, 53));
        float bx, by;
        if (orientation == Orientation.LANDING) {
            canvas.drawCircle(cx, cy, r, tubePaint);
            // The angle over 45 is clamped to ±1 and scaled by r, so 22.5° moves the bubble half
            // the radius and any tilt past 45° holds it at the rim; x moves the bubble the
            // opposite way to its sign.
            bx = cx - r * Math.max(-1f, Math.min(1f, xAngle / 45f));
            by = cy + r * Math.max(-1f, Math.min(1f, yAngle / 45f));
        } else {
            // The tube is 2r wide and 2r/5 high, centred on the view.
            canvas.drawRect(cx - r, cy - r / 5, cx + r, cy + r / 5, tubePaint);
            bx = cx - r * Math.max(-1f, Math.min(1f, zAngle / 45f));
            by = cy;
        }
        canvas.drawCircle(bx, by, r / 6, bubblePaint);
        // The baseline sits one text size below the bottom of the circle or tube.
        canvas.drawText(text, cx, cy + r + textPaint.getTextSize(), textPaint);
    }
}
