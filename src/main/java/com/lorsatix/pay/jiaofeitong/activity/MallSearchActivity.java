/*
 * Lets the user search goods orders by keyword and keeps a short keyword history in preferences
 * under KEY_SEARCH_ORDER_KEYWORD, stored as one comma-separated string. On start, the stored
 * history is trimmed to eight terms and shown, and typing filters that list by substring until a
 * search begins. A search starts from the button or from a tapped history term and posts the
 * keyword to the order-list endpoint. A response with code 0 saves the keyword and shows either
 * the result list or the empty view, and tapping a result opens MyLineItemActivity. The isInSearch
 * flag, the two history lists and the shared loading dialog tie these paths together.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.lorsatix.pay.jiaofeitong.adapter.OrderFromAdapter;
import com.lorsatix.pay.jiaofeitong.adapter.OrderFromSearchHistoryAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderListBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class MallSearchActivity extends BaseActivity {

    /**
     * Becomes true once a search starts and is not reset here. While it is true, text changes no
     * longer refilter the history, including the setText calls made by searches.
     */
    private boolean isInSearch = false;

    /**
     * historyList holds all known terms: at most eight loaded at start, plus any saved this
     * session. historyNewList is the filtered subset the history list shows, so history-row
     * positions index into it.
     */
    private List<String> historyList = new ArrayList<String>();
    private List<String> historyNewList = new ArrayList<String>();
    /**
     * searchMode is the key of the launch extra. When its value equals orderFromMode, the box gets
     * the order-search hint.
     */
    public static String searchMode = "search";
    public static String orderFromMode = "orderfrom";
    public static String commodityMode = "commodity ";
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
    @BindView(R.id.recent_search)
    TextView recentSearch;
    @BindView(R.id.video_search)
    TextView videoSearch;
    @BindView(R.id.clear_search_record)
    Button clearSearchRecord;
    @BindView(R.id.search_null_lv)
    LinearLayout searchNullLv;
    @BindView(R.id.search_history_lv)
    ListView searchHistoryLv;
    @BindView(R.id.search_linear)
    LinearLayout searchLinear;
    @BindView(R.id.search_lv)
    ListView searchLv;
    private OrderFromSearchHistoryAdapter xAdapter;
    private OrderFromAdapter searchAdapter;
    /**
     * Raw list of RowsBean results backing searchAdapter. The search button clears it, and each
     * successful search appends to it.
     */
    private List arrays = new ArrayList();
    /**
     * The launching intent, reused to open an order detail, so it carries the launch extras along
     * with the order ones.
     */
    private Intent intent;
    /**
     * Created on the first search and reshown through DialogUtils on later ones. Every search
     * outcome dismisses it.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_search);
        // Must run right after setContentView, so the @BindView fields are set before anything
        // below uses them.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();
        intent = getIntent();
        // The launching intent must carry this extra, because equals is called on it directly.
        String order = intent.getStringExtra(searchMode);
        if (order.equals(orderFromMode)) {
            SpannableString hThint = new SpannableString("订单搜索");
            searchEt.setHint(hThint);
        }
        initSearchDataAndView();
    }

    private void initSearchDataAndView() {
        // The adapter wraps arrays, but it is only attached to searchLv once a search returns
        // rows.
        searchAdapter = new OrderFromAdapter(this, arrays, 0, "six");
        searchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetGoodsOrderListBean.RowsBean item = (GetGoodsOrderListBean.RowsBean) parent.getItemAtPosition(position);
                String s = item.getGoodsOrderID();
                int satus = item.getStatus();
                intent.putExtra("satus", satus);
                intent.putExtra("good_id", s);
                // Takes the channel of the first goods entry, so each order row needs a non-empty
                // goods list.
                intent.putExtra("channelId", item.getOrderGoodsList().get(0).getBusChannelID());
                intent.putExtra("cardType", item.getCardType());
                intent.setClass(MallSearchActivity.this, MyLineItemActivity.class);
                startActivity(intent);
            }
        });
//判断以及获取数据
        String histoty = prefsHelper.getString(PreferenceStore.KEY_SEARCH_ORDER_KEYWORD, "");
        DebugLog.info("MallSearchActivity", "initSearchDataAndView(); histoty is " + histoty);
        // History is stored newest first, so keeping the first eight keeps the most recent. For
        // example, "a,b,...,j" (ten terms) loads a through h into both lists.
        if (!TextUtils.isEmpty(histoty)) {
            List<String> strings = new ArrayList<String>();
            String[] split = histoty.split(",");
            for (String s : split) {
                strings.add(s);
            }
            int length = strings.size();
            int lengthNew = length >= 8 ? 8 : length;
            for (int i = 0; i < lengthNew; i++) {
                historyList.add(strings.get(i));
                historyNewList.add(strings.get(i));
            }
        }
        DebugLog.info("MallSearchActivity", "searchHistoryList.size = " + historyList.size());
        DebugLog.info("MallSearchActivity", "searchHistoryList is " + historyList.toString());
        // Writes the trimmed list back. The list [a, b] prints as "[a, b]", and the replaces turn
        // that into "a,b"; every space is removed, including any inside a term. This caps the
        // stored history at eight on each start.
        String history = historyList.toString();
        history = history.replace("[", "").replace("]", "").replace(" ", "");

        prefsHelper.putString(PreferenceStore.KEY_SEARCH_ORDER_KEYWORD, history);
        xAdapter = new OrderFromSearchHistoryAdapter(this, historyList);
        searchHistoryLv.setAdapter(xAdapter);
        // Tapping a history row runs a search for that term.
        searchHistoryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchLinear.setVisibility(View.GONE);
                searchHistoryLv.setVisibility(View.GONE);
                // Set before setText below, so the text watcher does not refilter the history with
                // the filled-in term.
                isInSearch = true;
                if (loadingDialog == null) {
                    loadingDialog = DialogUtils.createLoadingDialog(MallSearchActivity.this, "搜索中...");
                } else {
                    DialogUtils.showDialog(loadingDialog);
                }
                // Reads from historyNewList because that is the list the adapter currently shows,
                // so the position matches the tapped row.
                String mtxt = historyNewList.get(position);
                searchEt.setText(mtxt);
                // Puts the cursor after the inserted term.
                searchEt.setSelection(searchEt.getText().length());
                searchOrders(mtxt);
            }
        });


        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Live filtering only applies before a search has started.
                if (!isInSearch) {
                    final String txt = charSequence.toString();
                    DebugLog.info("MallSearchActivity", "txt is " + txt);

                    // Pattern.quote makes the typed text match literally, so characters such as
                    // '.' or '*' are not treated as regex, and find() then does a substring test.
                    // For example, typing "ab" keeps "cab" and "abc" but not "ba", and empty text
                    // keeps every term.
                    Pattern pattern = Pattern.compile(Pattern.quote(txt));
                    Matcher m;
                    // Cleared in place, so the list object the adapter already holds receives the
                    // new contents.
                    historyNewList.clear();
                    for (int j = 0; j < historyList.size(); j++) {
                        m = pattern.matcher(historyList.get(j));
                        if (m.find()) {
                            historyNewList.add(historyList.get(j));
                        }
                    }
                    xAdapter.setHistoryList(historyNewList);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.back_iv, R.id.search_clear_iv, R.id.search_btn, R.id.recent_search,
            R.id.video_search, R.id.clear_search_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_clear_iv:
                // Clearing the box fires the text watcher, which restores the full history if no
                // search has started.
                searchEt.setText("");
                break;
            case R.id.search_btn:
                isInSearch = true;
                searchLinear.setVisibility(View.GONE);
                // Emptied so that this search's results do not pile onto the previous ones.
                arrays.clear();
                if (loadingDialog == null) {
                    loadingDialog = DialogUtils.createLoadingDialog(MallSearchActivity.this, "搜索中...");
                } else {
                    DialogUtils.showDialog(loadingDialog);
                }
                String txt = searchEt.getText().toString();
                // An empty box shows a toast and dismisses the dialog just shown, without sending
                // a request.
                if (txt.equals("")) {
                    Toast.makeText(getApplicationContext(), "不能为空,请重新输入", Toast.LENGTH_SHORT).show();
                    DialogUtils.dismissDialog(loadingDialog);
                } else {
                    searchOrders(txt);
                }
                break;
            case R.id.recent_search:
                break;
            case R.id.video_search:
                break;
            case R.id.clear_search_record:
                // Wipes the stored string and both in-memory lists, then points the adapter at the
                // empty list.
                prefsHelper.putString(PreferenceStore.KEY_SEARCH_ORDER_KEYWORD, "");
                historyList.clear();
                historyNewList.clear();
                xAdapter.setHistoryList(historyList);
                break;
        }
    }

    /**
     * Adds a keyword to the stored history, newest first, unless the stored string already
     * contains it. The test runs on the whole string: with "apple,pear" stored, searching "app" or
     * "ear" saves nothing, while "kiwi" gives "kiwi,apple,pear". In memory the term goes to the
     * end of historyList. Empty keywords are skipped, and the adapter is pointed at historyList
     * either way.
     */
    private void saveHistory3(String searchTxt) {
        DebugLog.info("MallSearchActivity", "saveHistory(); searchTxt is " + searchTxt);
        String hisTxt = prefsHelper.getString(PreferenceStore.KEY_SEARCH_ORDER_KEYWORD, "");
        if (!TextUtils.isEmpty(searchTxt)) {
            if (!hisTxt.contains(searchTxt)) {
                if (TextUtils.isEmpty(hisTxt)) {
                    prefsHelper.putString(PreferenceStore.KEY_SEARCH_ORDER_KEYWORD, searchTxt);
                } else {
                    String historyTxt = searchTxt + "," + hisTxt;
                    prefsHelper.putString(PreferenceStore.KEY_SEARCH_ORDER_KEYWORD, historyTxt);
                }
                historyList.add(searchTxt);
            }
        }
        xAdapter.setHistoryList(historyList);
    }

    /**
     * Posts the keyword as GoodsName with the saved token and asks for page 1 with 10 rows. The
     * callback below reports results and errors and dismisses the loading dialog on every path.
     */
    public void searchOrders(final String keyword) {
        OkGo.post(ApiUrls.goodsOrderListUrl)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("GetType", 0)
                .params("PageNum", 1)
                .params("PageSize", 10)
                .params("GoodsName", keyword)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson shopOrderGson = new Gson();
                        GetGoodsOrderListBean getGoodsOrderListBean = shopOrderGson.fromJson(s, GetGoodsOrderListBean.class);
                        // The server message is kept in MyApplication.userAccount and used as the
                        // toast text in the failure branches below.
                        MyApplication.userAccount = getGoodsOrderListBean.getMsg();
                        //如果请求成功
                        int StatauCode = getGoodsOrderListBean.getCode();
                        if (StatauCode == 0) {
                            //将搜索成功的历史记录,保存到SharePreferences中
                            saveHistory3(keyword);
                            final List<GetGoodsOrderListBean.RowsBean> rows = getGoodsOrderListBean.getRows();
                            // Null and empty rows are handled the same way: show the empty view
                            // and clear the box. Clearing the box does not refilter the history,
                            // since isInSearch is true.
                            if (rows == null) {
                                searchLinear.setVisibility(View.GONE);
                                searchNullLv.setVisibility(View.VISIBLE);
                                searchEt.setText("");
                                DialogUtils.dismissDialog(loadingDialog);
                            } else if (rows.size() > 0) {
                                searchLinear.setVisibility(View.GONE);
                                searchLv.setVisibility(View.VISIBLE);
                                searchNullLv.setVisibility(View.GONE);
                                // The adapter is attached here, on the first non-empty result, and
                                // then fed the accumulated arrays.
                                searchLv.setAdapter(searchAdapter);
                                arrays.addAll(getGoodsOrderListBean.getRows());
                                searchAdapter.setRows(arrays);
                                searchAdapter.notifyDataSetChanged();
                                DialogUtils.dismissDialog(loadingDialog);
                            } else {
                                searchLinear.setVisibility(View.GONE);
                                searchNullLv.setVisibility(View.VISIBLE);
                                searchEt.setText("");
                                DialogUtils.dismissDialog(loadingDialog);
                            }
                        } else if (StatauCode == 9001 || StatauCode == 9002 || StatauCode == 9004) {
                            Toast.makeText(MallSearchActivity.this, MyApplication.userAccount, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(MallSearchActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            DialogUtils.dismissDialog(loadingDialog);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), MyApplication.userAccount, Toast.LENGTH_SHORT).show();
                            DialogUtils.dismissDialog(loadingDialog);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        Toast.makeText(getApplicationContext(), "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                });
    }

}
