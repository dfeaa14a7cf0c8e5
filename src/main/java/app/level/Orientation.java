package app.level;

/**
 * How the device is held: LANDING lies flat (screen up), TOP stands upright, BOTTOM upside down,
 * LEFT and RIGHT on their sides. Flat, the level checks the two tilts x and y; standing, only the
 * rotation z.
 */
public enum Orientation {
    LANDING, TOP, BOTTOM, LEFT, RIGHT;

    public boolean isLevel(float zAngle, float xAngle, float yAngle, float tolerance) {
        if (this == LANDING) {
            return Math.abs(xAngle) <= tolerance && Math.abs(yAngle) <= tolerance;
        }
        return Math.abs(zAngle) <= tolerance;
    }
}
