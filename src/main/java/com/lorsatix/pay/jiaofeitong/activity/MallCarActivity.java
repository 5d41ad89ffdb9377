/*
 * Shows the signed-in user's shopping cart and lets them pay for the chosen goods or remove them.
 * Each resume fetches the cart into goodsList, and MallCarListAdapter works from the same list.
 * Selection and count changes call back into updateTotalMoney, which recomputes the total in fen
 * and enables or disables both bottom buttons. Settling turns the selected rows into ConfirmOrder
 * items for the confirm screen. Manage mode swaps the settle button for a delete button, which
 * sends one delete request per selected row and reloads the cart once every reply is in. Replies
 * with code 9001, 9002 or 9004 send the user to LoginActivity.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.MallCarListAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.ConfirmOrder;
import com.lorsatix.pay.jiaofeitong.bean.GetShoppingCart;
import com.lorsatix.pay.jiaofeitong.bean.SetShoppingCart;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车. Lists the cart (Goods/GetShoppingCart) with MallCarListAdapter, which posts count changes
 * itself and calls updateTotalMoney. Selected goods go on to ConfirmAnOrderActivity as order type
 * 2; in manage mode the selected goods are removed with Goods/DelShoppingCart.
 */
public class MallCarActivity extends BaseActivity implements View.OnClickListener, MallCarListAdapter.OnSelectChangeListener {
    private String tag = "MallCarActivity";
    private Context context;
    private RadioButton back;
    private TextView title;
    private TextView manageTv;
    private ListView carLv;
    private LinearLayout emptyLinear;
    private LinearLayout bottomLinear;
    private CheckBox allCheck;
    private TextView totalMoneyTv;
    private Button settleButton;
    private Button deleteButton;

