/*
 * Unit tests for a_2 and the b_2 result it returns: an instance built from two numbers is given
 * lists of lines, and static overloads of a take numbers, bytes, a Reader or a b_2 from another
 * package. Each test checks the outputs against hand-picked inputs.
 */
package com.startapp.a.a.a;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class A2Test {

    private static boolean[] bits(b_2 s) {
        // Copies the result into an array of length a(), asking b for each index below that
        // length.
        boolean[] r = new boolean[(int) s.a()];
        for (int p = 0; p < r.length; p++) r[p] = s.b(p);
        return r;
    }

    @Test
    public void sketchSetsOnePositionPerPartitionPerLine() {
        // With 3 and 10, each line is expected to set exactly one of 30 positions in every block
        // of 10. The same input, repeated or duplicated, gives the same positions, and a whole
        // list gives the union of its lines.
        a_2 sketcher = new a_2(3, 10);
        boolean[] union = new boolean[30];
        for (String line : Arrays.asList("alpha", "beta", "gamma")) {
            boolean[] one = bits(sketcher.a(Collections.singletonList(line)));
            assertEquals(30, one.length);
            for (int i = 0; i < 3; i++) {
                int set = 0;
                for (int p = i * 10; p < (i + 1) * 10; p++) if (one[p]) set++;
                assertEquals(line, 1, set);
            }
            assertArrayEquals(one, bits(sketcher.a(Collections.singletonList(line))));
            assertArrayEquals(one, bits(sketcher.a(Arrays.asList(line, line))));
            for (int p = 0; p < 30; p++) union[p] |= one[p];
        }
        assertArrayEquals(union, bits(sketcher.a(Arrays.asList("alpha", "beta", "gamma"))));
    }

    @Test
    public void lastElementOfProgression() {
        // Worked examples: 1,4,7 stays within 9, giving 7; 10,7,4,1 lands on 1; start 9 with end 1
        // and step 3 is expected to give 1; step 0 must throw.
        assertEquals(7, a_2.a(1, 9, 3));
        assertEquals(1, a_2.a(10, 1, -3));
        assertEquals(1, a_2.a(9, 1, 3));
        try {
            a_2.a(1, 9, 0);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void bytesToText() {
        assertEquals("h\u00e9llo", a_2.a("h\u00e9llo".getBytes(StandardCharsets.UTF_8)));
        assertNull(a_2.a((byte[]) null));
    }

    @Test
    public void readsReaderLongerThanOneBuffer() throws Exception {
        StringBuilder sb = new StringBuilder();
        // Comes to 8,890 characters (20 + 270 + 3,600 + 5,000), more than the 8192 asserted next.
        for (int i = 0; i < 2000; i++) sb.append(i).append(',');
        String text = sb.toString();
        assertTrue(text.length() > 8192);
        assertEquals(text, a_2.a(new StringReader(text)));
    }

    @Test
    public void objectType() {
        // A primitive class is expected back boxed, and a reference class unchanged.
        assertSame(Integer.class, a_2.a(new com.startapp.b.d.b.b_2<>(int.class)));
        assertSame(String.class, a_2.a(new com.startapp.b.d.b.b_2<>(String.class)));
    }
}
