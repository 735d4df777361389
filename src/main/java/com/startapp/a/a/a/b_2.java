package com.startapp.a.a.a;

import java.util.BitSet;

/**
 * A sketch: a set of bit positions of a fixed size.
 */
public class b_2 {
    private final long size;
    private final BitSet bits;

    public b_2(long size) {
        this.size = size;
        this.bits = new BitSet((int) size);
    }

    public long a() {
        return size;
    }

    public void a(long position) {
        bits.set((int) position);
    }

    public boolean b(long position) {
        return bits.get((int) position);
    }
}
