/*
 * Shows city groups as rows, each with a heading and a nested ListView of that group's cities. The
 * constructor builds one CityItemAdapter per group up front, and getView attaches the matching one
 * together with a click listener. A click reads from the intent's selectCityKey extra which
 * selection flow opened the screen. It then puts the chosen city name into that same intent, sets
 * a flow-specific result code on the activity and finishes it.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.activity.AddPaymentAcountActivity;
import com.lorsatix.pay.jiaofeitong.activity.FirstTimeIndexCityActivity;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter {

    /**
     * Holds one nested adapter per entry in titles, at the same index. They are built only in the
     * constructor, so titles must not change size afterwards or getView would index past this
     * list.
     */
    private List<CityItemAdapter> cityAdapters = new ArrayList<>();
    private List<CityBean.RowsBean> titles;

    private Intent intent;
    private FirstTimeIndexCityActivity activity;
    private PreferenceStore cityPrefs;

    public CityListAdapter(FirstTimeIndexCityActivity activity, List<CityBean.RowsBean> titles,
                           Intent intent) {
        this.titles = titles;
        this.intent = intent;
        this.activity = activity;

        // Used only by the firstCityKey flow, which stores the chosen name under KEY_FIRST_CITY.
        cityPrefs = new PreferenceStore(MyApplication.appContext);

        DebugLog.info("City", "titleList is " + titles);
        for (int i = 0; i < titles.size();i++){
            cityAdapters.add(new CityItemAdapter(titles.get(i).getCities()));
        }
    }

    @Override
    public int getCount() {
        return titles.size();

    }

    public List<CityBean.RowsBean> getTitles(){

        return titles;
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_first_time_city, null);
        }
        TextView tv_index = (TextView)convertView.findViewById(R.id.tv_index);
        ListView itemList = (ListView)convertView.findViewById(R.id.item_lv);
        tv_index.setText(titles.get(position).getTitle());
        // Each bind replaces a recycled row's nested adapter and listener with the ones for this
        // group.
        itemList.setAdapter(cityAdapters.get(position));
        itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //根据页面传入的参数区分不同的选城市流程
                if(intent.getStringExtra(FirstTimeIndexCityActivity.selectCityKey)
                        .equals(FirstTimeIndexCityActivity.firstCityKey)){

                    // The intent must carry the selectCityKey extra, because getStringExtra
                    // returns null when it is missing and the equals call then throws. Here,
                    // position indexes the nested list, so the item is a CitiesBeanX from
                    // CityItemAdapter.
                    String cityName = ((CityBean.RowsBean.CitiesBeanX)parent.getItemAtPosition(position)).getCityName();
                    cityPrefs.putString(PreferenceStore.KEY_FIRST_CITY, cityName);

                    intent.putExtra(AddPaymentAcountActivity.cityKey, AddPaymentAcountActivity.addLifeMode);
                    intent.putExtra("cityName", cityName);
                    // The intent passed in is reused as the result, so any extras it already held
                    // also go back to the caller.
                    activity.setResult(Activity.RESULT_OK, intent);

                    activity.finish();
                }else if(intent.getStringExtra(FirstTimeIndexCityActivity.selectCityKey)
                        .equals(FirstTimeIndexCityActivity.suozaiCityKey)){

                    String cityName = ((CityBean.RowsBean.CitiesBeanX)parent.getItemAtPosition(position)).getCityName();

                    // Only this flow and the firstCityKey flow set cityKey. The result codes are 3
                    // here, 7 for addhomeCityKey, 6 for xiugaiCityKey, 11 for huhaoCityKey and 23
                    // for xiugaihuhaoCityKey. A key matching none of the six flows does nothing,
                    // and the screen stays open.
                    intent.putExtra(AddPaymentAcountActivity.cityKey, AddPaymentAcountActivity.suozaiKey);
                    intent.putExtra("cityName", cityName);
                    activity.setResult(3, intent);

                    activity.finish();
                }else if(intent.getStringExtra(FirstTimeIndexCityActivity.selectCityKey)
                        .equals(FirstTimeIndexCityActivity.addhomeCityKey)){

                    String cityName = ((CityBean.RowsBean.CitiesBeanX)parent.getItemAtPosition(position)).getCityName();

                    intent.putExtra("cityName", cityName);
                    activity.setResult(7, intent);

                    activity.finish();
                }else if(intent.getStringExtra(FirstTimeIndexCityActivity.selectCityKey)
                        .equals(FirstTimeIndexCityActivity.xiugaiCityKey)){

                    String cityName = ((CityBean.RowsBean.CitiesBeanX)parent.getItemAtPosition(position)).getCityName();

                    intent.putExtra("cityName", cityName);
                    activity.setResult(6, intent);

                    activity.finish();
                }else if(intent.getStringExtra(FirstTimeIndexCityActivity.selectCityKey)
                        .equals(FirstTimeIndexCityActivity.huhaoCityKey)){

                    String cityName = ((CityBean.RowsBean.CitiesBeanX)parent.getItemAtPosition(position)).getCityName();

                    intent.putExtra("cityName", cityName);
                    activity.setResult(11, intent);

                    activity.finish();
                }else if(intent.getStringExtra(FirstTimeIndexCityActivity.selectCityKey)
                        .equals(FirstTimeIndexCityActivity.xiugaihuhaoCityKey)){

                    String cityName = ((CityBean.RowsBean.CitiesBeanX)parent.getItemAtPosition(position)).getCityName();

                    intent.putExtra("cityName", cityName);
                    activity.setResult(23, intent);

                    activity.finish();
                }

            }
        });

        return convertView;
    }


}
