/*
 * Covers adding homes and their payment accounts through the life-pay screens, checked against the
 * homes and accounts the stub server stores. addHome creates the first home with a city and an
 * account number. Further homes are added in one of two ways. The add-payment form picks city,
 * company and home name together. The add-home form saves the home first, and the account is then
 * added on the home's tab. A city with more than one company opens a company picker. A missing
 * city or a malformed number must be refused without leaving a home on the server.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.account;
import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.back;
import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.chooseCity;
import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.homes;
import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.tapRow;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 21: adding a home and its payment account (a company of the home's city). */
@RunWith(RobolectricTestRunner.class)
public class HomeAccountTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void addsFirstHomeAndAccountFromLifePay() {
        ApiServer.User u = AppFlow.verifiedUser();
        // The letter S picks the group and 上海 the city, and the number becomes the first account
        // of the preset home 我家.
        Activity life = LifeFlow.addHome(AppFlow.mainScreen(u), "S", "上海", "3100123456");
        assertEquals(FirstpageLifeActivity.class, life.getClass());
        assertTrue(Host.texts(life).containsAll(asList("我家", "上海", "3100123456")));
        assertEquals("国网上海市电力有限公司", account(u, "我家").get("AccountCompany"));

        Activity manage = AppFlow.tap(life, R.id.go_family_manage);
        // The homes are cleared on the server while the manage screen is open, so going back must
        // reload the life screen.
        homes(u).clear(); // meanwhile the home is deleted on another phone
        life = AppFlow.tap(manage, R.id.back_button);
        assertEquals(FirstpageLifeActivity.class, life.getClass());
        // Zero children in acount_group shows that the deleted home's account is no longer
        // displayed.
        assertEquals(0, ((ViewGroup) life.findViewById(R.id.acount_group)).getChildCount());
    }

    @Test
    public void addsAnotherHomeChoosingCityAndCompany() {
        ApiServer.User u = AppFlow.verifiedUser();
        // The add_payment tile opens the form that adds a home and its account together.
        Activity add = AppFlow.tap(LifeFlow.addHome(AppFlow.mainScreen(u), "S", "上海", "3100123456"), R.id.add_payment);
        assertEquals(AddPaymentAcountActivity.class, add.getClass());
        chooseCity(AppFlow.tap(add, R.id.City_name_linear), add, "S", "深圳");
        Activity company = Host.next(add); // 深圳 has two power companies: the picker opens
        tapRow(company.findViewById(R.id.select_companylv), "广东电网有限责任公司");
        back(company, add);
        Activity homes = AppFlow.tap(add, R.id.home_name_linear);
        // The home-name list is read before a row is picked, to check the offered names.
        assertFalse(Host.texts(homes).contains("我家")); // names in use are not offered again
        tapRow(homes.findViewById(R.id.home_list), "父母");
        back(homes, add);
        AppFlow.type(add, R.id.first_number_tv, "4403001234");
        assertTrue(Host.texts(AppFlow.tap(add, R.id.next_btn)).contains("父母"));
        assertEquals("广东电网有限责任公司", account(u, "父母").get("AccountCompany"));
        // Both company and city are checked, because the new account must store the city chosen in
        // this form and not the first home's 上海.
        assertEquals("深圳", account(u, "父母").get("AccountCity"));
    }

    @Test
    public void addsHomeThenItsAccount() {
        ApiServer.User u = AppFlow.verifiedUser();
        // This tile opens AddHomeActivity, so here the home is saved first and its account is
        // added later on the home's tab.
        Activity add = AppFlow.tap(LifeFlow.addHome(AppFlow.mainScreen(u), "S", "上海", "3100123456"), R.id.add_acount);
        assertEquals(AddHomeActivity.class, add.getClass());
        Activity homes = AppFlow.tap(add, R.id.go_home_select);
        AppFlow.type(homes, R.id.custom_home_name, "父母"); // a preset name can't be a new one
        homes.findViewById(R.id.save_btn).performClick();
        assertEquals("不能添加一样的名字,请重新输入", ShadowToast.getTextOfLatestToast());
        AppFlow.type(homes, R.id.custom_home_name, "老宅");
        // A name that is not a preset is accepted.
        homes.findViewById(R.id.save_btn).performClick();
        back(homes, add);
        chooseCity(AppFlow.tap(add, R.id.add_home_city), add, "B", "北京");
        AppFlow.type(add, R.id.address_edit, "东城区1号");
        Activity life = AppFlow.tap(add, R.id.save_home_info);
        // Index 1 is the new home, which comes after the 我家 made by addHome.
        assertEquals("东城区1号", homes(u).get(1).get("Address"));

        LifeFlow.homeTab(life, "老宅");
        // 可添加户号 shows that the new home has no account yet.
        assertTrue(Host.texts(life).containsAll(asList("北京", "可添加户号")));
        Activity first = AppFlow.tap(life, R.id.electricity_user);
        assertEquals(FirstAddUserIDActivity.class, first.getClass());
        // The account screen arrives filled in with the home, its city and a power company for
        // that city.
        assertTrue(Host.texts(first).containsAll(asList("老宅", "北京", "国网北京市电力有限公司")));
        AppFlow.type(first, R.id.number_tv, "1100987654");
        AppFlow.tap(first, R.id.add_user_complete);
        // The account is stored with the company shown on the screen.
        assertEquals("国网北京市电力有限公司", account(u, "老宅").get("AccountCompany"));
    }

    @Test
    public void refusesHomeWithoutCityOrAccountNumber() {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity pay = LifeFlow.lifePay(AppFlow.mainScreen(u), false); // no city located or chosen
        Activity add = AppFlow.tap(pay, R.id.first_electricity);
        Activity homes = AppFlow.tap(add, R.id.home_name_linear);
        tapRow(homes.findViewById(R.id.home_list), "我家");
        back(homes, add);
        AppFlow.type(add, R.id.first_number_tv, "3100123456");
        // The city check refuses before anything is kept, so no home is left on the server.
        assertNull(AppFlow.tap(add, R.id.next_btn));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        assertTrue(homes(u).isEmpty());

        chooseCity(AppFlow.tap(add, R.id.City_name_linear), add, "S", "上海");
        AppFlow.type(add, R.id.first_number_tv, "31-00"); // not an account number: the home made for it goes again
        assertNull(AppFlow.tap(add, R.id.next_btn));
        assertEquals("户号格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(homes(u).isEmpty());
        AppFlow.type(add, R.id.first_number_tv, "");
        // An empty number is stopped by the button state rather than by a toast.
        assertFalse(add.findViewById(R.id.next_btn).isEnabled());
    }
}
