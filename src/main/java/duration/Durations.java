/*
 * Packs durations into longs through DurationFactory.fromRawValue. Nanosecond values take flag 0
 * and millisecond values take flag 1. durationFromIntValue and durationFromLongValue pick the form
 * from the input's unit and size.
 */
package duration;

import kotlin.ranges.LongRange;
import kotlin.time.DurationUnit;
import kotlin.ranges.RangesKt;

public abstract class Durations {
    public static final long durationFromRawNanos(long rawValue, int unit) {
        return durationFromNanosWithOffset(rawValue, unit);
    }

    public static final long durationFromRawMillis(long rawValue) {
        return durationFromNanosWithOffsetOne(rawValue);
    }

    /**
     * Unlike the other two raw entry points, this one returns the product directly instead of a
     * packed value.
     */
    public static final long durationFromRawMicros(long rawValue) {
        return microsToNanos(rawValue);
    }

    // The value is shifted left and the unit flag is stored in the lowest bit.
    private static final long durationFromNanosWithOffset(long rawValue, int unit) {
        return DurationFactory.fromRawValue((rawValue << 1) + unit);
    }

    private static final long durationFromNanosWithOffsetOne(long rawValue) {
        return DurationFactory.fromRawValue((rawValue << 1) + 1);
    }

    private static final long durationFromRawNanosShifted(long rawValue) {
        return DurationFactory.fromRawValue(rawValue << 1);
    }

    private static final long microsToNanos(long rawValue) {
        // This overflows without warning once the magnitude passes about 9.2e15.
        return rawValue * ((long) 1000);
    }

    public static final long durationFromIntValue(int value, DurationUnit unit) {
        // Up to SECONDS, an int always fits as nanoseconds: 2^31 seconds is about 2.1e18 ns, about
        // 4.3e18 after the shift, which is under Long.MAX_VALUE.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            long fastNanos = TimeUnitConverter.convertUnit(value, unit, DurationUnit.NANOSECONDS);
            return durationFromRawNanosShifted(fastNanos);
        }
        return durationFromLongValue(value, unit);
    }

    // Values outside the nanosecond range are stored as clamped milliseconds.
    public static final long durationFromLongValue(long value, DurationUnit unit) {
        DurationUnit foundation = DurationUnit.NANOSECONDS;
        // nsValue is the nanosecond limit expressed in the caller's unit, truncated. For SECONDS,
        // a value of 5 is in range and becomes 5e9 ns, packed as 1e10.
        long nsValue = TimeUnitConverter.convertUnit(4611686018426999999L, foundation, unit);
        LongRange longRange = new LongRange(-nsValue, nsValue);
        if (longRange.contains(value)) {
            return durationFromRawNanosShifted(TimeUnitConverter.convertUnit(value, unit, foundation));
        }
        // TimeUnit saturates on overflow, and the clamp then keeps (normalMillis << 1) + 1 within
        // long range.
        long normalMillis = RangesKt.coerceIn(TimeUnitConverter.convert(value, unit, DurationUnit.MILLISECONDS), -4611686018427387903L, 4611686018427387903L);
        return durationFromNanosWithOffsetOne(normalMillis);
    }
}
