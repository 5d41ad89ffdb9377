/*
 * Checks the performance screen opened from the mine page, calling AgentSteps.holdTasks before
 * each test. The first test gives the user three invited members and a commission, and checks the
 * counts and amounts shown. It then applies a member filter and hands its result intent back to
 * the member list by hand. The second test checks the minimum for taking commission, and that a
 * user who is not verified is stopped by a dialog.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 37: performance (我的业绩) from the mine page, its members and their filter. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void holdTasks() {
        AgentSteps.holdTasks();
    }

    @Test
    public void performanceShowsMembersAndCommissionAndTheMembersFilter() {
        ApiServer.User u = AppFlow.verifiedUser();
        // Three new users carry this user's mobile as their invite code, so the screen counts 3
        // members.
        for (int i = 0; i < 3; i++) AppFlow.newUser().inviteCode = u.mobile;
        // 30000 is in hundredths, shown as 300.00.
        Host.server().account.addCommission(u, 30000, 1, "会员返佣");
        Activity performance = AppFlow.tap(AgentSteps.mine(AppFlow.mainScreen(u)), R.id.performance_icon);
        assertEquals(PerformanceActivityTwo.class, performance.getClass());
        // runTasks is expected to return false, as the string beside it says.
        assertFalse("the refresh starts itself again", AgentSteps.runTasks());
        List<String> texts = Host.texts(performance);
        assertTrue(texts.toString(), texts.containsAll(List.of("3人", "再邀请7位会员即可升级为二星", "300.00", "暂无优惠券")));

        Activity members = AppFlow.tap(performance, R.id.vip_count);
        assertEquals(NewVipActivity.class, members.getClass());
        // Each member row starts with 账号：, so counting those rows gives the member count.
        assertEquals(3, Host.texts(members).stream().filter(t -> t.startsWith("账号：")).count());

        // 更多 -> filter: the range that ends on 2017-01-02 has no members.
        Activity filter = AppFlow.tap(members, R.id.action_button);
        assertEquals(NewvipFilterActivity.class, filter.getClass());
        // The intent that started the filter is kept, because receiveResult needs it to route the
        // result back to members.
        Intent asked = filter.getIntent();
        filter.findViewById(R.id.end_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so month 0 is the first month; the end of the range is sent as the
        // last second of that day.
        picker.updateDate(2017, 0, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        filter.findViewById(R.id.sure_btn).performClick();
        assertEquals("2017-01-02 23:59:59", shadowOf(filter).getResultIntent().getStringExtra("endTime"));
        // The filter's result code and intent are handed to members directly, and settling lets
        // the list reload with the range.
        shadowOf(members).receiveResult(asked, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        Host.settle();
        texts = Host.texts(members);
        assertTrue(texts.toString(), texts.contains("没有找到符合条件的记录"));
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("账号：")));
    }

    @Test
    public void commissionBelowTheMinimumAndAnUnverifiedUserAreStopped() {
        ApiServer.User u = AppFlow.verifiedUser();
        // 5000 is 50.00, below the 100.00 minimum that the toast names, so tapping to take
        // commission opens nothing.
        Host.server().account.addCommission(u, 5000, 1, "会员返佣");
        Activity performance = AgentSteps.performance(AppFlow.mainScreen(u));
        assertNull(AppFlow.tap(performance, R.id.take_commission_btn));
        assertEquals("佣金满100.00元可提取，每月可提取3次", ShadowToast.getTextOfLatestToast());

        // A new user, not verified, is sent to the performance screen, and a dialog must show.
        AgentSteps.performance(AppFlow.mainScreen(AppFlow.newUser()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(100, BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_FORM, 0));
    }
}
