/*
 * Drives the mine tab of the main screen against the stub server and checks what it shows and
 * where its entries lead. Each test builds a user on the server, opens the tab through mine(),
 * then reads the displayed texts and the screens that taps start. Pausing and then resuming the
 * main screen is how a test makes the page load again, so it picks up a balance changed on the
 * server or a token that was removed.
 */
package com.lorsatix.pay.jiaofeitong.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.activity.HelpAndFeedbackActivity;
import com.lorsatix.pay.jiaofeitong.activity.IdentityAuthenticationActivity;
import com.lorsatix.pay.jiaofeitong.activity.IdentityInfoActivity;
import com.lorsatix.pay.jiaofeitong.activity.LimitActivity;
import com.lorsatix.pay.jiaofeitong.activity.LoginActivity;
import com.lorsatix.pay.jiaofeitong.activity.MessageListActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyBalanceActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyBankcardActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyBillActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyExtractCommissionActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyOrderFormActiviry;
import com.lorsatix.pay.jiaofeitong.activity.MyRateActivity;
import com.lorsatix.pay.jiaofeitong.activity.PerformanceActivityTwo;
import com.lorsatix.pay.jiaofeitong.activity.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 7: the mine page shows the user's info, balance and unread messages; its entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Runs once before the tests, so the shared stub server exists before any user is created on
     * it.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Opens the main screen for the user and switches to the mine tab; Host.settle() runs after
     * the click so the tab's loaded texts are in place when the caller reads them.
     */
    static Activity mine(ApiServer.User user) {
        Activity main = AppFlow.mainScreen(user);
        main.findViewById(R.id.tab_mine_rb).performClick();
        Host.settle();
        return main;
    }

    @Test
    public void showsTheUserAndOpensEachEntry() {
        ApiServer.User user = AppFlow.verifiedUser();
        // Balance is in fen: 8800 is expected on the page as 88.00元.
        user.balance = 8800;
        // Adds an unread note; the expected badge count of 2 counts it together with one note
        // already on the account.
        AppFlow.server().account.addNote(user, "缴费成功", "电费100元已缴纳");
        Activity main = mine(user);
        List<String> texts = Host.texts(main);
        // Masks an 11-digit mobile: the first three digits, four stars, then the digits from index
        // 7, so the middle four are hidden.
        String masked = user.mobile.substring(0, 3) + "****" + user.mobile.substring(7);
        // The texts list is the assertion message, so a failure shows everything the page
        // displayed.
        assertTrue(texts.toString(), texts.contains("*三") && texts.contains(masked) && texts.contains("88.00元"));
        assertEquals("2", ((android.widget.TextView) main.findViewById(R.id.unread_count)).getText().toString());

        Activity messages = AppFlow.tap(main, R.id.message_linear);
        assertEquals(MessageListActivity.class, messages.getClass());
        // The message screen receives the unread count as an intent extra, and it matches the
        // badge.
        assertEquals(2, messages.getIntent().getIntExtra("newSystemMessageCount", 0));
        Activity balance = AppFlow.tap(main, R.id.balance_linear);
        assertEquals(MyBalanceActivity.class, balance.getClass());
        // The balance screen shows the amount without the 元 suffix.
        assertTrue(Host.texts(balance).toString(), Host.texts(balance).contains("88.00"));
        // Each row pairs an entry's view id with the screen class its tap must start; every tap is
        // made from the same main screen.
        Object[][] entries = {{R.id.certificate_status, IdentityInfoActivity.class}, {R.id.setting_linear, SettingActivity.class},
                {R.id.help_linear, HelpAndFeedbackActivity.class}, {R.id.limit_linear, LimitActivity.class},
                {R.id.rate_linear, MyRateActivity.class}, {R.id.bank_card_linear, MyBankcardActivity.class},
                {R.id.bill_linear, MyBillActivity.class}, {R.id.my_order, MyOrderFormActiviry.class},
                {R.id.extract_commission, MyExtractCommissionActivity.class}, {R.id.performance_icon, PerformanceActivityTwo.class}};
        // The Integer cast unboxes the id stored in the Object array.
        for (Object[] e : entries) assertEquals(e[1], AppFlow.tap(main, (Integer) e[0]).getClass());
    }

    @Test
    public void balanceReceivedWhileAwayShowsAndGoesWithTheBalanceEntry() {
        ApiServer.User user = AppFlow.verifiedUser();
        Activity main = mine(user);
        // Changed on the server after the page loaded, so only a reload can show it.
        user.balance = 12345; // received while the app was in the background
        // Pause then resume makes the page load again; 12345 fen must come back as 123.45元.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Host.settle();
        assertTrue(Host.texts(main).contains("123.45元"));
        // The balance entry passes on the refreshed text, suffix included, under the extra key
        // acountMoney.
        assertEquals("123.45元", AppFlow.tap(main, R.id.balance_linear).getIntent().getStringExtra("acountMoney"));
    }

    @Test
    public void unverifiedNoMessagesAndExpiredLogin() {
        ApiServer.User user = AppFlow.newUser();
        // Marks the new user's first note read, so no note is unread.
        AppFlow.server().account.notes.get(user.id).get(0).put("IsRead", 1);
        Activity main = mine(user);
        // With no unread notes the badge is hidden rather than shown as 0.
        assertEquals(View.GONE, main.findViewById(R.id.unread_count).getVisibility());
        // For an unverified user the certificate entry opens authentication instead of the
        // identity info screen.
        assertEquals(IdentityAuthenticationActivity.class, AppFlow.tap(main, R.id.certificate_status).getClass());

        // The token runs out: coming back to the page sends the user to log in again.
        AppFlow.server().tokens.remove("token-" + user.mobile);
        // Resuming after the token is gone must make the next started screen the login screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        Host.settle();
        assertEquals(LoginActivity.class, Host.next(main).getClass());
    }
}
