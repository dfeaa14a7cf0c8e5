/*
 * Supplies coroutine dispatchers. Implementers define getDispatcher, getIo defaults to
 * Dispatchers.IO, and the nested helper returns Dispatchers.Default whatever provider it is given.
 */
package app.units;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public interface DispatcherProvider {
	CoroutineDispatcher getDispatcher();

	default CoroutineDispatcher getIo() {
		return Dispatchers.getIO();
	}

	abstract class DispatcherProviderDefaults {
		public static CoroutineDispatcher resolveDispatcher(DispatcherProvider provider) {
			return Dispatchers.getDefault();
		}
	}
}
