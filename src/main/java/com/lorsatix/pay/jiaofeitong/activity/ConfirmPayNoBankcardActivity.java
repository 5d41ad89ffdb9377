/*
 * Shows a payment confirmation for a user who has no bank card: the avatar cut to a circle, the
 * stored mobile number with its middle digits starred, and the total amount, plus a button that
 * moves on to adding a credit card. onCreate binds the views, sets up the title bar, reads the
 * phone number from preferences and the amount from the launching intent, and then fills the
 * views. That order matters because initViews uses both values. The add button reuses the
 * launching intent, so its extras reach the next screen.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BitmapUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DataBaseUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

/**
 * 付款说明页
 */
public class ConfirmPayNoBankcardActivity extends BaseActivity implements View.OnClickListener {
    private String tag = "ComfirmPayNoBankcardActivity";
    private Context context;
    private DataBaseUtils dataBaseUtils;
    private String phone;
    /**
     * Amount from the allMoney extra, 0 when the extra is absent; MoneyUtils.fenToYuan converts it
     * for display.
     */
    private int allMoney=0;


    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.photo_iv)
    ImageView photoIv;
    @BindView(R.id.number_tv)
    TextView numberTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.add_card_btn)
    Button addCardBtn;
    private Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comfirm_pay_no_bankcard);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = this;
        initStatusBar2();
        initTitleBar();
        initData();
        initViews();
    }

    private void initData() {
        dataBaseUtils = new DataBaseUtils(context);
        phone = prefsHelper.getString(PreferenceStore.KEY_DATA_MOBILE, "");
        intent=getIntent();
        allMoney=intent.getIntExtra("allMoney",0);
    }

    private void initViews() {
        //获取头像
        if (dataBaseUtils.getBase64ByMobile(phone) == null) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine);
            photoIv.setImageBitmap(toCircleBitmap(bitmap));
        } else {
            if (!dataBaseUtils.getBase64ByMobile(phone).equals("")) {
                String imgBase64 = FirstPageActivity.dataBase.getBase64ByMobile(phone);
                Bitmap bitmap = BitmapUtils.decodeBase64ToBitmap(imgBase64);
                photoIv.setImageBitmap(toCircleBitmap(bitmap));
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine);
                photoIv.setImageBitmap(toCircleBitmap(bitmap));
            }
        }

        //手机号码
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < phone.length(); i++) {
                char c = phone.charAt(i);
                if (i >= 3 && i <= 6) {
                    sb.append('*');
                } else {
                    sb.append(c);
                }
            }
            numberTv.setText(sb.toString());
        }

        //钱
        moneyTv.setText(String.format(getString(R.string.money_yuan_star),
                MoneyUtils.fenToYuan(allMoney)));
        addCardBtn.setOnClickListener(this);
    }

    private void initTitleBar() {
        back.setOnClickListener(this);
        title.setText("确认付款");
        bottomLine.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_card_btn:
                // The incoming intent, still carrying allMoney, is sent on with the credit card
                // type. This page then finishes, so back returns to the screen before it.
                intent.setClass(context,AddBankcardMoreActivity.class);
                intent.putExtra(AddBankcardMoreActivity.TYPE_BANKCARD,AddBankcardMoreActivity.TYPE_CREDIT_CARD);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Output is always 180 by 180 pixels; the source is scaled to that size without keeping its
     * aspect ratio.
     */
    public Bitmap toCircleBitmap(Bitmap bitmap) {
        bitmap = Bitmap.createScaledBitmap(bitmap,
                180, 180, true);
        Bitmap output = Bitmap.createBitmap(180,
                180, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The filled circle acts as the mask, and its alpha decides which bitmap pixels stay.
        canvas.drawCircle(90, 90, 90, paint);            // 画出一个圆形
        paint.reset();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 设置两张图片相交时的模式
        // SRC_IN keeps the bitmap only where the circle was drawn, so the corners stay
        // transparent.
        canvas.drawBitmap(bitmap, 0, 0, paint);// 以Mode.SRC_IN模式合并bitmap和已经draw了的Circle
        return output;
    }
}
