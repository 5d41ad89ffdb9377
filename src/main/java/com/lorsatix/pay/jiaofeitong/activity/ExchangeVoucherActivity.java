/*
 * Lets the user redeem a coupon code. The commit button is enabled only while the code field has
 * text, and pressing it posts the code to the server as JSON while a loading dialog shows. Result
 * code 0 opens VoucherListActivity and finishes this screen. Codes 9001, 9002 and 9004 restart at
 * LoginActivity in a cleared task, and other codes show the server message. The dialog is
 * dismissed on every outcome, including request errors, which show a fixed failure toast.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.ExchangeCoupon;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券兑换
 */
public class ExchangeVoucherActivity extends BaseActivity implements View.OnClickListener {

    private String tag = "ExchangeVoucherActivity";
    private Gson gson;
    private Context context;
    /**
     * Created in submitCode and dismissed on each callback path, including the early return and
     * onError.
     */
    private Dialog loadingDialog;
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.exchange_code_et)
    EditText exchangeCodeEt;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_voucher);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = ExchangeVoucherActivity.this;
        gson = new Gson();
        initStatusBar2();
        initViews();
        initListeners();
    }

    private void initViews() {
        back.setOnClickListener(this);
        title.setText("兑换优惠券");
    }
    private void initListeners() {
        // The button's enabled state and background follow the field on every text change, so
        // clearing the field disables it again.
        exchangeCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = s.toString();
                // Any non-empty text enables the button. Input of only spaces counts too, since no
                // trimming is done.
                if (TextUtils.isEmpty(s1) || s1.equals("") || s1.length() == 0) {
                    commitBtn.setEnabled(false);
                    commitBtn.setBackground(context.getResources().getDrawable(R.drawable.button_disable));
                } else {
                    commitBtn.setEnabled(true);
                    commitBtn.setBackground(context.getResources().getDrawable(R.drawable.button_enable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        commitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_btn:
                // The code is sent exactly as typed, without trimming.
                String code = exchangeCodeEt.getText().toString();
                submitCode(code);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    private void submitCode(final String code) {
        // The dialog is shown before the request so that it covers the whole round trip.
        loadingDialog = DialogUtils.showLoading(context, getString(R.string.loading));
        JSONObject params = new JSONObject();
        try {
            // The code travels in a JSON body under RedeemCode via upJson, not as a form
            // parameter.
            params.put("RedeemCode", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(ApiUrls.exchangeCouponUrl)
                .tag("ExchangeVoucher")
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        ExchangeCoupon exchangeCode = gson.fromJson(s, ExchangeCoupon.class);
                        // This int shadows the submitted code string inside the callback.
                        int code = exchangeCode.getCode();
                        String msg = exchangeCode.getMsg();
                        if (code == 0) {
                            Intent intent = new Intent(ExchangeVoucherActivity.this, VoucherListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if(code == 9001 || code ==9002 || code == 9004){
                            // This path returns early, so it must dismiss the dialog itself.
                            if (isActivityOnTop(context,LoginActivity.class.getSimpleName())){
                                DialogUtils.dismiss(loadingDialog);
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        // Reached on every other path: after code 0, after the login redirect and
                        // after a server error message.
                        DialogUtils.dismiss(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismiss(loadingDialog);
                        Toast.makeText(context, "兑换失败，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
