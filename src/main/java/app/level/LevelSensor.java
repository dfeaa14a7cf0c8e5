/*
 * Turns accelerometer events into an Orientation and three angles in degrees, which it passes to a
 * LevelListener. The viscosity and economy settings are read once, in the constructor. start
 * registers for events and onSensorChanged low-pass filters each axis. The dominant axis then
 * picks the orientation, and the stored calibration is subtracted before reporting. report saves
 * the latest raw angles as the new zero and reset removes them; both tell the listener about the
 * change.
 */
package app.level;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.preference.PreferenceManager;

import app.units.AppConstants;

/**
 * Turns accelerometer readings into the device orientation and three angles in degrees, smoothed
 * by the viscosity setting, minus the stored calibration.
 */
public final class LevelSensor implements SensorEventListener {
    private static final String CALIBRATION_X = "level_calibration_x";
    private static final String CALIBRATION_Y = "level_calibration_y";
    private static final String CALIBRATION_Z = "level_calibration_z";

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private final SharedPreferences prefs;
    private final float smoothing;
    private final int delay;
    private final float[] gravity = new float[3];
    private boolean hasReading;
    private boolean running;
    private LevelListener listener;
    private float rawZ, rawX, rawY;

    private LevelSensor(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // This can be null on devices without an accelerometer, which isSensorAvailable reports.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String viscosity = prefs.getString(AppConstants.viscosityKey, "MEDIUM");
        // This is the share of the old filtered value kept on each event. LOW keeps none, so each
        // reading replaces the last. With MEDIUM at 0.5, an old value of 9.0 and a new reading of
        // 10.0 give 9.5. Any value other than LOW or HIGH falls back to 0.5.
        smoothing = "LOW".equals(viscosity) ? 0f : "HIGH".equals(viscosity) ? 0.8f : 0.5f;
        // Economy mode asks for the slower UI event rate instead of the game rate.
        delay = prefs.getBoolean(AppConstants.economyKey, false)
                ? SensorManager.SENSOR_DELAY_UI : SensorManager.SENSOR_DELAY_GAME;
    }

    public static LevelSensor create(Activity activity) {
        return new LevelSensor(activity);
    }

    public boolean isSensorAvailable() {
        return accelerometer != null;
    }

    public boolean isRunning() {
        return running;
    }

    /** Degrees within which a reading counts as level. */
    public float getTolerance() {
        return 0.5f;
    }

    public void start(LevelListener listener) {
        this.listener = listener;
        // Clearing hasReading makes the first event after a start seed the filter directly,
        // instead of blending with values from an earlier run.
        hasReading = false;
        // running is whatever registerListener reports, so it stays false when registration is
        // refused.
        running = sensorManager.registerListener(this, accelerometer, delay);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
        running = false;
    }

    /** Drops the calibration, so the raw readings count again. */
    public void reset() {
        prefs.edit().remove(CALIBRATION_X).remove(CALIBRATION_Y).remove(CALIBRATION_Z).apply();
        if (listener != null) listener.onCalibrationStateChanged(false);
    }

    /** Takes the current position as level from now on. */
    public void report() {
        // Saves the last raw angles as the zero point. Before any event these are still 0.
        prefs.edit().putFloat(CALIBRATION_X, rawX).putFloat(CALIBRATION_Y, rawY)
                .putFloat(CALIBRATION_Z, rawZ).apply();
        if (listener != null) listener.onCalibrationStateChanged(true);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        for (int i = 0; i < 3; i++) {
            gravity[i] = hasReading ? smoothing * gravity[i] + (1 - smoothing) * event.values[i] : event.values[i];
        }
        hasReading = true;
        float x = gravity[0], y = gravity[1], z = gravity[2];
        Orientation orientation;
        // The axis with the largest magnitude decides the orientation. Ties go to LANDING first,
        // then to y over x. For example, x=0.5, y=9.7, z=1 gives TOP.
        if (Math.abs(z) >= Math.abs(x) && Math.abs(z) >= Math.abs(y)) {
            orientation = Orientation.LANDING;
        } else if (Math.abs(y) >= Math.abs(x)) {
            orientation = y > 0 ? Orientation.TOP : Orientation.BOTTOM;
        } else {
            orientation = x > 0 ? Orientation.LEFT : Orientation.RIGHT;
        }
        // The tilts use the magnitude of z, so their sign does not flip between screen up and
        // screen down. Flat with x=0 and z=9.8, the tilt is atan2(0, 9.8), which is 0 degrees.
        rawX = (float) Math.toDegrees(Math.atan2(x, Math.abs(z)));
        rawY = (float) Math.toDegrees(Math.atan2(y, Math.abs(z)));
        // Each case turns its axes so that holding the device on that edge reads 0. For example,
        // TOP with x=0 and y=9.8 gives atan2(0, 9.8), which is 0. LANDING has no rotation angle
        // and reports 0.
        switch (orientation) {
            case TOP: rawZ = (float) Math.toDegrees(Math.atan2(x, y)); break;
            case BOTTOM: rawZ = (float) Math.toDegrees(Math.atan2(-x, -y)); break;
            case LEFT: rawZ = (float) Math.toDegrees(Math.atan2(-y, x)); break;
            case RIGHT: rawZ = (float) Math.toDegrees(Math.atan2(y, -x)); break;
            default: rawZ = 0f;
        }
        // The calibration is read from preferences on every event, and a missing key counts as 0,
        // so an uncalibrated level reports the raw angles.
        if (listener != null) {
            listener.onOrientationChanged(orientation,
                    rawZ - prefs.getFloat(CALIBRATION_Z, 0f),
                    rawX - prefs.getFloat(CALIBRATION_X, 0f),
                    rawY - prefs.getFloat(CALIBRATION_Y, 0f));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Only an unreliable accuracy counts as unsupported; every other accuracy level reports
        // true.
        if (listener != null) listener.onSensorStateChanged(accuracy != SensorManager.SENSOR_STATUS_UNRELIABLE);
    }
}
