package app.keys;

import android.content.Context;

import m7.r_2;

public abstract class StorageComponents {

    public static m7.c_2 keyComponent(String name, String key) {
        return m7.c_2.l(ApiKey.a(name, key), ApiKey.class);
    }

    public static m7.c_2 contextKeyComponent(String name, ValueMapper mapper) {
        return m7.c_2.m(ApiKey.class).b(r_2.j(Context.class)).f(container -> buildContextKey(name, mapper, container)).d();
    }

    private static ApiKey buildContextKey(String name, ValueMapper mapper, m7.e_2 container) {
        return ApiKey.a(name, mapper.map(container.a(Context.class)));
    }

    public interface ValueMapper {
        String map(Object context);
    }
}
