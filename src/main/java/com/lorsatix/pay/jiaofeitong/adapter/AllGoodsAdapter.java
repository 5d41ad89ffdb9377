/*
 * Feeds a grid of goods rows to a list view, where each cell shows the first picture, the name, a
 * formatted price and a sales count. The list is held by reference and replaced wholesale through
 * setGoods, which then asks the view to redraw. getView casts every element to GoodsList.RowsBean,
 * so the list must hold only that type. Cell views are recycled through a ViewHolder stored as the
 * view's tag, and the holder's fields are filled by ButterKnife.bind in its constructor.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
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
import com.lorsatix.pay.jiaofeitong.bean.GoodsList;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsAdapter extends BaseAdapter {
    private Context context;
    private String tag = AllGoodsAdapter.class.getSimpleName();
    /**
     * The constructor overwrites this empty list, so a null argument there makes getCount throw.
     */
    private List goods = new ArrayList();
    public AllGoodsAdapter(Context context, List goods) {
        this.context = context;
        this.goods = goods;
    }

    public void setGoods(List goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AllGoodsAdapter.ViewHolder viewHolder ;
        // A missing view, or a recycled view that carries no holder tag, is inflated afresh and
        // gets a new holder.
        if(convertView == null || convertView.getTag() == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.virtual_mall_grid_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (AllGoodsAdapter.ViewHolder) convertView.getTag();
        }
        GoodsList.RowsBean rowsBean = (GoodsList.RowsBean) goods.get(position);
        // Only the first picture is shown, so an empty pic list makes get(0) throw. The
        // empty-goods image appears while loading and on failure.
        Picasso.with(context).load(rowsBean.getPic().get(0)).placeholder(R.drawable.goods_empty_image).error(R.drawable.goods_empty_image).into(viewHolder.itemIv);
        String name = rowsBean.getName();
        // Goods whose sale type is 2 get the "[转卖]" (resale) marker in front of the name.
        if(rowsBean.getGoodsSaleType() == 2){
            name = "[转卖]"+name;
        }
        // 直接设置商品名
        viewHolder.nameTv.setText(name);

        //价格
        String priceUnit = String.format(context.getString(R.string.money_yuan_star),MoneyUtils.fenToYuan(rowsBean.getPrice()));
        // The formatted price is converted from fen to yuan and wrapped in a span so that parts of
        // it can be resized.
        Spannable spannable = new SpannableString(priceUnit);
        // The first character and the last three characters are drawn at 20 px. For a price string
        // of length 6, the spans cover character 0 and characters 3 to 5. The string needs at
        // least three characters, or the second span start is negative.
        spannable.setSpan(new AbsoluteSizeSpan(20), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(20), priceUnit.length() - 3, priceUnit.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        viewHolder.priceTv.setText(spannable);
        viewHolder.numberTv.setText(String.format(context.getString(R.string.sales_number_str),rowsBean.getSales()));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_iv)
        ImageView itemIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
