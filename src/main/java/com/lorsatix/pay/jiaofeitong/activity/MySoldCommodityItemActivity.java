/*
 * Shows one of the user's resale listings and lets the user take it off the shelf, put it back on,
 * or delete it. onCreate reads the listing id from the intent and calls loadDetail, whose callback
 * copies the server response into fields and then calls bindData to fill the views and pick
 * buttons by status. Clicks arrive through onViewClicked: taking down first asks for a reason,
 * deleting first asks for confirmation, and each then posts to the server with the stored token. A
 * successful shelf change reloads the detail, a successful delete closes the screen, and codes
 * 9001, 9002 and 9004 open LoginActivity unless it is already on top.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BankLogoUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.MyLineItemAdapter;
import com.lorsatix.pay.jiaofeitong.bean.DelResaleGoods;
import com.lorsatix.pay.jiaofeitong.bean.GetMyOneResaleGoodsBean;
import com.lorsatix.pay.jiaofeitong.bean.ResaleGoodsUpShelves;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lorsatix.pay.jiaofeitong.view.SingleChoiceDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转卖订单详情界面
 */

public class MySoldCommodityItemActivity extends BaseActivity {

    @BindView(R.id.refound_bank_account_iD_tv)
    TextView refoundBankAccountIDTv;
    /**
     * Made visible by bindData only when the loaded detail carries a refund bank account id.
     */
    @BindView(R.id.refound_bank_account_iD_ll)
    LinearLayout refoundBankAccountIDLl;
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.status_title)
    TextView statusTitle;
    @BindView(R.id.title_accomplish)
    LinearLayout titleAccomplish;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.title_payment)
    LinearLayout titlePayment;
    @BindView(R.id.of_time)
    TextView ofTime;
    @BindView(R.id.of_goods)
    LinearLayout ofGoods;
    @BindView(R.id.refund_of_time)
    TextView refundOfTime;
    @BindView(R.id.refund_of)
    LinearLayout refundOf;
    @BindView(R.id.refund_success_time)
    TextView refundSuccessTime;
    @BindView(R.id.refund_success)
    LinearLayout refundSuccess;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.oder_money)
    TextView oderMoney;
    @BindView(R.id.oder_allmoney)
    TextView oderAllmoney;
    @BindView(R.id.bank_image)
    ImageView bankImage;
    @BindView(R.id.bank_number)
    TextView bankNumber;
    @BindView(R.id.commodity_ll)
    LinearLayout commodityLl;
    @BindView(R.id.refund_number)
    TextView refundNumber;
    @BindView(R.id.refund_cause)
    TextView refundCause;
    @BindView(R.id.commodity)
    TextView commodity;
    @BindView(R.id.refund_ll)
    LinearLayout refundLl;
    @BindView(R.id.goods_id)
    TextView goodsId;
    @BindView(R.id.my_lineitem_lv)
    ListView myLineitemLv;
    /**
     * The visibility of the down, release and delete buttons is set in bindData from status.
     */
    @BindView(R.id.down_btn)
    Button downBtn;
    @BindView(R.id.release_btn)
    Button releaseBtn;
    @BindView(R.id.delete_btn)
    Button deleteBtn;
    @BindView(R.id.orderfrom_image)
    ImageView orderfromImage;
    @BindView(R.id.orderfrom_tv_title)
    TextView orderfromTvTitle;
    @BindView(R.id.orderfrom_content)
    TextView orderfromContent;
    @BindView(R.id.orderfrom_money)
    TextView orderfromMoney;
    @BindView(R.id.orderfrom_number)
    TextView orderfromNumber;
    /**
     * Log tag passed to DebugLog in the delete and shelf-change requests.
     */
    private String tag = "MySoldCommodityItemActivity";
    private Context context;
    /**
     * Created in onCreate and dismissed by the loadDetail and changeShelfStatus callbacks;
     * changeShelfStatus shows it again before each request.
     */
    private Dialog loadingDialog;
    private Intent intent;
    private String refundBankAccountId;
    /**
     * Passed to MoneyUtils.fenToYuan before it is shown, so it holds the unformatted amount from
     * the server.
     */
    private int totalMoney; //总金额
    /**
     * Starts as "" and loadDetail turns a null bank into "", so the bank label never reads
     * "null(...)".
     */
    private String bankName = "";
    /**
     * Bank code from the detail; bindData passes it to BankLogoUtils to choose the logo.
     */
    private String sbNumber;
    private String goodsName;
    private List<String> pictures;
    private String cardNumber;
    /**
     * Id returned by the server; the down, release and delete actions send this, so it is null
     * until the first load succeeds.
     */
    private String resaleGoodsId;
    private String goodsOrderId;
    /**
     * 1 shows only the down button and 4 only the release button; onViewClicked also checks 4 to
     * word the delete prompt.
     */
    private int status;
    private List<GetMyOneResaleGoodsBean.DataBean.ListGoodsOrderMsgBean> goodsOrderMsgList;
    private String orderMessage;
    /**
     * Id from the intent; every reload after a shelf change uses this rather than resaleGoodsId.
     */
    private String initialResaleGoodsId;
    /**
     * Shared by the delete and shelf-change callbacks; assigned at the end of onCreate, while
     * loadDetail uses its own local Gson.
     */
    private Gson gson;
    /**
     * Filled from R.array.down_reason_array in onCreate; the reason dialog shows this list and
     * indexes back into it by position.
     */
    private List<String> downReasons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysoldcommodity_lineitem);
        // Must run before title or any other bound view is touched below.
        ButterKnife.bind(this);
        intent = getIntent();
        // The caller must put the listing id under "resaleGoodsID"; without it the request is sent
        // with a null id.
        initialResaleGoodsId = intent.getStringExtra("resaleGoodsID");
        initStatusBar2();
        context = this;
        title.setText("转卖商品详情");
        // Created before the request starts so both outcomes of loadDetail can dismiss it.
        loadingDialog = DialogUtils.createLoadingDialog(context,"加载中");
        // Runs asynchronously; the views are filled later in the success callback, not here.
        loadDetail(initialResaleGoodsId);
        Resources resources = context.getResources();
        String[] downReasonArray = resources.getStringArray(R.array.down_reason_array);
        // Copied into a list because the reason dialog's addList takes this list and its click
        // handler indexes it.
        for (String downReason : downReasonArray) {
            downReasons.add(downReason);
        }
        gson = new Gson();
    }

    /**
     * Called only from loadDetail's success branch, after every field it reads has been assigned
     * from the response.
     */
    private void bindData() {
        // The same formatted amount fills four views; only orderfromMoney gets the "¥ " prefix.
        String orderFromMoney = MoneyUtils.fenToYuan(totalMoney); //订单金额
        orderfromMoney.setText("¥ " + orderFromMoney);
        allMoney.setText(orderFromMoney);
        oderMoney.setText(orderFromMoney);
        oderAllmoney.setText(orderFromMoney);
        goodsId.setText(goodsOrderId);
        orderfromTvTitle.setText("[转卖]" + goodsName);
        // The first picture is the thumbnail; Picasso shows android_test_mall while it loads and
        // if loading fails.
        String picFirst = pictures.get(0);
        Picasso.with(context).load(picFirst).placeholder(R.drawable.android_test_mall).error(R.drawable.android_test_mall).into(orderfromImage);
        Drawable bankLogo = BankLogoUtils.getBankLogo(MySoldCommodityItemActivity.this,sbNumber);
        bankImage.setImageDrawable(bankLogo);
        statusTitle.setText(orderMessage);

        // Last four card digits for the bank label, e.g. card "1234567890123456" has length 16, so
        // substring(12, 16) gives "3456" and the label reads bankName + "(3456)"; an empty or null
        // card gives bankName + "()".
        String cardNumberLast4 = "";
        if (!TextUtils.isEmpty(cardNumber) && cardNumber != null) {
            int length = cardNumber.length();
            cardNumberLast4 = cardNumber.substring(length - 4, length);
        }
        String bankNumberCompose = bankName + "(" + cardNumberLast4 + ")";
        bankNumber.setText(bankNumberCompose);
        // Lists the per-order message entries from the response under the listing.
        MyLineItemAdapter adapter = new MyLineItemAdapter(MySoldCommodityItemActivity.this,goodsOrderMsgList,true);
        myLineitemLv.setAdapter(adapter);
        BaseActivity.setListViewHeight(myLineitemLv);

        // Only statuses 1 and 4 change visibility, and both hide the delete button; any other
        // status leaves the three buttons as the layout or the previous load left them.
        if (status == 1) {
            downBtn.setVisibility(View.VISIBLE);
            deleteBtn.setVisibility(View.GONE);
            releaseBtn.setVisibility(View.GONE);
        } else if (status == 4) {
            downBtn.setVisibility(View.GONE);
            deleteBtn.setVisibility(View.GONE);
            releaseBtn.setVisibility(View.VISIBLE);
        }

        // Shows the refund account row only when an id is present; an empty id does not hide a row
        // shown by an earlier load.
        if (refundBankAccountId != null && !TextUtils.isEmpty(refundBankAccountId)) { //不为空时显示退款账户id
            refoundBankAccountIDLl.setVisibility(View.VISIBLE);
            refoundBankAccountIDTv.setText(refundBankAccountId);
        }

        // Dismissed last, after all views are filled.
        DialogUtils.dismissDialog(loadingDialog);
    }

    /**
     * Posts {"ResaleGoodId": id} with the token header; on success it stores the detail in fields
     * and calls bindData, which does the rendering.
     */
    private void loadDetail(String initialResaleGoodsId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ResaleGoodId",initialResaleGoodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Token saved at login; an empty string is sent when none is stored.
        String token = prefsHelper.getString(PreferenceStore.KEY_TOKEN,"");
        PostRequest postRequest = (PostRequest) OkGo.post(ApiUrls.myOneResaleGoodsUrl)
                .headers("token",token)
                .upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                int code;
                String msg;
                Gson gson = new Gson();
                // The whole response is parsed into GetMyOneResaleGoodsBean before code and msg
                // are read from it.
                GetMyOneResaleGoodsBean bean = gson.fromJson(s, GetMyOneResaleGoodsBean.class);
                code = bean.getCode();
                msg = bean.getMsg();
                // Code 0 is success; only this branch touches the fields and calls bindData.
                if (code == 0) {
                    GetMyOneResaleGoodsBean.DataBean data = bean.getData();
                    refundBankAccountId = data.getRefoundBankAccountID();
                    totalMoney = data.getAllMoney();
                    bankName = data.getBank(); //银行名称
                    // Normalised here so bindData can concatenate bankName without a null check.
                    if (bankName == null) {
                        bankName = "";
                    }
                    sbNumber = data.getSbNo(); //银行代码

                    goodsName = data.getName();
                    pictures = data.getPic();
                    cardNumber = data.getCardNum();

                    resaleGoodsId = data.getResaleGoodsID();
                    goodsOrderId = data.getGoodsOrderID();
                    status = data.getStatus();
                    goodsOrderMsgList = data.getListGoodsOrderMsg();
                    orderMessage = data.getGoodsOrderMsg();
                    bindData();
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    boolean activityOnTop = BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName());
                    // When LoginActivity is already on top it returns at once, so a second login
                    // screen is not started.
                    if (activityOnTop) {
                        return;
                    }
                    DialogUtils.dismissDialog(loadingDialog);
                    Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
                    Intent loginIntent = new Intent(context,LoginActivity.class);
                    loginIntent.setFlags(268468224);
                    startActivity(loginIntent);
                } else { //其他
                    Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
                    DialogUtils.dismissDialog(loadingDialog);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network or HTTP failure the loading dialog is closed and the screen keeps
                // whatever it showed before.
                super.onError(call, response, e);
                DialogUtils.dismissDialog(loadingDialog);
            }
        });

    }

    /**
     * The binder's debouncing listeners on these four views call this method; the switch picks the
     * action by view id.
     */
    @OnClick({R.id.back, R.id.down_btn, R.id.release_btn, R.id.delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.back:
                finish();
                break;
            case R.id.down_btn:
                // Taking down needs a reason, so it opens the reason dialog instead of posting
                // directly.
                showDownReasonDialog(resaleGoodsId);
                break;
            case R.id.release_btn:
                // Status 1 means put back on sale; no reason is needed, so an empty one is sent.
                changeShelfStatus(resaleGoodsId,1,"");//重新上架
                break;
            case R.id.delete_btn:
                // Only the prompt wording depends on this flag; status 4 asks about an off-shelf
                // item, anything else about a resale item.
                boolean isShelves = false;
                if (status == 4) {
                    isShelves = true;
                }
                showDeleteConfirm(resaleGoodsId,isShelves);
                break;
        }
    }

    /**
     * Only the positive button acts, calling deleteResaleGoods2; the negative button's handler is
     * empty.
     */
    private void showDeleteConfirm(final String resaleGoodsId, boolean isShelves) {
        CommonDialog.Builder builder = new CommonDialog.Builder(MySoldCommodityItemActivity.this);
        if (isShelves) {
            builder.setMessage("确定要删除此下架商品吗？");
        } else {
            builder.setMessage("确定要删除此转卖商品吗？");
        }
        builder.setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteResaleGoods2(resaleGoodsId); //删除
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        builder.show();
    }

    /**
     * Unlike the other requests, sends ResaleGoodId as a form parameter rather than a JSON body,
     * and shows no loading dialog.
     */
    private void deleteResaleGoods2(String resaleGoodsId) { // 删除
        DebugLog.debug(tag,"deleteResaleGoods(); id is " + resaleGoodsId);
        // Tagged "DelResaleGoods" so OkGo can cancel this request by tag.
        PostRequest postRequest = (PostRequest) OkGo.post(ApiUrls.delResaleGoodsUrl).tag("DelResaleGoods")
                .headers("token",prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
                .params("ResaleGoodId", resaleGoodsId);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(tag,"s is " + s);
                DelResaleGoods delResaleGoods = gson.fromJson(s, DelResaleGoods.class);
                int code = delResaleGoods.getCode();
                String msg = delResaleGoods.getMsg();
                if (code == 0) {
                    Toast.makeText(context,"删除成功",Toast.LENGTH_LONG).show();
                    // A deleted listing has nothing left to show, so the screen closes instead of
                    // reloading.
                    MySoldCommodityItemActivity.this.finish();
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    // Same login handling as loadDetail: nothing happens if LoginActivity is
                    // already on top.
                    boolean activityOnTop = BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName());
                    if (activityOnTop) {
                        return;
                    }
                    Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
                    Intent loginIntent = new Intent(context,LoginActivity.class);
                    loginIntent.setFlags(268468224);
                    startActivity(loginIntent);
                } else {
                    Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    /**
     * Lists downReasons; a tap sends the reason text at that position, not the index itself, to
     * changeShelfStatus.
     */
    private void showDownReasonDialog(final String mResaleGoodsId) {
        SingleChoiceDialog.Builder builder= new SingleChoiceDialog.Builder(MySoldCommodityItemActivity.this);
        builder.setTitle("下架原因");
        builder.addList(downReasons);
        builder.setOnItemClickListener(new SingleChoiceDialog.OnItemClickListener() {
            @Override
            public void OnItemClick(String item, int position) {
                // Status 2 means take down; e.g. tapping position 1 sends downReasons.get(1) as
                // DownReason.
                changeShelfStatus(mResaleGoodsId,2,downReasons.get(position)); //下架
            }
        });
        builder.setCancelTextColor(R.color.red);
        builder.show();
    }

    /**
     * Posts ResaleGoodsId, Status and DownReason as JSON; on success it reloads the detail so
     * bindData shows the buttons for the new status.
     */
    private void changeShelfStatus(final String mResaleGoodsId, final int targetStatus, String downReason) {
        DebugLog.debug(tag,"downGoodsOrUpShelvesFunction(); id is " + mResaleGoodsId + "; s is " + downReason);
        // Creates the loading dialog if it is missing, otherwise shows the existing one again
        // before the request.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(MySoldCommodityItemActivity.this,getString(R.string.loading));
        } else {
            DialogUtils.showDialog(loadingDialog);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ResaleGoodsId",mResaleGoodsId);
            jsonObject.put("Status",targetStatus); // 2是下架 1是重新发布
            jsonObject.put("DownReason",downReason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Tagged "ResaleGoodsUpShelves" for cancelling by tag; the token comes from the same
        // preference store as the other requests.
        PostRequest postRequest = (PostRequest) OkGo.post(ApiUrls.resaleGoodsUpShelvesUrl).tag("ResaleGoodsUpShelves")
                .headers("token",BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
                .upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                ResaleGoodsUpShelves upShelvesResult = gson.fromJson(s, ResaleGoodsUpShelves.class);
                int code = upShelvesResult.getCode();
                final String msg = upShelvesResult.getMsg();
                if (code == 0) {
                    String successMessage = "";
                    // Both success branches reload with initialResaleGoodsId, since the shown
                    // status and buttons are only updated by bindData.
                    if (targetStatus == 1) {
                        successMessage = "重新发布成功";
                        MySoldCommodityItemActivity.this.loadDetail(initialResaleGoodsId);

                    } else if (targetStatus == 2) {
                        successMessage = "下架成功";
                        MySoldCommodityItemActivity.this.loadDetail(initialResaleGoodsId);
                    }
                    // The message is empty unless targetStatus is 1 or 2, the only values this
                    // class passes.
                    Toast.makeText(context,successMessage,Toast.LENGTH_LONG).show();
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    boolean activityOnTop = BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName());
                    if (activityOnTop) {
                        // Returning here skips the dismiss below, along with the toast and login
                        // screen.
                        return;
                    }
                    Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
                    Intent loginIntent = new Intent(context,LoginActivity.class);
                    loginIntent.setFlags(268468224);
                    startActivity(loginIntent);
                } else {
                    Toast.makeText(context,msg,Toast.LENGTH_LONG).show();
                }

                // Runs for success and for other error codes; on success it runs while the reload
                // started above is still in flight.
                DialogUtils.dismissDialog(loadingDialog);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure the dialog is closed and no reload happens, so the screen keeps the
                // old status.
                DialogUtils.dismissDialog(loadingDialog);
            }
        });
    }

}
