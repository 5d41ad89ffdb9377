/*
 * Checks MoneyUtils: fenToYuan always prints two decimals (1234 gives "12.34", 5 gives "0.05"),
 * yuanToFen returns "" for a leading zero or more than two decimals, and isValidAmount allows a
 * trailing point but not a minus sign.
 */
package com.lorsatix.pay.jiaofeitong.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The fen/yuan rules that every amount on screen and in a request goes through. */
public class MoneyUtilsTest {

    @Test
    public void fenToYuanKeepsTwoDecimals() {
        assertEquals("12.34", MoneyUtils.fenToYuan(1234));
        assertEquals("0.05", MoneyUtils.fenToYuan(5));
        assertEquals("1.00", MoneyUtils.fenToYuan(100));
    }

    @Test
    public void yuanToFenAcceptsOnlyValidAmounts() {
        assertEquals("1250", MoneyUtils.yuanToFen("12.5"));
        assertEquals("1", MoneyUtils.yuanToFen("0.01"));
        assertEquals("", MoneyUtils.yuanToFen("01"));
        assertEquals("", MoneyUtils.yuanToFen("1.234"));
        assertTrue(MoneyUtils.isValidAmount("12."));
        assertFalse(MoneyUtils.isValidAmount("-1"));
    }
}
