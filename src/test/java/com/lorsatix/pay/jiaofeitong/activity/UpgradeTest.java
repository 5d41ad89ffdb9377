/*
 * Covers upgrading a user's role through a proxy order. The home entry opens the upgrade list, its
 * first package opens the proxy screen, and paying it goes through the confirmation, an SMS code
 * and the pay password. A paid order changes the stub user's agentType and balance, and leads to a
 * success screen whose invite button shows the registration QR. An unpaid upgrade order already on
 * the server sends the user to the order list instead. A user at agentType 4 sees a congratulation
 * text on the upgrade entry.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 38: upgrade the role (升级商户) through a proxy order, pay it, and the upgrade's success screen. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** The upgrade list from the home page, and the first package's proxy screen. */
    private static Activity proxy(Activity main) {
        Activity upgrade = AgentSteps.homeEntry(main, 108);
        assertEquals(UpgradeUserRoleActivity.class, upgrade.getClass());
        return AgentSteps.item(upgrade, (ListView) upgrade.findViewById(R.id.proxy_lv), 0);
    }

    @Test
    public void paidUpgradeOrderMakesTheUserVipAndShowsTheSuccessScreen() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        // Funds the stub account; the payment below must take 9900 of it.
        u.balance = 100000;
        Activity main = AppFlow.mainScreen(u);
        AgentSteps.addCard(u, "6222021234567890123");
        Activity proxy = proxy(main);
        assertTrue(Host.texts(proxy).contains("立即升级为VIP会员"));
        Activity pay = AppFlow.tap(proxy, R.id.upgrade_role_btn);
        assertEquals(AffirmPayActivity.class, pay.getClass());
        Activity verify = AppFlow.tap(pay, R.id.immediately_payment);
        AppFlow.tap(verify, R.id.resend);
        AppFlow.type(verify, R.id.verify_code_et, Host.server().smsCodes.get(u.mobile));
        // The verify step leads to the pay-password screen, and paying with 123456 must end on
        // LifePayWin.
        Activity paid = AgentSteps.payPassword(AppFlow.tap(verify, R.id.verify_next_step), "123456");
        assertEquals(LifePayWin.class, paid.getClass());
        assertEquals(2, u.agentType);
        // 100000 − 9900 = 90100 must remain after the upgrade is paid.
        assertEquals(100000 - 9900, u.balance);

        Activity success = AppFlow.tap(paid, R.id.pay_title);   // 完成
        assertEquals(ProxySuccessActivity.class, success.getClass());
        assertTrue(Host.texts(success).contains("恭喜您成为VIP会员"));
        Activity qr = AppFlow.tap(success, R.id.invite_friend_btn);
        // The invite button opens a QR that must scan back as the same registration URL as the
        // my-QR-code screen.
        assertEquals(AgentSteps.regUrl(u), AgentSteps.scanQr(qr));
    }

    @Test
    public void anUnpaidUpgradeOrderLeadsToTheOrdersAndTheTopRoleHasNoUpgrade() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(u);
        // Creates an upgrade order on the stub server, left unpaid, before the proxy screen opens,
        // so the upgrade button meets it.
        AgentSteps.post(u, "Goods/CreateJMFOrder", "PTCustomType=3");
        Activity proxy = proxy(main);
        proxy.findViewById(R.id.upgrade_role_btn).performClick();
        Host.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您有未支付的升级订单，请前往订单列表支付",
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        dialog.findViewById(R.id.dialog_positive).performClick();
        // Confirming the dialog opens the order list from the proxy screen.
        assertEquals(MyOrderFormActiviry.class, Host.next(proxy).getClass());

        ApiServer.User top = AppFlow.verifiedUser();
        top.agentType = 4;
        Activity upgrade = AgentSteps.homeEntry(AppFlow.mainScreen(top), 108);
        // With agentType 4, the upgrade entry's screen must show this congratulation text.
        assertTrue(Host.texts(upgrade).contains("恭喜您成为运营中心"));
    }
}
