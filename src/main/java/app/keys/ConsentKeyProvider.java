package app.keys;

import java.util.Iterator;
import java.util.Set;

import m7.r_2;

public class ConsentKeyProvider implements ConsentSource {

    public static m7.c_2 component() {
        return m7.c_2.c(ConsentSource.class).b(r_2.n(ApiKey.class)).f(ConsentKeyProvider::create).d();
    }

    private static ConsentSource create(m7.e_2 container) {
        return new ConsentKeyProvider(container.g(ApiKey.class), Settings.a());
    }

    private final String keys;

    private final Settings settings;

    ConsentKeyProvider(Set<ApiKey> keys, Settings settings) {
        this.keys = describeKeys(keys);
        this.settings = settings;
    }

    @Override
    public String describe() {
        if (settings.b().isEmpty()) {
            return keys;
        } else {
            return keys + " " + describeKeys(settings.b());
        }
    }

    private static String describeKeys(Set<ApiKey> keys) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<ApiKey> i = keys.iterator(); i.hasNext(); ) {
            ApiKey key = i.next();
            builder.append(key.b()).append('/').append(key.c());
            if (i.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }
}
