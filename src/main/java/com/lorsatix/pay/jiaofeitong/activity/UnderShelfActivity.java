/*
 * Displays the list of taken-down goods under a custom action bar. onCreate sets the layout, lets
 * ButterKnife fill underShelfLv, builds the bar, and attaches a ResaleOrUndershelfListAdapter to
 * the list. bind must come before initList, or the list field is still null there.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.adapter.ResaleOrUndershelfListAdapter;

/**
 * 下架商品Activity, 添加了标题栏
 */
public class UnderShelfActivity extends Activity implements View.OnClickListener {

    @BindView(R.id.under_shelf_lv)
    ListView underShelfLv;
    private ResaleOrUndershelfListAdapter adapter;
    private RadioButton backButton;
    private TextView titleText;
    private Button actionButton;
    private String logTag = "UnderShelfActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_shelf);
        ButterKnife.bind(this);
        initActionBar();
        initList();
    }

    /**
     * Implementation of ActionBar
     */
    private void initActionBar() {
        // getActionBar returns null when the window has no action bar; then the bar setup is
        // skipped and no bar back button exists.
        ActionBar actionBar = getActionBar();
        Resources resources = getResources();
        if (actionBar != null) {
            // Showing only DISPLAY_SHOW_CUSTOM hides the default title and home views, so the
            // custom layout fills the bar.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            LinearLayout actionBarLayout = (LinearLayout) actionBar.getCustomView();
            actionBarLayout.setBackgroundColor(resources.getColor(R.color.white));
            backButton = (RadioButton) actionBarLayout.findViewById(R.id.bar_back);
            backButton.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.back_red)
                    , null, null, null);
            backButton.setTextColor(resources.getColor(R.color.red));
            backButton.setOnClickListener(this);
            titleText = (TextView) actionBarLayout.findViewById(R.id.title_bar);
            titleText.setText("下架商品");
            titleText.setTextColor(resources.getColor(R.color.black));
            actionButton = (Button) actionBarLayout.findViewById(R.id.bar_action);
            // The bar's action button is hidden, leaving only back and the title visible.
            actionButton.setVisibility(View.GONE);
        }
    }

    private void initList() {
        adapter = new ResaleOrUndershelfListAdapter(this);
        underShelfLv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Only the bar's back button is handled; it closes this screen.
        switch (v.getId()) {
            case R.id.bar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
