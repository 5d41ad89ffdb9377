/*
 * Lists the goods of one order, one row per OrderGoodsListBean taken from the DataBean passed to
 * the constructor. The constructor keeps the goods list and also the whole DataBean. getView reads
 * the order-level sale type from the DataBean, while the picture, price, count and name come from
 * the row's own goods entry. A row is inflated from item_my_goods and tagged with its ViewHolder,
 * so later calls can reuse it.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.bean.GetGoodsOrderBean;

import java.util.ArrayList;
import java.util.List;

public class MyRefundAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this with the DataBean's own list without copying it; a null goods
     * list would throw in getCount.
     */
    private List<GetGoodsOrderBean.DataBean.OrderGoodsListBean> goodsList = new ArrayList<>();
    private GetGoodsOrderBean.DataBean dataBean;

    public MyRefundAdapter(Context context, GetGoodsOrderBean.DataBean dataBean) {
        this.context = context;
        goodsList = dataBean.getOrderGoodsList();
        this.dataBean = dataBean;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Storing the holder as the tag lets the else branch reuse the row without inflating or
        // binding again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_goods, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the first picture is loaded into the single image view. An empty picture list shows
        // the empty image.
        List<String> goodPicList = goodsList.get(position).getGoodsPic();
        // The sale type belongs to the whole order, so every row of one adapter gets the same
        // title rule.
        int type = dataBean.getGoodsSaleType();
        if (goodPicList.isEmpty()) {
            holder.orderfromImage.setImageDrawable(context.getDrawable(R.drawable.goods_empty_image));
        }
        for (int i = 0; i < goodPicList.size(); i++) {
            Picasso.with(context).load(goodPicList.get(0)).into(holder.orderfromImage);
        }
        // The price is in fen; fenToYuan converts it and the text is prefixed with the yuan sign.
        String sOriginPrice = MoneyUtils.fenToYuan(goodsList.get(position).getPrice());
        holder.orderfromMoney.setText("¥" + sOriginPrice);
        // A count of 3 shows as "x 3".
        holder.orderfromNumber.setText("x " + goodsList.get(position).getCount());
        // Type 1 shows the plain goods name, and type 2 prefixes it with "[转卖]"; any other value
        // sets no title in this call.
        if (type == 1) {
            holder.orderfromTvTitle.setText(goodsList.get(position).getGoodsName());
        } else if (type == 2) {
            holder.orderfromTvTitle.setText("[转卖]" + goodsList.get(position).getGoodsName());
        }
        return convertView;
    }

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
