package app.level;

/** Receives the readings and state changes of a {@link LevelSensor}. */
public interface LevelListener {
    void onOrientationChanged(Orientation orientation, float zAngle, float xAngle, float yAngle);

    void onCalibrationStateChanged(boolean isCalibrated);

    void onSensorStateChanged(boolean isSupported);
}
