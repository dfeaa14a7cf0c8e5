/*
 * Receives a finished future's outcome: its value, or the failure's cause.
 */
package app.futures;

public interface FutureCallback {
	void onSuccess(Object result);
	void onFailure(Throwable ex);
}
