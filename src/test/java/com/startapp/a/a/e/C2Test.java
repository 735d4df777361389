/*
 * Checks c_2 against lowercase hex: the static a encodes bytes, the instance a decodes them, and
 * odd-length input gives null.
 */
package com.startapp.a.a.e;

import static org.junit.Assert.*;

import org.junit.Test;

public class C2Test {

    @Test
    public void hexEncodeAndDecode() {
        byte[] bytes = {0x0a, (byte) 0xff, 0, 0x7f};
        assertEquals("0aff007f", c_2.a(bytes));
        assertArrayEquals(bytes, new c_2().a("0aff007f"));
        assertNull(new c_2().a("abc"));
    }
}
