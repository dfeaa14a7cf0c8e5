package app.units;

import app.coroutines.Dispatcher;

public final class DefaultDispatcherProvider implements DispatcherProvider {
	@Override
	public Dispatcher getDispatcher() {
		// Uses the interface's shared default rather than a dispatcher of its own.
		return DispatcherProviderDefaults.resolveDispatcher(this);
	}
}
