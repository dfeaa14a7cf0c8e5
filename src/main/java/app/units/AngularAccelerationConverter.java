/*
 * Converts an angular acceleration value between five unit ids (0–4) by dividing the input by the
 * source unit's factor to reach the id-0 base unit, then multiplying by the target unit's factor,
 * and formats the result through FormatUtils; equal ids skip the arithmetic and only format the
 * input.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AngularAccelerationConverter {
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      public final String convert(int sourceUnitId, int targetUnitId, double input, int precision, int minimumFractionDigits, int maximumFractionDigits) {

         if (sourceUnitId == targetUnitId) {
            return FormatUtils.Companion.format(input, precision, minimumFractionDigits, maximumFractionDigits);
         } else {
            double converted = 0.0D;
            // An id outside 0–4 matches no case, so converted stays 0.0; for example source 1,
            // target 2, input 7200 gives 7200 / 3600 = 2, then 2 * 0.1591549431 = 0.3183098862.
            switch(sourceUnitId) {
               case 0:
                  converted = input / (double)1;
                  break;
               case 1:
                  converted = input / (double)3600;
                  break;
               case 2:
                  converted = input / 0.1591549431;
                  break;
               case 3:
                  converted = input / 9.549296586;
                  break;
               case 4:
                  converted = input / 572.9577952;
            }

            // An unknown target id leaves the value in the base unit.
            switch(targetUnitId) {
               case 0:
                  converted *=(double) 1;
                  break;
               case 1:
                  converted *=(double) 3600;
                  break;
               case 2:
                  converted *= 0.1591549431;
                  break;
               case 3:
                  converted *= 9.549296586;
                  break;
               case 4:
                  converted *= 572.9577952;
            }

            // A result whose text is exactly "0.0", as from zero input or an unknown source id, is
            // returned raw without FormatUtils.
            if (String.valueOf(converted).equals(String.valueOf(0.0))){
               return String.valueOf(converted);
            }

            return FormatUtils.Companion.format(converted, precision, minimumFractionDigits, maximumFractionDigits);

         }
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
