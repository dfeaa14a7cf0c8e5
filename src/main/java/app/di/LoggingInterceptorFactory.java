package app.di;

import okhttp3.logging.HttpLoggingInterceptor;

import va.Function2;

import wa.Intrinsics;
import wa.Lambda;

final class LoggingInterceptorFactory extends Lambda implements Function2 {
    public static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

    LoggingInterceptorFactory() {
        super(2);
    }

    /**
     * Uses neither scope nor parameters; registered under the Singleton kind, so every
     * OkHttpClient built reuses the interceptor returned here.
     */
    public final HttpLoggingInterceptor create(pc.a_2 scope, mc.a_2 it) {
        Intrinsics.f(scope, "$this$single");
        Intrinsics.f(it, "it");

        return NetworkModule.createLoggingInterceptor();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((pc.a_2) scope, (mc.a_2) parameters);
    }
}
