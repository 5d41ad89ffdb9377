/*
 * Backs a ListView of the user's resale goods. setGoodsList swaps in a list of
 * GetMyResaleGoods.RowsBean and refreshes, and getView turns each bean into a row whose visible
 * parts depend on its status. Status 1 shows a button that calls undershelfGoods, status 4 shows
 * the down reason with a button that calls relistGoods, and any other status shows trade time and
 * order message with no buttons. Clicks pass the bean's resale goods id to the
 * GoodsActionListener, so setListener must be called before rows are tapped. Every row also loads
 * the first picture with Picasso and shows the name and a price with enlarged ends.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.bean.GetMyResaleGoods;

import java.util.ArrayList;
import java.util.List;

public class ResaleOrUndershelfListAdapter extends BaseAdapter {
    private String logTag = "ResaleOrUndershelfListAdapter";
    private Context context;
    /**
     * Starts empty so getCount returns 0 before setGoodsList; the list is raw and getView casts
     * each element to GetMyResaleGoods.RowsBean, so any other element type throws
     * ClassCastException when its row is drawn.
     */
    private List goodsList = new ArrayList();
    private List<ResaleOrUndershelfListItemAdapter> itemAdapters = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, so later changes to it show only after another
     * notifyDataSetChanged; a null list makes getCount throw NullPointerException.
     */
    public void setGoodsList(List goodsList) {
        this.goodsList = goodsList;

        notifyDataSetChanged();
    }

    private GoodsActionListener listener;

    /**
     * Receives row button clicks with the resale goods id of that row's bean; which method fires
     * follows the bean's status in getView.
     */
    public interface GoodsActionListener {
        void undershelfGoods(String id);

        void relistGoods(String id);
    }

    public void setListener(GoodsActionListener listener) {
        this.listener = listener;
    }

    public ResaleOrUndershelfListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever the list changes and do not stay with a
        // goods entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row is reused only when its tag carries a holder; otherwise a fresh row is
        // inflated and its holder is stored in the tag for the next reuse.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.resale_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the click listeners below capture this row's bean; a recycled row gets fresh
        // listeners each time it shows status 1 or 4.
        final GetMyResaleGoods.RowsBean bean = (GetMyResaleGoods.RowsBean) goodsList.get(position);
        // Each of the three branches sets all six of billInfoLinear, underReasonLinear,
        // buttonGapIv, buttonLinear, downBtn and releaseBtn, because a recycled row still carries
        // the visibility left by whatever bean it showed before.
        if (bean.getStatus() == 1) {//显示下架按钮
            holder.underReasonLinear.setVisibility(View.GONE);
            holder.billInfoLinear.setVisibility(View.GONE);
            holder.buttonGapIv.setVisibility(View.VISIBLE);
            holder.buttonLinear.setVisibility(View.VISIBLE);
            holder.downBtn.setVisibility(View.VISIBLE);
            holder.downBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Throws NullPointerException if setListener was never called.
                    listener.undershelfGoods(bean.getResaleGoodsID());
                }
            });
            holder.releaseBtn.setVisibility(View.GONE);
        } else if (bean.getStatus() == 4) {//显示下架原因和重新发布按钮
            holder.billInfoLinear.setVisibility(View.GONE);
            holder.underReasonLinear.setVisibility(View.VISIBLE);
            holder.underReasonTv.setText(bean.getDownReason());
            holder.buttonGapIv.setVisibility(View.VISIBLE);
            holder.buttonLinear.setVisibility(View.VISIBLE);
            holder.downBtn.setVisibility(View.GONE);
            holder.releaseBtn.setVisibility(View.VISIBLE);
            holder.releaseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.relistGoods(bean.getResaleGoodsID());
                }
            });
        } else {//显示交易信息，隐藏按钮
            holder.billInfoLinear.setVisibility(View.VISIBLE);
            // The status time is appended as the bean returns it, with no formatting here.
            holder.billInfoTv.setText("交易时间：" + bean.getStatusTime());
            holder.billStatusTv.setText(bean.getGoodsOrderMsg());
            holder.underReasonLinear.setVisibility(View.GONE);
            holder.buttonGapIv.setVisibility(View.GONE);
            holder.buttonLinear.setVisibility(View.GONE);
            holder.downBtn.setVisibility(View.GONE);
            holder.releaseBtn.setVisibility(View.GONE);
        }
        // Set outside the branches so it is hidden for every status; editBtn is never touched here
        // and keeps the layout's own visibility.
        holder.deleteBtn.setVisibility(View.GONE);//不显示删除按钮
        // getPic must hold at least one entry, since get(0) on an empty list throws; the same
        // drawable shows while loading and when the load fails, and Context.getDrawable needs API
        // 21 or later.
        Picasso.with(context).load(bean.getPic().get(0)).placeholder(context.getDrawable(R.drawable.goods_empty_image))
                .error(context.getDrawable(R.drawable.goods_empty_image)).into(holder.goodsPic);
        holder.goodsName.setText("[转卖]" + bean.getName());
        // The stored amount goes through MoneyUtils.fenToYuan and is filled into the
        // money_yuan_star format string.
        String priceString = String.format(context.getString(R.string.money_yuan_star), MoneyUtils.fenToYuan(bean.getAllMoney()));
        SpannableString s = new SpannableString(priceString);
        // Enlarges the first character and the last three to 30 pixels; for a 7-character string
        // the spans cover index 0 and indices 4 to 6. The string must be at least three characters
        // long, or the second start is negative and setSpan throws.
        s.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        s.setSpan(new AbsoluteSizeSpan(30), priceString.length() - 3, priceString.length(),

                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.goodsPrice.setText(s);
        return convertView;
    }

    /**
     * Holds the row's views, looked up once when the row is inflated, so getView can reuse them
     * from the tag without searching the view tree again.
     */
    static class ViewHolder {
        @BindView(R.id.bill_info_linear)
        LinearLayout billInfoLinear;
        @BindView(R.id.bill_info_tv)
        TextView billInfoTv;
        @BindView(R.id.bill_status_tv)
        TextView billStatusTv;
        @BindView(R.id.under_reason_linear)
        LinearLayout underReasonLinear;
        @BindView(R.id.under_reason_tv)
        TextView underReasonTv;
        @BindView(R.id.my_resale_lv)
        ListView myResaleLv;
        @BindView(R.id.item_linear)
        LinearLayout itemLinear;
        @BindView(R.id.button_gap_iv)
        ImageView buttonGapIv;
        @BindView(R.id.button_linear)
        LinearLayout buttonLinear;
        @BindView(R.id.down_btn)
        Button downBtn;
        @BindView(R.id.edit_btn)
        Button editBtn;
        @BindView(R.id.release_btn)
        Button releaseBtn;
        @BindView(R.id.delete_btn)
        Button deleteBtn;
        @BindView(R.id.goods_pic)
        ImageView goodsPic;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.goods_price)
        TextView goodsPrice;

        /**
         * ButterKnife.bind fills every annotated field from view and fails if any of those ids is
         * missing from the inflated layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
