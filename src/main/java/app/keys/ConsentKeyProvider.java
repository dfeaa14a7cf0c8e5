/*
 * Produces a space-separated list of library name and version pairs from Firebase components.
 * component() declares a dependency on the container's whole set of ApiKey values, and its factory
 * pairs that set with the Settings instance. The injected set is formatted once in the
 * constructor. Versions registered in Settings are read again and appended on each describe call.
 */
package app.keys;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class ConsentKeyProvider implements ConsentSource {

    public static Component component() {
        return Component.builder(ConsentSource.class).add(Dependency.setOf(ApiKey.class)).factory(ConsentKeyProvider::create).build();
    }

    private static ConsentSource create(ComponentContainer container) {
        return new ConsentKeyProvider(container.setOf(ApiKey.class), Settings.getInstance());
    }

    private final String keys;

    private final Settings settings;

    ConsentKeyProvider(Set<ApiKey> keys, Settings settings) {
        this.keys = describeKeys(keys);
        this.settings = settings;
    }

    @Override
    public String describe() {
        // With no registered versions only the stored text is returned, which avoids a trailing
        // space.
        if (settings.getRegisteredVersions().isEmpty()) {
            return keys;
        } else {
            return keys + " " + describeKeys(settings.getRegisteredVersions());
        }
    }

    /**
     * Each key becomes name/version, joined by single spaces with none at the end. Keys a 1 and b
     * 2 give "a/1 b/2" in the set's iteration order, and an empty set gives an empty string.
     */
    private static String describeKeys(Set<ApiKey> keys) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<ApiKey> i = keys.iterator(); i.hasNext(); ) {
            ApiKey key = i.next();
            builder.append(key.getLibraryName()).append('/').append(key.getVersion());
            if (i.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
