/*
 * Shows the user's bank cards with their limits in a list that reloads whenever the screen is
 * shown and on pull-to-refresh. onCreate binds views, opens a loading dialog, styles the title bar
 * and sets up the refresh layout and list adapter. onResume then calls loadBankCards, whose reply
 * fills the adapter or shows the empty view. The request's success and error handlers both close
 * the dialog and end the refresh, and login error codes send the user to LoginActivity.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.BankCardLimitAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 限额
 */
public class LimitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.limit_bar)
    LinearLayout limitBar;
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.limit_empty)
    LinearLayout limitEmpty;
    @BindView(R.id.limit_list)
    ListView limitListLv;
    @BindView(R.id.limit_linear)
    LinearLayout limitLinear;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Holds this activity for use inside the anonymous listeners and callbacks.
     */
    private Context context;
    private BankCardLimitAdapter adapter;

    /**
     * Created and shown in onCreate, reused by later refreshes, and dismissed when a response or
     * error arrives.
     */
    private Dialog loadingDialog;

    private String TAG = LimitActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limit);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = this;

        // Shown before the first load, which onResume starts once onCreate returns.
        loadingDialog = DialogUtils.showLoadingDialog(LimitActivity.this, getString(R.string.loading));

        setTranslucentStatusBar();
        initRefreshLayout();

        initTitleBar();
        initRefresh();
    }

    /**
     * Styles the bar red with a white back arrow and white title text, hides the bottom line, and
     * routes back taps to onClick.
     */
    private void initTitleBar() {
        limitBar.setBackgroundColor(getResources().getColor(R.color.red));
        back.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_white), null, null, null);
        back.setTextColor(getResources().getColor(R.color.white));
        back.setText(R.string.tab_mine);
        back.setOnClickListener(this);
        back.setText("我的");
        title.setTextColor(getResources().getColor(R.color.white));
        title.setText(getString(R.string.limit));
        bottomLine.setVisibility(View.GONE);
    }

    /**
     * Pull-to-refresh is on and load-more is off, so the list only ever reloads in full.
     */
    private void initRefresh() {
        //刷新控件配置
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.resetNoMoreData();
        smartRefresh.setEnableAutoLoadmore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // If the dialog is already showing, as on the first load, it is not shown a second
                // time.
                if (loadingDialog == null) {
                    DialogUtils.showLoadingDialog(context, getString(R.string.loading));
                } else {
                    if (!loadingDialog.isShowing()) {
                        DialogUtils.showDialog(loadingDialog);
                    }
                }

                // loadBankCards only enqueues the OkGo request. The response handlers finish the
                // refresh once the response or an error arrives.
                new AsyncTask<Void, Integer, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        loadBankCards();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                    }
                }.execute();
            }
        });

        // The adapter is attached here during onCreate, before onResume's first load can deliver
        // rows to it.
        adapter = new BankCardLimitAdapter(this);
        limitListLv.setAdapter(adapter);
    }

    /**
     * Runs after onCreate and again each time the user returns, so the list reloads on every
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBankCards();
    }

    /**
     * Only the back button uses this listener, and it closes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Builds the request body with PayType set to GetBankCardList.ALL_PAY_TYPE and an empty
     * ZDBusChannelId.
     */
    private void loadBankCards() {
        JSONObject data = new JSONObject();
        try {
            data.put("PayType", GetBankCardList.ALL_PAY_TYPE);
            data.put("ZDBusChannelId", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The tag labels the request in OkGo so it can be cancelled by tag. The token header comes
        // from prefsHelper and is empty when none is stored.
        OkGo.<String>post(ApiUrls.dkBankCardListUrl)
                .tag("GetCrebitCardList")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(TAG, "s is " + s);
                        // Gson maps the body onto GetBankCardList, and its code decides which
                        // branch runs.
                        GetBankCardList result = new Gson().fromJson(s, GetBankCardList.class);
                        int code = result.getCode();
                        String msg = result.getMsg();
                        switch (code) {
                            case 0:
                                int size = result.getRows().size();//获取下发数据个数

                                DebugLog.info(TAG, "size = " + size);
                                // Zero rows show the empty view and hide the list container;
                                // otherwise the rows are handed to the adapter.
                                if (size == 0) {
                                    limitEmpty.setVisibility(View.VISIBLE);
                                    limitLinear.setVisibility(View.GONE);
                                } else {
                                    limitEmpty.setVisibility(View.GONE);
                                    limitLinear.setVisibility(View.VISIBLE);

                                    adapter.setBankCards(result.getRows());
                                }

                                break;
                            // Codes 9001, 9002 and 9004 send the user to LoginActivity in a
                            // cleared task. If LoginActivity is already on top, only the loading
                            // state is cleared, so several such responses open it only once.
                            case 9001:
                            case 9002:
                            case 9004:
                                if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                    DialogUtils.dismissDialog(loadingDialog);
                                    smartRefresh.finishRefresh();
                                    return;
                                }

                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(context, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                                break;
                            // Any other code only shows the server's message.
                            default:
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                break;
                        }
                        // Reached after every branch except the early return above, which makes
                        // these same two calls itself.
                        DialogUtils.dismissDialog(loadingDialog);
                        smartRefresh.finishRefresh();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors show nothing to the user and only stop the loading dialog and the
                        // refresh spinner.
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        smartRefresh.finishRefresh();
                    }
                });
    }
}
