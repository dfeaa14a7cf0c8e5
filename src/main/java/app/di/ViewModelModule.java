package app.di;

public abstract class ViewModelModule {
    /**
     * Built once at class initialisation; getModule always returns this same instance.
     */
    private static final lc.a_2 module = rc.b_2.b(false, ViewModelModuleDefinition.INSTANCE, 1, null);

    public static final lc.a_2 getModule() {
        return  module;
    }
}
