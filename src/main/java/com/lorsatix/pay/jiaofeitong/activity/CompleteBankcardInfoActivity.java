/*
 * Shows a bank card the user is adding, with the card number and identity number partly starred,
 * collects the phone number for the card and posts both to the add-card endpoint. Card details
 * arrive as intent extras in onCreate; onResume reads the verify flag and rebuilds the views, and
 * the next button is enabled only while the phone field has text. A tap on next opens a loading
 * dialog and sends the request. On success a dialog leads on to a screen picked by the verify flag
 * and a stored origin value, and token error codes send the user back to login.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.AddBankCard;
import com.lorsatix.pay.jiaofeitong.service.BankService;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class CompleteBankcardInfoActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "CompleteBankcardInfo";
    private String cardInfo, cardNumber, name, identityCardNumber;
    private TextView protocolTv, titleTv, cardInfoTv, cardNumberTv, nameTv, certificateIdTv;
    private RadioButton backBtn;
    private EditText phoneEt;
    private Button nextBtn;
    /**
     * The launching intent, reused through setClass for the protocol and post-verification
     * launches, so its card extras and any extras added later travel along with it.
     */
    private Intent intent;
    private Dialog loadingDialog;
    /**
     * Read from the verify extra on every resume; it decides where the success dialog's button
     * leads.
     */
    private boolean verified = false;//银行卡认证

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_bankcard_info);
        MyApplication.getInstance().addActivity(this);
        intent = getIntent();
        cardInfo = intent.getStringExtra("cardInfo");
        cardNumber = intent.getStringExtra("cardNumber");
        name = intent.getStringExtra("name");
        identityCardNumber = intent.getStringExtra("identityCardNumber");
        initStatusBar2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        verified = getIntent().getBooleanExtra("verify", false);
        initViews();
    }

    private void initViews() {
        backBtn = (RadioButton) findViewById(R.id.back);
        backBtn.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.title);
        titleTv.setText(R.string.complete_card_info);
        cardInfoTv = (TextView) findViewById(R.id.card_info_tv);
        cardInfoTv.setText(cardInfo);
        cardNumberTv = (TextView) findViewById(R.id.card_number_tv);
        // Keeps the first six and last four characters and stars the rest, e.g. 6222021234567890
        // becomes 622202******7890; numbers of ten characters or fewer show in full.
        if (!TextUtils.isEmpty(cardNumber)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < cardNumber.length(); i++) {
                char c = cardNumber.charAt(i);
                if (i > 5 && i < cardNumber.length() - 4) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            cardNumberTv.setText(sb.toString());
        }
        nameTv = (TextView) findViewById(R.id.name_tv);
        nameTv.setText(name);
        certificateIdTv = (TextView) findViewById(R.id.certificate_id);
        // Keeps only the first and last character, so an 18-character number shows 16 stars
        // between them; two characters or fewer show unmasked.
        if (!TextUtils.isEmpty(identityCardNumber)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < identityCardNumber.length(); i++) {
                char c = identityCardNumber.charAt(i);
                if (i > 0 && i < identityCardNumber.length() - 1) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            certificateIdTv.setText(sb.toString());
        }
        phoneEt = (EditText) findViewById(R.id.phone_no_et);
        // Only emptiness is checked, with no format check on the phone number. The listener uses
        // nextBtn, which is assigned below and is already set by the time the user can type.
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String str = charSequence.toString();
                if (str.isEmpty()) {
                    nextBtn.setEnabled(false);
                    nextBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else {
                    nextBtn.setEnabled(true);
                    nextBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        protocolTv = (TextView) findViewById(R.id.protocol_tv);
        protocolTv.setOnClickListener(this);
        nextBtn = (Button) findViewById(R.id.complete_info_next);
        nextBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.protocol_tv:
                //协议
                intent.setClass(this, ProtocolActivity.class);
                intent.putExtra("protocol", ProtocolActivity.bankProtocolType);
                startActivity(intent);
                break;
            case R.id.complete_info_next:
                //下一步（完成添加银行卡）
                loadingDialog = DialogUtils.showLoadingDialog(this, getString(R.string.loading));
                // The phone text is sent as typed; spaces are stripped only from the card number.
                addBankCard3(cardNumber, phoneEt.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Not cancelable, so the complete button is the only way out of the dialog.
     */
    private void showAuthDialog() {
        new CommonDialog.Builder(this)
                .setTitle("实名认证")
                .setMessage(R.string.authentication_success)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.complete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Verified users go on to the screen chosen by the stored origin value
                        // (100, 101 or anything else), carrying the current intent's extras, and
                        // BankService is started; other users go to the card list with complete
                        // set to true.
                        if (verified) {
                            int from = prefsHelper.getInt(PreferenceStore.KEY_FORM, 0);
                            if (from == 100) {
                                intent.setClass(CompleteBankcardInfoActivity.this, PerformanceActivityTwo.class);
                            } else if (from == 101) {
                                intent.setClass(appContext, ConfirmAnOrderActivity.class);
                            } else {
                                intent.setClass(appContext, FirstPageActivity.class);
                                intent.putExtra(FirstPageActivity.isMineExtra, false);
                            }
                            startActivity(intent);
                            startService(new Intent(CompleteBankcardInfoActivity.this, BankService.class));
                        } else {
                            Intent intent = new Intent(CompleteBankcardInfoActivity.this, MyBankcardActivity.class);
                            intent.putExtra("complete", true);
                            startActivity(intent);
                        }
                    }
                })
                .setPositiveButtonBg(getResources().getDrawable(R.drawable.common_dialog_one_button_selector))
                .show();

    }

    private void addBankCard3(String bankCard, String bankMobile) {
        DebugLog.debug(tag, "addBankCard();");
        // The stored token goes in the Token header, and an empty string is sent when none is
        // saved.
        PostRequest request = OkGo.post(ApiUrls.addBankCardUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("BankCard", bankCard.replace(" ", ""))
                .params("BankMobile", bankMobile);
        request.execute(new StringCallback() {

            // Not an override; onSuccess delegates here. Code 0 means the card was added, 9001,
            // 9002 and 9004 are handled as token failures, and any other code shows the server's
            // message.
            public void parseResponse(String response, Call call, Response rawResponse) {
                AddBankCard addBankCard = new Gson().fromJson(response, AddBankCard.class);
                int code = addBankCard.getCode();
                String msg = addBankCard.getMsg();
                if (code == 0) {
                    showAuthDialog();
                    fetchUserInfo(false);
                } else if (code == 9001 || code == 9002 || code == 9004) {//TOKEN
                    Toast.makeText(CompleteBankcardInfoActivity.this, msg, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(CompleteBankcardInfoActivity.this, LoginActivity.class);
                    // Clearing the task removes this activity and all earlier ones, so back cannot
                    // return to them from the login screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    DebugLog.info("TAG", response);
                    Toast.makeText(CompleteBankcardInfoActivity.this, msg, Toast.LENGTH_LONG).show();
                }
                // Runs after every code branch, so the loading dialog closes whether or not the
                // card was added.
                DialogUtils.dismissDialog(loadingDialog);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                parseResponse(s, call, response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network or HTTP failure shows a fixed retry message instead of any server
                // text.
                super.onError(call, response, e);
                DialogUtils.dismissDialog(loadingDialog);
                Toast.makeText(CompleteBankcardInfoActivity.this, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });

    }
}
