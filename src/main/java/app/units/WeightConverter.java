/*
 * Converts a number between unit indexes 0 to 28 by way of index 7. Each index has one factor: the
 * first switch divides by it and the second multiplies by it, so the result is value × F(target) /
 * F(source), and index 7 acts as factor 1. Every divide helper has a multiply partner that uses
 * the same constant, and the two switches must keep pairing them by index, or converting to
 * another index and back stops returning the input. The result is formatted by
 * FormatUtils.formatter using the caller's last three arguments, except that a positive-zero
 * result is returned as plain text.
 */
package app.units;

public abstract class WeightConverter {
    /**
     * This is the single shared instance; the private constructor stops callers from creating
     * more.
     */
    public static final Converter converter = new Converter();

    public static final class Converter {
        // Unit 7 is the base unit: the value is first brought to it, then to the target unit.
        public final String convert(int i, int i2, double d, int i3, int i4, int i5) {
            // Equal indexes return the formatted input and skip both switches, so an unlisted
            // index paired with itself still gives a formatted value rather than "0.0".
            if (i == i2) {
                return FormatUtils.formatter.format(d, i3, i4, i5);
            }
            // This switch brings d into index 7; for example, 10 at index 0 becomes 10 / 5 = 2.
            // Small factors enlarge the value sharply, so 1.0 at index 15 becomes 1.0E12, and a
            // large enough input divides to Infinity, which then reaches the formatter.
            switch (i) {
                case 0:
                    d = divideByFive(d);
                    break;
                case 1:
                    d = divideByHundred(d);
                    break;
                case 2:
                    d = divideByTen(d);
                    break;
                case 3:
                    d = divideByTenth(d);
                    break;
                case 4:
                    d = divideByCupFactor(d);
                    break;
                case 5:
                    d = newtonsToGrams(d);
                    break;
                case 6:
                    d = poundForceToGrams(d);
                    break;
                // Index 7 is the base unit, so no division is applied.
                case 7:
                    break;
                case 8:
                    d = poundsToMilligrams(d);
                    break;
                case 9:
                    d = poundsToGrams(d);
                    break;
                case 10:
                    d = gramsToKilograms(d);
                    break;
                case 11:
                    d = cubicMetersToLongTons(d);
                    break;
                case 12:
                    d = cubicMetersToShortTons(d);
                    break;
                case 13:
                    d = cubicMetersToCubicCentimeters(d);
                    break;
                case 14:
                    d = cubicCentimetersToMicrolitres(d);
                    break;
                case 15:
                    d = cubicMetersToPicolitres(d);
                    break;
                case 16:
                    d = divideByThousand(d);
                    break;
                case 17:
                    d = ouncesToGrams(d);
                    break;
                case 18:
                    d = troyOuncesToGrams(d);
                    break;
                case 19:
                    d = gramsToUsPintsPerUnit(d);
                    break;
                case 20:
                    d = poundsToGramsInverse(d);
                    break;
                case 21:
                    d = poundsToKilograms(d);
                    break;
                case 22:
                    d = millilitersToCubicInchesInverse(d);
                    break;
                case 23:
                    d = millilitersToGallonsInverse(d);
                    break;
                case 24:
                    d = fluidOuncesToMilliliters(d);
                    break;
                case 25:
                    d = millilitersToPintsInverse(d);
                    break;
                case 26:
                    d = longTonsToCubicCentimeters(d);
                    break;
                case 27:
                    d = shortTonsToCubicCentimeters(d);
                    break;
                case 28:
                    d = microlitresToCubicCentimeters(d);
                    break;
                // An unlisted source index zeroes d, so the result is the unformatted string "0.0"
                // whatever the target is.
                default:
                    d = 0.0d;
                    break;
            }
            // This switch carries d out of index 7. Continuing the example, target index 1 gives 2
            // × 100 = 200. There is no case 7 and no default, so target 7 and any unlisted target
            // both return the base value unchanged.
            switch (i2) {
                case 0:
                    d = multiplyByFive(d);
                    break;
                case 1:
                    d = multiplyByHundred(d);
                    break;
                case 2:
                    d = multiplyByTen(d);
                    break;
                case 3:
                    d = multiplyByTenth(d);
                    break;
                case 4:
                    d = multiplyByCupFactor(d);
                    break;
                case 5:
                    d = gramsToNewtons(d);
                    break;
                case 6:
                    d = gramsToPoundForce(d);
                    break;
                case 8:
                    d = multiplyByMilligramFactor(d);
                    break;
                case 9:
                    d = multiplyByPoundFactor(d);
                    break;
                case 10:
                    d = multiplyByKilogramFactor(d);
                    break;
                case 11:
                    d = multiplyByLongTonFactor(d);
                    break;
                case 12:
                    d = multiplyByShortTonFactor(d);
                    break;
                case 13:
                    d = multiplyByPicolitreFactor(d);
                    break;
                case 14:
                    d = multiplyByMicroFactor(d);
                    break;
                case 15:
                    d = multiplyByPicoFactor(d);
                    break;
                case 16:
                    d = multiplyByThousand(d);
                    break;
                case 17:
                    d = gramsToOunces(d);
                    break;
                case 18:
                    d = gramsToTroyOunces(d);
                    break;
                case 19:
                    d = gramsToUsPints(d);
                    break;
                case 20:
                    d = gramsToPounds(d);
                    break;
                case 21:
                    d = gramsToGrains(d);
                    break;
                case 22:
                    d = millilitersToCubicInches(d);
                    break;
                case 23:
                    d = millilitersToGallons(d);
                    break;
                case 24:
                    d = millilitersToFluidOunces(d);
                    break;
                case 25:
                    d = millilitersToPints(d);
                    break;
                case 26:
                    d = cubicCentimetersToLongTons(d);
                    break;
                case 27:
                    d = cubicCentimetersToShortTons(d);
                    break;
                case 28:
                    d = cubicCentimetersToCubicMeters(d);
                    break;
            }
            // Only positive zero matches Double.equals(0.0), so it returns "0.0" unformatted,
            // while negative zero, NaN and every other value go through the formatter.
            return Double.valueOf(d).equals(0.0d) ? String.valueOf(d) : FormatUtils.formatter.format(d, i3, i4, i5);
        }

