/*
 * Lets the user add or edit a mailbox-type receiving record and send it to the server. onCreate
 * reads the isDefault, isEdit and orderType launch extras, prefills the form from the stored
 * account name and number, and in edit mode overwrites the form with the record passed in. A
 * shared TextWatcher enables the next-step button only while the name, number and site fields are
 * non-empty, and a click on that button posts either a new record or an update. Gson parses each
 * response: success closes the screen or forwards to order confirmation, and certain error codes
 * send the user to login.
 */
package com.lorsatix.pay.jiaofeitong.activity;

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
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.AddReceivingInfo;
import com.lorsatix.pay.jiaofeitong.bean.GetReceivingInfo;
import com.lorsatix.pay.jiaofeitong.bean.UpReceivingInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加 邮箱地址 的界面
 */
public class AddPostBoxActivity extends BaseActivity {

    /**
     * These fields are filled when ButterKnife.bind runs in onCreate, and must not be used before
     * that call.
     */
    @BindView(R.id.add_postbox_site)
    EditText addPostboxSite;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.back_radio)
    RadioButton backRadio;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.add_postbox_name)
    EditText addPostboxName;
    @BindView(R.id.add_postbox_number)
    EditText addPostboxNumber;
    @BindView(R.id.add_postbox_com)
    EditText addPostboxCom;
    @BindView(R.id.next_step)
    Button nextStep;

    /**
     * Created in onCreate and used by both request callbacks to parse response bodies.
     */
    private Gson gson5;
    /**
     * Set to this activity in onCreate, then used for toasts and login intents inside the network
     * callbacks.
     */
    private Context context;
    private String tag = "AddPostBoxActivity";
    /**
     * Comes from the launch intent and decides four things: the button label, whether the site
     * field is prefilled, the IsDefault value sent, and whether a successful add forwards to order
     * confirmation.
     */
    private boolean isDefault;
    /**
     * Selects the edit prefill and the update request in place of the add request.
     */
    private boolean isEdit;
    /**
     * Holds the orderType extra, defaulting to 1; this class only logs it.
     */
    private int type = 1;
    /**
     * The launching intent is kept so a successful default add can reuse it, original extras
     * included, to start the next screen.
     */
    private Intent intent;
    private String userName;
    private String userPhoneNumber;
    /**
     * Set only in populateEditForm, so it is non-null only in edit mode; its id is what the update
     * request sends.
     */
    private GetReceivingInfo.RowsBean rowsBean;

    /**
     * Attached to all four EditTexts, but the check inside covers only name, number and site, so
     * the com field's text alone never changes the button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every change in any watched field. For example, clearing the site field
            // disables the button and switches it to the disabled drawable even while name and
            // number still hold text.
            if (addPostboxName.getText().toString().isEmpty()
                    || addPostboxNumber.getText().toString().isEmpty()
                    || addPostboxSite.getText().toString().isEmpty()) {
                nextStep.setEnabled(false);
                nextStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
            } else {
                nextStep.setEnabled(true);
                nextStep.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_postbox);
        // Must come right after setContentView so the bound fields exist before initViews and
        // populateEditForm use them.
        ButterKnife.bind(this);
        initStatusBar2();
        gson5 = new Gson();
        context = this;
        intent = getIntent();
        isDefault = intent.getBooleanExtra("isDefault", false);
        isEdit = intent.getBooleanExtra("isEdit", false);
        DebugLog.info(tag, "isDefault is " + isDefault + "; isEdit is " + isEdit);

        type = intent.getIntExtra("orderType",1);
        DebugLog.info(tag, "type = "+type);

        // loadUserInfo has to run before initViews, which prefills the form from userName and
        // userPhoneNumber.
        loadUserInfo();
        initViews();

        // Runs after initViews so the record's values overwrite the account defaults; each setText
        // also fires the watcher and updates the button.
        if (isEdit) {
            populateEditForm(intent);
        }
    }

    private void loadUserInfo() {
        // Both values default to an empty string when absent, which leaves the prefilled fields
        // empty and the button disabled.
        userName = prefsHelper.getString(PreferenceStore.KEY_ACCOUNT_NAME, "");
        userPhoneNumber = prefsHelper.getString(PreferenceStore.KEY_ACCOUNT_NUMBER, "");
        DebugLog.info(tag, "userName is " + userName + "; userPhoneNumber = " + userPhoneNumber);
    }

    private void initViews() {
        commitTv.setVisibility(View.GONE);

        barTitle.setText(R.string.add_email);
        // The watchers are attached before the setText calls below so each prefill fires
        // onTextChanged and the button state matches the prefilled text.
        addPostboxName.addTextChangedListener(textWatcher);
        addPostboxNumber.addTextChangedListener(textWatcher);
        addPostboxCom.addTextChangedListener(textWatcher);
        addPostboxSite.addTextChangedListener(textWatcher);

        // In the non-default case the button reads save and the site field stays empty for the
        // user to fill. In the default case the site field gets the phone number followed by a
        // fixed mail-domain suffix.
        if (!isDefault) {
            nextStep.setText(R.string.save);
        } else {
            addPostboxSite.setText(userPhoneNumber+"@163.com");
        }
        addPostboxCom.setText(userPhoneNumber+"@163.com");
        addPostboxName.setText(userName);
        // Puts the cursor at the end of the prefilled text.
        addPostboxName.setSelection(addPostboxName.getText().length());
        addPostboxNumber.setText(userPhoneNumber);
        addPostboxNumber.setSelection(addPostboxNumber.getText().length());
    }

    private void populateEditForm(Intent intent) {
        barTitle.setText(R.string.edit_email);
        nextStep.setText(R.string.save);
        // Expects a serializable rowsBean extra whose name, tel and mailbox are all non-null,
        // because their lengths are read to place the cursor.
        rowsBean = (GetReceivingInfo.RowsBean) intent.getSerializableExtra("rowsBean");
        addPostboxName.setText(rowsBean.getName());
        addPostboxName.setSelection(rowsBean.getName().length());
        addPostboxNumber.setText(rowsBean.getTel());
        addPostboxNumber.setSelection(rowsBean.getTel().length());
        addPostboxCom.setText(rowsBean.getMailbox());
        addPostboxCom.setSelection(rowsBean.getMailbox().length());
        // The record's mailbox fills both the com field and the site field.
        addPostboxSite.setText(rowsBean.getMailbox());
    }

    @OnClick({R.id.back_radio, R.id.next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_radio:
                finish();
                break;
            case R.id.next_step:
                // Only this value has its spaces removed before being passed as mailBox, while the
                // JSON Mailbox field sent to the server is taken from the site field.
                String email1 = addPostboxCom.getText().toString();

                // Both branches require name, number and site. If any is empty, a toast asks for
                // complete information and no request is sent.
                if (isEdit) {
                    if (TextUtils.isEmpty(addPostboxName.getText().toString())
                            || TextUtils.isEmpty(addPostboxNumber.getText().toString())
                            || TextUtils.isEmpty(addPostboxSite.getText().toString())) {
                        Toast.makeText(context, "请填写完整信息", Toast.LENGTH_SHORT).show();
                    } else {
                        updateReceivingInfo(rowsBean.get_id(), addPostboxName.getText().toString(),
                                addPostboxNumber.getText().toString(), email1.replace(" ", ""), isDefault,
                                addPostboxSite.getText().toString());
                    }
                } else {
                    if (TextUtils.isEmpty(addPostboxName.getText().toString())
                            || TextUtils.isEmpty(addPostboxNumber.getText().toString())
                            || TextUtils.isEmpty(addPostboxSite.getText().toString())) {
                        Toast.makeText(context, "请填写完整信息", Toast.LENGTH_SHORT).show();
                    } else {
                        addReceivingInfo2(addPostboxName.getText().toString(),
                                addPostboxNumber.getText().toString(), email1.replace(" ", ""),
                                isDefault, addPostboxSite.getText().toString());
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged AddReceivingInfo or UpReceivingInfo so their callbacks do
        // not run against a destroyed screen.
        OkGo.getInstance().cancelTag("AddReceivingInfo");
        OkGo.getInstance().cancelTag("UpReceivingInfo");
    }

    // Posts a new mailbox record; on success goes on to the order confirmation when it is the default one
    private void addReceivingInfo2(final String receviingName, final String recevingNumber,
                                   final String mailBox, final boolean isDefault, final String recevingSite) {
        DebugLog.debug(tag, "addReceivingInfo(); name is ; tel is "
                + recevingNumber + "; mailBox is " + mailBox + "; isDefault is " + isDefault);
        // If put throws a JSONException, it is printed and the partly filled object is still
        // posted.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Name", receviingName);
            jsonObject.put("Tel", recevingNumber);
            jsonObject.put("Mailbox", recevingSite);
            jsonObject.put("IsDefault", isDefault);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The token header is read from preferences and is empty if none is stored. The tag is
        // what lets onDestroy cancel this request.
        OkGo.post(ApiUrls.addReceivingInfoUrl)
                .tag("AddReceivingInfo")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        // The body is parsed as AddReceivingInfo, and a code of 0 means the record
                        // was added.
                        AddReceivingInfo addReceivingInfo = gson5.fromJson(s, AddReceivingInfo.class);
                        int code = addReceivingInfo.getCode();
                        String msg = addReceivingInfo.getMsg();
                        if (code == 0) {
                            // Reuses the launching intent, keeping its original extras, adds the
                            // contact fields and redirects it to ConfirmAnOrderActivity, which is
                            // singleTask: this screen is cleared and the order screen reloads in
                            // onNewIntent.
                            if (isDefault) {
                                intent.putExtra("name", receviingName);
                                intent.putExtra("tel", recevingNumber);
                                intent.putExtra("email", mailBox);
                                intent.setClass(AddPostBoxActivity.this, ConfirmAnOrderActivity.class);
                                startActivity(intent);
                            } else {
                                // A non-default add only closes this screen, returning to the one
                                // that launched it.
                                finish();
                            }
                        } else {
                            // For codes 9001, 9002 or 9004, LoginActivity is started in a new task
                            // with the existing task cleared. This is skipped when login is
                            // already on top, so repeated failures do not stack login screens; any
                            // other code only shows the server message.
                            if (code == 9001 || code == 9002 || code == 9004) {
                                if (!BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            } else {
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
    }

    // Updates an existing mailbox record and closes the screen on success
    private void updateReceivingInfo(String id, final String receviingName, final String recevingNumber, final String mailBox, final boolean isDefault,
                                     final String recevingSite) {
        DebugLog.debug(tag, "setDefaultEmail(); id is " + rowsBean.get_id());
        JSONObject jsonObject = new JSONObject();
        try {
            // The _id field identifies the record to change, and the remaining fields match the
            // add request's JSON.
            jsonObject.put("_id", id);
            jsonObject.put("Name", receviingName);
            jsonObject.put("Tel", recevingNumber);
            jsonObject.put("Mailbox", recevingSite);
            jsonObject.put("IsDefault", isDefault);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.post(ApiUrls.upReceivingInfoUrl)
                .tag("UpReceivingInfo")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        // The body is parsed as UpReceivingInfo and follows the same code rules as
                        // the add request.
                        UpReceivingInfo upReceivingInfo = gson5.fromJson(s, UpReceivingInfo.class);
                        int code = upReceivingInfo.getCode();
                        String msg = upReceivingInfo.getMsg();
                        if (code == 0) {
                            // On success the screen closes without setting a result for the
                            // caller.
                            finish();
                        } else {
                            // This is the same login redirect as in addReceivingInfo2; the intent
                            // is started through context, which is this activity.
                            if (code == 9001 || code == 9002 || code == 9004) {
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
                    }
                });
    }
}
