package com.lorsatix.pay.jiaofeitong.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.bean.CityBean;
import com.lorsatix.pay.jiaofeitong.bean.GetPayTypeBean;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.ApiServer;
import stubs.server.Host;

/** Test helper for jobs 20-25: the steps a person takes on the life-pay screens. */
final class LifeFlow {
    private LifeFlow() {
    }

    /** Taps a view and lets its requests answer, for taps that open no screen. */
    static void click(Activity on, int id) {
        on.findViewById(id).performClick();
        Host.settle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the main screen's entry with this text (the grid of Pay/GetPayType). */
    static Activity entry(Activity main, String content) {
        GridView grid = main.findViewById(R.id.gview);
        for (int i = 0; i < grid.getCount(); i++) {
            if (content.equals(((GetPayTypeBean.RowsBean) grid.getItemAtPosition(i)).getContent())) {
                grid.performItemClick(null, i, i);
                Host.settle();
                return Host.next(main);
            }
        }
        throw new AssertionError("no entry " + content);
    }

    /** Opens 生活缴费 from the main screen and answers its location permission request. */
    static Activity lifePay(Activity main, boolean allow) {
        Activity pay = entry(main, "生活缴费");
        answerPermission(pay, allow);
        return pay;
    }

    /** Answers the system's permission dialog that the screen opened (allow or deny). */
    static void answerPermission(Activity on, boolean allow) {
        shadowOf(on).getNextStartedActivity(); // the system's request dialog
        String[] location = {android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION};
        if (allow) shadowOf(on.getApplication()).grantPermissions(location);
        int r = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        on.onRequestPermissionsResult(100, location, new int[]{r, r});
        Host.settle();
    }

    /** Hands a finished picker's result to its caller, under the latest request code (the screens reuse their intents). */
    static void back(Activity picker, Activity caller) {
        if (!picker.isFinishing()) throw new AssertionError(picker + " did not finish");
        int requestCode = shadowOf(caller).getNextStartedActivityForResult().requestCode;
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.settle();
    }

    /** Touches a letter of the city picker's index bar ("热", "A".."Z", "#"). */
    static void index(Activity picker, String letter) {
        View bar = picker.findViewById(R.id.quickIndexView);
        float y = bar.getHeight() / 28f * ("热ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter) + 0.5f);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** In the city picker, jumps to the city's letter and taps the city; hands the choice back. */
    static void chooseCity(Activity picker, Activity caller, String letter, String city) {
        index(picker, letter);
        ListView groups = picker.findViewById(R.id.city_lv);
        for (int g = 0; g < groups.getChildCount(); g++) {
            ListView cities = groups.getChildAt(g).findViewById(R.id.item_lv);
            for (int i = 0; i < cities.getCount(); i++) {
                if (city.equals(((CityBean.RowsBean.CitiesBeanX) cities.getItemAtPosition(i)).getCityName())) {
                    cities.performItemClick(null, i, i);
                    back(picker, caller);
                    return;
                }
            }
        }
        throw new AssertionError("no city " + city + " under " + letter);
    }

    /** Taps the row of a list that shows the given text. */
    static void tapRow(ListView list, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.performItemClick(list.getChildAt(i), i, i);
                Host.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the tab of a home on the life-pay screen (FirstpageLifeActivity). */
    static void homeTab(Activity life, String home) {
        ViewGroup tabs = life.findViewById(R.id.acount_group);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (shows(tabs.getChildAt(i), home)) {
                tabs.getChildAt(i).performClick();
                Host.settle();
                return;
            }
        }
        throw new AssertionError("no home tab " + home);
    }

    /** Confirms the dialog on screen (its positive button). */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        Host.settle();
    }

    /** Types the six digits of a pay password, one box after the other. */
    static void payPassword(Activity on, String pwd) {
        int[] boxes = {R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6};
        for (int i = 0; i < 6; i++) ((EditText) on.findViewById(boxes[i])).setText(pwd.substring(i, i + 1));
        Host.settle();
    }

    /** Asks for the SMS code, types what the server sent to the card's mobile and goes on. */
    static Activity smsCode(Activity verify, ApiServer.User user) {
        verify.findViewById(R.id.resend).performClick();
        Host.settle();
        AppFlow.type(verify, R.id.verify_code_et, AppFlow.server().smsCodes.get(user.mobile));
        return AppFlow.tap(verify, R.id.verify_next_step);
    }

    static List<Map<String, Object>> homes(ApiServer.User u) {
        return AppFlow.server().money.homes.get(u.id);
    }

    /** The server's payment account of the user's home with this name. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> account(ApiServer.User u, String home) {
        for (Map<String, Object> h : homes(u)) {
            if (home.equals(h.get("MyHomeName"))) return ((List<Map<String, Object>>) h.get("HomeAccountList")).get(0);
        }
        throw new AssertionError("no home " + home);
    }

    /** Binds a card for the user through the server's own Bank/AddBankCard (job 11's part). */
    static void bindCard(ApiServer.User user, String number) throws Exception {
        post(user, "Bank/AddBankCard", "BankCard", number, "BankMobile", user.mobile);
    }

    /** Calls a server endpoint as the logged-in user (after AppFlow.mainScreen). */
    static String post(ApiServer.User user, String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request r = new Request.Builder().url(Host.server().base + path).header("Token", "token-" + user.mobile)
                .post(form.build()).build();
        return new OkHttpClient().newCall(r).execute().body().string();
    }

    /** Main screen, 生活缴费, a city, 电费, the first company, 我家, an account number: returns FirstpageLifeActivity. */
    static Activity addHome(Activity main, String letter, String city, String account) {
        Activity pay = lifePay(main, false);
        chooseCity(AppFlow.tap(pay, R.id.first_time_city_select1), pay, letter, city);
        Activity add = AppFlow.tap(pay, R.id.first_electricity);
        Activity company = Host.next(add); // opens by itself when the city has several companies
        if (company != null) {
            ((ListView) company.findViewById(R.id.select_companylv)).performItemClick(null, 0, 0);
            back(company, add);
        }
        Activity homes = AppFlow.tap(add, R.id.home_name_linear);
        tapRow(homes.findViewById(R.id.home_list), "我家");
        back(homes, add);
        AppFlow.type(add, R.id.first_number_tv, account);
        return AppFlow.tap(add, R.id.next_btn);
    }
}
