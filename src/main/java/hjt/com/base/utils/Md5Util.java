/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hex characters, or null if
 * the MD5 algorithm is unavailable.
 */
package hjt.com.base.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    public static String md5Hex(String data) {
        try {
            StringBuffer buf = new StringBuffer();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The bytes come from the platform default charset.
            md5.update(data.getBytes());
            byte[] b = md5.digest();
            for (int i = 0; i < b.length; i++) {
                int v = b[i];
                // Converts the signed byte to the range 0..255 and pads it to two digits, e.g. -1
                // becomes 255 → "ff", and 10 → "0a".
                if (v < 0) {
                    v += 256;
                }
                if (v < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(v));
            }
            return buf.toString();
        }

        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }



}
