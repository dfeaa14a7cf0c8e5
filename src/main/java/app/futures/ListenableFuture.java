/*
 * A Future whose listeners run on a given executor; Futures.addCallback relies on it.
 */
package app.futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture extends Future {
	void addListener(Runnable listener, Executor executor);
}
