/*
 * Wraps an enum's entries array in an EnumEntriesList, a read-only list view over that same array.
 */
package app.enums;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

public abstract class EnumEntriesKt {
    public static final EnumEntries enumEntries(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");

        return new EnumEntriesList(entries);
    }
}
