/*
 * Adapts a given list of GetMyResaleGoods.RowsBean to simple rows showing the first picture, the
 * name and the price in yuan. getView inflates a row with a ButterKnife-bound holder once, keeps
 * the holder in the row's tag and refills those three views on each reuse.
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
import com.lorsatix.pay.jiaofeitong.bean.GetMyResaleGoods;

import java.util.List;

public class ResaleOrUndershelfListItemAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference from the constructor, and a null list makes getCount throw; there is no
     * setter here, so changes show only after something calls notifyDataSetChanged on this
     * adapter.
     */
    private List items;

    public ResaleOrUndershelfListItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows without a holder tag are inflated anew and tagged, so only rows made by this
        // adapter are reused.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.resale_list_item_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetMyResaleGoods.RowsBean bean = (GetMyResaleGoods.RowsBean) items.get(position);
        // Throws if getPic is empty, because only the first picture is loaded; the same drawable
        // serves as placeholder and error image.
        Picasso.with(context).load(bean.getPic().get(0)).placeholder(context.getDrawable(R.drawable.goods_empty_image))
                .error(context.getDrawable(R.drawable.goods_empty_image)).into(holder.goodsPic);
        holder.goodsName.setText(bean.getName());
        // The converted amount is shown as plain text, without the format string or size spans the
        // outer list uses.
        holder.goodsPrice.setText(MoneyUtils.fenToYuan(bean.getAllMoney()));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.goods_pic)
        ImageView goodsPic;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.goods_price)
        TextView goodsPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
