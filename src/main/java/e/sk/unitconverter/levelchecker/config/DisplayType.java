package e.sk.unitconverter.levelchecker.config;

import e.sk.unitconverter.R;

/** How the level shows a tilt: in degrees, as a slope in percent, or as a roof pitch in 12. */
public enum DisplayType {
    ANGLE(R.string.display_angle),
    INCLINATION(R.string.display_inclination),
    ROOF_PITCH(R.string.display_roof_pitch);

    private final int summary;

    DisplayType(int summary) {
        this.summary = summary;
    }

    public int getSummary() {
        return summary;
    }

    public String format(float degrees) {
        double tan = Math.tan(Math.toRadians(degrees));
        switch (this) {
            case INCLINATION: return String.format(java.util.Locale.US, "%.1f%%", tan * 100);
            case ROOF_PITCH: return String.format(java.util.Locale.US, "%.1f/12", tan * 12);
            default: return String.format(java.util.Locale.US, "%.1f°", degrees);
        }
    }
}
