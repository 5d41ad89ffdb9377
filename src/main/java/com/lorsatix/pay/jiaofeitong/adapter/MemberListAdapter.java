/*
 * Lists members as rows showing a mobile number and a join time. setMembers swaps in a list and
 * triggers a redraw, and getView binds each row. Join times that DateUtils classifies as today or
 * yesterday get a 今天 or 昨天 prefix in place of their first ten characters. Every other time is
 * shown unchanged.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.bean.GetMemberList;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends BaseAdapter {
    private String tag = "NewVipAdapter";
    private Context context;
    /**
     * Starts empty so getCount returns 0 before setMembers is called.
     */
    private List<GetMemberList.RowsBean> members = new ArrayList<>();

    public MemberListAdapter(Context context) {
        this.context = context;
    }
    public void setMembers(List<GetMemberList.RowsBean> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder;
        // A view without a holder tag is inflated again, because the holder is what the binding
        // below uses.
        if (convertView == null || convertView.getTag() == null) {
            holder = new MemberViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.new_vip_item, null);
            holder.account = (TextView) convertView.findViewById(R.id.new_vip_acount);
            holder.time = (TextView) convertView.findViewById(R.id.new_vip_time);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }
        GetMemberList.RowsBean newVip = members.get(position);
        // Places the mobile number into the new_vip_acount format string.
        holder.account.setText(String.format(context.getString(R.string.new_vip_acount), newVip.getMobile()));
        String insertDate = newVip.getInsertDate();
        // Starts as the raw date, so a ParseException from DateUtils leaves the row showing
        // insertDate unchanged.
        String time = insertDate;
        try {
            if (DateUtils.isToday(insertDate)) {
                // For a value laid out as yyyy-MM-dd HH:mm:ss, substring(10) keeps " HH:mm:ss", so
                // the row reads 今天 HH:mm:ss.
                time = "今天" + insertDate.substring(10, insertDate.length());
            } else if(DateUtils.isYesterday(insertDate)){
                time = "昨天" + insertDate.substring(10, insertDate.length());
            } else {
                time = insertDate;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DebugLog.info(tag, "time is " + time);
        holder.time.setText(time);
        return convertView;
    }
    private class MemberViewHolder {
        TextView account;
        TextView time;
    }
}
