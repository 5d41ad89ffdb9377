/*
 * Shows goods types as expandable groups, each with at most one child row. groups and children are
 * set separately, and the two lists are matched only by index. getChildView reuses
 * VirtualMallAdapter's ViewHolder and grid-height helper, and gives the grid a fresh
 * VirtualMallGridViewAdapter on each bind. The "all goods" link opens AllGoodsActivity with the
 * group's type, its name and a sale type chosen by the group's position.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.activity.AllGoodsActivity;
import com.lorsatix.pay.jiaofeitong.bean.GoodsType;

import java.util.ArrayList;
import java.util.List;

/**
 * The mall's goods list: one group per goods type, in VirtualMallFragment's order, whose last
 * group is the second-hand (resale) group. An expanded group has one child: the
 * virtual_mall_list_item row of VirtualMallAdapter, holding a grid of that group's goods and the
 * "all goods" link.
 */
public class VirtualMallExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Starts empty so getGroupCount returns 0 before setGroups is called.
     */
    private List<GoodsType.RowsBean> groups = new ArrayList<>();
    /**
     * Goods lists (GoodsList.RowsBean) in group order; a group whose goods have not arrived yet
     * has no child.
     */
    private List<List> children = new ArrayList<>();

    public VirtualMallExpandableAdapter(Context context) {
        this.context = context;
    }

    /**
     * Kept by reference. Group order decides which group counts as the last one, and the last one
     * gets sale type 2.
     */
    public void setGroups(List<GoodsType.RowsBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * The entry at index i belongs to group i. With 5 groups and 3 lists, groups 0 to 2 get a
     * child and groups 3 and 4 expand to nothing.
     */
    public void setChildren(List<List> children) {
        this.children = children;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // There is one child when a goods list exists at this index, and none otherwise.
        return groupPosition < children.size() ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole goods list. childPosition is ignored, since it can only be 0.
        return children.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0, because each group has at most one child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are positions, so they are not stable when the lists change.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The group view keeps no holder, so both text views are looked up on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.virtual_mall_group_item, null);
        }
        TextView titleTv = (TextView) convertView.findViewById(R.id.group_title_tv);
        TextView arrowTv = (TextView) convertView.findViewById(R.id.group_arrow_tv);
        titleTv.setText(groups.get(groupPosition).getTypeName());
        // The arrow text follows the expanded state on each redraw.
        arrowTv.setText(isExpanded ? "收起" : "展开");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        VirtualMallAdapter.ViewHolder holder;
        // A recycled child view without a holder tag is inflated afresh.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.virtual_mall_list_item, null);
            holder = new VirtualMallAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VirtualMallAdapter.ViewHolder) convertView.getTag();
        }
        // The group row already shows the type name.
        holder.goodsTypeTitle.setVisibility(View.GONE);
        // Captured so the link opens the type of the group it was bound for.
        final GoodsType.RowsBean group = groups.get(groupPosition);
        holder.allGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AllGoodsActivity.class);
                intent.putExtra("goodsType", group.getType());
                // The last group is the second-hand group, listed with sale type 2.
                intent.putExtra("goodsSaleType", groupPosition == groups.size() - 1 ? 2 : 1);
                intent.putExtra("title", group.getTypeName());
                context.startActivity(intent);
            }
        });
        // A new grid adapter on each bind means a recycled child never shows the goods of another
        // group. The adapter is set before its goods are.
        VirtualMallGridViewAdapter gridAdapter = new VirtualMallGridViewAdapter(context);
        holder.indexGrid.setAdapter(gridAdapter);
        gridAdapter.setGoods(children.get(groupPosition));
        // Runs after setGoods, once the grid holds this group's goods.
        VirtualMallAdapter.fixGridViewHeight(holder.indexGrid);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets clicks on the child row reach the list's child click listener.
        return true;
    }
}
