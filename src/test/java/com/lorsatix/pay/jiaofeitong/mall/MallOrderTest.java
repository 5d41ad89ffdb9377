/*
 * Walks the mall order path from the goods screen through payment, and then the order list,
 * against the stub mall server. Tests build a shopper with MallFlow and tap through the real
 * screens. They then check what is shown and also the server's order and mailbox records, which
 * they read directly as live maps. Prices and balances are in fen, so 1990 shows as ¥19.90. Most
 * tests clear the server's goods first, so the mall grid's first item is the one just added.
 */
package com.lorsatix.pay.jiaofeitong.mall;

import static com.lorsatix.pay.jiaofeitong.AppFlow.tap;
import static com.lorsatix.pay.jiaofeitong.AppFlow.type;
import static com.lorsatix.pay.jiaofeitong.R.id.*;
import static com.lorsatix.pay.jiaofeitong.mall.MallFlow.*;
import static stubs.server.MallApi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorsatix.pay.jiaofeitong.activity.AddPostBoxActivity;
import com.lorsatix.pay.jiaofeitong.activity.ConfirmAnOrderActivity;
import com.lorsatix.pay.jiaofeitong.activity.ConfirmPayNoBankcardActivity;
import com.lorsatix.pay.jiaofeitong.activity.LifePayWin;
import com.lorsatix.pay.jiaofeitong.activity.MallSearchActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyLineItemActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyOrderFormActiviry;
import com.lorsatix.pay.jiaofeitong.activity.PresentSuccessDialogActivity;
import com.lorsatix.pay.jiaofeitong.activity.SelectPostBoxActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Jobs 31 (confirm an order with its mailbox, pay it) and 32 (my orders: list, search, remind, confirm, cancel, delete, refund). */
@RunWith(RobolectricTestRunner.class)
public class MallOrderTest {

    /**
     * Called once before any test, so every test shares one stub server; tests that need a known
     * goods list clear it themselves.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Leaves exactly one goods on the server, so the first grid item opens it, then taps buy to
     * reach the order confirmation screen.
     */
    private static Activity orderScreen(ApiServer.User u, String goods, int fen) {
        mall().goods.clear();
        mall().addGoods(goods, fen, 1, "http://img.example/g.png");
        Activity info = tap(mallTab(u), grid_item_linear);
        return tap(info, buy_btn);
    }

    @Test
    public void buyingFromTheGoodsScreenPlacesAndPaysTheOrder() {
        ApiServer.User u = shopper(true);
        Activity confirm = orderScreen(u, "芒果TV月卡", 1990);
        assertEquals(ConfirmAnOrderActivity.class, confirm.getClass());
        // A first order gives the user a default mailbox from the account.
        assertTrue(sees(confirm, "收货地址：" + u.mobile + "@163.com", "芒果TV月卡", "实付款：¥19.90"));

        // pay() submits, picks the first card, asks for the server's SMS code and enters it, then
        // types the pay password.
        Activity win = pay(confirm, u, null, "123456");
        assertEquals(LifePayWin.class, win.getClass());
        // The result screen shows the amount both as paid and as a deduction.
        assertTrue(sees(win, "19.90", "-19.90"));
        Map<String, Object> order = lastOrder(u);
        assertEquals(TO_SHIP, order.get("Status"));
        assertEquals(u.mobile + "@163.com", order.get("AgentMail"));
        // The balance drops by the price: 100000 - 1990 = 98010 fen.
        assertEquals(100000 - 1990, u.balance);
    }

