/*
 * Confirms a completed agent upgrade and lets the user open a QR code to invite friends. The title
 * and congratulation text come from the role name stored in preferences, not from the intent.
 * Tapping the invite button renders a square QR code sized to the screen's shorter side, encodes
 * it as PNG bytes, and passes them as an extra to the QR screen. The code's content is the stored
 * registration URL, and the code carries the user's photo or a default picture as its logo.
 * fetchQrCard asks the server for QR content and stores it on success.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qrcode.render.core.encoder.QrCodeGenerator;
import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.QRCardBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.ByteArrayOutputStream;

import okhttp3.Call;
import okhttp3.Response;

public class ProxySuccessActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    RadioButton back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.bottom_line)
    ImageView bottomLine;

    @BindView(R.id.congratulation_tv)
    TextView congratulationTv;

    @BindView(R.id.invite_friend_btn)
    Button inviteFriendBtn;

    private Intent intent;

    /**
     * 二维码内容
     */
    private String qrCodeContent;

    private String congratulationText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxy_success);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        intent = getIntent();
        initStatusBar2();
        initViews();
    }

    private void initViews() {
        // Falls back to an empty string, so the title and congratulation text still format when no
        // role name is stored.
        String roleName = prefsHelper.getString(PreferenceStore.KEY_CUSTOM_TYPE_NAME, "");
        back.setOnClickListener(this);
        title.setText(String.format(getString(R.string.upgrade_proxy),roleName));

        congratulationText=String.format(getString(R.string.already_role_str),roleName);

        congratulationTv.setText(congratulationText);

        inviteFriendBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.invite_friend_btn:
                // Reuses the launching intent, so its extras go to the QR screen too.
                intent.setClass(this, MyQrcodeActivity.class);
                //获取默认显示屏
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                final Display defaultDisplay = wm.getDefaultDisplay();
                final Point point = new Point();
                defaultDisplay.getSize(point);
                //获取二维码图片
                Bitmap bitmap = createQrBitmap(Math.min(point.x, point.y));
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                intent.putExtra("bitmap", byteArray);
                startActivity(intent);
                break;

            default:
                break;
        }
    }


    private Bitmap avatarBitmap;

    private Bitmap createQrBitmap(int qrSize) {
        // sameAs compares the photo pixel by pixel with a freshly decoded default image. When they
        // match, the logo is decoded from the resource again; otherwise the photo itself is used
        // as the logo.
        if (photoBitmap.sameAs(BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine))) {
            avatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine);
        } else {
            avatarBitmap = photoBitmap;
        }
        prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        Bitmap qrBitmap = new QrCodeGenerator.Builder()
                .setWidth(qrSize)
                .setHeight(qrSize)

                .setMargin(0)
                .setErrorCorrection(3)
                .setLogo(avatarBitmap)
                .build()
                .generate(prefsHelper.getString(PreferenceStore.KEY_REG_URL, ""));

        return qrBitmap;
    }


    @Override
    public void fetchQrCard() {
        // Tags the request with this activity and sends the platform, app version and token as
        // headers. The body is empty.
        PostRequest stringPostRequest = OkGo.<String>post(ApiUrls.myRegUrl)
                .tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                parseQrResponse(s, call, response);
            }

            public void parseQrResponse(String s, Call call, Response response) {
                Gson gson12 = new Gson();
                QRCardBean qrCard = gson12.fromJson(s, QRCardBean.class);
                DebugLog.info("ss", s);
                // qrCodeContent changes only on code 0; any other code leaves its previous value.
                if (qrCard.getCode() == 0) {
                    qrCodeContent = qrCard.getData();
                }
            }
        });
    }
}
