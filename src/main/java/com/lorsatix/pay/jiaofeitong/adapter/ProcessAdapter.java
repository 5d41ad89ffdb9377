/*
 * Shows an order's status history: one row per status message with its insert date as given, in
 * list order. setStatuses swaps in a list and redraws. getView reuses a row that carries a holder
 * tag or inflates a new process_item.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderBean;

import java.util.ArrayList;
import java.util.List;

public class ProcessAdapter extends BaseAdapter {
    /**
     * Starts empty so the list shows no rows until setStatuses is called.
     */
    private List<GetGoodsOrderBean.DataBean.ListGoodsOrderMsgBean> statuses = new ArrayList<>();
    private Context context;

    public ProcessAdapter(Context context) {
        this.context = context;
    }
    public void setStatuses(List<GetGoodsOrderBean.DataBean.ListGoodsOrderMsgBean> statuses) {
        this.statuses = statuses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    @Override
    public Object getItem(int position) {
        return statuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProcessViewHolder holder;
        // A view without a holder tag is inflated again, because the binding reads both text views
        // through the holder.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ProcessViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.process_item, null);
            holder.statusText = (TextView) convertView.findViewById(R.id.process_status_tv);
            holder.statusTime = (TextView) convertView.findViewById(R.id.process_status_time);
            convertView.setTag(holder);
        } else {
            holder = (ProcessViewHolder) convertView.getTag();
        }
        GetGoodsOrderBean.DataBean.ListGoodsOrderMsgBean statusBean = statuses.get(position);
        holder.statusText.setText(statusBean.getStatusMsg());
        // The insert date string is shown exactly as received, with no date formatting.
        holder.statusTime.setText(statusBean.getInsertDate());
        return convertView;
    }

    private class ProcessViewHolder {
        TextView statusText;
        TextView statusTime;
    }
}
