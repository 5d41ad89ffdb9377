package com.lorsatix.pay.jiaofeitong.mall;

import static com.lorsatix.pay.jiaofeitong.mall.MallFlow.mall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.activity.ConfirmAnOrderActivity;
import com.lorsatix.pay.jiaofeitong.activity.MallCarActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 30: the cart lists, counts, deletes and goes on to confirm an order. */
@RunWith(RobolectricTestRunner.class)
public class MallCartTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    private static View row(Activity car, int pos) {
        return ((ListView) car.findViewById(R.id.mall_car_lv)).getChildAt(pos);
    }

    private static void tapIn(View row, int id) {
        row.findViewById(id).performClick();
        Host.settle();
    }

    @Test
    public void cartChangesCountsDeletesAndSettlesTheSelectedGoods() {
        mall().goods.clear();
        Map<String, Object> video = mall().addGoods("优酷月卡", 1500, 1, "http://img.example/y.png");
        Map<String, Object> music = mall().addGoods("网易云音乐月卡", 800, 2, "http://img.example/n.png");
        ApiServer.User u = MallFlow.shopper(true);
        Activity main = MallFlow.mallTab(u);
        Activity info = AppFlow.tap(main, R.id.grid_item_linear);
        AppFlow.tap(info, R.id.add_car_btn);
        Map<String, Integer> cart = mall().carts.get(u.id);
        cart.put((String) music.get("_id"), 1);

        Activity car = AppFlow.tap(info, R.id.mall_car_linear);
        assertEquals(MallCarActivity.class, car.getClass());
        assertTrue(Host.texts(car).containsAll(java.util.List.of("优酷月卡", "网易云音乐月卡", "结算(0)")));
        assertFalse(row(car, 0).findViewById(R.id.release_btn).isEnabled());

        // Two more of the first, one back; the server keeps each step.
        tapIn(row(car, 0), R.id.add_btn);
        tapIn(row(car, 0), R.id.add_btn);
        tapIn(row(car, 0), R.id.release_btn);
        assertEquals(Integer.valueOf(2), cart.get((String) video.get("_id")));
        tapIn(row(car, 0), R.id.selected_check);
        assertEquals("¥30.00", ((TextView) car.findViewById(R.id.total_money_tv)).getText().toString());
        assertEquals("结算(1)", ((TextView) car.findViewById(R.id.settle_btn)).getText().toString());

        // Manage: delete the second one.
        AppFlow.tap(car, R.id.manage_tv);
        tapIn(row(car, 0), R.id.selected_check);
        tapIn(row(car, 1), R.id.selected_check);
        AppFlow.tap(car, R.id.delete_btn);
        assertFalse(cart.containsKey((String) music.get("_id")));
        assertFalse(Host.texts(car).contains("网易云音乐月卡"));

        // Settle: the order screen gets the selected goods and their count; the placed order empties the cart.
        AppFlow.tap(car, R.id.manage_tv);
        tapIn(row(car, 0), R.id.selected_check);
        Activity confirm = AppFlow.tap(car, R.id.settle_btn);
        assertEquals(ConfirmAnOrderActivity.class, confirm.getClass());
        assertTrue(Host.texts(confirm).containsAll(java.util.List.of("优酷月卡", "x2", "实付款：¥30.00")));
        AppFlow.tap(confirm, R.id.submit_btn);
        Map<String, Object> order = MallFlow.lastOrder(u);
        assertEquals(2, order.get("Type"));
        assertEquals(3000, order.get("ActualMoney"));
        assertTrue(cart.isEmpty());

        // An emptied cart shows its empty view.
        MallFlow.back(car);
        assertTrue(MallFlow.shown(car, R.id.mall_car_empty));
    }
}
