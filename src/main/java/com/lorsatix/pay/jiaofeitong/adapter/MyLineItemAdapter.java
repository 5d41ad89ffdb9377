/*
 * Binds each message to a process_item row showing its status text and insert time. getView reuses
 * a row when its tag holds a LineViewHolder and inflates a new one otherwise. It then casts the
 * element according to isResale, so the list must hold only the type that the flag names.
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
import com.lorsatix.pay.jiaofeitong.bean.GetMyOneResaleGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Status timeline of an order, one row per message in list order. The flag given at construction
 * fixes the element type: true for GetMyOneResaleGoodsBean.DataBean.ListGoodsOrderMsgBean (a sold
 * resale item), false for GetGoodsOrderBean.DataBean.ListGoodsOrderMsgBean (a goods order).
 */
public class MyLineItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Raw list because its element type depends on isResale; the caller's list is kept by
     * reference, not copied.
     */
    private List messages = new ArrayList();
    /**
     * Fixed for the adapter's life; getView uses it to choose the cast.
     */
    private boolean isResale;

    public MyLineItemAdapter(Context context, List messages, boolean isResale) {
        this.context = context;
        // A null list (no messages in the response) shows no rows.
        if (messages != null) {
            this.messages = messages;
        }
        this.isResale = isResale;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, since the messages carry no key used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LineViewHolder holder;
        // A recycled row without a holder tag is treated like no row, and a fresh one is inflated.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.process_item, null);
            holder = new LineViewHolder();
            holder.statusText = (TextView) convertView.findViewById(R.id.process_status_tv);
            holder.statusTime = (TextView) convertView.findViewById(R.id.process_status_time);
            convertView.setTag(holder);
        } else {
            holder = (LineViewHolder) convertView.getTag();
        }
        // Both message types offer getStatusMsg and getInsertDate but share no common type here,
        // so each branch casts on its own.
        if (isResale) {
            GetMyOneResaleGoodsBean.DataBean.ListGoodsOrderMsgBean message =
                    (GetMyOneResaleGoodsBean.DataBean.ListGoodsOrderMsgBean) messages.get(position);
            holder.statusText.setText(message.getStatusMsg());
            holder.statusTime.setText(message.getInsertDate());
        } else {
            GetGoodsOrderBean.DataBean.ListGoodsOrderMsgBean message =
                    (GetGoodsOrderBean.DataBean.ListGoodsOrderMsgBean) messages.get(position);
            holder.statusText.setText(message.getStatusMsg());
            holder.statusTime.setText(message.getInsertDate());
        }
        return convertView;
    }

    private class LineViewHolder {
        TextView statusText;
        TextView statusTime;
    }
}
