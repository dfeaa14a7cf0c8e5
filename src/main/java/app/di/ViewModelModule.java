/*
 * Exposes the Koin module that registers PageViewModel, built once at class load from
 * ViewModelModuleDefinition.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class ViewModelModule {
    private static final Module module = ModuleDSLKt.module(false, ViewModelModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return  module;
    }
}