    @Test
    public void mailboxesAreAddedChosenEditedAndDeletedForTheOrder() throws Exception {
        ApiServer.User u = shopper(true);
        Activity confirm = orderScreen(u, "B站大会员", 2500);
        // The server's live list: the size checks later in this test see adds and deletes made
        // through the screens.
        List<Map<String, Object>> boxes = mall().mailboxes.get(u.id);
        assertEquals(1, boxes.size());

        // Add a second mailbox and pick it.
        Activity select = tap(confirm, select_postbox_lv);
        assertEquals(SelectPostBoxActivity.class, select.getClass());
        Activity add = tap(select, add_postbox_ll);
        type(add, add_postbox_site, "work@example.com");
        tap(add, next_step);
        // The add screen finishes itself on save; back() then resumes the list so it loads both
        // mailboxes.
        assertTrue(add.isFinishing());
        back(select);
        assertEquals(2, boxes.size());
        // Picks the second mailbox; result() hands the list's result to the order screen by its
        // request code.
        item(select, select_postbox_lv, 1);
        result(confirm, select);
        assertTrue(sees(confirm, "收货地址：work@example.com"));

        // Edit it: the server keeps the new address.
        select = tap(confirm, select_postbox_lv);
        tap(select, commit_tv);
        // Opens the edit screen from the second row's edit button.
        Activity edit = rowButton(select, select_postbox_lv, 1, postbox_edit_tv);
        type(edit, add_postbox_site, "office@example.com");
        tap(edit, next_step);
        assertTrue(edit.isFinishing());
        assertEquals("office@example.com", boxes.get(1).get("Mailbox"));

        // Delete both, leave the list: the order screen asks for a mailbox.
        back(select);
        // Deleting the first row moves the other one up, so both deletes use position 0, and each
        // is confirmed in the dialog.
        rowButton(select, select_postbox_lv, 0, postbox_delete_tv);
        dialog(select, dialog_positive);
        rowButton(select, select_postbox_lv, 0, postbox_delete_tv);
        dialog(select, dialog_positive);
        assertTrue(boxes.isEmpty());
        tap(select, back_radio);
        tap(select, back_radio);
        // With no mailbox left, the order screen shows its add-mailbox panel.
        result(confirm, select);
        assertTrue(shown(confirm, add_postbox));

        // A new default mailbox goes back to this same order screen, which shows it.
        add = tap(confirm, add_postbox_btn);
        assertEquals(AddPostBoxActivity.class, add.getClass());
        type(add, add_postbox_site, "home@example.com");
        // Clicked without following, so follow() can inspect the screen the add screen starts.
        add.findViewById(next_step).performClick();
        Host.settle();
        // The order screen is reused: when it is singleTask, follow() delivers the intent through
        // onNewIntent and returns that same instance.
        assertEquals(confirm, follow(add, confirm));
        assertTrue(sees(confirm, "收货地址：home@example.com"));
        // Submitting creates the order with the mailbox just added.
        tap(confirm, submit_btn);
        assertEquals("home@example.com", lastOrder(u).get("AgentMail"));
    }

    @Test
    public void wrongCodesAndAShortBalanceLeaveTheOrderUnpaid() {
        ApiServer.User u = shopper(true);
        mall().goods.clear();
        // 25300 fen is 253.00 yuan, which the starting balance of 100000 fen covers until the
        // balance is cut to 100 below.
        mall().addGoods("腾讯视频年卡", 25300, 1, "http://img.example/t.png");
        Activity main = mallTab(u);

        // No code asked for yet: the next step refuses.
        Activity affirm = tap(tap(tap(main, grid_item_linear), buy_btn), submit_btn);
        Activity verify = tap(affirm, immediately_payment);
        // No code has been requested yet, so the screen refuses any typed code with a toast.
        type(verify, verify_code_et, "123456");
        tap(verify, verify_next_step);
        assertEquals("验证码输入错误", toast());

        // A wrong SMS code: the server refuses, the order list opens, the order is still to pay.
        tap(verify, resend);
        type(verify, verify_code_et, "000000");
        // The wrong code gets past this screen; the server refuses it only after the pay password,
        // and the app lands on the order list.
        Activity list = payPassword(tap(verify, verify_next_step), "123456");
        assertEquals("短信验证码错误", toast());
        assertEquals(MyOrderFormActiviry.class, list.getClass());
        assertEquals(UNPAID, lastOrder(u).get("Status"));

        // A wrong pay password.
        pay(tap(tap(main, grid_item_linear), buy_btn), u, null, "654321");
        assertEquals("支付密码错误", toast());
        assertEquals(UNPAID, lastOrder(u).get("Status"));

        // Too little balance: the order is marked failed and nothing is taken.
        u.balance = 100;
        // 100 fen is below the 25300 price, so the order is marked failed and the balance stays
        // untouched.
        pay(tap(tap(main, grid_item_linear), buy_btn), u, null, "123456");
        assertEquals("账户余额不足", toast());
        assertEquals(PAY_FAILED, lastOrder(u).get("Status"));
        assertEquals(100, u.balance);
    }

