/*
 * Shows one home's name and address, taken from the launching intent, and routes the user to
 * screens that add a home, change the address or rename it. The same launching intent is reused
 * for every navigation, so its original extras travel with each new screen. Address and name edits
 * come back through onActivityResult under request codes 103 and 104 and update the labels.
 * Deleting asks for confirmation and posts the home id to the delete endpoint. On success it opens
 * one of two home screens, depending on whether this was the only home.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.DeleteHomeBean;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class ManageFamilyActivity extends BaseActivity implements OnClickListener {
    /**
     * The launching intent. It is read in initViews and then re-targeted with setClass for each
     * navigation.
     */
    private Intent intent;
    private LinearLayout actionBarLayout;
    private TextView barTitle;
    private RadioButton backButton;
    private Button actionButton;
    private Button deleteButton;
    private LinearLayout siteLayout;
    private LinearLayout homeNameLayout;
    private TextView siteText;
    private TextView homeNameText;
    /**
     * Home list from the launch extras. Only its size is read here, for the five-home limit and
     * for the last-home check after a delete.
     */
    private ArrayList<String> homeList;
    private String homeName;
    private String homeId;
    private String cityName;
    private String address;
    /**
     * Parses delete responses. It is created in onCreate, before any click can trigger a delete.
     */
    private Gson gson22;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_family);
        MyApplication.getInstance().addActivity(this);
        // Stored before initViews, which reads all the home extras from it.
        intent = getIntent();
        gson22 = new Gson();
        initStatusBar2();
        initViews();
    }

    /**
     * Restyles the shared action bar with a white background, red back button, black title and an
     * add-home action. It then fills the labels from the launch extras and makes the rows and
     * buttons clickable.
     */
    public void initViews() {
        actionBarLayout = (LinearLayout) findViewById(R.id.family_manage_actionbar);
        actionBarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        backButton = (RadioButton) findViewById(R.id.back_button);
        backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_red), null, null, null);
        backButton.setTextColor(getResources().getColor(R.color.text_checked));
        backButton.setText("返回");
        backButton.setOnClickListener(this);

        barTitle = (TextView) findViewById(R.id.bar_title);
        barTitle.setText(R.string.family_management);
        barTitle.setTextColor(getResources().getColor(R.color.black));

        actionButton = (Button) findViewById(R.id.action_button);
        actionButton.setText(R.string.new_family);
        actionButton.setTextColor(getResources().getColor(R.color.text_checked));
        actionButton.setOnClickListener(this);

        homeNameLayout = (LinearLayout) findViewById(R.id.ll_home_name);
        homeNameLayout.setOnClickListener(this);

        siteLayout = (LinearLayout) findViewById(R.id.family_manage_site);
        siteLayout.setOnClickListener(this);

        homeName = intent.getStringExtra("myHomeName");
        cityName = intent.getStringExtra("cityName");
        address = intent.getStringExtra("address");
        homeId = intent.getStringExtra("getHomeID");
        // Must be present in the launch intent, because the add-home click and the delete callback
        // call size() on it.
        homeList = intent.getStringArrayListExtra("getHomelist");

        homeNameText = (TextView) findViewById(R.id.family_manage_homename_tv);
        homeNameText.setText(homeName);

        siteText = (TextView) findViewById(R.id.family_manage_siet_tv);
        siteText.setText(address);


        deleteButton = (Button) findViewById(R.id.delete_family);
        deleteButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                // Back opens FirstpageLifeActivity with the reused intent instead of finishing
                // this screen.
                intent.setClass(this, FirstpageLifeActivity.class);
                startActivity(intent);
                break;
            case R.id.action_button:
                // The limit check is an exact match. With four homes the add screen opens; with
                // five, a toast is shown and break leaves the switch.
                if (homeList.size() == 5) {
                    Toast.makeText(getApplicationContext(), "只能添加5个家庭", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    intent.setClass(this, AddHomeActivity.class);
                    intent.putStringArrayListExtra("getHomelist", homeList);
                    startActivity(intent);
                }
                break;
            case R.id.family_manage_site:
                // Sends the address shown now, which a result from request 103 may have changed,
                // rather than the one from launch.
                String newSite = siteText.getText().toString();
                intent.putExtra("getHomeID", homeId);
                intent.putExtra("cityName", cityName);
                intent.putExtra("address", newSite);
                intent.setClass(this, FamilyModificationFamilySite.class);
                startActivityForResult(intent, 103);
                break;
            case R.id.ll_home_name:
                // Opens the rename screen under request 104, passing the current name and home id.
                intent.setClass(this, ModifyHomeNameActivity.class);
                intent.putExtra("myHomeName", homeName);
                intent.putExtra("getHomeID", homeId);
                startActivityForResult(intent, 104);
                break;
            case R.id.delete_family:
                //删除家庭
                new CommonDialog.Builder(this)
                        .setMessage("确定要删除家庭?")
                        .setPositiveButton(getString(R.string.delete), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Runs only when the delete is confirmed; cancel just closes the
                                // dialog.
                                deleteFamily(homeId);
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .show();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change anything; a cancelled edit leaves the labels as they were.
        switch (requestCode) {
            case 103:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle extras = data.getExtras();
                    // Only the label changes. The address click reads the label, so the next edit
                    // starts from this value.
                    String string = extras.getString("newSite");
                    siteText.setText(string);
                }
                break;
            case 104:
                if (resultCode == Activity.RESULT_OK) {
                    String xinhomeName = data.getStringExtra("xinHomeName");
                    // The label and homeName both take the new name, which a later rename click
                    // passes on.
                    homeName = xinhomeName;
                    homeNameText.setText(xinhomeName);

                }
                break;
        }
    }

    public void deleteFamily(String homeID) {
        // Sends the home id with app-source, version and token headers, and tags the request with
        // this activity.
        OkGo.post(ApiUrls.deleteHomeUrl)
                .tag(ManageFamilyActivity.this)
                .headers("AppSource", "Android")
                .headers("Ver", getVersionName())
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("HomeID", homeID)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        DeleteHomeBean deleteHomeBean = gson22.fromJson(json, DeleteHomeBean.class);
                        int code = deleteHomeBean.getCode();
                        switch (code) {
                            case 0:
                                // homeList is the list from launch, so a size of one means the
                                // deleted home was the last. That case opens FirstPageActivity;
                                // otherwise FirstpageLifeActivity opens.
                                if (homeList.size() == 1) {
                                    Intent intent = new Intent(ManageFamilyActivity.this, FirstPageActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(ManageFamilyActivity.this, FirstpageLifeActivity.class);
                                    startActivity(intent);
                                }
                                break;
                            case 9001:
                            case 9002:
                            case 9004:
                                // Skipped when LoginActivity is already on top, so repeated
                                // failures do not stack login screens or repeat the toast.
                                if (!BaseActivity.isActivityOnTop(appContext, LoginActivity.class.getSimpleName())) {
                                    Toast.makeText(getApplicationContext(), deleteHomeBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(ManageFamilyActivity.this, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                                break;
                            default:
                                // Any other code only shows the server message, and the user stays
                                // on this screen.
                                Toast.makeText(getApplicationContext(), deleteHomeBean.getMsg(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    }
                });
    }

}
