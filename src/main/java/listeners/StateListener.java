/*
 * Generic callback; T is the tracked state's type, such as Boolean.
 */
package listeners;

/**
 * Told of each new value of a tracked state.
 */
public interface StateListener<T> {
    void onStateChanged(T state);
}
