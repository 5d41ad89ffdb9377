/*
 * Lets the user pick a mailbox from a server-fetched list and hands the chosen row back to the
 * calling screen as a result. Each time the screen resumes, it reloads the list, marks the row
 * whose id matches the currentID extra (or else the default row) as selected, and puts the default
 * row first before giving the list to the adapter. Management mode puts the adapter into edit
 * mode: the commit text turns it on and back turns it off. Outside that mode, back returns the
 * selected row and a tap returns the tapped row.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.SelectpostboxAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetReceivingInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectPostBoxActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private String tag = "SelectPostBoxActivity";
    @BindView(R.id.back_radio)
    RadioButton backRadio;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;
    @BindView(R.id.select_postbox_lv)
    ListView selectPostboxLv;
    @BindView(R.id.add_postbox_ll)
    LinearLayout addPostboxLl;
    /**
     * Rows of the last successful load in display order; the adapter gets this same list and
     * onItemClick indexes it by position, so both must keep one order.
     */
    private LinkedList<GetReceivingInfo.RowsBean> postBoxList = new LinkedList<>();
    @BindView(R.id.email_list_empty)
    ImageView listEmptyIv;
    private Context context;
    private Intent intent;
    private String currentEmail;
    /**
     * Id of the box the caller already chose; used to preselect the matching row and passed to the
     * adapter.
     */
    private String currentId;
    private Dialog loadingDialog;
    private SelectpostboxAdapter adapter;
    /**
     * The back button and the hardware back key both check this to choose between leaving
     * management mode and returning a result.
     */
    private boolean manageMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_postbox);
        // setContentView must come first, because binding finds the annotated views by id in the
        // inflated layout.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = this;
        intent = getIntent();
        currentEmail = intent.getStringExtra("currentEmail");
        currentId = intent.getStringExtra("currentID");
        DebugLog.info(tag, "currentEmail is " + currentEmail + "; currentID is " + currentId);

        initStatusBar2();
        initViews();
    }

    private void initViews() {
        commitTv.setText(R.string.management);
        barTitle.setText(R.string.select_email);
        bottomLine.setVisibility(View.GONE);
        adapter = new SelectpostboxAdapter(this, currentId);
        selectPostboxLv.setAdapter(adapter);
        selectPostboxLv.setOnItemClickListener(this);
    }

    @OnClick({R.id.back_radio, R.id.commit_tv, R.id.add_postbox_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_radio:
                // In management mode, back only restores the selection UI and turns off the
                // adapter's edit mode; the screen closes only when not managing.
                if (manageMode) {
                    manageMode = false;
                    backRadio.setText(R.string.back);
                    barTitle.setText(R.string.select_email);
                    commitTv.setVisibility(View.VISIBLE);
                    adapter.setEditMode(false);
                } else {
                    returnSelectedPostBox();
                }
                break;
            case R.id.commit_tv:
                manageMode = true;
                backRadio.setText(R.string.back);
                barTitle.setText(R.string.manage_email);
                commitTv.setVisibility(View.GONE);
                adapter.setEditMode(true);
                break;
            case R.id.add_postbox_ll:
                // The incoming intent is reused, so its currentEmail and currentID extras go along
                // to AddPostBoxActivity. The new box is flagged default only when no boxes are
                // loaded: an empty list sends isDefault true.
                intent.setClass(this, AddPostBoxActivity.class);
                if (postBoxList.size() == 0) {
                    intent.putExtra("isDefault", true);
                } else {
                    intent.putExtra("isDefault", false);
                }
                intent.putExtra("isEdit", false);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from AddPostBoxActivity and
        // also performs the first load after onCreate.
        loadPostBoxList();
    }

    private void returnSelectedPostBox() {
        DebugLog.debug(tag, "backToConfirmAnOrder();");
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        // Each selected row overwrites the same key, so with several selected the last in list
        // order is returned; with none, RESULT_OK still goes back with an empty bundle.
        for (int i = 0; i < postBoxList.size(); i++) {
            GetReceivingInfo.RowsBean rowsBean = postBoxList.get(i);
            if (rowsBean.isSelected()) {
                DebugLog.info(tag, "name is " + rowsBean.getName());
                bundle.putSerializable("rowsBean", rowsBean);
            }
        }
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the down action of the back key is handled here; it mirrors the back button and
        // returns true so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (manageMode) {
                manageMode = false;
                backRadio.setText(R.string.back);
                barTitle.setText(R.string.select_email);
                commitTv.setVisibility(View.VISIBLE);
                adapter.setEditMode(false);
            } else {
                returnSelectedPostBox();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
    /**
     * 获取邮箱列表
     */
    public void loadPostBoxList() {
        // The dialog opened here is closed in each branch of onSuccess, either before an early
        // return or at its end, and in onError.
        loadingDialog = DialogUtils.showLoading(this, getString(R.string.loading));
        OkGo.post(ApiUrls.receivingInfoUrl)
                .tag("GetReceivingInfo")
                .headers("token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        GetReceivingInfo bean = new Gson().fromJson(s, GetReceivingInfo.class);
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        if (code == 0) {
                            // Old rows are cleared before the emptiness check, so an empty
                            // response leaves postBoxList empty and shows the empty image instead
                            // of the list.
                            postBoxList.clear();
                            List<GetReceivingInfo.RowsBean> list = bean.getRows();
                            if (list == null || list.size() == 0) {
                                listEmptyIv.setVisibility(View.VISIBLE);
                                selectPostboxLv.setVisibility(View.GONE);
                                DialogUtils.dismiss(loadingDialog);
                                return;
                            } else {
                                listEmptyIv.setVisibility(View.GONE);
                                selectPostboxLv.setVisibility(View.VISIBLE);
                            }


                            boolean isSelectedChecked = false;
                            int len = list.size();
                            for (int i = 0; i < len; i++) {
                                GetReceivingInfo.RowsBean postBox = bean.getRows().get(i);
                                if (postBox.get_id().equals(currentId)) {
                                    postBox.setSelected(true);
                                    isSelectedChecked = true;
                                } else {
                                    postBox.setSelected(false);
                                }
                            }


                            // The default box goes first and is selected when no box matched the current id
                            for (int i = 0; i < len; i++) {
                                // Example: rows A(id 1), B(id 2, default) and C(id 3) with
                                // currentId 9 match nothing, so B is selected and the order
                                // becomes B, A, C. With currentId 3, C stays selected and the
                                // order is still B, A, C. With several default rows, each moves to
                                // the front, so the last one ends up first.
                                GetReceivingInfo.RowsBean postBox = bean.getRows().get(i);
                                if (postBox.isIsDefault()) {
                                    if (!isSelectedChecked) {
                                        postBox.setSelected(true);
                                    }
                                    postBoxList.addFirst(postBox);
                                } else {
                                    postBoxList.add(postBox);
                                }
                            }
                            adapter.setItems(postBoxList);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                DialogUtils.dismiss(loadingDialog);
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other code only shows the server's message; postBoxList keeps
                            // its previous rows.
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                        DialogUtils.dismiss(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismiss(loadingDialog);
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes postBoxList directly, which matches the adapter's order. The tapped
        // row is returned whatever its selected flag and whether or not management mode is on.
        GetReceivingInfo.RowsBean rowsBean = postBoxList.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("rowsBean", rowsBean);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}
