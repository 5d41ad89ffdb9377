/*
 * Binds role upgrade rows to upgrade_role_item views and reuses each row's views through a holder
 * kept in the view tag. setItems replaces the list by reference and redraws it. getView turns both
 * amounts from fen into yuan, puts them through the money_yuan_star format string and strikes
 * through the original price.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.bean.PTCustomDataGJZC;

import java.util.ArrayList;
import java.util.List;

/**
 * Roles the user can upgrade to: role name, price and the struck-through original price.
 */
public class UpgradeUserRoleItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty so the list shows no rows until setItems is called.
     */
    private List<PTCustomDataGJZC.RowsBean> items = new ArrayList<>();

    public UpgradeUserRoleItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list and redraws. Row order must match the activity's rows list.
     */
    public void setItems(List<PTCustomDataGJZC.RowsBean> items) {
        // The list is kept by reference: changes the caller makes to it later show up at the next
        // redraw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a click handler can index the caller's list with it directly.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoleViewHolder holder;
        // A recycled view without a holder tag is inflated afresh.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.upgrade_role_item, null);
            holder = new RoleViewHolder();
            holder.roleName = (TextView) convertView.findViewById(R.id.role_name_tv);
            holder.money = (TextView) convertView.findViewById(R.id.role_money_tv);
            holder.originalMoney = (TextView) convertView.findViewById(R.id.role_original_money_tv);
            convertView.setTag(holder);
        } else {
            holder = (RoleViewHolder) convertView.getTag();
        }
        PTCustomDataGJZC.RowsBean row = items.get(position);
        holder.roleName.setText(row.getPTCustomTypeName());
        // Amounts are in fen.
        holder.money.setText(String.format(context.getString(R.string.money_yuan_star), MoneyUtils.fenToYuan(row.getJMFMoney())));
        holder.originalMoney.setText(String.format(context.getString(R.string.money_yuan_star), MoneyUtils.fenToYuan(row.getJMFOriginalMoney())));
        // setFlags replaces every paint flag on this view with exactly these two, so only
        // strike-through and anti-aliasing remain.
        holder.originalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return convertView;
    }

    /**
     * Caches the three text views of one row so a rebind needs no view lookups.
     */
    private class RoleViewHolder {
        TextView roleName;
        TextView money;
        TextView originalMoney;
    }
}
