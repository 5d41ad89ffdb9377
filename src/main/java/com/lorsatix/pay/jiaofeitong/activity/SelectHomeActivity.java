/*
 * Lets the user pick a label from a list or type a custom name, and returns it to the caller.
 * onCreate reads the caller mode from the SELECT_HOME_KEY extra and the labels already in use from
 * "getHomelist", builds the views, then initData fills the list through HomeAdapter. Picking a row
 * or saving a typed name puts the name under "Home" and the label list under "HomeList" in the
 * launch intent. It then finishes with result 1 in the first-payment mode or 9 in the add-home
 * mode.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.adapter.HomeAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择家属
 */
public class SelectHomeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Extra key whose value, FIRST_PAY_HOME_KEY or ADD_HOME_HOME_KEY, decides the result code used
     * when a name is returned.
     */
    public static String SELECT_HOME_KEY = "select_home";
    public static String FIRST_PAY_HOME_KEY = "firstjiao_home";
    public static String ADD_HOME_HOME_KEY = "addhome_home";
    private RadioButton backButton;
    private TextView titleView;
    private EditText customNameEdit;
    private ListView homeList;
    private Button saveButton;
    private ArrayList<String> homes;
    private String tag = "SelectHomeActivity";
    private String customName;
    private String selectedHome;
    private HomeAdapter homeAdapter;
    private ArrayList<String> getHomes;
    private Intent intent;
    private String[] relationships = new String[4];
    private String currentType;
    private LinearLayout editLayout;
    /**
     * Holds the four built-in labels plus every name saved here. The save handler checks it for
     * duplicates; unlike homes, it never has in-use labels removed.
     */
    private List<String> listStrings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_home);
        MyApplication.getInstance().addActivity(this);
        intent = getIntent();
        currentType = intent.getStringExtra(SELECT_HOME_KEY);
        getHomes = intent.getStringArrayListExtra("getHomelist");
        // getHomes must be read before initData iterates it, and initViews must run first so
        // homeList exists for setAdapter.
        initViews();
        initData();
        initStatusBar2();
    }


    private void initData() {
        homes = new ArrayList<>();
        listStrings = new ArrayList<>();
        homes.add("我家");
        homes.add("父母");
        homes.add("朋友");
        homes.add("房东");
        listStrings.add("我家");
        listStrings.add("父母");
        listStrings.add("朋友");
        listStrings.add("房东");
        // Together the two loops leave homes as the built-in labels minus any label in getHomes,
        // because whatever the first loop appends the second removes again. Example: with getHomes
        // [父母, 张三], 张三 is appended and then removed along with 父母, leaving 我家, 朋友, 房东.
        for (int i = 0; i < getHomes.size(); i++) {
            if (!homes.contains(getHomes.get(i))) {
                homes.add(getHomes.get(i));
            }
        }
        for (int i = 0; i < getHomes.size(); i++) {
            if (homes.contains(getHomes.get(i))) {
                homes.remove(getHomes.get(i));
            }

        }
        DebugLog.info("SelectHome", "" + homes.size());
        homeAdapter = new HomeAdapter(this, homes, getHomes);
        homeList.setAdapter(homeAdapter);
    }


    public void initViews() {
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);

        saveButton = (Button) findViewById(R.id.save_btn);
        saveButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.home_name);

        customNameEdit = (EditText) findViewById(R.id.custom_home_name);
        customNameEdit.addTextChangedListener(textWatcher);

        homeList = (ListView) findViewById(R.id.home_list);
        homeList.setOnItemClickListener(this);

        editLayout = (LinearLayout)findViewById(R.id.select_edit_lv);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Save is hidden while the field is empty and shown once it holds text.
            customName = customNameEdit.getText().toString();
            if (customName.isEmpty()) {
                saveButton.setVisibility(View.INVISIBLE);
            } else {
                saveButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save_btn:
                //那我输入完 我在把我输入的内容传到下一个界面去
                for (int i = 0; i < listStrings.size(); i++) {
                    // Rejects a name equal to any built-in, previously saved or in-use label; the
                    // match is exact String equality.
                    if (listStrings.contains(customName) || getHomes.contains(customName)) {
                        Toast.makeText(getApplicationContext(), "不能添加一样的名字,请重新输入", Toast.LENGTH_SHORT).show();
                        break;
                    }else {
                        // The name joins homes before the mode check, so the returned HomeList
                        // includes it. In a mode matching neither key, the screen stays open and
                        // the refreshed list shows the new row.
                        homes.add(customName);
                        listStrings.add(customName);
                        saveButton.setVisibility(View.GONE);
                        if (currentType.equals(FIRST_PAY_HOME_KEY)) {
                            intent.putExtra("Home", customName);
                            intent.putStringArrayListExtra("HomeList", homes);
                            intent.putExtra(AddPaymentAcountActivity.cityKey, AddPaymentAcountActivity.homeKey);
                            setResult(1, intent);
                            SelectHomeActivity.this.finish();
                        }
                        if (currentType.equals(ADD_HOME_HOME_KEY)) {
                            intent.putExtra("Home", customName);
                            intent.putStringArrayListExtra("HomeList", homes);
                            setResult(9, intent);
                            SelectHomeActivity.this.finish();
                        }
                        // finish() does not return, so the field is cleared and the adapter
                        // refreshed even after a result has been set.
                        customNameEdit.setText("");
                        break;
                    }

                }
                homeAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        DebugLog.info(tag, "onItemClick(); i = " + i + "; count = " + homeAdapter.getCount());
        // Only rows currently laid out exist as child views, so this hides the selection marker on
        // the visible rows other than the tapped one.
        for (int j = 0; j < homeList.getChildCount(); j++) {
            if (homeList.getChildAt(j) != view) {
                DebugLog.info(tag, "onItemClick();######");
                homeList.getChildAt(j).findViewById(R.id.home_select).setVisibility(View.INVISIBLE);
            }
        }
        // The label is the toString of the adapter's item at the tapped position. As with save,
        // finish() does not return, so the marker below is still shown on the tapped row.
        selectedHome = parent.getItemAtPosition(i).toString();
        if (currentType.equals(FIRST_PAY_HOME_KEY)) {
            intent.putExtra("Home", selectedHome);
            intent.putStringArrayListExtra("HomeList", homes);
            intent.putExtra(AddPaymentAcountActivity.cityKey, AddPaymentAcountActivity.homeKey);
            setResult(1, intent);
            SelectHomeActivity.this.finish();

        }
        if (currentType.equals(ADD_HOME_HOME_KEY)) {
            intent.putExtra("Home", selectedHome);
            intent.putStringArrayListExtra("HomeList", homes);
            setResult(9, intent);
            SelectHomeActivity.this.finish();
        }
        Button selectView = (Button) view.findViewById(R.id.home_select);
        selectView.setVisibility(View.VISIBLE);

    }

}
