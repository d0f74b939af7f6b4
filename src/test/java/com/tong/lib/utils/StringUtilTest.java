/*
 * Pins how StringUtil turns price strings and numbers into the text the screens show, and what it
 * counts as empty.
 */
package com.tong.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void pricesAreFormattedAsTheScreensShowThem() {
        // getDouble: at most two decimals, half up, no trailing zeros.
        assertEquals("12.35", StringUtil.getDouble("12.345"));
        assertEquals("12.5", StringUtil.getDouble("12.50"));
        assertEquals("3", StringUtil.getDouble("3.0"));
        // formatTwoDecimalPlaces: always two decimals.
        assertEquals("12.50", StringUtil.formatTwoDecimalPlaces(12.5));
        // The double nearest 2.675 lies just below it, so 2.68 shows the rounding works on the
        // decimal form; half-up on the exact binary value would give 2.67.
        assertEquals("2.68", StringUtil.formatTwoDecimalPlaces(2.675));
        // getFront: the integer part, which coupons compare with "0".
        assertEquals("12", StringUtil.getFront("12.50"));
        // getFront takes the text before the point, so 0.0 gives 0 and a value with no point comes
        // back whole.
        assertEquals("0", StringUtil.getFront("0.0"));
        assertEquals("7", StringUtil.getFront("7"));
        // floatToInt: whole prices lose ".0", others keep their decimals.
        assertEquals("12", StringUtil.floatToInt(12.0f));
        assertEquals("12.5", StringUtil.floatToInt(12.5f));
    }

    @Test
    public void onlyNullOrNothingIsEmpty() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(""));
        // Whitespace is not trimmed: a single space counts as text.
        assertFalse(StringUtil.isEmpty(" "));
    }
}
