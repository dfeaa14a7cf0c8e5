/*
 * Both methods convert a long between DurationUnit values through java.util.concurrent.TimeUnit,
 * so results truncate toward zero and saturate at the long limits.
 */
package duration;

import kotlin.time.DurationUnit;

abstract class TimeUnitConverter {
    public static final long convert(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static final long convertUnit(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }
}
