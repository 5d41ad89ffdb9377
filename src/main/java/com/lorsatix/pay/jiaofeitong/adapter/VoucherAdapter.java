/*
 * Lists the coupons a user can pick, plus a trailing row for using no coupon, and draws each row's
 * checkbox from the coupon's checked flag. noneChecked holds the state of that trailing row. The
 * constructor sets it when no coupon starts checked, the row's click handler toggles it and clears
 * every coupon's flag, and setVouchers resets it. After each change, notifyDataSetChanged redraws
 * all rows from the shared flags.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.activity.VoucherActivity;
import com.lorsatix.pay.jiaofeitong.bean.GetCouponListBean;

import java.util.ArrayList;
import java.util.List;

public class VoucherAdapter extends BaseAdapter {
    public Context context;
    public List<GetCouponListBean.RowsBean> vouchers = new ArrayList<>();
    private boolean noneChecked = false;

    public VoucherAdapter(VoucherActivity context, List<GetCouponListBean.RowsBean> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
        int noCheckedNum = 0;
        // Counts coupons that are already checked. A count of zero, which includes an empty list,
        // makes the no-coupon row start checked.
        for (GetCouponListBean.RowsBean voucher : vouchers) {
            if (voucher.isChecked()){
                noCheckedNum++;
            }
        }
        if (noCheckedNum == 0){
            this.noneChecked = true;
        }
    }

    @Override
    public int getCount() {
        // One row beyond the coupons is added for the no-coupon choice, so position ==
        // vouchers.size() in getView is that row.
        return vouchers.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return vouchers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (position == vouchers.size()) {
            // This row is inflated anew on every call and gets no tag. When its view is later
            // recycled for a coupon row, the tag check below inflates a fresh coupon layout.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_no_voucher, null);
            final CheckBox noneCheckBox = (CheckBox) convertView.findViewById(R.id.voucher_no_img);
            noneCheckBox.setChecked(noneChecked);
            // Context.getDrawable(int) needs API level 21 or later. The background image follows
            // the checked state.
            noneCheckBox.setBackground(noneChecked ? context.getDrawable(R.drawable.mall_car_selected) : context.getDrawable(R.drawable.mall_car_unselected));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < vouchers.size(); i++) {
                        vouchers.get(i).setChecked(false);
                    }
                    // After all coupons are cleared, the row flips its checkbox's current state: a
                    // checked row becomes unchecked and an unchecked one becomes checked.
                    noneChecked = !noneCheckBox.isChecked();
                    noneCheckBox.setChecked(noneChecked);
                    notifyDataSetChanged();
                }
            });
        } else {
            ViewHolder holder = null;
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_voucher, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final GetCouponListBean.RowsBean voucher = vouchers.get(position);
            // The checkbox is kept unfocusable so it does not take focus from the list row.
            holder.voucherImg.setFocusable(false);
            holder.voucherImg.setFocusableInTouchMode(false);
            holder.voucherImg.setFocusableInTouchMode(false);
            holder.voucherImg.setChecked(voucher.isChecked());
            holder.voucherImg.setBackground(voucher.isChecked() ? context.getDrawable(R.drawable.mall_car_selected) : context.getDrawable(R.drawable.mall_car_unselected));

            holder.voucherMsg.setText(voucher.getType());
            holder.voucherTime.setText(voucher.getExpiryDate());
            holder.voucherNumber.setText(MoneyUtils.fenToYuan(voucher.getMoney()));
            // A minimum of 0 means the coupon applies to any amount. Otherwise the threshold is
            // shown, formatted by MoneyUtils.fenToYuan.
            if (voucher.getMinMoney() == 0){
                holder.voucher_minmoney.setText("任意金额可用");
            }else{
                holder.voucher_minmoney.setText("满¥" + MoneyUtils.fenToYuan(voucher.getMinMoney()) + "可用");
            }
        }
        return convertView;
    }

    /**
     * Replacing the list always clears the no-coupon selection, whatever the new coupons' checked
     * flags are.
     */
    public void setVouchers(List<GetCouponListBean.RowsBean> vouchers) {
        this.vouchers = vouchers;
        noneChecked = false;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.voucher_number)
        TextView voucherNumber;
        @BindView(R.id.voucher_msg)
        TextView voucherMsg;
        @BindView(R.id.voucher_time)
        TextView voucherTime;
        @BindView(R.id.voucher_minmoney)
        TextView voucher_minmoney;
        @BindView(R.id.voucher_img)
        CheckBox voucherImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
