package app.units;

import app.coroutines.DefaultDispatchers;
import app.coroutines.Dispatcher;

public interface DispatcherProvider {
	Dispatcher getDispatcher();

	abstract class DispatcherProviderDefaults {
		/**
		 * Ignores provider and always returns DefaultDispatchers.getDefault().
		 */
		public static Dispatcher resolveDispatcher(DispatcherProvider provider) {
			return DefaultDispatchers.getDefault();
		}
	}
}
