/*
 * Hands out increasing int ids from one atomic counter shared across threads, starting at 1 with
 * no duplicates.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class IdGenerator {

    public static final IdGenerator Companion = new IdGenerator();

    private IdGenerator() {

    }

    private static final AtomicInteger counter = new AtomicInteger(0);

    public int next() {
        return counter.incrementAndGet();
    }
}
