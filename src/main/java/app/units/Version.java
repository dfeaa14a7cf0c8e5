package app.units;

/** A dotted version such as "1.4.2"; missing or non-numeric parts count as 0. */
public final class Version {
    private final int[] parts;

    public Version(String version) {
        String[] items = version.trim().split("\\.");
        parts = new int[items.length];
        for (int i = 0; i < items.length; i++) {
            try {
                parts[i] = Integer.parseInt(items[i].trim());
            } catch (NumberFormatException e) {
                parts[i] = 0;
            }
        }
    }

    /** 1 when this version is newer than other, -1 when it is older, 0 when they are the same. */
    public int compareVersions(Version other) {
        int length = Math.max(parts.length, other.parts.length);
        for (int i = 0; i < length; i++) {
            int mine = i < parts.length ? parts[i] : 0;
            int theirs = i < other.parts.length ? other.parts[i] : 0;
            if (mine != theirs) return mine > theirs ? 1 : -1;
        }
        return 0;
    }
}
