/*
 * Shows past search terms as one text row per string in the histories list. The list is taken by
 * reference from the constructor and can be replaced through setHistories, which redraws the list.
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

public class GoodsSearchHistoryAdapter extends BaseAdapter {
    private Context context;
    private String tag = GoodsSearchHistoryAdapter.class.getSimpleName();
    private List histories = new ArrayList();

    public GoodsSearchHistoryAdapter(Context context, List histories) {
        this.context = context;
        this.histories = histories;
    }

    public void setHistories(List histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list from the constructor or from setHistories makes this throw.
        return histories.size();
    }

    @Override
    public Object getItem(int position) {
        return histories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        if(convertView == null || convertView.getTag() == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.good_search_history_item,null);
            viewHolder = new ViewHolder(convertView);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each element is cast to String, so the list must hold only strings.
        viewHolder.historyTv.setText((String)histories.get(position));

        return convertView ;
    }

    static class ViewHolder {
        @BindView(R.id.history_tv)
        TextView historyTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
