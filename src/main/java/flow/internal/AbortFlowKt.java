package flow.internal;

public abstract class AbortFlowKt {
    /**
     * Compares by identity and returns normally only for the same collector instance.
     */
    public static final void checkOwnership(FlowAbortException exception, kotlinx.coroutines.flow.FlowCollector owner) {
        // Rethrow when the exception belongs to another collector
        if (exception.collector != owner) {
            throw exception;
        }
    }
}
