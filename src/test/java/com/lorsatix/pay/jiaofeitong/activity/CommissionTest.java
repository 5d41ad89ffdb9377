/*
 * Exercises the commission screens of the mine and performance pages against the stub server. The
 * tests extract commission to a bound card through a description screen and the pay password. They
 * also list the commission log and filter it through a search screen whose result is handed back
 * by hand. The server keeps amounts in cents and the screens show yuan, so the seeded 30000
 * appears as 300.00. The failure test checks that the user's commission is still 30000 after all
 * the refused attempts.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 36: commission: extract it to a card, list it, filter the list. */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

    @BeforeClass
    public static void server() {
        // Makes sure the stub server exists before any test adds users, commission or cards to it.
        Host.server();
    }

    /** A verified user with 300 yuan of commission and a debit card, on the mine page's 提取佣金 screen. */
    private static Activity extractScreen(ApiServer.User u) throws Exception {
        // Commission is seeded before the main screen is built. The 30000 cents is the 300.00
        // balance that the amount checks compare against.
        Host.server().account.addCommission(u, 30000, 1, "会员返佣");
        Activity main = AppFlow.mainScreen(u);
        // The card is added after the main screen exists and before the extract screen opens, and
        // the extract screen then lists it as the card to pay into.
        AgentSteps.addCard(u, "6222021234567890123");
        return AppFlow.tap(AgentSteps.mine(main), R.id.extract_commission);
    }

    /** Types an amount and taps 下一步 (only when it is enabled, as a person can). */
    private static Activity next(Activity extract, String yuan) {
        AppFlow.type(extract, R.id.present_value, yuan);
        // Asserting that the button is enabled first stops the test from clicking a disabled
        // button, which a user could not do.
        assertTrue(extract.findViewById(R.id.next_step).isEnabled());
        return AppFlow.tap(extract, R.id.next_step);
    }

    @Test
    public void extractingCommissionToACardLowersTheCommission() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity extract = extractScreen(u);
        assertEquals(MyExtractCommissionActivity.class, extract.getClass());
        assertTrue(Host.texts(extract).contains("中国工商银行 储蓄卡"));
        Activity description = next(extract, "150");
        assertEquals(PresentDescriptionActivity.class, description.getClass());
        Activity pwd = AppFlow.tap(description, R.id.present);
        Activity done = AgentSteps.payPassword(pwd, "123456");
        assertEquals(PresentSuccessDialogActivity.class, done.getClass());
        // 150 yuan taken from 300 leaves 30000 - 150 * 100 = 15000 cents.
        assertEquals(15000, u.commission);
        // The success screen ends the card label with 0123, the last four digits of the number
        // added in extractScreen.
        assertTrue(Host.texts(done).contains("中国工商银行 储蓄卡 (0123)"));
    }

    @Test
    public void commissionListAndItsFilter() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        Host.server().account.addCommission(u, 30000, 1, "会员返佣");
        // The withdrawal is made by hand: the balance is lowered by 12000 and a type 6 log entry
        // is written straight to the server, without the extract screens.
        u.commission -= 12000;
        Host.server().log(u, 6, 12000, "佣金提取");
        AgentSteps.holdTasks();
        Activity performance = AgentSteps.performance(AppFlow.mainScreen(u));
        Activity list = AppFlow.tap(performance, R.id.total_commission);
        assertEquals(CommissionActivity.class, list.getClass());
        List<String> texts = Host.texts(list);
        // +300.00 is the seeded 30000 cents shown as income. On failure, the message is the full
        // text list.
        assertTrue(texts.toString(), texts.contains("+300.00") && texts.contains("佣金提取"));

        Activity search = AppFlow.tap(list, R.id.action_button);
        assertEquals(CommissionSearchActivity.class, search.getClass());
        // The launching intent is kept because receiveResult needs it to match the request that
        // the list started.
        Intent asked = search.getIntent();
        // Selecting the withdrawal type and confirming must finish the search screen, leaving its
        // choice as the result.
        search.findViewById(R.id.present_type_btn).performClick();
        search.findViewById(R.id.sure_btn).performClick();
        assertTrue(search.isFinishing());
        // The search screen's result code and intent are delivered to the list by hand, and settle
        // then lets the list reload.
        shadowOf(list).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Host.settle();
        texts = Host.texts(list);
        assertTrue(texts.toString(), texts.contains("提取记录") && texts.contains("佣金提取"));
        // After the filter only withdrawal rows remain, so the 会员返佣 income row must be gone.
        assertFalse(texts.toString(), texts.contains("会员返佣"));
    }

    @Test
    public void amountOverTheCommissionBelowTheMinimumOrAWrongPasswordTakeNothing() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity extract = extractScreen(u);
        // 300.01 is one cent over the 300.00 balance, so 下一步 stays disabled and the shortage
        // warning shows.
        AppFlow.type(extract, R.id.present_value, "300.01");
        assertFalse(extract.findViewById(R.id.next_step).isEnabled());
        assertTrue(Host.texts(extract).contains("佣金余额不足"));

        // 50 passes the on-screen balance check, but it is under the 100.00 minimum, which is
        // reported only after the password is entered.
        Activity pwd = AppFlow.tap(next(extract, "50"), R.id.present);
        assertNull(AgentSteps.payPassword(pwd, "123456"));
        assertEquals("佣金满100.00元可提取", ShadowToast.getTextOfLatestToast());

        // 150 is a valid amount here, so the wrong password is the only reason for this refusal.
        pwd = AppFlow.tap(next(extract, "150"), R.id.present);
        assertNull(AgentSteps.payPassword(pwd, "654321"));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // None of the refused attempts changed the seeded 30000.
        assertEquals(30000, u.commission);

        // After the first card's default flag is cleared, the extract screen must still show that
        // card's tail number.
        AppFlow.server().money.cards.get(u.id).get(0).put("DefaultRefound", false); // no default card
        extract = AppFlow.tap(AgentSteps.mine(AppFlow.mainScreen(u)), R.id.extract_commission);
        assertEquals("尾号0123", LifeFlow.text(extract, R.id.card_lastnum));
    }
}
