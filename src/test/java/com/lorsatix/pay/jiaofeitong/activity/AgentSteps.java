package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.bean.GetPayTypeBean;

import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Test steps shared by the agent jobs (35-41): the entries of the main and mine pages, pay password. */
final class AgentSteps {
    private static PausedExecutorService tasks;

    private AgentSteps() {
    }

    /**
     * Background tasks (AsyncTask) wait until runTasks, as on a phone they run after the screen's own
     * work (they start with a pause). Call before each test that opens a screen with such a task.
     */
    static void holdTasks() {
        tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
    }

    /** Runs the waiting background tasks and the answers to what they sent; true if new tasks wait then. */
    static boolean runTasks() {
        tasks.runAll();
        Host.settle();
        return tasks.hasQueuedTasks();
    }

    /** 我的业绩 from the mine page, once its first refresh is done (holdTasks first). */
    static Activity performance(Activity main) {
        Activity performance = AppFlow.tap(mine(main), R.id.performance_icon);
        runTasks();
        return performance;
    }

    /** Taps the home page's grid entry with this FuntionID (as Pay/GetPayType lists it). */
    static Activity homeEntry(Activity main, int funtionId) {
        GridView grid = main.findViewById(R.id.gview);
        for (int i = 0; i < grid.getCount(); i++) {
            if (((GetPayTypeBean.RowsBean) grid.getItemAtPosition(i)).getFuntionID() == funtionId) {
                return item(main, grid, i);
            }
        }
        throw new AssertionError("no home entry " + funtionId);
    }

    /** Taps row i of a list or grid and follows the screen it opens. */
    static Activity item(Activity on, AdapterView<?> list, int i) {
        list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
        Host.settle();
        return Host.next(on);
    }

    /** Switches the main screen to the mine tab. */
    static Activity mine(Activity main) {
        main.findViewById(R.id.tab_mine_rb).performClick();
        Host.settle();
        return main;
    }

    /** Types the six-digit pay password into the password boxes, as a person does, one box after another. */
    static Activity payPassword(Activity on, String pwd) {
        int[] boxes = {R.id.e1, R.id.e2, R.id.e3, R.id.e4, R.id.e5, R.id.e6};
        for (int i = 0; i < 6; i++) ((EditText) on.findViewById(boxes[i])).setText(pwd.substring(i, i + 1));
        Host.settle();
        return Host.next(on);
    }

    /** Sends a form request to the server as the logged-in user (for what other screens would have done before). */
    static String post(ApiServer.User u, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Host.server().base + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Token", "token-" + u.mobile);
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Binds a debit card as the add-card screens do. */
    static void addCard(ApiServer.User u, String number) throws Exception {
        assertTrue(post(u, "Bank/AddBankCard", "BankCard=" + number + "&BankMobile=" + u.mobile).contains("\"Code\":0"));
    }

    /** The user's recommend URL as the server gives it (UserInfo/GetMyRegUrl). */
    static String regUrl(ApiServer.User u) throws Exception {
        return JsonParser.parseString(post(u, "UserInfo/GetMyRegUrl", "")).getAsJsonObject().get("Data").getAsString();
    }

    /** What a QR reader reads from MyQrcodeActivity's code. */
    static String scanQr(Activity qrScreen) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) qrScreen.findViewById(R.id.qrcode_image)).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }
}
