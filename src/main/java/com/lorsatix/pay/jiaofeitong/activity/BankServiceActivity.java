/*
 * Shows one bank card, passed in as a serialized list row, and lets the user open or close its
 * service, view its details, unbind it or call its hotline. onCreate binds the views and copies
 * the card into plain fields through loadIntentData, onResume paints those fields with
 * updateViews, and clicks start dialogs or one of the POST requests below. Each request sends the
 * stored token and app version as headers and parses the reply with Gson. It then branches on the
 * reply code, and in three of the four requests codes 9001, 9002 and 9004 send the user to
 * LoginActivity. One loading dialog and the Intent taken from getIntent are shared by all of these
 * paths.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BankLogoUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.BankCardHtml;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardOne;
import com.lorsatix.pay.jiaofeitong.bean.UnboundBankCard;
import com.lorsatix.pay.jiaofeitong.bean.UpdateCardToken;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class BankServiceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    RadioButton backBtn;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.bottom_line)
    ImageView bottomLine;

    @BindView(R.id.bank_logo_service)
    ImageView bankLogoIv;

    @BindView(R.id.bank_name)
    TextView bankNameTv;

    @BindView(R.id.card_type)
    TextView typeTv;

    @BindView(R.id.last_number)
    TextView desTv;

    @BindView(R.id.bank_info_linear)
    LinearLayout bankInfoLinear;

    @BindView(R.id.service_btn)
    Button serviceBtn;

    @BindView(R.id.unbind_btn)
    Button unbindBtn;

    @BindView(R.id.hot_line)
    Button hotLineBtn;

    /**
     * Service state of the card: 0 picks the open-service label, and any other value picks the
     * close-service label. It is set back to 0 after a successful close.
     */
    private int status;

    private String bankName, cardTypeText, lastNumberText, tel, cardNumber, bankCardId, token, mobile;

    private String logTag = BankServiceActivity.class.getSimpleName();

    /**
     * 2 is labelled debit and 3 credit, and only type 3 copies cvn2 and expiry. Any other value
     * leaves cardTypeText as it was, which is null on first load.
     */
    private int cardType;

    /**
     * Static, so it is shared by every instance. When true, onResume switches the button to the
     * close label and re-queries the card.
     */
    public static boolean serviceOpened = false;

    /**
     * The launching Intent, mutated in class and extras for each navigation started here. Extras
     * put by earlier clicks stay on it for later ones.
     */
    private Intent intent;
    private Context context;
    /**
     * One loading dialog shared by all requests. Each response and error callback dismisses it.
     */
    private Dialog loadingDialog;
    private Gson gson7;
    /**
     * Card row from the launch Intent. Its sbNo chooses the logo in updateViews, even after a
     * query has refreshed the other fields.
     */
    private GetBankCardList.RowsBean bankCard;
    /**
     * When the row reports isDefaultRefound as true, the unbind button is hidden.
     */
    private boolean defaultRefund = false;
    /**
     * These stay empty unless the card type is 3.
     */
    private String cvn2Value = "";
    private String panDateValue = "";
    /**
     * Kept as a field so that onRequestPermissionsResult can start the same call once the
     * permission is granted.
     */
    private Intent callIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service);
        // Binding must come before loadIntentData, which sets the unbind button's visibility.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = this;
        gson7 = new Gson();
        initStatusBar2();
        // Empty when no token is stored. It is sent as the Token header on every request.
        token = prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
        loadIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Texts come from the fields, not from the row, so values refreshed by fillCardInfo appear
        // only on the next resume.
        updateViews();

        DebugLog.info(logTag, "onResume(); openSuccessed is " + serviceOpened);

        // Checked after updateViews, so it overrides the label picked from status. The query then
        // fetches the real status from the server.
        if (serviceOpened) {
            serviceBtn.setText(getString(R.string.close_service));
            queryBankCard(bankCardId);
        }
    }

    /**
     * Listeners are registered again on every resume; each call replaces the previous one, so none
     * are stacked.
     */
    private void updateViews() {
        backBtn.setOnClickListener(this);

        title.setText(R.string.bank_service);

        bankLogoIv.setImageDrawable(BankLogoUtils.getBankLogo(this, bankCard.getSbNo()));
        bankNameTv.setText(bankName);
        typeTv.setText(cardTypeText);
        desTv.setText(lastNumberText);

        hotLineBtn.setOnClickListener(this);
        unbindBtn.setOnClickListener(this);

        if (status == 0) {
            serviceBtn.setText(getString(R.string.open_service));
        } else {
            serviceBtn.setText(getString(R.string.close_service));
        }

        serviceBtn.setOnClickListener(this);
        bankInfoLinear.setOnClickListener(this);
    }

    private void loadIntentData() {

        intent = getIntent();
        // Every later line uses the row without a check, so a missing "rowsBean" extra ends in a
        // NullPointerException.
        bankCard = (GetBankCardList.RowsBean) intent.getSerializableExtra("rowsBean");

        mobile = bankCard.getMobile();
        bankName = bankCard.getBank();
        cardType = bankCard.getCardType();
        defaultRefund = bankCard.isDefaultRefound();

        if (defaultRefund) {
            unbindBtn.setVisibility(View.GONE);
        } else {
            unbindBtn.setVisibility(View.VISIBLE);
        }

        // For example, cardType 3 sets the credit label and copies cvn2 and panDate, while
        // cardType 2 sets only the debit label.
        if (cardType == 2) {
            cardTypeText = getString(R.string.debit_card);
        } else if (cardType == 3) {
            cardTypeText = getString(R.string.credit_card);
            cvn2Value = bankCard.getCvn2();
            panDateValue = bankCard.getPanDate();
        }

        cardNumber = bankCard.getCardNum();

        // Keeps the last four characters: for a 16-digit number this is substring(12, 16). A
        // number shorter than four characters throws StringIndexOutOfBoundsException.
        String lastFourNumber = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());

        DebugLog.info(logTag, "lastFourNumber is " + lastFourNumber);

        // The resource string is used as a format pattern with these four digits as its only
        // argument.
        lastNumberText = String.format(getString(R.string.last_number), lastFourNumber);

        DebugLog.info(logTag, "bankName is " + bankName + "; typeStr is " + cardTypeText + "; des is " + lastNumberText);

        tel = bankCard.getTel();

        status = bankCard.getStatus();

        DebugLog.info(logTag, "status = " + status);

        bankCardId = bankCard.get_id();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the id is replaced here. The other fields change when the query reply reaches
        // fillCardInfo.
        bankCardId = intent.getStringExtra("bank_id");

        DebugLog.info(logTag, "onNewIntent(); bankCardId is " + bankCardId);

        queryBankCard(bankCardId);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Goes back by starting MyBankcardActivity with complete set to true on the reused
            // intent, rather than by finishing this screen.
            case R.id.back:
                intent.setClass(this, MyBankcardActivity.class);
                intent.putExtra("complete", true);
                startActivity(intent);
                break;

            case R.id.bank_info_linear:

                // The id is sent under "bank_id", the same key that onNewIntent reads.
                intent.putExtra("bank_id", bankCardId);
                intent.setClass(context, BankcardInfoActivity.class);
                intent.putExtra("cardInfo", bankName + " " + cardTypeText);
                intent.putExtra("cardNumber", cardNumber);
                intent.putExtra("cardType", cardType);
                intent.putExtra("mobileNumber", mobile);
                // cvn2 and expiry are attached only for credit cards, matching where
                // loadIntentData and fillCardInfo fill them.
                if (cardType == 3) {
                    intent.putExtra("cvn2", cvn2Value);
                    intent.putExtra("validateDate", panDateValue);
                }
                startActivity(intent);
                break;

            case R.id.service_btn:

                // Status 0 means the service is off, so the click opens it at once by fetching the
                // bank's HTML page. Any other status asks for confirmation before closing.
                if (status == 0) {
                    // The first use creates the dialog through DialogUtils, and later uses show
                    // the same instance again.
                    if (loadingDialog == null) {
                        loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
                    } else {
                        DialogUtils.showDialog(loadingDialog);
                    }

                    requestBankCardHtml(bankCard.get_id());
                    return;
                }

                // In this dialog the negative button carries the close action and the positive one
                // only cancels.
                new CommonDialog.Builder(this)
                        .setMessage(R.string.close_service_tips)
                        .setNegativeButton(getString(R.string.close_service), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (loadingDialog == null) {
                                    loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
                                } else {
                                    DialogUtils.showDialog(loadingDialog);
                                }

                                updateCardToken(bankCard.get_id());
                            }
                        })
                        .setPositiveButton(getString(R.string.cancel), null).show();
                break;

            case R.id.unbind_btn:

                // Here the positive button confirms the unbind and the negative one cancels.
                new CommonDialog.Builder(this)
                        .setMessage(R.string.unbind_description)
                        .setPositiveButton(getString(R.string.sure_to_unbind), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (loadingDialog == null) {
                                    loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
                                } else {
                                    DialogUtils.showDialog(loadingDialog);
                                }

                                unbindBankCard(bankCardId);
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null).show();

                break;

            case R.id.hot_line:
                new CommonDialog.Builder(this).
                        setMessage(tel).
                        setPositiveButton(getString(R.string.call), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a tel: URI from the card's hotline number. ACTION_CALL dials
                        // directly, which requires the CALL_PHONE permission.
                        callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                        if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // The inherited defaultLimit serves as the request code, and the call
                            // waits for onRequestPermissionsResult.
                            ActivityCompat.requestPermissions(BankServiceActivity.this, new String[]{Manifest.permission.CALL_PHONE}, defaultLimit);
                            return;
                        }

                        startActivity(callIntent);
                    }
                }).
                        setNegativeButton(getString(R.string.cancel), null)
                        .show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        DebugLog.info(logTag, "onRequestPermissionsResult(); requestCode = " + requestCode);

        // Only the first result is checked, matching the single permission requested. A denial
        // does nothing.
        if (requestCode == defaultLimit) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(callIntent);
            }
        }

    }

    /**
     * Mirrors loadIntentData for a server reply, but leaves defaultRefund and the unbind button
     * alone and updates no view. The new texts appear on the next updateViews.
     */
    private void fillCardInfo(GetBankCardOne.DataBean cardInfo) {

        mobile = cardInfo.getMobile();
        bankName = cardInfo.getBank();
        cardType = cardInfo.getCardType();

        if (cardType == 2) {
            cardTypeText = getString(R.string.debit_card);
        } else if (cardType == 3) {
            cardTypeText = getString(R.string.credit_card);
            cvn2Value = cardInfo.getCvn2();
            panDateValue = cardInfo.getPanDate();
        }

        cardNumber = cardInfo.getCardNum();

        String lastFourNumber = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());

        DebugLog.info(logTag, "lastFourNumber is " + lastFourNumber);

        lastNumberText = String.format(getString(R.string.last_number), lastFourNumber);

        DebugLog.info(logTag, "bankName is " + bankName + "; typeStr is " + cardTypeText + "; des is " + lastNumberText);

        tel = cardInfo.getTel();

        status = cardInfo.getStatus();

        DebugLog.info(logTag, "status = " + status);

        bankCardId = cardInfo.get_id();
    }

    /**
     * Fetches one card by id and refreshes status, the service button label and every card field
     * that fillCardInfo copies.
     */
    private void queryBankCard(String bankCardId) {

        DebugLog.info(logTag, "getBankCardDetails(); bankCardId is " + bankCardId);

        OkGo.<String>post(ApiUrls.bankCardOneUrl)
                .tag("GetBankCardOne")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", token)
                .params("BankCardId", bankCardId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        DebugLog.info(logTag, "s is " + s);

                        GetBankCardOne bankCardOne = gson7.fromJson(s, GetBankCardOne.class);

                        int code = bankCardOne.getCode();
                        String msg = bankCardOne.getMsg();

                        if (code == 0) {

                            // Status 1 and 2 both show the close label. Any other non-zero value
                            // leaves the button text unchanged, although fillCardInfo still stores
                            // it.
                            status = bankCardOne.getData().getStatus();

                            if (status == 0) {
                                serviceBtn.setText(getString(R.string.open_service));
                            } else if (status == 1) {
                                serviceBtn.setText(getString(R.string.close_service));
                            } else if (status == 2) {
                                serviceBtn.setText(getString(R.string.close_service));
                            }

                            fillCardInfo(bankCardOne.getData());

                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // Skips the redirect when login is already on top, so repeated
                            // expired-session replies do not open it again.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes the whole back stack, this
                            // screen included, before login starts.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        // Reached for every code except the early return above.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network or HTTP failure only hides the dialog, and status and the
                        // fields keep their old values.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * Opens the service by asking the server for the bank's opening page and passing it to
     * BankCardHtmlActivity. The id is final so the callback can forward it.
     */
    private void requestBankCardHtml(final String bankCardId) {

        OkGo.<String>post(ApiUrls.bankCardHtmlUrl)
                .tag("BankCardHtml")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", token)
                .params("BankCardId", bankCardId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        DebugLog.info(logTag, "s is " + s);

                        // Removes every occurrence of the text _blank from the raw reply before
                        // parsing, so neither the HTML nor any other field keeps it.
                        s = s.replace("_blank", "");

                        BankCardHtml bankCardHtml = gson7.fromJson(s, BankCardHtml.class);

                        int code = bankCardHtml.getCode();

                        String msg = bankCardHtml.getMsg();

                        if (code == 0) {
                            // Hands the page, the card id and the open-service mode to
                            // BankCardHtmlActivity on the reused intent.
                            intent.setClass(context, BankCardHtmlActivity.class);
                            intent.putExtra("html", bankCardHtml.getData().getOpenHtml());
                            intent.putExtra("bankCardId", bankCardId);
                            intent.putExtra("addBank", BankCardHtmlActivity.openServiceType);
                            startActivity(intent);

                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * Sends OperationType 3 with the card id. On code 0 it returns to the card list with complete
     * set to true.
     */
    private void unbindBankCard(String cardId) {

        DebugLog.info(logTag, "unbindBankcard(); cardId is " + cardId);

        OkGo.<String>post(ApiUrls.unboundBankCardUrl)
                .headers("Token", token)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .params("OperationType", 3)
                .params("BankCardId", cardId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        UnboundBankCard unboundBankCard = gson7.fromJson(s, UnboundBankCard.class);

                        int code = unboundBankCard.getCode();
                        String msg = unboundBankCard.getMsg();

                        if (code == 0) {
                            intent.setClass(context, MyBankcardActivity.class);
                            intent.putExtra("complete", true);
                            startActivity(intent);

                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * Closes the service. On code 0 it updates the state locally without re-querying, and here
     * codes 9001, 9002 and 9004 only show a toast like any other failure.
     */
    private void updateCardToken(String cardId) {

        OkGo.<String>post(ApiUrls.updateCardTokenUrl)
                .tag("UpdateCardToken")
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", token)
                .params("BankCardID", cardId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        DebugLog.info(logTag, "s is " + s);
                        UpdateCardToken tokenResult = gson7.fromJson(s, UpdateCardToken.class);

                        int code = tokenResult.getCode();
                        String msg = tokenResult.getMsg();

                        if (code == 0) {

                            // Keeping status in step matters because the next service_btn click
                            // branches on it, and 0 now routes to the open flow.
                            status = 0;

                            serviceBtn.setText(getString(R.string.open_service));
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        DialogUtils.dismissDialog(loadingDialog);

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

}
