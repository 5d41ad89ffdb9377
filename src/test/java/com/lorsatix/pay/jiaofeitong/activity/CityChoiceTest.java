/*
 * Drives the life-pay screen's city field two ways under Robolectric, against the stub server that
 * the class setup starts. The first test picks a city from the server's letter-grouped list. It
 * reads the group titles, jumps with the letter index, chooses a city, and checks the choice
 * reaches the screen, a stored preference and the next opening of the screen. The second test
 * plants a last-known GPS fix and a shadow geocoder. It then answers the location permission
 * prompt, first refusing and then granting it.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.answerPermission;
import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.entry;
import static com.lorsatix.pay.jiaofeitong.activity.LifeFlow.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.bean.CityBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubs.server.Host;

/** Job 20: the city of the life-pay screen, chosen from the server's list or located. */
@RunWith(RobolectricTestRunner.class)
public class CityChoiceTest {

    /**
     * Runs once before the tests so that the stub server exists before any screen that talks to it
     * is opened.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** The phone's geocoder: names the city of a position near Guangzhou, as Android's does in China. */
    @Implements(Geocoder.class)
    public static class GuangzhouGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // Worked case: the planted fix at 23.13, 113.26 differs by 0 in both coordinates, so
            // it passes. A latitude of 24.0 differs by 0.87, so it gets the empty list.
            if (Math.abs(latitude - 23.13) > 0.5 || Math.abs(longitude - 113.26) > 0.5) return Collections.emptyList();
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("广东省");
            // Only the province and the locality are set, and the test expects the locality string
            // to become the city.
            a.setLocality("广州市");
            return Collections.singletonList(a);
        }
    }

    @Test
    public void choosesCityByIndexAndKeepsIt() {
        Activity main = AppFlow.mainScreen(AppFlow.verifiedUser());
        Activity pay = LifeFlow.lifePay(main, false);
        Activity picker = AppFlow.tap(pay, R.id.first_time_city_select1);
        ListView groups = picker.findViewById(R.id.city_lv);
        StringBuilder titles = new StringBuilder(); // the server's cities by letter
        // Each adapter item is one letter group. Every title is followed by a space, which is why
        // the expected string ends with a space after Z.
        for (int i = 0; i < groups.getCount(); i++) {
            titles.append(((CityBean.RowsBean) groups.getItemAtPosition(i)).getTitle()).append(' ');
        }
        // 热门 comes before the letters. Letters with no city on the server, such as A or E, have no
        // group, so a change in the server's list changes this string.
        assertEquals("热门 B C D F G H J K L N Q S T W X Y Z ", titles.toString());

        // Tapping S must scroll the list so that the S group is at the top. Child 0 is the first
        // visible row, so its index header must read S.
        LifeFlow.index(picker, "S");
        int s = groups.getFirstVisiblePosition();
        assertEquals("S", ((android.widget.TextView) groups.getChildAt(0).findViewById(R.id.tv_index)).getText().toString());
        LifeFlow.index(picker, "A"); // no city under A: the list stays where it is
        assertEquals(s, groups.getFirstVisiblePosition());

        // Choosing 深圳 returns from the picker to pay. The name must land both in the screen's view
        // and in the KEY_FIRST_CITY preference.
        LifeFlow.chooseCity(picker, pay, "S", "深圳");
        assertEquals("深圳", text(pay, R.id.first_time_city));
        assertEquals("深圳", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_FIRST_CITY, ""));
        // The reopened screen is a new activity, so its city can only come from stored state and
        // not from the finished one's views.
        pay.finish();
        assertEquals("深圳", text(LifeFlow.lifePay(main, false), R.id.first_time_city)); // shown on the next open
    }

    @Test
    @Config(shadows = GuangzhouGeocoder.class)
    public void locatesCurrentCityOncePermitted() {
        Activity main = AppFlow.mainScreen(AppFlow.verifiedUser());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(23.13);
        here.setLongitude(113.26);
        here.setTime(System.currentTimeMillis());
        // The fix is set on the main activity's LocationManager before the life-pay entry opens,
        // so it is already there when permission is granted.
        shadowOf(main.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        Activity pay = entry(main, "生活缴费");
        answerPermission(pay, false);
        // A refusal must give this toast and leave the city field empty.
        assertEquals("获取位置权限失败，请手动开启", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(pay, R.id.first_time_city));
        pay.finish();

        // A fresh entry prompts for permission again, and this time the prompt is granted.
        pay = entry(main, "生活缴费");
        answerPermission(pay, true);
        // The located city is the geocoder's locality, with its 市 suffix, unlike the 深圳 picked
        // from the list in the other test.
        assertEquals("广州市", text(pay, R.id.first_time_city));
        assertEquals("广州市", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_LOCATION_CITY, ""));
        // The located city leads on to its power company when the first account is added.
        assertTrue(Host.texts(AppFlow.tap(pay, R.id.first_electricity)).containsAll(asList("广州市", "广东电网有限责任公司")));
    }
}
