/*
 * Entry screen for bill payment: it shows the user's current city and leads to phone recharge,
 * city selection or the electricity flow. On Android 6.0 and later it checks location permission
 * first; on older versions it builds the view and starts a one-shot AMap location. The displayed
 * city is a stored first-city value, used once, or else the last located city. A location fix
 * later replaces both the text and the stored located city. The activity's launching intent is
 * kept in a field and reused for each forward navigation, so setClass retargets it each time and
 * any extras put on it stay for later launches.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetHomeListBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class FirstTimePayActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout phoneLayout, electricityLayout;
    private LinearLayout barLayout;
    private RadioButton backButton;
    private TextView titleView;
    /**
     * The launching intent, which the phone, back and home-list navigations reuse and change.
     */
    private Intent intent;
    private TextView cityView, timeView;
    private LinearLayout citySelectLayout;
    private Dialog loadingDialog;
    private Gson gson;
    /**
     * Holds the message from the last home-list response with code 0.
     */
    private String message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_time_pay);
        MyApplication.getInstance().addActivity(this);
        // Shown here and closed in initView once the city text is set, not when a location fix
        // arrives.
        loadingDialog = DialogUtils.showLoadingDialog(FirstTimePayActivity.this, "加载中");

        if (android.os.Build.VERSION.SDK_INT >= 23) { //检测手机系统版本
            requestLocationPermission(); //android 6.0以上动态获取位置权限
        } else {
            // Below API 23 the view is built before location starts, so cityView exists when the
            // listener writes to it.
            initView();
            startLocation();
        }

        setTranslucentStatusBar();
    }

    /**
     * 动态获取位置权限
     */
    public void requestLocationPermission() {
        //判断是否具有权限
        if (ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions(this,
                    new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                            android.Manifest.permission.ACCESS_FINE_LOCATION},
                    100);
        } else {
            startLocation();
        }
        // The view is built whether or not a request was made. Location starts here when the
        // permissions are already held, otherwise from onRequestPermissionsResult.
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Only the first result, coarse location, is checked; on denial the city stays as
                // initView set it.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocation();// 获得定位地址
                } else {

                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds the views, colors the title bar red and fills the city and time texts; onCreate or
     * requestLocationPermission calls it.
     */
    public void initView() {
        cityView = (TextView) findViewById(R.id.first_time_city);
        citySelectLayout = (LinearLayout) findViewById(R.id.first_time_city_select1);
        timeView = (TextView) findViewById(R.id.time_tv);
        citySelectLayout.setOnClickListener(this);

        barLayout = (LinearLayout) findViewById(R.id.first_bar);
        barLayout.setBackgroundColor(getResources().getColor(R.color.red));
        backButton = (RadioButton) findViewById(R.id.back);
        backButton.setText(R.string.tab_first_page);
        backButton.setTextColor(getResources().getColor(R.color.white));
        Drawable left = getResources().getDrawable(R.drawable.back_white);
        backButton.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(getString(R.string.life_pay));
        titleView.setTextColor(getResources().getColor(R.color.white));
        electricityLayout = (LinearLayout) findViewById(R.id.first_electricity);
        electricityLayout.setOnClickListener(this);
        intent = getIntent();
        // Use the stored first city once, otherwise the located city
        String firstCityStr = prefsHelper.getString(PreferenceStore.KEY_FIRST_CITY, "");
        // For example, a stored first city X is shown and then removed, so the next visit falls
        // back to the last located city.
        if (firstCityStr.isEmpty()) {
            firstCityStr = prefsHelper.getString(PreferenceStore.KEY_LOCATION_CITY, "");
            cityView.setText(firstCityStr);
            // Both branches dismiss the dialog opened in onCreate.
            DialogUtils.dismissDialog(loadingDialog);
        } else {
            firstCityStr = prefsHelper.getString(PreferenceStore.KEY_FIRST_CITY, "");
            cityView.setText(firstCityStr);
            prefsHelper.remove(PreferenceStore.KEY_FIRST_CITY);
            DialogUtils.dismissDialog(loadingDialog);
        }

        timeView.setText(prefsHelper.getString(PreferenceStore.KEY_FJ_CONTENT, ""));

        phoneLayout = (LinearLayout) findViewById(R.id.first_phone);
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retargets the shared intent, so any extras already on it also go to
                // MobileRechargeActivity.
                intent.setClass(FirstTimePayActivity.this, MobileRechargeActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 定位地点监听
     */
    public AMapLocationClient locationClient = null;
    /**
     * Null fixes are ignored and failures are only logged, so the current city text stays
     * unchanged.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // On success the city is also saved, so initView can fall back to it on a later
                // visit.
                if (aMapLocation.getErrorCode() == 0) { //可在其中解析amapLocation获取相应内容。
                    String city = aMapLocation.getCity();
                    prefsHelper.putString(PreferenceStore.KEY_LOCATION_CITY, city);
                    cityView.setText(city);
                } else {
                    //定位失败
                    DebugLog.error("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());

                }
            }
        }
    };
    public AMapLocationClientOption locationOption = null;

    /**
     * 定位服务启动
     */
    public void startLocation() {

        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);

        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Takes a single fix; setNeedAddress asks for the address fields, such as the city read in
        // the listener, and mock locations are turned off.
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        // 20 * 1000 ms is 20 seconds.
        locationOption.setInterval(20 * 1000);
        locationOption.setMockEnable(false);

        /*初始化定位参数*/
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁定位客户端，停止定位并释放监听
        if (locationClient != null) {
            // Releases the client made by startLocation; it is null when location never started,
            // for example when permission was denied.
            locationClient.onDestroy();
        }
    }

    @Override
    public void onClick(View view) {

        Intent cityIntent;
        switch (view.getId()) {
            case R.id.first_time_city_select1:
                cityIntent = new Intent();
                // Marks the city list as opened from this screen; onActivityResult matches request
                // code 250.
                cityIntent.putExtra(FirstTimeIndexCityActivity.selectCityKey, FirstTimeIndexCityActivity.firstCityKey);
                cityIntent.setClass(this, FirstTimeIndexCityActivity.class);
                startActivityForResult(cityIntent, 250);
                break;
            case R.id.first_electricity:
                loadHomeList();
                break;
            case R.id.back:
                // Reuses the launching intent with isMineExtra set to false.
                intent.setClass(this, FirstPageActivity.class);
                intent.putExtra(FirstPageActivity.isMineExtra, false);
                startActivity(intent);
                break;
        }
    }

    /**
     * checking cityitem
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 250:
                if (resultCode == RESULT_OK) {
                    // Reads the chosen name from the cityName extra; other request codes and
                    // cancelled results leave the text as it is.
                    String cityName = data.getStringExtra("cityName");
                    cityView.setText(cityName);
                }
                break;
        }
    }

    public void loadHomeList() {

        gson = new Gson();
        // A dialog separate from loadingDialog; onAfter closes it whatever the outcome.
        final Dialog dialog = DialogUtils.showLoadingDialog(FirstTimePayActivity.this, "加载中");
        // Only the stored token is sent with this request.
        PostRequest request = OkGo.post(ApiUrls.homeListUrl)
                .tag(this)
                .headers("Token", prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
        request.execute(

                new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        GetHomeListBean bean = gson.fromJson(s, GetHomeListBean.class);
                        int code = bean.getCode();
                        if (code == 0) {
                            DebugLog.info("TAGaddhomelist", s);
                            int total = bean.getTotal();
                            message = bean.getMsg();
                            // With no saved homes, the displayed city is stored as the last city
                            // and the add-account screen opens in add-life mode; otherwise the
                            // home list screen opens.
                            if (total == 0) {
                                String lastCity = cityView.getText().toString();
                                prefsHelper.putString(PreferenceStore.KEY_LAST_CITY, lastCity);
                                // This extra stays on the shared intent, so later launches from it
                                // carry it too.
                                intent.putExtra(AddPaymentAcountActivity.cityKey, AddPaymentAcountActivity.addLifeMode);
                                intent.setClass(FirstTimePayActivity.this, AddPaymentAcountActivity.class);
                                startActivity(intent);
                            } else {
                                intent.setClass(FirstTimePayActivity.this, FirstpageLifeActivity.class);
                                startActivity(intent);
                            }
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            Toast.makeText(FirstTimePayActivity.this, bean.getMsg(), Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(FirstTimePayActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            // Any other nonzero code only shows the server message.
                            Toast.makeText(FirstTimePayActivity.this, bean.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        DialogUtils.dismissDialog(dialog);
                    }
                }

        );
    }
}
