/*
 * Shows the goods of one order in a list, with the first picture, the price, the quantity and a
 * title. Resale items get their title prefixed with "[转卖]". The constructor also stores an order
 * number beside the context and goods list. getView reuses the given view through its ViewHolder
 * tag, or inflates item_my_goods and binds a new holder. The goods list replaces the initial empty
 * one and is read on every call, so its current size sets the row count.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import com.squareup.picasso.Picasso;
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
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderListBean;

import java.util.ArrayList;
import java.util.List;

public class MyOrderFromGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The empty list is replaced in the constructor, so a null argument makes getCount throw.
     */
    private List<GetGoodsOrderListBean.RowsBean.OrderGoodsListBeanX> goods = new ArrayList<>();
    private String orderNo;

    public MyOrderFromGoodsAdapter(Context context, List<GetGoodsOrderListBean.RowsBean.OrderGoodsListBeanX> goods, String orderNo) {
        this.context = context;
        this.goods = goods;
        this.orderNo=orderNo;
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
        // Only null is tested; a non-null view is assumed to be one this method inflated and
        // tagged earlier.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_goods, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        List<String> goodsPic = goods.get(i).getGoodsPic();
        // Only the first picture is shown; an item with no pictures shows the empty image.
        if (goodsPic.isEmpty()) {
            viewHolder.orderfromImage.setImageDrawable(context.getDrawable(R.drawable.goods_empty_image));
        } else {
            // into cancels any earlier Picasso request on this ImageView, so a reused row does not
            // later switch to another item's picture. The placeholder shows until the load ends,
            // and the error drawable shows if it fails.
            Picasso.with(context).load(goodsPic.get(0)).error(context.getDrawable(R.drawable.goods_empty_image)).placeholder(context.getDrawable(R.drawable.goods_empty_image)).into(viewHolder.orderfromImage);
        }
        // The price is passed to fenToYuan, and the result is shown after the yuan sign.
        String s = MoneyUtils.fenToYuan(goods.get(i).getPrice());
        viewHolder.orderfromMoney.setText("¥" + s);
        viewHolder.orderfromNumber.setText("x " + goods.get(i).getCount() + "");//购买数量
        // Sale type 1 uses the plain name and type 2 the "[转卖]" prefix. Any other value sets no
        // title, and the reused view keeps its old text.
        int goodsSaleType = goods.get(i).getGoodsSaleType();
        if (goodsSaleType == 1) {
            viewHolder.orderfromTvTitle.setText(goods.get(i).getGoodsName());
        } else if (goodsSaleType == 2) {
            viewHolder.orderfromTvTitle.setText("[转卖]" + goods.get(i).getGoodsName());
        }
        return view;
    }

    /**
     * ButterKnife.bind fills these fields via the generated binder, and the holder is stored as
     * the row view's tag.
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
