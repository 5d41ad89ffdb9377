/*
 * Lets the user choose a payment amount, either by tapping one of six preset buttons or by typing
 * into lifePayEt, then hands a checked amount to LifePayActivity. Buttons and field are kept in
 * step both ways: a tap writes its amount into the field, and a text change selects the button
 * whose amount matches exactly, or none. The pay button is enabled only while the field holds
 * text. On pay, the amount must parse as an int, be a multiple of 100 and be at most 20000 before
 * LifePayActivity starts.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

public class LifePaydianActivity extends BaseActivity {
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.btn_2)
    Button btn2;
    @BindView(R.id.btn_3)
    Button btn3;
    @BindView(R.id.btn_4)
    Button btn4;
    @BindView(R.id.btn_5)
    Button btn5;
    @BindView(R.id.btn_6)
    Button btn6;
    @BindView(R.id.life_pay_et)
    EditText lifePayEt;
    @BindView(R.id.immediately_dian_pay)
    Button immediatelydianpay;

    /**
     * The Intent this activity was started with is reused to launch LifePayActivity, so any extras
     * it already carries go along too.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_dian_pay);
        MyApplication.getInstance().addActivity(this);
        // Binding must follow setContentView so the layout's views exist, and it must come before
        // the bound fields are used below.
        ButterKnife.bind(this);
        initStatusBar2();
        intent = getIntent();
        title.setText("生活缴费");
        back.setText("返回");

        //输入框的监听
        lifePayEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().isEmpty()) {//输入编辑框内容为空，去掉立即充值按钮enable
                    immediatelydianpay.setEnabled(false);
                    immediatelydianpay.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else {//输入编辑框有值，enable立即充值按钮
                    immediatelydianpay.setEnabled(true);
                    immediatelydianpay.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                }
            }

            // The six exact strings map to btn1 through btn6 as 100, 200, 300, 500, 600 and 800,
            // the same amounts onViewClicked writes. Any other text, such as "0100" or "100.0",
            // clears every button.
            @Override
            public void afterTextChanged(Editable s) {
                //判断输入金额有没有跟按钮对上，相符合就按钮点击事件就默认。
                if (s.toString().equals("100")) {
                    btn1.setSelected(true);
                    btn2.setSelected(false);
                    btn3.setSelected(false);
                    btn4.setSelected(false);
                    btn5.setSelected(false);
                    btn6.setSelected(false);
                } else if (s.toString().equals("200")) {
                    btn1.setSelected(false);
                    btn2.setSelected(true);
                    btn3.setSelected(false);
                    btn4.setSelected(false);
                    btn5.setSelected(false);
                    btn6.setSelected(false);
                } else if (s.toString().equals("300")) {
                    btn1.setSelected(false);
                    btn2.setSelected(false);
                    btn3.setSelected(true);
                    btn4.setSelected(false);
                    btn5.setSelected(false);
                    btn6.setSelected(false);
                } else if (s.toString().equals("500")) {
                    btn1.setSelected(false);
                    btn2.setSelected(false);
                    btn3.setSelected(false);
                    btn4.setSelected(true);
                    btn5.setSelected(false);
                    btn6.setSelected(false);
                } else if (s.toString().equals("600")) {
                    btn1.setSelected(false);
                    btn2.setSelected(false);
                    btn3.setSelected(false);
                    btn4.setSelected(false);
                    btn5.setSelected(true);
                    btn6.setSelected(false);
                } else if (s.toString().equals("800")) {
                    btn1.setSelected(false);
                    btn2.setSelected(false);
                    btn3.setSelected(false);
                    btn4.setSelected(false);
                    btn5.setSelected(false);
                    btn6.setSelected(true);
                } else {
                    btn1.setSelected(false);
                    btn2.setSelected(false);
                    btn3.setSelected(false);
                    btn4.setSelected(false);
                    btn5.setSelected(false);
                    btn6.setSelected(false);
                }
            }
        });
    }

    /**
     * Every bound click lands here: back closes the screen, each preset selects itself and fills
     * the field, and the pay button checks the amount.
     */
    @OnClick({R.id.back, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.life_pay_et, R.id.immediately_dian_pay})
    public void onViewClicked(View view) {
        // life_pay_et has no case, so a tap on the field passes through the switch with no effect.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_1:
                btn1.setSelected(true);
                btn2.setSelected(false);
                btn3.setSelected(false);
                btn4.setSelected(false);
                btn5.setSelected(false);
                btn6.setSelected(false);
                // Setting the text also fires the watcher, which selects btn1 again and enables
                // the pay button because the field is no longer empty.
                lifePayEt.setText("100");
                // Moves the cursor to the end of the new text, here position 3.
                lifePayEt.setSelection(lifePayEt.getText().length());
                break;
            case R.id.btn_2:
                btn1.setSelected(false);
                btn2.setSelected(true);
                btn3.setSelected(false);
                btn4.setSelected(false);
                btn5.setSelected(false);
                btn6.setSelected(false);
                lifePayEt.setText("200");
                lifePayEt.setSelection(lifePayEt.getText().length());
                break;
            case R.id.btn_3:
                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(true);
                btn4.setSelected(false);
                btn5.setSelected(false);
                btn6.setSelected(false);
                lifePayEt.setText("300");
                lifePayEt.setSelection(lifePayEt.getText().length());
                break;
            case R.id.btn_4:
                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(false);
                btn4.setSelected(true);
                btn5.setSelected(false);
                btn6.setSelected(false);
                lifePayEt.setText("500");
                lifePayEt.setSelection(lifePayEt.getText().length());
                break;
            case R.id.btn_5:
                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(false);
                btn4.setSelected(false);
                btn5.setSelected(true);
                btn6.setSelected(false);
                lifePayEt.setText("600");
                lifePayEt.setSelection(lifePayEt.getText().length());
                break;
            case R.id.btn_6:
                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(false);
                btn4.setSelected(false);
                btn5.setSelected(false);
                btn6.setSelected(true);
                lifePayEt.setText("800");
                lifePayEt.setSelection(lifePayEt.getText().length());
                break;
            //缴费按钮
            case R.id.immediately_dian_pay:
                int num;
                try {
                    // Text that is not a whole number or is outside int range throws here and
                    // shows the over-limit message. For example, "99999999999" lands in the catch.
                    num = Integer.parseInt(lifePayEt.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "您输入的金额已经超限,请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Dividing as a double keeps the fraction that int division drops. For 250, s is
                // 2.5 while num/100 is 2, so the first test rejects it; for 300 both are 3 and the
                // amount passes.
                double s = (double)num/100.0;
                //不是100的整数倍
                if(s>(num/100)) {
                    Toast.makeText(getApplicationContext(), "请输入100的倍数", Toast.LENGTH_SHORT).show();
                    return;
                }else if(num>20000){
                    Toast.makeText(getApplicationContext(), "您输入的金额已经超限,请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The amount is passed as a decimal string under the key pay_monkey, along with
                // TYPE_PAY set to TYPE_DIANPAY.
                String pay_money = String.valueOf(num);
                // setClass points the reused Intent at LifePayActivity.
                intent.setClass(LifePaydianActivity.this, LifePayActivity.class);
                intent.putExtra("pay_monkey",pay_money);
                intent.putExtra(LifePayActivity.TYPE_PAY,LifePayActivity.TYPE_DIANPAY);
                startActivity(intent);
                break;
        }
    }
}
