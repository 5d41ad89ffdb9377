/*
 * Shows the signed-in user's bank cards in a pull-to-refresh list, or an add button when there are
 * none, and lets the user add a card, open one, or make one the default. onCreate binds the views,
 * builds the adapter and reads the status flags from preferences. When userStatus is non-zero,
 * onResume reloads the cards from the server, and each successful load replaces bankcards, hands
 * them to the adapter and switches which views show. Setting a default posts the card id and, on
 * code 0, reloads the list. Both requests share loadingDialog and send the user to the login
 * screen on codes 9001, 9002 or 9004.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.BankCardListAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.UpdateDefaultRefound;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBankcardActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, BankCardListAdapter.DefaultCardListener {

    private String logTag = "MyBankcardActivity";

    @BindView(R.id.bankcard_bar)
    LinearLayout bankCardBar;
    @BindView(R.id.back_radio)
    RadioButton backRadio;
    @BindView(R.id.image_add_button)
    Button imageAddButton;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.add_bankcard)
    Button addBankcard;
    @BindView(R.id.bank_card_list)
    ListView bankCardList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Read from preferences with a default of -1. When userStatus is 0, a value of 0 makes the add
     * buttons open the identity dialog; any other value opens the bankcard dialog.
     */
    private int idCardStatus;
    /**
     * The launching intent, reused as the base for onward navigation, so its extras travel to the
     * next screen.
     */
    private Intent intent;

    /**
     * Cleared and refilled on each successful load and passed to the adapter; its size decides
     * whether the list or the add button shows.
     */
    private List<GetBankCardList.RowsBean> bankcards = new ArrayList<>();
    private Gson gson26;
    private BankCardListAdapter bankCardAdapter;

    private boolean complete;// 是否完善信息

    /**
     * From the "from" extra, default -1. Values 0 and 1 choose the back button label and route
     * back to FirstPageActivity; any other value makes back just finish.
     */
    private int fromPage;

    /**
     * Zero means the card list is never fetched; any other value loads cards in onResume.
     */
    private int userStatus;
    /**
     * Created in onCreate when userStatus is non-zero; otherwise created when first needed.
     */
    private Dialog loadingDialog;
    /**
     * From KEY_EXIST_PAY_PWD, default 0. Zero makes the add buttons open the pay-password dialog
     * first; it is re-read in onResume so a password set on another screen counts on return.
     */
    private int verifyStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before initViews2 uses them, and initData must build the adapter
        // before initViews2 attaches it.
        setContentView(R.layout.activity_my_bankcard);
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this);

        setTranslucentStatusBar();

        intent = getIntent();
        fromPage = intent.getIntExtra("from", -1);
        initRefreshLayout();
        initData();
        initViews2();
        // The statuses are read here, after the views are set up; the onResume that follows relies
        // on userStatus.
        userStatus = prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
        idCardStatus = prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
        verifyStatus = prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD, 0);
        DebugLog.info(logTag, "complete is " + complete + "; userStatus = " + userStatus + "; idCardStatus" + idCardStatus);
        if (userStatus != 0) {
            loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        } else {
            // With userStatus 0 nothing is loaded, so the still-empty list makes the add button
            // show at once.
            updateListVisibility();
        }
    }

    @Override
    protected void onResume() {
        DebugLog.debug(logTag, "onResume()");
        super.onResume();

        // Read from the intent field, which still holds the original launching intent; onNewIntent
        // does not replace it.
        complete = intent.getBooleanExtra("complete", false);
        verifyStatus = prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD, 0);
        DebugLog.info(logTag, "complete is " + complete);
        DebugLog.info(logTag, "complete is " + complete + "; userStatus = " + userStatus);
        if (userStatus != 0) {
            loadBankCards();
        } else {
            updateListVisibility();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DebugLog.debug(logTag, "onNewIntent()");
        super.onNewIntent(intent);

        userStatus = prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
        idCardStatus = prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
        DebugLog.info(logTag, "complete is " + complete + "; userStatus = " + userStatus + "; idCardStatus" + idCardStatus);
        if (userStatus != 0) {
            // loadingDialog is created here if the status was zero back in onCreate.
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
            }
            DialogUtils.showDialog(loadingDialog);
        }
    }


    private void initData() {
        // Same intent onCreate already stored. The adapter reports default-card taps back through
        // onSetDefaultCard.
        intent = getIntent();
        gson26 = new Gson();
        bankCardAdapter = new BankCardListAdapter(this);
        bankCardAdapter.setListener(this);
    }

    /**
     * Depends on fromPage, so it must run after fromPage is read from the intent in onCreate.
     */
    public void initViews2() {
        DebugLog.debug(logTag, "initViews();");

        bankCardBar.setBackgroundColor(getResources().getColor(R.color.text_checked));

        if (fromPage == 0) {
            backRadio.setText(R.string.tab_first_page);
        } else if (fromPage == 1) {
            backRadio.setText(R.string.tab_mine);
        } else {
            backRadio.setText(R.string.back);
        }
        backRadio.setOnClickListener(this);
        barTitle = (TextView) findViewById(R.id.bar_title);
        barTitle.setText(R.string.bank_card);
        imageAddButton = (Button) findViewById(R.id.image_add_button);
        imageAddButton.setOnClickListener(this);

        addBankcard.setOnClickListener(this);
        bankCardList.setAdapter(bankCardAdapter);
        // Only pull-down refresh is enabled; load-more is switched off.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.resetNoMoreData();
        // 刷新时重新加载银行卡列表
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The load is started from a background task. The refresh spinner is stopped by
                // finishRefresh in the request callbacks, not in onPostExecute, which is left
                // empty.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... voids) {
                        loadBankCards();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void voids) {
                    }
                }.execute();
            }
        });

        bankCardList.setOnItemClickListener(this);
    }

    /**
     * Shows either the add button or the list with its refresh layout, never both. For example, a
     * load that returns 0 rows leaves the button visible and hides the refresh layout too, so
     * pulling to refresh is unavailable until a card exists.
     */
    private void updateListVisibility() {
        DebugLog.debug(logTag, "refresh(); list.size() = " + bankcards.size());
        // 绑定的银行卡数量为0时，list.size=0，显示"添加银行卡"的按钮
        if (bankcards.size() == 0) {
            addBankcard.setVisibility(View.VISIBLE);
            bankCardList.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            addBankcard.setVisibility(View.GONE);
            bankCardList.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 根据用户的认证状态判断是否完善个人信息
            case R.id.add_bankcard:
            case R.id.image_add_button:
                // userStatus 0 goes into the verification dialogs. Any other status goes to the
                // add-card screen, but only once a pay password exists.
                if (userStatus == 0) {
                    if (idCardStatus == 0) {
                        showVerifyIdentityDialog();
                    } else {
                        showVerifyBankcardDialog();
                    }
                } else {
                    if (verifyStatus == 0) {
                        showSetPayPwdDialog();
                        // Returning here skips navigation entirely until verifyStatus becomes
                        // non-zero.
                        return;
                    }
                    // Retargets the launching intent, so its existing extras such as "from" and
                    // "complete" go along with "addBank" and "verify".
                    intent.setClass(this, AddBankcardMoreActivity.class);
                    intent.putExtra("addBank", CompleteBankcardInfo2Activity.addType);
                    intent.putExtra("verify", false);
                    startActivity(intent);
                }
                break;
            case R.id.back_radio:
                if (fromPage == 0) {
                    Intent intent = new Intent(this, FirstPageActivity.class);
                    // CLEAR_TOP brings back an existing FirstPageActivity and closes the screens
                    // above it. isMineExtra is false for fromPage 0 and true for fromPage 1.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(FirstPageActivity.isMineExtra, false);
                    startActivity(intent);
                } else if (fromPage == 1) {
                    Intent intent = new Intent(this, FirstPageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(FirstPageActivity.isMineExtra, true);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 返回键（按下时）响应事件
                return super.onKeyDown(keyCode, event);
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadBankCards() {
        DebugLog.info(logTag, "token is " + (TextUtils.isEmpty(prefsHelper.getString(PreferenceStore.KEY_TOKEN, "")) ? "empty" : "set"));
        // Sends the stored token, app source and version as headers. BankCardStatus -1 and
        // CardType 0 are the query filters.
        PostRequest postRequest = OkGo.post(ApiUrls.bankCardListUrl)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers(PreferenceStore.KEY_TOKEN, prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("BankCardStatus", -1)
                .params("CardType", 0);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(logTag, "s is " + s);
                GetBankCardList list = gson26.fromJson(s, GetBankCardList.class);
                int code = list.getCode();
                String message = list.getMsg();
                DebugLog.info(logTag, "code = " + code + "; message is " + message);

                // Only code 0 changes bankcards. The list is replaced rather than merged, so
                // repeated refreshes do not duplicate rows.
                if (code == 0) {
                    bankcards.clear();
                    List<GetBankCardList.RowsBean> rows = list.getRows();
                    bankcards.addAll(rows);
                    bankCardAdapter.setCards(bankcards);
                    updateListVisibility();
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    Toast.makeText(MyBankcardActivity.this, message, Toast.LENGTH_LONG).show();
                    // 跳转到登录界面，重新登录
                    Intent intent = new Intent(MyBankcardActivity.this, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the task, so the login screen
                    // becomes the only one left.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(MyBankcardActivity.this, message, Toast.LENGTH_LONG).show();
                }
                // Reached after every branch, so the dialog and the refresh spinner end whatever
                // the code was.
                DialogUtils.dismissDialog(loadingDialog);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On a network failure bankcards and the visible list stay as they were; only the
                // progress indicators are stopped.
                super.onError(call, response, e);
                DialogUtils.dismissDialog(loadingDialog);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as an index into bankcards, the same list handed to the adapter.
        GetBankCardList.RowsBean clicked = bankcards.get(position);
        //用Bundle携带数据
        Bundle bundle = new Bundle();
        bundle.putSerializable("rowsBean", clicked);
        // Reuses the launching intent, so earlier extras, including any set by a previous add-card
        // tap, go along with the card.
        intent.setClass(this, BankServiceActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onSetDefaultCard(String id) {
        DebugLog.info(logTag, "setDefault(); id is " + id);

        requestDefaultCard(id);
    }

    private void requestDefaultCard(String bankCardId) {
        // If no dialog exists yet, it is only created here and not shown; an existing hidden
        // dialog is shown again.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
        } else {
            if (!loadingDialog.isShowing()) {
                DialogUtils.showDialog(loadingDialog);
            }
        }

        JSONObject params = new JSONObject();
        try {
            params.put("BankCardID", bankCardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the list request, the card id is sent as a JSON body, and the token goes under
        // the "token" header.
        PostRequest postRequest = OkGo.post(ApiUrls.updateDefaultRefoundUrl)
                .tag("UpdateDefaultRefound")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(logTag, "s is " + s);
                UpdateDefaultRefound bean = new Gson().fromJson(s, UpdateDefaultRefound.class);
                int code = bean.getCode();
                String message = bean.getMsg();

                if (code == 0) {
                    // Success reloads the whole list so the new default shows; that reload
                    // dismisses the dialog and stops the spinner again when it finishes.
                    loadBankCards();
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    Toast.makeText(MyBankcardActivity.this, message, Toast.LENGTH_LONG).show();
                    // 跳转到登录界面，重新登录
                    Intent intent = new Intent(MyBankcardActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(MyBankcardActivity.this, message, Toast.LENGTH_LONG).show();
                }
                // Runs right after the reload is started on code 0, so the dialog closes before
                // the refreshed list arrives.
                DialogUtils.dismissDialog(loadingDialog);
            }
        });
    }
}
