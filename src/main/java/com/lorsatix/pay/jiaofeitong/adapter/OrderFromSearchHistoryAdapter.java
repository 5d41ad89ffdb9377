/*
 * Shows search-history entries in a list, one text row per element of a raw list. The list passed
 * to the constructor is shown first. setHistoryList replaces it and calls notifyDataSetChanged so
 * the widget redraws. getView inflates good_search_history_item when it has no tagged view to
 * reuse, then sets the row's text.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;

import java.util.ArrayList;
import java.util.List;

public class OrderFromSearchHistoryAdapter extends BaseAdapter {

    private String logTag = "GoodsSearchHistoryAdapter";
    private Context context;
    private List historyList = new ArrayList();

    /**
     * The list is stored without copying; a null list would throw in getCount.
     */
    public OrderFromSearchHistoryAdapter(Context context, List historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    public void setHistoryList(List historyList) {
        this.historyList = historyList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(int postion) {
        return historyList.get(postion);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       ViewHolder holder;
       // A view without a tag counts as unusable, so a fresh row is inflated and bound.
       if (convertView == null || convertView.getTag() == null){

           convertView = LayoutInflater.from(context).inflate(R.layout.good_search_history_item, null);
           holder = new ViewHolder(convertView);
       } else {
           holder = (ViewHolder) convertView.getTag();
       }
       // Each element must be a String, or the cast throws ClassCastException.
       holder.historyTv.setText((String) historyList.get(position));
       return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.history_tv)
        TextView historyTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
