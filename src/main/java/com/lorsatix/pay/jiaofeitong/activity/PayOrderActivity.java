/*
 * Deduction-order screen: it lists the user's bank cards, lets them reorder the cards or turn on
 * automatic switching, and saves the choice to the server. onCreate reads the stored auto flag,
 * shows a loading dialog and requests the card list. A successful response fills bankCards and
 * builds the adapter, while an empty list shows a dialog that closes the screen. Up, down and item
 * taps come back through click, which swaps entries in bankCards and moves the selection. Each
 * onPause posts the card ids in their current order, along with the switch state. A successful
 * save stores the auto flag locally so the next onCreate starts from it.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.PayOrderAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.SetPayOrder;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Desc 还款通道切换页
 */

public class PayOrderActivity extends BaseActivity implements View.OnClickListener,
        PayOrderAdapter.PayOrderClickListener {

    private String tag = "PayOrderActivity";

    private Context context;

    private RadioButton backBtn;
    private TextView titleTv;

    private Switch autoSwitch;
    private TextView orderDesTv;
    private LinearLayout listLayout;
    private ListView orderListView;

    private PayOrderAdapter adapter;

    private Dialog loadingDialog;

    /**
     * The order of this list is the deduction order that onPause sends.
     */
    private List<GetBankCardList.RowsBean> bankCards = new ArrayList<>();

    /**
     * 1 means automatic switching; any other value shows the manual ordering list.
     */
    private int orderType = 1;  // 1 is auto order
    /**
     * -1 means no row is selected.
     */
    private int selectedIndex = -1;
    private List<String> orderIds = new ArrayList<>();

    /**
     * Set from the load result; when true, onPause skips saving.
     */
    private boolean noBankCards = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);

        MyApplication.getInstance().addActivity(this);

        context = this;

        orderType = prefsHelper.getInt(PreferenceStore.KEY_SYS_AUTO_MATIC, 1); // 默认值自动切换

        initStatusBar2();

        initTitleBar();

        // The request starts before initViews3 runs. setupAdapter in the response relies on
        // orderListView, which initViews3 assigns.
        initLoading();

        initViews3();
    }

    private void initLoading() {
        loadingDialog = DialogUtils.showLoadingDialog(this,
                getString(R.string.loading));

        loadBankCards();
    }

    private void initTitleBar() {
        backBtn = (RadioButton) findViewById(R.id.back);
        backBtn.setOnClickListener(this);

        titleTv = (TextView) findViewById(R.id.title);
        titleTv.setText(R.string.reset_pay_order);
    }

    private void initViews3() {
        DebugLog.info(tag, "initViews();");

        autoSwitch = (Switch) findViewById(R.id.switch_btn);
        // The switch is checked only when the stored value is exactly 1.
        autoSwitch.setChecked(orderType == 1); // auto
        autoSwitch.setOnClickListener(this);

        orderDesTv = (TextView) findViewById(R.id.order_des);

        listLayout = (LinearLayout) findViewById(R.id.list_linear);

        // init des depends on orderType
        if (orderType == 1) {   // auto
            listLayout.setVisibility(View.GONE);
            orderDesTv.setText(getString(R.string.auto_order));
        } else {    // manual
            listLayout.setVisibility(View.VISIBLE);
            orderDesTv.setText(getString(R.string.order_description));
        }

        orderListView = (ListView) findViewById(R.id.pay_order_list);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            // Only the visible state changes here; the switch's value is read and saved in
            // onPause.
            case R.id.switch_btn:
                if (autoSwitch.isChecked()) {
                    listLayout.setVisibility(View.GONE);
                    orderDesTv.setText(getString(R.string.auto_order));
                } else {
                    listLayout.setVisibility(View.VISIBLE);
                    orderDesTv.setText(getString(R.string.order_description));
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Sent as 0 (manual) unless the switch is checked.
        int auto = 0;

        // Nothing is posted after a failed or empty load; for example, a network error leaves
        // bankCards empty.
        if (!noBankCards && !bankCards.isEmpty()) {
            // rebuild the list so repeated pauses don't append the ids again
            orderIds.clear();
            for (int i = 0; i < bankCards.size(); i++) {
                orderIds.add(bankCards.get(i).get_id());
            }

            if (autoSwitch.isChecked()) {
                auto = 1;
            }

            // This runs on every pause, not only when leaving, so the order is re-sent each time
            // the screen goes to the background.
            setPayOrder2(orderIds, auto);
        }
    }

    private void setupAdapter() {
        adapter = new PayOrderAdapter(this, bankCards, this,
                selectedIndex);
        orderListView.setAdapter(adapter);
    }

    private void loadBankCards() {
        DebugLog.info(tag, "token is " + prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
        OkGo.<String>post(ApiUrls.bankCardListUrl)
                .headers(PreferenceStore.KEY_TOKEN, prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("BankCardStatus", -1)
                .params("CardType", 0)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        Gson gson = new Gson();
                        GetBankCardList getBankCardListResult = gson.fromJson(s, GetBankCardList.class);
                        int code = getBankCardListResult.getCode();
                        String message = getBankCardListResult.getMsg();
                        DebugLog.info(tag, "code = " + code + "; message is " + message);

                        // Code 0 is success; a null row list and an empty one both count as having
                        // no cards.
                        if (code == 0) {
                            List<GetBankCardList.RowsBean> cardRows =
                                    getBankCardListResult.getRows();
                            if (cardRows == null) {
                                noBankCards = true;
                                showNoBankCardDialog();

                            } else {
                                if (cardRows.size() == 0) {
                                    noBankCards = true;
                                    showNoBankCardDialog();

                                } else {
                                    noBankCards = false;
                                    // Appends to the list, which starts empty and is loaded once
                                    // per onCreate.
                                    bankCards.addAll(cardRows);
                                    setupAdapter();
                                }
                            }

                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            boolean isLoginVisible = isActivityOnTop(context, LoginActivity.class.getSimpleName());
                            if (isLoginVisible) {
                                // The shared dismiss at the end is skipped by this return, so the
                                // dialog is closed here.
                                DialogUtils.dismissDialog(loadingDialog);
                                return;
                            } else {
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                Intent loginIntent = new Intent(context, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK empties the current task, so
                                // the login screen starts a fresh one.
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                            }

                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        }

                        // Closes the loading dialog on every path that did not return early.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network failure only the loading dialog closes; the list stays
                        // empty and the screen stays open.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    private void showNoBankCardDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage("您账户下目前还没有银行卡\n暂不能设置扣款顺序")
                .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setPositiveButtonBg(context.getResources().getDrawable(R.drawable.common_dialog_one_button_selector))
                .show();
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.up:
                // The adapter stores the row position as the button's untagged tag.
                int upPosition = (int) v.getTag();
                // The first row cannot move up.
                if (upPosition != 0) {
                    GetBankCardList.RowsBean currentCard = bankCards.get(upPosition);
                    GetBankCardList.RowsBean upCard = bankCards.get(upPosition - 1);

                    // The higher index is removed first so the lower index still points at upCard.
                    // For example, [A,B,C] with position 2 becomes [A,B], then [A], then [A,C],
                    // and finally [A,C,B].
                    bankCards.remove(upPosition);
                    bankCards.remove(upPosition - 1);
                    bankCards.add(upPosition - 1, currentCard);
                    bankCards.add(upPosition, upCard);
                    // The selection follows the card that moved.
                    selectedIndex = upPosition - 1;
                    adapter.setSelectedPosition(selectedIndex);
                }
                break;

            case R.id.item:
                // Item rows keep their position under the R.id.tag_item_click key instead of the
                // plain tag.
                selectedIndex = (int) v.getTag(R.id.tag_item_click);
                adapter.setSelectedPosition(selectedIndex);
                break;

            case R.id.down:
                int downPosition = (int) v.getTag();
                // The last row cannot move down.
                if (downPosition != bankCards.size() - 1) {
                    GetBankCardList.RowsBean currentCard = bankCards.get(downPosition);
                    GetBankCardList.RowsBean downCard = bankCards.get(downPosition + 1);

                    // The same removal order applies here: with [A,B,C] and position 0, the list
                    // becomes [A,C], then [C], then [B,C], and finally [B,A,C].
                    bankCards.remove(downPosition + 1);
                    bankCards.remove(downPosition);
                    bankCards.add(downPosition, downCard);
                    bankCards.add(downPosition + 1, currentCard);
                    selectedIndex = downPosition + 1;
                    adapter.setSelectedPosition(selectedIndex);
                }

                break;
        }
    }

    private void setPayOrder2(List<String> orderIds, final int auto) {
        // List.toString gives "[a, b, c]"; stripping spaces and brackets leaves "a,b,c". Any space
        // or bracket inside an id is removed too.
        String payOrderIds = orderIds.toString().replace(" ", "").replace("[",
                "").replace("]", "");
        DebugLog.debug(tag, "setPayOrder(); auto = " +
                auto + "; payOrderStr is " + payOrderIds);

        OkGo.<String>post(ApiUrls.setPayOrderUrl)
                .tag("SetPayOrder")
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("PayOrder", payOrderIds)
                .params("SysAutomatic", auto)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        Gson gson = new Gson();
                        SetPayOrder setPayOrderResult = gson.fromJson(s, SetPayOrder.class);
                        int code = setPayOrderResult.getCode();
                        String message = setPayOrderResult.getMsg();

                        if (code == 0) {
                            // The flag is stored only after the server accepts it, and the next
                            // onCreate reads it back into orderType.
                            prefsHelper.putInt(PreferenceStore.KEY_SYS_AUTO_MATIC, auto);

                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            boolean isLoginVisible = isActivityOnTop(context, LoginActivity.class.getSimpleName());
                            // Nothing happens when the login screen is already showing.
                            if (isLoginVisible) {

                            } else {
                                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                Intent loginIntent = new Intent(context, LoginActivity.class);
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                            }

                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
