/*
 * Converts between byte arrays and lowercase hex strings, two characters per byte with the high
 * nibble first, so 0xAB becomes "ab".
 */
package com.startapp.a.a.e;

final class c_2 {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public c_2() {}

    public static String a(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int charIndex = i * 2;
            chars[charIndex] = HEX_DIGITS[(bytes[i] & 240) >>> 4];
            chars[charIndex + 1] = HEX_DIGITS[bytes[i] & 15];
        }
        return new String(chars);
    }

    public final byte[] a(String hex) {
        // Odd-length input returns null instead of throwing.
        if (hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        int length = hex.length();
        for (int i = 0; i < length; i += 2) {
            int byteIndex = i / 2;
            // The first character gives the high nibble: "0a" becomes 10.
            bytes[byteIndex] = (byte) (Character.digit(hex.charAt(i + 1), 16) + (Character.digit(hex.charAt(i), 16) << 4));
        }
        return bytes;
    }
}
