/*
 * Walks the coupon screens under Robolectric against the stub server. These are the performance
 * page's coupon list, its exchange screen, and the coupon picker on the mobile top-up screen. The
 * server issues a code and the test types it into the exchange screen. The exchanged coupon must
 * then appear both in the list and in the top-up's picker. The second test checks the commit
 * button's state for empty input, and checks that a code that was never issued or has been removed
 * gives a toast and no coupon.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

/** Job 40: coupons: 我的优惠券 (from 我的业绩), exchange a code, and the coupon at a mobile top-up. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** 我的优惠券, from the mine page's 我的业绩; and the exchange screen it offers. */
    private static Activity exchangeScreen(Activity main) {
        AgentSteps.holdTasks();
        Activity performance = AgentSteps.performance(main);
        Activity coupons = AppFlow.tap(performance, R.id.voucher_linear);
        assertEquals(VoucherListActivity.class, coupons.getClass());
        // Every test starts from a new user, so the list must be empty before any exchange. On
        // failure, the message is the list's texts.
        assertTrue(Host.texts(coupons).toString(), Host.texts(coupons).contains("暂无优惠券"));
        return AppFlow.tap(coupons, R.id.exchange_tv);
    }

    @Test
    public void anExchangedCouponIsListedAndOfferedAtATopUp() {
        ApiServer.User u = AppFlow.verifiedUser();
        // The 1000 passed here is in cents, which the list shows as 10.00.
        String code = Host.server().money.issueCoupon(1000);
        Activity main = AppFlow.mainScreen(u);
        Activity exchange = exchangeScreen(main);
        AppFlow.type(exchange, R.id.exchange_code_et, code);
        // A successful commit must lead back to the coupon list rather than stay on the exchange
        // screen.
        Activity coupons = AppFlow.tap(exchange, R.id.commit_btn);
        assertEquals(VoucherListActivity.class, coupons.getClass());
        List<String> texts = Host.texts(coupons);
        assertTrue(texts.toString(), texts.contains("话费券") && texts.stream().anyMatch(t -> t.contains("10.00")));

        // The life screen reached from home entry 3 has the first_phone tile that opens the
        // top-up.
        Activity life = AgentSteps.homeEntry(main, 3);
        Activity topUp = AppFlow.tap(life, R.id.first_phone);
        assertEquals(MobileRechargeActivity.class, topUp.getClass());
        Activity picker = AppFlow.tap(topUp, R.id.voucher_linear);
        assertEquals(VoucherActivity.class, picker.getClass());
        // The same 10.00 coupon must be offered in the top-up's picker, so an exchanged coupon can
        // be used at payment.
        assertTrue(Host.texts(picker).stream().anyMatch(t -> t.contains("10.00")));
    }

    @Test
    public void anEmptyWrongOrUsedCodeExchangesNothing() {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity exchange = exchangeScreen(AppFlow.mainScreen(u));
        assertFalse(exchange.findViewById(R.id.commit_btn).isEnabled());
        AppFlow.type(exchange, R.id.exchange_code_et, "1");
        // Typing a character and then clearing it checks that the button turns off again, not only
        // that it starts off.
        AppFlow.type(exchange, R.id.exchange_code_et, "");
        assertFalse(exchange.findViewById(R.id.commit_btn).isEnabled());

        String used = Host.server().money.issueCoupon(500);
        Host.server().money.couponCodes.remove(used);   // exchanged by someone else before
        // A code the server never issued and a code removed from couponCodes must give the same
        // toast and open no screen.
        for (String wrong : new String[]{"000000000000", used}) {
            AppFlow.type(exchange, R.id.exchange_code_et, wrong);
            assertNull(AppFlow.tap(exchange, R.id.commit_btn));
            assertEquals("兑换码无效或已被使用", ShadowToast.getTextOfLatestToast());
        }
        // getOrDefault covers a user with no coupon entry at all; either way the user must hold no
        // coupon.
        assertTrue(Host.server().money.coupons.getOrDefault(u.id, List.of()).isEmpty());
    }
}
