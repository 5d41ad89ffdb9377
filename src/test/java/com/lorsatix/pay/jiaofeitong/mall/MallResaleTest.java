/*
 * Covers commenting on a received order and the resale life of a bought goods, against the stub
 * mall server. Each test first buys, ships and confirms receipt of an order through received(),
 * because the comment and resell buttons are taken from that finished order's row. Resale state is
 * read straight from the server's resale maps. Their Status moves 1, 4, 1, 3 as the listing is put
 * up, taken down, relisted and sold.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ExpandableListView;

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

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Jobs 33 (comment on goods) and 34 (resale: put up, shelve, relist, search, sold, delete). */
@RunWith(RobolectricTestRunner.class)
public class MallResaleTest {

    /**
     * Runs once so the tests share one stub server; each test clears the goods before adding its
     * own, and the resale test also clears resales.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** A user's finished (received) order of the goods; returns the order list it shows in. */
    private static Activity received(ApiServer.User u, Activity main) {
        // Pays for the first goods, then ships it on the server so it can be received.
        buyFirst(main, u);
        Map<String, Object> order = lastOrder(u);
        mall().ship((String) order.get("GoodsOrderID"));
        Activity list = tap(main, bill);
        tap(list, orderfrom_wait_for_receiving);
        // Confirms receipt from the to-receive tab, after which the order must be DONE.
        rowButton(list, orderfrom_lv, 1, orderfrom_btn_confirm_the_delivery);
        assertEquals(DONE, order.get("Status"));
        tap(list, orderfrom_all);
        return list;
    }

    /** The goods screen of a second-hand goods, opened from the mall tab's second-hand group. */
    private static Activity secondHand(ApiServer.User u, String name) {
        Activity main = mallTab(u);
        ExpandableListView groups = main.findViewById(mall_lv);
        // Clicking the flat position of group 1 expands the second-hand group of the mall list.
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 1);
        // Runs main-looper work due within 100 ms, so the expanded rows exist before tapText()
        // searches for the name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return tapText(main, name);
    }

    @Test
    public void commentOnAReceivedOrderShowsOnTheGoodsEvaluations() {
        mall().goods.clear();
        mall().addGoods("喜马拉雅会员", 1800, 2, "http://img.example/x.png");
        ApiServer.User u = shopper(true);
        Activity main = mallTab(u);
        Activity list = received(u, main);

        Activity comment = rowButton(list, orderfrom_lv, 1, orderfrom_btn_evaluate);
        assertEquals(MyCommentActivity.class, comment.getClass());
        tap(comment, commit_tv);
        // Committing an empty comment is refused with a toast.
        assertEquals("请输入评价内容", toast());
        type(comment, my_comment_et, "开通很快，好评");
        Activity win = tap(comment, commit_tv);
        assertEquals(CommentWinActivity.class, win.getClass());
        // Leaving the success screen goes back to the order list, and the order is flagged
        // IsComment.
        assertEquals(MyOrderFormActiviry.class, tap(win, commit_tv).getClass());
        assertEquals(Boolean.TRUE, lastOrder(u).get("IsComment"));

        Activity info = tap(main, grid_item_linear);
        // The goods screen now counts one evaluation and shows its text.
        assertTrue(sees(info, "评价(1)", "开通很快，好评"));
        tap(info, goods_evaluation_tab);
        assertTrue(shown(info, goods_evaluation_lv));
        assertFalse(shown(info, goods_evaluation_empty));
    }

    @Test
    public void resaleIsPutUpTakenDownRelistedFoundSoldAndDeleted() throws Exception {
        mall().goods.clear();
        mall().resales.clear();
        mall().addGoods("网易云黑胶VIP", 3000, 2, "http://img.example/w.png");
        ApiServer.User seller = shopper(true);
        Activity list = received(seller, mallTab(seller));

        Activity resell = rowButton(list, orderfrom_lv, 1, orderfrom_btn_resell);
        assertEquals(MyResellActivity.class, resell.getClass());
        Activity win = tap(resell, submit_btn);
        assertEquals(ResellWinActivity.class, win.getClass());
        Map<String, Object> resale = mall().resales.get(0);
        // A new listing starts with Status 1.
        assertEquals(1, resale.get("Status"));

        // Take it down from the list, with the first reason.
        Activity mine = tap(win, commit_tv);
        assertEquals(MyResaleActivity.class, mine.getClass());
        assertTrue(sees(mine, "[转卖]网易云黑胶VIP"));
        rowButton(mine, resale_list, 1, down_btn);
        // choose(0) picks the first take-down reason, which is stored as DownReason and matches
        // entry 0 of down_reason_array.
        choose(0);
        assertEquals("下架成功", toast());
        assertEquals(4, resale.get("Status"));
        String reason = mine.getResources().getStringArray(R.array.down_reason_array)[0];
        assertEquals(reason, resale.get("DownReason"));
        // Switching to the taken-down tab shows the entry with its reason and a relist button.
        tap(mine, down_btn);
        assertTrue(sees(mine, "[转卖]网易云黑胶VIP", reason, "重新发布"));

        // Put it up again from its details.
        Activity item = item(mine, resale_list, 1);
        assertEquals(MySoldCommodityItemActivity.class, item.getClass());
        // Relisting from the details screen sets Status back to 1.
        tap(item, release_btn);
        assertEquals("重新发布成功", toast());
        assertEquals(1, resale.get("Status"));

        // Search on sale: the tabs go, the goods shows.
        Activity search = tap(mine, action_button);
        assertEquals(ResaleGoodsSearchActivity.class, search.getClass());
        tap(search, sale_status_btn);
        // Choosing the on-sale filter and confirming produces a result that result() hands back;
        // while filtered, the list hides its tabs.
        tap(search, sure_btn);
        result(mine, search);
        assertFalse(shown(mine, tab_linear));
        assertTrue(sees(mine, "[转卖]网易云黑胶VIP"));

        // The seller cannot buy it; another user buys it from the second-hand group and the seller is paid.
        tap(tap(secondHand(seller, "[转卖]网易云黑胶VIP"), buy_btn), submit_btn);
        assertEquals("不能购买自己转卖的商品", toast());
        ApiServer.User buyer = shopper(true);
        Activity info = secondHand(buyer, "[转卖]网易云黑胶VIP");
        // A resale goods shows no add-to-cart button.
        assertFalse(shown(info, add_car_btn));
        pay(tap(info, buy_btn), buyer, null, "123456");
        assertEquals(3, resale.get("Status"));
        // The seller paid 3000 for the goods and got 3000 back from the sale: 100000 - 3000 + 3000
        // = 100000.
        assertEquals(100000 - 3000 + 3000, seller.balance);

        // Sold: back on the seller's phone, found under sold from the order list, then deleted.
        mine = tap(tap(mallTab(seller), bill), img_my_resell);
        tap(mine, saled_btn);
        item = item(mine, resale_list, 1);
        assertTrue(sees(item, "已售出"));
        tap(item, delete_btn);
        // Confirming the delete removes the sold listing from the server.
        dialog(item, dialog_positive);
        assertEquals("删除成功", toast());
        assertTrue(mall().resales.isEmpty());
    }
}
