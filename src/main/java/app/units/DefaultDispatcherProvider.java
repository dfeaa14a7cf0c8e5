/*
 * getDispatcher returns Dispatchers.Default through the shared helper; getIo keeps the inherited
 * Dispatchers.IO default.
 */
package app.units;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcherProvider implements DispatcherProvider {
	@Override
	public CoroutineDispatcher getDispatcher() {
		return DispatcherProviderDefaults.resolveDispatcher(this);
	}
}
