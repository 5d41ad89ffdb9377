/*
 * Binds one group's city names to plain text rows and serves as the nested list adapter that
 * CityListAdapter builds for each group.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.bean.CityBean;

import java.util.List;

public class CityItemAdapter extends BaseAdapter {


    /**
     * Held by reference and must be non-null, because getCount calls size on it.
     */
    private	List<CityBean.RowsBean.CitiesBeanX> cities;
    private TextView item_name;


    public CityItemAdapter(List<CityBean.RowsBean.CitiesBeanX> cities){
        DebugLog.info("CityItem", "cities is " + cities);
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        if(null == convertView){
            convertView = View.inflate(parent.getContext(),R.layout.citylist_itemlist, null);
        }
        // The text view is looked up on every call because rows store no tag. item_name only ever
        // holds the most recently bound row's view.
        item_name = (TextView)convertView.findViewById(R.id.item_name);
        CityBean.RowsBean.CitiesBeanX city = cities.get(position);
        item_name.setText(city.getCityName());
        return convertView;
    }
}
