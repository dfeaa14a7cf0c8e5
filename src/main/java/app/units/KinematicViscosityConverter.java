/*
 * Converts a kinematic viscosity value between numbered units through a common base. It divides by
 * the from-unit's factor, multiplies by the to-unit's factor, then formats with FormatUtils using
 * the caller's resId, rounding and digits. Codes 2 and 7 share a factor, as do 3 and 17, so
 * converting within either pair returns the input up to rounding.
 */
package app.units;

public abstract class KinematicViscosityConverter {
	public static final Companion companion = new Companion();

	public static final class Companion {
		private Companion() {
		}

		public final String convert(int fromUnit, int toUnit, double value, int resId, int rounding, int digits) {
			if (fromUnit == toUnit) {
				// Equal units skip the arithmetic and format the input directly.
				return FormatUtils.Companion.format(value, resId, rounding, digits);
			}

			// Left at 0.0 for an unlisted fromUnit, which makes the method return "0.0".
			double valueBase = 0.0;

			switch (fromUnit) {
				case 0:
					valueBase = value / 1;
					break;
				case 1:
					valueBase = value / 3600;
					break;
				case 2:
				case 7:
					valueBase = value / 10000;
					break;
				case 3:
				case 17:
					valueBase = value / 1000000;
					break;
				case 4:
					// Example: 21.527820834 in unit 4 divides to 2 base units; toUnit 1 then gives
					// 7200.
					valueBase = value / 10.763910417;
					break;
				case 5:
					valueBase = value / 38750.0775;
					break;
				case 6:
					valueBase = value / 1550.0031;
					break;
				case 8:
					// Tiny divisors enlarge the base value: 1 in this unit becomes 1e14 base
					// units.
					valueBase = value / 0.00000000000001;
					break;
				case 9:
					valueBase = value / 0.00000000001;
					break;
				case 10:
					valueBase = value / 0.00000001;
					break;
				case 11:
					valueBase = value / 0.00001;
					break;
				case 12:
					valueBase = value / 0.01;
					break;
				case 13:
					valueBase = value / 10;
					break;
				case 14:
					valueBase = value / 100;
					break;
				case 15:
					valueBase = value / 1000;
					break;
				case 16:
					valueBase = value / 100000;
					break;
				case 18:
					valueBase = value / 10000000;
					break;
				case 19:
					valueBase = value / 10000000000L;
					break;
				case 20:
					valueBase = value / 10000000000000L;
					break;
				case 21:
					// 1e19 and 1e22 exceed Long.MAX_VALUE, about 9.22e18, so the largest factors
					// are written as double literals, not long ones.
					valueBase = value / 1e16;
					break;
				case 22:
					valueBase = value / 1e19;
					break;
				case 23:
					valueBase = value / 1e22;
					break;
			}

			// An unknown target unit keeps the base value.
			double result = valueBase;

			switch (toUnit) {
				case 0:
					result = valueBase * 1;
					break;
				case 1:
					result = valueBase * 3600;
					break;
				case 2:
				case 7:
					result = valueBase * 10000;
					break;
				case 3:
				case 17:
					result = valueBase * 1000000;
					break;
				case 4:
					result = valueBase * 10.763910417;
					break;
				case 5:
					result = valueBase * 38750.0775;
					break;
				case 6:
					result = valueBase * 1550.0031;
					break;
				case 8:
					result = valueBase * 0.00000000000001;
					break;
				case 9:
					result = valueBase * 0.00000000001;
					break;
				case 10:
					result = valueBase * 0.00000001;
					break;
				case 11:
					result = valueBase * 0.00001;
					break;
				case 12:
					result = valueBase * 0.01;
					break;
				case 13:
					result = valueBase * 10;
					break;
				case 14:
					result = valueBase * 100;
					break;
				case 15:
					result = valueBase * 1000;
					break;
				case 16:
					result = valueBase * 100000;
					break;
				case 18:
					result = valueBase * 10000000;
					break;
				case 19:
					// The long factor is widened to double, so the product is computed in floating
					// point, not long arithmetic.
					result = valueBase * 10000000000L;
					break;
				case 20:
					result = valueBase * 10000000000000L;
					break;
				case 21:
					result = valueBase * 1e16;
					break;
				case 22:
					result = valueBase * 1e19;
					break;
				case 23:
					result = valueBase * 1e22;
					break;
			}

			// Double.equals tells -0.0 and NaN apart from 0.0, so only a positive zero returns
			// "0.0" without FormatUtils.
			if (Double.valueOf(result).equals(0.0)) {
				return String.valueOf(result);
			}

			return FormatUtils.Companion.format(result, resId, rounding, digits);
		}
	}
}
