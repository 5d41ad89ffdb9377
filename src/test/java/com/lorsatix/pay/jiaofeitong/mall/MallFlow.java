package com.lorsatix.pay.jiaofeitong.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import com.lorsatix.pay.jiaofeitong.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return u;
    }

    /** The main screen of a logged-in user, on its mall tab. */
    static Activity mallTab(ApiServer.User u) {
        Activity main = AppFlow.mainScreen(u);
        AppFlow.tap(main, R.id.tab_virtual_mall_rb);
        return main;
    }

    /** Taps item pos of a list or grid and follows the screen it opens. */
    static Activity item(Activity on, int listId, int pos) {
        AdapterView<?> v = on.findViewById(listId);
        v.performItemClick(v.getAdapter().getView(pos, null, v), pos, v.getAdapter().getItemId(pos));
        Host.settle();
        return Host.next(on);
    }

    /** Taps a view inside row pos of a list (as laid out on the screen) and follows the screen it opens. */
    static Activity rowButton(Activity on, int listId, int pos, int buttonId) {
        ViewGroup list = on.findViewById(listId);
        list.getChildAt(pos).findViewById(buttonId).performClick();
        Host.settle();
        return Host.next(on);
    }

    /** Taps a button of the dialog now showing and follows the screen it opens. */
    static Activity dialog(Activity on, int buttonId) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(buttonId).performClick();
        Host.settle();
        return Host.next(on);
    }

    /** Picks line pos of the SingleChoiceDialog now showing. */
    static void choose(int pos) {
        ViewGroup lines = ShadowDialog.getLatestDialog().findViewById(R.id.single_choice_list);
        lines.getChildAt(pos).performClick();
        Host.settle();
    }

    /** Types the six digits into the pay password boxes and follows the screen that opens. */
    static Activity payPassword(Activity on, String pwd) {
        int[] ids = {R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6};
        for (int i = 0; i < ids.length; i++) ((EditText) on.findViewById(ids[i])).setText(pwd.substring(i, i + 1));
        Host.settle();
        return Host.next(on);
    }

    /** From the confirm-order screen: submit, pay with the first card, SMS code, pay password; returns the last screen. */
    static Activity pay(Activity confirm, ApiServer.User u, String smsCode, String pwd) {
        Activity affirm = AppFlow.tap(confirm, R.id.submit_btn);
        Activity verify = AppFlow.tap(affirm, R.id.immediately_payment);
        AppFlow.tap(verify, R.id.resend);
        AppFlow.type(verify, R.id.verify_code_et, smsCode != null ? smsCode : Host.server().smsCodes.get(u.mobile));
        Activity pwdScreen = AppFlow.tap(verify, R.id.verify_next_step);
        return payPassword(pwdScreen, pwd);
    }

    /** Buys the first goods on the mall tab with the right codes; returns the result screen. */
    static Activity buyFirst(Activity main, ApiServer.User u) {
        Activity info = AppFlow.tap(main, R.id.grid_item_linear);
        return pay(AppFlow.tap(info, R.id.buy_btn), u, null, "123456");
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

    /**
     * Follows the next screen `from` starts as Android would: when the manifest makes it singleTask and `existing`
     * is an instance of it, the screens above are finished and `existing` gets the intent (onNewIntent).
     */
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

    /**
     * Hands a picker's result back to the screen that started it for a result. SelectPostBoxActivity reuses its
     * launch intent for the add screen, so the request is found by its code, not by its intent.
     */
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

    /** Taps the view that shows this text (or its nearest clickable parent) and follows the screen it opens. */
    static Activity tapText(Activity on, String text) {
        View v = find(on.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        Host.settle();
        return Host.next(on);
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

    static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}
