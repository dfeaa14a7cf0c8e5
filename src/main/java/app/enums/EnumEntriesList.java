/*
 * Read-only list over an array of enum constants that finds members and indexes in constant time
 * by ordinal instead of scanning. contains, indexOf and lastIndexOf accept any object and return
 * false or -1 for anything that is not an Enum, null included; otherwise they defer to the
 * enum-typed methods.
 */
package app.enums;

import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

final class EnumEntriesList extends kotlin.collections.AbstractList implements EnumEntries, Serializable {
    private final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        super();
        Intrinsics.checkNotNullParameter(entries, "entries");

        // The array is stored as given, not copied, so the list reflects the array's current
        // contents.
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        return this.containsEnum((Enum) element);
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    // An entry belongs to this list only if it sits at its own ordinal.
    public boolean containsEnum(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");

        // getOrNull returns null for an ordinal past the end, so a constant of another enum with a
        // larger ordinal gives false instead of throwing.
        Enum entry = ArraysKt.getOrNull(this.entries, element.ordinal());
        return entry == element;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return this.indexOfEnum((Enum) element);
    }

    @Override
    public Enum get(int index) {
        kotlin.collections.AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, this.entries.length);
        return this.entries[index] ;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return this.lastIndexOfEnum((Enum) element);
    }

    public int indexOfEnum(Enum element) {
        int ordinal;
        Intrinsics.checkNotNullParameter(element, "element");

        ordinal = element.ordinal();
        Enum entry = ArraysKt.getOrNull(this.entries, ordinal);
        // For entries A, B, C, indexOf(C) reads slot 2, finds C there and returns 2.
        return entry == element ? ordinal : -1;
    }

    public int lastIndexOfEnum(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Lookups check only the element's ordinal slot, so the first and last index are always
        // the same.
        return this.indexOf(element);
    }
}
