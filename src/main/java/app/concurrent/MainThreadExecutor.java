/*
 * Runs each submitted task on the thread of the supplied Looper by posting it, in order, to a
 * handler bound to that looper.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import app.handler.LooperHandler;

public class MainThreadExecutor implements Executor {
	private final Handler h;

	public MainThreadExecutor(Looper looper) {
		h = new LooperHandler(looper);
	}

	@Override
	public final void execute(Runnable r) {
		h.post(r);
	}
}
