/*
 * Combines one instance method that builds a sketch (b_2) from strings with several unrelated
 * static helpers. For each line, the sketch builder hashes the line's bytes twice with a
 * MurmurHash64A-style function, seeding the second hash with the first. It then uses double
 * hashing to derive one position per equal partition and passes each position to the sketch. The
 * static helpers decode bytes with a fixed charset, pair two values into f_2, find the last
 * element of a stepped progression, read a Reader fully into a String, and map primitive Class
 * objects to their wrapper classes.
 */
package com.startapp.a.a.a;

import com.startapp.a.a.c.c_2;
import com.startapp.b.d.b.h_2;
import com.startapp.b.f_2;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class a_2 {
    /**
     * hashCount sets how many positions each line produces, one per partition.
     */
    private final int hashCount;
    /**
     * Together with hashCount, bucketSize gives the size passed to the sketch constructor.
     */
    private final int bucketSize;

    public a_2(int hashCount, int bucketSize) {
        this.hashCount = hashCount;
        this.bucketSize = bucketSize;
    }

    /**
     * Builds a sketch of the given lines: each line sets one position in each of
     * the {@code hashCount} equal partitions of the sketch.
     *
     * @param lines the lines to add.
     * @return the sketch
     */
    public final b_2 a(List<String> lines) {
        b_2 sketch = new b_2(this.hashCount * this.bucketSize);

        for (String line : lines) {
            // getBytes uses the platform default charset, so the same line can hash differently
            // under another default.
            ByteBuffer lineBytes = ByteBuffer.wrap(line.getBytes());

            long m = sketch.a();
            int n = this.hashCount;
            long[] minima = new long[n];
            // bigm is the partition width. It is 0 when m < n, and then the % below throws
            // ArithmeticException; a hashCount of 0 already throws here.
            long bigm = m / n;
            // hash reads by absolute index, so the buffer position stays 0 for both calls.
            long h1 = hash(lineBytes, lineBytes.position(), lineBytes.remaining(), 0L);
            long h2 = hash(lineBytes, lineBytes.position(), lineBytes.remaining(), h1);

            for (int i = 0; i < this.hashCount; i++) {
                // Because the remainder's absolute value is below bigm, position i falls in
                // [i*bigm, (i+1)*bigm). For example, with h1 = 250, h2 = 30 and bigm = 100, i = 2
                // gives (250 + 60) % 100 = 10, plus 200, which is 210.
                minima[i] = (Math.abs((h1 + (i * h2)) % bigm) + (i * bigm));
            }

            for (long minimum : minima) {
                sketch.a(minimum);
            }
        }

        return sketch;
    }

    // MurmurHash64A-style 64-bit hash of the given buffer range; tail bytes are sign-extended.
    private static long hash(ByteBuffer data, int baseOffset, int length, long seed) {

        long m = 0xc6a4a7935bd1e995L;
        int r = 47;

        // Only the low 32 bits of the seed are used, and the length is mixed in through
        // multiplication by m.
        long h = (seed & 0xffffffffL) ^ (length * m);

        int length8 = length / 8;

        for (int i = 0; i < length8; i++) {
            int i8 = baseOffset + i * 8;

            // Assembles eight bytes little-endian into one 64-bit block, masking each byte so its
            // sign does not spread.
            long k = ((long) data.get(i8) & 0xff)
                    + (((long) data.get(i8 + 1) & 0xff) << 8)
                    + (((long) data.get(i8 + 2) & 0xff) << 16)
                    + (((long) data.get(i8 + 3) & 0xff) << 24)
                    + (((long) data.get(i8 + 4) & 0xff) << 32)
                    + (((long) data.get(i8 + 5) & 0xff) << 40)
                    + (((long) data.get(i8 + 6) & 0xff) << 48)
                    + (((long) data.get(i8 + 7) & 0xff) << 56);

            k *= m;
            k ^= k >>> r;
            k *= m;

            h ^= k;
            h *= m;
        }

        // The missing breaks are deliberate: each case falls through, so all remaining 1 to 7 tail
        // bytes are XORed in before one multiply.
        switch (length % 8) {
            case 7:
                h ^= (long) data.get(baseOffset + (length & ~7) + 6) << 48;
            case 6:
                h ^= (long) data.get(baseOffset + (length & ~7) + 5) << 40;
            case 5:
                h ^= (long) data.get(baseOffset + (length & ~7) + 4) << 32;
            case 4:
                h ^= (long) data.get(baseOffset + (length & ~7) + 3) << 24;
            case 3:
                h ^= (long) data.get(baseOffset + (length & ~7) + 2) << 16;
            case 2:
                h ^= (long) data.get(baseOffset + (length & ~7) + 1) << 8;
            case 1:
                h ^= (long) data.get(baseOffset + (length & ~7));
                h *= m;
        }

        // The final shift-multiply-shift spreads high bits into low bits.
        h ^= h >>> r;
        h *= m;
        h ^= h >>> r;

        return h;
    }

    /**
     * A null input gives null; any other input is decoded with the charset held in c_2.a.
     */
    public static String a(byte[] bytes) {
        Charset charset = c_2.a;

        if (bytes == null) {
            return null;
        } else {
            return new String(bytes, charset);
        }
    }


    @NotNull
    public static <A, B> f_2<A, B> a(A first, B second) {
        return new f_2<>(first, second);
    }


    private static int mod(int value, int other) {
        int result = value % other;

        // Adds other back to a negative remainder, so a positive other is assumed. For example,
        // mod(-7, 3) is 2.
        return result >= 0 ? result : result + other;
    }

    // Difference of the two values modulo the modulus, kept non-negative.
    private static int differenceModulo(int first, int second, int modulus) {
        return mod(mod(first, modulus) - mod(second, modulus), modulus);
    }

    /**
     * Returns the last value reached from start by steps of step without passing end. For example,
     * (0, 10, 3) gives 10 - 1 = 9, and (10, 0, -3) gives 0 + 1 = 1. If start is already at or past
     * end, the result is end.
     */
    public static int a(int start, int end, int step) {
        if (step > 0) {
            return start >= end ? end : end - differenceModulo(end, start, step);
        } else if (step < 0) {
            return start <= end ? end : end + differenceModulo(start, end, -step);
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    @NotNull
    public static String a(Reader reader) throws IOException {

        h_2.b(reader, "$this$readText");
        StringWriter buffer = new StringWriter();
        // Copies through an 8192-char buffer until the reader is exhausted.
        copyTo(reader, buffer, 8192);
        String string = buffer.toString();
        h_2.a(string, "buffer.toString()");
        return string;
    }

    private static long copyTo(Reader reader, Writer out, int bufferSize) throws IOException {

        h_2.b(reader, "$this$copyTo");
        h_2.b(out, "out");
        long charsCopied = 0L;
        char[] buffer = new char[bufferSize];

        int chars;
        // read returns -1 at end of stream, which ends the loop; each chunk's count is added to
        // the total.
        for (chars = reader.read(buffer); chars >= 0; chars = reader.read(buffer)) {
            out.write(buffer, 0, chars);
            charsCopied += chars;
        }

        return charsCopied;
    }

    @NotNull
    public static <T> Class<T> a(com.startapp.b.d.b.f_2<T> classReference) {

        h_2.b(classReference, "$this$javaObjectType");
        Class classJava = ((com.startapp.b.d.b.b_2) classReference).a();

        // Non-primitive classes are returned unchanged. A primitive class is swapped for its
        // wrapper, so int.class becomes Integer.class.
        if (!classJava.isPrimitive())
            return classJava;
        else {
            switch (classJava.getName()) {
                case "boolean":
                    classJava = Boolean.class;
                    break;
                case "char":
                    classJava = Character.class;
                    break;
                case "byte":
                    classJava = Byte.class;
                    break;
                case "short":
                    classJava = Short.class;
                    break;
                case "int":
                    classJava = Integer.class;
                    break;
                case "float":
                    classJava = Float.class;
                    break;
                case "long":
                    classJava = Long.class;
                    break;
                case "double":
                    classJava = Double.class;
                    break;
                case "void":
                    classJava = Void.class;
                    break;
            }
            return classJava;
        }
    }

}
