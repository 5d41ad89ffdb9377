package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stubs.server.Host;

/** Job 41: apply for a credit card: the banks of UserInfo/GetApplyCCardUrl, the chosen bank's page. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCardTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void choosingABankOpensItsApplyPage() {
        Activity banks = AgentSteps.homeEntry(AppFlow.mainScreen(AppFlow.verifiedUser()), 106);
        assertEquals(MyApplyCard2Activity.class, banks.getClass());
        List<Map<String, Object>> served = Host.server().account.applyBanks;
        List<String> texts = Host.texts(banks);
        for (Map<String, Object> bank : served) assertTrue(texts.toString(), texts.contains(bank.get("BankName")));

        ListView list = banks.findViewById(R.id.lv_bank);
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent page = shadowOf(banks).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(served.get(2).get("Url"), page.getDataString());
    }
}
