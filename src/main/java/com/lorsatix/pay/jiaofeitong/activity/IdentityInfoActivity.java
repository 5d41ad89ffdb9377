/*
 * Shows the user's verification details from stored preferences: a circular avatar, the name, a
 * masked ID card number, and a badge chosen by two stored status values. onCreate reads the
 * preferences in loadIdentityInfo before initUserInfo fills the views, so that order is needed.
 * The back button closes the screen.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

public class IdentityInfoActivity extends BaseActivity implements View.OnClickListener{

    private RadioButton backButton;
    private TextView titleText;
    private ImageView bottomLine;

    private ImageView userImage;
    private TextView userNameText, identityNumberText;
    private ImageView verifyStatusImage;

    /*用户信息*/
    private String userId, userName, identityCardNumber;
    private int authStatus, verifyResult;

    /*调试字符串*/
    private String logTag = "IdentityInfo";

    @Override
    protected void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);

        setContentView(R.layout.activity_identity_info);

        MyApplication.getInstance().addActivity(this);

        initStatusBar2();

        initTitleBar();
        /*加载用户信息*/
        loadIdentityInfo();

        /*初始化用户信息*/
        initUserInfo();

    }

    private void initTitleBar(){

        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.title);
        titleText.setText(R.string.authentication);

        bottomLine = (ImageView) findViewById(R.id.bottom_line);
        bottomLine.setVisibility(View.GONE);
    }

    private void initUserInfo(){

        userImage = (ImageView) findViewById(R.id.user_image);
        // When photoBitmap is null, makeCircleAvatar falls back to a default drawable.
        userImage.setImageBitmap(makeCircleAvatar(photoBitmap));

        userNameText = (TextView) findViewById(R.id.user_name);
        userNameText.setText(userName);

        identityNumberText = (TextView) findViewById(R.id.identity_card_number);
        identityNumberText.setText(identityCardNumber);

        verifyStatusImage = (ImageView) findViewById(R.id.verify_status_iv);

        // The verified image appears only when KEY_STATUS is 0 and KEY_ID_CARD_STATUS is 1. A
        // missing key reads as -1, so an unsaved state shows the other image.
        if (authStatus == 0 && verifyResult == 1){
            verifyStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.verified));
        }else{
            verifyStatusImage.setImageDrawable(getResources().getDrawable(R.drawable.authen_already));
        }

    }

    /**
     * 从SharedPreference读取个人信息
     * */
    private void loadIdentityInfo() {
        DebugLog.debug(logTag, "getIdentityInfo();");
        /*获取用户信息*/
        userId = prefsHelper.getString(PreferenceStore.KEY_AGENT_LOGO, "");
        userName = prefsHelper.getString(PreferenceStore.KEY_ACCOUNT_NAME, "");
        identityCardNumber = prefsHelper.getString(PreferenceStore.KEY_ID_CARD_NUM, "");
        // The stored number is masked again on load. An empty value, or one of six or fewer
        // characters, becomes an empty string, so nothing is shown.
        identityCardNumber = maskIdentityNumber(identityCardNumber);
        authStatus = prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
        verifyResult = prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Keeps the first and last characters and replaces the rest with '*', so 1234567 becomes
     * 1*****7. An already-masked value comes out unchanged, because its ends are kept.
     */
    private String maskIdentityNumber(String number){
        StringBuilder builder = new StringBuilder();
        /*长度大于6时才进行掩码处理*/
        if (!TextUtils.isEmpty(number) && number.length() > 6){
            for (int i = 0; i < number.length();i++){
                char c = number.charAt(i);
                if (i > 0 && i < number.length() - 1){
                    builder.append('*');
                }else{
                    builder.append(c);
                }
            }
        }

        return builder.toString();
    }

    //头像圆形处理
    public  Bitmap makeCircleAvatar(Bitmap photo){
        if(photo == null){
            photo = BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_acount);
        }

        // The output is always a 180 by 180 pixel square. The photo is scaled rather than cropped,
        // so a non-square image is stretched.
        final int photoWidth = 180;
        final int photoHeight = 180;

        photo = Bitmap.createScaledBitmap(photo, photoWidth,photoHeight, true);

        Bitmap output = Bitmap.createBitmap(photoWidth, photoHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A filled circle of radius 90 centred at (90, 90) touches all four edges and marks the
        // area to keep.
        canvas.drawCircle(90.0f, 90.0f, 90.0f, paint);

        paint.reset();
        //显示上层
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(photo, 0, 0, paint);
        return output;


    }

}
