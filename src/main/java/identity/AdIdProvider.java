package identity;

import com.google.android.gms.tasks.Task;

/**
 * Two id lookups returning Task; getIdInfo takes a refresh flag from the caller.
 */
public interface AdIdProvider {
    Task getId();

    Task getIdInfo(boolean refresh);
}
