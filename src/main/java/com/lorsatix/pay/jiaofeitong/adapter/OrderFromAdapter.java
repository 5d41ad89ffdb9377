/*
 * Fills a ListView with order rows, each showing status text, order time, goods count, total and a
 * nested goods list, plus action buttons whose visibility depends on the row's status code, resale
 * fields and auto-refund flag. getView binds a reused ViewHolder and then attaches click listeners
 * that either start another activity through the shared jumpIntent or post to the server with
 * OkGo, using the stored token. Replies are parsed with Gson: code 0 takes the success path, codes
 * 9001, 9002 and 9004 open LoginActivity in a cleared task, and any other code shows the server's
 * message. Successful confirm, delete and close requests refresh the list through the hosting
 * activity chosen by source. Resell runs loadGoodsOrder and then checkTxFee before opening
 * MyResellActivity, while payment either opens AffirmPayActivity directly or goes through
 * loadBankCardsAndPay first.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.activity.AffirmPayActivity;
import com.lorsatix.pay.jiaofeitong.activity.BaseActivity;
import com.lorsatix.pay.jiaofeitong.activity.CompleteBankcardInfo2Activity;
import com.lorsatix.pay.jiaofeitong.activity.ConfirmPayNoBankcardActivity;
import com.lorsatix.pay.jiaofeitong.activity.LoginActivity;
import com.lorsatix.pay.jiaofeitong.activity.MallParticularsActivity;
import com.lorsatix.pay.jiaofeitong.activity.MallSearchActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyCommentActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyOrderFormActiviry;
import com.lorsatix.pay.jiaofeitong.activity.MyResaleActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyResellActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyStateReturnMonyActivity;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.ColoseOrderBean;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderBean;
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderListBean;
import com.lorsatix.pay.jiaofeitong.bean.GetTXFee;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFromAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, show toasts and start activities, and it is also cast to Activity for
     * dialogs and to MyOrderFormActiviry or MallSearchActivity for refreshes, so it must be an
     * Activity of the host type that matches source.
     */
    private Context context;
    private String tag = "OrderFromAdapter";
    /**
     * Backing list read by getCount, getItem and getView. setRows and the second constructor
     * replace the reference with the caller's list rather than copying it.
     */
    private List<GetGoodsOrderListBean.RowsBean> rows = new ArrayList<>();
    public static List<GetGoodsOrderListBean.RowsBean> orderRows = new ArrayList<>();
    private int selectedIndex = 0;
    /**
     * Passed unchanged to MyOrderFormActiviry.reloadOrders after a successful confirm, delete or
     * close, so the host reloads with the page value last given through the constructor or
     * setPageIndex.
     */
    private int pageIndex = 0;
    /**
     * Picks the refresh target: "orderfrom" selects MyOrderFormActiviry.reloadOrders, and any
     * other value goes to MallSearchActivity.searchOrders, which receives this string.
     */
    private String source = "";
    /**
     * Loading dialog shared by the confirm-receipt and remind-shipment handlers; each click
     * replaces the reference, so the dismiss calls act on the dialog created most recently.
     */
    private Dialog loadingDialog;
    /**
     * Rebuilt on every getView call with only the "from" extra. Listeners read this field when
     * they are clicked, add their class and extras, and start it, so they act on whichever intent
     * the latest getView left here.
     */
    private Intent jumpIntent;
    /**
     * Sent as the "from" extra to the started activities; the second constructor leaves it at 0.
     */
    private int fromType = 0;
    /**
     * Together with the fields below, copied from the row being bound at the start of each getView
     * and overwritten by the next call. The listeners read the captured row, not these fields.
     */
    private int status;
    private boolean enabledResale;
    private int resaleStatus;
    private String resaleStatusMsg;
    private int allMoney;
    private String bankAccountId;
    private String goodsOrderId;
    private String refundBankAccountId;
    private boolean autoRefund;

    /**
     * Starts with an empty list, so the view shows no rows until setRows supplies one.
     */
    public OrderFromAdapter(Context context, int pageIndex, String source, int fromType) {
        this.context = context;
        this.pageIndex = pageIndex;
        this.source = source;
        this.fromType = fromType;
    }

    /**
     * Takes the caller's list as the backing list and leaves fromType at 0.
     */
    public OrderFromAdapter(Context context, List<GetGoodsOrderListBean.RowsBean> rows, int pageIndex, String source) {
        this.context = context;
        this.rows = rows;
        this.pageIndex = pageIndex;
        this.source = source;
    }

    /**
     * Swaps in the new list and notifies the ListView so it asks getView again for every visible
     * position.
     */
    public void setRows(List<GetGoodsOrderListBean.RowsBean> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so the same order can have a different id after the list
        // changes.
        return position;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Shared onError handler for the requests in this adapter; it shows a short toast saying the
     * network request failed.
     */
    private void onRequestError() {
        Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
        // Rebinding sets the listeners again, which makes the row buttons clickable.
        notifyDataSetChanged();
    }

    /**
     * Status text of the row bound most recently; it is also handed to the nested goods adapter.
     */
    private String statusMsg;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated without a parent and its holder is stored as the view tag, so
        // reused views reach their bound fields through getTag instead of binding again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_orderfrom, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        jumpIntent = new Intent();
        // The "from" extra is added once here, so every activity started through jumpIntent for
        // this row carries fromType.
        jumpIntent.putExtra("from", fromType);
        final GetGoodsOrderListBean.RowsBean row = rows.get(position);
        enabledResale = row.isEnabledResale();
        resaleStatus = row.getReSaleStatus();
        resaleStatusMsg = row.getReSaleStatusMsg();
        allMoney = row.getAllMoney();
        bankAccountId = row.getBankAccountID();
        goodsOrderId = row.getGoodsOrderID();
        refundBankAccountId = row.getRefoundBankAccountID();
        autoRefund = row.isAutoRefound();
        //订单状态
        status = row.getStatus();
        String goodsOrderTime = row.getGoodsOrderTime();
        DebugLog.info(tag, status + "i=" + position);
        statusMsg = row.getStatusMsg();
        holder.status_msg.setText(statusMsg);
        // The order time goes into the myOrderfromNumber view.
        holder.myOrderfromNumber.setText(goodsOrderTime);
        // Counts entries of the goods list; for example, a list of three entries shows 共3种商品 ("3
        // kinds of goods"). A null list would throw here.
        int size = row.getOrderGoodsList().size();
        holder.orderfromNumberBox.setText("共" + size + "种商品");
        // The total comes from AllMoney formatted by MoneyUtils.fenToYuan and prefixed with 合计:¥
        // ("Total: ¥"), while the payment paths send ActualMoney instead.
        String s = MoneyUtils.fenToYuan(allMoney);
        holder.orderfromAllMoney.setText("合计:¥" + s);
        List<GetGoodsOrderListBean.RowsBean.OrderGoodsListBeanX> orderGoodsList = rows.get(position).getOrderGoodsList();
        // A new nested adapter is built on every bind with this row's goods and its status text.
        MyOrderFromGoodsAdapter goodsAdapter = new MyOrderFromGoodsAdapter(context, orderGoodsList, statusMsg);
        holder.goodsLv.setAdapter(goodsAdapter);
        // The nested goods list is made non-focusable, non-clickable and disabled so it does not
        // take presses or focus away from the row's buttons.
        holder.goodsLv.setFocusable(false);
        holder.goodsLv.setClickable(false);
        holder.goodsLv.setPressed(false);
        holder.goodsLv.setEnabled(false);
        BaseActivity.setListViewHeight(holder.goodsLv);
        // Each branch sets the visibility of the row's buttons because holders are reused, and a
        // button a branch leaves alone keeps whatever the previous row set. For example, status 9
        // shows the payment button labelled 重新付款 ("pay again"), the cancellation button labelled
        // 关闭交易 ("close transaction") and the look-schedule button. Status 12, 0 or any value above
        // 13 falls to the final else.
        if (status == 1) {
            holder.orderfromBtnPayment.setVisibility(View.VISIBLE);
            holder.orderfromBtnPayment.setText("付款");
            holder.orderfromBtnCancellationOrder.setVisibility(View.VISIBLE);
            holder.orderfromBtnCancellationOrder.setText("取消订单");
            holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
            holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            holder.orderfromBtnEvaluate.setVisibility(View.GONE);
            holder.orderfromBtnHintShipments.setVisibility(View.GONE);
            holder.orderfromBtnLookSchedule.setVisibility(View.GONE);
            holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
            holder.orderfromBtnResell.setVisibility(View.GONE);
            holder.orderfrom_btn_my_resell.setVisibility(View.GONE);
        } else if (status == 2) {
            holder.orderfromBtnHintShipments.setVisibility(View.GONE);
            holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
            holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            holder.orderfromBtnEvaluate.setVisibility(View.GONE);
            holder.orderfromBtnPayment.setVisibility(View.GONE);
            holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
            holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
            holder.orderfromBtnResell.setVisibility(View.GONE);
            holder.orderfrom_btn_my_resell.setVisibility(View.GONE);
        } else if (status == 3) {
            holder.orderfromBtnAReturnMoney.setVisibility(View.VISIBLE);
            holder.orderfromBtnAReturnMoney.setText("退款");
            holder.orderfromBtnHintShipments.setVisibility(View.VISIBLE);
            holder.orderfromBtnLookSchedule.setVisibility(View.GONE);
            holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            holder.orderfromBtnEvaluate.setVisibility(View.GONE);
            holder.orderfromBtnPayment.setVisibility(View.GONE);
            holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
            holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
            holder.orderfromBtnResell.setVisibility(View.GONE);
            holder.orderfrom_btn_my_resell.setVisibility(View.GONE);
        } else if (status == 4) {
            // For status 4, confirm-receipt is shown only when autoRefund is false; look-schedule
            // and the refund-request button labelled 申请退款 ("request refund") are always shown.
            if (autoRefund) {
                holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            } else {
                holder.orderfromBtnConfirmTheDelivery.setVisibility(View.VISIBLE);
            }
            holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
            holder.orderfromBtnHintShipments.setVisibility(View.GONE);
            holder.orderfromBtnEvaluate.setVisibility(View.GONE);
            holder.orderfromBtnPayment.setVisibility(View.GONE);
            holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
            holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            holder.orderfromBtnAReturnRequest.setVisibility(View.VISIBLE);
            holder.orderfromBtnAReturnRequest.setText("申请退款");
            holder.orderfromBtnResell.setVisibility(View.GONE);
            holder.orderfrom_btn_my_resell.setVisibility(View.GONE);
        } else if (status == 5) {
            // Status 5 splits on isIsComment, then on enabledResale, then on resaleStatus.
            // Evaluate shows only while the row is not yet commented, and resell shows only when
            // enabledResale is true. The refund request is hidden when resale is disabled and
            // resaleStatus is nonzero. Example: not commented, enabledResale false and
            // resaleStatus 2 leaves evaluate and look-schedule, and the status text changes to
            // resaleStatusMsg.
            if (!row.isIsComment()) {
                if (enabledResale) {
                    holder.orderfromBtnResell.setVisibility(View.VISIBLE);
                    holder.orderfromBtnAReturnRequest.setVisibility(View.VISIBLE);
                    holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
                    holder.orderfromBtnEvaluate.setVisibility(View.VISIBLE);
                    holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
                    holder.orderfromBtnHintShipments.setVisibility(View.GONE);
                    holder.orderfromBtnPayment.setVisibility(View.GONE);
                    holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
                    holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
                    holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
                } else {
                    if (resaleStatus == 0) {
                        holder.orderfromBtnResell.setVisibility(View.GONE);
                        holder.orderfromBtnEvaluate.setVisibility(View.VISIBLE);
                        holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
                        holder.orderfromBtnAReturnRequest.setVisibility(View.VISIBLE);
                        holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
                        holder.orderfromBtnHintShipments.setVisibility(View.GONE);
                        holder.orderfromBtnPayment.setVisibility(View.GONE);
                        holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
                        holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
                        holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
                    } else {
                        // This is the only branch that replaces the status text set earlier, using
                        // the row's resale status message.
                        holder.status_msg.setText(resaleStatusMsg);
                        holder.orderfromBtnResell.setVisibility(View.GONE);
                        holder.orderfromBtnEvaluate.setVisibility(View.VISIBLE);
                        holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
                        holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
                        holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
                        holder.orderfromBtnHintShipments.setVisibility(View.GONE);
                        holder.orderfromBtnPayment.setVisibility(View.GONE);
                        holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
                        holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
                        holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
                    }
                }
            } else {
                if (enabledResale) {
                    holder.orderfromBtnResell.setVisibility(View.VISIBLE);
                    holder.orderfromBtnAReturnRequest.setVisibility(View.VISIBLE);
                    holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
                    holder.orderfromBtnEvaluate.setVisibility(View.GONE);
                    holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
                    holder.orderfromBtnHintShipments.setVisibility(View.GONE);
                    holder.orderfromBtnPayment.setVisibility(View.GONE);
                    holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
                    holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
                    holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
                } else {
                    if (resaleStatus == 0) {
                        holder.orderfromBtnResell.setVisibility(View.GONE);
                        holder.orderfromBtnEvaluate.setVisibility(View.GONE);
                        holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
                        holder.orderfromBtnAReturnRequest.setVisibility(View.VISIBLE);
                        holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
                        holder.orderfromBtnHintShipments.setVisibility(View.GONE);
                        holder.orderfromBtnPayment.setVisibility(View.GONE);
                        holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
                        holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
                        holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
                    } else {
                        holder.orderfromBtnResell.setVisibility(View.GONE);
                        holder.orderfromBtnEvaluate.setVisibility(View.GONE);
                        holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
                        holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
                        holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
                        holder.orderfromBtnHintShipments.setVisibility(View.GONE);
                        holder.orderfromBtnPayment.setVisibility(View.GONE);
                        holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
                        holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
                        holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
                    }
                }
            }
        } else if (status == 6) {
            holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
            holder.orderfromBtnEvaluate.setVisibility(View.GONE);
            holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
            holder.orderfromBtnHintShipments.setVisibility(View.GONE);
            holder.orderfromBtnPayment.setVisibility(View.GONE);
            holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
            holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            holder.orderfromBtnResell.setVisibility(View.GONE);
            holder.orderfrom_btn_my_resell.setVisibility(View.GONE);
        } else if (status == 7) {
            holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
            holder.orderfromBtnEvaluate.setVisibility(View.GONE);
            holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
            holder.orderfromBtnHintShipments.setVisibility(View.GONE);
            holder.orderfromBtnPayment.setVisibility(View.GONE);
            holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
            holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            holder.orderfromBtnResell.setVisibility(View.GONE);
            holder.orderfrom_btn_my_resell.setVisibility(View.GONE);
        } else if (status == 8) {
            holder.orderfromBtnDeleteOrderfrom.setVisibility(View.VISIBLE);
            holder.orderfromBtnLookSchedule.setVisibility(View.GONE);
            holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
            holder.orderfromBtnEvaluate.setVisibility(View.GONE);
            holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
            holder.orderfromBtnHintShipments.setVisibility(View.GONE);
            holder.orderfromBtnPayment.setVisibility(View.GONE);
            holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
            holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            holder.orderfromBtnResell.setVisibility(View.GONE);
            holder.orderfrom_btn_my_resell.setVisibility(View.GONE);
        } else if (status == 9) {
            holder.orderfromBtnPayment.setVisibility(View.VISIBLE);
            holder.orderfromBtnPayment.setText("重新付款");
            holder.orderfromBtnCancellationOrder.setVisibility(View.VISIBLE);
            holder.orderfromBtnCancellationOrder.setText("关闭交易");
            holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
            holder.orderfromBtnEvaluate.setVisibility(View.GONE);
            holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
            holder.orderfromBtnHintShipments.setVisibility(View.GONE);
            holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            holder.orderfromBtnResell.setVisibility(View.GONE);
            holder.orderfrom_btn_my_resell.setVisibility(View.GONE);
            holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
        } else if (status == 10) {
            holder.orderfromBtnAReturnMoney.setVisibility(View.VISIBLE);
            holder.orderfromBtnAReturnMoney.setText("重新退款");
            holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            holder.orderfromBtnPayment.setVisibility(View.GONE);
            holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
            holder.orderfromBtnEvaluate.setVisibility(View.GONE);
            holder.orderfromBtnHintShipments.setVisibility(View.GONE);
            holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
            holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            holder.orderfromBtnResell.setVisibility(View.GONE);
            holder.orderfrom_btn_my_resell.setVisibility(View.GONE);
        } else if (status == 11) {
            holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
            holder.orderfromBtnLookSchedule.setVisibility(View.GONE);
            holder.orderfromBtnPayment.setVisibility(View.GONE);
            holder.orderfromBtnDeleteOrderfrom.setVisibility(View.VISIBLE);
            holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
            holder.orderfromBtnEvaluate.setVisibility(View.GONE);
            holder.orderfromBtnHintShipments.setVisibility(View.GONE);
            holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
            holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            holder.orderfromBtnResell.setVisibility(View.GONE);
            holder.orderfrom_btn_my_resell.setVisibility(View.GONE);
        } else if (status == 13) {
            holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
            holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            holder.orderfromBtnPayment.setVisibility(View.GONE);
            holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
            holder.orderfromBtnEvaluate.setVisibility(View.GONE);
            holder.orderfromBtnHintShipments.setVisibility(View.GONE);
            holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
            holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            holder.orderfromBtnResell.setVisibility(View.GONE);
            holder.orderfrom_btn_my_resell.setVisibility(View.GONE);
        } else {
            holder.orderfromBtnAReturnMoney.setVisibility(View.GONE);
            holder.orderfromBtnLookSchedule.setVisibility(View.VISIBLE);
            holder.orderfromBtnPayment.setVisibility(View.GONE);
            holder.orderfromBtnDeleteOrderfrom.setVisibility(View.GONE);
            holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
            holder.orderfromBtnEvaluate.setVisibility(View.GONE);
            holder.orderfromBtnHintShipments.setVisibility(View.GONE);
            holder.orderfromBtnCancellationOrder.setVisibility(View.GONE);
            holder.orderfromBtnConfirmTheDelivery.setVisibility(View.GONE);
            holder.orderfromBtnResell.setVisibility(View.GONE);
            holder.orderfrom_btn_my_resell.setVisibility(View.GONE);
        }
        // Runs after the status chain, so auto-refund rows never show refund-request or resell,
        // even where a branch such as status 5 with enabledResale made them visible.
        if (autoRefund) {
            holder.orderfromBtnAReturnRequest.setVisibility(View.GONE);
            holder.orderfromBtnResell.setVisibility(View.GONE);
        }
        // For cardType 0 the payment screen opens at once with payType 3. Any other card type
        // first fetches the bank cards for the first goods entry's channel, and that path sends
        // payType 1 when cards exist.
        holder.orderfromBtnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling these ten buttons blocks further taps on this row while the action
                // runs; my_resell is not disabled. The buttons become clickable again only when
                // getView binds this view again.
                holder.orderfromBtnResell.setClickable(false);
                holder.orderfromBtnPayment.setClickable(false);
                holder.orderfromBtnLookSchedule.setClickable(false);
                holder.orderfromBtnHintShipments.setClickable(false);
                holder.orderfromBtnEvaluate.setClickable(false);
                holder.orderfromBtnDeleteOrderfrom.setClickable(false);
                holder.orderfromBtnConfirmTheDelivery.setClickable(false);
                holder.orderfromBtnCancellationOrder.setClickable(false);
                holder.orderfromBtnAReturnRequest.setClickable(false);
                holder.orderfromBtnAReturnMoney.setClickable(false);
                if (row.getCardType() == 0) {
                    jumpIntent.setClass(context, AffirmPayActivity.class);
                    jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The amount sent is ActualMoney formatted by fenToYuan, not the AllMoney
                    // total shown on the row.
                    jumpIntent.putExtra("pay_monkey", MoneyUtils.fenToYuan(row.getActualMoney()));
                    jumpIntent.putExtra("goodsOrderId", row.getGoodsOrderID());
                    jumpIntent.putExtra("payType", 3);
                    jumpIntent.putExtra("orderType", 3);
                    // Uses the first goods entry's channel id, so the row must have at least one
                    // goods entry, or List.get(0) throws IndexOutOfBoundsException.
                    jumpIntent.putExtra("channelId", row.getOrderGoodsList().get(0).getBusChannelID());
                    jumpIntent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.VIRTUAL_GOODS);
                    context.startActivity(jumpIntent);
                } else {
                    loadBankCardsAndPay(row, GetBankCardList.VIRTUAL_GOODS, row.getOrderGoodsList().get(0).getBusChannelID());
                }
            }
        });
        // 申请退款
        holder.orderfromBtnAReturnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.orderfromBtnResell.setClickable(false);
                holder.orderfromBtnPayment.setClickable(false);
                holder.orderfromBtnLookSchedule.setClickable(false);
                holder.orderfromBtnHintShipments.setClickable(false);
                holder.orderfromBtnEvaluate.setClickable(false);
                holder.orderfromBtnDeleteOrderfrom.setClickable(false);
                holder.orderfromBtnConfirmTheDelivery.setClickable(false);
                holder.orderfromBtnCancellationOrder.setClickable(false);
                holder.orderfromBtnAReturnRequest.setClickable(false);
                holder.orderfromBtnAReturnMoney.setClickable(false);
                // Refund request and re-refund both open MyStateReturnMonyActivity with the same
                // extras; they differ only in which statuses show the button (4 and 5, or 3 and
                // 10).
                jumpIntent.putExtra("goodsOrder_id", row.getGoodsOrderID());
                jumpIntent.setClass(context, MyStateReturnMonyActivity.class);
                context.startActivity(jumpIntent);
            }
        });
        //重新退款
        holder.orderfromBtnAReturnMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.orderfromBtnResell.setClickable(false);
                holder.orderfromBtnPayment.setClickable(false);
                holder.orderfromBtnLookSchedule.setClickable(false);
                holder.orderfromBtnHintShipments.setClickable(false);
                holder.orderfromBtnEvaluate.setClickable(false);
                holder.orderfromBtnDeleteOrderfrom.setClickable(false);
                holder.orderfromBtnConfirmTheDelivery.setClickable(false);
                holder.orderfromBtnCancellationOrder.setClickable(false);
                holder.orderfromBtnAReturnRequest.setClickable(false);
                holder.orderfromBtnAReturnMoney.setClickable(false);
                jumpIntent.putExtra("goodsOrder_id", row.getGoodsOrderID());
                jumpIntent.setClass(context, MyStateReturnMonyActivity.class);
                context.startActivity(jumpIntent);
            }
        });
        // 再次出售模块
        holder.orderfromBtnResell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.orderfromBtnResell.setClickable(false);
                holder.orderfromBtnPayment.setClickable(false);
                holder.orderfromBtnLookSchedule.setClickable(false);
                holder.orderfromBtnHintShipments.setClickable(false);
                holder.orderfromBtnEvaluate.setClickable(false);
                holder.orderfromBtnDeleteOrderfrom.setClickable(false);
                holder.orderfromBtnConfirmTheDelivery.setClickable(false);
                holder.orderfromBtnCancellationOrder.setClickable(false);
                holder.orderfromBtnAReturnRequest.setClickable(false);
                holder.orderfromBtnAReturnMoney.setClickable(false);
                // Puts the id on this row's intent; the async chain loadGoodsOrder → checkTxFee
                // starts MyResellActivity with its own intent carrying the id.
                jumpIntent.putExtra("goodsOrder_id", row.getGoodsOrderID());
                loadGoodsOrder(row.getGoodsOrderID());
            }
        });
        // 确认收货
        holder.orderfromBtnConfirmTheDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.orderfromBtnResell.setClickable(false);
                holder.orderfromBtnPayment.setClickable(false);
                holder.orderfromBtnLookSchedule.setClickable(false);
                holder.orderfromBtnHintShipments.setClickable(false);
                holder.orderfromBtnEvaluate.setClickable(false);
                holder.orderfromBtnDeleteOrderfrom.setClickable(false);
                holder.orderfromBtnConfirmTheDelivery.setClickable(false);
                holder.orderfromBtnCancellationOrder.setClickable(false);
                holder.orderfromBtnAReturnRequest.setClickable(false);
                holder.orderfromBtnAReturnMoney.setClickable(false);
                // The dialog is dismissed on success, on any other error code and in onError. The
                // login-code branch starts LoginActivity in a cleared task instead of dismissing
                // it.
                loadingDialog = DialogUtils.createLoadingDialog(context, "加载中");
                DialogUtils.showDialog(loadingDialog);
                PostRequest request =
                        OkGo.post(ApiUrls.confirmGoodsUrl)
                                .headers("Token", MyApplication.prefs.getString(PreferenceStore.KEY_TOKEN, ""))
                                .params("GoodsOrderID", row.getGoodsOrderID());
                // A network or HTTP failure is handled in onError.
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        handleResponse(s, call, response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        DialogUtils.dismissDialog(loadingDialog);
                        onRequestError();
                    }

                    public void handleResponse(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        // A reply that is not valid JSON makes Gson throw JsonSyntaxException
                        // inside onSuccess, so none of the branches below run.
                        ColoseOrderBean coloseOrderBean = gson.fromJson(s, ColoseOrderBean.class);
                        int code = coloseOrderBean.getCode();
                        String msg = coloseOrderBean.getMsg();
                        if (code == 0) {
                            // The host is cast based on source, so a mismatch between source and
                            // the real activity type throws ClassCastException on success.
                            if (source.equals("orderfrom")) {
                                ((MyOrderFormActiviry) context).reloadOrders(pageIndex, 1, 10);
                            } else {
                                ((MallSearchActivity) context).searchOrders(source);
                            }
                            Toast.makeText(context, "确认收货成功", Toast.LENGTH_SHORT).show();
                            DialogUtils.dismissDialog(loadingDialog);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            DialogUtils.dismissDialog(loadingDialog);
                        }
                    }
                });
            }
        });
        //评价
        holder.orderfromBtnEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.orderfromBtnResell.setClickable(false);
                holder.orderfromBtnPayment.setClickable(false);
                holder.orderfromBtnLookSchedule.setClickable(false);
                holder.orderfromBtnHintShipments.setClickable(false);
                holder.orderfromBtnEvaluate.setClickable(false);
                holder.orderfromBtnDeleteOrderfrom.setClickable(false);
                holder.orderfromBtnConfirmTheDelivery.setClickable(false);
                holder.orderfromBtnCancellationOrder.setClickable(false);
                holder.orderfromBtnAReturnRequest.setClickable(false);
                holder.orderfromBtnAReturnMoney.setClickable(false);
                jumpIntent.putExtra("goodsOrder_id", row.getGoodsOrderID());
                jumpIntent.setClass(context, MyCommentActivity.class);
                context.startActivity(jumpIntent);
            }
        });
        // Posts a shipment reminder for this order and only reports the result. It does not
        // refresh the list, so the row keeps its buttons as they are.
        holder.orderfromBtnHintShipments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.orderfromBtnResell.setClickable(false);
                holder.orderfromBtnPayment.setClickable(false);
                holder.orderfromBtnLookSchedule.setClickable(false);
                holder.orderfromBtnHintShipments.setClickable(false);
                holder.orderfromBtnEvaluate.setClickable(false);
                holder.orderfromBtnDeleteOrderfrom.setClickable(false);
                holder.orderfromBtnConfirmTheDelivery.setClickable(false);
                holder.orderfromBtnCancellationOrder.setClickable(false);
                holder.orderfromBtnAReturnRequest.setClickable(false);
                holder.orderfromBtnAReturnMoney.setClickable(false);
                loadingDialog = DialogUtils.createLoadingDialog(context, "加载中");
                // The request carries the order id as the GoodsOrderID form parameter and the
                // stored token in the Token header, like the confirm, delete and close requests.
                PostRequest request = OkGo.post(ApiUrls.remindOrderUrl)
                        .headers("Token", MyApplication.prefs.getString(PreferenceStore.KEY_TOKEN, ""))
                        .params("GoodsOrderID", row.getGoodsOrderID());
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        handleResponse(s, call, response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        DialogUtils.dismissDialog(loadingDialog);
                        onRequestError();
                    }

                    public void handleResponse(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        ColoseOrderBean coloseOrderBean = gson.fromJson(s, ColoseOrderBean.class);
                        int code = coloseOrderBean.getCode();
                        String msg = coloseOrderBean.getMsg();
                        if (code == 0) {
                            Toast.makeText(context, "提醒发货信息发送成功", Toast.LENGTH_SHORT).show();
                            DialogUtils.dismissDialog(loadingDialog);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            DialogUtils.dismissDialog(loadingDialog);
                        }
                    }
                });
            }
        });
        holder.orderfromBtnLookSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.orderfromBtnResell.setClickable(false);
                holder.orderfromBtnPayment.setClickable(false);
                holder.orderfromBtnLookSchedule.setClickable(false);
                holder.orderfromBtnHintShipments.setClickable(false);
                holder.orderfromBtnEvaluate.setClickable(false);
                holder.orderfromBtnDeleteOrderfrom.setClickable(false);
                holder.orderfromBtnConfirmTheDelivery.setClickable(false);
                holder.orderfromBtnCancellationOrder.setClickable(false);
                holder.orderfromBtnAReturnRequest.setClickable(false);
                holder.orderfromBtnAReturnMoney.setClickable(false);
                // Card type 0 always sends getType 3; other card types send the row's status, so a
                // status 4 order with card type 1 sends getType 4.
                if (row.getCardType() == 0) {
                    jumpIntent.putExtra("getType", 3);
                } else {
                    jumpIntent.putExtra("getType", row.getStatus());
                }
                jumpIntent.putExtra("goodsOrder_id", row.getGoodsOrderID());
                jumpIntent.setClass(context, MallParticularsActivity.class);
                context.startActivity(jumpIntent);
            }
        });
        holder.orderfromBtnDeleteOrderfrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.orderfromBtnResell.setClickable(false);
                holder.orderfromBtnPayment.setClickable(false);
                holder.orderfromBtnLookSchedule.setClickable(false);
                holder.orderfromBtnHintShipments.setClickable(false);
                holder.orderfromBtnEvaluate.setClickable(false);
                holder.orderfromBtnDeleteOrderfrom.setClickable(false);
                holder.orderfromBtnConfirmTheDelivery.setClickable(false);
                holder.orderfromBtnCancellationOrder.setClickable(false);
                holder.orderfromBtnAReturnRequest.setClickable(false);
                holder.orderfromBtnAReturnMoney.setClickable(false);
                // Asks for confirmation first; the delete request is posted only from the positive
                // button's listener, and the negative button has no listener.
                new CommonDialog.Builder((Activity) context).setMessage(R.string.sure_to_del_orderfrom)
                        .setPositiveButton(context.getString(R.string.decide_go_out),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PostRequest request = OkGo.post(ApiUrls.delOrderUrl)
                                                .headers("Token", MyApplication.prefs.getString(PreferenceStore.KEY_TOKEN, ""))
                                                .params("GoodsOrderID", row.getGoodsOrderID());
                                        request.execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                handleResponse(s, call, response);
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                onRequestError();
                                            }

                                            public void handleResponse(String s, Call call, Response response) {
                                                Gson gson = new Gson();
                                                ColoseOrderBean coloseOrderBean = gson.fromJson(s, ColoseOrderBean.class);
                                                int code = coloseOrderBean.getCode();
                                                String msg = coloseOrderBean.getMsg();
                                                if (code == 0) {
                                                    // On success the list is refreshed through the host
                                                    // chosen by source, so a deleted order disappears
                                                    // only after that reload.
                                                    if (source.equals("orderfrom")) {
                                                        ((MyOrderFormActiviry) context).reloadOrders(pageIndex, 1, 10);
                                                    } else {
                                                        ((MallSearchActivity) context).searchOrders(source);
                                                    }
                                                    DialogUtils.dismissDialog(loadingDialog);

                                                } else if (code == 9001 || code == 9002 || code == 9004) {
                                                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                                    Intent intent = new Intent(context, LoginActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    context.startActivity(intent);
                                                } else {
                                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        });
                                    }
                                }, R.color.black)
                        .setNegativeButton(context.getString(R.string.In_think_about),
                                null, R.color.red)
                        .show();
            }
        });
        holder.orderfrom_btn_my_resell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.orderfromBtnResell.setClickable(false);
                holder.orderfromBtnPayment.setClickable(false);
                holder.orderfromBtnLookSchedule.setClickable(false);
                holder.orderfromBtnHintShipments.setClickable(false);
                holder.orderfromBtnEvaluate.setClickable(false);
                holder.orderfromBtnDeleteOrderfrom.setClickable(false);
                holder.orderfromBtnConfirmTheDelivery.setClickable(false);
                holder.orderfromBtnCancellationOrder.setClickable(false);
                holder.orderfromBtnAReturnRequest.setClickable(false);
                holder.orderfromBtnAReturnMoney.setClickable(false);
                // Opens MyResaleActivity with a new intent that carries neither the "from" extra
                // nor an order id.
                Intent intent = new Intent(context, MyResaleActivity.class);
                context.startActivity(intent);
            }
        });
        holder.orderfromBtnCancellationOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.orderfromBtnResell.setClickable(false);
                holder.orderfromBtnPayment.setClickable(false);
                holder.orderfromBtnLookSchedule.setClickable(false);
                holder.orderfromBtnHintShipments.setClickable(false);
                holder.orderfromBtnEvaluate.setClickable(false);
                holder.orderfromBtnDeleteOrderfrom.setClickable(false);
                holder.orderfromBtnConfirmTheDelivery.setClickable(false);
                holder.orderfromBtnCancellationOrder.setClickable(false);
                holder.orderfromBtnAReturnRequest.setClickable(false);
                holder.orderfromBtnAReturnMoney.setClickable(false);
                CommonDialog.Builder builder = new CommonDialog.Builder((Activity) context);
                // Only the message depends on status: 1 asks to cancel, 9 asks to close, and
                // anything else reuses the delete text. All three post to closeOrderUrl.
                if (row.getStatus() == 1) {
                    builder
                            .setMessage(R.string.sure_to_cancel_orderfrom);
                } else if (row.getStatus() == 9) {
                    builder
                            .setMessage(R.string.sure_to_close_orderfrom);
                } else {
                    builder
                            .setMessage(R.string.sure_to_del_orderfrom);
                }
                builder.setPositiveButton(context.getString(R.string.decide_go_out),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the same GoodsOrderID and Token as the delete request,
                                // only to closeOrderUrl.
                                PostRequest request = OkGo.post(ApiUrls.closeOrderUrl)
                                        .headers("Token", MyApplication.prefs.getString(PreferenceStore.KEY_TOKEN, ""))
                                        .params("GoodsOrderID", row.getGoodsOrderID());
                                request.execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        handleResponse(s, call, response);
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        onRequestError();
                                    }

                                    public void handleResponse(String s, Call call, Response response) {
                                        Gson gson = new Gson();
                                        ColoseOrderBean coloseOrderBean = gson.fromJson(s, ColoseOrderBean.class);
                                        int code = coloseOrderBean.getCode();
                                        String msg = coloseOrderBean.getMsg();
                                        if (code == 0) {
                                            if (source.equals("orderfrom")) {
                                                ((MyOrderFormActiviry) context).reloadOrders(pageIndex, 1, 10);
                                            } else {
                                                ((MallSearchActivity) context).searchOrders(source);
                                            }
                                            DialogUtils.dismissDialog(loadingDialog);

                                        } else if (code == 9001 || code == 9002 || code == 9004) {
                                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                            Intent intent = new Intent(context, LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            context.startActivity(intent);
                                        } else {
                                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                        }

                                    }
                                });
                            }
                        }, R.color.black)
                        .setNegativeButton(context.getString(R.string.In_think_about),
                                null, R.color.red)
                        .show();
            }
        });


        return convertView;
    }

    /**
     * First step of the resell path. It fetches the order by _id with the AppSource, Ver and Token
     * headers. On code 0 it stores the data in orderData and calls checkTxFee with the order's
     * AllMoney, a T0OrT1 of 0 and the same id. For login codes it opens LoginActivity only when
     * that screen is not already on top, so repeated failures do not stack login screens.
     */
    public void loadGoodsOrder(final String goodsOrder_id) {
        OkGo.post(ApiUrls.goodsOrderUrl)
                .headers("AppSource", "Android")
                .headers("Ver", MyApplication.getAppVersion())
                .headers("Token", MyApplication.prefs.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("_id", goodsOrder_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        handleResponse(s, call, response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        onRequestError();
                    }

                    public void handleResponse(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        GetGoodsOrderBean getGoodsOrderBean = gson.fromJson(s, GetGoodsOrderBean.class);
                        DebugLog.info("MyStateReturnMonyActivity", s);
                        int code = getGoodsOrderBean.getCode();
                        String msg = getGoodsOrderBean.getMsg();
                        if (code == 0) {
                            // orderData holds the order fetched most recently and is overwritten
                            // by each resell tap.
                            orderData = getGoodsOrderBean.getData();
                            int allMoney = orderData.getAllMoney();
                            checkTxFee(allMoney, 0, goodsOrder_id);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (!BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                context.startActivity(intent);
                            }
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                    }
                });
    }

    /**
     * Last order returned by loadGoodsOrder; it is written on each successful fetch.
     */
    private GetGoodsOrderBean.DataBean orderData;

    /**
     * Second step of the resell path: posts to the fee endpoint with PayType 9. Only the returned
     * code is checked; code 0 opens MyResellActivity with a new intent carrying "from" and
     * goodsOrder_id.
     */
    private void checkTxFee(final int AmountMoney, int T0OrT1, final String GoodsOrderID) {
        // The amount is the one loadGoodsOrder read from the order, and the tag groups these
        // requests under "GetTXFee" in OkGo.
        PostRequest request = OkGo.post(ApiUrls.bankTransFeeUrl)
                .tag("GetTXFee")
                .headers("Token", MyApplication.prefs.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("AmountMoney", AmountMoney)
                .params("T0OrT1", T0OrT1)
                .params("GoodsOrderID", GoodsOrderID)
                .params("PayType", 9);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                handleResponse(s, call, response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                onRequestError();
            }

            public void handleResponse(String s, Call call, Response response) {
                DebugLog.info(tag, "s is " + s);
                Gson gson = new Gson();
                GetTXFee getTXFee = gson.fromJson(s, GetTXFee.class);
                getTXFee.getData();
                int code = getTXFee.getCode();
                String msg = getTXFee.getMsg();
                if (code == 0) {
                    // A new intent is built here instead of reusing jumpIntent, so only "from" and
                    // goodsOrder_id reach MyResellActivity.
                    Intent resellIntent = new Intent(context, MyResellActivity.class);
                    resellIntent.putExtra("from", fromType);
                    resellIntent.putExtra("goodsOrder_id", GoodsOrderID);
                    context.startActivity(resellIntent);
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    // Same guard as in loadGoodsOrder: the login screen is started only when it is
                    // not already in front.
                    if (!BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                    }
                } else {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Posts PayType and ZDBusChannelId as a JSON body to the bank-card list endpoint, then chooses
     * the payment screen based on whether any card came back. HTTP header names are
     * case-insensitive, so the lowercase "token" header carries the token just as "Token" does
     * elsewhere.
     */
    private void loadBankCardsAndPay(final GetGoodsOrderListBean.RowsBean row, int payType, String channelId) {
        DebugLog.debug(tag, "getDKBankCardList(); channelId is " + channelId);
        final Dialog dialog = DialogUtils.createLoadingDialog(context, context.getString(R.string.loading));
        final List<GetBankCardList.RowsBean> bankCardList = new ArrayList<>();
        // A null channel id is sent as an empty string rather than as a JSON null.
        if (channelId == null) {
            channelId = "";
        }
        JSONObject object = new JSONObject();
        // put with a non-null string key and an int or String value does not fail here; the catch
        // only prints the stack trace.
        try {
            object.put("PayType", payType);
            object.put("ZDBusChannelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = OkGo.post(ApiUrls.dkBankCardListUrl)
                .tag("GetDKBankCardList")
                .headers("token", MyApplication.prefs.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(object);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                handleResponse(s, call, response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                DialogUtils.dismissDialog(dialog);
                onRequestError();
            }

            public void handleResponse(String s, Call call, Response response) {
                DebugLog.info(tag, "s is " + s);
                Gson gson = new Gson();
                // Parsed into GetBankCardList; a reply that is not valid JSON throws before the
                // code is read, leaving the dialog open.
                GetBankCardList getBankCardList = gson.fromJson(s, GetBankCardList.class);
                int code = getBankCardList.getCode();
                String msg = getBankCardList.getMsg();
                if (code == 0) {
                    List<GetBankCardList.RowsBean> rows = getBankCardList.getRows();
                    // The card list is new for each call, so its size reflects only this reply; a
                    // null rows field would make addAll throw.
                    bankCardList.addAll(rows);
                    // With no cards, ConfirmPayNoBankcardActivity receives the raw ActualMoney and
                    // the order-list action from CompleteBankcardInfo2Activity. With cards,
                    // AffirmPayActivity receives the formatted amount, the order id, payType 1,
                    // orderType 3 and the channel id. Example: two cards returned opens
                    // AffirmPayActivity.
                    if (bankCardList.size() == 0) {
                        jumpIntent.setClass(context, ConfirmPayNoBankcardActivity.class);
                        jumpIntent.putExtra("allMoney", row.getActualMoney());
                        jumpIntent.putExtra("addBank", CompleteBankcardInfo2Activity.orderListAction);
                    } else {
                        jumpIntent.setClass(context, AffirmPayActivity.class);
                        jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        jumpIntent.putExtra("pay_monkey", MoneyUtils.fenToYuan(row.getActualMoney()));
                        jumpIntent.putExtra("goodsOrderId", row.getGoodsOrderID());
                        jumpIntent.putExtra("payType", 1);
                        jumpIntent.putExtra("orderType", 3);
                        jumpIntent.putExtra("channelId", row.getOrderGoodsList().get(0).getBusChannelID());
                        jumpIntent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.VIRTUAL_GOODS);
                    }
                    // Both screens are started through the shared jumpIntent, which already
                    // carries the "from" extra added in getView.
                    context.startActivity(jumpIntent);
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    // login screen already in front: leave without closing the loading dialog
                    if (BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                        return;
                    }
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
                // Reached by every branch except the early return, so the loading dialog closes
                // after success, after other error codes and after a login redirect.
                DialogUtils.dismissDialog(dialog);
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.image_hit)
        ImageView imageHit;
        @BindView(R.id.orderfrom_order_number)
        TextView orderfromOrderNumber;
        @BindView(R.id.orderfrom_number_box)
        TextView orderfromNumberBox;
        @BindView(R.id.orderfrom_all_money)
        TextView orderfromAllMoney;
        @BindView(R.id.orderfrom_btn_a_return_request)
        Button orderfromBtnAReturnRequest;
        @BindView(R.id.orderfrom_btn_resell)
        Button orderfromBtnResell;
        @BindView(R.id.orderfrom_btn_look_schedule)
        Button orderfromBtnLookSchedule;
        @BindView(R.id.orderfrom_btn_evaluate)
        Button orderfromBtnEvaluate;
        @BindView(R.id.orderfrom_btn_confirm_the_delivery)
        Button orderfromBtnConfirmTheDelivery;
        @BindView(R.id.orderfrom_btn_cancellation_order)
        Button orderfromBtnCancellationOrder;
        @BindView(R.id.orderfrom_btn_hint_shipments)
        Button orderfromBtnHintShipments;
        @BindView(R.id.orderfrom_btn_delete_orderfrom)
        Button orderfromBtnDeleteOrderfrom;
        @BindView(R.id.orderfrom_btn_payment)
        Button orderfromBtnPayment;
        @BindView(R.id.orderfrom_btn_a_return_money)
        Button orderfromBtnAReturnMoney;
        @BindView(R.id.goods_lv)
        ListView goodsLv;
        @BindView(R.id.orderfrom_btn_my_resell)
        Button orderfrom_btn_my_resell;
        @BindView(R.id.statusmsg)
        TextView status_msg;
        @BindView(R.id.my_orderfrom_number)
        TextView myOrderfromNumber;

        ViewHolder(View view) {
            // Binds all fields from the inflated row; each id is looked up as required, so a
            // layout missing any of them fails here.
            ButterKnife.bind(this, view);
        }
    }
}
