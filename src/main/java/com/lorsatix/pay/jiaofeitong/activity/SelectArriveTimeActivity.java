/*
 * Lets the user pick between a same-day and a next-day arrival option and shows the fee terms of
 * each. onCreate reads the caller's source type into the static sourceType and binds the views.
 * Each onResume then decides from sourceType which of the two rows to show and which rateType to
 * ask for, marks the current choice in the refund case, and posts the fee-rate request. The reply
 * is parsed into GetFeeRate, and showFeeRates fills the description text of the rows that rateType
 * covers. A tap on a row returns its label under "arriveResult" and closes the screen, with a
 * result code that depends on sourceType.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetFeeRate;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class SelectArriveTimeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the caller's source type, which onResume and onClick compare against the four type
     * strings below. It is static, so every instance shares one value and it stays set after the
     * activity finishes.
     */
    public static String sourceType = "1";

    private Context context;

    private String tag = "SelectArriveTime";
    //标题栏
    private RadioButton backButton;
    private TextView titleView;

    private LinearLayout todayArriveLinear;
    private TextView todayDes;
    private ImageView todayCheckedImage;

    private LinearLayout tomorrowArriveLinear;
    private TextView tomorrowDes;
    private ImageView tomorrowCheckedImage;

    private ImageView todayImage;

    private String todayRateText;
    private String tomorrowRateText;

    /**
     * Rows from the last successful fee-rate reply; the list is cleared before each refill.
     */
    private List<GetFeeRate.RowsBean> feeRates = new ArrayList<>();
    private Dialog loadingDialog;
    /**
     * Selects which fee rows to request and show: 0 for today only, 1 for tomorrow only, -1 for
     * both. onResume sets it before each request, and showFeeRates branches on this field.
     */
    private int rateType = -1;

    private Intent intent;
    private String arriveTimeTitle;

    /**
     * These are the four values recognised for sourceType, matched with equals; any other value
     * leaves row visibility and rateType as they were.
     */
    public static String  extAccountingDateType ="extaccountingdate" ;

    public static String  refundType ="refund" ;

    public static String  kakaAccountingDateType ="kakaaccountingdate" ;

    public static String  yongjinAccountingDateType ="yongjinccountingdate" ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_arrive_time);
        MyApplication.getInstance().addActivity(this);

        context = this;

        intent = getIntent();
        // The extra is looked up under the key currently held in sourceType ("1" unless an earlier
        // creation replaced it), and the result, possibly null, then replaces that field.
        sourceType = intent.getStringExtra(sourceType);
        initStatusBar2();
        initTitleViews();
        initArriveViews();
        //加载对话框
        loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));

    }



    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so row visibility and rateType are set again
        // from sourceType before each request below. todayImage is made visible for every type
        // except ext.
        if(extAccountingDateType.equals(sourceType)){
            todayArriveLinear.setVisibility(View.GONE);
            tomorrowArriveLinear.setVisibility(View.VISIBLE);
            rateType =1;
        } else if(kakaAccountingDateType.equals(sourceType)){
            todayImage.setVisibility(View.VISIBLE);
            todayArriveLinear.setVisibility(View.VISIBLE);
            tomorrowArriveLinear.setVisibility(View.GONE);
            rateType =0;
        }else if(yongjinAccountingDateType.equals(sourceType)){
            todayImage.setVisibility(View.VISIBLE);
            todayArriveLinear.setVisibility(View.GONE);
            tomorrowArriveLinear.setVisibility(View.VISIBLE);
            rateType =1;
        } else if(refundType.equals(sourceType)){
            todayImage.setVisibility(View.VISIBLE);
            todayArriveLinear.setVisibility(View.VISIBLE);
            tomorrowArriveLinear.setVisibility(View.VISIBLE);
            rateType =1;
        }

        if(intent!=null){
            arriveTimeTitle = intent.getStringExtra("arriveTimeTitle");

            DebugLog.info(tag,"arriveTimeTitle is "+arriveTimeTitle);
        }
        // For refund, the title changes and rateType becomes -1 so that both fee rows are
        // requested. The row whose label string equals the arriveTimeTitle extra gets the check
        // mark; a title matching neither leaves the marks unchanged.
        if(refundType.equals(sourceType)){
            titleView.setText("选择到账时间");
            rateType =-1;
            if(arriveTimeTitle.equals(getString(R.string.today_arrive))){
                todayCheckedImage.setVisibility(View.VISIBLE);
                tomorrowCheckedImage.setVisibility(View.INVISIBLE);
            }else if(arriveTimeTitle.equals(getString(R.string.tomorrow_arrive))){
                todayCheckedImage.setVisibility(View.INVISIBLE);
                tomorrowCheckedImage.setVisibility(View.VISIBLE);
            }
        }

        //请求费率
        requestFeeRates(rateType);
    }

    private void initTitleViews(){
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.select_arrive_time);
    }


    /**
     * Only views and click listeners are bound here; onResume decides which rows are visible.
     */
    private void initArriveViews(){
        todayArriveLinear = (LinearLayout) findViewById(R.id.today_arrive_linear);
        todayArriveLinear.setOnClickListener(this);
        todayDes = (TextView) findViewById(R.id.today_des);
        todayCheckedImage = (ImageView) findViewById(R.id.today_checked_image);
        tomorrowArriveLinear = (LinearLayout) findViewById(R.id.tomorrow_arrive_linear);
        tomorrowArriveLinear.setOnClickListener(this);
        tomorrowDes = (TextView) findViewById(R.id.tomorrow_des);
        tomorrowCheckedImage = (ImageView) findViewById(R.id.tomorrow_checked_image);
        todayImage = (ImageView) findViewById(R.id.today_image);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            // The chosen row's label string goes back under "arriveResult". Refund callers receive
            // RESULT_OK and all others receive result code 2.
            case R.id.today_arrive_linear:
                Intent intent = new Intent();
                intent.putExtra("arriveResult",getString(R.string.today_arrive));
                if(refundType.equals(sourceType)){
                    setResult(Activity.RESULT_OK,intent);
                }else {
                    setResult(2,intent);
                }
                finish();
                break;
            // Same as the today row, except that non-refund callers receive
            // FirstExtractActivity.requestArriveTime as the result code.
            case R.id.tomorrow_arrive_linear:
                intent = new Intent();
                intent.putExtra("arriveResult",getString(R.string.tomorrow_arrive));
                if(refundType.equals(sourceType)){
                    setResult(Activity.RESULT_OK,intent);
                }else {
                    setResult(FirstExtractActivity.requestArriveTime,intent);
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the fee text from the reply rows using the field rateType rather than a parameter, so
     * the field must still hold the type that was requested. For 0 or 1 only rows.get(0) is read.
     * For any other value, rows are split by feeType and the first row of each group fills today
     * (0) and tomorrow (1).
     */
    private void showFeeRates(List<GetFeeRate.RowsBean> rows){
        if(rateType ==0){
            GetFeeRate.RowsBean rate = rows.get(0);
            // A maxFee of 0 selects the uncapped string with two arguments, the fee as a percent
            // and the service fee. Otherwise the capped string takes three: the percent, maxFee
            // and the service fee, with each amount passed through fenToYuan.
            if(rate.getMaxFee() ==0){
                todayRateText = String.format(getString(R.string.today_rate_des_without_top), MoneyUtils.numberToPercent2
                        (rate.getFee().floatValue()),MoneyUtils.fenToYuan(rate.getServiceFee()));
            }else {
                todayRateText = String.format(getString(R.string.today_rate_des), MoneyUtils.numberToPercent2
                        (rate.getFee().floatValue()),MoneyUtils.fenToYuan(rate.getMaxFee()),MoneyUtils.fenToYuan
                        (rate.getServiceFee()));
            }
            todayDes.setText(todayRateText);

        }else if(rateType ==1){
            GetFeeRate.RowsBean rate = rows.get(0);
            if(rate.getMaxFee() ==0){
                tomorrowRateText = String.format(getString(R.string.tomorrow_rate_des_without_top),MoneyUtils
                        .numberToPercent2(rate.getFee().floatValue()),
                        MoneyUtils.fenToYuan(rate.getServiceFee()));
            }else {
                tomorrowRateText = String.format(getString(R.string.tomorrow_rate_des),MoneyUtils.numberToPercent2
                                (rate.getFee().floatValue()),MoneyUtils.fenToYuan(rate.getMaxFee()),
                        MoneyUtils.fenToYuan(rate.getServiceFee()));
            }
            tomorrowDes.setText(tomorrowRateText);
        }else {
            // Rows whose feeType is neither 0 nor 1 are dropped. Both groups need at least one
            // row, because get(0) is called on each.
            List<GetFeeRate.RowsBean> rates0 = new ArrayList<>();
            List<GetFeeRate.RowsBean> rates1 = new ArrayList<>();
            for(int i = 0 ;i<rows.size() ;i++){
                GetFeeRate.RowsBean rate = rows.get(i);
                if(rate.getFeeType()==0){
                    rates0.add(rate);
                }else if(rate.getFeeType()==1){
                    rates1.add(rate);
                }
            }
            GetFeeRate.RowsBean rate = rates0.get(0);
            if(rate.getMaxFee() ==0){
                todayRateText = String.format(getString(R.string.today_rate_des_without_top), MoneyUtils.numberToPercent2
                        (rate.getFee().floatValue()),MoneyUtils.fenToYuan(rate.getServiceFee()));
            }else {
                todayRateText = String.format(getString(R.string.today_rate_des), MoneyUtils.numberToPercent2
                        (rate.getFee().floatValue()),MoneyUtils.fenToYuan(rate.getMaxFee()),MoneyUtils.fenToYuan
                        (rate.getServiceFee()));
            }
            todayDes.setText(todayRateText);

            GetFeeRate.RowsBean rate1 = rates1.get(0);
            if(rate1.getMaxFee() ==0){
                tomorrowRateText = String.format(getString(R.string.tomorrow_rate_des_without_top),MoneyUtils
                                .numberToPercent2(rate1.getFee().floatValue()),
                        MoneyUtils.fenToYuan(rate1.getServiceFee()));
            }else {
                tomorrowRateText = String.format(getString(R.string.tomorrow_rate_des),MoneyUtils.numberToPercent2
                                (rate1.getFee().floatValue()),MoneyUtils.fenToYuan(rate1.getMaxFee()),
                        MoneyUtils.fenToYuan(rate1.getServiceFee()));
            }
            tomorrowDes.setText(tomorrowRateText);
        }
    }


    /**
     * Posts the rate type as the RateType form field, with AppSource, Ver and Token headers; the
     * token is read from preferences and is an empty string when none is stored. onResume calls
     * this every time the screen comes back.
     */
    public void requestFeeRates(int rateType){


        DebugLog.info(tag,"rateType = "+rateType);
        OkGo.<String>post(ApiUrls.feeRateUrl)
                .headers("AppSource",   "Android")
                .headers("Ver",getVersionName())
                .headers("Token",prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
                .params("RateType",rateType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, okhttp3.Call call, Response response) {
                        DebugLog.info(tag,"s is "+s);
                        Gson gson = new Gson();
                        GetFeeRate rateResponse = gson.fromJson(s, GetFeeRate.class);
                        int code = rateResponse.getCode();
                        String msg = rateResponse.getMsg();
                        // Code 0 is success: the rows replace feeRates and go to showFeeRates.
                        if(code==0){
                            feeRates.clear();
                            List<GetFeeRate.RowsBean> rates = rateResponse.getRows();

                            // An empty or absent row list returns here, after feeRates was cleared
                            // and before the dialog dismissal at the end of this method.
                            if(rates==null||rates.size()==0){
                                return;
                            }
                            feeRates.addAll(rates);
                            showFeeRates(rates);
                        }else if(code ==9001||code ==9002||code ==9004){
                            Toast.makeText(appContext,msg,Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(appContext,LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                        }else{
                            // Any other code only shows the server's message.
                            Toast.makeText(appContext,msg,Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }
}
