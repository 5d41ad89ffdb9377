/*
 * Shows a list of goods categories; each row has a title, a button that opens the full goods list
 * and a grid of that category's goods. Rows are indexed by position into three parallel lists. The
 * titles set the row count, gridAdapters supply each row's grid adapter and goodsGroups feed that
 * adapter its goods. After each bind, fixGridViewHeight measures the grid's items and sets the
 * grid's height explicitly.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.activity.AllGoodsActivity;
import com.lorsatix.pay.jiaofeitong.activity.GoodInfoActivity;

import java.lang.reflect.Field;
import java.util.List;

public class VirtualMallAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private List goodsTypeTitles;
    private Context context;
    private List<VirtualMallGridViewAdapter> gridAdapters;
    private List goodsGroups;

    /**
     * The lists are stored by reference. gridAdapters needs at least as many entries as
     * goodsTypeTitles, because getView indexes both by the same position.
     */
    public VirtualMallAdapter(Context context, List goodsTypeTitles, List<VirtualMallGridViewAdapter> gridAdapters, List goodsGroups) {
        this.context = context;
        this.goodsTypeTitles = goodsTypeTitles;
        this.gridAdapters = gridAdapters;
        this.goodsGroups = goodsGroups;
    }

    @Override
    public int getCount() {
        return goodsTypeTitles.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsTypeTitles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view that has no holder tag is treated as a fresh one, so the cast below only
        // runs on views this adapter inflated.
        if (convertView == null || convertView.getTag() == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.virtual_mall_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.goodsTypeTitle.setText(((String) goodsTypeTitles.get(position)));
        holder.allGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AllGoodsActivity.class);
                // Only the first two rows pass a goodsType extra: row 0 passes 1 and row 1 passes
                // 2. Any later row starts AllGoodsActivity without it.
                if (position == 0){
                    intent.putExtra("goodsType", 1);
                }else if (position == 1){
                    intent.putExtra("goodsType", 2);
                }
                context.startActivity(intent);
            }
        });
        holder.indexGrid.setAdapter(gridAdapters.get(position));
       // Goods are applied only when goodsGroups has one entry per title; otherwise the grid keeps
       // its adapter's current goods. This step runs after setAdapter and before the height fix,
       // so the measurement sees the new goods.
       if (goodsGroups.size() == goodsTypeTitles.size()){
           gridAdapters.get(position).setGoods(((List) goodsGroups.get(position)));
       }
        fixGridViewHeight(holder.indexGrid);
        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, GoodInfoActivity.class);
        context.startActivity(intent);
    }

    static class ViewHolder {
        @BindView(R.id.goods_type_title)
        TextView goodsTypeTitle;
        @BindView(R.id.all_goods)
        RadioButton allGoods;
        @BindView(R.id.index_grid)
        GridView indexGrid;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sums one measured item height per row and adds spacing between rows. Returns early when the
     * grid has no adapter.
     */
    public static void fixGridViewHeight(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // 固定列宽，有多少列
        int col = 0;
        int mHorizontalSpacing;
        try {
            // Reads the requested column count and the vertical spacing from GridView's private
            // fields by reflection.
            Field field = GridView.class.getDeclaredField("mRequestedNumColumns");
            field.setAccessible(true);
            col = (int) field.get(gridView);
            field = GridView.class.getDeclaredField("mVerticalSpacing");
            field.setAccessible(true);
            mHorizontalSpacing = (int) field.get(gridView);
        } catch (Exception e) {
            e.printStackTrace();
            // On any reflection failure the spacing and, once measured, col are taken from the grid.
            mHorizontalSpacing = gridView.getVerticalSpacing();
            col = Math.max(gridView.getNumColumns(), 1);
        }

        // 计算总体高度
        int totalHeight = 0;
        int rowCount = 0;
        // Rows are the item count divided by the columns, rounded up. For 7 items in 3 columns, 7
        // % 3 = 1, so rowCount is 2 + 1 = 3.
        if (listAdapter.getCount() % col > 0) {
            rowCount = listAdapter.getCount() / col + 1;
        } else {
            rowCount = listAdapter.getCount() / col;
        }

        // Measures items 0 to rowCount - 1 with no size limit and takes each one's height as one
        // row's height. With 7 items and 3 columns, items 0, 1 and 2 stand for the three rows.
        for (int i = 0; i < rowCount; i++) {
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Example: three rows of 100 px with spacing 10 give 300 + 10 * 2 = 320.
        params.height = totalHeight + mHorizontalSpacing * (rowCount - 1);
        gridView.setLayoutParams(params);

    }
}
