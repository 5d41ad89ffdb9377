/*
 * Shows a list of coupons and styles every row for one status shared by the whole list: usable,
 * used or expired. Rows reuse a ButterKnife-bound ViewHolder kept as the view's tag. Each getView
 * applies the status colours and stamp, then fills in the type, expiry date, amount, minimum-spend
 * text and content from a GetCouponListBean.RowsBean. setVoucherStatus does not redraw, so it
 * should be called before setVouchers, whose notifyDataSetChanged then shows the new style.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.bean.GetCouponListBean;

import java.util.ArrayList;
import java.util.List;

public class VoucherListAdapter extends BaseAdapter
{
    private Context context;
    private String logTag = VoucherListAdapter.class.getSimpleName();
    private List vouchers = new ArrayList();
    /**
     * Stays 0 until it is set. With 0 or any value other than 1 to 3, getView skips the styling
     * block, so rows keep the layout's look or, if recycled, the look last applied to them.
     */
    private int voucherStatus = 0;  // 1: 可使用的优惠券;  2：已使用的优惠券; 3：已过期的优惠券

    /**
     * Its fields are filled by VoucherListAdapter$ViewHolder$$ViewBinder when the constructor
     * calls ButterKnife.bind, so they can be used only after construction.
     */
    static class ViewHolder
    {
        @BindView(R.id.parent_linear)
        LinearLayout parentLinear;
        @BindView(R.id.money_unit_tv)
        TextView moneyUnitTv;
        @BindView(R.id.voucher_number)
        TextView voucherNumber;
        @BindView(R.id.voucher_minmoney)
        TextView voucherMinmoney;
        @BindView(R.id.voucher_msg)
        TextView voucherMsg;

        @BindView(R.id.voucher_time)
        TextView voucherTime;
        @BindView(R.id.voucher_content_tv)
        TextView voucherContentTv;

        @BindView(R.id.voucher_img)
        CheckBox voucherImg;

        @BindView(R.id.status_iv)
        ImageView statusIv;

        //初始化
        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }


    public VoucherListAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Each element must be a GetCouponListBean.RowsBean, because getView casts every element it
     * reads. The list is kept, not copied.
     */
    public void setVouchers(List vouchers)
    {
        this.vouchers = vouchers;
        notifyDataSetChanged();
    }

    /**
     * Changes the style only for rows drawn afterwards; call notifyDataSetChanged or setVouchers
     * to restyle rows already on screen.
     */
    public void setVoucherStatus(int voucherStatus)
    {
        this.voucherStatus = voucherStatus;
    }

    @Override
    public int getCount()
    {
        return vouchers.size();
    }

    @Override
    public Object getItem(int i)
    {
        return vouchers.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View covertView, ViewGroup viewGroup)
    {
        //定义变量
        ViewHolder viewHolder;
        //判断当前缓存视图是否为空
        if(covertView == null || covertView.getTag() == null)
        {
            //初始化视图
            covertView = LayoutInflater.from(context).inflate(R.layout.item_voucher, null);
            viewHolder = new ViewHolder(covertView);
            covertView.setTag(viewHolder);
        }
        //缓存视图就直接重用
        else
        {
            viewHolder = (ViewHolder) covertView.getTag();
        }

        GetCouponListBean.RowsBean voucher = (GetCouponListBean.RowsBean) vouchers.get(i);
        // The check box is hidden for every row, whatever the status.
        viewHolder.voucherImg.setVisibility(View.GONE);
        // Each branch sets the background, the text colours and the stamp's visibility together,
        // so a recycled row drawn under another status loses all of its old look. Used (2) and
        // expired (3) share the grey look and differ only in the stamp drawable.
        if (voucherStatus == 1) {
            viewHolder.parentLinear.setBackground(context.getResources().getDrawable(R.drawable.voucher));
            viewHolder.moneyUnitTv.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.voucherNumber.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.voucherMsg.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.statusIv.setVisibility(View.GONE);
        } else if (voucherStatus == 2) {
            // 已使用
            viewHolder.parentLinear.setBackground(context.getResources().getDrawable(R.drawable.voucher_bg_disable));
            viewHolder.moneyUnitTv.setTextColor(context.getResources().getColor(R.color.color_b4b4b4));
            viewHolder.voucherNumber.setTextColor(context.getResources().getColor(R.color.color_b4b4b4));
            viewHolder.voucherMsg.setTextColor(context.getResources().getColor(R.color.color_b4b4b4));
            viewHolder.statusIv.setVisibility(View.VISIBLE);
            viewHolder.statusIv.setImageDrawable(context.getResources().getDrawable(R.drawable.voucher_used));
        } else if (voucherStatus == 3) {
            viewHolder.parentLinear.setBackground(context.getResources().getDrawable(R.drawable.voucher_bg_disable));
            viewHolder.moneyUnitTv.setTextColor(context.getResources().getColor(R.color.color_b4b4b4));
            viewHolder.voucherNumber.setTextColor(context.getResources().getColor(R.color.color_b4b4b4));
            viewHolder.voucherMsg.setTextColor(context.getResources().getColor(R.color.color_b4b4b4));
            viewHolder.statusIv.setVisibility(View.VISIBLE);
            viewHolder.statusIv.setImageDrawable(context.getResources().getDrawable(R.drawable.voucher_expired));
        }
        viewHolder.voucherMsg.setText(voucher.getType());
        // The expiry date is shown as received, with a suffix appended, and is not parsed here.
        viewHolder.voucherTime.setText(voucher.getExpiryDate()+"到期");
        // The amount is passed through MoneyUtils.fenToYuan for display, and the minimum below
        // goes through the same conversion.
        viewHolder.voucherNumber.setText(MoneyUtils.fenToYuan(voucher.getMoney()));
        int minMoney =  voucher.getMinMoney();
        // A minimum of 0 means there is no spending threshold and shows the any-amount text. Any
        // other value is converted and placed between 满¥ and 可用; for example, a minMoney of 5000
        // shows fenToYuan(5000) there.
        if (minMoney == 0) {
            viewHolder.voucherMinmoney.setText("任意金额可用");
        } else {
            viewHolder.voucherMinmoney.setText("满¥" + MoneyUtils.fenToYuan(minMoney) + "可用" );
        }
        // The content view is made visible on every bind, even when the coupon's content is empty.
        viewHolder.voucherContentTv.setVisibility(View.VISIBLE);
        viewHolder.voucherContentTv.setText(voucher.getContent());
        return covertView;
    }
}
