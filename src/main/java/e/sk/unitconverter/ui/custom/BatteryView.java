/*
 * Custom view that draws a battery: a rounded, bordered body, a nub on top, a sine wave filled to
 * the current level, and centred percentage text. createWaveBitmap pre-renders the wave into
 * bitmaps that are drawn through repeating BitmapShaders. onDraw moves both shaders with one
 * matrix, sideways by waveShiftRatio and up or down by waterLevelRatio. An endless animator drives
 * waveShiftRatio between attach and detach. setProgressValue animates waterLevelRatio toward
 * progress / 100 and picks the wave colour and amplitude.
 */
package e.sk.unitconverter.ui.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;
import androidx.core.content.res.ResourcesCompat;

import app.resources.ConversionDrawable;
import app.resources.StyleableRes;

public class BatteryView extends View {

    private static final int DEFAULT_DARK_COLOR = Color.parseColor("#212121");
    private static final int DEFAULT_WAVE_COLOR = Color.parseColor("#212121");
    private static final int COLOR_TRANSPARENT = Color.parseColor("#00000000");

    public static final int COLOR_RED = Color.parseColor("#FE0000");
    public static final int COLOR_ORANGE = Color.parseColor("#FF8800");
    public static final int COLOR_YELLOW = Color.parseColor("#FAE500");
    public static final int COLOR_YELLOW_GREEN = Color.parseColor("#DBF900");
    public static final int COLOR_LIGHT_GREEN = Color.parseColor("#75DF6A");
    public static final int COLOR_GREEN = Color.parseColor("#00BE30");
    public static final int COLOR_BLACK = Color.parseColor("#000000");
    public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");
    /**
     * onDraw stretches the pre-drawn wave by amplitudeRatio / 0.1, so 0.1 keeps the drawn height
     * and 0.02 shrinks it to a fifth.
     */
    private float amplitudeRatio;
    private int height;
    private BitmapShader phaseWaveShader;
    private BitmapShader waveShader;
    private AnimatorSet animatorSet;
    private Paint waveBgPaint;
    private int waveBackroundColor;
    private Paint paintWaveBitmap;
    private Matrix shaderMatrix;
    /**
     * onDraw shifts the wave by (0.5 - ratio) * height: 0.5 leaves it at mid-height, and 1 lifts
     * it by half the height.
     */
    private float waterLevelRatio = 1f;
    /**
     * Ranges from 0 to 1; multiplied by the width, it slides the repeating shader by up to one
     * whole wave period.
     */
    private float waveShiftRatio = 0f;
    private int waveColor;
    private int width;
    private Paint textPaint, textPaintShader;
    private int textX;
    private int textY;
    private int viewWidth;
    private int viewHeight;
    private Paint shapePaint;
    private Paint borderPaint;
    private int cornerRadius;

    private String progressText;
    private ObjectAnimator waveShiftAnim;
    private AnimatorSet levelAnimatorSet;
    private int progressValue = 50;
    private Context context;
    private Bitmap waveBitmap;
    private float centerY;
    private int minCanvasSize;

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private boolean needsBitmapUpdate() {
        return getMeasuredWidth() != waveBitmap.getWidth() ||
                getMeasuredHeight() != waveBitmap.getHeight();
    }

