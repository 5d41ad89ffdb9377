/*
 * Shows the items of a utility payment query and lets the user go on to confirm the payment. The
 * "pay" extra picks the mode. In shou mode, loadShouPayInfo posts a JSON query with money 0, and
 * the user types the amount. In dian mode, the amount arrives in the pay_monkey extra and is sent
 * as form params, and the shoubiao block is hidden. Both queries hit the same service URL, save
 * the returned loop ID and center serial in preferences, and filter and split the display text
 * into a list that an adapter shows. Login-expiry codes open LoginActivity instead. onClick then
 * hands the amount to AffirmPayActivity.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;
import com.lorsatix.pay.jiaofeitong.bean.GetServiceQueryBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生活缴费页面
 */
public class LifePayActivity extends BaseActivity implements View.OnClickListener {
    private Button immediately_pay;
    private Intent intent;
    /**
     * Mode read from the TYPE_PAY extra and compared with TYPE_SHOUPAY and TYPE_DIANPAY in
     * onCreate and onClick; any other value loads no list and forwards no amount.
     */
    private String payType;
    /**
     * This is the intent extra key under which the mode is passed, not a mode value itself.
     */
    public static String TYPE_PAY = "pay";
    public static String TYPE_SHOUPAY = "shoupay";
    private Button back;
    private TextView title;
    private ListView serviceList;
    private List<String> shouItems;
    private EditText lifePayEt;
    private LinearLayout payBar;
    /**
     * Set only in dian mode from the pay_monkey extra; it is sent to the query converted to fen
     * and forwarded unchanged when pay is pressed.
     */
    private String amount;
    private Gson gson18;
    private Dialog loadingDialog;
    private List<String> dianItems;
    private LinearLayout shouBiao;
    public static String TYPE_DIANPAY = "dianpay";
    /**
     * Captured from lifePayEt only in shou mode, at the moment pay is pressed.
     */
    public String payAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_pay);
        MyApplication.getInstance().addActivity(this);
        loadingDialog = DialogUtils.createLoadingDialog(this, "加载中");

        intent = getIntent();
        payType = intent.getStringExtra(TYPE_PAY);
        // payType is dereferenced directly, so the activity expects the TYPE_PAY extra to be
        // present.
        if (payType.equals(TYPE_SHOUPAY)) {
            loadShouPayInfo();
        } else if (payType.equals(TYPE_DIANPAY)) {
            amount = intent.getStringExtra("pay_monkey");
            shouBiao = ((LinearLayout) findViewById(R.id.shoubiao_lv));
            shouBiao.setVisibility(View.GONE);
            loadDianPayInfo();
        }
        // The request callbacks use gson18 and immediately_pay, which are only set here and in
        // initViews, so they rely on the response arriving after onCreate returns.
        gson18 = new Gson();
        initViews();
        initStatusBar2();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        payBar = ((LinearLayout) findViewById(R.id.life_pay_bar));
        back = ((Button) findViewById(R.id.back));
        back.setOnClickListener(this);
        title = ((TextView) findViewById(R.id.title));
        title.setText(R.string.life_pay);
        immediately_pay = ((Button) findViewById(R.id.immediately_pay));
        immediately_pay.setOnClickListener(this);
        lifePayEt = ((EditText) findViewById(R.id.life_pay_et));
        lifePayEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field disables pay and swaps its background; any text at all, even a
                // lone dot, enables it.
                if (s.toString().isEmpty()) {
                    immediately_pay.setEnabled(false);
                    immediately_pay.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_disable));
                } else {
                    immediately_pay.setEnabled(true);
                    immediately_pay.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_enable));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();
                int decimalStart;
                decimalStart = amount.indexOf(".");
                // Example: "12.345" has the dot at 2 and three decimals, so delete(5, 6) drops the
                // final 5, giving "12.34"; a dot at index 0 is not trimmed.
                if (decimalStart > 0) {
                    int decimalLength = amount.length() - decimalStart - 1;
                    int maxLength = 2;
                    if (decimalLength > maxLength) {
                        // Deleting edits s, which calls afterTextChanged again, so a longer pasted
                        // fraction loses one digit per pass until two remain.
                        s.delete(decimalStart + maxLength + 1, decimalStart + maxLength + 2);
                    }
                }
            }
        });
    }

    /**
     * 手表缴费业务查询
     */
    public void loadShouPayInfo() {
        shouItems = new ArrayList<String>();
        // Money is 0 because the amount is typed afterwards, and AccountType is fixed at 1.
        JSONObject json = new JSONObject();
        try {
            json.put("HomeID", prefsHelper.getString(PreferenceStore.KEY_HOME_ID, ""));
            json.put("Money", 0);
            json.put("AccountType", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same fields go out as a JSON body here but as form params in loadDianPayInfo;
        // tag(this) ties the request to this activity.
        OkGo.post(ApiUrls.serviceQueryUrl).tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(json)
                .execute(new StringCallback() {
                    // Holds the current split piece; every piece is also appended to shouItems.
                    private String item;

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        handleResponse(s, call, response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    public void handleResponse(String s, Call call, Response response) {
                        GetServiceQueryBean serviceQueryBean = gson18.fromJson(s, GetServiceQueryBean.class);
                        int code = serviceQueryBean.getCode();

                        switch (code) {
                            case 0:

                                GetServiceQueryBean.DataBean data = serviceQueryBean.getData();
                                String loopID = data.getLoopID();
                                String centerSerial = data.getCenterSerial();
                                // Loop ID and center serial are kept in preferences so that later
                                // payment steps can read them.
                                prefsHelper.putString(PreferenceStore.KEY_LOOP_ID, loopID);
                                prefsHelper.putString(PreferenceStore.KEY_CENTER_SERIAL, centerSerial);

                                String displayInfo = data.getDisplayInfo();
                                // filterSymbols removes ASCII ';' and other punctuation but keeps
                                // the full-width '；', which then separates items, so "a；b" yields
                                // two rows.
                                String content = filterSymbols(displayInfo);

                                //拆分字符串
                                final String[] strings = content.split("；");
                                int j = 0;
                                while (j < strings.length) {
                                    item = strings[j];
                                    shouItems.add(item);
                                    j++;
                                }


                                /**
                                 * 测试字符串数据
                                 */
                                int i = 0;
                                while (i < shouItems.size()) {
                                    String string = shouItems.get(i);
                                    DebugLog.info("TAGstring++", string);
                                    i++;
                                }

                                /**
                                 * item填充
                                 */
                                serviceList = ((ListView) findViewById(R.id.life_pay_lv));
                                // The adapter reads shouItems directly, so it must be filled
                                // before setAdapter.
                                ShouPayAdapter shouPayAdapter = new ShouPayAdapter(LifePayActivity.this);
                                serviceList.setAdapter(shouPayAdapter);

                                DebugLog.info("TAGservice", String.valueOf(data));
                                DebugLog.info("TAGservice", s);

                                DialogUtils.dismissDialog(loadingDialog);
                                break;

                            case 9001:
                            case 9002:
                            case 9004:
                                // Codes 9001, 9002 and 9004 open login in a cleared task unless
                                // LoginActivity is already on top; in that case only the break is
                                // taken.
                                if (!isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                    Toast.makeText(getApplicationContext(), serviceQueryBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(LifePayActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    return;
                                }
                                break;

                            default:
                                DebugLog.info("TAGservice", s);
                                Toast.makeText(getApplicationContext(), serviceQueryBean.getMsg(), Toast.LENGTH_SHORT).show();
                                // Any other code shows the server message and closes this screen.
                                finish();
                                DialogUtils.dismissDialog(loadingDialog);
                                break;
                        }
                    }
                });
    }

    /**
     * @param str
     * @return 过滤特殊符号后的字符串
     */
    public static String filterSymbols(String str) {
        // Strips every character in this class, including the ASCII comma, full-width '，' and '。',
        // but not '；'.
        String regex = "[`~!@#$%^&*()+=|{}'',\\[\\]<>/?~！@#￥%……&;*（）——+|{}【】‘”“’。，、？|-]";
        return str.replaceAll("" + regex + "", "");
    }


    /**
     * @param str
     * @return 过滤特殊符号后的字符串（保留逗号和句号）
     */
    public static String filterSymbolsStrict(String str) {
        // Same class as filterSymbols minus ASCII ',', full-width '，' and '。', so those survive
        // for the split in loadDianPayInfo.
        String regex = "[`~!@#$%^&*()+=|{}''\\[\\]<>/?~！@#￥%……&;*（）——+|{}【】‘”“’、？|-]";
        return str.replaceAll("" + regex + "", "");
    }


    /**
     * 电费缴费页面数据
     */
    public void loadDianPayInfo() {
        // yuanToFen's result is parsed with Integer.valueOf, which throws NumberFormatException if
        // it is not a plain integer string.
        Integer money = Integer.valueOf(MoneyUtils.yuanToFen(amount));
        Integer accountType = 1;
        dianItems = new ArrayList<String>();
        OkGo.post(ApiUrls.serviceQueryUrl).tag(this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("HomeID", prefsHelper.getString(PreferenceStore.KEY_HOME_ID, ""))
                .params("Money", money.intValue())
                .params("AccountType", accountType.intValue())
                .execute(new StringCallback() {
                    private String item;

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        handleResponse(s, call, response);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.dismissDialog(loadingDialog);
                        Toast.makeText(getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
                    }

                    public void handleResponse(String s, Call call, Response response) {
                        GetServiceQueryBean serviceQueryBean = gson18.fromJson(s, GetServiceQueryBean.class);
                        int code = serviceQueryBean.getCode();
                        switch (code) {
                            case 0:
                                GetServiceQueryBean.DataBean data = serviceQueryBean.getData();
                                String loopID = data.getLoopID();
                                String centerSerial = data.getCenterSerial();
                                prefsHelper.putString(PreferenceStore.KEY_LOOP_ID, loopID);
                                prefsHelper.putString(PreferenceStore.KEY_CENTER_SERIAL, centerSerial);


                                String displayInfo = data.getDisplayInfo();
                                String content = filterSymbolsStrict(displayInfo);

                                //拆分字符串
                                final String[] strings = content.split(",|。");
                                int j = 0;
                                while (j < strings.length) {
                                    item = strings[j];
                                    dianItems.add(item);
                                    j++;
                                }
                                /**
                                 * listview填充
                                 */
                                serviceList = ((ListView) findViewById(R.id.life_pay_lv));
                                DianPayAdapter dianPayAdapter = new DianPayAdapter(LifePayActivity.this, dianItems);
                                serviceList.setAdapter(dianPayAdapter);
                                // Pay is enabled once the items load, without typed input, because
                                // the dian amount comes from the extra.
                                immediately_pay.setEnabled(true);

                                /**
                                 * 测试字符串数据
                                 */
                                int i = 0;
                                while (i < dianItems.size()) {
                                    String string = dianItems.get(i);
                                    DebugLog.info("TAGstring12", string);
                                    i++;
                                }
                                DebugLog.info("TAGservice", String.valueOf(data));
                                DebugLog.info("TAGservice", s);

                                // In dian mode the server message is toasted on success as well.
                                Toast.makeText(getApplicationContext(), serviceQueryBean.getMsg(), Toast.LENGTH_SHORT).show();


                                break;

                            case 9001:
                            case 9002:
                            case 9004:
                                // When LoginActivity is not on top, login is started and break
                                // leads to the final dismiss; otherwise the method returns before
                                // it.
                                if (!isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                    Toast.makeText(getApplicationContext(), serviceQueryBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(LifePayActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    break;
                                }
                                return;

                            // The default case falls out of the switch, so the dismiss below runs
                            // after this one as well.
                            default:
                                DebugLog.info("TAGservice", s);
                                Toast.makeText(getApplicationContext(), serviceQueryBean.getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                                DialogUtils.dismissDialog(loadingDialog);


                        }
                        // Reached after case 0, the default case, and a started login redirect.
                        DialogUtils.dismissDialog(loadingDialog);

                    }
                });
    }

    /**
     * 手表缴费页面listview适配器
     */
    class ShouPayAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ShouPayAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Counts the outer shouItems, so the rows follow whatever loadShouPayInfo appended.
            return shouItems.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the text; the text is looked up in shouItems inside
            // getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShouPayViewHolder holder;
            // A row is inflated only when no recycled view is offered, and its holder is stored as
            // the view's tag so recycled rows skip findViewById.
            if (convertView == null) {
                holder = new ShouPayViewHolder();
                convertView = inflater.inflate(R.layout.item_life_pay, null);
                holder.itemName = (TextView) convertView.findViewById(R.id.item_name);


                convertView.setTag(holder);
            } else {
                holder = (ShouPayViewHolder) convertView.getTag();
            }
            String contentString = shouItems.get(position);
            holder.itemName.setText(contentString);

            return convertView;
        }

        public final class ShouPayViewHolder {
            public TextView itemName;
        }

    }


    /**
     * 电费缴费页面listview适配器
     */
    class DianPayAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * Refers to the same list object the activity filled, which is passed in at construction.
         */
        private List<String> dianItems;

        public DianPayAdapter(Context context, List<String> dianItems) {
            this.inflater = LayoutInflater.from(context);
            this.dianItems = dianItems;
        }

        @Override
        public int getCount() {
            return dianItems.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DianPayViewHolder holder;
            if (convertView == null) {
                holder = new DianPayViewHolder();
                convertView = inflater.inflate(R.layout.item_life_pay, null);
                holder.itemName = (TextView) convertView.findViewById(R.id.item_name);

                convertView.setTag(holder);
            } else {
                holder = (DianPayViewHolder) convertView.getTag();
            }

            holder.itemName.setText(dianItems.get(position));
            // Every row drawn dismisses the loading dialog, so it closes when the list first
            // renders.
            DialogUtils.dismissDialog(loadingDialog);
            return convertView;
        }

        public final class DianPayViewHolder {
            public TextView itemName;
        }

    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.immediately_pay://缴费

                Intent intent = new Intent();
                intent.setClass(this, AffirmPayActivity.class);
                // Shou mode forwards the typed text and dian mode the amount it was opened with;
                // both use the pay_monkey key, and both mark the payment as LIFE_PAY_OR_CHARGE.
                if (payType.equals(TYPE_SHOUPAY)) {
                    payAmount = lifePayEt.getText().toString();
                    intent.putExtra("pay_monkey", payAmount);
                } else if (payType.equals(TYPE_DIANPAY)) {
                    intent.putExtra("pay_monkey", amount);
                }
                intent.putExtra(GetBankCardList.PAY_TYPE, GetBankCardList.LIFE_PAY_OR_CHARGE);
                startActivity(intent);
                break;
        }
    }
}
