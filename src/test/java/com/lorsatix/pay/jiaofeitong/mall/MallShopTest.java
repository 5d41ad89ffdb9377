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
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.activity.AllGoodsActivity;
import com.lorsatix.pay.jiaofeitong.activity.ConfirmAnOrderActivity;
import com.lorsatix.pay.jiaofeitong.activity.GoodInfoActivity;
import com.lorsatix.pay.jiaofeitong.activity.MallCarActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Jobs 28 (browse: types, search, all goods), 29 (goods details, add to cart) and 30 (cart). */
@RunWith(RobolectricTestRunner.class)
public class MallShopTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void mallShowsTypesSearchKeepsHistoryAndAllGoodsListsAType() {
        mall().goods.clear();
        mall().addGoods("腾讯视频月卡", 1990, 1, "http://img.example/v.png");
        mall().addGoods("QQ音乐年卡", 8800, 2, "http://img.example/m.png");
        Activity main = mallTab(AppFlow.newUser());
        assertTrue(sees(main, "视频会员", "腾讯视频月卡", "¥19.90", "音乐会员", "二手优品"));

        Activity all = tap(main, all_goods);
        assertEquals(AllGoodsActivity.class, all.getClass());
        assertTrue(sees(all, "腾讯视频月卡"));
        assertFalse(sees(all, "QQ音乐年卡"));

        Activity search = tap(main, search_linear);
        type(search, search_et, "音乐");
        tap(search, search_btn);
        assertTrue(sees(search, "QQ音乐年卡"));
        assertFalse(sees(search, "腾讯视频月卡"));
        Activity info = item(search, search_result_lv, 0);
        assertTrue(sees(info, "QQ音乐年卡"));
        // The word now in this screen's history searches again: its goods show once, not twice.
        item(search, search_history_lv, 0);
        assertEquals(1, ((GridView) search.findViewById(search_result_lv)).getAdapter().getCount());

        // The word is kept: the next search screen offers it, and a tap on it searches again.
        Activity again = tap(main, search_linear);
        assertTrue(sees(again, "音乐"));
        item(again, search_history_lv, 0);
        assertTrue(sees(again, "QQ音乐年卡"));

        // A word nothing matches shows the empty result.
        Activity none = tap(main, search_linear);
        type(none, search_et, "游戏");
        tap(none, search_btn);
        assertTrue(shown(none, search_result_linear));
        assertFalse(shown(none, search_result_lv));

        // A good put on sale while the app is open shows when the mall tab comes back, in its type's group.
        mall().addGoods("芒果TV月卡", 1500, 1, "http://img.example/t.png");
        back(main);
        assertTrue(sees(main, "视频会员", "芒果TV月卡", "腾讯视频月卡", "音乐会员", "二手优品"));
    }

    @Test
    public void goodsScreenShowsDetailsAndAddsTheChosenCountToTheCart() {
        mall().goods.clear();
        Map<String, Object> g = mall().addGoods("爱奇艺季卡", 5800, 1, "http://img.example/q.png");
        ApiServer.User u = AppFlow.newUser();
        Activity main = mallTab(u);
        Activity info = tap(main, grid_item_linear);
        assertEquals(GoodInfoActivity.class, info.getClass());
        assertTrue(sees(info, "爱奇艺季卡", "¥58.00", "快捷支付  服务费0.60%", "暂无评价"));
        tap(info, goods_details_tab);
        WebView web = info.findViewById(goods_details_web);
        assertEquals("<p>爱奇艺季卡</p>", Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);

        // The quantity panel: three, one less, then into the cart.
        info.findViewById(goods_more).performClick();
        tap(info, more_add_btn);
        tap(info, more_add_btn);
        tap(info, more_add_btn);
        tap(info, more_less_btn);
        tap(info, more_add_car_btn);
        assertEquals("添加购物车成功", toast());
        assertEquals(Integer.valueOf(3), mall().carts.get(u.id).get((String) g.get("_id")));
        assertEquals("1", text(info, car_number));

        // Back on the mall tab the cart badge counts it.
        back(main);
        assertEquals("1", text(main, mall_car_number));

        // Without detail pictures the goods screen still shows its name and price.
        ((List<?>) g.get("PicContent")).clear();
        assertTrue(sees(tap(main, grid_item_linear), "爱奇艺季卡", "¥58.00"));

        // Taken off the shelf meanwhile: the server refuses and the count stays.
        g.put("Status", 2);
        tap(info, add_car_btn);
        assertEquals("商品不存在或已下架", toast());
        assertEquals(Integer.valueOf(3), mall().carts.get(u.id).get((String) g.get("_id")));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(Activity car, int pos) {
        return ((ListView) car.findViewById(mall_car_lv)).getChildAt(pos);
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
        ApiServer.User u = shopper(true);
        Activity main = mallTab(u);
        Activity info = tap(main, grid_item_linear);
        tap(info, add_car_btn);
        Map<String, Integer> cart = mall().carts.get(u.id);
        cart.put((String) music.get("_id"), 1);

        Activity car = tap(info, mall_car_linear);
        assertEquals(MallCarActivity.class, car.getClass());
        assertTrue(sees(car, "优酷月卡", "网易云音乐月卡", "结算(0)"));
        assertFalse(row(car, 0).findViewById(release_btn).isEnabled());

        // Two more of the first, one back; the server keeps each step.
        tapIn(row(car, 0), add_btn);
        tapIn(row(car, 0), add_btn);
        tapIn(row(car, 0), release_btn);
        assertEquals(Integer.valueOf(2), cart.get((String) video.get("_id")));

        // Typing in the second one's count field: + adds exactly one, and also once the field is emptied.
        row(car, 1).findViewById(count_et).requestFocus();
        tapIn(row(car, 1), add_btn);
        assertEquals(Integer.valueOf(2), cart.get((String) music.get("_id")));
        ((EditText) row(car, 1).findViewById(count_et)).setText("");
        tapIn(row(car, 1), add_btn);
        assertEquals(Integer.valueOf(3), cart.get((String) music.get("_id")));

        tapIn(row(car, 0), selected_check);
        assertEquals("¥30.00", text(car, total_money_tv));
        assertEquals("结算(1)", text(car, settle_btn));

        // Manage: delete the second one.
        tap(car, manage_tv);
        tapIn(row(car, 0), selected_check);
        tapIn(row(car, 1), selected_check);
        tap(car, delete_btn);
        assertFalse(cart.containsKey((String) music.get("_id")));
        assertFalse(sees(car, "网易云音乐月卡"));

        // Settle: the order screen gets the selected goods and their count; the placed order empties the cart.
        tap(car, manage_tv);
        tapIn(row(car, 0), selected_check);
        Activity confirm = tap(car, settle_btn);
        assertEquals(ConfirmAnOrderActivity.class, confirm.getClass());
        assertTrue(sees(confirm, "优酷月卡", "x2", "实付款：¥30.00"));
        tap(confirm, submit_btn);
        Map<String, Object> order = lastOrder(u);
        assertEquals(2, order.get("Type"));
        assertEquals(3000, order.get("ActualMoney"));
        assertTrue(cart.isEmpty());

        // An emptied cart shows its empty view.
        back(car);
        assertTrue(shown(car, mall_car_empty));
    }
}
