package com.lorsatix.pay.jiaofeitong.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BitmapUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.activity.BaseActivity;
import com.lorsatix.pay.jiaofeitong.activity.FirstPageActivity;
import com.lorsatix.pay.jiaofeitong.activity.HelpAndFeedbackActivity;
import com.lorsatix.pay.jiaofeitong.activity.IdentityAuthenticationActivity;
import com.lorsatix.pay.jiaofeitong.activity.IdentityInfoActivity;
import com.lorsatix.pay.jiaofeitong.activity.LimitActivity;
import com.lorsatix.pay.jiaofeitong.activity.LoginActivity;
import com.lorsatix.pay.jiaofeitong.activity.MessageListActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyBalanceActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyBankcardActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyBillActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyExtractCommissionActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyOrderFormActiviry;
import com.lorsatix.pay.jiaofeitong.activity.MyRateActivity;
import com.lorsatix.pay.jiaofeitong.activity.PerformanceActivityTwo;
import com.lorsatix.pay.jiaofeitong.activity.SetPhotoActivity;
import com.lorsatix.pay.jiaofeitong.activity.SettingActivity;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetAcountMoney;
import com.lorsatix.pay.jiaofeitong.bean.GetPayTypeBean;
import com.lorsatix.pay.jiaofeitong.bean.SysNoteList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineFragment extends Fragment implements View.OnClickListener{

    /**
     * Request code sent with the SetPhotoActivity launch and checked in onActivityResult; both
     * sides must use this same value.
     */
    public static int PHOTO_REQUEST_CODE = 1;

    private String tag = "MineFragment";

    @BindView(R.id.user_identity_tv)
    TextView userIdentityTv;
    Unbinder unbinder;

    private  LinearLayout
           balanceLinear//帐户余额
           ,messageLinear//消息列表
           ,rateLinear//我的费率
           ,bankCardLinear//我的银行卡
           ,billLinear//我的账单
           ,settingLinear//设置界面
           ,limitLinear//限额说明
           ,helpLinear//帮助与反馈
           ,orderLinear;
    private ImageView pictureView,messageUpIcon,settingUpIcon,certificateStatusIcon,newMessageIcon,performanceIcon;//为了实现圆形图片将头像设为ImageView
    private TextView nameText,phoneNumberText,unreadCountText,balanceText;

    private String photoUriStr = "";

    private Gson gson;

    private Bitmap photoBitmap = null;//要显示的图片位图

    private int balance;//用户的帐户余额

    private GetAcountMoney acountInfo = new GetAcountMoney();//获取帐户余额信息

    private int newSystemMessageCount = 0;

    private String phoneNumber,accountName,identityType;

    private int userStatus, idCardStatus,payPwdStatus;

    private List<GetPayTypeBean.RowsBean> useList;
    private Intent intent;

    /**
     * Fields are read at construction time. If prefsHelper is still null, they keep their Java
     * defaults.
     */
    public MineFragment(){
        loadUserInfo();
    }

    /**
     * 从SharePreferences获取手机号和个人信息
     */
    private void loadUserInfo(){
        if (BaseActivity.prefsHelper != null) {
            phoneNumber = BaseActivity.prefsHelper.getString(PreferenceStore.KEY_DATA_MOBILE,"");//手机号
            accountName = BaseActivity.prefsHelper.getString(PreferenceStore.KEY_ACCOUNT_NAME,"");//用户呢称
            // -1 is the default when no status is stored. Neither the icon logic nor onClick
            // treats -1 as a known state.
            userStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_STATUS,-1);//实名认证状态
            idCardStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS,-1);//身份证认证状态
            balance = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_BALANCE ,0);//帐户余额
            identityType = BaseActivity.prefsHelper.getString(PreferenceStore.KEY_CUSTOM_TYPE_NAME,"");
            payPwdStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD,0);
            DebugLog.info(tag, "status = " + userStatus + "/n; idCardStatus = " + idCardStatus + "/n; money = " + balance + "/n; acountName is " + accountName + "/n; customTypeStr is " + identityType + "/n; existPayPwd = " + payPwdStatus);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        DebugLog.debug(tag, "onResume();");
        super.onResume();

        // Re-reads status and balance on every resume, so changes saved by other screens show up
        // when returning here.
        balance = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_BALANCE ,0);//帐户余额
        userStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_STATUS,-1);//实名认证状态
        idCardStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS,-1);//身份证认证状态
        payPwdStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD,0);
        // A stored balance of 0 triggers a server request. On code 0, the callback shows the
        // fetched amount and writes it into KEY_BALANCE, which the next resume reads.
        if (balance ==  0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    balance = fetchAccountMoney();
                }
            }).start();
            balanceText.setText(String.format(getString(R.string.money_yuan), MoneyUtils.fenToYuan(balance)));
        }else{
            balanceText.setText(String.format(getString(R.string.money_yuan), MoneyUtils.fenToYuan(balance)));
        }
        // The note request updates badge views of this fragment, so it is only sent while the
        // fragment is attached to its activity.
        if(isAdded()) {
            fetchSysNoteList();
        }
        updateUserInfo3();
    }

    @Override
    public void onAttach(Context context) {
        DebugLog.debug(tag, "onAttach();");
        super.onAttach(context);
        // Resets the count before a fresh fetch recounts the unread notes.
        newSystemMessageCount = 0;
        fetchSysNoteList();
    }

    @Override
    public void onDetach() {
        DebugLog.debug(tag, "onDetach();");
        super.onDetach();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gson = new Gson();
        // This is the host activity's own Intent, reused for most navigation in onClick. "from" =
        // 1 and every extra added on a click (unread count, balance text, useList) stay on it for
        // every later destination.
        intent = getActivity().getIntent();
        intent.putExtra("from", 1);
        // List passed in by whoever started the host activity; it is forwarded unchanged to
        // MyBalanceActivity.
        useList = (List<GetPayTypeBean.RowsBean>) intent.getSerializableExtra("useList");

        nameText = (TextView) getActivity().findViewById(R.id.name);
        // An empty nickname falls back to the "mine" tab title.
        if (accountName.isEmpty()){
            accountName = getString(R.string.tab_mine);
        }
        nameText.setText(accountName);
        if(!TextUtils.isEmpty(identityType)){
            userIdentityTv.setVisibility(View.VISIBLE);
            userIdentityTv.setText(identityType);
        } else {
            userIdentityTv.setVisibility(View.GONE);
        }

        phoneNumberText = (TextView) getActivity().findViewById(R.id.phone_number);
        // Masks indices 3 to 6. For example, "13812345678" becomes "138****5678". The length check
        // guarantees that all four masked positions exist; shorter numbers leave the previous text
        // in place.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 6) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < phoneNumber.length(); i++) {
                char ch = phoneNumber.charAt(i);
                if (i >= 3 && i <= 6) {
                    builder.append('*');
                } else {
                    builder.append(ch);
                }
            }
            phoneNumberText.setText(builder.toString());
        }

        balanceText = (TextView) getActivity().findViewById(R.id.balance_count);
        balanceText.setText(String.format(getString(R.string.money_yuan), MoneyUtils.fenToYuan(balance)));


        pictureView = (ImageView) getActivity().findViewById(R.id.picture);

        //初始化显示头像
        if (FirstPageActivity.dataBase.getBase64ByMobile(phoneNumber) == null) {


            pictureView.setImageBitmap(toCircleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine)));
        } else {


            if (!FirstPageActivity.dataBase.getBase64ByMobile(phoneNumber).equals("")) {
                pictureView.setImageBitmap(toCircleBitmap(BitmapUtils.decodeBase64ToBitmap(FirstPageActivity.dataBase.getBase64ByMobile(phoneNumber))));


            } else {


                pictureView.setImageBitmap(toCircleBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.no_photo_mine)));
            }
        }

        pictureView.setOnClickListener(this);

        TextView extract_commission = (TextView) getActivity().findViewById(R.id.extract_commission);
        extract_commission.setOnClickListener(this);
        billLinear = (LinearLayout) getActivity().findViewById(R.id.bill_linear);
        billLinear.setOnClickListener(this);
        balanceLinear = (LinearLayout) getActivity().findViewById(R.id.balance_linear);
        balanceLinear.setOnClickListener(this);
        rateLinear = (LinearLayout) getActivity().findViewById(R.id.rate_linear);
        rateLinear.setOnClickListener(this);
        bankCardLinear = (LinearLayout) getActivity().findViewById(R.id.bank_card_linear);
        bankCardLinear.setOnClickListener(this);
        messageLinear = (LinearLayout) getActivity().findViewById(R.id.message_linear);
        messageLinear.setOnClickListener(this);

        unreadCountText = (TextView) getActivity().findViewById(R.id.unread_count);

        settingLinear = (LinearLayout) getActivity().findViewById(R.id.setting_linear);
        settingLinear.setOnClickListener(this);

        limitLinear = (LinearLayout) getActivity().findViewById(R.id.limit_linear);
        limitLinear.setOnClickListener(this);

        helpLinear = (LinearLayout) getActivity().findViewById(R.id.help_linear);
        helpLinear.setOnClickListener(this);

        messageUpIcon = (ImageView) getActivity().findViewById(R.id.message_up);
        messageUpIcon.setOnClickListener(this);

        newMessageIcon = (ImageView) getActivity().findViewById(R.id.new_message_icon);

        settingUpIcon = (ImageView) getActivity().findViewById(R.id.setting_up);
        orderLinear=(LinearLayout) getActivity().findViewById(R.id.my_order);
        // The order entry is shown only when the host was started with "showOrder" = true.
        if (getActivity().getIntent().getBooleanExtra("showOrder", false)){
            orderLinear.setVisibility(View.VISIBLE);
        }else {
            orderLinear.setVisibility(View.GONE);
        }
        orderLinear.setOnClickListener(this);
        settingUpIcon.setOnClickListener(this);

        certificateStatusIcon = (ImageView) getActivity().findViewById(R.id.certificate_status);
        certificateStatusIcon.setOnClickListener(this);
        //按认证状态显示图标
        if (userStatus == 0){
            if (idCardStatus == 0){
                certificateStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.uncertified));
            }else if(idCardStatus == 1){
                certificateStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.verified_user));
            }
        }else{
            certificateStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.real_name_user));
        }

        this.performanceIcon = (ImageView) getActivity().findViewById(R.id.performance_icon);
        performanceIcon.setOnClickListener(this);
    }



    /**
     * Re-reads preferences and repeats the name, identity label, phone mask and certificate icon
     * rendering from onActivityCreated, so these reflect the current stored values.
     */
    private void updateUserInfo3() {
        DebugLog.debug(tag, "updateUserInfo();");
        loadUserInfo();
        if (accountName.isEmpty()){
            accountName = getString(R.string.tab_mine);
        }
        nameText.setText(accountName);

        if(!TextUtils.isEmpty(identityType)){
            userIdentityTv.setVisibility(View.VISIBLE);
            userIdentityTv.setText(identityType);
        } else {
            userIdentityTv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 6) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < phoneNumber.length(); i++) {
                char ch = phoneNumber.charAt(i);
                if (i >= 3 && i <= 6) {
                    builder.append('*');
                } else {
                    builder.append(ch);
                }
            }
            phoneNumberText.setText(builder.toString());
        }

        //按认证状态显示图标
        if (userStatus == 0){
            if (idCardStatus == 0){
                certificateStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.uncertified));
            }else if(idCardStatus == 1){
                certificateStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.verified_user));
            }
        }else{
            certificateStatusIcon.setImageDrawable(getResources().getDrawable(R.drawable.real_name_user));
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.performance_icon : {
                intent.setClass(getActivity(), PerformanceActivityTwo.class);
                startActivity(intent);
            } break;
            case R.id.message_up:
            case R.id.message_linear://消息列表
                intent.setClass(getActivity(), MessageListActivity.class);
                // Passes the count as of this click; it is refreshed by fetchSysNoteList.
                intent.putExtra("newSystemMessageCount", newSystemMessageCount);
                startActivity(intent);
                break;
            case R.id.setting_up:
            case R.id.setting_linear://设置界面
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.picture:
                // Uses a fresh Intent instead of the shared one, so the photo screen gets only the
                // last chosen URI. The picked image comes back through onActivityResult.
                Intent intent1 = new Intent(getActivity(), SetPhotoActivity.class);
                intent1.putExtra("uriStr", photoUriStr);
                startActivityForResult(intent1, PHOTO_REQUEST_CODE);
                break;
            case R.id.certificate_status:
                // Same status mapping as the icon. userStatus 0 with an idCardStatus other than 0
                // or 1 opens nothing.
                if (userStatus == 0){
                    if (idCardStatus == 0){
                        intent.setClass(getActivity(), IdentityAuthenticationActivity.class);
                        startActivity(intent);
                    }else if(idCardStatus == 1){
                        intent.setClass(getActivity(), IdentityInfoActivity.class);
                        startActivity(intent);
                    }
                }else{
                    intent.setClass(getActivity(), IdentityInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.balance_linear://帐户余额
                intent.setClass(getActivity(), MyBalanceActivity.class);
                // Sends the already formatted yuan text shown on screen, not the integer amount in
                // fen.
                intent.putExtra("acountMoney", balanceText.getText().toString());
                intent.putExtra("useList", (Serializable) useList);
                startActivity(intent);
                break;
            case R.id.rate_linear://我的费率
                intent.setClass(getActivity(), MyRateActivity.class);
                startActivity(intent);
                break;
            case R.id.bank_card_linear://我的银行卡
                intent.setClass(getActivity(), MyBankcardActivity.class);
                startActivity(intent);
                break;
            case R.id.bill_linear://我的账单
                intent.setClass(getActivity(), MyBillActivity.class);
                startActivity(intent);
                break;
            case R.id.my_order:
                intent.setClass(getActivity(),MyOrderFormActiviry.class);
                startActivity(intent);
                break;
            case R.id.limit_linear://限额说明
                intent.setClass(getActivity(), LimitActivity.class);
                startActivity(intent);
                break;
            case R.id.help_linear://帮助与反馈
                intent.setClass(getActivity(), HelpAndFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.extract_commission://提取佣金
                intent.setClass(getActivity(), MyExtractCommissionActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the photo request with RESULT_OK are handled. The new image is read
        // from the "photoUri" extra.
        if (requestCode == PHOTO_REQUEST_CODE && resultCode == getActivity().RESULT_OK) {
            if (data != null) {
                photoUriStr = data.getStringExtra("photoUri");
                DebugLog.info(tag, "uriStr is " + photoUriStr);
                Uri photoUri = Uri.parse(photoUriStr);
                if(photoUri!=null){
                    try {
                        photoBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);
                        pictureView.setImageBitmap(toCircleBitmap(photoBitmap));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 把矩形图片转换成圆形图片
     */
    public Bitmap toCircleBitmap(Bitmap bitmap) {
        // Scales any input to a fixed 180x180 square first, so a non-square photo is stretched,
        // not cropped. The circle below then has radius 90 centred at (90, 90).
        int curWidth = 180;
        int curHeight = 180;
        bitmap = Bitmap.createScaledBitmap(bitmap, curWidth, curHeight, true);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(target);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint);//圆的半径设为图片宽度的一半
        // Clears the anti-alias flag and colour used for the circle before the transfer mode is
        // set for the bitmap draw.
        paint.reset();
        // SRC_IN keeps bitmap pixels only where the circle was already drawn. The circle must be
        // drawn before this, or the result is fully transparent. The ARGB_8888 target starts
        // transparent, so the corners stay clear.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return target;
    }

    public int fetchAccountMoney() {
        // One-element array because the anonymous callback can only capture final locals, but
        // still needs to write the amount.
        final int[] balanceInt = {0};

        PostRequest postRequest = OkGo.<String>post(ApiUrls.accountMoneyUrl)
                .tag("GetAcountMoney")
                .headers("AppSource", "Android")
                .headers("Ver", MyApplication.getAppVersion())
                .headers("Token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                handleAccountMoney(s, call, response);
            }
            public void handleAccountMoney(String s, Call call, Response response) {
                DebugLog.info(tag, "s is " + s);
                GetAcountMoney acountInfo1 = new Gson().fromJson(s, GetAcountMoney.class);
                int code = acountInfo1.getCode();
                String msg = acountInfo1.getMsg();
                if (code == 0) {
                    acountInfo = acountInfo1;
                    balanceInt[0] = acountInfo1.getData().getAccountMoney();
                    balance = balanceInt[0];
                    balanceText.setText(String.format(getString(R.string.money_yuan), MoneyUtils.fenToYuan(balance)));
                    // Caches the amount in fen so onResume can show it without another request.
                    BaseActivity.prefsHelper.putInt(PreferenceStore.KEY_BALANCE ,acountInfo1.getData().getAccountMoney());//帐户余额

                } else if ( code == 9001 || code ==9002 || code ==9004) {//这些返回码跳转到登录界面
                    // Opens login only if it is not already on top, so repeated failures don't
                    // stack login screens. NEW_TASK | CLEAR_TASK drops the existing back stack.
                    if (!isDetached() && !BaseActivity.isActivityOnTop(MyApplication.appContext, LoginActivity.class.getSimpleName())) {
                        Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//设置启动模式
                        startActivity(intent1);
                    }
                } else {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            }
        });
        return balanceInt[0];
    }

    private void fetchSysNoteList(){
        DebugLog.debug(tag, "getSysNoteList()");
        PostRequest postRequest = OkGo.<String>post(ApiUrls.sysNoteListUrl)
                .tag("sysNoteList")
                .headers("Token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                handleSysNoteList(s, call, response);
            }
            public void handleSysNoteList(String s, Call call, Response response) {
                DebugLog.info(tag, "s is " + s);

                SysNoteList sysNoteList = new Gson().fromJson(s, SysNoteList.class);
                int code = sysNoteList.getCode();
                String errorMsg = sysNoteList.getMsg();
                if (code == 0) {
                    if (sysNoteList != null && sysNoteList.getRows() != null) {
                        newSystemMessageCount = 0;
                        for (int i=0; i<sysNoteList.getRows().size(); i++){
                            // Counts notes whose isRead is 0. The badge and new-message icon are
                            // shown only when that count is above 0.
                            if(sysNoteList.getRows().get(i).getIsRead() == 0){
                                newSystemMessageCount ++;
                            }
                        }
                        if(newSystemMessageCount > 0){
                            unreadCountText.setVisibility(View.VISIBLE);
                            unreadCountText.setText("" + newSystemMessageCount);
                            newMessageIcon.setVisibility(View.VISIBLE);
                        }else {
                            unreadCountText.setVisibility(View.GONE);
                            newMessageIcon.setVisibility(View.GONE);
                        }
                    }
                }  else if (code == 9001 || code ==9002 || code ==9004) {//这些返回码跳转到登录界面
                    // Unlike the balance request, this path also shows the server message before
                    // opening login. It uses the application context so the toast does not depend
                    // on the fragment's activity.
                    if (!BaseActivity.isActivityOnTop(MyApplication.appContext, LoginActivity.class.getSimpleName()) && isAdded()) {
                        Toast.makeText(MyApplication.appContext, errorMsg, Toast.LENGTH_LONG).show();
                        Intent intent1 = new Intent(MyApplication.appContext, LoginActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//设置启动模式
                        startActivity(intent1);
                    }
                }
                else {
                    Toast.makeText(MyApplication.appContext, errorMsg, Toast.LENGTH_LONG).show();
                }

            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls userIdentityTv. The unbinder throws IllegalStateException if unbind runs a second
        // time.
        unbinder.unbind();
    }
}
