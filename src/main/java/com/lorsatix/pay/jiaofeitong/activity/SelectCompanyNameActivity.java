/*
 * Shows a list of payment company names passed in by the caller, marks the one already chosen with
 * an image, and returns the tapped name to the caller. onCreate binds the views, then
 * setupCompanyList fills the ListView through the inner adapter and installs an item listener.
 * That listener reads the caller's mode from the launch intent, adds the tapped name under
 * "companyName" to that same intent, and finishes with a result code chosen by the mode. The back
 * button finishes without setting a result.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyNameActivity extends BaseActivity {
    /**
     * Extra key whose value, one of the *_NAME_KEY or NEW_HOME_KEY strings below, tells the click
     * handler which result code to use.
     */
    public static String COMPANY_NAME_KEY = "company_name";
    /**
     * Read from the "CompanyName" extra; the adapter compares each row against it to decide where
     * the check image shows.
     */
    private String companyName;//用来传入
    private String currentType;
    private Intent intent;
    public static String ADD_HOME_NAME_KEY = "addhome_name";
    public static String MODIFY_NAME_KEY = "xiugai_name";
    public static String FIRST_PAY_NAME_KEY = "firstjiao_name";
    public static String HUHAO_NAME_KEY = "huhao_name";
    public static String NEW_HOME_KEY="xinzeng_home";
    public static String MODIFY_HUHAO_NAME_KEY = "xiugaihuhao_name";

    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.select_companylv)
    ListView selectCompanylv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_companyname);
        MyApplication.getInstance().addActivity(this);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout, and must precede setupCompanyList, which uses title and selectCompanylv.
        ButterKnife.bind(this);
        intent = getIntent();
        companyName = intent.getStringExtra("CompanyName");
        setupCompanyList();
        initStatusBar2();

    }

    private void setupCompanyList() {
        title.setText("选择缴费单位");
        // Final so the click listener indexes the same list the adapter displays, keeping each
        // position matched to its name.
        final ArrayList<String> companies = intent.getStringArrayListExtra("addcitylist");
        DebugLog.info("TAGcompany", String.valueOf(companies));
        CompanyNameAdapter companyNameAdapter = new CompanyNameAdapter(SelectCompanyNameActivity.this, companies);
        selectCompanylv.setAdapter(companyNameAdapter);
        selectCompanylv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                parent.getItemAtPosition(position);
                // The mode is read on every click. With the values assigned above the mode strings
                // are distinct, so at most one branch runs. Result codes by mode: first payment 2,
                // add home 8, modify 12, huhao 32, new home 4, modify huhao 24.
                currentType = intent.getStringExtra(COMPANY_NAME_KEY);
                String companyName = companies.get(position);
                if (currentType.equals(FIRST_PAY_NAME_KEY)) {
                    intent.putExtra("companyName", companyName);
                    // Only the first-payment mode also puts
                    // AddPaymentAcountActivity.companyHomeKey under its cityKey extra.
                    intent.putExtra(AddPaymentAcountActivity.cityKey, AddPaymentAcountActivity.companyHomeKey);
                    setResult(2, intent);
                    SelectCompanyNameActivity.this.finish();
                }

                if (currentType.equals(ADD_HOME_NAME_KEY)) {
                    intent.putExtra("companyName", companyName);
                    setResult(8, intent);
                    SelectCompanyNameActivity.this.finish();
                }
                if (currentType.equals(MODIFY_NAME_KEY)){
                    intent.putExtra("companyName", companyName);
                    setResult(12, intent);
                    finish();
                }
                if (currentType.equals(HUHAO_NAME_KEY)){
                    intent.putExtra("companyName", companyName);
                    setResult(32, intent);
                    finish();
                }
                if (currentType.equals(NEW_HOME_KEY)){
                    intent.putExtra("companyName", companyName);
                    setResult(4, intent);
                    finish();
                }
                if (currentType.equals(MODIFY_HUHAO_NAME_KEY)){
                    intent.putExtra("companyName", companyName);
                    setResult(24, intent);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Inner, non-static class, so getView reads the enclosing activity's companyName directly.
     */
    class CompanyNameAdapter extends BaseAdapter {
        private SelectCompanyNameActivity activity;
        private List<String> companies;

        public CompanyNameAdapter(SelectCompanyNameActivity activity, List<String> companyList) {
            this.companies = companyList;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return companies.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the ListView supplies one and inflates a new row only
            // when none is given.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_company_name, null);
            }

            TextView company_tv = (TextView) convertView.findViewById(R.id.text_company);
            ImageView company_img = (ImageView) convertView.findViewById(R.id.img_company);

            company_tv.setText(companies.get(position));
            // When no current name was passed, the image visibility is left as the layout or the
            // recycled row had it. Example: with companyName "A" and rows A and B, only row A
            // shows the image.
            if (companyName != null) {
                if (companies.get(position).equals(companyName)) {
                    company_img.setVisibility(View.VISIBLE);
                } else {
                    company_img.setVisibility(View.INVISIBLE);
                }
            }

            return convertView;
        }
    }
}
