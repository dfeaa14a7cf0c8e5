/*
 * Singleton comparator that swaps operands, calling second.compareTo(first), so comparing 1 with 2
 * gives a positive value and 2 sorts first; reversed returns NaturalOrderComparator.INSTANCE, and
 * null operands fail the parameter checks.
 */
package util.ordering;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class ReverseOrderComparator implements Comparator {
    public static final ReverseOrderComparator INSTANCE = new ReverseOrderComparator();
    private ReverseOrderComparator() {}

    public int reverseCompare(Comparable first, Comparable second) {
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        return second.compareTo(first);
    }

    public final Comparator reversed() {
        return NaturalOrderComparator.INSTANCE;
    }

    public int compare(Object o1, Object o2) {
        return reverseCompare((Comparable) o1, (Comparable) o2);
    }
}
