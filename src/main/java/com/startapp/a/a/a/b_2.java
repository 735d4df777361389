package com.startapp.a.a.a;

import java.util.BitSet;

/**
 * A sketch: a set of bit positions of a fixed size.
 */
public class b_2 {
    private final long a;
    private final BitSet b;

    public b_2(long size) {
        this.a = size;
        this.b = new BitSet((int) size);
    }

    public long a() {
        return a;
    }

    public void a(long position) {
        b.set((int) position);
    }

    public boolean b(long position) {
        return b.get((int) position);
    }
}
