package com.lorsatix.pay.jiaofeitong.mall;

import static com.lorsatix.pay.jiaofeitong.mall.MallFlow.mall;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.activity.AllGoodsActivity;
import com.lorsatix.pay.jiaofeitong.activity.GoodInfoActivity;
import com.lorsatix.pay.jiaofeitong.activity.GoodsSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Jobs 28 (browse the mall: types, search, all goods) and 29 (goods details, comments, add to cart). */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void mallShowsTypesSearchKeepsHistoryAndAllGoodsListsAType() {
        mall().goods.clear();
        mall().addGoods("腾讯视频月卡", 1990, 1, "http://img.example/v.png");
        mall().addGoods("QQ音乐年卡", 8800, 2, "http://img.example/m.png");
        Activity main = MallFlow.mallTab(AppFlow.newUser());
        List<String> texts = Host.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("视频会员", "腾讯视频月卡", "¥19.90", "音乐会员", "二手优品")));

        Activity all = AppFlow.tap(main, R.id.all_goods);
        assertEquals(AllGoodsActivity.class, all.getClass());
        assertTrue(Host.texts(all).contains("腾讯视频月卡"));
        assertFalse(Host.texts(all).contains("QQ音乐年卡"));

        Activity search = AppFlow.tap(main, R.id.search_linear);
        AppFlow.type(search, R.id.search_et, "音乐");
        AppFlow.tap(search, R.id.search_btn);
        assertTrue(Host.texts(search).contains("QQ音乐年卡"));
        assertFalse(Host.texts(search).contains("腾讯视频月卡"));
        Activity info = MallFlow.item(search, R.id.search_result_lv, 0);
        assertTrue(Host.texts(info).contains("QQ音乐年卡"));

        // The word is kept: the next search screen offers it, and a tap on it searches again.
        Activity again = AppFlow.tap(main, R.id.search_linear);
        assertTrue(Host.texts(again).contains("音乐"));
        MallFlow.item(again, R.id.search_history_lv, 0);
        assertTrue(Host.texts(again).contains("QQ音乐年卡"));

        // A word nothing matches shows the empty result.
        Activity none = AppFlow.tap(main, R.id.search_linear);
        AppFlow.type(none, R.id.search_et, "游戏");
        AppFlow.tap(none, R.id.search_btn);
        assertTrue(MallFlow.shown(none, R.id.search_result_linear));
        assertFalse(MallFlow.shown(none, R.id.search_result_lv));
        assertEquals(GoodsSearchActivity.class, none.getClass());
    }

    @Test
    public void goodsScreenShowsDetailsAndAddsTheChosenCountToTheCart() {
        mall().goods.clear();
        Map<String, Object> g = mall().addGoods("爱奇艺季卡", 5800, 1, "http://img.example/q.png");
        ApiServer.User u = AppFlow.newUser();
        Activity main = MallFlow.mallTab(u);
        Activity info = AppFlow.tap(main, R.id.grid_item_linear);
        assertEquals(GoodInfoActivity.class, info.getClass());
        assertTrue(Host.texts(info).containsAll(List.of("爱奇艺季卡", "¥58.00", "快捷支付  服务费0.60%", "暂无评价")));
        AppFlow.tap(info, R.id.goods_details_tab);
        WebView web = info.findViewById(R.id.goods_details_web);
        assertEquals("<p>爱奇艺季卡</p>", Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);

        // The quantity panel: three, one less, then into the cart.
        info.findViewById(R.id.goods_more).performClick();
        AppFlow.tap(info, R.id.more_add_btn);
        AppFlow.tap(info, R.id.more_add_btn);
        AppFlow.tap(info, R.id.more_add_btn);
        AppFlow.tap(info, R.id.more_less_btn);
        AppFlow.tap(info, R.id.more_add_car_btn);
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(3), mall().carts.get(u.id).get((String) g.get("_id")));
        assertEquals("1", ((android.widget.TextView) info.findViewById(R.id.car_number)).getText().toString());

        // Back on the mall tab the cart badge counts it.
        MallFlow.back(main);
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.mall_car_number)).getText().toString());

        // Taken off the shelf meanwhile: the server refuses and the count stays.
        g.put("Status", 2);
        AppFlow.tap(info, R.id.add_car_btn);
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(3), mall().carts.get(u.id).get((String) g.get("_id")));
    }
}
