/*
 * Stateless singleton comparing by each element's own compareTo; compare casts to Comparable, so a
 * non-Comparable throws ClassCastException and null fails the parameter checks. reversed returns
 * the ReverseOrderComparator singleton.
 */
package util.ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class NaturalOrderComparator implements Comparator {
    public static final NaturalOrderComparator INSTANCE = new NaturalOrderComparator();
    private NaturalOrderComparator() {}
    public int naturalCompare(Comparable first, Comparable second) {
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        return first.compareTo(second);
    }
    public final Comparator reversed() {
        return ReverseOrderComparator.INSTANCE;
    }

    public int compare(Object o1, Object o2) {
        return naturalCompare((Comparable) o1, (Comparable) o2);
    }
}
