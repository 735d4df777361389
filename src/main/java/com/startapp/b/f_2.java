package com.startapp.b;

/**
 * A pair of values.
 */
public class f_2<A, B> {
    public final A a;
    public final B b;

    public f_2(A first, B second) {
        this.a = first;
        this.b = second;
    }
}
