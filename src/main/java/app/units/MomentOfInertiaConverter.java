/*
 * Converts a value between numbered unit codes 0 to 13 and returns it as formatted text. The
 * single shared Companion does all the work: convert divides by the source code's factor to reach
 * the code-0 base, multiplies by the target code's factor, and passes the number to
 * FormatUtils.Companion.format with the caller's three int settings. No state is kept between
 * calls.
 */
package app.units;

public abstract class MomentOfInertiaConverter {
	/**
	 * This is the only instance, because the Companion constructor is private; callers reach
	 * convert through this field.
	 */
	public static final Companion companion = new Companion();

	public static final class Companion {
		private Companion() {
		}

		/**
		 * value / factor[from] * factor[to]. E.g. 10 in unit 1 (10000) to unit 2 (1000000): 10 /
		 * 10000 = 0.001, times 1000000 = 1000.
		 */
		public final String convert(int fromUnit, int toUnit, double value, int resId, int rounding, int digits) {
			// Equal codes, even ones neither switch lists, format the input directly and skip the
			// rounding the factors would add.
			if (fromUnit == toUnit) {
				return FormatUtils.Companion.format(value, resId, rounding, digits);
			}

			// An unknown source unit leaves this at 0, so the method returns "0.0".
			double valueBase = 0.0;

			// Factor 1 makes code 0 the base; for example, 5 under code 5 gives 5 / 0.1019716213 ≈
			// 49.03 base units.
			switch (fromUnit) {
				case 0:
					valueBase = value / 1;
					break;
				case 1:
					valueBase = value / 10000;
					break;
				case 2:
					valueBase = value / 1000000;
					break;
				case 3:
					valueBase = value / 10000000;
					break;
				case 4:
					valueBase = value / 1000000000;
					break;
				case 5:
					valueBase = value / 0.1019716213;
					break;
				case 6:
					valueBase = value / 10.19716213;
					break;
				case 7:
					valueBase = value / 54674.74983;
					break;
				case 8:
					valueBase = value / 141.6119312;
					break;
				case 9:
					valueBase = value / 23.730360404;
					break;
				case 10:
				// Units 10 and 13 share a factor; keep both switches matching.
				case 13:
					valueBase = value / 0.7375621419;
					break;
				case 11:
					valueBase = value / 3417.1718982;
					break;
				case 12:
					valueBase = value / 8.850745703;
					break;
			}

			// An unknown target unit keeps the base value.
			double result = valueBase;

			// Each target factor must equal the same code's divisor above, or converting there and
			// back no longer returns the input.
			switch (toUnit) {
				case 0:
					result = valueBase * 1;
					break;
				case 1:
					result = valueBase * 10000;
					break;
				case 2:
					result = valueBase * 1000000;
					break;
				case 3:
					result = valueBase * 10000000;
					break;
				case 4:
					result = valueBase * 1000000000;
					break;
				case 5:
					result = valueBase * 0.1019716213;
					break;
				case 6:
					result = valueBase * 10.19716213;
					break;
				case 7:
					result = valueBase * 54674.74983;
					break;
				case 8:
					result = valueBase * 141.6119312;
					break;
				case 9:
					result = valueBase * 23.730360404;
					break;
				case 10:
				case 13:
					result = valueBase * 0.7375621419;
					break;
				case 11:
					result = valueBase * 3417.1718982;
					break;
				case 12:
					result = valueBase * 8.850745703;
					break;
			}

			// Exactly 0.0 returns "0.0" unformatted; -0.0 differs in bits and is formatted.
			if (Double.valueOf(result).equals(0.0)) {
				return String.valueOf(result);
			}

			return FormatUtils.Companion.format(result, resId, rounding, digits);
		}
	}
}
