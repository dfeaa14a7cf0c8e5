/*
 * Three distinct Symbol marker objects naming a null value, an unset value and completion.
 */
package flow.internal;

import kotlinx.coroutines.internal.Symbol;

public abstract class SentinelValues {
    public static final Symbol NULL_MARKER = new Symbol("NULL");
    public static final Symbol UNINITIALIZED_MARKER = new Symbol("UNINITIALIZED");
    public static final Symbol DONE_MARKER = new Symbol("DONE");
}
