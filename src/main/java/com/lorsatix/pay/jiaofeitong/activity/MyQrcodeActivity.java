/*
 * Shows the signed-in user's name, a partly masked phone number, an avatar and a QR code image
 * passed in by the caller, and lets the user share that QR code. initViews decodes the "bitmap"
 * extra, displays it and writes it to external storage through saveQrcode. The resulting qrFile is
 * what the share button sends.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.help.RoundImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 二维码界面
 */
public class MyQrcodeActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.back_radio)
    RadioButton backRadio;
    @BindView(R.id.image_add_button)
    Button imageAddButton;
    @BindView(R.id.bar_title)
    TextView barTitle;
    private Intent launchIntent;
    private int from = 0;
    private LinearLayout barLinear;
    private TextView nameText;
    private TextView phoneText;
    private ImageView qrcodeImage;
    private Bitmap qrBitmap;
    private File qrFile;
    private RoundImageView myImage;
    private String userName;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // Must run before initViews, which reads userName and phone, and launchIntent must be set
        // before initViews and initTitleBar use it.
        readUserInfo();
        launchIntent = getIntent();
        initViews();
        initTitleBar();
        initStatusBar2();
    }

    private void initViews() {
        nameText = (TextView) findViewById(R.id.name);
        // An empty stored name falls back to the R.string.tab_mine label.
        if (userName.isEmpty()){

            userName = getString(R.string.tab_mine);
        }
        nameText.setText(userName);
        phoneText = (TextView) findViewById(R.id.phone_number);
        // The characters at indexes 3 through 6 are replaced, so "13812345678" becomes
        // "138****5678". A number of six characters or fewer leaves the view's text unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < phone.length(); i++){
                char ch = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    ch = '*';
                }
                str.append(ch);
            }
            phoneText.setText(str.toString());
        }
        qrcodeImage = (ImageView) findViewById(R.id.qrcode_image);
        if (launchIntent != null) {
            // The caller passes the QR image as encoded bytes under "bitmap". They are decoded
            // once, shown, and saved so that a file exists for sharing.
            byte[] bytes = launchIntent.getByteArrayExtra("bitmap");
            qrBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            qrcodeImage.setImageBitmap(qrBitmap);
            qrFile = saveQrcode(qrBitmap);
        }
        myImage = (RoundImageView) findViewById(R.id.my_imge);
        myImage.setType(1);
        myImage.setBorderRadius(6);
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine);
        // sameAs compares size, config and pixels. A photo identical to the default drawable is
        // shown through a fresh decode of that drawable, and any other photo is shown as is.
        if (photoBitmap.sameAs(bitmap1)){
            myImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine));
        }
        else {
            myImage.setImageBitmap(photoBitmap);
        }
    }

    /**
     * 初始化标题
     */
    private void initTitleBar() {
        // "from" defaults to 0 when the extra is absent. 0 gives the back button the first label
        // and any other value gives it the second, while both just finish the activity.
        from = launchIntent.getIntExtra("from", 0);
        barLinear = (LinearLayout) findViewById(R.id.bar_linear);
        if (from == 0) {
            backRadio.setText("返回");
        }
        else {
            backRadio.setText("我的");
        }
        backRadio.setOnClickListener(this);
        imageAddButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_radio:
                finish();
                break;
            case R.id.image_add_button:
                DebugLog.info("lujing1", qrFile.getAbsolutePath());
                DebugLog.info("lujing3", qrFile.getPath());
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                // Shares the saved JPEG through a chooser, using a file Uri built from the qrFile
                // that initViews set.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(qrFile));
                startActivity(Intent.createChooser(intent,"分享"));
                break;
            default:
                break;
        }
    }

    private void readUserInfo() {
        if (prefsHelper != null) {
            phone = prefsHelper.getString(PreferenceStore.KEY_DATA_MOBILE, "");
            userName = prefsHelper.getString(PreferenceStore.KEY_ACCOUNT_NAME, "");
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to QRcode.jpg inside a JiaFeiTong folder on external
     * storage. Any earlier file is deleted first, so only the latest code is kept.
     */
    public File saveQrcode(Bitmap bitmap) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "JiaFeiTong");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        File appFile = new File(appDir, "QRcode.jpg");
        if (appFile.exists()) {
            appFile.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(appFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            return appFile;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return appFile;
    }
}
