package com.startapp.b.d.b;

/**
 * A class reference backed by its Java class.
 */
public final class b_2<T> implements f_2<T> {
    private final Class<T> a;

    public b_2(Class<T> jClass) {
        this.a = jClass;
    }

    public Class<T> a() {
        return a;
    }
}
