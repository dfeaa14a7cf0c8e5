package util.ordering;

import java.util.Comparator;

/**
 * Both methods delegate unchanged to la.b_2.
 */
public abstract class ComparatorsKt extends la.d_2 {
    public static <T extends Comparable<T>> int compareNaturally(T a, T b) {
        return la.b_2.a(a, b);
    }
    public static <T extends Comparable<T>> Comparator<T> naturalOrder() {
        return la.b_2.b();
    }
}