    private MallCarListAdapter adapter;
    /**
     * Rows of the last cart reply. The adapter, the total, settle and delete all read the
     * selection flags kept on these beans, and a reload replaces them with freshly parsed ones.
     */
    private List<GetShoppingCart.RowsBean> goodsList = new ArrayList<>();
    /**
     * Created on the first load and reused afterwards. deleteSelected shows it, which relies on
     * onResume having already run loadShoppingCart.
     */
    private Dialog loadingDialog;
    /**
     * Toggled by the manage text; it only decides which of the settle and delete buttons is
     * visible.
     */
    private boolean manageMode = false;
    /** Delete replies still awaited; the cart is reloaded after the last one. */
    private int pendingDeletes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_car);
        MyApplication.getInstance().addActivity(this);
        context = this;
        initStatusBar2();
        initViews();
    }

    private void initViews() {
        back = (RadioButton) findViewById(R.id.back);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        title.setText("购物车");
        manageTv = (TextView) findViewById(R.id.manage_tv);
        manageTv.setOnClickListener(this);
        carLv = (ListView) findViewById(R.id.mall_car_lv);
        emptyLinear = (LinearLayout) findViewById(R.id.mall_car_empty);
        bottomLinear = (LinearLayout) findViewById(R.id.mall_car_bottom);
        allCheck = (CheckBox) findViewById(R.id.all_check);
        allCheck.setOnClickListener(this);
        totalMoneyTv = (TextView) findViewById(R.id.total_money_tv);
        settleButton = (Button) findViewById(R.id.settle_btn);
        settleButton.setOnClickListener(this);
        deleteButton = (Button) findViewById(R.id.delete_btn);
        deleteButton.setOnClickListener(this);

        // Selection changes from the rows reach onSelectChanged through this listener.
        adapter = new MallCarListAdapter(this);
        adapter.setOnSelectListener(this);
        carLv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so goods bought or added elsewhere show up.
        loadShoppingCart();
    }

    private void loadShoppingCart() {
        // The first call creates the dialog; later calls show the same instance again.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
        } else {
            DialogUtils.showDialog(loadingDialog);
        }
        OkGo.<String>post(ApiUrls.shoppingCartUrl)
                .tag("GetShoppingCart")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        // Gson parses the whole reply, and the code decides whether the rows are
                        // used.
                        GetShoppingCart cart = new Gson().fromJson(s, GetShoppingCart.class);
                        int code = cart.getCode();
                        String msg = cart.getMsg();
                        if (code == 0) {
                            // Cleared and refilled in place, so goodsList stays the same object
                            // that is passed to the adapter; a null rows field leaves an empty
                            // cart.
                            goodsList.clear();
                            if (cart.getRows() != null) {
                                goodsList.addAll(cart.getRows());
                            }
                            showGoods();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // Dismissed here because this branch can return early below and skip
                            // the dismiss at the end.
                            DialogUtils.dismissDialog(loadingDialog);
                            // If LoginActivity is already on top, nothing more is done, so
                            // repeated failing replies do not stack login screens.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK starts login in a fresh task and
                            // clears the activities that were in it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    private void showGoods() {
        // An empty cart hides both the list and the bottom bar. The adapter and the total are
        // still refreshed, so the total reads zero and the buttons are disabled.
        if (goodsList.size() == 0) {
            emptyLinear.setVisibility(View.VISIBLE);
            carLv.setVisibility(View.GONE);
            bottomLinear.setVisibility(View.GONE);
        } else {
            emptyLinear.setVisibility(View.GONE);
            carLv.setVisibility(View.VISIBLE);
            bottomLinear.setVisibility(View.VISIBLE);
        }
        adapter.setGoodsList(goodsList);
        updateTotalMoney();
    }

    /**
     * Sums price times count of the selected goods, in fen, and refreshes the total, the
     * select-all box and the settle button. The adapter calls this after count changes.
     */
    public void updateTotalMoney() {
        int total = 0;
        int selected = 0;
        // For two selected rows, one with price 1250 and count 2 and one with price 300 and count
        // 1, the total is 1250*2 + 300*1 = 2800 fen, shown through fenToYuan. Unselected rows add
        // nothing.
        for (int i = 0; i < goodsList.size(); i++) {
            GetShoppingCart.RowsBean bean = goodsList.get(i);
            if (bean.isSelected()) {
                total = total + bean.getPrice() * bean.getCount();
                selected++;
            }
        }
        totalMoneyTv.setText(String.format(getString(R.string.money_yuan_star), MoneyUtils.fenToYuan(total)));
        // Checked only when every row is selected; an empty list leaves it unchecked.
        allCheck.setChecked(goodsList.size() > 0 && selected == goodsList.size());
        settleButton.setText("结算(" + selected + ")");
        // Both buttons need at least one selected row, whichever of them is visible.
        settleButton.setEnabled(selected > 0);
        deleteButton.setEnabled(selected > 0);
    }

    @Override
    public void onSelectChanged(int position, boolean selected) {
        // Position and state are not used here; updateTotalMoney rescans the whole list.
        updateTotalMoney();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.manage_tv:
                // Only labels and visibility change, so selections stay as they are when switching
                // modes.
                manageMode = !manageMode;
                manageTv.setText(manageMode ? "完成" : "管理");
                settleButton.setVisibility(manageMode ? View.GONE : View.VISIBLE);
                deleteButton.setVisibility(manageMode ? View.VISIBLE : View.GONE);
                break;
            case R.id.all_check:
                // The CheckBox has already toggled itself when the click arrives, so isChecked
                // gives the new state, which is copied to every row.
                boolean checked = allCheck.isChecked();
                for (int i = 0; i < goodsList.size(); i++) {
                    goodsList.get(i).setIsSelected(checked);
                }
                // The list is handed back to the adapter with the new flags, and the total and the
                // box are then recomputed from those flags.
                adapter.setGoodsList(goodsList);
                updateTotalMoney();
                break;
            case R.id.settle_btn:
                settle();
                break;
            case R.id.delete_btn:
                deleteSelected();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the order from the selected goods. The channel of the first selected goods is passed
     * on, as the goods screen does for a single item.
     */
    private void settle() {
        List<ConfirmOrder> orderList = new ArrayList<>();
        String busChannel = null;
        String channelId = null;
        for (int i = 0; i < goodsList.size(); i++) {
            GetShoppingCart.RowsBean bean = goodsList.get(i);
            if (!bean.isSelected()) {
                continue;
            }
            // orderList is still empty only for the first selected row, so its channel is kept and
            // the channels of later rows are ignored.
            if (orderList.size() == 0) {
                busChannel = bean.getBusChannel();
                channelId = bean.getZDBusChannelId();
            }
            ConfirmOrder order = new ConfirmOrder();
            order.setGoodsId(bean.getGoodsID());
            order.setGoodsName(bean.getGoodsName());
            order.setGoodsPrice(bean.getPrice());
            order.setGoodsCount(bean.getCount());
            order.setGoodsImageStr(bean.getFirstImageStr());
            // The image URL is taken only when the goods has at least one picture; otherwise it
            // stays unset.
            if (bean.getGoodsPic() != null && bean.getGoodsPic().size() > 0) {
                order.setGoodsImageUrl(bean.getGoodsPic().get(0));
            }
            // Every cart item is sent with sale type 1, matching the goodsSaleType extra below.
            order.setGoodsSaleType(1);
            orderList.add(order);
        }
        // Reached when nothing is selected, although the disabled settle button normally prevents
        // that.
        if (orderList.size() == 0) {
            Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, ConfirmAnOrderActivity.class);
        // The cast picks the Serializable overload of putExtra, which a List type alone does not
        // match; the ArrayList itself is Serializable.
        intent.putExtra("orderList", (Serializable) orderList);
        intent.putExtra("orderType", 2);
        intent.putExtra("busChannel", busChannel);
        intent.putExtra("channelId", channelId);
        intent.putExtra("goodsSaleType", 1);
        startActivity(intent);
    }

    /**
     * Collects the ids of the selected rows and sends one delete request for each; nothing is sent
     * when none are selected.
     */
    private void deleteSelected() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).isSelected()) {
                ids.add(goodsList.get(i).getGoodsID());
            }
        }
        if (ids.size() == 0) {
            return;
        }
        DialogUtils.showDialog(loadingDialog);
        // Set to the full count before the requests start, and each reply or error counts it down.
        // With 3 selected goods it starts at 3, and the third answer brings it to 0 and triggers
        // the reload.
        pendingDeletes = ids.size();
        for (int i = 0; i < ids.size(); i++) {
            deleteFromShoppingCart(ids.get(i));
        }
    }

    /**
     * Removes one goods from the cart. Its reply has the same Code, Msg and Total as the cart
     * write, so it is read as SetShoppingCart.
     */
    private void deleteFromShoppingCart(String goodsId) {
        DebugLog.debug(tag, "delShoppingCart(); id is " + goodsId);
        JSONObject params = new JSONObject();
        try {
            params.put("GoodsID", goodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is a JSON object with the single GoodsID field.
        OkGo.<String>post(ApiUrls.delShoppingCartUrl)
                .tag("DelShoppingCart")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        SetShoppingCart result = new Gson().fromJson(s, SetShoppingCart.class);
                        int code = result.getCode();
                        String msg = result.getMsg();
                        // Counted down before the code is checked, so failed deletes still count
                        // toward the reload.
                        pendingDeletes--;
                        // On these codes the callback returns without reloading; a later reply
                        // that brings the count to zero can still trigger the reload.
                        if (code == 9001 || code == 9002 || code == 9004) {
                            DialogUtils.dismissDialog(loadingDialog);
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            return;
                        } else if (code != 0) {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        // Only the reply that brings the count to zero reloads the cart. The
                        // reload shows the dialog again and rebuilds the list without the deleted
                        // goods.
                        if (pendingDeletes <= 0) {
                            loadShoppingCart();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network failures count down too, so one failed request does not block
                        // the reload.
                        pendingDeletes--;
                        if (pendingDeletes <= 0) {
                            loadShoppingCart();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still in flight under either tag when the screen is destroyed.
        OkGo.getInstance().cancelTag("GetShoppingCart");
        OkGo.getInstance().cancelTag("DelShoppingCart");
    }
}
