package flow.internal;

import java.util.concurrent.CancellationException;

/**
 * Thrown to stop collecting a flow. The collector that threw it is kept so that ownership can be checked.
 */
public final class FlowAbortException extends CancellationException {
    /**
     * Transient, so the collector is not serialized with the exception.
     */
    public final transient kotlinx.coroutines.flow.FlowCollector collector;

    public FlowAbortException(kotlinx.coroutines.flow.FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    /**
     * Thrown for control flow, so skipping stack capture keeps throwing it cheap.
     */
    @Override
    public Throwable fillInStackTrace() {
        // No stack trace is recorded for this exception
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
