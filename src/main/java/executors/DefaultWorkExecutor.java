/*
 * Holds the Executor handed in, as the WorkExecutor trackers are given.
 */
package executors;

import java.util.concurrent.Executor;

public final class DefaultWorkExecutor implements WorkExecutor {
    public final Executor executor;

    public DefaultWorkExecutor(Executor executor) {
        this.executor = executor;
    }
}
