/*
 * Renders one category's goods as grid cells, each with a picture, name, price and sales count,
 * and opens the goods detail screen when a cell is tapped. The owning list adapter swaps in data
 * through setGoods, which triggers a redraw. Each getView call then reads one GoodsList.RowsBean
 * and fills a recycled or newly inflated cell through its ViewHolder.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.activity.GoodInfoActivity;
import com.lorsatix.pay.jiaofeitong.bean.GoodsList;

import java.util.ArrayList;
import java.util.List;

public class VirtualMallGridViewAdapter extends BaseAdapter{
    private Context context;
    private String logTag = "VirtualMallGridViewAdapter";
    /**
     * Starts empty, so getCount returns 0 until setGoods is called. getView casts every element to
     * GoodsList.RowsBean.
     */
    private List goods = new ArrayList();

    public VirtualMallGridViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list appear on the next redraw.
     */
    public void setGoods(List goods){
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null || convertView.getTag() == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.virtual_mall_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below captures this position's item. Each bind sets a new
        // listener, so a recycled cell opens the item it now shows.
        final GoodsList.RowsBean goodsItem = (GoodsList.RowsBean) goods.get(position);
        holder.gridItemLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodInfoActivity.class);
                intent.putExtra("goodsId", goodsItem.get_id());
                intent.putExtra("goodsSaleType", goodsItem.getGoodsSaleType());
                context.startActivity(intent);
            }
        });
        // Only the first picture is loaded, so getPic() must be non-empty. The empty-goods
        // drawable shows while loading and if loading fails.
        Picasso.with(context).load(goodsItem.getPic().get(0)).placeholder(R.drawable.goods_empty_image)
                .error(R.drawable.goods_empty_image).into(holder.itemIv);
        String goodsName = goodsItem.getName();
        // Sale type 2 puts a prefix in front of the name; other types show the name unchanged.
        if (goodsItem.getGoodsSaleType() == 2){
            goodsName = "[转卖]" + goodsName;
        }
        holder.nameTv.setText(goodsName);
        String priceStr = String.format(context.getString(R.string.money_yuan_star)
                ,MoneyUtils.fenToYuan(goodsItem.getPrice()));
        SpannableString spannableString = new SpannableString(priceStr);
        AbsoluteSizeSpan startSize = new AbsoluteSizeSpan(20);
        AbsoluteSizeSpan endSize = new AbsoluteSizeSpan(20);
        // Sets the first character and the last three characters of the formatted price to 20 px,
        // so priceStr needs at least three characters. For a 7-character string, the spans cover
        // indices 0 to 1 and 4 to 7.
        spannableString.setSpan(startSize, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(endSize, priceStr.length() - 3, priceStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        holder.priceTv.setText(spannableString);
        holder.numberTv.setText(String.format(context.getString(R.string.sales_number_str), goodsItem.getSales()));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.grid_item_linear)
        LinearLayout gridItemLinear;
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
