/*
 * Lists mobile numbers followed by one extra footer row, and reports taps to an
 * OnHistoryActionListener. getCount adds one row for the footer. getView inflates the footer
 * layout at position items.size(), and everywhere else reuses or creates an item row that shows
 * the item's toString. Taps on a number, its close icon or the footer call the listener's matching
 * method, so a listener must be set before rows are tapped.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;

import java.util.ArrayList;
import java.util.List;

public class MobileRechargeHistoryAdapter extends BaseAdapter {

    private String tag = MobileRechargeHistoryAdapter.class.getSimpleName();

    /**
     * Interface
     */
    public interface OnHistoryActionListener {
        void onItemClick(int position);
        void onFooterClick();
        void onCloseClick(int position);
    }

    /**
     * Context
     */
    private Context context;

    /**
     * Mobile numbers
     */
    private List items = new ArrayList<>();

    // set listener
    private MobileRechargeHistoryAdapter.OnHistoryActionListener listener;

    /**
     * Keeps the given list by reference; setItems replaces it and redraws.
     */
    public MobileRechargeHistoryAdapter(Context context, List items){
        super();
        this.context = context;
        this.items = items;

    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(MobileRechargeHistoryAdapter.OnHistoryActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // One more than the item count, because the last position is the footer, e.g. two numbers
        // give three rows.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MobileRechargeHistoryAdapter.ViewHolder holder;

        // The footer is inflated anew each time and gets no tag, so a footer view recycled into an
        // item position fails the tag check below and is replaced by a fresh item layout.
        if(position == items.size()) {
            // add last item
            convertView = LayoutInflater.from(context).inflate(R.layout.recharge_history_list_footer, null);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The footer is clicked
                    listener.onFooterClick();
                }
            });

        } else {
            // 若convertView已存在，重新获取holder
            if(convertView != null && convertView.getTag() != null) {
                holder = (MobileRechargeHistoryAdapter.ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.mobile_recharge_history_item, null);

                // 创建holder对象
                holder = new MobileRechargeHistoryAdapter.ViewHolder(convertView);

                // 设置holder为convertView的Tag
                convertView.setTag(holder);
            }

            // Any element type can be shown, since the row displays its toString.
            holder.mobileNumber.setText(items.get(position).toString());

            // Both click handlers report the position captured when this row was bound.
            holder.mobileNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Notify
                    listener.onItemClick(position);
                }
            });

            holder.closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Notify
                    listener.onCloseClick(position);
                }
            });

        } // end if

        return convertView;
    }

    static class ViewHolder {
        // mobile_number
        @BindView(R.id.mobile_number)
        TextView mobileNumber;

        // close_iv
        @BindView(R.id.close_iv)
        ImageView closeIv;

        /**
         * ButterKnife.bind fills both annotated fields from view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
