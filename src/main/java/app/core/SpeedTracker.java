/*
 * Holds running figures for one tracked trip: current and peak speed, accumulated distance, and
 * time values supplied by callers. setSpeed raises maxSpeed whenever a new value exceeds it, and
 * the two average getters divide distance by the time values. The flags and listener are only
 * stored here. notifyListener calls onUpdate and so requires a listener to have been set.
 */
package app.core;

public class SpeedTracker {

    private double speed = 0;
    private double maxSpeed = 0;

    private double distance = (double)0;
    private long startTime;
    private long pausedDuration = 0;
    private boolean paused;
    private boolean active = false;
    private SpeedListener listener;

    public interface SpeedListener {
        void onUpdate();
    }

    public SpeedTracker() {
    }

    public SpeedTracker(SpeedListener listener) {
        this();
        setListener(listener);
    }

    public void addDistance(double value){
        distance += value;
    }

    /**
     * startTime is treated as elapsed milliseconds. A distance of 1000 over 100000 gives 10 per
     * second, and times 3.6 that is 36, which is km/h when distance is in metres. A non-positive
     * time returns 0 instead of dividing by zero.
     */
    public double getAverageSpeed(){
        if(startTime<=0) return 0;
        double speed = distance / (((double)startTime / (double)1000));
        speed *= 3.6;
        return speed;
    }

    /**
     * Paused time is subtracted first: 1000 over 100000 minus 50000 gives 20, and times 3.6 that
     * is 72.
     */
    public double getMovingAverageSpeed(){
        long time = startTime - pausedDuration;

        if(time<=0) return 0;
        double speed = distance / (((double)time / (double)1000));
        speed *= 3.6;
        return speed;
    }

    public double getSpeed(){
        return speed;
    }

    public double getDistance(){
        return distance;
    }

    public double getMaxSpeed(){
        return maxSpeed;
    }

    public long getStartTime(){
        return startTime;
    }

    public boolean isPaused(){
        return paused;
    }

    public boolean isActive() {
        return active;
    }

    public void setSpeed(double speed){
        this.speed = speed;
        if(speed > maxSpeed){
            maxSpeed = speed;
        }
    }

    public void setPaused(boolean paused){
        this.paused = paused;
    }

    public SpeedListener getListener(){
        return listener;
    }

    public void setListener(SpeedListener listener){
        this.listener = listener;
    }

    public void setActive(boolean active){
        this.active = active;
    }

    public void setStartTime(long startTime){
        this.startTime = startTime;
    }

    public void addPausedTime(long time){
        pausedDuration += time;
    }

    public void notifyListener(){
        this.listener.onUpdate();
    }
}
