package com.lorsatix.pay.jiaofeitong.mall;

import static com.lorsatix.pay.jiaofeitong.mall.MallFlow.mall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.activity.MallSearchActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyLineItemActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyOrderFormActiviry;
import com.lorsatix.pay.jiaofeitong.activity.PresentSuccessDialogActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;
import stubs.server.MallApi;

/** Job 32: my orders by state, search, details, remind, confirm, cancel, delete, refund. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** A paid order and, after it, one left unpaid at the pay screen; returns the main screen. */
    private static Activity twoOrders(ApiServer.User u) {
        mall().goods.clear();
        mall().addGoods("爱奇艺月卡", 1990, 1, "http://img.example/i.png");
        Activity main = MallFlow.mallTab(u);
        MallFlow.buyFirst(main, u);
        Activity affirm = AppFlow.tap(AppFlow.tap(AppFlow.tap(main, R.id.grid_item_linear), R.id.buy_btn), R.id.submit_btn);
        AppFlow.tap(affirm, R.id.affirm_close);
        assertEquals(MyOrderFormActiviry.class, MallFlow.dialog(affirm, R.id.dialog_positive).getClass());
        return main;
    }

    private static int orders(Activity list) {
        return Collections.frequency(Host.texts(list), "共1种商品");
    }

    private static Map<String, Object> order(ApiServer.User u, int status) {
        for (Map<String, Object> o : mall().orders) if (u.id.equals(o.get("AgentID")) && o.get("Status").equals(status)) return o;
        return null;
    }

    @Test
    public void ordersListByStateSearchAndDetailsRemindAndConfirmReceipt() {
        ApiServer.User u = MallFlow.shopper(true);
        Activity main = twoOrders(u);
        Map<String, Object> paid = order(u, MallApi.TO_SHIP);
        Map<String, Object> unpaid = order(u, MallApi.UNPAID);

        Activity list = AppFlow.tap(main, R.id.bill);
        assertEquals(2, orders(list));
        AppFlow.tap(list, R.id.orderfrom_no_payment);
        assertEquals(1, orders(list));
        assertTrue(Host.texts(list).containsAll(List.of("取消订单", "付款")));
        AppFlow.tap(list, R.id.orderfrom_drop_shipping);
        assertEquals(1, orders(list));
        assertTrue(Host.texts(list).containsAll(List.of("退款", "提醒发货")));

        Activity details = MallFlow.item(list, R.id.orderfrom_lv, 1);
        assertEquals(MyLineItemActivity.class, details.getClass());
        assertTrue(Host.texts(details).containsAll(List.of("待发货", "付款账户", (String) paid.get("GoodsOrderID"))));
        AppFlow.tap(details, R.id.orderfrom_btn_hint_shipments);
        assertEquals("提醒发货信息发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(((String) paid.get("RemindDate")).isEmpty());

        // Sent by the seller: to receive; confirming it finishes the order.
        mall().ship((String) paid.get("GoodsOrderID"));
        details.finish();
        MallFlow.back(list);
        AppFlow.tap(list, R.id.orderfrom_wait_for_receiving);
        assertEquals(1, orders(list));
        details = MallFlow.item(list, R.id.orderfrom_lv, 1);
        AppFlow.tap(details, R.id.orderfrom_btn_confirm_the_delivery);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MallApi.DONE, paid.get("Status"));
        assertTrue(Host.texts(details).containsAll(List.of("交易成功", "评价", "转卖")));

        // Search by order number finds only that order.
        Activity search = AppFlow.tap(list, R.id.image_search);
        assertEquals(MallSearchActivity.class, search.getClass());
        AppFlow.type(search, R.id.search_et, (String) unpaid.get("GoodsOrderID"));
        AppFlow.tap(search, R.id.search_btn);
        assertEquals(1, orders(search));
        assertTrue(Host.texts(search).contains("待付款"));
    }

    @Test
    public void unpaidOrderIsCancelledThenDeletedAndAPaidOneRefunded() {
        ApiServer.User u = MallFlow.shopper(true);
        Activity main = twoOrders(u);
        Map<String, Object> paid = order(u, MallApi.TO_SHIP);
        Map<String, Object> unpaid = order(u, MallApi.UNPAID);
        Activity list = AppFlow.tap(main, R.id.bill);

        AppFlow.tap(list, R.id.orderfrom_no_payment);
        MallFlow.rowButton(list, R.id.orderfrom_lv, 1, R.id.orderfrom_btn_cancellation_order);
        MallFlow.dialog(list, R.id.dialog_positive);
        assertEquals(MallApi.CLOSED, unpaid.get("Status"));
        AppFlow.tap(list, R.id.orderfrom_all);
        assertTrue(Host.texts(list).containsAll(List.of("交易关闭", "删除订单")));
        MallFlow.rowButton(list, R.id.orderfrom_lv, 1, R.id.orderfrom_btn_delete_orderfrom);
        MallFlow.dialog(list, R.id.dialog_positive);
        assertFalse(mall().orders.contains(unpaid));
        assertEquals(1, orders(list));

        // Refund: reason, card, fee prompt, pay password (a wrong one first).
        u.balance = 0;
        AppFlow.tap(list, R.id.orderfrom_drop_shipping);
        Activity reason = MallFlow.rowButton(list, R.id.orderfrom_lv, 1, R.id.orderfrom_btn_a_return_money);
        AppFlow.tap(reason, R.id.bank_lv);
        AppFlow.tap(reason, R.id.lv_2);
        Activity refund = AppFlow.tap(reason, R.id.submit_btn);
        assertTrue(Host.texts(refund).containsAll(List.of("¥19.90", "质量问题")));
        Activity prompt = AppFlow.tap(refund, R.id.next_step);
        Activity pwd = AppFlow.tap(prompt, R.id.present);
        assertEquals(null, MallFlow.payPassword(pwd, "111111"));
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(PresentSuccessDialogActivity.class, MallFlow.payPassword(pwd, "123456").getClass());
        assertEquals(MallApi.REFUNDED, paid.get("Status"));
        assertEquals("质量问题", paid.get("RefoundReasons"));
        assertEquals(1990, u.balance);
        MallFlow.back(list);
        AppFlow.tap(list, R.id.orderfrom_refund);
        assertTrue(Host.texts(list).containsAll(List.of("退款成功", "重新退款")));
    }
}
