package app.di;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import va.Function2;

import wa.Intrinsics;
import wa.Lambda;
import wa.Reflection;

final class OkHttpClientFactory extends Lambda implements Function2 {
    public static final OkHttpClientFactory INSTANCE = new OkHttpClientFactory();

    OkHttpClientFactory() {
        super(2);
    }

    public final OkHttpClient create(pc.a_2 scope, mc.a_2 it) {
        Intrinsics.f(scope, "$this$factory");
        Intrinsics.f(it, "it");

        // The interceptor is looked up with no qualifier, matching its single entry; this client
        // itself is registered under the Factory kind.
        return NetworkModule.createOkHttpClient(
                (HttpLoggingInterceptor) scope.g(Reflection.b(HttpLoggingInterceptor.class), null, null)
        );
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((pc.a_2) scope, (mc.a_2) parameters);
    }
}
