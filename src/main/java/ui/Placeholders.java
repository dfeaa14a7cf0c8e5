/*
 * Offers a static method that does nothing when called.
 */
package ui;

public abstract class Placeholders {
    public static void noOp() {
        // No-op placeholder
    }
}
