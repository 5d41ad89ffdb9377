/*
 * Loads and lists the comments of one goods in a support-library Fragment. onCreateView builds the
 * list and its adapter. onActivityCreated reads the goods id from the host's intent and posts one
 * request for page 1 with up to 100 comments, and the callback fills the shared comments list or
 * shows the empty text. Codes 9001, 9002 and 9004 restart at LoginActivity in a cleared task, and
 * other codes and network errors become toasts. onDestroyView cancels the request by its tag and
 * nulls the views, which the callbacks test before touching the UI.
 */
package com.lorsatix.pay.jiaofeitong.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.activity.BaseActivity;
import com.lorsatix.pay.jiaofeitong.activity.LoginActivity;
import com.lorsatix.pay.jiaofeitong.adapter.EvaluationAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.GoodsCommentList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Evaluations tab of the goods screen: every comment of the goods whose id the host activity was
 * started with ("goodsId"), from Goods/GetGoodsCommentList.
 */
public class GoodsEvaluationFragment extends Fragment {
    private String logTag = "GoodsEvaluationFragment";
    private Context context;
    private ListView evaluationLv;
    private TextView emptyTv;
    private EvaluationAdapter adapter;
    /**
     * Reused across replies: it is cleared and refilled, and the adapter is handed this same list
     * object each time.
     */
    private List<GoodsCommentList.RowsBean> comments = new ArrayList<>();
    private Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here, before the request starts in onActivityCreated, because the adapter, the
        // dialog and the later toasts all use it.
        context = getActivity();
        View view = inflater.inflate(R.layout.fragment_goods_evaluation, container, false);
        evaluationLv = (ListView) view.findViewById(R.id.goods_evaluation_lv);
        emptyTv = (TextView) view.findViewById(R.id.goods_evaluation_empty);
        // true: full list of GoodsCommentList rows.
        adapter = new EvaluationAdapter(context, true);
        evaluationLv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Null if the host was started without the extra, and in that case JSONObject.put removes
        // the GoodsID key instead of sending a value.
        String goodsId = getActivity().getIntent().getStringExtra("goodsId");
        loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
        loadComments(goodsId);
    }

    private void loadComments(String goodsId) {
        DebugLog.debug(logTag, "getGoodsCommentList(); goodsId is " + goodsId);
        JSONObject params = new JSONObject();
        // put throws only for a null name or a non-finite number, and neither is possible with
        // these constant names and ints.
        try {
            params.put("GoodsID", goodsId);
            // One fixed page, so a goods with 150 comments shows only the first 100.
            params.put("PageNum", 1);
            params.put("PageSize", 100);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The string tag lets onDestroyView cancel this request; the token header is read from
        // preferences at send time and is empty when none is stored.
        OkGo.post(ApiUrls.goodsCommentListUrl)
                .tag("GetGoodsCommentList")
                .headers("token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        // Dismissed before the view check, so the dialog goes away even when the
                        // view is already gone.
                        DialogUtils.dismissDialog(loadingDialog);
                        // A null list means onDestroyView has run; touching the views then would
                        // throw, so the reply is dropped.
                        if (evaluationLv == null) {
                            return;
                        }
                        GoodsCommentList commentList = new Gson().fromJson(s, GoodsCommentList.class);
                        int code = commentList.getCode();
                        String msg = commentList.getMsg();
                        if (code == 0) {
                            comments.clear();
                            // Rows may be absent; the null check keeps addAll from throwing and
                            // leads to the empty text instead.
                            if (commentList.getRows() != null) {
                                comments.addAll(commentList.getRows());
                            }
                            // Zero rows, from a null or an empty Rows, hide the list and show the
                            // empty text; the adapter keeps its old rows but stays hidden.
                            if (comments.size() == 0) {
                                evaluationLv.setVisibility(View.GONE);
                                emptyTv.setVisibility(View.VISIBLE);
                            } else {
                                emptyTv.setVisibility(View.GONE);
                                evaluationLv.setVisibility(View.VISIBLE);
                                adapter.setComments(comments);
                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // Login already on top means an earlier reply has redirected, so
                            // returning avoids a second toast and restart.
                            if (BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK drops every activity of the task, so Back
                            // from login cannot return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        if (evaluationLv == null) {
                            return;
                        }
                        // Every transport failure gets the same check-internet message; the
                        // response is not inspected.
                        Toast.makeText(context, context.getString(R.string.check_internet_tips), Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels by the same string the request was tagged with, so any other request sharing
        // that tag is cancelled too.
        OkGo.getInstance().cancelTag("GetGoodsCommentList");
        // The nulled views are the signal both callbacks check before touching the UI.
        evaluationLv = null;
        emptyTv = null;
    }
}
