package com.lorsatix.pay.jiaofeitong.mall;

import static com.lorsatix.pay.jiaofeitong.AppFlow.tap;
import static com.lorsatix.pay.jiaofeitong.AppFlow.type;
import static com.lorsatix.pay.jiaofeitong.R.id.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorsatix.pay.jiaofeitong.AppFlow;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.ApiServer;
import stubs.server.Host;
import stubs.server.MallApi;

/** Mall test helpers: a shopper, taps into lists and dialogs, the payment steps, going back. */
final class MallFlow {
    private MallFlow() {
    }

    static MallApi mall() {
        return Host.server().mall;
    }

    /** A verified user with a balance of 1000 yuan and a debit card bound (its bank mobile is the user's). */
    static ApiServer.User shopper(boolean withCard) {
        ApiServer.User u = AppFlow.verifiedUser();
        u.balance = 100000;
        if (withCard) {
            try {
                String no = "622202" + u.mobile.substring(3) + "00";
                FormBody body = new FormBody.Builder().add("BankCard", no).add("BankMobile", u.mobile).build();
                Host.server().tokens.put("setup-" + u.mobile, u.mobile);
                new OkHttpClient().newCall(new Request.Builder().url(Host.server().base + "Bank/AddBankCard")
                        .header("Token", "setup-" + u.mobile).post(body).build()).execute().close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return u;
    }

    /** The main screen of a logged-in user, on its mall tab. */
    static Activity mallTab(ApiServer.User u) {
        Activity main = AppFlow.mainScreen(u);
        tap(main, tab_virtual_mall_rb);
        return main;
    }

    /** Taps item pos of a list or grid and follows the screen it opens. */
    static Activity item(Activity on, int listId, int pos) {
        AdapterView<?> v = on.findViewById(listId);
        v.performItemClick(v.getAdapter().getView(pos, null, v), pos, v.getAdapter().getItemId(pos));
        return next(on);
    }

    /** Taps a view inside the shown row at position pos of a list and follows the screen it opens. */
    static Activity rowButton(Activity on, int listId, int pos, int buttonId) {
        AdapterView<?> list = on.findViewById(listId);
        list.getChildAt(pos - list.getFirstVisiblePosition()).findViewById(buttonId).performClick();
        return next(on);
    }

    /** Taps a button of the dialog now showing and follows the screen it opens. */
    static Activity dialog(Activity on, int buttonId) {
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        return next(on);
    }

    private static Activity next(Activity on) {
        Host.settle();
        return Host.next(on);
    }

    /** Picks line pos of the SingleChoiceDialog now showing. */
    static void choose(int pos) {
        ViewGroup lines = ShadowDialog.getLatestDialog().findViewById(single_choice_list);
        lines.getChildAt(pos).performClick();
        Host.settle();
    }

    /** Types the six digits into the pay password boxes and follows the screen that opens. */
    static Activity payPassword(Activity on, String pwd) {
        int[] ids = {e1, e2, e3, e4, e5, e6};
        for (int i = 0; i < ids.length; i++) ((EditText) on.findViewById(ids[i])).setText(pwd.substring(i, i + 1));
        return next(on);
    }

    /** From the order screen: submit, first card, SMS code (null: the right one), pay password. */
    static Activity pay(Activity confirm, ApiServer.User u, String smsCode, String pwd) {
        Activity affirm = tap(confirm, submit_btn);
        Activity verify = tap(affirm, immediately_payment);
        tap(verify, resend);
        type(verify, verify_code_et, smsCode != null ? smsCode : Host.server().smsCodes.get(u.mobile));
        return payPassword(tap(verify, verify_next_step), pwd);
    }

    /** Buys the first goods on the mall tab with the right codes; returns the result screen. */
    static Activity buyFirst(Activity main, ApiServer.User u) {
        return pay(tap(tap(main, grid_item_linear), buy_btn), u, null, "123456");
    }

    /** The user's newest order on the server. */
    static Map<String, Object> lastOrder(ApiServer.User u) {
        Map<String, Object> last = null;
        for (Map<String, Object> o : mall().orders) if (u.id.equals(o.get("AgentID"))) last = o;
        return last;
    }

    /** Comes back to a screen after the one above it finished (pause, then resume). */
    static Activity back(Activity a) {
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(a);
        in.callActivityOnResume(a);
        Host.settle();
        return a;
    }

    /** Follows the next screen as Android would: a singleTask `existing` gets the intent (onNewIntent). */
    static Activity follow(Activity from, Activity existing) throws PackageManager.NameNotFoundException {
        Intent next = shadowOf(from).peekNextStartedActivity();
        ActivityInfo info = from.getPackageManager().getActivityInfo(next.getComponent(), 0);
        if (existing == null || info.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK
                || !existing.getClass().getName().equals(next.getComponent().getClassName())) {
            return Host.next(from);
        }
        shadowOf(from).getNextStartedActivity();
        from.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(existing, next);
        return back(existing);
    }

    /** Hands a picker's result back by request code (SelectPostBoxActivity reuses its launch intent). */
    static void result(Activity caller, Activity picker) throws ReflectiveOperationException {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(caller).getNextStartedActivityForResult();
        } while (request.requestCode < 0);
        Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(caller, request.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.settle();
    }

    /** Taps the view showing this text (or its clickable parent) and follows the screen it opens. */
    static Activity tapText(Activity on, String text) {
        View v = find(on.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        return next(on);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Whether the screen shows all these texts. */
    static boolean sees(Activity a, String... texts) {
        return Host.texts(a).containsAll(java.util.Arrays.asList(texts));
    }

    static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}
