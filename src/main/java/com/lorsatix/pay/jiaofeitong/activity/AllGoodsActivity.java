/*
 * Loads the goods that match the type and sale type in the start intent and shows them in a grid,
 * or shows an empty-state text when none come back. onCreate connects the grid to an adapter over
 * goodsList, opens the loading dialog and posts the query. The response callback refills that same
 * list and switches between grid and empty text. On codes 9001, 9002 and 9004 it sends the user to
 * login; on any other non-zero code it toasts the server message. A tap opens GoodInfoActivity for
 * the tapped entry, and onDestroy cancels the query by its tag.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.AllGoodsAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GoodsList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All goods of one type in a grid. Started with "goodsType" (0, the default, for every type),
 * optionally "goodsSaleType" (2 for second-hand goods, default 1) and "title".
 */
public class AllGoodsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private String tag = "AllGoodsActivity";
    private Context context;
    private GridView goodsGrid;
    private TextView emptyTv;
    private AllGoodsAdapter goodsAdapter;
    /** Holds GoodsList.RowsBean entries. */
    private List goodsList = new ArrayList();
    private Dialog loadingDialog;
    private int goodsType;
    private int goodsSaleType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_goods);
        MyApplication.getInstance().addActivity(this);
        context = this;
        Intent intent = getIntent();
        goodsType = intent.getIntExtra("goodsType", 0);
        // Both values go into the request body unchanged, as GoodsType and GoodsSaleType.
        goodsSaleType = intent.getIntExtra("goodsSaleType", 1);
        String titleText = intent.getStringExtra("title");
        initStatusBar2();

        RadioButton back = (RadioButton) findViewById(R.id.back);
        back.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(TextUtils.isEmpty(titleText) ? "全部商品" : titleText);
        goodsGrid = (GridView) findViewById(R.id.all_goods_grid);
        emptyTv = (TextView) findViewById(R.id.all_goods_empty);
        goodsAdapter = new AllGoodsAdapter(this, goodsList);
        goodsGrid.setAdapter(goodsAdapter);
        goodsGrid.setOnItemClickListener(this);

        // createLoadingDialog already shows the dialog, so it stays on screen from here until the
        // success or error callback dismisses it.
        loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));
        loadGoods();
    }

    /**
     * Same query as the mall tab and the search screen, for every goods of the type.
     */
    private void loadGoods() {
        DebugLog.debug(tag, "getGoodsList(); type = " + goodsType + "; saleType = " + goodsSaleType);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("GoodsSortType", 0);
            jsonObject.put("NumberOfReturn", 0);
            jsonObject.put("GoodsName", "");
            jsonObject.put("GoodsType", goodsType);
            jsonObject.put("OrderByType", 1);
            jsonObject.put("GoodsSaleType", goodsSaleType);
            jsonObject.put("MasterShow", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The tag set here is the one onDestroy cancels, so the two strings must stay equal. The
        // token is read with an empty default.
        OkGo.post(ApiUrls.goodsListUrl)
                .tag("GetGoodsList")
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        // The dialog is closed before parsing, so it goes away whatever the
                        // response holds.
                        DialogUtils.dismissDialog(loadingDialog);
                        GoodsList result = new Gson().fromJson(s, GoodsList.class);
                        int code = result.getCode();
                        String msg = result.getMsg();
                        if (code == 0) {
                            // Only code 0 touches the list. It is emptied first, so a null rows
                            // field leaves an empty grid and shows the empty text, not the
                            // previous results.
                            goodsList.clear();
                            if (result.getRows() != null) {
                                goodsList.addAll(result.getRows());
                            }
                            if (goodsList.size() == 0) {
                                emptyTv.setVisibility(View.VISIBLE);
                                goodsGrid.setVisibility(View.GONE);
                            } else {
                                emptyTv.setVisibility(View.GONE);
                                goodsGrid.setVisibility(View.VISIBLE);
                            }
                            goodsAdapter.setGoods(goodsList);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // When the login screen is already on top, nothing more is done, so
                            // repeated replies with these codes do not stack toasts or login
                            // screens.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK ends every activity in the current
                            // task, so back from login does not return here.
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        // A failed request hides the grid and shows the empty text even if an
                        // earlier load had filled it; goodsList itself keeps its old entries.
                        emptyTv.setVisibility(View.VISIBLE);
                        goodsGrid.setVisibility(View.GONE);
                        Toast.makeText(context, "网络错误，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The sale type passed on comes from the tapped entry itself, not from this screen's
        // filter.
        GoodsList.RowsBean goods = (GoodsList.RowsBean) goodsList.get(position);
        Intent intent = new Intent(this, GoodInfoActivity.class);
        intent.putExtra("goodsId", goods.get_id());
        intent.putExtra("goodsSaleType", goods.getGoodsSaleType());
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the query still in flight under the tag set in loadGoods.
        OkGo.getInstance().cancelTag("GetGoodsList");
    }
}
