/*
 * Lists an order's goods, one row each, with a picture, the price, the quantity with a lowercase
 * "x" and a title. Resale items get their title prefixed with "[转卖]". getView reuses the given
 * view through its ViewHolder tag, or inflates item_my_goods and binds a new holder. The picture
 * comes from Picasso, or from the empty-goods drawable when the item has no pictures. The goods
 * list given to the constructor replaces the initial empty one and is read on every call.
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
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderBean;

import java.util.ArrayList;
import java.util.List;

public class MyLineGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * The empty list is replaced in the constructor, so a null argument makes getCount throw.
     */
    private List<GetGoodsOrderBean.DataBean.OrderGoodsListBean> goods = new ArrayList<>();

    public MyLineGoodsAdapter(Context context, List<GetGoodsOrderBean.DataBean.OrderGoodsListBean> goods) {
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
        // Only null is tested, so a non-null view must carry the ViewHolder tag set on first
        // inflation.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_my_goods, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // With an empty picture list no load is started, so the empty image is shown instead.
        List<String> goodsPic = goods.get(i).getGoodsPic();
        if (goodsPic.isEmpty()) {
            viewHolder.orderfromImage.setImageDrawable(context.getDrawable(R.drawable.goods_empty_image));
        }
        // Every picture is requested into the same ImageView. Each into call cancels the request
        // before it for that view, so only the last one can finish. With three URLs, the third
        // picture is the one shown. The placeholder fills the view until it loads, and the error
        // drawable appears if it fails.
        for (int j = 0; j < goodsPic.size(); j++) {
            Picasso.with(context).load(goodsPic.get(j)).error(context.getDrawable(R.drawable.goods_empty_image)).placeholder(context.getDrawable(R.drawable.goods_empty_image)).into(viewHolder.orderfromImage);
        }
        // The price is handed to fenToYuan, and the result is shown after the yuan sign.
        String s = MoneyUtils.fenToYuan(goods.get(i).getPrice());
        viewHolder.orderfromMoney.setText("¥" + s);
        viewHolder.orderfromNumber.setText("x " + goods.get(i).getCount() + "");//购买数量
        // Only sale types 1 and 2 set the title, type 2 with the "[转卖]" prefix. Other values leave
        // the title as the reused view already had it.
        int goodsSaleType = goods.get(i).getGoodsSaleType();
        if (goodsSaleType == 1) {
            viewHolder.orderfromTvTitle.setText(goods.get(i).getGoodsName());
        } else if (goodsSaleType == 2) {
            viewHolder.orderfromTvTitle.setText("[转卖]" + goods.get(i).getGoodsName());
        }
        return view;
    }

    /**
     * ButterKnife.bind fills these fields through the generated binder, and the holder is kept as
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
