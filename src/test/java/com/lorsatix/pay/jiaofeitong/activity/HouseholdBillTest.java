/*
 * Pays household electricity bills end to end through the life-pay screens against the stub
 * server. A postpaid account goes from the query screen to confirmation, then the SMS code, then
 * the pay password. The server's owed amount and its account log must then reflect the payment in
 * cents. A prepaid meter account accepts only whole hundreds within a limit. Without a bound card,
 * its confirmation screen cannot pay.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.payPassword;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 23: paying a household electricity bill from the life-pay screen. */
@RunWith(RobolectricTestRunner.class)
public class HouseholdBillTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void paysBillWithCardSmsAndPayPassword() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(u);
        // The card is bound before the home is added, so the confirmation screen has a card to
        // show.
        LifeFlow.bindCard(u, "6222021234567890123");
        Activity life = LifeFlow.addHome(main, "S", "上海", "3100123456");
        // The owed amount is read from the server in cents before paying, so it can be compared
        // afterwards.
        int owed = AppFlow.server().money.owed("3100123456");

        Activity query = AppFlow.tap(life, R.id.electricity_user);
        assertEquals(LifePayActivity.class, query.getClass());
        // Cents are shown as yuan with two decimals: for example, 12345 gives 欠费金额：123.45元.
        assertTrue(Host.texts(query).contains(String.format("欠费金额：%.2f元", owed / 100.0))); // the server's amount
        // 35.5 yuan is 3550 cents, the amount checked against the server at the end.
        AppFlow.type(query, R.id.life_pay_et, "35.5");
        Activity confirm = AppFlow.tap(query, R.id.immediately_pay);
        assertTrue(Host.texts(confirm).containsAll(asList("电费", "¥35.50", "中国工商银行(0123)储蓄卡")));

        Activity verify = AppFlow.tap(confirm, R.id.immediately_payment);
        AppFlow.type(verify, R.id.verify_code_et, "123456"); // no code asked for yet
        // A code typed before any code was requested is refused, and no screen opens.
        assertNull(AppFlow.tap(verify, R.id.verify_next_step));
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());
        Activity pwd = LifeFlow.smsCode(verify, u);
        // A wrong password only shows a toast, so the same password screen is then used for the
        // right one.
        payPassword(pwd, "654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        payPassword(pwd, "123456");
        // Host.next picks up the screen that the correct password opened.
        Activity done = Host.next(pwd);
        assertEquals(LifePayWin.class, done.getClass());
        assertTrue(Host.texts(done).containsAll(asList("35.50", "-35.50")));

        // The server's debt must fall by exactly 3550 cents, and the newest log entry must record
        // the same 3550.
        assertEquals(owed - 3550, AppFlow.server().money.owed("3100123456"));
        List<Map<String, Object>> log = AppFlow.server().accountLog;
        assertEquals(3550, log.get(log.size() - 1).get("PayMoney"));
        // pay_title on the success screen leads back to the life-pay home.
        assertEquals(FirstpageLifeActivity.class, AppFlow.tap(done, R.id.pay_title).getClass());
    }

    @Test
    public void prepaidMeterTakesHundredsUpToTheLimit() {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity life = LifeFlow.addHome(AppFlow.mainScreen(u), "S", "深圳", "4403001234"); // 深圳供电局: prepaid
        Activity meter = AppFlow.tap(life, R.id.electricity_user);
        assertEquals(LifePaydianActivity.class, meter.getClass());
        // With the amount field empty, the pay button starts disabled.
        assertFalse(meter.findViewById(R.id.immediately_dian_pay).isEnabled());
        AppFlow.type(meter, R.id.life_pay_et, "150");
        assertNull(AppFlow.tap(meter, R.id.immediately_dian_pay));
        // 150 is not a multiple of 100, so it is refused before the limit check.
        assertEquals("请输入100的倍数", ShadowToast.getTextOfLatestToast());
        // 20100 is a multiple of 100, so it passes the first check and is refused at the limit.
        AppFlow.type(meter, R.id.life_pay_et, "20100");
        assertNull(AppFlow.tap(meter, R.id.immediately_dian_pay));
        assertEquals("您输入的金额已经超限,请重新输入", ShadowToast.getTextOfLatestToast());
        // 99999999999 is beyond the int range, and it must still get the same over-limit toast.
        AppFlow.type(meter, R.id.life_pay_et, "99999999999");
        assertNull(AppFlow.tap(meter, R.id.immediately_dian_pay));
        assertEquals("您输入的金额已经超限,请重新输入", ShadowToast.getTextOfLatestToast());

        // The btn_3 preset gives the 300.00 that the query screen shows, which is a multiple of
        // 100 within the limit.
        LifeFlow.click(meter, R.id.btn_3);
        Activity query = AppFlow.tap(meter, R.id.immediately_dian_pay);
        assertTrue(Host.texts(query).contains("缴费金额：300.00元"));
        Activity confirm = AppFlow.tap(query, R.id.immediately_pay);
        assertTrue(Host.texts(confirm).contains("¥300.00"));
        // No card bound: nothing to pay with, the screen offers to add one.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.noBankCardTVs).getVisibility());
        assertFalse(confirm.findViewById(R.id.immediately_payment).isEnabled());
    }
}
