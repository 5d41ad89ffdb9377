package com.lorsatix.pay.jiaofeitong.mall;

import static com.lorsatix.pay.jiaofeitong.mall.MallFlow.mall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.activity.AddPostBoxActivity;
import com.lorsatix.pay.jiaofeitong.activity.ConfirmAnOrderActivity;
import com.lorsatix.pay.jiaofeitong.activity.ConfirmPayNoBankcardActivity;
import com.lorsatix.pay.jiaofeitong.activity.LifePayWin;
import com.lorsatix.pay.jiaofeitong.activity.MyOrderFormActiviry;
import com.lorsatix.pay.jiaofeitong.activity.SelectPostBoxActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import java.util.List;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;
import stubs.server.MallApi;

/** Job 31: confirm an order (mailbox add/select) and pay it. */
@RunWith(RobolectricTestRunner.class)
public class MallPayTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    private static Activity orderScreen(ApiServer.User u, String goods, int fen) {
        mall().goods.clear();
        mall().addGoods(goods, fen, 1, "http://img.example/g.png");
        Activity info = AppFlow.tap(MallFlow.mallTab(u), R.id.grid_item_linear);
        return AppFlow.tap(info, R.id.buy_btn);
    }

    @Test
    public void buyingFromTheGoodsScreenPlacesAndPaysTheOrder() {
        ApiServer.User u = MallFlow.shopper(true);
        Activity confirm = orderScreen(u, "芒果TV月卡", 1990);
        assertEquals(ConfirmAnOrderActivity.class, confirm.getClass());
        // A first order gives the user a default mailbox from the account.
        assertTrue(Host.texts(confirm).containsAll(List.of("收货地址：" + u.mobile + "@163.com", "芒果TV月卡", "实付款：¥19.90")));

        Activity win = MallFlow.pay(confirm, u, null, "123456");
        assertEquals(LifePayWin.class, win.getClass());
        assertTrue(Host.texts(win).containsAll(List.of("19.90", "-19.90")));
        Map<String, Object> order = MallFlow.lastOrder(u);
        assertEquals(MallApi.TO_SHIP, order.get("Status"));
        assertEquals(u.mobile + "@163.com", order.get("AgentMail"));
        assertEquals(100000 - 1990, u.balance);
    }

    @Test
    public void mailboxesAreAddedChosenEditedAndDeletedForTheOrder() throws Exception {
        ApiServer.User u = MallFlow.shopper(true);
        Activity confirm = orderScreen(u, "B站大会员", 2500);
        List<Map<String, Object>> boxes = mall().mailboxes.get(u.id);
        assertEquals(1, boxes.size());

        // Add a second mailbox and pick it.
        Activity select = AppFlow.tap(confirm, R.id.select_postbox_lv);
        assertEquals(SelectPostBoxActivity.class, select.getClass());
        Activity add = AppFlow.tap(select, R.id.add_postbox_ll);
        AppFlow.type(add, R.id.add_postbox_site, "work@example.com");
        AppFlow.tap(add, R.id.next_step);
        assertTrue(add.isFinishing());
        MallFlow.back(select);
        assertEquals(2, boxes.size());
        MallFlow.item(select, R.id.select_postbox_lv, 1);
        MallFlow.result(confirm, select);
        assertTrue(Host.texts(confirm).contains("收货地址：work@example.com"));

        // Edit it: the server keeps the new address.
        select = AppFlow.tap(confirm, R.id.select_postbox_lv);
        AppFlow.tap(select, R.id.commit_tv);
        Activity edit = MallFlow.rowButton(select, R.id.select_postbox_lv, 1, R.id.postbox_edit_tv);
        AppFlow.type(edit, R.id.add_postbox_site, "office@example.com");
        AppFlow.tap(edit, R.id.next_step);
        assertTrue(edit.isFinishing());
        assertEquals("office@example.com", boxes.get(1).get("Mailbox"));

        // Delete both, leave the list: the order screen asks for a mailbox.
        MallFlow.back(select);
        MallFlow.rowButton(select, R.id.select_postbox_lv, 0, R.id.postbox_delete_tv);
        MallFlow.dialog(select, R.id.dialog_positive);
        MallFlow.rowButton(select, R.id.select_postbox_lv, 0, R.id.postbox_delete_tv);
        MallFlow.dialog(select, R.id.dialog_positive);
        assertTrue(boxes.isEmpty());
        AppFlow.tap(select, R.id.back_radio);
        AppFlow.tap(select, R.id.back_radio);
        MallFlow.result(confirm, select);
        assertTrue(MallFlow.shown(confirm, R.id.add_postbox));

        // A new default mailbox goes back to this same order screen, which shows it.
        add = AppFlow.tap(confirm, R.id.add_postbox_btn);
        assertEquals(AddPostBoxActivity.class, add.getClass());
        AppFlow.type(add, R.id.add_postbox_site, "home@example.com");
        add.findViewById(R.id.next_step).performClick();
        Host.settle();
        assertEquals(confirm, MallFlow.follow(add, confirm));
        assertTrue(Host.texts(confirm).toString(), Host.texts(confirm).contains("收货地址：home@example.com"));
        AppFlow.tap(confirm, R.id.submit_btn);
        assertEquals("home@example.com", MallFlow.lastOrder(u).get("AgentMail"));
    }

    @Test
    public void wrongCodesAndAShortBalanceLeaveTheOrderUnpaid() {
        ApiServer.User u = MallFlow.shopper(true);
        mall().goods.clear();
        mall().addGoods("腾讯视频年卡", 25300, 1, "http://img.example/t.png");
        Activity main = MallFlow.mallTab(u);

        // No code asked for yet: the next step refuses.
        Activity affirm = AppFlow.tap(AppFlow.tap(AppFlow.tap(main, R.id.grid_item_linear), R.id.buy_btn), R.id.submit_btn);
        Activity verify = AppFlow.tap(affirm, R.id.immediately_payment);
        AppFlow.type(verify, R.id.verify_code_et, "123456");
        AppFlow.tap(verify, R.id.verify_next_step);
        assertEquals("验证码输入错误", ShadowToast.getTextOfLatestToast());

        // A wrong SMS code: the server refuses, the order list opens, the order is still to pay.
        AppFlow.tap(verify, R.id.resend);
        AppFlow.type(verify, R.id.verify_code_et, "000000");
        Activity list = MallFlow.payPassword(AppFlow.tap(verify, R.id.verify_next_step), "123456");
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(MyOrderFormActiviry.class, list.getClass());
        assertEquals(MallApi.UNPAID, MallFlow.lastOrder(u).get("Status"));

        // A wrong pay password.
        MallFlow.pay(AppFlow.tap(AppFlow.tap(main, R.id.grid_item_linear), R.id.buy_btn), u, null, "654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(MallApi.UNPAID, MallFlow.lastOrder(u).get("Status"));

        // Too little balance: the order is marked failed and nothing is taken.
        u.balance = 100;
        MallFlow.pay(AppFlow.tap(AppFlow.tap(main, R.id.grid_item_linear), R.id.buy_btn), u, null, "123456");
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(MallApi.PAY_FAILED, MallFlow.lastOrder(u).get("Status"));
        assertEquals(100, u.balance);
    }

    @Test
    public void withoutABankCardTheOrderGoesToTheNoCardPayment() {
        ApiServer.User u = MallFlow.shopper(false);
        Activity confirm = orderScreen(u, "酷狗音乐月卡", 1500);
        Activity noCard = AppFlow.tap(confirm, R.id.submit_btn);
        assertEquals(ConfirmPayNoBankcardActivity.class, noCard.getClass());
        assertTrue(Host.texts(noCard).contains("¥15.00"));
        assertEquals(null, MallFlow.lastOrder(u));
    }
}