    @Test
    public void withoutABankCardTheOrderGoesToTheNoCardPayment() {
        ApiServer.User u = shopper(false);
        Activity confirm = orderScreen(u, "酷狗音乐月卡", 1500);
        Activity noCard = tap(confirm, submit_btn);
        assertEquals(ConfirmPayNoBankcardActivity.class, noCard.getClass());
        assertTrue(sees(noCard, "¥15.00"));
        // No order reaches the server before the no-card payment is completed.
        assertEquals(null, lastOrder(u));
    }

    /** A paid order and, after it, one left unpaid at the pay screen; returns the main screen. */
    private static Activity twoOrders(ApiServer.User u) {
        mall().goods.clear();
        mall().addGoods("爱奇艺月卡", 1990, 1, "http://img.example/i.png");
        Activity main = mallTab(u);
        // The first order is paid in full.
        buyFirst(main, u);
        Activity affirm = tap(tap(tap(main, grid_item_linear), buy_btn), submit_btn);
        // The second order is left at the pay screen: closing it and confirming the dialog leads
        // to the order list, and the order stays unpaid.
        tap(affirm, affirm_close);
        assertEquals(MyOrderFormActiviry.class, dialog(affirm, dialog_positive).getClass());
        return main;
    }

    /**
     * Each order row shows one kind of goods, so counting that label counts the listed orders.
     */
    private static int orders(Activity list) {
        return Collections.frequency(Host.texts(list), "共1种商品");
    }

    /**
     * Returns the first order of the user with that status, or null if there is none.
     */
    private static Map<String, Object> order(ApiServer.User u, int status) {
        for (Map<String, Object> o : mall().orders) if (u.id.equals(o.get("AgentID")) && o.get("Status").equals(status)) return o;
        return null;
    }

