package duration;

/** Makes a Duration from its raw value (a Kotlin inline class: the long itself). */
final class DurationFactory {
    private DurationFactory() {}

    static long fromRawValue(long rawValue) {
        return rawValue;
    }
}
