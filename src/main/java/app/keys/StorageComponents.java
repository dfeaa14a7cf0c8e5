/*
 * Builds Firebase components that add an ApiKey to the set gathered by Dependency.setOf.
 * keyComponent adds a fixed name and value. contextKeyComponent requires a Context from the
 * container and has the mapper compute the value from it when the component is created.
 */
package app.keys;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public abstract class StorageComponents {

    public static Component keyComponent(String name, String key) {
        return Component.intoSet(ApiKey.create(name, key), ApiKey.class);
    }

    public static Component contextKeyComponent(String name, ValueMapper mapper) {
        return Component.intoSetBuilder(ApiKey.class).add(Dependency.required(Context.class)).factory(container -> buildContextKey(name, mapper, container)).build();
    }

    private static ApiKey buildContextKey(String name, ValueMapper mapper, ComponentContainer container) {
        return ApiKey.create(name, mapper.map(container.get(Context.class)));
    }

    public interface ValueMapper {
        String map(Object context);
    }
}
