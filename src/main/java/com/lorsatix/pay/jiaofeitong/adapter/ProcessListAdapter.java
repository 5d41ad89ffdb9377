/*
 * Shows the processing steps of a bank transfer, one row per BankDetailListBean with its status
 * message and insert date. setDetailList replaces the list and calls notifyDataSetChanged. getView
 * inflates process_item when there is no tagged view. It binds the holder through ButterKnife and
 * also looks up both text views by id, then tags the row for reuse. Each filled row is logged
 * through DebugLog.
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
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.bean.BankTransBean;

import java.util.ArrayList;
import java.util.List;

public class ProcessListAdapter extends BaseAdapter {
    private String logTag = ProcessListAdapter.class.getSimpleName();
    private Context context;
    /**
     * Starts empty, so getCount returns 0 before setDetailList; a later null list would throw in
     * getCount.
     */
    private List<BankTransBean.DataBean.BankDetailListBean> detailList = new ArrayList<>();

    public ProcessListAdapter(Context context) {
        this.context = context;
    }

    public void setDetailList(List<BankTransBean.DataBean.BankDetailListBean> detailList) {
        this.detailList = detailList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return detailList.size();
    }

    @Override
    public Object getItem(int position) {
        return detailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.process_item, null);
            holder = new ViewHolder(convertView);
            // Both fields are assigned again by findViewById with the same ids that
            // ButterKnife.bind used in the constructor.
            holder.processStatusTv = (TextView) convertView.findViewById(R.id.process_status_tv);
            holder.processStatusTime = (TextView) convertView.findViewById(R.id.process_status_time);
            // The tag lets the else branch reuse this row and its holder without inflating it
            // again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        BankTransBean.DataBean.BankDetailListBean detailBean = detailList.get(position);
        // The log runs on every getView call, so each row is logged each time it is drawn.
        DebugLog.info(logTag, "statusMsg is " + detailBean.getStatusMsg() + "; time is " + detailBean.getInsertDate());
        holder.processStatusTv.setText(detailBean.getStatusMsg());
        holder.processStatusTime.setText(detailBean.getInsertDate());
        return convertView;
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter.
     */
    class ViewHolder {
        @BindView(R.id.process_status_tv)
        TextView processStatusTv;
        @BindView(R.id.process_status_time)
        TextView processStatusTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
