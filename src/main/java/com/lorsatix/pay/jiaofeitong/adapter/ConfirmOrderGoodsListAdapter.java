package com.lorsatix.pay.jiaofeitong.adapter;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BitmapUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.bean.ConfirmOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the goods of an order being confirmed, one row each with image, name, unit price and
 * count. Orders start as an empty list and are swapped in by setOrders, which redraws the list.
 * getView casts each element to ConfirmOrder. Row views are reused through a ViewHolder kept in
 * the view tag.
 */
public class ConfirmOrderGoodsListAdapter extends BaseAdapter {
    private Context context;
    private String tag = ConfirmOrderGoodsListAdapter.class.getSimpleName();
    /**
     * Starts empty so getCount returns 0 before setOrders is called.
     */
    private List orders = new ArrayList();
    public ConfirmOrderGoodsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A missing view, or a recycled view without a holder tag, is inflated again.
        if(convertView == null || convertView.getTag() == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.confirm_order_goods_list_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ConfirmOrder order = (ConfirmOrder) orders.get(position);
        // no image URL: the image comes as an encoded string
        if (TextUtils.isEmpty(order.getGoodsImageUrl())){
            // The string is decoded on every getView call with no placeholder, and the result of
            // decodeBase64ToBitmap is set directly.
            viewHolder.orderfromImage.setImageBitmap(BitmapUtils.decodeBase64ToBitmap(order.getGoodsImageStr()));
        } else {
            // Picasso shows the empty-goods image while loading and if the URL fails.
            Picasso.with(context).load(order.getGoodsImageUrl()).placeholder(R.drawable.goods_empty_image).error(R.drawable.goods_empty_image).into(viewHolder.orderfromImage);
        }
        viewHolder.orderfromTvTitle.setText(order.getGoodsName());
        // The goods price is held in fen and converted to yuan before it is put into the money
        // format string.
        viewHolder.orderfromMoney.setText(String.format(context.getString(R.string.money_yuan_star),MoneyUtils.fenToYuan(order.getGoodsPrice())));
        // The count is shown with an x prefix, so a count of 3 reads "x3".
        viewHolder.orderfromNumber.setText("x"+order.getGoodsCount());
        return convertView;
    }

    /**
     * Replaces the list by reference, so later changes to the caller's list show up after the next
     * notify.
     */
    public void setOrders(List<ConfirmOrder> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.orderfrom_image)
        ImageView orderfromImage;
        @BindView(R.id.orderfrom_tv_title)
        TextView orderfromTvTitle;
        @BindView(R.id.orderfrom_tv_state)
        TextView orderfromTvState;
        @BindView(R.id.orderfrom_money)
        TextView orderfromMoney;
        @BindView(R.id.orderfrom_number)
        TextView orderfromNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
