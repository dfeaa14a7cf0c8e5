package app.keys;

/** A library's name and version, as the user-agent components collect them. */
public final class ApiKey {
    private final String libraryName;
    private final String version;

    private ApiKey(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    public static ApiKey create(String libraryName, String version) {
        return new ApiKey(libraryName, version);
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getVersion() {
        return version;
    }
}
