/*
 * Attaches callbacks to listenable futures. addCallback registers a CallbackRunnable as the
 * future's listener on the given executor. When the listener runs, it reads the result through
 * getDone and routes it to onSuccess or onFailure.
 */
package app.futures;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures extends FuturesBase {
	public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
		Preconditions.checkNotNull(callback);
		Runnable task = new CallbackRunnable(future, callback);
		future.addListener(task, executor);
	}

	private static final class CallbackRunnable implements Runnable {
		final FutureCallback callback;
		final Future future;

		CallbackRunnable(Future f, FutureCallback cb) {
			this.future = f;
			this.callback = cb;
		}

		@Override
		public void run() {
			Future f = this.future;
			Object result;
			try {
				result = getDone(f);
			} catch (ExecutionException e) {
				this.callback.onFailure(e.getCause());
				return;
			} catch (RuntimeException | Error t) {
				this.callback.onFailure(t);
				return;
			}
			// Called outside the try, so an exception thrown by onSuccess is not turned into
			// onFailure.
			this.callback.onSuccess(result);
		}

		@Override
		public String toString() {
			return MoreObjects.toStringHelper(this).addValue(this.callback).toString();
		}
	}

	public static Object getDone(Future future) throws ExecutionException {
		Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
		return Uninterruptibles.getUninterruptibly(future);
	}
}
