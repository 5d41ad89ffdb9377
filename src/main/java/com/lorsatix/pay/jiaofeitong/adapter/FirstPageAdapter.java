/*
 * Fills the home page menu with one entry per row, each showing the row's content text and an icon
 * picked from its logo string. The rows are fixed at construction, and getView recycles views
 * through a ViewHolder tag before mapping each known logo string to a bundled drawable.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetPayTypeBean;

import java.util.ArrayList;
import java.util.List;

public class FirstPageAdapter extends BaseAdapter {

    private List<GetPayTypeBean.RowsBean> rows = new ArrayList<>();
    private FragmentActivity activity;

    public FirstPageAdapter(FragmentActivity activity, List<GetPayTypeBean.RowsBean> rows){
        this.activity = activity;
        // Holds the caller's list, which must be non-null. With no setter, new data means editing
        // that same list and calling notifyDataSetChanged, or creating a new adapter.
        this.rows = rows;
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
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            // Rows are inflated with the application context, while the drawables below are loaded
            // through the activity.
            convertView = LayoutInflater.from(MyApplication.appContext).
                    inflate(R.layout.item_firstpage, null);
            holder.titleView = convertView.findViewById(R.id.first_page_tv);
            holder.iconView = convertView.findViewById(R.id.first_page_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetPayTypeBean.RowsBean row = rows.get(position);
        holder.titleView.setText(row.getContent());

        //设置图标
        String logoStr = row.getLogo();
        // getLogo must not return null, since equals is called on it. Ten strings are recognised,
        // and most map to the drawable of the same name. agent_first_page maps to firstpage_proxy
        // instead, and any other string sets no drawable.
        if(logoStr.equals("balance_first_page")){

            holder.iconView.setImageDrawable(activity.getDrawable(R.drawable.balance_first_page));
        }else if(logoStr.equals("bill_first_page")){

            holder.iconView.setImageDrawable(activity.getDrawable(R.drawable.bill_first_page));
        }else if(logoStr.equals("frist_rate")){

            holder.iconView.setImageDrawable(activity.getDrawable(R.drawable.frist_rate));
        }else if(logoStr.equals("bankcard_home")){

            holder.iconView.setImageDrawable(activity.getDrawable(R.drawable.bankcard_home));
        }else if(logoStr.equals("take_money_first_page")){

            holder.iconView.setImageDrawable(activity.getDrawable(R.drawable.take_money_first_page));
        }else if(logoStr.equals("life_pay")){

            holder.iconView.setImageDrawable(activity.getDrawable(R.drawable.life_pay));
        }else if(logoStr.equals("firstpage_kaka")){

            holder.iconView.setImageDrawable(activity.getDrawable(R.drawable.firstpage_kaka));
        }else if(logoStr.equals("apply_card")){

            holder.iconView.setImageDrawable(activity.getDrawable(R.drawable.apply_card));
        }else if(logoStr.equals("my_firstorder")){

            holder.iconView.setImageDrawable(activity.getDrawable(R.drawable.my_firstorder));
        }else if(logoStr.equals("agent_first_page")){

            holder.iconView.setImageDrawable(activity.getDrawable(R.drawable.firstpage_proxy));
        }

        return convertView;
    }

    private class ViewHolder{

        TextView titleView;
        ImageView iconView;
    }
}
