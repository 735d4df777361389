package com.startapp.b.d.b;

/**
 * Null checks.
 */
public final class h_2 {
    private h_2() {}

    // A parameter that must not be null.
    public static void b(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    // An expression whose value must not be null.
    public static void a(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }
}
