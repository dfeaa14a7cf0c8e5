/*
 * Creates threads from the default thread factory, each running the task inside a PriorityRunnable
 * and all given the same fixed name.
 */
package app.concurrent;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
	private final String name;
	private final ThreadFactory factory = Executors.defaultThreadFactory();

	public NamedThreadFactory(String n) {
		// A null name fails here, at construction, not later when a thread is named.
		Preconditions.checkNotNull(n, "Name must not be null");
		this.name = n;
	}

	@Override
	public final Thread newThread(Runnable r) {
		// Every task is wrapped as PriorityRunnable(r, THREAD_PRIORITY_DEFAULT) before the default
		// factory sees it.
		Thread t = factory.newThread(new PriorityRunnable(r, Process.THREAD_PRIORITY_DEFAULT));
		t.setName(name);
		return t;
	}
}
