/*
 * xxteaEncode packs the text into little-endian 32-bit words plus a trailing length word, packs
 * the key into four words, runs the block rounds in place and Base64-encodes the words back as
 * bytes; empty text returns an empty string without encrypting.
 */
package cn.zq.mobile.common.safe;

import java.nio.charset.Charset;

/**
 * XXTEA (corrected block TEA) over the UTF-8 text with the data length in the last word, the key's
 * first 16 bytes as the key, and the result as Base64 text.
 */
public class Crypt {

    private static final int DELTA = 0x9E3779B9;

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String xxteaEncode(String data, String key) {
        byte[] bytes = data.getBytes(UTF8);
        if (bytes.length == 0) {
            return "";
        }
        // With the length word, any non-empty text yields at least two words, so encrypt's n < 1
        // shortcut is not reached from here.
        int[] v = toIntArray(bytes, true);
        // The key becomes exactly four words: longer keys are cut to 16 bytes, shorter ones padded
        // with zero bytes.
        int[] k = toIntArray(fixKey(key.getBytes(UTF8)), false);
        return Base64.encode(toByteArray(encrypt(v, k)));
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
    }

    private static int[] encrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1) {
            return v;
        }
        // The cycle count falls as the block grows, e.g. 5 text bytes give two data words plus the
        // length word, so n is 2 and q is 6 + 52/3 = 23.
        int p, q = 6 + 52 / (n + 1);
        int z = v[n], y, sum = 0, e;
        while (q-- > 0) {
            sum = sum + DELTA;
            e = sum >>> 2 & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            y = v[0];
            z = v[n] += mx(sum, y, z, p, e, k);
        }
        return v;
    }

    private static byte[] fixKey(byte[] key) {
        byte[] fixed = new byte[16];
        System.arraycopy(key, 0, fixed, 0, Math.min(key.length, 16));
        return fixed;
    }

    private static int[] toIntArray(byte[] data, boolean includeLength) {
        int n = (data.length & 3) == 0 ? (data.length >>> 2) : ((data.length >>> 2) + 1);
        int[] result;
        if (includeLength) {
            result = new int[n + 1];
            result[n] = data.length;
        } else {
            result = new int[n];
        }
        for (int i = 0; i < data.length; i++) {
            // Byte i goes into word i/4 at bit offset 8*(i%4), so the first byte is the lowest
            // byte of word 0.
            result[i >>> 2] |= (0x000000ff & data[i]) << ((i & 3) << 3);
        }
        return result;
    }

    private static byte[] toByteArray(int[] data) {
        // Four bytes per word, so the result includes the length word and any zero padding.
        int n = data.length << 2;
        byte[] result = new byte[n];
        for (int i = 0; i < n; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
