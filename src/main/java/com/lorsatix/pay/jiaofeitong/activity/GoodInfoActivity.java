/*
 * Shows one goods item on three pager tabs, with a bottom bar holding a cart badge, an add-to-cart
 * button and a buy button, plus a quantity panel. A handler handed in through setMessageHandler
 * receives the user's add, buy and count actions as messages carrying selectedCount. Other code
 * fills the screen through the public setters and showMoreView2. The count lives only here and is
 * kept between 1 and 99. The cart badge is reloaded on every resume, and its request is cancelled
 * on destroy.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.GoodsPagerAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetShoppingCart;
import com.lorsatix.pay.jiaofeitong.fragment.GoodsDetailsFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Goods screen: a pager with the info, details and evaluations tabs (GoodsPagerAdapter), a cart
 * badge and the add-to-cart and buy buttons. It is started with "goodsId" and, for resale goods,
 * "goodsSaleType" 2. Buying and adding to the cart are done by GoodsInfoFragment, which this
 * screen drives through the handler it registers: message 1 sets the count, 2 buys, 3 adds to
 * the cart; obj is the count as a String.
 */
public class GoodInfoActivity extends FragmentActivity implements View.OnClickListener {
    private String logTag = "GoodInfoActivity";
    private ViewPager goodsPager;
    private TextView infoTab, detailsTab, evaluationTab;
    private TextView carNumberTv;
    private Button addCarButton, buyButton;
    /** The quantity panel opened by the info tab's "more" icon. */
    private LinearLayout moreLinear;
    private ImageView moreGoodsIv;
    private TextView morePriceTv, moreCountTv;
    private Button moreAddCarButton;

