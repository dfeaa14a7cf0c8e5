/*
 * Draws a half-circle protractor scale on the view's left edge and two lines from a fixed origin
 * at the middle of that edge, each aimed at a draggable handle point. onSizeChanged places the
 * origin and both handles. Every onDraw redraws the scale, extends both lines and stores their
 * endpoints, and measures each line's angle from straight up, folded into 0 to 180 degrees. It
 * then prints both angles and their absolute difference at the right edge. onTouchEvent hit-tests
 * a touch against the stored line endpoints to pick a handle, moves that handle to the finger and
 * invalidates, so the readouts always reflect the last touch.
 */
package e.sk.unitconverter.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.units.FormatUtils;

import app.resources.ColorRes;
import app.FontRes;
import app.resources.StringResources;

import java.util.Arrays;

public final class ProtractorView extends View {
   /**
    * Gap in pixels between each right-aligned readout and the right edge of the canvas.
    */
   private int labelMargin;
   /**
    * Base length unit of the scale: tick lengths are 3, 5 or 8 units, and the label text size and
    * tick stroke width are derived from it.
    */
   private double tickUnit;
   private double tickUnitAlt;
   private int labelTextSize;
   private float strokeWidth;
   private float touchX;
   private float touchY;
   private float originX;
   private float originY;
   private float handle1X;
   private float handle1Y;
   private float handle2X;
   private float handle2Y;
   /**
    * 0 when no handle is being dragged, 1 for the first line, 2 for the second; set on ACTION_DOWN
    * from hitTestHandle and cleared on ACTION_UP.
    */
   private int activeHandle;
   /**
    * Endpoints are recorded by drawFirstLine and drawSecondLine on every draw and read by
    * hitTestHandle, so before the first draw they are all zero.
    */
   private float firstLineStartX;
   private float firstLineStartY;
   private float firstLineEndX;
   private float firstLineEndY;
   private float secondLineStartX;
   private float secondLineStartY;
   private float secondLineEndX;
   private float secondLineEndY;
   private float lastTouchX;
   private float lastTouchY;
   /**
    * Written by drawFirstAngle and drawSecondAngle and read by drawAngleDifference, so the
    * difference must be drawn after both angles in onDraw.
    */
   private double angle1;
   private double angle2;
   private double viewHeight;
   private double scaleByTickUnit;
   private double scaleByTickAlt;
   private double viewWidth;
   private final Paint firstLinePaint;
   private final Paint secondLinePaint;
   private final Paint baselinePaint;
   private final Paint tickPaint;
   private final Paint anglePaint;
   private final Paint sweepPaint;
   private final Paint firstAnglePaint;
   private final Paint secondAnglePaint;

