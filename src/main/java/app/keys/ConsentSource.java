package app.keys;

/** Describes the libraries in use as one "name/version …" string. */
public interface ConsentSource {
    String describe();
}
