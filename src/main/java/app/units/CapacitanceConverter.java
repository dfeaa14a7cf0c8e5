/*
 * Converts a capacitance value between numbered units by way of a common base. The input is
 * divided by the from-unit's factor, then multiplied by the to-unit's factor. The result is
 * formatted through FormatUtils with the caller's resId, rounding and digits. Several codes share
 * a factor, such as 13, 18 and 19.
 */
package app.units;

public abstract class CapacitanceConverter {
	public static final Companion companion = new Companion();

	public static final class Companion {
		private Companion() {
		}

		public final String convert(int fromUnit, int toUnit, double value, int resId, int rounding, int digits) {
			if (fromUnit == toUnit) {
				// Equal units skip the arithmetic and format the input as given.
				return FormatUtils.Companion.format(value, resId, rounding, digits);
			}

			// Stays 0.0 for a fromUnit with no case, so the method then returns "0.0".
			double valueBase = 0.0;

			switch (fromUnit) {
				case 0:
				case 17:
					valueBase = value / 1;
					break;
				case 1:
					// The string is parsed on each call and yields the same double as the literal
					// 1e-18.
					valueBase = value / Double.parseDouble("1.E-18");
					break;
				case 2:
					valueBase = value / Double.parseDouble("1.E-15");
					break;
				case 3:
					valueBase = value / Double.parseDouble("1.E-12");
					break;
				case 4:
					valueBase = value / Double.parseDouble("1.E-9");
					break;
				case 5:
					valueBase = value / 0.000001;
					break;
				case 6:
					valueBase = value / 0.001;
					break;
				case 7:
					valueBase = value / 0.01;
					break;
				case 8:
					valueBase = value / 0.1;
					break;
				case 9:
					valueBase = value / 10;
					break;
				case 10:
					valueBase = value / 100;
					break;
				case 11:
					valueBase = value / 1000;
					break;
				case 12:
					valueBase = value / 1000000;
					break;
				case 13:
				case 18:
				case 19:
					valueBase = value / 1000000000;
					break;
				case 14:
					valueBase = value / 1000000000000L;
					break;
				case 15:
					valueBase = value / 1000000000000000L;
					break;
				case 16:
					valueBase = value / 1000000000000000000L;
					break;
				case 20:
					// Codes 20 and 21 share this factor, so converting between them returns the
					// input up to rounding.
					valueBase = value / Double.parseDouble("1.112650029E-12");
					break;
				case 21:
					valueBase = value / Double.parseDouble("1.112650029E-12");
					break;
			}

			// An unknown target unit keeps the base value.
			double result = valueBase;

			// Example: 5 in unit 3, factor 1e-12, becomes 5e12 base units; toUnit 4, factor 1e-9,
			// then gives about 5000.
			switch (toUnit) {
				case 0:
				case 17:
					result = valueBase * 1;
					break;
				case 1:
					result = valueBase * Double.parseDouble("1.E-18");
					break;
				case 2:
					result = valueBase * Double.parseDouble("1.E-15");
					break;
				case 3:
					result = valueBase * Double.parseDouble("1.E-12");
					break;
				case 4:
					result = valueBase * Double.parseDouble("1.E-9");
					break;
				case 5:
					result = valueBase * 0.000001;
					break;
				case 6:
					result = valueBase * 0.001;
					break;
				case 7:
					result = valueBase * 0.01;
					break;
				case 8:
					result = valueBase * 0.1;
					break;
				case 9:
					result = valueBase * 10;
					break;
				case 10:
					result = valueBase * 100;
					break;
				case 11:
					result = valueBase * 1000;
					break;
				case 12:
					result = valueBase * 1000000;
					break;
				case 13:
				case 18:
				case 19:
					result = valueBase * 1000000000;
					break;
				case 14:
					result = valueBase * 1000000000000L;
					break;
				case 15:
					result = valueBase * 1000000000000000L;
					break;
				case 16:
					result = valueBase * 1000000000000000000L;
					break;
				case 20:
					result = valueBase * Double.parseDouble("1.112650029E-12");
					break;
				case 21:
					result = valueBase * Double.parseDouble("1.112650029E-12");
					break;
			}

			// Double.equals compares bits, so only positive zero takes this path and returns "0.0"
			// unformatted; -0.0 and NaN go on to FormatUtils.
			if (Double.valueOf(result).equals(0.0)) {
				return String.valueOf(result);
			}

			return FormatUtils.Companion.format(result, resId, rounding, digits);
		}
	}
}