        /**
         * This is the source step for index 0, and multiplyByFive is its partner on the target
         * side.
         */
        public final double divideByFive(double d) {
            return d / 5;
        }

        /**
         * This is the source step for index 1, paired with multiplyByHundred.
         */
        public final double divideByHundred(double d) {
            return d / 100;
        }

        /**
         * This is the source step for index 2, paired with multiplyByTen.
         */
        public final double divideByTen(double d) {
            return d / 10;
        }

        /**
         * This is the source step for index 3. Dividing by 0.1 scales d up about tenfold, so 4
         * becomes 40 up to rounding, because 0.1 has no exact binary form.
         */
        public final double divideByTenth(double d) {
            return d / 0.1d;
        }

        /**
         * This is the source step for index 4, and it shares 0.5644 with multiplyByCupFactor.
         */
        public final double divideByCupFactor(double d) {
            return d / 0.5644d;
        }

        /**
         * This is the source step for index 5, and it shares 980.665 with gramsToNewtons.
         */
        public final double newtonsToGrams(double d) {
            return d / 980.665d;
        }

        /**
         * This is the source step for index 6, and it shares 15.4324 with gramsToPoundForce.
         */
        public final double poundForceToGrams(double d) {
            return d / 15.4324d;
        }

        /**
         * This is the target step for index 0 and undoes divideByFive.
         */
        public final double multiplyByFive(double d) {
            return d * 5;
        }

        public final double multiplyByHundred(double d) {
            return d * 100;
        }

        public final double multiplyByTen(double d) {
            return d * 10;
        }

        /**
         * This is the target step for index 3 and undoes divideByTenth.
         */
        public final double multiplyByTenth(double d) {
            return d * 0.1d;
        }

        public final double multiplyByCupFactor(double d) {
            return d * 0.5644d;
        }

        /**
         * This is the target step for index 5 and undoes newtonsToGrams.
         */
        public final double gramsToNewtons(double d) {
            return d * 980.665d;
        }

        public final double gramsToPoundForce(double d) {
            return d * 15.4324d;
        }

        /**
         * This is the target step for index 8 and undoes poundsToMilligrams.
         */
        public final double multiplyByMilligramFactor(double d) {
            return d * 1.968E-5d;
        }

        /**
         * This is the target step for index 9 and undoes poundsToGrams.
         */
        public final double multiplyByPoundFactor(double d) {
            return d * 2.205E-5d;
        }

        /**
         * This is the target step for index 10 and undoes gramsToKilograms.
         */
        public final double multiplyByKilogramFactor(double d) {
            return d * 0.001d;
        }

        /**
         * This is the target step for index 13 and undoes cubicMetersToCubicCentimeters.
         */
        public final double multiplyByPicolitreFactor(double d) {
            return d * 1.0E-10d;
        }

        /**
         * This is the target step for index 11 and undoes cubicMetersToLongTons.
         */
        public final double multiplyByLongTonFactor(double d) {
            return d * 9.842E-10d;
        }

        /**
         * This is the target step for index 12 and undoes cubicMetersToShortTons.
         */
        public final double multiplyByShortTonFactor(double d) {
            return d * 1.102E-9d;
        }

        /**
         * This is the target step for index 14 and undoes cubicCentimetersToMicrolitres.
         */
        public final double multiplyByMicroFactor(double d) {
            return d * 1.0E-6d;
        }

