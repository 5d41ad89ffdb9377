/*
 * Tests the main screen: its three tabs, the home page's grid of entries, the banner pager, and
 * the dialogs that gate entries until the user has verified identity, bound a card and set a pay
 * password. entry() finds a grid item by title in the adapter, taps it and returns the screen it
 * opened, or null when a gate dialog shows instead. confirmDialog() reads that dialog's message
 * and taps its positive button; the test then reads the screen that follows.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.bean.GetPayTypeBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 6: the main screen, its tabs and the home page's entries and banner. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** Taps the home page's grid entry with this title and follows the screen it opens. */
    static Activity entry(Activity main, String title) {
        GridView grid = main.findViewById(R.id.gview);
        // Searches the adapter's items rather than the visible children, so the title match does
        // not depend on which cells are laid out.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((GetPayTypeBean.RowsBean) grid.getAdapter().getItem(i)).getContent())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                Host.settle();
                // Null here means the tap opened no screen, as when a gate dialog was shown
                // instead.
                return Host.next(main);
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /** The gate dialog's text, then its positive button tapped. */
    static String confirmDialog(Activity on) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is read before the positive button is tapped.
        String text = ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString();
        dialog.findViewById(R.id.dialog_positive).performClick();
        return text;
    }

    @Test
    public void tabsEntriesAndBannerOpenTheirScreens() {
        ApiServer.User user = AppFlow.verifiedUser();
        // 12345 is expected to show as 123.45 on the balance screen, i.e. divided by 100.
        user.balance = 12345;
        // An empty home list for this user, set before the main screen loads.
        AppFlow.server().money.homes.put(user.id, new ArrayList<>());
        Activity main = AppFlow.mainScreen(user);
        ViewPager pager = main.findViewById(R.id.main_pager);
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.tab_mine_rb).performClick();
        // Page indexes: first page 0, virtual mall 1, mine 2.
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.tab_virtual_mall_rb).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.tab_first_page_rb).performClick();
        assertEquals(0, pager.getCurrentItem());

        Activity balance = entry(main, "我的余额");
        assertEquals(MyBalanceActivity.class, balance.getClass());
        assertTrue(Host.texts(balance).toString(), Host.texts(balance).contains("123.45"));
        Object[][] entries = {{"生活缴费", FirstTimePayActivity.class}, {"账单查询", MyBillActivityTwo.class},
                {"费率明细", MyRateActivity.class}, {"我的银行卡", MyBankcardActivity.class}, {"立即提现", FirstExtractActivity.class},
                {"卡卡通", FirstKaKaTongActivity.class}, {"申请信用卡", MyApplyCard2Activity.class},
                {"订单查询", MyOrderFormActiviry.class}, {"升级商户", UpgradeUserRoleActivity.class}};
        // Each title must open its own class; every call starts again from the same main screen.
        for (Object[] e : entries) assertEquals(e[1], entry(main, (String) e[0]).getClass());

        // The server's first home banner (Type 1) leads to the upgrade screen.
        ViewPager banners = main.findViewById(R.id.banner_view_pager);
        // The tag row holds one child per banner, two here.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.tag_linear)).getChildCount());
        banners.getChildAt(banners.getCurrentItem()).performClick();
        // Tapping the current banner page opens the upgrade screen.
        assertEquals(UpgradeUserRoleActivity.class, Host.next(main).getClass());

        // With two banners, the pages on both sides of the second one each hold a picture.
        banners.setCurrentItem(1);
        Host.settle();
        // At item 1 the pager holds three pages, so a page exists on each side of it; the third
        // child must already carry its picture.
        assertEquals(3, banners.getChildCount());
        assertNotNull(((ImageView) banners.getChildAt(2)).getDrawable());
    }

    @Test
    public void entriesAskForWhatTheUserStillLacks() {
        ApiServer.User user = AppFlow.newUser();     // status 0, identity not verified
        Activity main = AppFlow.mainScreen(user);
        // The withdraw entry opens no screen for this user; the dialog asks for identity
        // verification, and confirming it opens the identity screen.
        assertEquals(null, entry(main, "立即提现"));
        assertEquals(main.getString(R.string.verify_tips), confirmDialog(main));
        assertEquals(IdentityAuthenticationActivity.class, Host.next(main).getClass());

        user.idStatus = 1;                           // identity verified, no card yet
        // The main screen is rebuilt after each status change so that it reads the new user state.
        main = AppFlow.mainScreen(user);
        // With identity verified, the next gate asks for a bank card and leads to the card screen.
        assertEquals(null, entry(main, "生活缴费"));
        assertEquals(main.getString(R.string.verify_card_tips), confirmDialog(main));
        assertEquals(AddBankcardActivity.class, Host.next(main).getClass());

        user.status = 1;                             // card bound, no pay password
        main = AppFlow.mainScreen(user);
        // With a card bound, the last gate asks for a pay password and leads to its screen.
        assertEquals(null, entry(main, "卡卡通"));
        assertEquals(main.getString(R.string.set_paypwd_message), confirmDialog(main));
        assertEquals(SetPayPwdActivity.class, Host.next(main).getClass());
    }
}
