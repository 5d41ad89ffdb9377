/*
 * Runs a goods search screen with a text box, a list of past keywords and a grid of results. While
 * no search has started, typing filters the stored keywords by a literal substring match. Tapping
 * the search button or a history entry sets the searching flag, shows a loading dialog, clears the
 * result list and calls getGoodsList2, which posts a JSON query with the saved token. A successful
 * reply appends rows to goodsList, which the grid adapter shares, and records the keyword through
 * saveHistory2 in the in-memory lists and in a comma-joined preference string. Reply codes 9001,
 * 9002 and 9004 send the user to login, and tapping a result opens its detail page by id.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.lorsatix.pay.jiaofeitong.adapter.AllGoodsAdapter;
import com.lorsatix.pay.jiaofeitong.adapter.GoodsSearchHistoryAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GoodsList;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private String tag = "GoodsSearchActivity";
    private Context context;
    /**
     * Created on the first search and reused by later ones. Each branch of both request callbacks
     * dismisses it.
     */
    private Dialog loadingDialog;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_clear_iv)
    ImageView searchClearIv;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_linear)
    LinearLayout searchLinear;
    @BindView(R.id.recent_search)
    TextView recentSearch;
    @BindView(R.id.search_history_lv)
    ListView searchHistoryLv;
    @BindView(R.id.video_search)
    TextView videoSearch;
    @BindView(R.id.clear_search_record)
    Button clearSearchRecord;
    @BindView(R.id.search_result_lv)
    GridView searchResultLv;
    @BindView(R.id.search_result_linear)
    LinearLayout searchResultLinear;

    private AllGoodsAdapter goodsAdapter;
    /**
     * Raw list of GoodsList.RowsBean that goodsAdapter receives at construction. onItemClick
     * indexes it by grid position, so it must keep the order the grid shows.
     */
    private List goodsList = new ArrayList();

    /**
     * Keywords in newest-first order, at most eight after loading or saving. filteredHistory is
     * the subset currently shown, and history taps index into it.
     */
    private List<String> historyList = new ArrayList<>();
    private List<String> filteredHistory = new ArrayList<>();
    private GoodsSearchHistoryAdapter historyAdapter;

    /**
     * While this is true the text watcher skips filtering. The search button and history taps set
     * it before any setText, so putting a chosen keyword into the box does not re-filter the
     * history list.
     */
    private boolean searching = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        // Binding must come before the two init calls below, because both of them use the bound
        // views.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = this;
        initStatusBar2();

        // The watcher added here calls historyAdapter, which is only created in
        // initSearchDataAndView, so that call has to follow this one.
        initSearchView();

        initSearchDataAndView();
    }

    private void initSearchView() {
        goodsAdapter = new AllGoodsAdapter(this, goodsList);
        searchResultLv.setAdapter(goodsAdapter);
        searchResultLv.setOnItemClickListener(this);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searching == false) {
                    String txt = s.toString();
                    DebugLog.info(tag, "txt is " + txt);
                    // Typed text is matched literally, not as a regular expression
                    Pattern pattern = Pattern.compile(Pattern.quote(txt));
                    // The filtered list is rebuilt from the full history on every change. An empty
                    // text quotes to a pattern that matches anything, so clearing the box shows
                    // every keyword. Example: with history [tea, milk tea, rice], typing "tea"
                    // keeps the first two entries.
                    filteredHistory.clear();
                    for (int i = 0; i < historyList.size(); i++) {
                        Matcher matcher = pattern.matcher(historyList.get(i));
                        if (matcher.find()) {
                            filteredHistory.add(historyList.get(i));
                        }
                    }

                    // The adapter is handed filteredHistory itself, and history taps read that
                    // same list by position.
                    historyAdapter.setHistories(filteredHistory);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initSearchDataAndView() {

        // The preference holds keywords joined by commas, newest first, for example
        // "milk,tea,rice". An empty string means there is no history yet.
        String histoty = prefsHelper.getString(PreferenceStore.KEY_SEARCH_HISTORY_KEYWORD, "");
        DebugLog.info(tag, "initSearchDataAndView(); histoty is " + histoty);
        if (!TextUtils.isEmpty(histoty)) {
            List<String> tmpList = new ArrayList<>();
            String[] strings = histoty.split(",");
            for (String string : strings) {
                tmpList.add(string);
            }

            // 最多保留8條
            int saveSize = tmpList.size();
            // Example: eleven stored keywords load as the first eight, which are the newest
            // because saveHistory2 prepends.
            if (tmpList.size() >= 8) {
                saveSize = 8;
            }
            for (int i = 0; i < saveSize; i++) {
                historyList.add(tmpList.get(i));
                filteredHistory.add(tmpList.get(i));
            }
        }

        DebugLog.info(tag, "searchHistoryList.size = " + historyList.size());
        DebugLog.info(tag, "searchHistoryList is " + historyList.toString());
        // Writes the trimmed list back. List.toString gives "[milk, tea]", and stripping the
        // brackets and spaces yields "milk,tea", so stored entries beyond eight are dropped at
        // this point.
        prefsHelper.putString(PreferenceStore.KEY_SEARCH_HISTORY_KEYWORD, historyList.toString()
                .replace("[", "")
                .replace("]", "")
                .replace(" ", ""));

        // The adapter starts on historyList. Later updates pass filteredHistory, which begins with
        // the same entries.
        historyAdapter = new GoodsSearchHistoryAdapter(this, historyList);
        searchHistoryLv.setAdapter(historyAdapter);

        searchHistoryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hides searchLinear and the history list before the tapped keyword is searched.
                searchEt.setCursorVisible(false);
                searchLinear.setVisibility(View.GONE);
                searchHistoryLv.setVisibility(View.GONE);
                searching = true;

                if (loadingDialog == null) {
                    loadingDialog = DialogUtils.showLoadingDialog(context, "搜索中...");
                } else {
                    DialogUtils.showDialog(loadingDialog);
                }

                // Reads from filteredHistory because that is the list on screen after typing.
                // goodsList is emptied so that the reply's rows replace any earlier results.
                String str = filteredHistory.get(position);
                goodsList.clear();
                searchEt.setText(str);
                // Moves the cursor to the end of the inserted keyword.
                searchEt.setSelection(searchEt.getText().length());

                getGoodsList2(0, str);
            }
        });

    }


    /**
     * One handler serves all seven clickable ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.back_iv, R.id.search_et, R.id.search_clear_iv, R.id.search_btn, R.id.recent_search, R.id.video_search, R.id.clear_search_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_et:
                searchEt.setCursorVisible(true);
                searchEt.setSelection(searchEt.getText().length());
                break;
            case R.id.search_clear_iv:

                // Clearing the text fires the watcher, which restores the full history list while
                // no search is running.
                searchEt.setText("");
                searchLinear.setVisibility(View.GONE);
                break;
            case R.id.search_btn:

                // An empty box is still sent as GoodsName. On success saveHistory2 skips empty
                // keywords.
                searching = true;
                searchEt.setCursorVisible(false);
                searchLinear.setVisibility(View.GONE);
                goodsList.clear();

                if (loadingDialog == null) {
                    loadingDialog = DialogUtils.showLoadingDialog(context, "搜索中...");
                } else {
                    DialogUtils.showDialog(loadingDialog);
                }

                getGoodsList2(0, searchEt.getText().toString());
                break;
            case R.id.clear_search_record:
                // Empties the stored string and both in-memory lists, then points the adapter back
                // at historyList.
                prefsHelper.putString(PreferenceStore.KEY_SEARCH_HISTORY_KEYWORD, "");
                historyList.clear();
                filteredHistory.clear();
                historyAdapter.setHistories(historyList);
                break;
        }
    }

    /**
     * Called only after a successful reply. A keyword is added only if it is not already a
     * substring of the stored string. New keywords go to the front of both the preference string
     * and historyList. historyList drops its last entry once it passes eight, while the stored
     * string keeps growing until the next load trims it.
     */
    private void saveHistory2(String searchTxt) {
        DebugLog.info(tag, "saveHistory(); searchTxt is " + searchTxt);
        String histoty = prefsHelper.getString(PreferenceStore.KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(searchTxt)) {
            if (!histoty.contains(searchTxt)) {
            if (TextUtils.isEmpty(histoty)) {
                prefsHelper.putString(PreferenceStore.KEY_SEARCH_HISTORY_KEYWORD, searchTxt);
            } else {
                prefsHelper.putString(PreferenceStore.KEY_SEARCH_HISTORY_KEYWORD, searchTxt + "," + histoty);

            }
            // Example: a full history a..h plus a new keyword "x" becomes x, a..g once the last
            // entry is removed.
            historyList.add(0, searchTxt);
            if (historyList.size() > 8) {
                historyList.remove(historyList.size() - 1);
            }
        }
        }
        // The adapter is refreshed with the full history even when nothing was added.
        filteredHistory.clear();
        filteredHistory.addAll(historyList);
        historyAdapter.setHistories(filteredHistory);
    }

    /**
     * goodsSortType is sent as GoodsSortType, and each call in this class passes 0. The other
     * fields are fixed values sent with every search.
     */
    private void getGoodsList2(int goodsSortType, final String goodsName) {
        DebugLog.debug(tag, "getGoodsList(); sortType = " + goodsSortType + "; name is " + goodsName);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("GoodsSortType", goodsSortType);
            jsonObject.put("NumberOfReturn", 0);
            jsonObject.put("GoodsName", goodsName);
            jsonObject.put("GoodsType", 0);
            jsonObject.put("OrderByType", 1);
            jsonObject.put("GoodsSaleType", 1);
            jsonObject.put("MasterShow", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is tagged GetGoodsList, so OkGo can cancel it by that tag. The Token header
        // carries the saved login token, or an empty string if there is none.
        OkGo.post(ApiUrls.goodsListUrl)
                .tag("GetGoodsList")
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "onSuccess(); s is " + s);

                        Gson gson = new Gson();
                        // This local goodsList shadows the field, which is why the field is
                        // written as GoodsSearchActivity.this.goodsList below.
                        GoodsList goodsList = gson.fromJson(s, GoodsList.class);
                        int code = goodsList.getCode();
                        String msg = goodsList.getMsg();
                        if (code == 0) {
                            // The keyword is saved on any successful reply, even one that returns
                            // no rows.
                            saveHistory2(goodsName);

                            // Rows are appended to the list that was emptied before the request,
                            // and the adapter is pointed at it and refreshed. An empty result
                            // shows searchResultLinear instead of the grid.
                            if (goodsList.getRows().size() > 0) {
                                searchResultLinear.setVisibility(View.GONE);
                                searchResultLv.setVisibility(View.VISIBLE);
                                GoodsSearchActivity.this.goodsList.addAll(goodsList.getRows());
                                goodsAdapter.setGoods(GoodsSearchActivity.this.goodsList);
                                goodsAdapter.notifyDataSetChanged();
                            } else {
                                searchResultLinear.setVisibility(View.VISIBLE);
                                searchResultLv.setVisibility(View.GONE);
                            }

                        } else if (code == 9001 || code == 9002 || code == 9004) {

                            // If LoginActivity is already on top, only the dialog is closed, so a
                            // second reply with one of these codes does not start login again.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                DialogUtils.dismissDialog(loadingDialog);
                                return;
                            }

                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

                            Intent loginIntent = new Intent(context, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK finishes every activity in the
                            // task, this one included, before login starts.
                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(loginIntent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Closes the dialog and shows a network error message. goodsList stays as
                        // it was emptied before the request.
                        DialogUtils.dismissDialog(loadingDialog);
                        Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
        // position indexes goodsList, the list the grid adapter was built on, and the cast relies
        // on it holding only rows from replies. The row's _id goes to GoodInfoActivity as the
        // goodsId extra.
        final GoodsList.RowsBean msg = (GoodsList.RowsBean) goodsList.get(position);

        Intent intent = new Intent(this, GoodInfoActivity.class);
        intent.putExtra("goodsId", msg.get_id());
        startActivity(intent);

    }
}
