/*
 * Fetches the user's bound bank cards, shows one of them, and lets the user enter a charge amount
 * before moving on to phone verification. onCreate starts a POST for the card list. A successful
 * reply fills bankCardLists and enabledBanks, and updateCardInfo then shows the first card. The
 * user may pick another card through FirstChargeMenuActivity, and onActivityResult swaps rowsBean
 * and the card texts. The next-step click reads rowsBean: a card with status 0 opens a dialog
 * leading to BankServiceActivity, and any other card starts VerifyPhoneNumberActivity with the
 * amount passed through MoneyUtils.yuanToFen.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BankLogoUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList.RowsBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The activity is its own click listener, so one onClick tells the card row, next-step, back and
 * charge-record buttons apart by view id.
 */
public class FirstChargeActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout bankCardLayout;
    private Button next_step;
    private EditText chargeNumber;
    private LinearLayout barLayout;
    private Button actionButton;
    private TextView barTitle;
    private ImageView bankImage;
    private TextView noBankCardText;
    private LinearLayout cardInfoLayout;
    private TextView card_info_text;
    private TextView card_info_des;

    private String tag = "FirstCharge";
    /**
     * Holds the launching Intent until initViews replaces it; after that, onClick rebuilds it on
     * each click and showNoServiceDialog adds to whatever onClick left in it.
     */
    private Intent intent;
    /**
     * Every card from the list request, in the order the server sent them; index 0 is shown by
     * default, and an empty list selects the no-card layout.
     */
    private List<RowsBean> bankCardLists = new ArrayList<RowsBean>();
    /**
     * Cards from the list request whose status is 1.
     */
    private List<RowsBean> enabledBanks = new ArrayList<RowsBean>();
    private RadioButton backButton;
    private Dialog mLoadingDialog;
    /**
     * Card currently offered for payment: the first listed card after loading, or the card
     * returned by the selection menu; its status, id and mobile drive the next-step branch.
     */
    private RowsBean rowsBean;
    // 选择的银行卡类型描述
    public String bankCardDes;
    // 选择的银行卡卡类型
    private String cardType = "";
    /**
     * Value of the "from" extra, -1 when absent; 0 changes both the back button's label and what
     * it does.
     */
    private int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_charge);
        // 将本Activity添加至List中
        MyApplication.getInstance().addActivity(this);
        intent = getIntent();
        from = intent.getIntExtra("from", -1);
        DebugLog.info(tag, "from = " + from);
        mLoadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        // 请求绑定的银行卡接口，更新银行信息
        loadBankCards();
        initViews();
        initStatusBar2();

    }

    /**
     * 初始化所有控件
     */
    public void initViews() {
        bankCardLayout = (LinearLayout) findViewById(R.id.charge_lv_bank_card);
        bankCardLayout.setOnClickListener(this);
        bankImage = (ImageView) findViewById(R.id.charge_iv);
        next_step = (Button) findViewById(R.id.charge_nextstep);
        next_step.setOnClickListener(this);

        barLayout = (LinearLayout) findViewById(R.id.charge_bar);
        barLayout.setBackgroundColor(getResources().getColor(R.color.white));
        backButton = (RadioButton) findViewById(R.id.back_button);
        // When opened with from 0, the back button is labelled as the first-page tab, matching its
        // click action, which opens FirstPageActivity instead of finishing.
        if (from == 0) {
            backButton.setText(R.string.tab_first_page);
        } else {
            backButton.setText(R.string.back);
        }
        Drawable drawable = getResources().getDrawable(R.drawable.back_red);
        backButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        backButton.setTextColor(getResources().getColor(R.color.mine_title_bgcolor));
        backButton.setOnClickListener(this);

        barTitle = (TextView) findViewById(R.id.bar_title);
        barTitle.setText(getString(R.string.charge));
        barTitle.setTextColor(getResources().getColor(R.color.black));
        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setText(getString(R.string.charge_record));
        actionButton.setTextColor(getResources().getColor(R.color.mine_title_bgcolor));
        actionButton.setOnClickListener(this);

        chargeNumber = (EditText) findViewById(R.id.charge_number);
        // 监听输入框
        chargeNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty amount always disables next-step, whatever the card state.
                if (s.toString().isEmpty()) {
                    next_step.setEnabled(false);
                    next_step.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else {

                    // A non-empty amount is accepted only when card_info_text is showing, so this
                    // check reads the view's visibility, not the list size.
                    if (card_info_text.getVisibility() == View.VISIBLE) {
                        next_step.setEnabled(true);
                        next_step.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                    } else {
                        next_step.setEnabled(false);
                        next_step.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                // No dot (-1) skips trimming.
                if (posDot < 0) {
                    return;
                }
                // 小数点后最多保留两位
                if (temp.length() - posDot - 1 > 2) {
                    // Removes one character, the third after the dot. With "12.345", posDot is 2
                    // and 6-2-1 = 3 > 2, so delete(5, 6) drops "5", leaving "12.34"; the edit
                    // fires the watcher again, which finds two decimals and stops.
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

        cardInfoLayout = (LinearLayout) findViewById(R.id.card_info_linear);

        noBankCardText = (TextView) findViewById(R.id.no_bank_card);

        card_info_text = (TextView) findViewById(R.id.card_info);
        card_info_des = (TextView) findViewById(R.id.card_des);
        // This shared Intent is renewed at the start of every click below, so extras and flags set
        // by one launch do not stay on it for the next.
        intent = new Intent();
    }

    /**
     * 更新界面显示银行卡信息
     */
    private void updateCardInfo() {
        // An empty list hides the card block, so the next-step click does nothing.
        if (bankCardLists.size() == 0) {
            noBankCardText.setVisibility(View.VISIBLE);
            cardInfoLayout.setVisibility(View.GONE);
        } else {
            noBankCardText.setVisibility(View.GONE);
            cardInfoLayout.setVisibility(View.VISIBLE);
            card_info_des.setVisibility(View.VISIBLE);
            // The first card is taken as the default without looking at its status, so a card with
            // status 0 can be shown and later trigger the no-service dialog.
            rowsBean = bankCardLists.get(0);
            bankImage.setImageDrawable(BankLogoUtils.getBankLogo(this, rowsBean.getSbNo()));
            String bankName = rowsBean.getBank();
            String cardNumber = rowsBean.getCardNum();
            // Keeps the last four digits, e.g. "6222020012345678" gives "5678".
            String cardNumberLast = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            // Card type 2 maps to debit and 3 to credit; any other value keeps the cardType text
            // from the last call, which starts as "".
            if (rowsBean.getCardType() == 2) {
                cardType = getString(R.string.debit_card);
            } else if (rowsBean.getCardType() == 3) {
                cardType = getString(R.string.credit_card);
            }
            // bankCardDes is what the selection menu receives as "cardInfo" when the card row is
            // clicked.
            bankCardDes = String.format(getString(R.string.bank_card_info), bankName, cardNumberLast, cardType);
            DebugLog.info(tag, "des is " + bankCardDes);
            String cardInfo = String.format(getString(R.string.bank_card_type), bankName, cardType);
            card_info_text.setText(cardInfo);
            card_info_des.setText(String.format(getString(R.string.bank_last_number), cardNumberLast));
        }
    }

    @Override
    public void onClick(View arg0) {
        DebugLog.info(tag, "onClick();");
        intent = new Intent();
        switch (arg0.getId()) {
        case R.id.charge_lv_bank_card:
            intent.putExtra(FirstChargeMenuActivity.bankCardKey, FirstChargeMenuActivity.jiaoBankCardKey);
            // With no cards the menu is opened without expecting a result, so nothing comes back
            // to onActivityResult; with cards, the current description and pay type are passed and
            // the chosen card is expected back.
            if (bankCardLists.size() == 0) {
                intent.setClass(FirstChargeActivity.this, FirstChargeMenuActivity.class);

                intent.putExtra("cardType", 3);
                startActivity(intent);
            } else {
                intent.setClass(FirstChargeActivity.this, FirstChargeMenuActivity.class);
                intent.putExtra("cardInfo", bankCardDes);
                intent.putExtra("cardType", 3);
                intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.LIFE_PAY_OR_CHARGE);
                startActivityForResult(intent, FirstChargeMenuActivity.selectCardRequestCode);
            }

            break;
        case R.id.charge_nextstep:
            // 如果绑定了银行卡才可直接进入下一步

            if (cardInfoLayout.getVisibility() == View.VISIBLE) {
                DebugLog.info(tag, "chargeValue = " + MoneyUtils.yuanToFen(chargeNumber.getText().toString()));
                // Status 0 means the card cannot be used for this charge; the dialog offers to
                // open the service instead.
                if (rowsBean.getStatus() == 0) {
                    showNoServiceDialog();
                } else {
                    // FLAG_ACTIVITY_NO_HISTORY keeps the verification screen off the back stack
                    // once the user leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		            intent.putExtra("yanzheng", "charge");
                    intent.setClass(FirstChargeActivity.this, VerifyPhoneNumberActivity.class);
                    intent.putExtra("bankCardId", rowsBean.get_id());
                    // The amount is sent in the form MoneyUtils.yuanToFen returns, not as the
                    // typed text.
                    intent.putExtra("chargeValue", MoneyUtils.yuanToFen(chargeNumber.getText().toString()));
                    intent.putExtra("mobileNumber", rowsBean.getMobile());
                    intent.putExtra("cardInfo", card_info_text.getText().toString());
                    startActivity(intent);
                }

            }

            break;
        case R.id.back_button:
            // Back from the first-page entry opens FirstPageActivity with isMineExtra false; any
            // other entry simply finishes this activity.
            if (from == 0) {
                Intent fromIntent = new Intent(this, FirstPageActivity.class);
                fromIntent.putExtra(FirstPageActivity.isMineExtra, false);
                startActivity(fromIntent);
            } else {
                finish();
            }
            break;
        case R.id.action_button:
            intent.setClass(FirstChargeActivity.this, MyBillActivity.class);
            // recordType 1 is passed to MyBillActivity for the charge-record button.
            intent.putExtra("recordType", 1);
            startActivity(intent);
        }
    }

    /**
     * 当绑定的银行卡不开通充值服务时，提示用户
     */
    public void showNoServiceDialog() {
        // The negative button passes no listener and only closes the dialog.
        new CommonDialog.Builder(FirstChargeActivity.this).setMessage(R.string.no_service_card)
                .setPositiveButton(getString(R.string.open_payment), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("rowsBean", rowsBean);
                        // Reuses the field Intent that onClick renewed at the start of this click,
                        // so it carries only the card bundle and the target class.
                        intent.putExtras(bundle);
                        intent.setClass(FirstChargeActivity.this, BankServiceActivity.class);
                        startActivity(intent);
                    }
                }).setNegativeButton(getString(R.string.cancel), null).show();
    }

    // 接收从银行列表Activity中传过来的参数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FirstChargeMenuActivity.selectCardRequestCode) {
            // A cancelled or empty result returns at once, which also skips the super call for
            // this request code.
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            // Replaces the current card and its texts but leaves the layout visibility as
            // updateCardInfo set it.
            rowsBean = (RowsBean) data.getSerializableExtra("bankCard");
            String bankName = rowsBean.getBank();
            String cardNumber = rowsBean.getCardNum();
            String cardNumberLast = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            if (rowsBean.getCardType() == 2) {
                cardType = getString(R.string.debit_card);
            } else if (rowsBean.getCardType() == 3) {
                cardType = getString(R.string.credit_card);
            }
            bankCardDes = String.format(getString(R.string.bank_card_info), bankName, cardNumberLast, cardType);

            String cardInfo = String.format(getString(R.string.bank_card_type), bankName, cardType);
            card_info_text.setText(cardInfo);
            card_info_des.setText(String.format(getString(R.string.bank_last_number), cardNumberLast));
            bankImage.setImageDrawable(BankLogoUtils.getBankLogo(this, rowsBean.getSbNo()));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 请求绑定银行卡接口
     */
    private void loadBankCards() {
        // Logs only whether a token is stored, never the token itself.
        DebugLog.info(tag, "token is "
                + (prefsHelper.getString(PreferenceStore.KEY_TOKEN, "").isEmpty() ? "empty" : "set"));

        // 通过OKGO执行请求并在回调中封装数据
        OkGo.post(ApiUrls.bankCardListUrl).headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers(PreferenceStore.KEY_TOKEN, prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("BankCardStatus", -1).params("CardType", 0)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        Gson gson = new Gson();
                        // The whole reply is parsed as a GetBankCardList before code and msg are
                        // read.
                        GetBankCardList bankListBean = gson.fromJson(s, GetBankCardList.class);
                        int code = bankListBean.getCode();
                        String message = bankListBean.getMsg();
                        DebugLog.info(tag, "code = " + code + "; message is " + message);

                        // Codes 9001, 9002 and 9004 send the user to login, 0 is success, and any
                        // other code only shows the server's message.
                        switch (code) {
                        case 9001:
                        case 9002:
                        case 9004:
                            Toast.makeText(FirstChargeActivity.this, message,
                                    Toast.LENGTH_LONG).show();
                            Intent loginIntent = new Intent(FirstChargeActivity.this, LoginActivity.class);
                            // 清空任务栈后打开登录页
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                            break;
                        case 0:
                            List<RowsBean> bankCardListPerPage = bankListBean.getRows();
                            // Cards are appended, not replaced; the list is requested once per
                            // onCreate, so it holds one reply.
                            bankCardLists.addAll(bankCardListPerPage);
                            // 添加所有可用的银行卡
                            for (int i = 0; i < bankCardListPerPage.size(); i++) {
                                RowsBean rowsBean = bankCardListPerPage.get(i);
                                if (rowsBean.getStatus() == 1) {
                                    enabledBanks.add(rowsBean);
                                }
                            }
                            updateCardInfo();
                            break;
                        default:
                            Toast.makeText(FirstChargeActivity.this, message,
                                    Toast.LENGTH_LONG).show();
                            break;
                        }
                        // Runs after every branch of the switch, so the loading dialog is
                        // dismissed whatever code came back.
                        DialogUtils.dismissLoadingDialog(mLoadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a failed request the lists stay empty and no card text is set, so the
                        // no-card text keeps its layout default.
                        DialogUtils.dismissLoadingDialog(mLoadingDialog);
                    }

                });
    }

}
