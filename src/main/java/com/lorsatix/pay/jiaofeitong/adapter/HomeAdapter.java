package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of home names for SelectHomeActivity. Each row has the name and a select mark that starts
 * hidden; the activity shows the mark of the tapped row.
 */
public class HomeAdapter extends BaseAdapter {
    private Context context;
    private List<String> homes = new ArrayList<>();

    /**
     * homes is kept by reference, so names the activity adds show after notifyDataSetChanged.
     * usedHomes are the names already taken; the activity has left them out of homes.
     */
    public HomeAdapter(Context context, ArrayList<String> homes, ArrayList<String> usedHomes) {
        this.context = context;
        this.homes = homes;
    }

    @Override
    public int getCount() {
        return homes.size();
    }

    @Override
    public Object getItem(int position) {
        return homes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_list_item, null);
            holder = new HomeViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.home_name_tv);
            holder.selectButton = (Button) convertView.findViewById(R.id.home_select);
            convertView.setTag(holder);
        } else {
            holder = (HomeViewHolder) convertView.getTag();
        }
        holder.nameText.setText(homes.get(position));
        holder.selectButton.setVisibility(View.INVISIBLE);
        return convertView;
    }

    private class HomeViewHolder {
        TextView nameText;
        Button selectButton;
    }
}
