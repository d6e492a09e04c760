package c4;

/**
 * Null checks that the adapters and the sounds screen call on values they read.
 */
public final class nf2 {
    /**
     * Checks a value that an expression returned.
     */
    public static void g(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void e(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * Checks a parameter that was handed in.
     */
    public static void i(Object value, String parameter) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }

    /**
     * Throws for a property that was read before it was ever set.
     */
    public static void k(String property) {
        throw new IllegalStateException("Property " + property + " has not been initialized");
    }
}
