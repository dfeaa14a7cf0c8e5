/*
 * Turns accelerometer and magnetometer readings into orientation angles in degrees. start
 * registers this object for both sensors at the fastest rate, and stop unregisters it. Each event
 * is low-pass filtered into the gravity or geomagnetic array, then a rotation matrix is rebuilt
 * from both arrays and azimuth, pitch and roll go to the listener. Magnetometer events also report
 * the filtered field magnitude. All updates run under a lock on this object, because the filter
 * arrays carry state from one event to the next.
 */
package app.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private OrientationListener listener;

    private final float[] orientation = new float[3];
    private float[] gravity = new float[3];
    private float[] geomagnetic = new float[3];
    private float smoothedValue = 0;

    public interface OrientationListener {
        void onOrientation(float azimuth, float pitch, float roll);
        void onMagneticMagnitude(float magneticMagnitude);
        void onSensorAccuracyChanged(Sensor sensor, int accuracy);
    }

    private float[] rotation = new float[9];
    private float[] inclination = new float[9];

    public OrientationSensor(Context context){
        sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE);

        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    public void setListener(OrientationListener listener){
        this.listener = listener;
    }

    public void start(){
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_FASTEST);
    }

    public void stop(){
        sensorManager.unregisterListener(this);
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
        listener.onSensorAccuracyChanged(sensor, i);
    }

    public void onSensorChanged(SensorEvent event) {

        // Events that arrive before setListener are dropped entirely, so the filters do not
        // advance during that time.
        if(listener == null){
            return;
        }

        // Each reading moves the stored value by 3 percent. Starting from 0 with a reading of 9.8,
        // the first update gives 0.294, so the values take many events to settle.
        final float alpha = 0.97f;

        synchronized (this) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0];
                gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1];
                gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2];

            }

            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                geomagnetic[0] = alpha * geomagnetic[0] + (1 - alpha) * event.values[0];
                geomagnetic[1] = alpha * geomagnetic[1] + (1 - alpha) * event.values[1];
                geomagnetic[2] = alpha * geomagnetic[2] + (1 - alpha) * event.values[2];

                // The length of the filtered field vector; filtered values of (30, 40, 0) give 50.
                float module = (float)Math.sqrt(
                        geomagnetic[0]*geomagnetic[0] +
                        geomagnetic[1]*geomagnetic[1] +
                        geomagnetic[2]*geomagnetic[2]);

                listener.onMagneticMagnitude(module);
            }

            // getRotationMatrix returns false for unusable input, and no orientation is reported
            // for that event.
            boolean success = SensorManager.getRotationMatrix(rotation, inclination, gravity, geomagnetic);
            if (success) {
                SensorManager.getOrientation(rotation, orientation);

                float azimuth = (float)Math.toDegrees(orientation[0]);
                // The degree value lies between -180 and 180; adding 360 and taking the remainder
                // maps -90 to 270 and leaves 90 as 90.
                azimuth = (azimuth + 360) % 360;

                listener.onOrientation(
                        azimuth,
                        (float)Math.toDegrees(orientation[1]),
                        (float)Math.toDegrees(orientation[2]));
            }

        }
    }
}
