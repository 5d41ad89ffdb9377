/*
 * Calls BaseActivity.isSimplePassword directly, with no server or screen. It must return false for
 * 000000, 123456 and the four-digit 1357, and true for 001234, 000012 and 135790.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The list of pay passwords too simple to set: only the listed ones are refused. */
@RunWith(RobolectricTestRunner.class)
public class SimplePasswordTest {

    @Test
    public void onlyListedSixDigitPasswordsAreSimple() {
        assertFalse(BaseActivity.isSimplePassword("000000"));
        assertFalse(BaseActivity.isSimplePassword("123456"));
        assertTrue(BaseActivity.isSimplePassword("001234"));
        assertTrue(BaseActivity.isSimplePassword("000012"));
        assertTrue(BaseActivity.isSimplePassword("135790"));
        assertFalse(BaseActivity.isSimplePassword("1357"));
    }
}
