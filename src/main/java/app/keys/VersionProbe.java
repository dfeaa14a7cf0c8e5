package app.keys;

public abstract class VersionProbe {

    public static String readVersion() {
        try {
            return ia.f_2.u.toString();
        } catch (NoClassDefFoundError noClassDefFoundError) {
            return null;
        }
    }
}
