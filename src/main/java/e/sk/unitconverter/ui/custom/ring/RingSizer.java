/*
 * Draws a ring-sizing guide: a square grid across the view, a ring whose inner edge has a physical
 * diameter in millimetres, and four guide lines touching that inner edge. The constructor reads
 * styled attributes once and prepares the paints. onDraw then draws from the pixel values held in
 * the fields. setDiameter converts a new millimetre value to pixels and requests a redraw. The
 * companion parses the bundled size table so callers can pair each diameter with its regional size
 * labels.
 */
package e.sk.unitconverter.ui.custom.ring;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import sizes.SizeModel;

import kotlin.text.Charsets;

import res.Styleables;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RingSizer extends View {
    public static final Companion Companion = new Companion(null);
    private static final String TAG;
    /**
     * Holds millimetres only until readAttributes runs, then pixels, because readAttributes and
     * setDiameter both store the converted value.
     */
    private float diameter = 9.91f;
    private final Path path = new Path();
    private final Paint ringPaint = new Paint();
    /**
     * Starts as a dp value and is turned into pixels in readAttributes before it serves as the
     * attribute fallback; gridStroke is handled the same way, while crossStroke's default is used
     * as pixels directly.
     */
    private float ringStroke = 2.0f;
    private int ringColor = Color.BLACK;
    private String unitLabel = "";
    private final Paint scalePaint = new Paint();
    private int scaleColor = Color.GRAY;
    private final Paint crossPaint = new Paint();
    private float crossStroke = 1.0f;
    private int crossColor = Color.GRAY;
    private int borderColor = Color.GRAY;
    private final Paint gridPaint = new Paint();
    private float gridStroke = 1.0f;
    private int gridColor = Color.GRAY;
    private float tickStroke = 0.0f;

    public static final class Companion {
        private Companion() {
        }

        // Reads the ring size table from the bundled "sizes.json" asset.
        public final ArrayList<SizeModel> loadSizes(Context context) {
            // Any exception is caught below, so the caller gets whatever entries were parsed
            // before the failure, possibly an empty list, never null.
            ArrayList<SizeModel> arrayList = new ArrayList<>();
            try {
                InputStream inputStream = context.getAssets().open("sizes.json");
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                inputStream.close();
                // Expects an object whose "data" object holds a "sizes" array of objects with
                // string fields diameter, usa, australia, europe and japan.
                JSONObject dataObject = new JSONObject(new String(bytes, Charsets.UTF_8)).getJSONObject("data");
                JSONArray sizesArray = dataObject.getJSONArray("sizes");
                int length = sizesArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject sizeObject = sizesArray.getJSONObject(i);
                    String diameterText = sizeObject.getString("diameter");
                    // The diameter is stored as text and parsed here; a non-numeric value throws
                    // and ends parsing at that entry.
                    float sizeDiameter = Float.valueOf(diameterText).floatValue();
                    String usaSize = sizeObject.getString("usa");
                    String australiaSize = sizeObject.getString("australia");
                    String europeSize = sizeObject.getString("europe");
                    String japanSize = sizeObject.getString("japan");
                    arrayList.add(new SizeModel(sizeDiameter, usaSize, australiaSize, europeSize, japanSize));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return arrayList;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static entry point that delegates to the companion so Java callers can use
     * RingSizer.loadSizes directly.
     */
    public static ArrayList<SizeModel> loadSizes(Context context) {
        return Companion.loadSizes(context);
    }

    static {
        TAG = RingSizer.class.getSimpleName();
    }

    public RingSizer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // readAttributes recycles this array, so it must not be touched after that call.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.RingSizer);
        readAttributes(typedArray);
    }

    private final void readAttributes(TypedArray attrArray) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Converting the default first lets it act as a pixel fallback for getDimension; the int
        // cast truncates, e.g. 2 dp at density 2.625 gives 5.25 and then 5 px.
        this.ringStroke = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.ringStroke, displayMetrics);
        this.gridStroke = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.gridStroke, displayMetrics);
        this.ringStroke = (int) attrArray.getDimension(Styleables.RingSizer_ringStroke, this.ringStroke);
        this.gridStroke = (int) attrArray.getDimension(Styleables.RingSizer_gridStroke, this.gridStroke);
        this.crossStroke = (int) attrArray.getDimension(Styleables.RingSizer_crossStroke, this.crossStroke);
        this.ringColor = attrArray.getColor(Styleables.RingSizer_ringColor, this.ringColor);
        this.scaleColor = attrArray.getColor(Styleables.RingSizer_scaleColor, this.scaleColor);
        this.borderColor = attrArray.getColor(Styleables.RingSizer_borderColor, this.borderColor);
        this.gridColor = attrArray.getColor(Styleables.RingSizer_gridColor, this.gridColor);
        this.crossColor = attrArray.getColor(Styleables.RingSizer_crossColor, this.crossColor);
        // The diameter is given in millimetres so the ring matches its physical size.
        this.diameter = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, this.diameter, displayMetrics);
        this.crossPaint.setColor(this.crossColor);
        this.crossPaint.setStrokeWidth(this.crossStroke);
        this.scalePaint.setStyle(Paint.Style.STROKE);
        this.scalePaint.setColor(this.scaleColor);
        this.gridPaint.setColor(this.gridColor);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeWidth(this.gridStroke);
        attrArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.tickStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1.0f, getResources().getDisplayMetrics());
        // diameter is already in pixels here, so the radius is too.
        float radius = this.diameter / 2;
        // Integer division happens before the float conversion, so an odd width of 1081 gives 540.
        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;
        this.path.reset();
        // Integer cell size, e.g. a 1080 px wide view gives 36 px cells and vertical lines at 36,
        // 72 … 1044.
        int cellSize = getWidth() / 30;
        for (int i = 1; i < 30; i++) {
            float lineX = i * cellSize;
            canvas.drawLine(lineX, 0.0f, lineX, getHeight(), this.gridPaint);
        }
        int row = 1;
        // The cellSize check stops this loop from running forever when the view is narrower than
        // 30 px and cellSize is 0.
        while (cellSize > 0 && row * cellSize < getHeight()) {
            float lineY = row * cellSize;
            canvas.drawLine(0.0f, lineY, getWidth(), lineY, this.gridPaint);
            row++;
        }
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(this.ringStroke);
        this.ringPaint.setColor(this.ringColor);
        // A stroke is centred on its path, so adding half the stroke width puts the stroke's inner
        // edge exactly at radius, making the ring's hole the requested diameter.
        canvas.drawCircle(centerX, centerY, radius + (this.ringStroke * 0.5f), this.ringPaint);
        // Guide lines touching the inner edge of the ring on all four sides.
        float viewHeight = getHeight();
        float innerLeft = centerX - radius;
        // Each line extends one view height past the ring on both ends so it reaches well beyond
        // the ring; anything outside the view is clipped.
        float lineLeft = innerLeft - viewHeight;
        float innerRight = centerX + radius;
        float lineRight = innerRight + viewHeight;
        float innerTop = centerY - radius;
        canvas.drawLine(lineLeft, innerTop, lineRight, innerTop, this.crossPaint);
        float lineTop = innerTop - viewHeight;
        float innerBottom = radius + centerY;
        float lineBottom = innerBottom + viewHeight;
        canvas.drawLine(innerRight, lineTop, innerRight, lineBottom, this.crossPaint);
        canvas.drawLine(lineLeft, innerBottom, lineRight, innerBottom, this.crossPaint);
        canvas.drawLine(innerLeft, lineTop, innerLeft, lineBottom, this.crossPaint);
    }

    /**
     * Takes millimetres like the attribute default; invalidate schedules onDraw to redraw with the
     * new pixel radius.
     */
    public final void setDiameter(float diameter) {
        this.diameter = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, diameter, getContext().getResources().getDisplayMetrics());
        invalidate();
    }
}
