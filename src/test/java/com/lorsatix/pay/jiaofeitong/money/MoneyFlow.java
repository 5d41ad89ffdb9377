package com.lorsatix.pay.jiaofeitong.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.bean.GetPayTypeBean;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.ApiServer;
import stubs.server.Host;
import stubs.server.Util;

/** Test helper for jobs 16-19: a user with cards, and the steps a person takes on the money screens. */
final class MoneyFlow {
    static final String DEBIT = "6222020000001111", CREDIT = "6225750000002222";
    private static final AtomicInteger IDS = new AtomicInteger();

    private MoneyFlow() {
    }

    /** A verified user with pay password 123456, the balance (fen) and a bound debit card (default). */
    static ApiServer.User user(int balance) {
        ApiServer.User u = AppFlow.verifiedUser();
        u.balance = balance;
        card(u, DEBIT, 1);
        return u;
    }

    /** Binds a card on the server as Bank/AddBankCard does: CREDIT is CMB credit, any other number ICBC debit. */
    static Map<String, Object> card(ApiServer.User u, String number, int status) {
        boolean debit = !number.equals(CREDIT);
        Map<String, Object> c = Util.map("_id", "card" + IDS.incrementAndGet(), "CardNum", number,
                "CardType", debit ? 2 : 3, "Bank", debit ? "中国工商银行" : "招商银行", "Tel", debit ? "95588" : "95555",
                "SbNo", debit ? "ICBC" : "CMB", "ChineseName", debit ? "中国工商银行" : "招商银行", "EnglishName", "",
                "Mobile", u.mobile, "Cvn2", "123", "PanDate", "1230", "Status", status, "DefaultRefound", debit,
                "EachAmount", 2000000, "DailyAmount", 5000000);
        AppFlow.server().money.cards.computeIfAbsent(u.id, k -> new ArrayList<>()).add(c);
        return c;
    }

    /** Taps the main screen's function entry with this name and returns the screen it opens. */
    static Activity entry(Activity main, String name) {
        AdapterView<?> grid = main.findViewById(R.id.gview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((GetPayTypeBean.RowsBean) grid.getAdapter().getItem(i)).getContent())) {
                return item(main, R.id.gview, i);
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** Taps row i of a list or grid and returns the screen it opens (null if none). */
    static Activity item(Activity on, int listId, int i) {
        AdapterView<?> list = on.findViewById(listId);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        Host.settle();
        return Host.next(on);
    }

    /** Types the six digits into the pay password boxes and returns the screen that opens (null if none). */
    static Activity pay(Activity pwdScreen, String pwd) {
        int[] boxes = {R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6};
        for (int i = 0; i < 6; i++) ((EditText) pwdScreen.findViewById(boxes[i])).setText(pwd.substring(i, i + 1));
        Host.settle();
        return Host.next(pwdScreen);
    }

    /** Requests the SMS code on the verification screen and types the one the server sent to the mobile. */
    static Activity smsCode(Activity verify, String mobile) {
        verify.findViewById(R.id.resend).performClick();
        Host.settle();
        AppFlow.type(verify, R.id.verify_code_et, AppFlow.server().smsCodes.get(mobile));
        return AppFlow.tap(verify, R.id.verify_next_step);
    }

    /** Pulls a pull-to-refresh layout down by 400 px and lets the reload answer. */
    static void pullDown(View layout) {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the reload's AsyncTask starts its request at once
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 410, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 410, 0));
        Host.settle();
    }

    /**
     * Follows a start of an activity whose launch mode is singleTask while it is in the task: Android
     * clears what is above it and hands it the intent (onNewIntent, then onResume).
     */
    static Activity backTo(Activity existing, Activity from) throws PackageManager.NameNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(existing.getComponentName(), intent.getComponent());
        ActivityInfo info = existing.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnNewIntent(existing, intent);
        instrumentation.callActivityOnResume(existing);
        Host.settle();
        return existing;
    }

    static String text(Activity on, int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }
}
