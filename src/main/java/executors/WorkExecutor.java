package executors;

/**
 * Where trackers run their listener calls.
 */
public interface WorkExecutor {
}
