/*
 * Pairs a Task with a way to cancel the work behind it.
 */
package tasks;

import com.google.android.gms.tasks.Task;

public interface TaskHolder {
    void cancel();

    Task getTask();
}
