/*
 * Draws a vertical ruler along the right edge, in sixteenths of an inch or in millimetres
 * depending on rulerType, sized from the screen's vertical density, plus two horizontal marker
 * lines that can be dragged with one or more fingers. Each marker is a Pointer holding its y
 * position and the id of the touch pointer that captured it. onTouchEvent captures, moves and
 * releases the markers and keeps the start marker at or above the end marker. After each move,
 * updateStepSize converts the gap into inches or centimetres and updateArrows rebuilds both
 * arrowheads; onDraw then paints the scale, the value, the markers, the arrows and the line
 * joining them.
 */
package e.sk.unitconverter.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.res.ResIds;

import app.resources.ColorRes;
import app.FontRes;
import app.resources.StringResources;

import resources.DimenRes;

import app.units.NumberFormatter;

import kotlin.Pair;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RulerView extends View {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private Pointer startPointer;
   private Pointer endPointer;
   private RulerType rulerType;
   /**
    * Largest vertical distance in pixels between a touch and a marker for that touch to grab the
    * marker.
    */
   private int touchSlop;
   /**
    * Pixel length of one sixteenth of an inch and of one millimetre, both derived from the
    * screen's vertical dpi.
    */
   private float sixteenthInchPixels;
   private float mmPixels;
   /**
    * Running y of the next tick while a scale is drawn; each pass restarts it at the 20 px top
    * margin.
    */
   private float cursorY;
   /**
    * Measured gap between the markers in inches or centimetres, as shown by onDraw.
    */
   private float stepSize;
   private final float tickMinor;
   private final float tickMedium;
   private final float tickMajor;
   private final float halfInchLabelOffset;
   private final float inchLabelOffset;
   private final float arrowSize;
   /**
    * x position of the vertical line joining the markers and of both arrowheads.
    */
   private final float markerX;
   private final float touchThreshold;
   /**
    * The two arrow paths are reused and reset on every rebuild; topArrowPath always holds the
    * upward-pointing arrow and bottomArrowPath the downward one.
    */
   private final Path topArrowPath;
   private final Path bottomArrowPath;
   private final Paint inactivePaint;
   private final Paint activePaint;
   private final Paint rulerPaint;
   private final Paint scalePaint;
   private final TextPaint cmLabelPaint;
   private final TextPaint inchLabelPaint;
   private final Paint tickPaint;

   public RulerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.startPointer = new Pointer(false, 0, 3, (DefaultConstructorMarker)null);
      this.endPointer = new Pointer(false, 0, 3, (DefaultConstructorMarker)null);
      this.rulerType = RulerView.RulerType.INCH;
      this.touchSlop = (int)this.getResources().getDimension(DimenRes.touchSlop);
      this.cursorY = (float)20;
      this.tickMinor = this.getResources().getDimension(DimenRes.tickMinor);
      this.tickMedium = this.getResources().getDimension(DimenRes.tickMedium);
      this.tickMajor = this.getResources().getDimension(DimenRes.tickMajor);
      this.halfInchLabelOffset = this.getResources().getDimension(DimenRes.tickHalfInch);
      this.inchLabelOffset = this.getResources().getDimension(DimenRes.tickInch);
      // The arrow size reuses the minor tick dimension, and the marker x reuses the whole-inch
      // tick dimension.
      this.arrowSize = this.getResources().getDimension(DimenRes.tickMinor);
      this.markerX = this.getResources().getDimension(DimenRes.tickInch);
      this.touchThreshold = this.getResources().getDimension(DimenRes.overlapThreshold);
      this.topArrowPath = new Path();
      this.bottomArrowPath = new Path();
      this.inactivePaint = this.createFillPaint(ColorRes.pointerIdle);
      this.activePaint = this.createFillPaint(ColorRes.pointerActive);
      this.rulerPaint = this.createFillPaint(ColorRes.scaleText);
      this.scalePaint = this.createStrokePaint(2.0F);
      TextPaint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      labelPaint.setStyle(Paint.Style.FILL);
      labelPaint.setTextSize(this.getResources().getDimension(ResIds.cmLabelTextSize));
      labelPaint.setColor(ContextCompat.getColor(context, ColorRes.scaleText));
      labelPaint.setTypeface(ResourcesCompat.getFont(context, FontRes.tickLabel));
      this.cmLabelPaint = labelPaint;
      labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      labelPaint.setStyle(Paint.Style.FILL);
      labelPaint.setTextSize(this.getResources().getDimension(ResIds.inchLabelTextSize));
      labelPaint.setColor(ContextCompat.getColor(context, ColorRes.scaleText));
      labelPaint.setTypeface(ResourcesCompat.getFont(context, FontRes.valueLabel));
      this.inchLabelPaint = labelPaint;
      this.tickPaint = this.createStrokePaint(0.0F);
      if (!this.isInEditMode()) {
         // Example: ydpi 160 gives 10 px per sixteenth inch and about 6.3 px per millimetre.
         float ydpi = this.getResources().getDisplayMetrics().ydpi;
         this.sixteenthInchPixels = ydpi / (float)16;
         this.mmPixels = ydpi / 25.4F;
      }

   }

   private final void updateStepSize() {
      // Example: with 10 px per sixteenth, markers 80 px apart are 8 sixteenths, so the step is
      // 0.5 inch; in CM mode the gap in millimetres is divided by 10.
      float distance = Math.abs(this.startPointer.getPosition() - this.endPointer.getPosition());
      float units;
      int divisor;
      if (this.rulerType == RulerView.RulerType.CM) {
         units = distance / this.mmPixels;
         divisor = 10;
      } else {
         units = distance / this.sixteenthInchPixels;
         divisor = 16;
      }

      this.stepSize = units / (float)divisor;
   }

   private final boolean pointersOverlap(float threshold) {
      // True when the markers are no more than touchThreshold pixels apart.
      return Math.abs(this.startPointer.getPosition() - this.endPointer.getPosition()) <= this.touchThreshold;
   }

   private final void drawCmScale(Canvas canvas) {
      this.cursorY = (float)20;

      // One tick per millimetre from the top margin until the cursor passes 20 px above the
      // bottom.
      for(int idx = 0; this.cursorY <= (float)this.getHeight() - (float)20; ++idx) {
         float tickLength;
         if (idx % 10 == 0) {
            tickLength = this.tickMajor;
         } else if (idx % 5 == 0) {
            tickLength = this.tickMedium;
         } else {
            tickLength = this.tickMinor;
         }

         canvas.drawLine((float)this.getWidth() - tickLength, this.cursorY, (float)this.getWidth(), this.cursorY, this.tickPaint);
         if (idx % 10 == 0) {
            // The centimetre number sits left of the major tick with a 20 px gap; idx 30 prints
            // "3".
            float labelX = (float)this.getWidth() - this.tickMajor - (float)20;
            float labelY = this.cursorY;
            this.drawRotatedLabel(canvas, String.valueOf(idx / 10), labelX, labelY, this.cmLabelPaint);
         }

         this.cursorY += this.mmPixels;
      }

   }

   private final void drawInchScale(Canvas canvas) {
      this.cursorY = (float)20;

      int idx;
      for(idx = 0; this.cursorY <= (float)this.getHeight() - (float)20; ++idx) {
         float labelRight = (float)this.getWidth() - (float)20;
         float labelY = this.cursorY;
         float tickLength;
         Paint paint;
         // Every 16th tick is a whole inch, drawn with the 2 px scale paint and labelled with the
         // inch count.
         if (idx % 16 == 0) {
            tickLength = this.inchLabelOffset;
            paint = this.scalePaint;
            this.drawRotatedLabel(canvas, String.valueOf(idx / 16), labelRight - tickLength, labelY, this.inchLabelPaint);
         } else if (idx % 8 == 0) {
            tickLength = this.halfInchLabelOffset;
            paint = this.tickPaint;
            // Half-inch labels count halves: idx 8 prints "1/2" and idx 24 prints "3/2".
            this.drawRotatedLabel(canvas, idx / 8 + "/2", labelRight - tickLength, labelY, this.cmLabelPaint);
         } else if (idx % 4 == 0) {
            tickLength = this.tickMajor;
            paint = this.tickPaint;
         } else if (idx % 2 == 0) {
            tickLength = this.tickMedium;
            paint = this.tickPaint;
         } else {
            tickLength = this.tickMinor;
            paint = this.tickPaint;
         }

         // Tick lengths shrink from whole inches through halves, quarters and eighths down to
         // sixteenths; tickPaint has stroke width 0, which Android draws as a hairline.
         canvas.drawLine((float)this.getWidth() - tickLength, this.cursorY, (float)this.getWidth(), this.cursorY, paint);
         this.cursorY += this.sixteenthInchPixels;
      }

   }

   // Draws the text rotated by 90 degrees, roughly centred vertically on y.
   private final void drawRotatedLabel(Canvas canvas, String text, float x, float y, TextPaint labelPaint) {
      Rect textBounds = new Rect();
      labelPaint.getTextBounds(text, 0, text.length(), textBounds);
      int textHeight = textBounds.height();
      // Because the text is rotated to run downward, shifting y up by half its horizontal extent
      // roughly centres it on y; the division here is on ints.
      float rotatedY = y - (textBounds.left + textBounds.width()) / 2;
      float rotatedX = x - (float)textHeight;
      canvas.save();
      // Rotating about the text origin turns the text to read downward from that point; save and
      // restore keep the rotation from affecting later drawing.
      canvas.rotate(90.0F, rotatedX, rotatedY);
      canvas.drawText(text, rotatedX, rotatedY, labelPaint);
      canvas.restore();
   }

   private final Paint createStrokePaint(float strokeWidth) {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth);
      paint.setColor(ContextCompat.getColor(this.getContext(), ColorRes.scaleLine));
      return paint;
   }

   private final Paint createFillPaint(int colorResId) {
      Paint paint = new Paint();
      float strokeWidth = this.getResources().getDimension(DimenRes.pointerStroke);
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(ContextCompat.getColor(this.getContext(), colorResId));
      paint.setStrokeWidth(strokeWidth);
      return paint;
   }

   private final String getUnitLabel(RulerType type) {
      String label;
      if (type == RulerView.RulerType.CM) {
         label = this.getContext().getString(StringResources.unitCm);
      } else {
         label = this.getContext().getString(StringResources.unitInch);
      }

      return label;
   }

   private final boolean isWithinSlop(float touchRawY, float rawPointerY) {
      // The comparison is strict, so a touch exactly touchSlop away does not grab the marker.
      return Math.abs(touchRawY - rawPointerY) < (float)this.touchSlop;
   }

   private final void buildArrow(float centerX, float tipY, boolean pointingUp) {
      Pair arrowSpec;
      if (pointingUp) {
         // A multiplier of +1 puts the arrow's base below its tip, since y grows downward, so the
         // arrow points up; -1 mirrors it.
         arrowSpec = new Pair(this.topArrowPath, 1);
      } else {
         arrowSpec = new Pair(this.bottomArrowPath, -1);
      }

      Path path = (Path)arrowSpec.getFirst();
      int verticalMultiplier = ((Number)arrowSpec.getSecond()).intValue();
      path.reset();
      path.moveTo(centerX, tipY);
      float size = this.arrowSize;
      // The four points form a notched arrowhead: tip, a base corner 0.3 sizes to either side and
      // one size away, and a notch halfway back on the centre line.
      path.lineTo(centerX - size * 0.3F, tipY + size * (float)verticalMultiplier);
      path.lineTo(centerX, tipY + this.arrowSize * 0.5F * (float)verticalMultiplier);
      path.lineTo(centerX + this.arrowSize * 0.3F, tipY + this.arrowSize * (float)verticalMultiplier);
      path.close();
   }

   private final void updateArrows() {
      // Normally the start marker, which is above, gets an upward arrow and the end marker a
      // downward one, both drawn between the markers and pointing at them; when the markers are
      // close the arrows are flipped outside the gap and point inward.
      if (this.pointersOverlap(this.arrowSize * (float)2)) {
         this.buildArrow(this.markerX, this.startPointer.getPosition(), false);
         this.buildArrow(this.markerX, this.endPointer.getPosition(), true);
      } else {
         this.buildArrow(this.markerX, this.startPointer.getPosition(), true);
         this.buildArrow(this.markerX, this.endPointer.getPosition(), false);
      }

   }

   @Override
   public void onDraw(Canvas canvas) {
      if (this.rulerType == RulerView.RulerType.INCH) {
         this.drawInchScale(canvas);
      } else {
         this.drawCmScale(canvas);
      }

      // The value text is the formatted step followed by the unit label, for example 0.5 followed
      // by the inch label.
      String stepText = NumberFormatter.formatNumber(this.stepSize) + this.getUnitLabel(this.rulerType);
      if (this.pointersOverlap(this.touchThreshold)) {
         // With the markers too close for a label between them, the value is drawn horizontally at
         // the bottom-left corner.
         canvas.drawText(stepText, (float)30, (float)this.getHeight() - 12.0F, this.cmLabelPaint);
      } else {
         float labelX = this.markerX;
         float positionSum = this.endPointer.getPosition() + this.startPointer.getPosition();
         // Otherwise the value is drawn rotated, centred on the midpoint between the markers, 20
         // px left of the joining line.
         this.drawRotatedLabel(canvas, stepText, labelX - (float)20, positionSum / (float)2, this.cmLabelPaint);
      }

      // Each marker line uses the active paint while a finger holds it and the idle paint
      // otherwise.
      canvas.drawLine((float)0, this.startPointer.getPosition(), (float)this.getWidth(), this.startPointer.getPosition(), this.startPointer.getPaint());
      canvas.drawLine((float)0, this.endPointer.getPosition(), (float)this.getWidth(), this.endPointer.getPosition(), this.endPointer.getPaint());
      canvas.drawPath(this.topArrowPath, this.rulerPaint);
      canvas.drawPath(this.bottomArrowPath, this.rulerPaint);
      canvas.drawLine(this.markerX, this.startPointer.getPosition(), this.markerX, this.endPointer.getPosition(), this.rulerPaint);
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      // Every layout pass resets the markers to a quarter and three quarters of the height,
      // discarding any earlier drag, then recomputes arrows and step.
      this.startPointer.setPosition(0.25F * (float)this.getHeight());
      this.endPointer.setPosition(0.75F * (float)this.getHeight());
      this.updateArrows();
      this.updateStepSize();
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      // The action index identifies which finger caused a down or up event; its pointer id stays
      // stable for the whole gesture.
      int activePointerIdx = event.getActionIndex();
      int activePointerId = event.getPointerId(activePointerIdx);
      switch (event.getActionMasked()) {
         case MotionEvent.ACTION_DOWN:
         case MotionEvent.ACTION_POINTER_DOWN:
            float touchRawY = event.getY(activePointerIdx);
            if (this.isWithinSlop(touchRawY, this.startPointer.getPosition()) && this.isWithinSlop(touchRawY, this.endPointer.getPosition())) {
               // When both markers are within reach, the upper half of the view grabs the end
               // marker and the lower half the start marker; near the top only the end marker can
               // still move down, and near the bottom only the start marker can move up.
               if (touchRawY < (float)(this.getHeight() / 2)) {
                  this.endPointer.capture(activePointerId);
               } else {
                  this.startPointer.capture(activePointerId);
               }
            } else if (this.isWithinSlop(touchRawY, this.startPointer.getPosition())) {
               this.startPointer.capture(activePointerId);
            } else if (this.isWithinSlop(touchRawY, this.endPointer.getPosition())) {
               this.endPointer.capture(activePointerId);
            }

            this.updateArrows();
            this.postInvalidate();
            break;
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL:
         case MotionEvent.ACTION_POINTER_UP:
            // The isActive check is needed because release resets the stored id to 0, which is
            // also a valid pointer id.
            if (this.startPointer.isActive() && activePointerId == this.startPointer.getPointerId()) {
               this.startPointer.release();
            }

            if (this.endPointer.isActive() && activePointerId == this.endPointer.getPointerId()) {
               this.endPointer.release();
            }

            this.updateArrows();
            this.postInvalidate();
            break;
         case MotionEvent.ACTION_MOVE:
            // A single move event carries the current positions of all fingers down, so every
            // pointer is checked against both markers.
            int pointerCount = event.getPointerCount();

            for(int pointerIdx = 0; pointerIdx < pointerCount; ++pointerIdx) {
               float pointerRawY = event.getY(pointerIdx);
               if (this.startPointer.isActive() && event.getPointerId(pointerIdx) == this.startPointer.getPointerId()) {
                  // The start marker cannot go below the end marker, and the end marker cannot go
                  // above the start, so start never exceeds end.
                  this.startPointer.setPosition(pointerRawY > this.endPointer.getPosition() ? this.endPointer.getPosition() : pointerRawY);
               }

               if (this.endPointer.isActive() && event.getPointerId(pointerIdx) == this.endPointer.getPointerId()) {
                  if (pointerRawY < this.startPointer.getPosition()) {
                     pointerRawY = this.startPointer.getPosition();
                  }

                  this.endPointer.setPosition(pointerRawY);
               }
            }

            // The gap changed, so the measured value and the arrow direction are recomputed before
            // redrawing.
            this.updateStepSize();
            this.updateArrows();
            this.postInvalidate();
            break;
         default:
            this.updateArrows();
            this.postInvalidate();
      }

      // Always consuming the event keeps every later event of the gesture coming to this view.
      return true;
   }

   /**
    * Recomputes the step so the next draw shows the current gap in the new unit.
    */
   public final void setRulerType(RulerType type) {
      this.rulerType = type;
      this.updateStepSize();
   }

   /**
    * Static accessors through which the inner Pointer reads the outer view's paints.
    */
   public static final Paint activePaintOf(RulerView view) {
      return view.activePaint;
   }

   public static final Paint inactivePaintOf(RulerView view) {
      return view.inactivePaint;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static enum RulerType {
      INCH,
      CM;

      /**
       * Built once from values(), so getEntries returns the same list on every call.
       */
      private static final EnumEntries<RulerType> $ENTRIES = EnumEntriesKt.enumEntries(values());

      public static EnumEntries<RulerType> getEntries() {
         return $ENTRIES;
      }
   }

   // Horizontal marker line that can be dragged by a single touch pointer.
   private final class Pointer {
      /**
       * Marker y in pixels; it stays 0 until onLayout first positions it.
       */
      private float position;
      private boolean isActive;
      /**
       * Id of the finger holding this marker, meaningful only while isActive is true.
       */
      private int pointerId;

      public Pointer(boolean isActive, int pointerId) {
         this.isActive = isActive;
         this.pointerId = pointerId;
      }

      public final boolean isActive() {
         return this.isActive;
      }

      public final int getPointerId() {
         return this.pointerId;
      }

      public final Paint getPaint() {
         return this.isActive ? RulerView.activePaintOf(RulerView.this) : RulerView.inactivePaintOf(RulerView.this);
      }

      public final float getPosition() {
         return this.position;
      }

      public final void release() {
         // Releasing clears the active flag, so the marker switches back to the idle paint on the
         // next draw.
         this.pointerId = 0;
         this.isActive = false;
      }

      public final void capture(int activePointerId) {
         this.pointerId = activePointerId;
         this.isActive = true;
      }

      // Keeps the marker at least 20px away from the top and bottom edges.
      public final void setPosition(float value) {
         // Example: with a height of 500, a value of 495 is clamped to 480 and a value of 5 to 20.
         value = value < (float)20 ? (float)20 : (value > (float)RulerView.this.getHeight() - (float)20 ? (float)RulerView.this.getHeight() - (float)20 : value);
         this.position = value;
      }

      public Pointer(boolean isActive, int pointerId, int defaults, DefaultConstructorMarker marker) {
         // Bit 1 of defaults replaces isActive with false and bit 2 replaces pointerId with 0;
         // passing 3 gives an idle marker with id 0.
         this((defaults & 1) != 0 ? false : isActive, (defaults & 2) != 0 ? 0 : pointerId);
      }
   }
}
