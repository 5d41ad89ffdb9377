/*
 * Shows a city list fetched from the server and lets the user jump through it with a side letter
 * index. onCreate shows a loading dialog, sends the city request, then binds the views and the
 * index listener. A successful response fills cityList, builds the adapter from it and the
 * launching intent, and closes the dialog. The index listener reads the adapter's titles, so it
 * does nothing until a successful response has set the adapter. Callers send the selectCityKey
 * extra to say where the screen was opened from; for example, FirstTimePayActivity sends
 * firstCityKey.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.adapter.CityListAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.CityBean;
import com.lorsatix.pay.jiaofeitong.view.QuickIndexView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FirstTimeIndexCityActivity extends BaseActivity implements View.OnClickListener {
	TextView titleView;
	private QuickIndexView indexView;// 自定义右侧索引表   
	private Button backButton;
	public List<CityBean.RowsBean> cityList; //  所有城市
	private Gson gson;
	private Intent intent;
	private CityListAdapter adapter;
	private ListView cityListView;
	private Dialog loadingDialog;
	private String tag="FirstTimeIndexCity";
	/**
	 * Static, so every instance shares it; each call to loadCityList replaces it with a new empty
	 * list.
	 */
	public static List<String> cityNames;
	/**
	 * Name of the intent extra; the other key constants are values for it.
	 */
	public static String selectCityKey="select_city";
	public static String firstCityKey="first_city";
	public static String suozaiCityKey="suozai_city";
	public static String addhomeCityKey="addhome_city";
	public static String xiugaiCityKey="xiugai_city";
	public static String huhaoCityKey="huhao_city";
	public static String xiugaihuhaoCityKey="xiugaihuhao_city";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_first_time_city2);
		MyApplication.getInstance().addActivity(this);
		gson = new Gson();
		intent=getIntent();
		loadingDialog = DialogUtils.showLoadingDialog(FirstTimeIndexCityActivity.this, "加载中");
		// Only the request is sent here; its success callback uses cityListView, which initView
		// assigns next.
		loadCityList();
		initView();
		setIndexListener(); //为右侧索引条设置监听
		initStatusBar2();
	}

	private void initView() {
		indexView = (QuickIndexView) findViewById(R.id.quickIndexView);
		backButton = (Button) findViewById(R.id.back);
		backButton.setText(R.string.back);
		backButton.setTextColor(getResources().getColor(R.color.mine_title_bgcolor));
		backButton.setOnClickListener(this);
		titleView= (TextView) findViewById(R.id.title);
		titleView.setText("选择城市");
		titleView.setTextColor(getResources().getColor(R.color.black));
		cityListView = (ListView) findViewById(R.id.city_lv);

	}

	private void setIndexListener() {
		indexView.setOnIndexChangeListener(new QuickIndexView.OnIndexChangeListener() {
			@Override
			public void onIndexChange(String words) {
				//根据被触摸的首字母 在集合中的位置 把列表滑动到相应的位置
				//获取被选中的字母的位置  去adapter 里面根据字母找位置
				//弟x个字母 就触摸显示x条目
				if(words.equals("热")){
					// "热" is handled apart from the titles and always scrolls back to the first
					// row.
					cityListView.smoothScrollToPosition(0,0);
				}else{
					// This is null until the city request succeeds, and in that case the touch is
					// ignored.
					List<CityBean.RowsBean> citys = adapter == null ? null : adapter.getTitles();
					if (citys!= null&& citys.size() > 0) {
						int i;
						for (i = 0; i < citys.size(); i++) {
							CityBean.RowsBean city = citys.get(i);
							DebugLog.info(tag,"title = "+city.getTitle()+"; words is "+words);
							if (city.getTitle().equals(words)) {
								break;
							}else{
								// If the last title also fails to match, the letter is absent and
								// the listener returns without scrolling, so after the loop i
								// always points at a match. For example, with titles A, B, D, the
								// letter C returns at i = 2 and the letter B breaks at i = 1.
								if(citys.size()-1==i){
									return;
								}
							}
						}
						// i is the index in the titles list, and it is used directly as the list
						// view position.
						cityListView.smoothScrollToPosition(i);
						//设置选中的条目
						cityListView.setSelection(i);
					}
				}
			}
		});
	}

	public void loadCityList() {
		//访问数据  加载之前 把集合清空
		cityList = new ArrayList<CityBean.RowsBean>();
		cityNames = new ArrayList<>();
		// The token comes from preferences and is an empty string when none is stored; responses
		// are cached under the fixed key cachePostKey.
		PostRequest request= OkGo.post(ApiUrls.hotCityNameUrl)
				.tag(this)
				.headers("AppSource","Android")
				.headers("Ver",getVersionName())
				.cacheKey("cachePostKey")
				.cacheMode(CacheMode.DEFAULT)
				.headers("Token",prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
				.params("Edition","OK")
				.params("BillType",1)
				;
		request.execute(new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				CityBean cityBean = gson.fromJson(s, CityBean.class);
				int code=cityBean.getCode();
				// Code 0 copies the rows into cityList and builds a new adapter, which also
				// receives the launching intent.
				if(code==0){
					List<CityBean.RowsBean> data = cityBean.getRows();
					for(int i=0;i<data.size();i++){
						CityBean.RowsBean city=data.get(i);
						cityList.add(city);
					}
					adapter = new CityListAdapter(FirstTimeIndexCityActivity.this,cityList,intent);
					//设置adapter
					cityListView.setAdapter(adapter);
				}else if(code==9001||code==9002||code==9004){
					if(BaseActivity.isActivityOnTop(appContext, LoginActivity.class.getSimpleName())){
						return;
					}else{
						Toast.makeText(FirstTimeIndexCityActivity.this,cityBean.getMsg(),Toast.LENGTH_LONG).show();
						Intent intent=new Intent(FirstTimeIndexCityActivity.this,LoginActivity.class);
						// The new-task and clear-task flags drop the current activity stack so
						// login starts in a new one.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
					}
				}

				// Reached for every code except the early return above.
				DialogUtils.dismissDialog(loadingDialog);
			}
			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				Toast.makeText(getApplicationContext(), "失败", Toast.LENGTH_SHORT).show();
				DialogUtils.dismissDialog(loadingDialog);

			}
		});
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}

}
