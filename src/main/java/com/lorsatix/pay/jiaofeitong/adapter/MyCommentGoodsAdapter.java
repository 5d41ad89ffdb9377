/*
 * Shows the goods of one order, one row each, with the first picture, the price with a yuan sign,
 * the bought quantity and a title. Resale items get their title prefixed with "[转卖]". getView
 * reuses the view handed in, whose tag holds the ViewHolder from an earlier call, or inflates
 * item_my_goods and binds a new holder. The list passed to the constructor replaces the initial
 * empty list and is read live on every call.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.net.Uri;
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
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderBean;

import java.util.ArrayList;
import java.util.List;

public class MyCommentGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The empty list is replaced in the constructor, so a null argument makes getCount throw.
     */
    private List<GetGoodsOrderBean.DataBean.OrderGoodsListBean> goods = new ArrayList<>();

    public MyCommentGoodsAdapter(Context context, List<GetGoodsOrderBean.DataBean.OrderGoodsListBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int i) {
        return goods.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, not stable per item.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only null is tested here, so any non-null view is expected to carry a ViewHolder tag set
        // below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_goods, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Only the first picture is shown. An item whose picture list is empty shows the placeholder.
        Picasso.with(context).load(goods.get(i).getGoodsPic().isEmpty() ? null : Uri.parse(goods.get(i).getGoodsPic().get(0))).placeholder(R.drawable.goods_empty_image).error(R.drawable.goods_empty_image).into(viewHolder.orderfromImage);
        // The price is passed to fenToYuan and the result is shown after the yuan sign.
        String s = MoneyUtils.fenToYuan(goods.get(i).getPrice());
        viewHolder.orderfromMoney.setText("¥" + s);
        viewHolder.orderfromNumber.setText("X " + goods.get(i).getCount() + "");//购买数量
        // Sale type 1 shows the plain name and type 2 the prefixed name. For any other value
        // neither branch runs, and the title keeps the text the view already had.
        int goodsSaleType = goods.get(i).getGoodsSaleType();
        if (goodsSaleType == 1) {
            viewHolder.orderfromTvTitle.setText(goods.get(i).getGoodsName());
        } else if (goodsSaleType == 2) {
            viewHolder.orderfromTvTitle.setText("[转卖]" + goods.get(i).getGoodsName());
        }
        return view;
    }

    /**
     * The holder is filled by ButterKnife.bind through the generated binder and kept as the row
     * view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.orderfrom_image)
        ImageView orderfromImage;
        @BindView(R.id.orderfrom_tv_title)
        TextView orderfromTvTitle;
        @BindView(R.id.orderfrom_content)
        TextView orderfromContent;
        @BindView(R.id.orderfrom_money)
        TextView orderfromMoney;
        @BindView(R.id.orderfrom_number)
        TextView orderfromNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
