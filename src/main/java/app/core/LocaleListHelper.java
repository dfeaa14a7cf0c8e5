package app.core;

/** Called before a LocaleList is built; nothing in the project says it must do more, so it does nothing. */
final class LocaleListHelper {
    private LocaleListHelper() {}

    static void prepare() {}
}
