/*
 * Wraps android.util.Base64 for a single use: NO_WRAP makes encode return padded standard Base64
 * with no line breaks.
 */
package hjt.com.base.utils;

/**
 * Base64 text of bytes as AESEncrypt sends it (standard alphabet, padded, one line); the work is
 * android.util.Base64's.
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
