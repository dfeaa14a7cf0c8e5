/*
 * Supplies the HttpLoggingInterceptor singleton: invoke forwards to create, which uses the scope
 * and parameters only for null checks and returns NetworkModule.createLoggingInterceptor().
 * Because the entry is a singleton, the one interceptor it produces goes into every OkHttpClient
 * that OkHttpClientFactory builds.
 */
package app.di;

import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LoggingInterceptorFactory extends Lambda implements Function2 {
    public static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

    LoggingInterceptorFactory() {
        super(2);
    }

    public final HttpLoggingInterceptor create(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");

        return NetworkModule.createLoggingInterceptor();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return this.create((Scope) scope, (ParametersHolder) parameters);
    }
}