   public ProtractorView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.labelMargin = 20;
      this.tickUnit = 15.0;
      this.tickUnitAlt = 15.0;
      // 2.5 * 15 = 37.5, truncated to 37; the stroke width below is 15 * 0.15 = 2.25.
      this.labelTextSize = (int)(2.5 * this.tickUnit);
      this.strokeWidth = (float)(this.tickUnit * 0.15);
      Paint paint = new Paint();
      paint.setColor(ContextCompat.getColor(context, ColorRes.firstLine));
      paint.setStrokeWidth(3.0F);
      paint.setStyle(Paint.Style.STROKE);
      paint.setAntiAlias(true);
      this.firstLinePaint = paint;
      paint = new Paint();
      paint.setColor(ContextCompat.getColor(context, ColorRes.secondLine));
      paint.setStrokeWidth(3.0F);
      paint.setStyle(Paint.Style.STROKE);
      paint.setAntiAlias(true);
      this.secondLinePaint = paint;
      paint = new Paint();
      paint.setColor(ContextCompat.getColor(context, ColorRes.scaleLine));
      paint.setStrokeWidth(this.strokeWidth);
      paint.setAntiAlias(true);
      this.baselinePaint = paint;
      paint = new Paint();
      paint.setColor(ContextCompat.getColor(context, ColorRes.scaleText));
      paint.setStrokeWidth(this.strokeWidth);
      paint.setAntiAlias(true);
      this.tickPaint = paint;
      paint = new Paint();
      paint.setColor(ContextCompat.getColor(context, ColorRes.scaleText));
      paint.setAntiAlias(true);
      paint.setTextSize((float)this.labelTextSize);
      paint.setTypeface(ResourcesCompat.getFont(context, FontRes.tickLabel));
      // Used for the scale numbers, and also to measure the width of all three readouts so they
      // can be right-aligned.
      this.anglePaint = paint;
      paint = new Paint();
      paint.setColor(ContextCompat.getColor(context, ColorRes.scaleText));
      paint.setAntiAlias(true);
      paint.setTextSize((float)this.labelTextSize);
      paint.setTypeface(ResourcesCompat.getFont(context, FontRes.valueLabel));
      this.sweepPaint = paint;
      paint = new Paint();
      paint.setColor(ContextCompat.getColor(context, ColorRes.firstLine));
      paint.setAntiAlias(true);
      paint.setTextSize((float)this.labelTextSize);
      paint.setTypeface(ResourcesCompat.getFont(context, FontRes.valueLabel));
      this.firstAnglePaint = paint;
      paint = new Paint();
      paint.setColor(ContextCompat.getColor(context, ColorRes.secondLine));
      paint.setAntiAlias(true);
      paint.setTextSize((float)this.labelTextSize);
      paint.setTypeface(ResourcesCompat.getFont(context, FontRes.valueLabel));
      this.secondAnglePaint = paint;
   }

   private final void drawFirstAngle(Canvas canvas, float lineStartX, float lineStartY) {
      float deltaX = this.handle1X - lineStartX;
      float deltaY = this.handle1Y - lineStartY;
      // Adding 90 degrees turns atan2's screen angle (0 pointing right, y growing downward) into
      // an angle measured from straight up: up gives -90 + 90 = 0, right gives 90, down gives 180,
      // left gives 270.
      double angleInDegrees = (double)90 + Math.toDegrees(Math.atan2((double)deltaY, (double)deltaX));
      if (angleInDegrees < (double)0.0F) {
         angleInDegrees += (double)360;
      }

      angleInDegrees %= (double)360;
      // Folds angles past 180 back, so a line pointing left (270) reads 90 and the result always
      // lies in 0 to 180 regardless of which side the handle is on.
      if (!(angleInDegrees <= (double)180.0F)) {
         angleInDegrees = (double)360 - angleInDegrees;
      }

      this.angle1 = angleInDegrees;
      String degreesText = FormatUtils.Companion.formatDegrees(angleInDegrees);
      String format = this.getContext().getString(StringResources.angleFormat);
      // The format resource is filled with the single formatted degree string; Arrays.copyOf only
      // builds the one-element argument array.
      String angle1Text = String.format(format, Arrays.copyOf(new Object[]{degreesText}, 1));
      float textWidth = this.anglePaint.measureText(angle1Text);
      // Right-aligned readout for the first line, 50 px above the bottom of the view.
      canvas.drawText(angle1Text, (float)canvas.getWidth() - textWidth - (float)this.labelMargin, (float)this.viewHeight - (float)50, this.firstAnglePaint);
   }

   private final void drawSecondAngle(Canvas canvas, float lineStartX, float lineStartY) {
      float deltaX = this.handle2X - lineStartX;
      float deltaY = this.handle2Y - lineStartY;
      double angleInDegrees = (double)90 + Math.toDegrees(Math.atan2((double)deltaY, (double)deltaX));
      if (angleInDegrees < (double)0.0F) {
         angleInDegrees += (double)360;
      }

      angleInDegrees %= (double)360;
      if (!(angleInDegrees <= (double)180.0F)) {
         angleInDegrees = (double)360 - angleInDegrees;
      }

      this.angle2 = angleInDegrees;
      String degreesText = FormatUtils.Companion.formatDegrees(angleInDegrees);
      String format = this.getContext().getString(StringResources.angleFormat);
      String angle2Text = String.format(format, Arrays.copyOf(new Object[]{degreesText}, 1));
      float textWidth = this.anglePaint.measureText(angle2Text);
      // Right-aligned readout for the second line, 50 px below the top of the view.
      canvas.drawText(angle2Text, (float)canvas.getWidth() - textWidth - (float)this.labelMargin, (float)50, this.secondAnglePaint);
   }

   private final void drawAngleDifference(Canvas canvas) {
      // Absolute difference of the two folded angles, for example 135 and 45 give 90 in either
      // order.
      double angleDiff = this.angle2 - this.angle1;
      if (angleDiff < (double)0.0F) {
         angleDiff = this.angle1 - this.angle2;
      }

      String degreesText = FormatUtils.Companion.formatDegrees(angleDiff);
      String format = this.getContext().getString(StringResources.angleFormat);
      String angDiffText = String.format(format, Arrays.copyOf(new Object[]{degreesText}, 1));
      float textWidth = this.anglePaint.measureText(angDiffText);
      // The difference is printed at the origin's height, between the two other readouts.
      canvas.drawText(angDiffText, (float)canvas.getWidth() - textWidth - (float)this.labelMargin, this.originY, this.sweepPaint);
   }

   // Perpendicular distance from (x, y) to the line through start and end.
   private final float pointLineDistance(float x, float y, float startX, float startY, float endX, float endY) {
      // If the line has zero length the division below yields NaN or infinity, and either compares
      // false against the hit threshold.
      float lineLength = (float)Math.sqrt((float)Math.pow((double)(endX - startX), (double)2) + (float)Math.pow((double)(endY - startY), (double)2));
      float distance = Math.abs((startY - y) * (endX - startX) - (startX - x) * (endY - startY));
      return distance / lineLength;
   }

   // Extends the line from the start point through the handle up to the view's left or right edge.
   private final void drawFirstLine(Canvas canvas, float startX, float startY) {
      float lineX = this.handle1X - startX;
      float lineY = this.handle1Y - startY;
      // When lineX is 0 the slope is infinite or NaN, but then the else branch runs and the slope
      // goes unused.
      float lineSlope = lineY / lineX;
      float endY;
      float endX;
      // The origin is at x 0, so a handle to the right extends the line to the right edge.
      // Otherwise the line ends at the handle.
      if (lineX > 0.0F) {
         endX = (float)canvas.getWidth();
         // Example: start (0, 300), handle (50, 350) and width 400 give slope 1, so the line ends
         // at (400, 700).
         endY = (endX - startX) * lineSlope + startY;
      } else {
         endX = this.handle1X;
         endY = this.handle1Y;
      }

      this.firstLineStartX = startX;
      this.firstLineStartY = startY;
      this.firstLineEndX = endX;
      this.firstLineEndY = endY;
      canvas.drawLine(startX, startY, endX, endY, this.firstLinePaint);
   }

   /**
    * Same construction as drawFirstLine, using the second handle and the second line's stored
    * endpoints.
    */
   private final void drawSecondLine(Canvas canvas, float startX, float startY) {
      float lineX = this.handle2X - startX;
      float lineY = this.handle2Y - startY;
      float lineSlope = lineY / lineX;
      float endY;
      float endX;
      if (lineX > 0.0F) {
         endX = (float)canvas.getWidth();
         endY = (endX - startX) * lineSlope + startY;
      } else {
         endX = this.handle2X;
         endY = this.handle2Y;
      }

      this.secondLineStartX = startX;
      this.secondLineStartY = startY;
      this.secondLineEndX = endX;
      this.secondLineEndY = endY;
      canvas.drawLine(startX, startY, endX, endY, this.secondLinePaint);
   }

   private final void drawScale(Canvas canvas) {
      // The scale's radius is half the view width, centred on the left edge at mid-height.
      float radius = (float)this.viewWidth / (float)2;
      float centerY = (float)(this.viewHeight / (double)2);
      Path path = new Path();
      // The vertical edge line spans the full diameter and the horizontal baseline runs from the
      // centre to the arc.
      canvas.drawLine(0.0F, centerY - radius, 0.0F, centerY + radius, this.tickPaint);
      canvas.drawLine(0.0F, centerY, radius, centerY, this.baselinePaint);

      // One tick per degree: long ticks with a label every 10 degrees, medium every 5, short otherwise.
      for (int angle = 0; angle < 181; ++angle) {
         if (angle % 10 == 0) {
            // Degrees to radians; with x = sin and y = centre minus cos, 0 degrees lies straight
            // above the centre, 90 on the baseline to the right and 180 straight below.
            double radians = angle * 0.017453292F;
            // At tickUnit 15 the ten-degree ticks run from the radius out 120 px.
            double outerRadius = radius + this.tickUnit * 8;
            canvas.drawLine((float)Math.sin(radians) * radius, (float)(centerY - Math.cos(radians) * radius),
                    (float)(Math.sin(radians) * outerRadius), (float)(centerY - Math.cos(radians) * outerRadius), this.tickPaint);
            // The ends at 0 and 180 degrees get a tick but no number.
            if (angle != 0 && angle != 180) {
               path.reset();
               // The label path is a short vertical segment 7 px (37 / 5 in integer division)
               // right of the tick's outer end, from 0.75 text heights above to 0.6 below it, so
               // the number reads downward.
               path.moveTo((float)(outerRadius * Math.sin(radians) + this.labelTextSize / 5),
                       (float)(centerY - Math.cos(radians) * outerRadius - this.labelTextSize * 0.75));
               path.lineTo((float)(Math.sin(radians) * outerRadius + this.labelTextSize / 5),
                       (float)(centerY - Math.cos(radians) * outerRadius + this.labelTextSize * 0.6));
               canvas.drawTextOnPath("" + angle, path, 0.0F, 0.0F, this.anglePaint);
            }
         } else if (angle % 5 == 0) {
            double radians = angle * 0.017453292F;
            // Five-degree ticks are 75 px long at tickUnit 15.
            double outerRadius = radius + this.tickUnit * 5;
            canvas.drawLine((float)Math.sin(radians) * radius, (float)(centerY - Math.cos(radians) * radius),
                    (float)(outerRadius * Math.sin(radians)), (float)(centerY - Math.cos(radians) * outerRadius), this.tickPaint);
         } else {
            double radians = angle * 0.017453292F;
            // Single-degree ticks are 45 px long at tickUnit 15.
            double outerRadius = radius + this.tickUnit * 3;
            canvas.drawLine((float)Math.sin(radians) * radius, (float)(centerY - Math.cos(radians) * radius),
                    (float)(Math.sin(radians) * outerRadius), (float)(centerY - Math.cos(radians) * outerRadius), this.tickPaint);
         }
      }
   }

   private final int hitTestHandle(float x, float y) {
      // The first line is tested first and wins when a touch is within 30 px of both; distance is
      // measured to the infinite line, so touches on its extension beyond the drawn endpoints also
      // hit.
      float threshold = (float)30;
      return this.isNearLine(x, y, this.firstLineStartX, this.firstLineStartY, this.firstLineEndX, this.firstLineEndY, threshold) ? 1 : (this.isNearLine(x, y, this.secondLineStartX, this.secondLineStartY, this.secondLineEndX, this.secondLineEndY, threshold) ? 2 : 0);
   }

   private final boolean isNearLine(float x, float y, float startX, float startY, float endX, float endY, float threshold) {
      return this.pointLineDistance(x, y, startX, startY, endX, endY) <= threshold;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      this.scaleByTickUnit = this.viewHeight / this.tickUnit;
      this.scaleByTickAlt = this.viewHeight / this.tickUnitAlt;
      // The scale is drawn first so the lines and readouts paint over it.
      this.drawScale(canvas);
      this.drawFirstLine(canvas, this.originX, this.originY);
      this.drawSecondLine(canvas, this.originX, this.originY);
      this.drawFirstAngle(canvas, this.originX, this.originY);
      this.drawSecondAngle(canvas, this.originX, this.originY);
      this.drawAngleDifference(canvas);
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      // The origin sits on the left edge at mid-height, the centre of the scale drawn by
      // drawScale.
      this.viewHeight = (double)this.getHeight();
      this.viewWidth = (double)this.getWidth();
      this.originX = 0.0F;
      this.originY = (float)(this.viewHeight / (float)2);
      // The handles are placed 50 px right of the origin and 50 px below and above it, giving
      // 135 and 45 degrees, a difference of 90.
      this.handle1X = this.originX + (float)50;
      this.handle1Y = this.originY + (float)50;
      this.handle2X = this.originX + (float)50;
      this.handle2Y = this.originY - (float)50;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      this.touchX = event.getX();
      this.touchY = event.getY();
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            int hit = this.hitTestHandle(this.touchX, this.touchY);
            this.activeHandle = hit;
            this.lastTouchX = this.touchX;
            this.lastTouchY = this.touchY;
            // Returning false on a miss means the view does not receive the rest of that gesture,
            // so dragging away from both lines moves nothing until the next down event.
            return hit != 0;
         case MotionEvent.ACTION_UP:
            this.activeHandle = 0;
            return true;
         case MotionEvent.ACTION_MOVE:
            // The active handle jumps to the finger itself, so its line then passes exactly
            // through the touch point.
            if (this.activeHandle == 1) {
               this.handle1X = event.getX();
               this.handle1Y = event.getY();
            } else if (this.activeHandle == 2) {
               this.handle2X = event.getX();
               this.handle2Y = event.getY();
            }

            this.lastTouchX = this.touchX;
            this.lastTouchY = this.touchY;
            // Redrawing recomputes both angles and the stored line endpoints that the next hit
            // test uses.
            this.invalidate();
            return true;
         default:
            return super.onTouchEvent(event);
      }
   }
}
