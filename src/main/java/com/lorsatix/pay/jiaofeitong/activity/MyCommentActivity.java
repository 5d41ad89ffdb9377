/*
 * Shows the items of one goods order for review and lets the user set a star rating, write text,
 * attach pictures from storage and post the review. onCreate binds the views, reads the order id
 * from the launching intent and requests the order. On code 0 the items fill a list, its height is
 * fixed, the loading dialog closes and the rating listener is installed. Clicks go through
 * onViewClicked: back asks before leaving, add picture checks the storage permission first, and
 * commit posts the review. Codes 9001, 9002 and 9004 in either response send the user to login in
 * a cleared task.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.MyCommentGoodsAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.ColoseOrderBean;
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lorsatix.pay.jiaofeitong.view.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单商品评价页面
 */
public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.back_radio)
    RadioButton backRadio;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.mall_add_picture_img)
    ImageView mallAddPictureImg;
    @BindView(R.id.comment_number)
    TextView commentNumber;
    @BindView(R.id.image_lv)
    LinearLayout imageLv;
    @BindView(R.id.goods_lv)
    ListView goodsLv;
    @BindView(R.id.my_comment_et)
    EditText myCommentEt;
    @BindView(R.id.rb)
    RatingBar rb;
    /**
     * Filled only when the order request answers with code 0, and then handed to the list adapter;
     * null before that.
     */
    private List<GetGoodsOrderBean.DataBean.OrderGoodsListBean> goodsOrderList;
    private Dialog loadingDialog;
    /**
     * Stays 5 if the user never touches the bar and is sent as the "Star" value on submit.
     */
    private int starRating = 5;//设置默认五颗星
    /**
     * The launching intent is kept so a successful submit can reuse it, with its extras, to open
     * CommentWinActivity.
     */
    private Intent intent;
    /**
     * Null if the extra is absent; sent as "_id" when loading the order and as "GoodsOrderID" when
     * submitting.
     */
    private String goodsOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        //防止虚拟软键盘遮住输入框
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置沉浸式状态栏
        initStatusBar2();
        intent = getIntent();
        goodsOrderId = intent.getStringExtra("goodsOrder_id");
        // The loading dialog created here is dismissed in setupGoodsList on code 0, and in the
        // request callback for any other code or a failed request.
        loadGoodsOrder();
    }

    /**
     * Called only from the order callback on code 0, after goodsOrderList has been set.
     */
    private void setupGoodsList() {
        MyCommentGoodsAdapter goodsAdpter = new MyCommentGoodsAdapter(this, goodsOrderList);
        // The height is set after the adapter, because it depends on the rows the adapter
        // supplies.
        goodsLv.setAdapter(goodsAdpter);
        //Scrollview中的listview会出现不能全显示的问题，
        //在这里需要给listview重新设置高度
        setListViewHeight(goodsLv);
        //取消加载数据的dialog
        DialogUtils.dismissDialog(loadingDialog);
        //星级评分
        rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast drops the fraction, so a rating of 3.5 is stored as 3.
                starRating = (int) RatingCount;
            }
        });
    }

    @OnClick({R.id.back_radio,R.id.mall_add_picture_img, R.id.commit_tv})
    public void onViewClicked(View view) {
        // The ids match the three views wired up for clicks.
        switch (view.getId()) {
            case R.id.back_radio:
                showExitDialog();
                break;
            case R.id.commit_tv:
                //提交评论
                submitComment();
                break;
            // Without the permission, the picker opens later from onRequestPermissionsResult when
            // request 250 is granted; a denial does nothing.
            case R.id.mall_add_picture_img:
                //判断是否已获得读取存储的权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 250);
                } else {
                    pickImage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发表评论
     */
    private void submitComment() {
        String contents = myCommentEt.getText().toString();
        String token = prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
        // The text is sent as typed, even if empty, together with the current starRating and the
        // order id.
        OkGo.<String>post(ApiUrls.addGoodsCommentUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("GoodsOrderID", goodsOrderId)
                .params("Contents", contents)
                .params("Star", starRating)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, okhttp3.Call call, Response response) {
                        // The reply is parsed only for its code and message.
                        ColoseOrderBean coloseOrderBean = new Gson().fromJson(s, ColoseOrderBean.class);
                        int code = coloseOrderBean.getCode();
                        String msg = coloseOrderBean.getMsg();
                        //0表示成功，跳转到评论成功页面
                        if (code == 0) {
                            // The same intent is retargeted, so its goodsOrder_id extra reaches
                            // the success page; this activity closes so back does not return to
                            // the form.
                            intent.setClass(MyCommentActivity.this, CommentWinActivity.class);
                            finish();
                            startActivity(intent);
                        } else if (code==9001||code==9002||code==9004){
                                //跳转到登录页面
                                Toast.makeText(MyCommentActivity.this, msg, Toast.LENGTH_LONG).show();
                                Intent loginIntent = new Intent(MyCommentActivity.this,LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK removes every activity in the
                                // task, so back from the login page cannot return here.
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                                return;
                        } else {
                            // Any other code only shows the server message, and the form stays
                            // open so the user can try again.
                            Toast.makeText(MyCommentActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed on ACTION_DOWN, so the page closes only through the dialog's
        // positive button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showExitDialog() {
        // The positive button closes the page; the negative button has no listener of its own, so
        // the user stays on the form.
        new CommonDialog.Builder(MyCommentActivity.this)
                .setMessage(R.string.sure_to_exit_issue)
                .setPositiveButton(getString(R.string.sure_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, R.color.black)
                .setNegativeButton(getString(R.string.Continue_to_release), null, R.color.red)
                .show();
    }

    private void pickImage() {
        // 打开图片选择器
        Intent pick = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The chooser lets the user pick the app; 0x64 is the request code that onActivityResult
        // checks.
        startActivityForResult(Intent.createChooser(pick, "请选择图片"), 0x64);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request 250 with its first result granted opens the picker.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 如果请求被取消，则结果数组将为空。
        if (requestCode == 250 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //用户同意，执行操作
            pickImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        switch (requestCode) {
            case 0x64:
                // A cancelled pick returns a code other than RESULT_OK and adds nothing.
                if (resultCode == RESULT_OK) {
                    // 返回的uri即为原图uri
                    Uri uri = resultData.getData();
                    ImageView imageView = new ImageView(this);
                    // Each picked image adds one more 100 by 100 pixel view to imageLv; views are
                    // only ever added, never removed.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setImageURI(uri);
                    imageLv.addView(imageView);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载订单
     */
    public void loadGoodsOrder(){
        // The dialog stays up until the request answers or fails.
        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");
        //请求订单详情
        OkGo.<String>post(ApiUrls.goodsOrderUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("_id", goodsOrderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, okhttp3.Call call, Response response) {
                        //请求成功返回Json数据
                        GetGoodsOrderBean bean = new Gson().fromJson(s, GetGoodsOrderBean.class);
                        // Logs the raw reply under a fixed tag.
                        DebugLog.info("MyLineItemActivity",s);
                        int code = bean.getCode();
                        // The server message is stored for every code, and the toasts below show
                        // it.
                        MyApplication.userAccount = bean.getMsg();
                        // On code 0 the dialog is closed later by setupGoodsList, not here.
                        if (code == 0) {
                            GetGoodsOrderBean.DataBean dataBeans = bean.getData();
                            //订单号
                            String goodsOrderID = dataBeans.getGoodsOrderID();
                            String agentMail = dataBeans.getAgentMail();
                            // The list goes to setupGoodsList through the field, not as an
                            // argument.
                            goodsOrderList = dataBeans.getOrderGoodsList();
                            //订单列表适配
                            setupGoodsList();
                        } else if(code==9001||code==9002||code==9004){
                                // The dialog is closed before leaving, so it is not left showing
                                // over the login page.
                                DialogUtils.dismissDialog(loadingDialog);
                                //跳转到登录页面
                                Toast.makeText(MyCommentActivity.this, MyApplication.userAccount, Toast.LENGTH_LONG).show();
                                Intent loginIntent = new Intent(MyCommentActivity.this,LoginActivity.class);
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                                return;
                        } else {
                            DialogUtils.dismissDialog(loadingDialog);
                            // The application context is used, so the toast can show whatever
                            // state the activity is in.
                            Toast.makeText(getApplicationContext(), MyApplication.userAccount, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a failed request the dialog closes but no message is shown, and the
                        // list stays empty.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }
}
