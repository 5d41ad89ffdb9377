/*
 * Builds the settings screen and shows the stored mobile number partly masked. initViews wires
 * each row, the service-phone button, the logout button and the QR row to the single onClick
 * dispatcher. A tap either opens another activity, shows a call or logout confirmation dialog, or
 * renders a QR code image and passes it to MyQrcodeActivity as PNG bytes in an intent extra. The
 * call flow keeps its intent in callIntent so onRequestPermissionsResult can start it once
 * CALL_PHONE is granted. The logout flow keeps its loading dialog in loadingDialog so the logout
 * callbacks can dismiss it.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.qrcode.render.core.encoder.QrCodeGenerator;
import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.LogoutAPPBean;
import com.lorsatix.pay.jiaofeitong.bean.QRCardBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.ByteArrayOutputStream;

import okhttp3.Call;
import okhttp3.Response;

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout actionBarLayout;
    private RadioButton backButton;
    private TextView titleText;
    private LinearLayout accountLayout;
    private LinearLayout numberLayout;
    private LinearLayout paySettingLayout;
    private LinearLayout pwdSettingLayout;
    private LinearLayout aboutLayout;
    private Button logoutButton;
    /**
     * The intent that started this activity; after a successful logout it is reused with new flags
     * and a new class, so any extras it carried travel to the login screen too.
     */
    private Intent launchIntent;
    private TextView phoneNumText;
    private String phoneNumber;
    private Button serviceNumberButton;
    /**
     * Filled by fetchQrCard from the reply data, and only when the reply code is 0.
     */
    private String qrCodeUrl;
    private Gson gson;
    /**
     * Built when the dialog's call button is pressed and kept so onRequestPermissionsResult can
     * start the same call after the permission prompt.
     */
    private Intent callIntent;
    private LinearLayout qrCodeLayout;
    /**
     * Shown when logout is confirmed and dismissed by whichever logout callback runs.
     */
    private Dialog loadingDialog;
    private String logTag = "SettingActivity";
    /**
     * Logo drawn in the centre of the QR code; reassigned on every createQrBitmap call.
     */
    private Bitmap avatarBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because Android rejects window features
        // requested after the content is set.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_setting);
        MyApplication.getInstance().addActivity(this);
        initViews();
        setTranslucentStatusBar();
        gson = new Gson();
        launchIntent = getIntent();
    }


    public void initViews() {
        accountLayout = (LinearLayout) findViewById(R.id.acount_linear);
        accountLayout.setOnClickListener(this);
        numberLayout = (LinearLayout) findViewById(R.id.number_linear);
        numberLayout.setOnClickListener(this);
        paySettingLayout = (LinearLayout) findViewById(R.id.pay_setting_linear);
        paySettingLayout.setOnClickListener(this);
        pwdSettingLayout = (LinearLayout) findViewById(R.id.pwd_setting_linear);
        pwdSettingLayout.setOnClickListener(this);
        aboutLayout = (LinearLayout) findViewById(R.id.about_linear);
        aboutLayout.setOnClickListener(this);
        phoneNumText = (TextView) numberLayout.findViewById(R.id.phone_num);
        // An empty default leaves the number text at whatever the layout defines, because the
        // masking branch is skipped.
        phoneNumber = prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        // The length must exceed 6 so that index 6 exists; an empty or shorter number is never
        // written to the view.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 6) {
            // mask digits 4 to 7 of the phone number
            StringBuilder numStringBuilder = new StringBuilder();
            for (int i = 0; i < phoneNumber.length(); i++) {
                char phoneChar = phoneNumber.charAt(i);
                // Indices 3 through 6 become the character 0x2a; an 11-character number keeps its
                // first 3 and last 4 characters, with 4 replaced in between.
                if (i >= 3 && i <= 6) {
                    phoneChar = (char) 0x2a;
                }
                numStringBuilder.append(phoneChar);
            }
            phoneNumText.setText(numStringBuilder.toString());
        }
        serviceNumberButton = (Button) findViewById(R.id.service_number);
        // The button text is also the number shown in the call dialog and dialled through the tel:
        // URI.
        serviceNumberButton.setText(prefsHelper.getString(PreferenceStore.KEY_SERVICE_TEL, ""));
        serviceNumberButton.setOnClickListener(this);
        logoutButton = (Button) findViewById(R.id.login_out);
        logoutButton.setOnClickListener(this);
        qrCodeLayout = (LinearLayout) findViewById(R.id.my_QRcode);
        qrCodeLayout.setOnClickListener(this);
        initActionBar();
    }

    public void initActionBar() {
        actionBarLayout = (LinearLayout) findViewById(R.id.setting_action_bar);
        actionBarLayout.setBackgroundColor(getResources().getColor(R.color.text_checked));
        backButton = (RadioButton) findViewById(com.lorsatix.pay.jiaofeitong.R.id.back);
        backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_white), null
                , null, null);
        backButton.setText(R.string.tab_mine);
        backButton.setTextColor(getResources().getColor(R.color.white));
        backButton.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText(R.string.setting);
        titleText.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lorsatix.pay.jiaofeitong.R.id.back:
                Intent backIntent = new Intent(this, FirstPageActivity.class);
                backIntent.putExtra(FirstPageActivity.isMineExtra, true);
                startActivity(backIntent);
                break;
            case R.id.acount_linear:
                startActivity(new Intent(this, AcountManageActivity.class));
                break;
            case R.id.my_QRcode:
                // Both values default to -1 when absent. With status 0, idCardStatus 0 asks for
                // identity verification, 1 asks for bank card verification, and any other value
                // does nothing. Any status other than 0, including a missing one, opens the QR
                // screen.
                int status = prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
                int idCardStatus = prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
                if (status == 0) {
                    if (idCardStatus == 0) {
                        showVerifyIdentityDialog();
                    } else if (idCardStatus == 1) {
                        showVerifyBankcardDialog();
                    }
                } else {
                    Intent intent = new Intent(this, MyQrcodeActivity.class);
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // The smaller screen side keeps the square code inside the display in either
                    // orientation; a 1080x1920 display gives a 1080-pixel code.
                    Bitmap qrBitmap = createQrBitmap(Math.min(size.x, size.y));
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 100 has no effect. The bytes go
                    // in the "bitmap" extra for MyQrcodeActivity.
                    qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    intent.putExtra("bitmap", outputStream.toByteArray());
                    startActivity(intent);
                }
                break;
            case R.id.pay_setting_linear:
                startActivity(new Intent(this, PaymentSettingActivity.class));
                break;
            case R.id.pwd_setting_linear:
                startActivity(new Intent(this, PasswordSettingActivity.class));
                break;
            case R.id.service_number:
                (new CommonDialog.Builder(this)).setMessage(serviceNumberButton.getText())
                        .setPositiveButton(getString(R.string.call), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                callIntent = new Intent(android.content.Intent.ACTION_CALL,
                                        Uri.parse("tel:" + serviceNumberButton.getText()));
                                // Without CALL_PHONE the permission is requested with defaultLimit
                                // as the request code, and the call waits for
                                // onRequestPermissionsResult; otherwise it starts at once.
                                if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) !=
                                        PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(SettingActivity.this,
                                            new String[]{Manifest.permission.CALL_PHONE}, defaultLimit);
                                } else {
                                    startActivity(callIntent);
                                }
                            }
                        }).setNegativeButton(getString(R.string.cancel), null).show();
                break;
            case R.id.about_linear:
                startActivity(new Intent(this, AbountActivity.class));
                break;
            case R.id.login_out:
                (new CommonDialog.Builder(this)).setMessage("确定要退出？")
                        .setPositiveButton(getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Kept in the field so the asynchronous logout callbacks can
                                // dismiss it.
                                loadingDialog = DialogUtils.showLoadingDialog(SettingActivity.this,
                                        "正在退出...");
                                logout();
                            }
                        }).setNegativeButton(getString(R.string.cancel), null).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DebugLog.info(logTag, "onRequestPermissionsResult(); requestCode = " + requestCode);
        // Only the call permission's request code is handled. The call starts only when the first
        // result is granted, so an empty result array, as from a cancelled prompt, does nothing.
        if (requestCode == defaultLimit) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(callIntent);
            }
        }
    }

    @Override
    public void logout() {
        // Posts to the logout endpoint with the app source, version and stored token as headers.
        // The request is tagged with this activity so OkGo can cancel it by tag.
        OkGo.post(ApiUrls.logoutAppUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The reply is parsed into LogoutAPPBean, and code 0 counts as success.
                        LogoutAPPBean bean = gson.fromJson(s, LogoutAPPBean.class);
                        int code = bean.getCode();
                        DebugLog.info("SettingActivity1", String.valueOf(bean.getCode()));
                        if (code == 0) {
                            DebugLog.info("SettingActivity1.4", bean.getMsg());
                            // On success the stored login password, account name and update
                            // entries are removed.
                            prefsHelper.remove(PreferenceStore.KEY_LOGIN_PWD);
                            prefsHelper.remove(PreferenceStore.KEY_ACCOUNT_NAME);
                            prefsHelper.remove(PreferenceStore.KEY_UPDATE);
                            // NEW_TASK together with CLEAR_TASK empties the task, so the login
                            // screen becomes its only activity and back cannot return to settings.
                            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            launchIntent.setClass(SettingActivity.this, LoginRegisterActivity.class);
                            startActivity(launchIntent);
                        } else {
                            DebugLog.info("SettingActivity2", bean.getMsg());
                            Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after both the success and the failure branch, so the loading
                        // dialog closes either way.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure leaves the user on this screen with a long toast and
                        // closes the loading dialog.
                        Toast.makeText(getApplicationContext(), getString(R.string.check_internet_tips), Toast.LENGTH_LONG).show();
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    private Bitmap createQrBitmap(int expectSize) {
        // sameAs compares pixel data and configuration. When the photo matches the default avatar,
        // a fresh decode of the default is used as the logo; otherwise the user's photo is used.
        Bitmap defaultAvatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine);
        if (photoBitmap.sameAs(defaultAvatarBitmap)) {
            avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine);
        } else {
            avatarBitmap = photoBitmap;
        }
        prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        QrCodeGenerator.Builder builder = (new QrCodeGenerator.Builder())
                .setWidth(expectSize).setHeight(expectSize).setMargin(0).setLogoScale(3).setLogo(avatarBitmap);
        // The encoded content is the stored registration URL, or an empty string when none is
        // stored.
        return builder.build().generate(prefsHelper.getString(PreferenceStore.KEY_REG_URL, ""));
    }

    @Override
    public void fetchQrCard() {
        // Posts to the registration-URL endpoint with the same three headers. With no onError
        // override, a failed request leaves qrCodeUrl unchanged.
        OkGo.post(ApiUrls.myRegUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        QRCardBean bean = gson.fromJson(s, QRCardBean.class);
                        DebugLog.info("ss", s);
                        if (bean.getCode() == 0) {
                            qrCodeUrl = bean.getData();
                        }
                    }
                });
    }
}