    /**
     * Stays null until setMessageHandler is called; until then sendToInfoTab drops every add, buy
     * and count message.
     */
    private Handler messageHandler;
    private GoodsDetailsFragment detailsFragment;
    /**
     * Holds the last HTML given to showContentHtml. It is kept even when no details fragment is
     * registered yet, so it can still be read later through getContentHtml.
     */
    private String contentHtml;
    /** Unit price in fen, from the info tab's load. */
    private int goodPrice;
    /**
     * Sent with every message. It starts at 1 and only changes through changeCount.
     */
    private int selectedCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_info);
        MyApplication.getInstance().addActivity(this);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        infoTab = (TextView) findViewById(R.id.goods_info_tab);
        detailsTab = (TextView) findViewById(R.id.goods_details_tab);
        evaluationTab = (TextView) findViewById(R.id.goods_evaluation_tab);
        infoTab.setOnClickListener(this);
        detailsTab.setOnClickListener(this);
        evaluationTab.setOnClickListener(this);

        goodsPager = (ViewPager) findViewById(R.id.goods_pager);
        goodsPager.setAdapter(new GoodsPagerAdapter(getSupportFragmentManager()));
        // With three pages, a limit of two keeps every page attached, so no tab's fragment is torn
        // down when the user moves to the far tab.
        goodsPager.setOffscreenPageLimit(2);
        goodsPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps both end up here, because the taps only call setCurrentItem;
                // this moves the highlight.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener does not fire for the page shown at start, so the info tab is highlighted
        // by hand.
        selectTab(0);

        findViewById(R.id.mall_car_linear).setOnClickListener(this);
        carNumberTv = (TextView) findViewById(R.id.car_number);
        addCarButton = (Button) findViewById(R.id.add_car_btn);
        addCarButton.setOnClickListener(this);
        buyButton = (Button) findViewById(R.id.buy_btn);
        buyButton.setOnClickListener(this);

        moreLinear = (LinearLayout) findViewById(R.id.more_linear);
        moreLinear.setOnClickListener(this);
        moreGoodsIv = (ImageView) findViewById(R.id.more_goods_iv);
        morePriceTv = (TextView) findViewById(R.id.more_price_tv);
        moreCountTv = (TextView) findViewById(R.id.more_count_tv);
        moreCountTv.setText(String.valueOf(selectedCount));
        findViewById(R.id.more_close).setOnClickListener(this);
        findViewById(R.id.more_less_btn).setOnClickListener(this);
        findViewById(R.id.more_add_btn).setOnClickListener(this);
        moreAddCarButton = (Button) findViewById(R.id.more_add_car_btn);
        moreAddCarButton.setOnClickListener(this);
        findViewById(R.id.more_buy_btn).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the badge after the cart screen, opened from here,
        // changes the cart.
        loadCarNumber();
    }

    private void selectTab(int position) {
        infoTab.setSelected(position == 0);
        detailsTab.setSelected(position == 1);
        evaluationTab.setSelected(position == 2);
    }

    /** Called by GoodsInfoFragment when it attaches. */
    public void setMessageHandler(Handler handler) {
        this.messageHandler = handler;
    }

    /** Called by GoodsDetailsFragment when it attaches. */
    public void setDetailsFragment(GoodsDetailsFragment fragment) {
        this.detailsFragment = fragment;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    /** The goods' HTML contents, shown on the details tab. */
    public void showContentHtml(String html) {
        contentHtml = html;
        // Without a registered details fragment, the HTML is only stored.
        if (detailsFragment != null) {
            detailsFragment.showContent(html);
        }
    }

    public void showEvaluationTab() {
        goodsPager.setCurrentItem(2);
    }

    public void setGoodPrice(int price) {
        this.goodPrice = price;
    }

    /** Resale goods cannot go into the cart. */
    public void hideAddCarButton() {
        addCarButton.setVisibility(View.GONE);
        moreAddCarButton.setVisibility(View.GONE);
    }

    /** Closes the quantity panel and shows the bottom buttons again. */
    public void showAddBuyButtons() {
        moreLinear.setVisibility(View.GONE);
        buyButton.setVisibility(View.VISIBLE);
    }

    public void setCarNumber(int number) {
        if (number > 0) {
            carNumberTv.setVisibility(View.VISIBLE);
            carNumberTv.setText(String.valueOf(number));
        } else {
            carNumberTv.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the quantity panel with the goods' picture and price. Sale type 2 (resale) cannot be
     * added to the cart.
     */
    public void showMoreView2(String imageUrl, Bitmap imageBitmap, int price, int saleType) {
        DebugLog.debug(logTag, "showMoreView(); imageUrl is " + imageUrl + "; price = " + price);
        // Overwrites any price given earlier through setGoodPrice.
        goodPrice = price;
        if (imageBitmap != null) {
            moreGoodsIv.setImageBitmap(imageBitmap);
        }
        morePriceTv.setText(String.format(getString(R.string.money_yuan_star), MoneyUtils.fenToYuan(price)));
        // For any sale type other than 2, this makes the panel's cart button visible again even
        // after hideAddCarButton hid it. The bottom add-to-cart button is left as it is.
        moreAddCarButton.setVisibility(saleType == 2 ? View.GONE : View.VISIBLE);
        moreLinear.setVisibility(View.VISIBLE);
    }

    private void sendToInfoTab(int what) {
        if (messageHandler == null) {
            return;
        }
        // obtainMessage stores the count in obj as text alongside the what code, e.g. "3" for
        // three items.
        Message message = messageHandler.obtainMessage(what, String.valueOf(selectedCount));
        messageHandler.sendMessage(message);
    }

    private void changeCount(int count) {
        // Same range as the cart: 1 to 99.
        if (count < 1) {
            return;
        }
        if (count > 99) {
            Toast.makeText(this, "只能添加99个商品", Toast.LENGTH_SHORT).show();
            return;
        }
        selectedCount = count;
        moreCountTv.setText(String.valueOf(selectedCount));
        sendToInfoTab(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.goods_info_tab:
                goodsPager.setCurrentItem(0);
                break;
            case R.id.goods_details_tab:
                goodsPager.setCurrentItem(1);
                break;
            case R.id.goods_evaluation_tab:
                goodsPager.setCurrentItem(2);
                break;
            case R.id.mall_car_linear:
                startActivity(new Intent(this, MallCarActivity.class));
                break;
            case R.id.more_close:
                moreLinear.setVisibility(View.GONE);
                break;
            case R.id.more_less_btn:
                changeCount(selectedCount - 1);
                break;
            case R.id.more_add_btn:
                changeCount(selectedCount + 1);
                break;
            case R.id.add_car_btn:
            // Both add-to-cart buttons send message 3 and leave the panel open. The buy buttons
            // below close the panel first and then send message 2.
            case R.id.more_add_car_btn:
                sendToInfoTab(3);
                break;
            case R.id.buy_btn:
            case R.id.more_buy_btn:
                moreLinear.setVisibility(View.GONE);
                sendToInfoTab(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open quantity panel instead of leaving the screen.
        if (moreLinear.getVisibility() == View.VISIBLE) {
            moreLinear.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /** The cart badge shows how many goods the cart holds. */
    private void loadCarNumber() {
        OkGo.<String>post(ApiUrls.shoppingCartUrl)
                .tag("GetShoppingCart")
                .headers("token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        GetShoppingCart cart = new Gson().fromJson(s, GetShoppingCart.class);
                        if (cart.getCode() == 0) {
                            // The badge counts cart rows, not quantities: two rows of three items
                            // each show 2. Missing rows count as 0, which hides the badge. A
                            // non-zero code leaves the badge unchanged.
                            setCarNumber(cart.getRows() == null ? 0 : cart.getRows().size());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a badge request still running under the tag set in loadCarNumber.
        OkGo.getInstance().cancelTag("GetShoppingCart");
    }
}
