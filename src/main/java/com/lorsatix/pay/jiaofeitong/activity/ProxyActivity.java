/*
 * Shows the prices for upgrading to an agent role and, when the upgrade button is tapped, posts an
 * order-creation request and routes on its result code. onCreate binds the views and reads a
 * serialized row from the launching intent, which sets the original price, sale price, saving and
 * role name used by showPrices and initViews. createOrder shows a loading dialog, sends the row's
 * type with the stored token, and parses the reply in the callback. A success code goes on to the
 * payment screen, a code of 1 shows a dialog leading to the order list, and three validation codes
 * send the user to login. The launching intent is reused as the outgoing intent, so its original
 * extras travel on.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.CreateJMFOrder;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.PTCustomDataGJZC;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ProxyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    RadioButton back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.bottom_line)
    ImageView bottomLine;

    @BindView(R.id.original_price_tv)
    TextView originalPriceTv;

    @BindView(R.id.sale_price_tv)
    TextView salePriceTv;

    @BindView(R.id.provice_money_tv)
    TextView proviceMoneyTv;

    @BindView(R.id.upgrade_role_btn)
    Button upgradeRoleBtn;

    private Context context;

    private String TAG="ProxyActivity";

    private Gson gson32;

    private int originalMoney=0;

    private int saleMoney=0;

    private int proviceMoney=0;

    private Dialog loadingDialog;

    private String roleName="";

    private PTCustomDataGJZC.RowsBean rowsBean;

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = this;
        gson32 = new Gson();
        intent = getIntent();
        initStatusBar2();

        // Must run before initViews, because initViews builds the title from roleName, which
        // readIntent sets. readIntent also calls showPrices, which needs the views that
        // ButterKnife.bind has just set.
        readIntent();

        initViews();
    }

    private void readIntent() {
        // Assumes the launcher always supplies a "rowsBean" extra; without one, rowsBean is null
        // and the next line throws.
        rowsBean = (PTCustomDataGJZC.RowsBean)intent.getSerializableExtra("rowsBean");
        originalMoney=rowsBean.getJMFOriginalMoney();
        saleMoney=rowsBean.getJMFMoney();
        // The saving is the original price minus the sale price, in the same unit the getters
        // return; for example, 19900 and 9900 give 10000. It is negative if the sale price is
        // higher.
        proviceMoney=originalMoney-saleMoney;
        roleName = rowsBean.getPTCustomTypeName();
        showPrices();
    }

    private void showPrices() {
        //原價處理
        String originalMoneyStr=MoneyUtils.fenToYuan(originalMoney);
        originalPriceTv.setText(String.format(getString(R.string.original_price), originalMoneyStr));
        // setFlags replaces the paint's existing flags with exactly strikethrough plus
        // anti-aliasing, rather than adding to them.
        originalPriceTv.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);

        //售價處理
        String salePriceStr=MoneyUtils.fenToYuan(saleMoney);
        // When the text has more than three characters, its last three are drawn at an absolute
        // size of 56 px. For a text such as "99.00", that is ".00". Shorter or empty text is set
        // unstyled.
        if (!TextUtils.isEmpty(salePriceStr) && salePriceStr.length() > 3) {
            Spannable sp = new SpannableString(salePriceStr);
            sp.setSpan(new AbsoluteSizeSpan(56), salePriceStr.length() - 3, salePriceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            salePriceTv.setText(sp);
        } else {
            salePriceTv.setText(salePriceStr);
        }

        //優惠價格處理
        String proviceMoneyStr=MoneyUtils.fenToYuan(proviceMoney);
        // Only this branch sets proviceMoneyTv, so an empty saving text, or one of three
        // characters or fewer, leaves the view with its layout text.
        if (!TextUtils.isEmpty(proviceMoneyStr) && proviceMoneyStr.length() > 3) {
            // Drops the last three characters before formatting. For "100.00" this leaves "100".
            String totalPriceChange = proviceMoneyStr.substring(0, proviceMoneyStr.length() - 3);
            String proviceMoneyFull=String.format(getString(R.string.provice_money), totalPriceChange);
            // When the trimmed amount is longer than five characters, the last five characters of
            // the whole formatted sentence are made bold. The span is measured from the sentence's
            // end, not from where the amount sits in it.
            if(totalPriceChange.length()>5){
                Spannable spannableStr = new SpannableString(proviceMoneyFull);
                spannableStr.setSpan(new StyleSpan(Typeface.BOLD), proviceMoneyFull.length()-5, spannableStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                proviceMoneyTv.setText(spannableStr);
            }else {
                proviceMoneyTv.setText(proviceMoneyFull);
            }
        }

        //按鈕處理
        upgradeRoleBtn.setText(String.format(getString(R.string.upgrade_role_btn_str),roleName));
        upgradeRoleBtn.setOnClickListener(this);

    }


    private void initViews() {
        back.setOnClickListener(this);
        title.setText(String.format(getString(R.string.upgrade_proxy),roleName));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.upgrade_role_btn://去支付

                createOrder();
                break;

            default:
                break;
        }
    }

    //创建代理订单
    private void createOrder() {
        // On the first call, the dialog is built through DialogUtils. Later calls re-show it only
        // if it is hidden, so repeated taps do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
        } else if (!loadingDialog.isShowing()) {
            DialogUtils.showDialog(loadingDialog);
        }

        JSONObject jsonObj = new JSONObject();
        try {
            // If put fails, the exception is only printed and the request still goes out with an
            // empty JSON body.
            jsonObj.put("PTCustomType", rowsBean.getPTCustomType());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The token header falls back to an empty string when none is stored.
        PostRequest request = OkGo.<String>post(ApiUrls.createJmfOrderUrl)
                .tag("CreateJMFOrder")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObj);

        request.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                parseOrderResponse(s, call, response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A network or HTTP failure only hides the dialog; the user gets no message.
                DialogUtils.dismissDialog(loadingDialog);
            }

            public void parseOrderResponse(String s, Call call, Response response) {
                CreateJMFOrder orderBean = gson32.fromJson(s, CreateJMFOrder.class);
                int code = orderBean.getCode();
                String msg = orderBean.getMsg();

                // Code 0 is success and leads to the payment confirmation screen with the amount
                // from the server, given both as an integer and as text from fenToYuan.
                if (code == 0 ) {
                    int actualMoney = orderBean.getData().getActualMoney();//实际支付金额
                    // Re-targets the launching intent, so the "rowsBean" extra is passed along
                    // with the new payment extras.
                    intent.setClass(context, AffirmPayActivity.class);
                    intent.putExtra("payType", 3);
                    intent.putExtra("pay_monkey_int", actualMoney);
                    intent.putExtra("pay_monkey", MoneyUtils.fenToYuan(actualMoney));
                    intent.putExtra("channelId", orderBean.getData().getBusChannelID());
                    intent.putExtra("goodsOrderId", orderBean.getData().getGoodsOrderID());
                    intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.VIRTUAL_GOODS);
                    startActivity(intent);
                }
                else if (code == 1) {
                    showMessageDialog(msg);
                }
                //校验失败
                else if (code == 9001 || code == 9002 || code == 9004) {
                    // When login is already in front, showing another toast or login screen is
                    // skipped. The dialog is dismissed here because the return skips the dismiss
                    // at the end.
                    if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                        DialogUtils.dismissDialog(loadingDialog);
                        return;
                    }
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    Intent it = new Intent(context, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK starts login in a fresh task and removes the
                    // existing activities.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(it);
                }else {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
                // Reached by every branch except the early return above, so the dialog closes even
                // after the payment screen has started.
                DialogUtils.dismissDialog(loadingDialog);
            }
        });
    }

    private void showMessageDialog(String message) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);

        builder.setMessage(message)
                .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping confirm also reuses the launching intent, now aimed at the order
                        // list, with whatever extras it already carries.
                        intent.setClass(context, MyOrderFormActiviry.class);
                        startActivity(intent);
                    }
                }).setPositiveButtonBg(context.getResources().getDrawable(R.drawable.common_dialog_one_button_selector)).show();
    }

}
