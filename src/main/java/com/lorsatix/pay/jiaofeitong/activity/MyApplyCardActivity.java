/*
 * Runs a credit card application screen. onCreate binds the views, sets up the countdown button
 * and the title, then fires loadBankUrls, whose response fills four URL fields by exact bank name.
 * The bank row toggles a popup built by showBankMenu, and onClick handles its items. Four items
 * set the label and selectedUrl, while the fifth starts a picker whose result returns to
 * onActivityResult under request code 101. onViewClicked reads selectedUrl on submit. A text
 * watcher enables submit whenever the verification code field has text and disables it when the
 * field is emptied.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.GetApplyCardBean;
import com.lorsatix.pay.jiaofeitong.view.TimeButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Credit card application form. The bank comes either from a popup of four fixed banks or from
 * SelecterBankActivity. Submit opens the chosen bank's URL (also as dataURL) in the browser.
 */
public class MyApplyCardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back_radio)
    RadioButton backRadio;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.image_add_button)
    Button imageAddButton;
    @BindView(R.id.apply_name)
    EditText applyName;
    @BindView(R.id.apply_number)
    EditText applyNumber;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.apply_verification_code)
    EditText applyVerificationCode;
    @BindView(R.id.apply_time_btn)
    TimeButton applyTimeBtn;
    @BindView(R.id.bake_et)
    TextView bakeEt;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.bank_lv)
    LinearLayout bankLv;
    @BindView(R.id.apply_arrows)
    ImageView applyArrows;


    /**
     * Holds the URL that submit opens. The popup items and the picker result write it, and only
     * onViewClicked reads it.
     */
    private String selectedUrl;
    /**
     * These four stay null until loadBankUrls sees a row with the matching name, so picking such a
     * bank before then, or one the server omits, stores null in selectedUrl.
     */
    private String icbcUrl;
    private String agriculturalBankUrl;
    private String bankOfChinaUrl;
    private String constructionBankUrl;
    /**
     * showBankMenu replaces this with a new PopupWindow on each open, and its touch listener sets
     * it to null when it dismisses it.
     */
    private PopupWindow menuPopup;
    private Intent intent;

    private List<GetApplyCardBean.RowsBean> bankRows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_card);
        ButterKnife.bind(this);



        initStatusBar2();


        // applyTimeBtn receives the saved state before it is configured; setLenght receives 60 *
        // 1000 = 60000.
        applyTimeBtn.onCreate(savedInstanceState);
        applyTimeBtn.setTextAfter("秒后重新获取")
                .setTextBefore("获取验证码")
                .setLenght(60 * 1000);

        // The "more banks" request sets this Intent's class; submit opens the page with its own.
        intent = new Intent();

        // This is the literal text "null", not a null reference, until a bank is chosen; submit
        // asks for a bank while it stands.
        selectedUrl="null";


        initViews();
        loadBankUrls();

    }

    private void initViews() {
        barTitle.setText("申领信用卡");
        imageAddButton.setVisibility(View.GONE);
        backRadio.setText("首页");
        // Submit's enabled state follows this field: any change that leaves it empty disables the
        // button and sets the disabled background, and any non-empty text enables it.
        applyVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().isEmpty()) {
                    submitBtn.setEnabled(false);
                    submitBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else {
                    submitBtn.setEnabled(true);
                    submitBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.bank_lv, R.id.back_radio, R.id.submit_btn, R.id.apply_time_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_lv:
                // The row works as a toggle. A showing popup is dismissed and the icon goes back
                // to apply_arrows; otherwise a fresh popup is built, dropped below the row, and
                // the icon switches to apply_arrows_up.
                if (menuPopup !=null &&menuPopup.isShowing()) {
                    menuPopup.dismiss();
                    applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));
                }else {
                    showBankMenu();
                    // showBankMenu must run first because it assigns menuPopup, which is still
                    // null here on the first click.
                    menuPopup.showAsDropDown(view, 0, 0);
                    applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows_up));
                }
                break;
            case R.id.back_radio:
                finish();
                break;
            case R.id.submit_btn:
                // Both checks are needed: selectedUrl starts as the text null, and it can become a
                // real null from a bank URL not yet loaded or from a picker result without a url
                // extra.
                if (selectedUrl == null || selectedUrl.equals("null")) {
                    Toast.makeText(this, "请选择银行", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The chosen bank's application page opens in the browser, as on MyApplyCard2Activity.
                Intent applyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(selectedUrl));
                applyIntent.putExtra("dataURL",selectedUrl);

                startActivity(applyIntent);
                break;
        }
    }

    public void showBankMenu() {
        // Inflated with no parent, so the layout root's own layout parameters are not applied; the
        // popup's fixed 1200 by 700 pixel size sets the bounds.
        View v = getLayoutInflater().inflate(R.layout.item_menu_view, null, false);
        menuPopup = new PopupWindow(v, 1200, 700);
        menuPopup.setAnimationStyle(R.style.AnimationFade);

        // A touch that reaches the content view itself dismisses the popup and clears menuPopup;
        // returning false does not consume the event.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (menuPopup != null && menuPopup.isShowing()) {
                    menuPopup.dismiss();
                    menuPopup = null;
                }
                return false;
            }
        });
        LinearLayout lv1 = v.findViewById(R.id.lv_1);
        LinearLayout lv2 = v.findViewById(R.id.lv_2);
        LinearLayout lv3 = v.findViewById(R.id.lv_3);
        LinearLayout lv4 = v.findViewById(R.id.lv_4);
        LinearLayout lv5 = v.findViewById(R.id.lv_5);
        // All five items route to this activity's onClick, which tells them apart by id.
        lv1.setOnClickListener(this);
        lv2.setOnClickListener(this);
        lv3.setOnClickListener(this);
        lv4.setOnClickListener(this);
        lv5.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_1:
                bakeEt.setText("中国工商银行");
                // The label changes on every tap, but selectedUrl is updated only while menuPopup
                // is non-null and showing; the next three items follow the same rule.
                if (menuPopup !=null &&menuPopup.isShowing()) {
                    menuPopup.dismiss();
                    applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));
                    selectedUrl=icbcUrl;
                }
                break;
            case R.id.lv_2:
                bakeEt.setText("中国农业银行");
                if (menuPopup !=null &&menuPopup.isShowing()) {
                    menuPopup.dismiss();
                    applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));
                    selectedUrl=agriculturalBankUrl;
                }
                break;
            case R.id.lv_3:
                bakeEt.setText("中国银行");
                if (menuPopup !=null &&menuPopup.isShowing()) {
                    menuPopup.dismiss();
                    applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));
                    selectedUrl=bankOfChinaUrl;
                }
                break;
            case R.id.lv_4:
                bakeEt.setText("中国建设银行");
                if (menuPopup !=null &&menuPopup.isShowing()) {
                    menuPopup.dismiss();
                    applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));
                    selectedUrl=constructionBankUrl;
                }
                break;
            case R.id.lv_5://更多银行
                // Reuses the intent field as the picker's launch intent; request code 101 routes
                // the result to onActivityResult.
                intent.setClass(this, SelecterBankActivity.class);
                startActivityForResult(intent, 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:
                // A result other than RESULT_OK leaves the label and selectedUrl unchanged. On
                // success both come from the bankName and url extras, and a missing url extra
                // makes selectedUrl null, which submit rejects.
                if (resultCode == RESULT_OK) {
                    String getBankName = data.getStringExtra("bankName");
                    selectedUrl = data.getStringExtra("url");
                    bakeEt.setText(getBankName);
                    // Only a non-empty bank name closes a leftover popup and resets the arrow
                    // icon; an empty name still overwrites the label and the URL.
                    if (bakeEt.getText().length() > 0) {
                        // menuPopup is null here if the popup's touch listener has already
                        // dismissed it.
                        if (menuPopup != null) {
                            menuPopup.dismiss();
                        }
                        applyArrows.setImageDrawable(getDrawable(R.drawable.apply_arrows));
                    }
                }
                break;
            default:
                break;
        }
    }




    /**
     * Sends the same POST as MyApplyCard2Activity, with the stored token and the platform and
     * version headers. Only a code 0 response is used; any other code is ignored without a
     * message.
     */
    public void loadBankUrls() {

        //发送一个post请求
        OkGo.<String>post(ApiUrls.applyCCardUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GetApplyCardBean bean = new Gson().fromJson(s,GetApplyCardBean.class);
                         int code = bean.getCode();
                        if (code == 0) {
                           bankRows = bean.getRows();
                            //遍历所有的银行名称数据
                            for (int i = 0; i < bankRows.size(); i++) {
                                GetApplyCardBean.RowsBean rowsBean = bankRows.get(i);
                                String bankName = rowsBean.getBankName();
                                String url = rowsBean.getUrl();
                                String _id = rowsBean.get_id();
                                String insertDate = rowsBean.getInsertDate();
                                String content = rowsBean.getContent();
                                // Each row is matched by its exact bank name against the four
                                // names that onClick shows. A row matching none is skipped, and if
                                // two rows share a name the later row's URL wins.
                                if (rowsBean.getBankName().equals("中国工商银行")) {
                                    icbcUrl = rowsBean.getUrl();
                                } else if (rowsBean.getBankName().equals("中国农业银行")) {
                                    agriculturalBankUrl = rowsBean.getUrl();
                                } else if (rowsBean.getBankName().equals("中国银行")) {
                                    bankOfChinaUrl = rowsBean.getUrl();
                                }else if (rowsBean.getBankName().equals("中国建设银行")) {
                                    constructionBankUrl = rowsBean.getUrl();
                                }

                            }

                        }
                    }
                });

    }


}