    @Test
    public void ordersListByStateSearchAndDetailsRemindAndConfirmReceipt() {
        ApiServer.User u = shopper(true);
        Activity main = twoOrders(u);
        Map<String, Object> paid = order(u, TO_SHIP);
        Map<String, Object> unpaid = order(u, UNPAID);

        Activity list = tap(main, bill);
        // The list opens on all orders and shows both.
        assertEquals(2, orders(list));
        tap(list, orderfrom_no_payment);
        assertEquals(1, orders(list));
        assertTrue(sees(list, "取消订单", "付款"));
        tap(list, orderfrom_drop_shipping);
        assertEquals(1, orders(list));
        assertTrue(sees(list, "退款", "提醒发货"));

        // The only listed order sits at position 1, and its details show the paid order's number.
        Activity details = item(list, orderfrom_lv, 1);
        assertEquals(MyLineItemActivity.class, details.getClass());
        assertTrue(sees(details, "待发货", "付款账户", (String) paid.get("GoodsOrderID")));
        // Reminding the seller to ship sets RemindDate on the server order.
        tap(details, orderfrom_btn_hint_shipments);
        assertEquals("提醒发货信息发送成功", toast());
        assertFalse(((String) paid.get("RemindDate")).isEmpty());

        // Sent by the seller: to receive; confirming it finishes the order.
        mall().ship((String) paid.get("GoodsOrderID"));
        // Closing the details and resuming the list reloads it, so the shipped order appears under
        // the to-receive tab.
        details.finish();
        back(list);
        tap(list, orderfrom_wait_for_receiving);
        assertEquals(1, orders(list));
        details = item(list, orderfrom_lv, 1);
        // Confirming receipt sets the order to DONE, and the details switch to the finished-order
        // actions.
        tap(details, orderfrom_btn_confirm_the_delivery);
        assertEquals("确认收货成功", toast());
        assertEquals(DONE, paid.get("Status"));
        assertTrue(sees(details, "交易成功", "评价", "转卖"));

        // Search by order number finds only that order.
        Activity search = tap(list, image_search);
        assertEquals(MallSearchActivity.class, search.getClass());
        // Searching by the unpaid order's number returns only that order.
        type(search, search_et, (String) unpaid.get("GoodsOrderID"));
        tap(search, search_btn);
        assertEquals(1, orders(search));
        assertTrue(sees(search, "待付款"));

        // The goods has lost its pictures: the order list still shows both orders.
        ((List<?>) mall().goods.get(0).get("Pic")).clear();
        // Reloading all orders after the goods lost its pictures must still list both orders.
        tap(list, orderfrom_all);
        assertEquals(2, orders(list));
    }

    @Test
    public void unpaidOrderIsCancelledThenDeletedAndAPaidOneRefunded() {
        ApiServer.User u = shopper(true);
        Activity main = twoOrders(u);
        Map<String, Object> paid = order(u, TO_SHIP);
        Map<String, Object> unpaid = order(u, UNPAID);
        Activity list = tap(main, bill);

        tap(list, orderfrom_no_payment);
        // Cancelling the unpaid order closes it; it stays listed under all, with a delete action.
        rowButton(list, orderfrom_lv, 1, orderfrom_btn_cancellation_order);
        dialog(list, dialog_positive);
        assertEquals(CLOSED, unpaid.get("Status"));
        tap(list, orderfrom_all);
        assertTrue(sees(list, "交易关闭", "删除订单"));
        // Deleting removes the order from the server list, leaving one order shown.
        rowButton(list, orderfrom_lv, 1, orderfrom_btn_delete_orderfrom);
        dialog(list, dialog_positive);
        assertFalse(mall().orders.contains(unpaid));
        assertEquals(1, orders(list));

        // Refund: reason, card, fee prompt, pay password (a wrong one first).
        u.balance = 0;
        // The balance was set to 0 first, so the 1990 checked after the refund is exactly the
        // refunded price.
        tap(list, orderfrom_drop_shipping);
        Activity reason = rowButton(list, orderfrom_lv, 1, orderfrom_btn_a_return_money);
        // Picks the first card and the reason row lv_2, whose text 质量问题 then shows on the refund
        // screen and in the server record.
        tap(reason, bank_lv);
        tap(reason, lv_2);
        Activity refund = tap(reason, submit_btn);
        assertTrue(sees(refund, "¥19.90", "质量问题"));
        Activity prompt = tap(refund, next_step);
        Activity pwd = tap(prompt, present);
        // A wrong password opens no next screen; the toast reports it, and the same password
        // screen then takes the right one.
        assertEquals(null, payPassword(pwd, "111111"));
        assertEquals("支付密码错误", toast());
        assertEquals(PresentSuccessDialogActivity.class, payPassword(pwd, "123456").getClass());
        // The refunded order carries the reason under RefoundReasons.
        assertEquals(REFUNDED, paid.get("Status"));
        assertEquals("质量问题", paid.get("RefoundReasons"));
        assertEquals(1990, u.balance);
        back(list);
        // The refund tab lists the order as refunded, with a button to refund again.
        tap(list, orderfrom_refund);
        assertTrue(sees(list, "退款成功", "重新退款"));
    }
}
