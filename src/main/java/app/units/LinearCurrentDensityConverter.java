/*
 * Converts a linear current density between six unit ids (0–5) by dividing the input by the source
 * unit's factor to reach the id-0 base unit and multiplying by the target unit's factor, then
 * formats the value with FormatUtils; equal ids only format the input.
 */
package app.units;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LinearCurrentDensityConverter {

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public LinearCurrentDensityConverter() {
    }

    public static final class Companion {
        public final String convert(int sourceUnitId, int targetUnitId, double input, int precision, int minimumFractionDigits, int maximumFractionDigits) {

            if (sourceUnitId == targetUnitId) {
                return FormatUtils.Companion.format(input, precision, minimumFractionDigits, maximumFractionDigits);
            } else {
                double converted = 0.0D;
                // For example, source 2, target 1, input 0.0254 gives 0.0254 / 0.0254 = 1.0, then
                // 1.0 * 0.01 = 0.01; an id outside 0–5 leaves converted at 0.0.
                switch(sourceUnitId) {
                    case 0:
                        converted = input / (double)1;
                        break;
                    case 1:
                        converted = input / 0.01;
                        break;
                    case 2:
                        converted = input / 0.0254;
                        break;
                    case 3:
                        converted = input / 0.1;
                        break;
                    case 4:
                        converted = input / 0.001;
                        break;
                    case 5:
                        converted = input / 0.00254;
                }

                // An unknown target id leaves the value in the base unit.
                switch(targetUnitId) {
                    case 0:
                        converted *=(double) 1;
                        break;
                    case 1:
                        converted *= 0.01;
                        break;
                    case 2:
                        converted *= 0.0254;
                        break;
                    case 3:
                        converted *= 0.1;
                        break;
                    case 4:
                        converted *= 0.001;
                        break;
                    case 5:
                        converted *= 0.00254;
                }

                // Double.equals compares exact bit patterns, so only a positive zero result is
                // returned as the raw string "0.0".
                if (((Number)converted).equals(0.0)){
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
