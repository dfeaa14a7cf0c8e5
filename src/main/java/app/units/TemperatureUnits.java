/*
 * Converts a temperature between numbered scales and returns it as text. Each source formula maps
 * the input onto the scale of code 2, whose case passes it through, and each target formula
 * inverts one source formula, so the two must be changed together.
 */
package app.units;

public abstract class TemperatureUnits {
    public static final TemperatureUnits.Converter converter;

    public static final class Converter {
        // Converts to kelvin first, then from kelvin to the target scale.
        public final String convert(
                int from, 
                int to, 
                double value, 
                int commaPosition, 
                int maxInteger, 
                int maxFractional
        ) {
            if (from == to) return FormatUtils.Companion.format(value, commaPosition, maxInteger, maxFractional);

            var result = 0.0;

            // A source code not listed leaves result at 0.0, which the target formula reads as a
            // base value of zero, so target code 0 yields -273.15 rather than "0.0".
            switch (from) {
                case 0:
                    result = value + 273.15;
                    break;
                case 1:
                    result = (5 * (value + 459.67)) / 9;
                    break;
                case 3:
                    result = (5 * value) / 9;
                    break;
                case 4:
                    result = (100 * value) / 33 + 273.15;
                    break;
                case 5:
                    result = (5 * value) / 4 + 273.15;
                    break;
                case 6:
                    result = (40 * (value - 7.5)) / 21 + 273.15;
                    break;
                case 2:
                    result = value;
                    break;
                // Example: value 150 gives 373.15 - 100 = 273.15, which target code 0 turns into
                // 0; target code 7 inverts it as 3 * (373.15 - 273.15) / 2 = 150.
                case 7:
                    result = 373.15 - ((2 * value) / 3);
                    break;
            }

            // Code 2 has no case here because result is already in its scale. Example: code 0
            // value 100 gives 373.15, and target code 1 gives 9 * 373.15 / 5 - 459.67, about 212.
            switch (to) {
                case 0:
                    result -= 273.15;
                    break;
                case 1:
                    result = ((9 * result) / 5) - 459.67;
                    break;
                case 3:
                    result = (9 * result) / 5;
                    break;
                case 4:
                    result = (33 * (result - 273.15)) / 100;
                    break;
                case 5:
                    result = (4 * (result - 273.15)) / 5;
                    break;
                case 6:
                    result = ((21 * (result - 273.15)) / 40) + 7.5;
                    break;
                case 7:
                    result = (3 * (373.15 - result)) / 2;
                    break;
            }

            return Double.valueOf(result).equals(0.0) ? String.valueOf(result) : FormatUtils.Companion.format(result, commaPosition, maxInteger, maxFractional);
        }

        private Converter() {
        }
    }

    static {
        converter = new Converter();
    }
}
