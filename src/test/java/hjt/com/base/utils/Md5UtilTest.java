/*
 * Checks Md5Util.md5Hex against known MD5 digests, including that of empty input.
 */
package hjt.com.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilTest {

    @Test
    public void md5HexPadsEachByteToTwoLowercaseHexDigits() {
        // MD5("a") = 0cc175b9c0f1b6a831c399e269772661: starts with a byte below 16 and holds bytes above 127.
        assertEquals("0cc175b9c0f1b6a831c399e269772661", Md5Util.md5Hex("a"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Util.md5Hex(""));
    }
}
