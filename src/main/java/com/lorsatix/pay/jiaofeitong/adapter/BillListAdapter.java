/*
 * Binds a list of transaction records to list rows, each showing a type icon, a title, a relative
 * time, a signed amount and a status message. Callers pass the records through setBills, which
 * swaps the list and triggers a redraw. getView then inflates or recycles a row, caches its child
 * views in a ViewHolder tag, and fills those views from the record at that position.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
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
import com.lorsatix.pay.jiaofeitong.bean.BankTransBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class BillListAdapter extends BaseAdapter {

    private String logTag = "BillListItemAdapter";

    private Context context;
    /**
     * Starts empty, so the list shows no rows until setBills is first called.
     */
    private List<BankTransBean.DataBean> bills = new ArrayList<>();

    public BillListAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return bills.size();
    }

    @Override
    public Object getItem(int position) {
        return bills.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setBills(List<BankTransBean.DataBean> bills){
        // Keeps the caller's list object itself, so later edits to it appear once the view is
        // notified again. Passing null makes getCount throw.
        this.bills = bills;
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no row is free for reuse, so one is inflated and its child
        // views are looked up once and stored as the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bill_list_item_new, null);

            holder.typeImage = (ImageView)convertView.findViewById(R.id.type_image);
            holder.titleView = (TextView)convertView.findViewById(R.id.record_title);
            holder.timeView = (TextView)convertView.findViewById(R.id.record_time);
            holder.valueView = (TextView)convertView.findViewById(R.id.record_value);
            holder.statusView = (TextView)convertView.findViewById(R.id.record_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DebugLog.info(logTag, bills.size() + "");

        BankTransBean.DataBean bill = bills.get(position);
        int type = bill.getOPType();

        // Starts null so that type 4, and any type not listed, clears the icon a recycled row may
        // still show once it is set on the view below.
        Drawable recordTypeImage = null;
        if(type == 2){

            recordTypeImage = context.getDrawable(R.drawable.record_present);
        }else if(type == 3){

            // Type 3 picks its icon from the linked account log: account type 1 gets the payment
            // icon and any other value gets the mobile icon. That log must be non-null.
            if(bill.getPowerAccountLog().getAccountType() == 1){
                recordTypeImage = context.getDrawable(R.drawable.record_payment);
            }else{
                recordTypeImage = context.getDrawable(R.drawable.record_mobile);
            }
        }else if(type == 4){
            // 该类型不显示图标
        }else if(type == 5){
            recordTypeImage = context.getDrawable(R.drawable.record_cardtocard);
        }else if(type == 6){

            recordTypeImage = context.getDrawable(R.drawable.commission_type_out);
        }else if(type == 7){

            recordTypeImage = context.getDrawable(R.drawable.record_mall);
        }else if(type == 8){

            recordTypeImage = context.getDrawable(R.drawable.record_mall_back);
        }else if(type == 9){

            recordTypeImage = context.getDrawable(R.drawable.mall_resale);
        }
        holder.typeImage.setImageDrawable(recordTypeImage);

        String title = bill.getContent();
        holder.titleView.setText(title);

        // When DateUtils reports today or yesterday, the first ten characters are replaced by 今天
        // or 昨天 and the rest is kept. A string shorter than ten characters throws
        // StringIndexOutOfBoundsException, which the catch below does not handle.
        String time = bill.getInsertDate();
        try {
            if(DateUtils.isToday(time)){
                time = "今天" + time.substring(10, time.length());
            }else if(DateUtils.isYesterday(time)){
                time = "昨天" + time.substring(10, time.length());
            }
        } catch (ParseException e) {
            // On a ParseException the raw insert date is shown unchanged.
            e.printStackTrace();
        }
        DebugLog.info(logTag, "time is " + time);
        holder.timeView.setText(time);

        // Only types 8 and 9 show a plus sign. Every other type, including unlisted ones, shows a
        // minus sign before the converted amount.
        if(type == 8 || type == 9){

            holder.valueView.setText("+" + MoneyUtils.fenToYuan(bill.getPayMoney()));
        }else {

            holder.valueView.setText("-" + MoneyUtils.fenToYuan(bill.getPayMoney()));
        }
        holder.statusView.setText(bill.getStatusMsg());

        return convertView;
    }

    private static class ViewHolder{

        ImageView typeImage;

        TextView titleView;
        TextView timeView;
        TextView valueView;
        TextView statusView;
    }
}
