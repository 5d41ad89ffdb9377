/*
 * Supplies fee-rate rows to a list widget, one row per element of a raw list holding
 * JFTFeeRate.RowsBean objects. setRates swaps in a new list and calls notifyDataSetChanged, so the
 * widget asks again for the count and rows. getView inflates a row when needed, binds its views
 * through ViewHolder and fills them from the bean. Money values go through MoneyUtils: the fee is
 * shown as a percentage, and the maximum and service fees are converted from fen to yuan.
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
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.bean.JFTFeeRate;

import java.util.ArrayList;
import java.util.List;

public class MyRateListAdapter extends BaseAdapter {
    private String logTag = MyRateListAdapter.class.getSimpleName();
    private Context context;
    /**
     * Starts empty, so getCount returns 0 before setRates is called; the list is raw, so getView
     * casts each element to JFTFeeRate.RowsBean.
     */
    private List rates= new ArrayList();

    public MyRateListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list is stored as is, so later edits to it reach the widget only after another
     * notifyDataSetChanged; a null list would throw in getCount.
     */
    public void setRates(List rates) {
        this.rates = rates;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rates.size();
    }

    @Override
    public Object getItem(int position) {
        return rates.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so ids follow list order rather than the rate
        // itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view without a tag is handled like a missing one: a fresh row is inflated and bound.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_rate_list_item, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JFTFeeRate.RowsBean rate = (JFTFeeRate.RowsBean) rates.get(position);
        holder.channelName.setText(rate.getBusChannelName());
        holder.arriveTime.setText(rate.getContent());
        float fee = rate.getFee().floatValue();
        holder.feeTv.setText(MoneyUtils.numberToPercent2(fee));
        int maxFee = rate.getMaxFee();
        // A maximum fee of 0 hides the cap label; the other branch must set VISIBLE again because
        // a reused row may have been hidden earlier.
        if (maxFee == 0) {
            holder.maxFeeTv.setVisibility(View.GONE);
        } else {
            holder.maxFeeTv.setVisibility(View.VISIBLE);
            // maxFee is in fen; fenToYuan converts it before it fills the top_value format string.
            holder.maxFeeTv.setText(String.format(context.getString(R.string.top_value), MoneyUtils.fenToYuan(maxFee)));
        }
        int serviceFee = rate.getServiceFee();
        holder.serviceFeeTv.setText(String.format(context.getString(R.string.present_fee_str), MoneyUtils.fenToYuan(serviceFee)));
        // Only the last row shows the bottom line image; with three rates, only position 2 shows
        // it and positions 0 and 1 hide it.
        if (position == rates.size() - 1) {
            holder.bottomLineIv.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLineIv.setVisibility(View.GONE);
        }
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.channel_name)
        TextView channelName;
        @BindView(R.id.arrive_time)
        TextView arriveTime;
        @BindView(R.id.fee_tv)
        TextView feeTv;
        @BindView(R.id.max_fee_tv)
        TextView maxFeeTv;
        @BindView(R.id.service_fee_tv)
        TextView serviceFeeTv;
        @BindView(R.id.bottom_line_iv)
        ImageView bottomLineIv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
