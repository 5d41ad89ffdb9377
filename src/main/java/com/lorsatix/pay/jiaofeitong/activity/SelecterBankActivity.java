/*
 * Shows a server-fetched list of banks and returns the tapped bank's name and url to the caller.
 * onCreate requests the list once, sending the stored token, a platform tag and the app version as
 * headers. On a zero code, each returned row is appended to bankItems, which backs a
 * SelectBankAdapter on the list view. A tap writes bankName and url onto the incoming intent and
 * finishes with RESULT_OK; the back button finishes without setting a result.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.SelectBankAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.GetApplyCardBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelecterBankActivity extends BaseActivity {

    private List<GetApplyCardBean.RowsBean> bankList;
    private ArrayList bankItems;
    private Intent intent;

    @BindView(R.id.lv_bank)
    ListView lvBank;
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank);
        ButterKnife.bind(this);
        initStatusBar2();
        initViews();
        // This field is passed to the adapter and reused as the result intent, so the caller gets
        // back its own extras plus bankName and url.
        intent = getIntent();

        // bankItems must exist before the request starts, because the success callback appends to
        // it.
        bankItems = new ArrayList<>();

        loadBankList();
        lvBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter's items being the RowsBean objects from the
                // response.
                GetApplyCardBean.RowsBean bankItem = (GetApplyCardBean.RowsBean) parent.getItemAtPosition(position);
                String bankName = bankItem.getBankName();
                String url = bankItem.getUrl();
                intent.putExtra("bankName", bankName);
                intent.putExtra("url", url);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initViews() {
        title.setText("选择银行");
        back.setText("返回");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取银行列表
     */
    public void loadBankList() {
        OkGo.post(ApiUrls.applyCCardUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        GetApplyCardBean bean = new Gson().fromJson(s, GetApplyCardBean.class);
                        // Any nonzero code leaves the list unchanged and shows no message.
                        if (bean.getCode() == 0) {
                            bankList = bean.getRows();
                            // After the loop, the list view's adapter covers every row in
                            // bankItems; an empty rows list sets no adapter at all.
                            for (int i = 0; i < bankList.size(); i++) {
                                GetApplyCardBean.RowsBean bankItem = bankList.get(i);
                                bankItems.add(bankItem);
                                SelectBankAdapter selectBankAdapter = new SelectBankAdapter(SelecterBankActivity.this, bankItems, intent);
                                lvBank.setAdapter(selectBankAdapter);
                            }
                        }
                    }
                });
    }
}
