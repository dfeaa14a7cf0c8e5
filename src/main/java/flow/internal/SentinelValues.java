package flow.internal;

import mb.h0_2;

/**
 * Three separate instances, each distinct by reference from the others.
 */
public abstract class SentinelValues {
    public static final h0_2 NULL_MARKER = new h0_2("NULL");
    public static final h0_2 UNINITIALIZED_MARKER = new h0_2("UNINITIALIZED");
    public static final h0_2 DONE_MARKER = new h0_2("DONE");
}
