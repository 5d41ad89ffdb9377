package com.lorsatix.pay.jiaofeitong.mall;

import static com.lorsatix.pay.jiaofeitong.mall.MallFlow.mall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.activity.CommentWinActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyCommentActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyOrderFormActiviry;
import com.lorsatix.pay.jiaofeitong.activity.MyResaleActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyResellActivity;
import com.lorsatix.pay.jiaofeitong.activity.MySoldCommodityItemActivity;
import com.lorsatix.pay.jiaofeitong.activity.ResaleGoodsSearchActivity;
import com.lorsatix.pay.jiaofeitong.activity.ResellWinActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;
import stubs.server.MallApi;

/** Jobs 33 (comment on goods) and 34 (resale: put up, shelve, relist, search, sold, delete). */
@RunWith(RobolectricTestRunner.class)
public class MallResaleTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** A user's finished (received) order of the goods; returns the order list it shows in. */
    private static Activity received(ApiServer.User u, Activity main) {
        MallFlow.buyFirst(main, u);
        Map<String, Object> order = MallFlow.lastOrder(u);
        mall().ship((String) order.get("GoodsOrderID"));
        Activity list = AppFlow.tap(main, R.id.bill);
        AppFlow.tap(list, R.id.orderfrom_wait_for_receiving);
        MallFlow.rowButton(list, R.id.orderfrom_lv, 1, R.id.orderfrom_btn_confirm_the_delivery);
        assertEquals(MallApi.DONE, order.get("Status"));
        AppFlow.tap(list, R.id.orderfrom_all);
        return list;
    }

    /** The goods screen of a second-hand goods, opened from the mall tab's second-hand group. */
    private static Activity secondHand(ApiServer.User u, String name) {
        Activity main = MallFlow.mallTab(u);
        ExpandableListView groups = main.findViewById(R.id.mall_lv);
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return MallFlow.tapText(main, name);
    }

    @Test
    public void commentOnAReceivedOrderShowsOnTheGoodsEvaluations() {
        mall().goods.clear();
        mall().addGoods("喜马拉雅会员", 1800, 2, "http://img.example/x.png");
        ApiServer.User u = MallFlow.shopper(true);
        Activity main = MallFlow.mallTab(u);
        Activity list = received(u, main);

        Activity comment = MallFlow.rowButton(list, R.id.orderfrom_lv, 1, R.id.orderfrom_btn_evaluate);
        assertEquals(MyCommentActivity.class, comment.getClass());
        AppFlow.tap(comment, R.id.commit_tv);
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        AppFlow.type(comment, R.id.my_comment_et, "开通很快，好评");
        Activity win = AppFlow.tap(comment, R.id.commit_tv);
        assertEquals(CommentWinActivity.class, win.getClass());
        assertEquals(MyOrderFormActiviry.class, AppFlow.tap(win, R.id.commit_tv).getClass());
        assertEquals(Boolean.TRUE, MallFlow.lastOrder(u).get("IsComment"));

        Activity info = AppFlow.tap(main, R.id.grid_item_linear);
        assertTrue(Host.texts(info).containsAll(List.of("评价(1)", "开通很快，好评")));
        AppFlow.tap(info, R.id.goods_evaluation_tab);
        assertTrue(MallFlow.shown(info, R.id.goods_evaluation_lv));
        assertFalse(MallFlow.shown(info, R.id.goods_evaluation_empty));
    }

    @Test
    public void resaleIsPutUpTakenDownRelistedFoundSoldAndDeleted() throws Exception {
        mall().goods.clear();
        mall().resales.clear();
        mall().addGoods("网易云黑胶VIP", 3000, 2, "http://img.example/w.png");
        ApiServer.User seller = MallFlow.shopper(true);
        Activity list = received(seller, MallFlow.mallTab(seller));

        Activity resell = MallFlow.rowButton(list, R.id.orderfrom_lv, 1, R.id.orderfrom_btn_resell);
        assertEquals(MyResellActivity.class, resell.getClass());
        Activity win = AppFlow.tap(resell, R.id.submit_btn);
        assertEquals(ResellWinActivity.class, win.getClass());
        Map<String, Object> resale = mall().resales.get(0);
        assertEquals(1, resale.get("Status"));

        // Take it down from the list, with the first reason.
        Activity mine = AppFlow.tap(win, R.id.commit_tv);
        assertEquals(MyResaleActivity.class, mine.getClass());
        assertTrue(Host.texts(mine).contains("[转卖]网易云黑胶VIP"));
        MallFlow.rowButton(mine, R.id.resale_list, 1, R.id.down_btn);
        MallFlow.choose(0);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(4, resale.get("Status"));
        String reason = mine.getResources().getStringArray(R.array.down_reason_array)[0];
        assertEquals(reason, resale.get("DownReason"));
        AppFlow.tap(mine, R.id.down_btn);
        assertTrue(Host.texts(mine).containsAll(List.of("[转卖]网易云黑胶VIP", reason, "重新发布")));

        // Put it up again from its details.
        Activity item = MallFlow.item(mine, R.id.resale_list, 1);
        assertEquals(MySoldCommodityItemActivity.class, item.getClass());
        AppFlow.tap(item, R.id.release_btn);
        assertEquals("重新发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, resale.get("Status"));

        // Search on sale: the tabs go, the goods shows.
        Activity search = AppFlow.tap(mine, R.id.action_button);
        assertEquals(ResaleGoodsSearchActivity.class, search.getClass());
        AppFlow.tap(search, R.id.sale_status_btn);
        AppFlow.tap(search, R.id.sure_btn);
        MallFlow.result(mine, search);
        assertFalse(MallFlow.shown(mine, R.id.tab_linear));
        assertTrue(Host.texts(mine).contains("[转卖]网易云黑胶VIP"));

        // The seller cannot buy it; another user buys it from the second-hand group and the seller is paid.
        AppFlow.tap(AppFlow.tap(secondHand(seller, "[转卖]网易云黑胶VIP"), R.id.buy_btn), R.id.submit_btn);
        assertEquals("不能购买自己转卖的商品", ShadowToast.getTextOfLatestToast());
        ApiServer.User buyer = MallFlow.shopper(true);
        Activity info = secondHand(buyer, "[转卖]网易云黑胶VIP");
        assertFalse(MallFlow.shown(info, R.id.add_car_btn));
        MallFlow.pay(AppFlow.tap(info, R.id.buy_btn), buyer, null, "123456");
        assertEquals(3, resale.get("Status"));
        assertEquals(100000 - 3000 + 3000, seller.balance);

        // Sold: back on the seller's phone, found under sold from the order list, then deleted.
        mine = AppFlow.tap(AppFlow.tap(MallFlow.mallTab(seller), R.id.bill), R.id.img_my_resell);
        AppFlow.tap(mine, R.id.saled_btn);
        item = MallFlow.item(mine, R.id.resale_list, 1);
        assertTrue(Host.texts(item).contains("已售出"));
        AppFlow.tap(item, R.id.delete_btn);
        MallFlow.dialog(item, R.id.dialog_positive);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(mall().resales.isEmpty());
    }
}