    /**
     * Paints and animators must exist before setProgressValue runs. At that point textPaint is
     * still null, so the text layout step is skipped. The measured size is still 0, so the
     * setWaveColor call inside it builds no bitmaps.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        shaderMatrix = new Matrix();
        paintWaveBitmap = new Paint();
        paintWaveBitmap.setAntiAlias(true);
        waveBgPaint = new Paint();
        waveBgPaint.setAntiAlias(true);
        initAnimator();
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.BatteryView, defStyleAttr, 0);
        waveColor = ta.getColor(StyleableRes.waveColor, DEFAULT_WAVE_COLOR);
        waveBackroundColor = ta.getColor(StyleableRes.waveBgColor, COLOR_TRANSPARENT);
        waveBgPaint.setColor(waveBackroundColor);
        // The XML value is in thousandths: the default 50 gives 0.05, and anything above 100 is
        // capped at 0.1.
        float amplitudeValue = ta.getFloat(StyleableRes.amplitudeRatio, 50) / 1000;
        amplitudeRatio = (amplitudeValue > 0.1f) ? 0.1f : amplitudeValue;
        progressValue = ta.getInteger(StyleableRes.progressValue, 50);

        setProgressValue(progressValue);
        cornerRadius = ta.getInteger(StyleableRes.cornerRadius, 30);

        Typeface typeface = ResourcesCompat.getFont(getContext(), ConversionDrawable.fontRes);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(typeface);
        textPaint.setColor(COLOR_BLACK);

        textPaintShader = new Paint();
        textPaintShader.setAntiAlias(true);
        textPaintShader.setStyle(Paint.Style.FILL);
        textPaintShader.setTypeface(typeface);


        shapePaint = new Paint();
        shapePaint.setAntiAlias(true);
        shapePaint.setStyle(Paint.Style.FILL);
        // The nub shares borderColor with the outline. setBorderColor later changes both paints.
        shapePaint.setColor(ta.getColor(StyleableRes.borderColor, DEFAULT_WAVE_COLOR));

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // With the attribute absent the stroke width is 0, which Paint draws as a hairline.
        borderPaint.setStrokeWidth(ta.getDimension(StyleableRes.borderWidth, dpToPx(0)));
        borderPaint.setColor(ta.getColor(StyleableRes.borderColor, DEFAULT_WAVE_COLOR));

        ta.recycle();
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
     * 0.5 = 5.
     */
    private int dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void initAnimator() {
        waveShiftAnim = ObjectAnimator.ofFloat(this, "waveShiftRatio", 0f, 1f);
        waveShiftAnim.setRepeatCount(ValueAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animatorSet = new AnimatorSet();
        animatorSet.play(waveShiftAnim);
    }

    /**
     * Does nothing until the measured size is positive. The wave period equals the width, since
     * percentage = 2π / w: with w = 200 each pixel advances the angle by about 0.0314. The wave
     * swings by 10% of the height around centerY.
     */
    private void createWaveBitmap() {
        if (waveBitmap == null || needsBitmapUpdate()) {
            if (waveBitmap != null) {
                waveBitmap.recycle();
            }

            int w = getMeasuredWidth();
            int h = getMeasuredHeight();

            if (w > 0 && h > 0) {
                float waveX;
                float waveY;
                int tempY = 0;
                Bitmap coverBitmap;
                Canvas canvas;
                Paint coverPaint;
                double percentage = 6.283185307179586 / w;
                float radius = h * 0.1f;
                centerY = 0.5f * h;
                float sc = w;

                coverBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(coverBitmap);// New Canvas for cover bitmap

                Bitmap phaseBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas waveBitmapCanvas = new Canvas(phaseBitmap);

                coverPaint = new Paint();
                coverPaint.setStrokeWidth(2);
                coverPaint.setAntiAlias(true);

                Paint wavePaint = new Paint();
                wavePaint.setStrokeWidth(2);
                wavePaint.setAntiAlias(true);
                wavePaint.setColor(COLOR_WHITE);

                float[] points = new float[w + 1];

                // The back wave gets 30% of waveColor's own alpha; an opaque colour at 255 becomes
                // 77.
                coverPaint.setColor(withAlpha(waveColor, 0.3f));
                // Fills each column x from the curve down to the bottom, translucent on the phase
                // bitmap and white on the cover bitmap. The curve values are kept in points for
                // the second pass.
                for (tempY = 0; tempY < w + 1; tempY++) {
                    waveX = (float) (centerY + radius * Math.sin(tempY * percentage));
                    waveBitmapCanvas.drawLine(tempY, waveX, tempY, h + 1, coverPaint);
                    canvas.drawLine(tempY, waveX, tempY, h + 1, wavePaint);
                    points[tempY] = waveX;
                }
                coverPaint.setColor(waveColor);
                // Draws the same curve a quarter period ahead in full colour; the modulo wraps the
                // index, so with w = 200 and x = 180 it reads points[230 % 201] = points[29].
                int offset = (int) (sc / 4f);
                for (tempY = 0; tempY < w + 1; tempY++) {
                    waveY = points[(tempY + offset) % (w + 1)];
                    waveBitmapCanvas.drawLine(tempY, waveY, tempY, h + 1, coverPaint);
                }

                // REPEAT lets the sideways shift scroll with no gaps, and CLAMP stretches the edge
                // rows when the level shift moves the bitmap vertically.
                waveShader = new BitmapShader(coverBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                textPaintShader.setShader(waveShader);

                phaseWaveShader = new BitmapShader(phaseBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                paintWaveBitmap.setShader(phaseWaveShader);

            }
        }
    }

    private int withAlpha(int color, float alpha) {
        int a = Math.round(Color.alpha(color) * alpha);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }

    public void cancelAnimation() {
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
        }

    }

    public float getAmplitudeRatio() {
        return this.amplitudeRatio;
    }


    public int getBorderColor() {
        return this.borderPaint.getColor();
    }

    public float getBorderWidth() {
        return this.borderPaint.getStrokeWidth();
    }

    public int getProgressValue() {
        return this.progressValue;
    }

    public float getWaterLevelRatio() {
        return this.waterLevelRatio;
    }

    public int getWaveBgColor() {
        return this.waveBackroundColor;
    }

    public int getWaveColor() {
        return this.waveColor;
    }

    public float getWaveShiftRatio() {
        return this.waveShiftRatio;
    }

    /**
     * EXACTLY returns size, AT_MOST returns the smaller of default and size, and any other mode
     * returns the default.
     */
    public int measureDimension(int defaultValue, int measureSpec) {
        int result = defaultValue;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.EXACTLY) {
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(defaultValue, size);
            }
            return result;
        }
        result = size;
        return result;
    }

