/*
 * Drives the home-management screens against the stub server and checks each change twice: once on
 * screen, and once in the server's stored home records read back through homes(u) or
 * LifeFlow.account. Each test makes its own verified user and a first home with LifeFlow.addHome.
 * The only state the tests share is the server and the static preferences in
 * BaseActivity.prefsHelper. The third test writes one of those preferences by hand, to stand for a
 * move of some other home, and checks that editing the payment account still uses the home's own
 * company.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.back;
import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.homes;
import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 22: renaming, moving and deleting a home; changing and deleting its payment account. */
@RunWith(RobolectricTestRunner.class)
public class ManageHomesTest {

    /**
     * Calls Host.server() once before any test, so every flow below has the stub server to reach.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void renamesMovesAndDeletesHome() {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(u);
        // addHome returns the screen holding the new home; tapping the family-manage entry opens
        // the management screen that the rename and site screens later return to.
        Activity manage = AppFlow.tap(LifeFlow.addHome(main, "S", "上海", "3100123456"), R.id.go_family_manage);

        Activity rename = AppFlow.tap(manage, R.id.ll_home_name);
        // A name made of one space counts as empty, so saving it is refused with the toast asking
        // for a home name.
        AppFlow.type(rename, R.id.family_manage_homename_et, " ");
        LifeFlow.click(rename, R.id.save_home_name);
        assertEquals("请输入家庭名称", ShadowToast.getTextOfLatestToast());
        AppFlow.type(rename, R.id.family_manage_homename_et, "新家");
        LifeFlow.click(rename, R.id.save_home_name);
        // back finishes the rename screen and resumes manage; index 0 of homes(u) is this home,
        // since the user has only the one.
        back(rename, manage);
        assertEquals("新家", text(manage, R.id.family_manage_homename_tv));
        assertEquals("新家", homes(u).get(0).get("MyHomeName"));

        Activity site = AppFlow.tap(manage, R.id.family_manage_site);
        // The city picker is opened from the site screen, and 深圳 is chosen under the letter S,
        // which brings the flow back to the site screen.
        LifeFlow.chooseCity(AppFlow.tap(site, R.id.family_modification_city), site, "S", "深圳");
        Activity company = Host.next(site); // two companies in 深圳: one is chosen for the home
        LifeFlow.tapRow(company.findViewById(R.id.select_companylv), "深圳供电局有限公司");
        back(company, site);
        // The chosen company is kept in the shared preference under the _ALT key, the same key the
        // third test sets by hand.
        assertEquals("深圳供电局有限公司",
                BaseActivity.prefsHelper.getString(PreferenceStore.KEY_ADD_HOME_COMPANY_NAME_ALT, ""));
        AppFlow.type(site, R.id.family_modification_et, "南山区8号");
        LifeFlow.click(site, R.id.family_save);
        back(site, manage);
        assertEquals("南山区8号", text(manage, R.id.family_manage_siet_tv));
        assertEquals("深圳", homes(u).get(0).get("CityName"));
        assertEquals("南山区8号", homes(u).get(0).get("Address"));

        // Deleting after confirming the dialog removes the user's only home, so the app falls back
        // to the first page instead of the management screen.
        manage.findViewById(R.id.delete_family).performClick();
        LifeFlow.confirmDialog();
        assertEquals(FirstPageActivity.class, Host.next(manage).getClass()); // it was the only home
        assertTrue(homes(u).isEmpty());
    }

    @Test
    public void changesAndDeletesPaymentAccount() {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity life = LifeFlow.addHome(AppFlow.mainScreen(u), "S", "上海", "3100123456");
        // Edit mode is what shows the row with modify and delete for the payment account.
        LifeFlow.click(life, R.id.edit);
        assertEquals(View.VISIBLE, life.findViewById(R.id.modify_delete_linear).getVisibility());
        Activity modify = AppFlow.tap(life, R.id.modify);
        // The modify screen starts filled with the default home name, the city, that city's
        // company and the current account number.
        assertTrue(Host.texts(modify).containsAll(asList("我家", "上海", "国网上海市电力有限公司", "3100123456")));
        // A two-digit account number fails the format check, and saving shows the error toast.
        AppFlow.type(modify, R.id.modification_user_number, "31");
        LifeFlow.click(modify, R.id.modification_save);
        assertEquals("户号格式不正确修改户号败", ShadowToast.getTextOfLatestToast());
        AppFlow.type(modify, R.id.modification_user_number, "3100999888");
        LifeFlow.click(modify, R.id.modification_save);
        back(modify, life);
        assertEquals("3100999888", text(life, R.id.electric_num));
        assertEquals("3100999888", LifeFlow.account(u, "我家").get("AccountNum"));

        LifeFlow.click(life, R.id.edit);
        life.findViewById(R.id.delete).performClick();
        LifeFlow.confirmDialog();
        // Only the account goes: homes(u).get(0) still exists, and just its HomeAccountList is
        // emptied.
        assertEquals("可添加户号", text(life, R.id.electric_num));
        assertTrue(((List<?>) homes(u).get(0).get("HomeAccountList")).isEmpty());
    }

    @Test
    public void paymentAccountKeepsItsOwnCompanyAfterAnotherHomeMoved() {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity life = LifeFlow.addHome(AppFlow.mainScreen(u), "S", "深圳", "0755123456");
        // Moving another home to 上海 left that city's company behind.
        BaseActivity.prefsHelper.putString(PreferenceStore.KEY_ADD_HOME_COMPANY_NAME_ALT, "国网上海市电力有限公司");
        LifeFlow.click(life, R.id.edit);
        Activity modify = AppFlow.tap(life, R.id.modify);
        assertEquals("深圳供电局有限公司", text(modify, R.id.modification_firm_name));
        AppFlow.type(modify, R.id.modification_user_number, "0755999888");
        LifeFlow.click(modify, R.id.modification_save);
        back(modify, life);
        // Both the new number and the unchanged company are read back from the server, so the save
        // did not take the company from the stale preference.
        assertEquals("0755999888", LifeFlow.account(u, "我家").get("AccountNum"));
        assertEquals("深圳供电局有限公司", LifeFlow.account(u, "我家").get("AccountCompany"));
    }
}
