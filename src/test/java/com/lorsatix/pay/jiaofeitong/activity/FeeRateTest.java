/*
 * Opens the rates screen from the home page's entry and from the mine page's rate tile, and checks
 * both in the same loop. For each of the two withdrawal channels, the label is found among the
 * screen's texts. The three texts that follow it must be its arrival, rate and per-payment fee, in
 * that order.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.Host;

/** Job 35: fee rates, from the home page's 费率明细 entry and the mine page's 我的费率. */
@RunWith(RobolectricTestRunner.class)
public class FeeRateTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void ratesFromHomeAndMinePagesShowTheServersRates() {
        Activity main = AppFlow.mainScreen(AppFlow.verifiedUser());
        Activity fromHome = AgentSteps.homeEntry(main, 103);
        Activity fromMine = AppFlow.tap(AgentSteps.mine(main), R.id.rate_linear);
        for (Activity rates : new Activity[]{fromHome, fromMine}) {
            assertEquals(MyRateActivity.class, rates.getClass());
            List<String> texts = Host.texts(rates);
            // Each channel of UserInfo/GetJFTFeeRate with its arrival, rate and fee per payment.
            int t0 = texts.indexOf("余额提现(T0)");
            // If the label is missing, indexOf gives -1 and subList throws instead of the
            // assertion failing.
            assertEquals(List.of("余额提现(T0)", "当日到账", "0.60%", "2.00元/笔"), texts.subList(t0, t0 + 4));
            int t1 = texts.indexOf("余额提现(T1)");
            assertEquals(List.of("余额提现(T1)", "次日到账", "0.50%", "0.00元/笔"), texts.subList(t1, t1 + 4));
        }
    }
}
