/*
 * Checks the order in which cards are charged, on the screen reached through mine, settings and
 * payment settings. With cards bound, switching to manual shows the card list. Moving a card up
 * and then leaving saves the new order on the server: the user's card list comes back reordered,
 * and autoPayOrder holds 0. Without cards a dialog ends the screen and nothing is sent. The screen
 * saves on pause, so leave() runs onPause itself after the back button.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 25: the order in which the cards are charged (mine, settings, payment settings). */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Each tap returns the screen it opened, so the chain ends on the pay-order screen.
     */
    private static Activity payOrder(Activity main) {
        LifeFlow.click(main, R.id.tab_mine_rb);
        Activity settings = AppFlow.tap(main, R.id.setting_linear);
        return AppFlow.tap(AppFlow.tap(settings, R.id.pay_setting_linear), R.id.pay_order_linear);
    }

    /** Leaves the screen with its back button; Android pauses it, which is when it saves. */
    private static void leave(Activity screen) {
        screen.findViewById(R.id.back).performClick();
        // The back button only finishes the screen; onPause is then run by hand, and settling lets
        // the save request complete.
        assertTrue(screen.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        Host.settle();
    }

    @Test
    public void movesCardUpAndSavesManualOrder() throws Exception {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity main = AppFlow.mainScreen(u);
        // Bound in this order, the cards end in 0123, 7891 and 7892, and the list shows them in
        // that order.
        for (String n : new String[]{"6222021234567890123", "6217001234567891", "6225751234567892"}) LifeFlow.bindCard(u, n);
        Activity order = payOrder(main);
        assertEquals(PayOrderActivity.class, order.getClass());
        assertEquals(View.GONE, order.findViewById(R.id.list_linear).getVisibility()); // automatic at first

        order.findViewById(R.id.switch_btn).performClick(); // manual: the cards can be put in order
        ListView cards = order.findViewById(R.id.pay_order_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, order.findViewById(R.id.list_linear).getVisibility());
        assertTrue(Host.texts(order).containsAll(asList(
                "中国工商银行 (尾号0123)", "中国建设银行 (尾号7891)", "招商银行 (尾号7892)")));
        // Tapping the third row selects it before its up control is used, and each idle lets the
        // list redraw.
        cards.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        cards.getChildAt(2).findViewById(R.id.up).performClick(); // 招商银行 before 中国建设银行
        shadowOf(Looper.getMainLooper()).idle();
        leave(order);

        List<String> numbers = new ArrayList<>();
        for (Map<String, Object> k : AppFlow.server().money.cards.get(u.id)) numbers.add((String) k.get("CardNum"));
        // One move up swaps the last two cards, so the server holds them as first, third, second.
        assertEquals(asList("6222021234567890123", "6225751234567892", "6217001234567891"), numbers);
        // The manual choice is stored as 0, and when the screen opens again it shows as an
        // unchecked switch.
        assertEquals(Integer.valueOf(0), AppFlow.server().money.autoPayOrder.get(u.id));
        assertFalse(((android.widget.Switch) payOrder(main).findViewById(R.id.switch_btn)).isChecked()); // kept
    }

    @Test
    public void withoutCardsThereIsNoOrderToSet() {
        ApiServer.User u = AppFlow.verifiedUser();
        Activity order = payOrder(AppFlow.mainScreen(u));
        // With no cards the screen opens a dialog at once, and confirming it finishes the screen.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        LifeFlow.confirmDialog();
        assertTrue(order.isFinishing());
        // Pause is run by hand as in leave(), so the final check shows that pausing without cards
        // sends no order.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(order);
        Host.settle();
        assertFalse(AppFlow.server().money.autoPayOrder.containsKey(u.id)); // nothing was sent
    }
}
