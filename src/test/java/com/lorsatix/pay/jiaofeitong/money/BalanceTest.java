/*
 * Drives the balance screen against the stub server. Each test makes a user through MoneyFlow,
 * opens the "我的余额" entry on the main screen and checks the value shown, which is the stored
 * balance in fen written as yuan with two decimals. The tests change the server's state after a
 * screen has loaded, then pull to refresh or pause and resume. This way the check sees a fresh
 * fetch rather than the first load. An expired login is made by removing the user's token from the
 * server.
 */
package com.lorsatix.pay.jiaofeitong.money;

import static com.lorsatix.pay.jiaofeitong.money.MoneyFlow.entry;
import static com.lorsatix.pay.jiaofeitong.money.MoneyFlow.pullDown;
import static com.lorsatix.pay.jiaofeitong.money.MoneyFlow.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.activity.LoginActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyBalanceActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 16: the balance screen shows the server's balance and reloads it when pulled down. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void balanceShowsTheServersBalanceAndRefreshes() {
        // 12345 fen must read "123.45".
        ApiServer.User user = MoneyFlow.user(12345);
        Activity balance = entry(AppFlow.mainScreen(user), "我的余额");
        assertEquals(MyBalanceActivity.class, balance.getClass());
        assertEquals("123.45", text(balance, R.id.balance_value));

        // The change comes after the first load, so "5.00" (500 fen) can only appear if the pull
        // really fetches again.
        user.balance = 500; // moved elsewhere meanwhile
        pullDown(balance.findViewById(R.id.smart_refresh));
        assertEquals("5.00", text(balance, R.id.balance_value));
    }

    @Test
    public void balanceReceivedWhileAwayGoesWithTheBalanceEntry() {
        ApiServer.User user = MoneyFlow.user(0);
        Activity main = AppFlow.mainScreen(user);
        user.balance = 12345; // received while the app was in the background
        // Pause and resume let the main screen reload the balance it hands on; the check is on the
        // "acountMoney" extra, not on a fresh fetch by the balance screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Host.settle();
        Activity balance = entry(main, "我的余额");
        assertEquals("123.45", balance.getIntent().getStringExtra("acountMoney"));
    }

    @Test
    public void refreshWithAnExpiredLoginGoesToLogin() {
        ApiServer.User user = MoneyFlow.user(100);
        Activity balance = entry(AppFlow.mainScreen(user), "我的余额");
        // Without this token the server treats the next request as an expired login.
        AppFlow.server().tokens.remove("token-" + user.mobile);
        pullDown(balance.findViewById(R.id.smart_refresh));
        assertEquals("登录过期,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(balance).getNextStartedActivity().getComponent().getClassName());
        // The refused reload leaves the old 100 fen showing.
        assertEquals("1.00", text(balance, R.id.balance_value));
    }
}
