/*
 * Shows a red-titled list of banks offering credit card applications, loaded by one POST to
 * ApiUrls.applyCCardUrl. onCreate binds the views, builds the loading dialog and title bar, then
 * starts the request. The response callback does one of three things: it fills bankList and the
 * list adapter, it switches between the list and the empty view, or on codes 9001, 9002 and 9004
 * it sends the user to login. Tapping a row records its bank name and URL as extras on the launch
 * intent and opens the URL with an ACTION_VIEW intent.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.ApplyCardBankAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.GetApplyCardBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyApplyCard2Activity extends BaseActivity {
    private String tag = "MyApplyCard2Activity";
    @BindView(R.id.lv_bank)
    ListView lvBank;
    @BindView(R.id.apply_card_bar)
    LinearLayout applyCardBar;
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    private Context context;
    private Intent intent;
    private List<GetApplyCardBean.RowsBean> bankRows;
    /**
     * Raw list that receives every row of a successful response; the adapter is built over this
     * list, not over bankRows.
     */
    private ArrayList bankList;
    private Dialog loadingDialog;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        ButterKnife.bind(this);
        context = this;
        setTranslucentStatusBar();
        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");

        initTitleBar();

        // The launch intent is kept as a field because row taps add extras to it and the adapter
        // also receives it.
        intent = getIntent();
        bankList = new ArrayList();
        loadBankList();
        lvBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int i, long l) {
                DialogUtils.showDialog(loadingDialog);

                //获取点击的银行条目
                GetApplyCardBean.RowsBean itemAtPosition = (GetApplyCardBean.RowsBean) adapterView.getItemAtPosition(i);
                String bankName = itemAtPosition.getBankName();
                String url = itemAtPosition.getUrl();
                // These extras go onto the activity's own launch intent field, not onto the
                // browser intent created below, which carries no extras.
                intent.putExtra("bankName", bankName);
                intent.putExtra("dataURL", url);

                // ACTION_VIEW with the row's URI hands the page to an app the system resolves for
                // that URI.
                Uri uri=Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);

                // The dialog is closed as soon as startActivity returns, so it stays up only for
                // the length of this click handler.
                DialogUtils.closeDialog(loadingDialog);
            }
        });
    }

    private void initTitleBar() {
        applyCardBar.setBackgroundColor(getResources().getColor(R.color.red));
        back.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_white), null, null, null);
        back.setTextColor(getResources().getColor(R.color.white));
        back.setText("返回");
        title.setTextColor(getResources().getColor(R.color.white));
        title.setText("申领信用卡");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Called from onCreate. The Token header comes from the stored preferences, and the AppSource
     * and Ver headers identify the client platform and version.
     */
    public void loadBankList() {

        //发送一个post请求
        OkGo.<String>post(ApiUrls.applyCCardUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GetApplyCardBean bean = new Gson().fromJson(s,GetApplyCardBean.class);
                        int code = bean.getCode();
                        // Code 0 fills the list, 9001, 9002 and 9004 lead to login, and any other
                        // code only shows the server message as a toast.
                        switch (code) {
                            case 0:
                                bankRows = bean.getRows();
                                // An empty rows array shows emptyView and hides the list;
                                // otherwise the reverse, so exactly one of the two is visible.
                                if (bankRows.size() == 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    lvBank.setVisibility(View.GONE);
                                }else {
                                    emptyView.setVisibility(View.GONE);
                                    lvBank.setVisibility(View.VISIBLE);
                                }
                                //遍历所有的银行名称数据
                                for (int i = 0; i < bankRows.size(); i++) {
                                    GetApplyCardBean.RowsBean rowsBean = bankRows.get(i);
                                    bankList.add(rowsBean);//将银行名称数据传给集合
                                    ApplyCardBankAdapter applyCardBankAdapter = new ApplyCardBankAdapter(MyApplyCard2Activity.this, bankList,intent);
                                    lvBank.setAdapter(applyCardBankAdapter);

                                }
                                break;
                            case 9001:
                            case 9002:
                            case 9004:
                                // If LoginActivity is already on top, the callback returns here,
                                // so a second login screen is not stacked on the first.
                                if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                    return;
                                }
                                Toast.makeText(context.getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                                Intent intent;
                                intent = new Intent(context, LoginActivity.class);
                                // NEW_TASK combined with CLEAR_TASK clears the current task before
                                // LoginActivity starts, so the back stack, this activity included,
                                // is dropped.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                break;

                            default://提示消息
                                Toast.makeText(context.getApplicationContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                        // Reached after the switch in every case except the early return taken
                        // when the login screen is already on top.
                        DialogUtils.closeDialog(loadingDialog);
                    }
                });

    }
}
