/*
 * Returns the Kotlin standard library version string, or null when that library's classes are
 * missing at runtime.
 */
package app.keys;

public abstract class VersionProbe {

    public static String readVersion() {
        try {
            return kotlin.KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError noClassDefFoundError) {
            return null;
        }
    }
}
