/*
 * Generic static entry points for natural ordering; compareNaturally follows compareValues, which
 * sorts null before any non-null value.
 */
package util.ordering;

import java.util.Comparator;

/**
 * Both methods delegate unchanged to kotlin.comparisons.ComparisonsKt.
 */
public abstract class ComparatorsKt {
    public static <T extends Comparable<T>> int compareNaturally(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
    public static <T extends Comparable<T>> Comparator<T> naturalOrder() {
        return kotlin.comparisons.ComparisonsKt.naturalOrder();
    }
}
