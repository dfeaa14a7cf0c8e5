/*
 * Converts a length between 22 unit ids (0–21) with meters as the pivot. The source unit's factor
 * first turns the input into meters, and the inverse factor then turns meters into the target
 * unit. The result is formatted through FormatUtils, equal ids skip both steps and only format the
 * input, and a zero result is returned as the raw text "0.0" instead.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LengthConverter {

   public static final Companion companion = new Companion((DefaultConstructorMarker)null);

   public LengthConverter() {
   }

   public static final class Companion {
      public final String convert(int sourceUnitId, int targetUnitId, double input, int precision, int minimumFractionDigits, int maximumFractionDigits) {
         // Returning the formatted input directly keeps a same-unit request free of any rounding
         // error the division and multiplication could add.
         if (sourceUnitId == targetUnitId) {
            return FormatUtils.Companion.format(input, precision, minimumFractionDigits, maximumFractionDigits);
         } else {
            double valueInMeters = 0.0D;
            // First, convert the source unit to meters; unknown units give 0
            switch(sourceUnitId) {
               case 0: valueInMeters = input / 10000000000L; break;
               // The long factors are promoted to double, so these products and quotients are
               // computed in floating point with no integer overflow.
               case 1: valueInMeters = input * 149597870691L; break;
               case 2: valueInMeters = input / 100; break;
               case 3: valueInMeters = input * 20.1168; break; // Chain to meters
               case 4: valueInMeters = input * 0.1; break;
               case 5: valueInMeters = input * 1.8288; break; // Fathom to meters
               case 6: valueInMeters = input / 3.28084; break; // Foot to meters
               case 7: valueInMeters = input * 201.168; break; // Furlong to meters
               case 8: valueInMeters = input / 39.3701; break; // Inch to meters
               case 9: valueInMeters = input * 1000; break;
               case 10: valueInMeters = input * 5556; break;
               case 11: valueInMeters = input * 9460730472580044L; break;
               // Id 12 is the pivot unit itself, so the input passes through unchanged.
               case 12: valueInMeters = input; break;
               case 13: valueInMeters = input / 0.000621371; break; // Mile to meters
               case 14: valueInMeters = input / 1000; break;
               // Ids 15 and 16 share one factor: case 15 has no break and falls through to 16, so
               // both divide by 1,000,000, and the target switch does the same.
               case 15:
               case 16: valueInMeters = input / 1000000; break;
               case 17: valueInMeters = input / 1000000000; break;
               case 18: valueInMeters = input * 1852; break;
               case 19: valueInMeters = input * 30856775812799588L; break;
               case 20: valueInMeters = input * 5.0292; break; // Rod to meters
               case 21: valueInMeters = input / 1.09361; break; // Yard to meters
            }

            // Meters and unknown target units keep the value in meters
            double result = valueInMeters;
            // Then, convert from meters to the target unit
            switch(targetUnitId) {
               // For example, 3.28084 feet (id 6) to inches (id 8) is 3.28084 / 3.28084 = 1.0
               // meter, then 1.0 * 39.3701 = 39.3701.
               case 0: result = valueInMeters * 10000000000L; break;
               case 1: result = valueInMeters / 149597870691L; break;
               case 2: result = valueInMeters * 100; break;
               case 3: result = valueInMeters / 20.1168; break; // Meters to chain
               case 4: result = valueInMeters / 0.1; break;
               case 5: result = valueInMeters / 1.8288; break; // Meters to fathom
               case 6: result = valueInMeters * 3.28084; break; // Meters to foot
               case 7: result = valueInMeters / 201.168; break; // Meters to furlong
               case 8: result = valueInMeters * 39.3701; break; // Meters to inch
               case 9: result = valueInMeters / 1000; break;
               case 10: result = valueInMeters / 5556; break;
               case 11: result = valueInMeters / 9460730472580044L; break;
               case 13: result = valueInMeters * 0.000621371; break; // Meters to mile
               case 14: result = valueInMeters * 1000; break;
               case 15:
               case 16: result = valueInMeters * 1000000; break;
               case 17: result = valueInMeters * 1000000000; break;
               case 18: result = valueInMeters / 1852; break;
               case 19: result = valueInMeters / 30856775812799588L; break;
               case 20: result = valueInMeters / 5.0292; break; // Meters to rod
               case 21: result = valueInMeters * 1.09361; break; // Meters to yard
            }
            // Only a result whose text is exactly "0.0" skips FormatUtils, such as zero input or
            // an unknown source id that left valueInMeters at 0.0.
            if (String.valueOf(result).equals(String.valueOf(0.0))){
               return String.valueOf(result);
            }

            return FormatUtils.Companion.format(result, precision, minimumFractionDigits, maximumFractionDigits);

         }
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
