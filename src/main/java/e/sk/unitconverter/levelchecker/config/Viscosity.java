package e.sk.unitconverter.levelchecker.config;

import e.sk.unitconverter.R;

/** How slowly the bubble follows the readings (LevelSensor smooths by it). */
public enum Viscosity {
    LOW(R.string.viscosity_low),
    MEDIUM(R.string.viscosity_medium),
    HIGH(R.string.viscosity_high);

    private final int summary;

    Viscosity(int summary) {
        this.summary = summary;
    }

    public int getSummary() {
        return summary;
    }
}
