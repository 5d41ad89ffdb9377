/*
 * Robolectric tests for applying for a credit card. The first test opens the home entry with
 * FuntionID 106 as a verified user, checks that every bank the stub server serves is listed, and
 * taps a row to get a VIEW intent for that bank's Url. The second test opens MyApplyCardActivity
 * directly, chooses a bank from its popup menu, and then picks one through SelecterBankActivity;
 * each submit must start a VIEW intent for the chosen bank's Url.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stubs.server.Host;

/** Job 41: apply for a credit card: the banks of UserInfo/GetApplyCCardUrl, the chosen bank's page. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCardTest {

    /**
     * Reaches the shared stub server once before any test in the class runs.
     */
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
        // The screen's texts serve as the failure message, so a missing bank name shows what was
        // listed instead.
        for (Map<String, Object> bank : served) assertTrue(texts.toString(), texts.contains(bank.get("BankName")));

        ListView list = banks.findViewById(R.id.lv_bank);
        // Row 2 is the third bank, so the server must serve at least three; it is compared with
        // served.get(2).
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent page = shadowOf(banks).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(served.get(2).get("Url"), page.getDataString());
    }

    @Test
    public void applyFormOpensTheBankPagePickedInItsMenuOrFromMoreBanks() {
        // Used only for what it sets up: the saved token, mobile and password and a new app
        // process, so the form screen starts logged in; the returned screen is not used.
        AppFlow.mainScreen(AppFlow.verifiedUser());
        Activity form = Host.start(new Intent().setComponent(new ComponentName(
                "com.lorsatix.pay.jiaofeitong", MyApplyCardActivity.class.getName())));
        List<Map<String, Object>> served = Host.server().account.applyBanks;
        ((EditText) form.findViewById(R.id.apply_verification_code)).setText("123456");
        form.findViewById(R.id.bank_lv).performClick();
        Host.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // lv_1 is the menu's first entry, which the test matches to served.get(0).
        menu.getContentView().findViewById(R.id.lv_1).performClick();
        form.findViewById(R.id.submit_btn).performClick();
        Host.settle();
        Intent page = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(served.get(0).get("Url"), page.getDataString());

        form.findViewById(R.id.bank_lv).performClick();
        Host.settle();
        // lv_5 opens the bank picker instead of choosing a bank from the menu directly.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_5).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(SelecterBankActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's answer is delivered by hand; its url is taken from served.get(4), so the
        // next submit must open that page.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("bankName", "招商银行").putExtra("url", (String) served.get(4).get("Url")));
        form.findViewById(R.id.submit_btn).performClick();
        Host.settle();
        page = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // A null component means the page is opened by an implicit VIEW intent, not by a screen of
        // the app.
        assertEquals(null, page.getComponent());
        assertEquals(served.get(4).get("Url"), page.getDataString());
    }
}
