/*
 * Process-wide singleton holding a set of registered library versions, which it hands out only as
 * snapshots.
 */
package app.keys;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The process-wide set of library versions registered outside the component container. */
public final class Settings {
    private static final Settings INSTANCE = new Settings();
    private final Set<ApiKey> registered = new HashSet<>();

    private Settings() {}

    public static Settings getInstance() {
        return INSTANCE;
    }

    public Set<ApiKey> getRegisteredVersions() {
        // Reads happen under the set's own lock.
        synchronized (registered) {
            // Returns an unmodifiable copy, so callers cannot change the set, and later
            // registrations do not show up in a snapshot already taken.
            return Collections.unmodifiableSet(new HashSet<>(registered));
        }
    }
}