    public void startAnimation() {
        if (this.animatorSet != null) {
            this.animatorSet.start();
        }


    }

    @Override
    protected void onAttachedToWindow() {
        this.startAnimation();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        this.cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        minCanvasSize = canvas.getWidth();
        if (canvas.getHeight() < minCanvasSize) {
            minCanvasSize = canvas.getHeight();
        }

        // Until createWaveBitmap has made shaders, nothing is drawn.
        if (phaseWaveShader != null) {
            if (this.paintWaveBitmap.getShader() == null) {
                this.paintWaveBitmap.setShader(this.phaseWaveShader);
            }
            // Scales first and translates second. At 400x400 with amplitude 0.02, shift 0.25 and
            // level 0.6, the wave keeps 0.2 of its height and moves 100 right and 40 up.
            shaderMatrix.setScale(1.0F, amplitudeRatio / 0.1F, 0.0F, centerY);
            shaderMatrix.postTranslate(waveShiftRatio * (float) this.getWidth(), (0.5F - this.waterLevelRatio) * (float) this.getHeight());
            phaseWaveShader.setLocalMatrix(shaderMatrix);
            // The text shader shares this matrix, so the white text tracks the same wave position
            // as the body.
            waveShader.setLocalMatrix(shaderMatrix);

            float border = borderPaint.getStrokeWidth();
            // For border 4, top is (int) 19.5 = 19, and the body starts at y 23.
            int top = (int) (border + 15.5f);

            // The black copy is drawn under the body. The shader copy drawn last is white only
            // where the cover bitmap is filled, so the text reads black above the wave and white
            // over it.
            canvas.drawText(progressText, textX, textY, textPaint);
            // With border 4 and height 300 the body spans y 23 to 284.5.
            RectF borderRect = new RectF(border, top + border, viewWidth - border - 0.5F, (viewHeight - (top - border) - 0.5F));
            RectF rectF = new RectF(border, top + border, viewWidth - border - 0.5F, (viewHeight - (top - border) - 0.5F)); // Wave background area

            // Draws the outline, then the background, then the wave, all with one corner radius,
            // so the wave stays inside the rounded body.
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, waveBgPaint);
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, paintWaveBitmap);
            // The nub covers the middle half of the width, from y 0 to top + 1, and is rounded
            // only on its top corners.
            Path path = createRoundRectPath(viewWidth / 4.0f, 0f, viewWidth * 0.75f, top + 1, 15f, 15f, true, true, false, false);
            canvas.drawPath(path, shapePaint);
            canvas.drawText(progressText, textX, textY, textPaintShader);
        } else
            paintWaveBitmap.setShader(null);
    }


    /**
     * Starts on the right edge and goes up, left along the top, down, and back along the bottom.
     * Each corner is a quadratic curve or a square step. Radii are clamped to at least 0 and at
     * most half the side, so a 40x10 rectangle given ry 15 uses ry 5.
     */
    public static Path createRoundRectPath(float left, float top, float right, float bottom, float rx, float ry, boolean tl, boolean tr, boolean br, boolean bl) {
        Path path = new Path();
        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;
        float width = right - left;
        float height = bottom - top;
        if (rx > width / 2) rx = width / 2;
        if (ry > height / 2) ry = height / 2;
        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));

        path.moveTo(right, top + ry);
        if (tr)
            path.rQuadTo(0, -ry, -rx, -ry);//top-right corner
        else {
            path.rLineTo(0, -ry);
            path.rLineTo(-rx, 0);
        }
        path.rLineTo(-widthMinusCorners, 0);
        if (tl)
            path.rQuadTo(-rx, 0, -rx, ry); //top-left corner
        else {
            path.rLineTo(-rx, 0);
            path.rLineTo(0, ry);
        }
        path.rLineTo(0, heightMinusCorners);

        if (bl)
            path.rQuadTo(0, ry, rx, ry);//bottom-left corner
        else {
            path.rLineTo(0, ry);
            path.rLineTo(rx, 0);
        }

        path.rLineTo(widthMinusCorners, 0);
        if (br)
            path.rQuadTo(rx, 0, rx, -ry); //bottom-right corner
        else {
            path.rLineTo(rx, 0);
            path.rLineTo(0, -ry);
        }

        path.rLineTo(0, -heightMinusCorners);

        path.close();//Given close, last lineto can be removed.

        return path;
    }

    /**
     * The default for both sides is the larger spec size: width EXACTLY 300 with height
     * UNSPECIFIED 0 measures 300x300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int minSize = size < height ? height : size;
        this.viewWidth = this.measureDimension(minSize, widthMeasureSpec);
        this.viewHeight = this.measureDimension(minSize, heightMeasureSpec);
        this.setMeasuredDimension(this.viewWidth, this.viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        createWaveBitmap();
        updateTextLayout();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        updateTextLayout();
    }

    private void updateTextLayout() {
        // Text size is a quarter of the width (300 gives 75). Size and position are recomputed on
        // focus, size and progress changes.
        textPaintShader.setTextSize(viewWidth / 4);
        textPaint.setTextSize(viewWidth / 4);
        Rect rect = new Rect();
        // Needs progressText, which init sets through setProgressValue. textY centres the text
        // vertically: a height of 300 and text 50 tall give 175.
        textPaint.getTextBounds(progressText, 0, progressText.length(), rect);
        int textWidth = rect.width();
        int textHeight = rect.height();
        textX = (viewWidth - textWidth) / 2;
        textY = (viewHeight + textHeight) / 2;


    }


    /**
     * Takes thousandths like the XML value, but without the 0.1 cap.
     */
    public void setAmplitudeRatio(int amplitudeRatio) {
        float newAmplitudeRatio = amplitudeRatio / 1000.0f;
        if (this.amplitudeRatio != newAmplitudeRatio) {
            this.amplitudeRatio = newAmplitudeRatio;
            invalidate();
        }
    }

    public void setAnimDuration(long millis) {
        waveShiftAnim.setDuration(millis);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        shapePaint.setColor(color);
        createWaveBitmap();
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);

        invalidate();
    }

    /**
     * Below 16 red, 16–29 orange, 30–39 yellow, 40–64 yellow-green, 65–74 light green, 75 and up
     * green. Each choice rebuilds the wave bitmaps.
     */
    public void setColorFromPercentage(int percentage) {
        if (percentage < 16) {
            setWaveColor(COLOR_RED);
        } else if (percentage >= 16 && percentage < 30) {
            setWaveColor(COLOR_ORANGE);
        } else if (percentage >= 30 && percentage < 40) {
            setWaveColor(COLOR_YELLOW);
        } else if (percentage >= 40 && percentage < 65) {
            setWaveColor(COLOR_YELLOW_GREEN);
        } else if (percentage >= 65 && percentage < 75) {
            setWaveColor(COLOR_LIGHT_GREEN);
        } else if (percentage >= 75) {
            setWaveColor(COLOR_GREEN);
        }
    }

    /**
     * Above 90 the amplitude is 0.055, otherwise 0.02. Zero or less shows "0" with no percent
     * sign, and 42 shows "42%".
     */
    public void setProgressValue(int progress) {
        if (progress > 90) {
            setAmplitudeRatio(55);
        } else {
            setAmplitudeRatio(20);
        }
        setColorFromPercentage(progress);

        this.progressValue = progress;
        if (progressValue > 0) {
            progressText = Math.round(progressValue) + "%";
        } else {
            progressText = "0";
        }
        if (textPaint != null) {
            updateTextLayout();
        }

        // The new animation starts from the current ratio, so a new value set mid-animation
        // continues from the current level instead of jumping.
        if (levelAnimatorSet != null) {
            levelAnimatorSet.cancel();
        }
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(this, "waterLevelRatio", waterLevelRatio, progressValue / 100.0F);
        waterLevelAnim.setDuration(1000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(waterLevelAnim);
        levelAnimatorSet = animatorSet;
        animatorSet.start();

    }

    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }

    public void setWaveBgColor(int waveBgColor) {
        this.waveBackroundColor = waveBgColor;
        this.waveBgPaint.setColor(this.waveBackroundColor);
        createWaveBitmap();
        invalidate();
    }

    /**
     * The colour is baked into the bitmaps, so they are rebuilt.
     */
    public void setWaveColor(int color) {
        this.waveColor = color;
        createWaveBitmap();
        invalidate();
    }

    @Keep
    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }
}