        /**
         * This is the target step for index 15 and undoes cubicMetersToPicolitres.
         */
        public final double multiplyByPicoFactor(double d) {
            return d * 1.0E-12d;
        }

        public final double multiplyByThousand(double d) {
            return d * 1000;
        }

        /**
         * This is the target step for index 17 and undoes ouncesToGrams.
         */
        public final double gramsToOunces(double d) {
            return d * 0.03527d;
        }

        public final double gramsToTroyOunces(double d) {
            return d * 0.03215d;
        }

        public final double gramsToUsPints(double d) {
            return d * 0.643d;
        }

        public final double gramsToPounds(double d) {
            return d * 0.002205d;
        }

        /**
         * This is the target step for index 21, and it shares 0.002679 with poundsToKilograms.
         */
        public final double gramsToGrains(double d) {
            return d * 0.002679d;
        }

        /**
         * This is the target step for index 22 and undoes millilitersToCubicInchesInverse.
         */
        public final double millilitersToCubicInches(double d) {
            return d * 7.874E-5d;
        }

        public final double millilitersToGallons(double d) {
            return d * 8.818E-5d;
        }

        public final double millilitersToFluidOunces(double d) {
            return d * 1.575E-4d;
        }

        public final double millilitersToPints(double d) {
            return d * 6.852E-5d;
        }

        /**
         * This is the target step for index 26 and undoes longTonsToCubicCentimeters.
         */
        public final double cubicCentimetersToLongTons(double d) {
            return d * 9.842E-7d;
        }

        public final double cubicCentimetersToShortTons(double d) {
            return d * 1.102E-6d;
        }

        /**
         * This is the target step for index 28 and undoes microlitresToCubicCentimeters.
         */
        public final double cubicCentimetersToCubicMeters(double d) {
            return d * 1.0E-6d;
        }

        /**
         * This is the source step for index 8. Dividing by 1.968E-5 turns 1 into about 50813.
         */
        public final double poundsToMilligrams(double d) {
            return d / 1.968E-5d;
        }

        /**
         * This is the source step for index 9, paired with multiplyByPoundFactor.
         */
        public final double poundsToGrams(double d) {
            return d / 2.205E-5d;
        }

        /**
         * This is the source step for index 10. Dividing by 0.001 scales d up about a
         * thousandfold.
         */
        public final double gramsToKilograms(double d) {
            return d / 0.001d;
        }

        /**
         * This is the source step for index 13, paired with multiplyByPicolitreFactor.
         */
        public final double cubicMetersToCubicCentimeters(double d) {
            return d / 1.0E-10d;
        }

        public final double cubicMetersToLongTons(double d) {
            return d / 9.842E-10d;
        }

        public final double cubicMetersToShortTons(double d) {
            return d / 1.102E-9d;
        }

        /**
         * This is the source step for index 14, paired with multiplyByMicroFactor.
         */
        public final double cubicCentimetersToMicrolitres(double d) {
            return d / 1.0E-6d;
        }

        public final double cubicMetersToPicolitres(double d) {
            return d / 1.0E-12d;
        }

        /**
         * This is the source step for index 16, paired with multiplyByThousand.
         */
        public final double divideByThousand(double d) {
            return d / 1000;
        }

        public final double ouncesToGrams(double d) {
            return d / 0.03527d;
        }

        public final double troyOuncesToGrams(double d) {
            return d / 0.03215d;
        }

        public final double gramsToUsPintsPerUnit(double d) {
            return d / 0.643d;
        }

        /**
         * This is the source step for index 20, paired with gramsToPounds.
         */
        public final double poundsToGramsInverse(double d) {
            return d / 0.002205d;
        }

        /**
         * This is the source step for index 21, paired with gramsToGrains.
         */
        public final double poundsToKilograms(double d) {
            return d / 0.002679d;
        }

        public final double millilitersToCubicInchesInverse(double d) {
            return d / 7.874E-5d;
        }

        public final double millilitersToGallonsInverse(double d) {
            return d / 8.818E-5d;
        }

        public final double fluidOuncesToMilliliters(double d) {
            return d / 1.575E-4d;
        }

        public final double millilitersToPintsInverse(double d) {
            return d / 6.852E-5d;
        }

        /**
         * This is the source step for index 26, paired with cubicCentimetersToLongTons.
         */
        public final double longTonsToCubicCentimeters(double d) {
            return d / 9.842E-7d;
        }

        public final double shortTonsToCubicCentimeters(double d) {
            return d / 1.102E-6d;
        }

        /**
         * This is the source step for index 28. It uses the same 1.0E-6 as index 14, so indexes 14
         * and 28 convert into each other without a change in value, up to rounding.
         */
        public final double microlitresToCubicCentimeters(double d) {
            return d / 1.0E-6d;
        }

        private Converter() {
        }
    }
}
