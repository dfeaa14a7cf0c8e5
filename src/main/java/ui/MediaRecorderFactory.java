/*
 * Creates a new MediaRecorder bound to the given context on every call.
 */
package ui;

import android.content.Context;
import android.media.MediaRecorder;

public abstract class MediaRecorderFactory {
    public static MediaRecorder create(Context context) {
        return new MediaRecorder(context);
    }
}
