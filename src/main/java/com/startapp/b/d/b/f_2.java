package com.startapp.b.d.b;

/**
 * A class reference.
 */
public interface f_2<T> {
}
