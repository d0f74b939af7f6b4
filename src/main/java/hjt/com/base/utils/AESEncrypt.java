/*
 * Encrypts strings with AES in ECB mode with PKCS5 padding under a fixed key and returns Base64
 * text, and decrypts raw bytes back to a string. The one-argument aesEncrypt is the convenience
 * entry: it chains aesEncryptToBytes and base64Encode and turns any failure into an empty string.
 */
package hjt.com.base.utils;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypt {

    /**
     * 加密算法
     */
    private static final String ALGORITHMSTR = "AES/ECB/PKCS5Padding";

    private static final String KEY = "YOUR_AES_KEY_16B";

    /**
     * A failure shows only as an empty result and a printed stack trace, never as an exception to
     * the caller.
     */
    public static String aesEncrypt(String str) {
        String encodedStr = "";
        try {
            encodedStr = aesEncrypt(str, KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedStr;

    }

    /**
     * With signum 1 the bytes are read as a non-negative number, so leading zero bytes vanish:
     * {0x00, 0x0f} in radix 16 gives "f", not "000f".
     */
    public static String binary(byte[] bytes, int radix) {
        return new BigInteger(1, bytes).toString(radix);// 这里的1代表正数
    }

    public static String base64Encode(byte[] bytes) {
        return Base64.encode(bytes);
    }

    public static byte[] aesEncryptToBytes(String content, String encryptKey) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);
        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        // The key bytes come from the platform default charset, and their count must be a valid
        // AES key length of 16, 24 or 32, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptKey.getBytes(), "AES"));
        return cipher.doFinal(content.getBytes("utf-8"));
    }

    public static String aesEncrypt(String content, String encryptKey) throws Exception {
        return base64Encode(aesEncryptToBytes(content, encryptKey));
    }

    /**
     * AES解密
     *
     * @param content    待解密内容
     * @param decryptKey aes密钥
     */
    public static String aesDecryptByBytes(byte[] content, String decryptKey) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);

        Cipher cipher = Cipher.getInstance(ALGORITHMSTR);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decryptKey.getBytes(), "AES"));

        // doFinal checks and strips the PKCS5 padding; input whose length is not a multiple of the
        // 16-byte block, or whose padding is bad, makes it throw.
        byte[] decryptBytes = cipher.doFinal(content);

        return new String(decryptBytes);
    }

}
