/*
 * Lists commission records, each with a direction icon, a title, a relative time, an amount and,
 * optionally, the balance after that record. Callers create the adapter with the balance flag,
 * feed records through setRows and can toggle the flag with setShowBalance. getView binds each row
 * and, except for feedback rows, makes the whole row open BillDetailsToBankActivity for that
 * record.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.activity.BillDetailsToBankActivity;
import com.lorsatix.pay.jiaofeitong.activity.CommissionActivity;
import com.lorsatix.pay.jiaofeitong.bean.GetCommissionList;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class CommissionAdapter extends BaseAdapter{

    private String logTag = "CommissionAdapter";

    private Context context;

    private boolean showBalance = false;//是否显示余额

    /**
     * Starts empty. setRows swaps in the caller's list, which must not be null.
     */
    private List<GetCommissionList.RowsBean> rows = new ArrayList<>();

    public CommissionAdapter(Context context, boolean showBalance){
        this.context = context;
        this.showBalance = showBalance;
    }

    public void setRows(List<GetCommissionList.RowsBean> rows){
        this.rows = rows;
        this.notifyDataSetChanged();
    }

    public void setShowBalance(boolean showBalance){
        // Does not notify the list, so the change appears only when rows are next bound, for
        // example after setRows.
        this.showBalance = showBalance;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Also inflates a fresh row when a recycled view carries no tag, so the cast below never
        // gets null.
        if(convertView == null || convertView.getTag() == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.commission_item, null);

            holder.iconView = (ImageView) convertView.findViewById(R.id.type_icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.commission_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.commission_time);
            holder.valueView = (TextView) convertView.findViewById(R.id.commission_value);
            holder.balanceView = (TextView) convertView.findViewById(R.id.commission_balan_value);
            holder.jumpIcon = (ImageView) convertView.findViewById(R.id.jump_iv);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        final GetCommissionList.RowsBean row = rows.get(position);

        final int payTrueType = row.getPayTrueType();
        // presentNoteType gets the outgoing icon, while feedbackNoteType and type 3 share the
        // incoming icon.
        if(payTrueType == CommissionActivity.presentNoteType){

            Drawable iconDrawable = context.getResources().getDrawable(R.drawable.commission_type_out);
            holder.iconView.setImageDrawable(iconDrawable);
        }else if(payTrueType == CommissionActivity.feedbackNoteType){

            Drawable iconDrawable = context.getResources().getDrawable(R.drawable.commission_type_in);
            holder.iconView.setImageDrawable(iconDrawable);
        }else if(payTrueType == 3){

            Drawable iconDrawable = context.getResources().getDrawable(R.drawable.commission_type_in);
            holder.iconView.setImageDrawable(iconDrawable);
        }

        // Feedback rows have no detail page, so the arrow is hidden and any earlier listener is cleared.
        if(payTrueType == CommissionActivity.feedbackNoteType){

            holder.jumpIcon.setVisibility(View.GONE);
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }else {
            holder.jumpIcon.setVisibility(View.VISIBLE);

            // Set on every bind so that a recycled row opens the record it now shows. row and
            // payTrueType are final so the listener can capture them.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, BillDetailsToBankActivity.class);
                    // presentNoteType opens the details as TYPE_COMMISSION and type 3 as
                    // TYPE_COMMISSION_BACK. Other clickable types start the screen with no
                    // TYPE_DETAIL extra.
                    if(payTrueType == CommissionActivity.presentNoteType){

                        intent.putExtra(BillDetailsToBankActivity.TYPE_DETAIL, BillDetailsToBankActivity.TYPE_COMMISSION);
                    }else if(payTrueType == 3){

                        intent.putExtra(BillDetailsToBankActivity.TYPE_DETAIL, BillDetailsToBankActivity.TYPE_COMMISSION_BACK);
                    }
                    // The detail screen receives the record's bank account log id, with complete
                    // set to true.
                    intent.putExtra("commissionId", row.getBankAccountLogID());
                    intent.putExtra("complete", true);

                    context.startActivity(intent);
                }
            });
        }


        String title = row.getContent();
        holder.titleView.setText(title);

        String time = row.getInsertDate();
        try {

            // This follows the same rule as the bill list: today or yesterday replaces the first
            // ten characters, and unparsable dates are shown raw.
            if(DateUtils.isToday(time)){

                time = "今天" + time.substring(10, time.length());
            }else if(DateUtils.isYesterday(time)){
                time = "昨天" + time.substring(10, time.length());
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DebugLog.info(logTag, "time is " + time);
        holder.timeView.setText(time);

        String valueStr = MoneyUtils.fenToYuan(row.getMoney());
        // Feedback and type 3 amounts get a plus sign. Other types show the converted amount with
        // no sign.
        if(payTrueType == CommissionActivity.feedbackNoteType
                || payTrueType == 3){
            valueStr = "+" + valueStr;
        }
        holder.valueView.setText(valueStr);

        // The balance after the record, read from getPostMoney, shows only while showBalance is
        // true. Otherwise its view is set to GONE.
        if(showBalance){

            holder.balanceView.setVisibility(View.VISIBLE);
            String balan = MoneyUtils.fenToYuan(row.getPostMoney());
            holder.balanceView.setText(balan);
        }else {
            holder.balanceView.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder{

        ImageView iconView;

        TextView titleView;
        TextView timeView;
        TextView valueView;
        TextView balanceView;

        ImageView jumpIcon;
    }
}
