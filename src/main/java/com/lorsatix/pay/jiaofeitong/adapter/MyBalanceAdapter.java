/*
 * Supplies a list with one row per pay-type entry, showing the entry's text, an icon picked from
 * its logo name, and a divider that is hidden on the last row. getView reuses a row when it
 * carries a ViewHolder tag; otherwise it inflates item_my_balance and binds a new holder through
 * ButterKnife. The activity is used only to load drawables. The rows list is kept as passed and
 * read on every call, so its current size and contents drive the list.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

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
import com.lorsatix.pay.jiaofeitong.activity.MyBalanceActivity;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetPayTypeBean;

import java.util.List;

public class MyBalanceAdapter extends BaseAdapter {
    private MyBalanceActivity activity;
    /**
     * Held by reference, so getCount and getView always see the caller's current list. A null list
     * makes getCount throw.
     */
    private List<GetPayTypeBean.RowsBean> rows;

    public MyBalanceAdapter(MyBalanceActivity  activity, List<GetPayTypeBean.RowsBean> rows) {
        this.rows=rows;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions rather than entries when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Checking the tag as well as the view means a recycled view without a holder is inflated
        // afresh, never cast from null.
        if(convertView==null || convertView.getTag()==null){
            // With a null root, the layout_ attributes on the row's root element are not applied
            // by the inflater.
            convertView= LayoutInflater.from(MyApplication.context).inflate(R.layout.item_my_balance,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        GetPayTypeBean.RowsBean rowsBean=rows.get(position);
        viewHolder.balanceTakeTv.setText(rowsBean.getContent());
        // The logo name gets "_small" appended and is compared with eight known names. For
        // example, logo "life_pay" becomes "life_pay_small" and selects R.drawable.life_pay. A
        // null logo becomes "null_small". No branch matches that or any unlisted name, and the
        // icon keeps what the view already showed.
        String spath=rowsBean.getLogo()+"_small";
        if(spath.equals("balance_first_page_small")){
            viewHolder.balanceTakeIv.setImageDrawable(activity.getDrawable(R.drawable.balance_first_page));
        }else if (spath.equals("bill_first_page_small")){
            viewHolder.balanceTakeIv.setImageDrawable(activity.getDrawable(R.drawable.bill_first_page_small));
        }else if (spath.equals("frist_rate_small")){
            viewHolder.balanceTakeIv.setImageDrawable(activity.getDrawable(R.drawable.frist_rate));
        }else if (spath.equals("bankcard_home_small")){
            viewHolder.balanceTakeIv.setImageDrawable(activity.getDrawable(R.drawable.bankcard_home_small));
        }else if (spath.equals("take_money_first_page_small")){
            viewHolder.balanceTakeIv.setImageDrawable(activity.getDrawable(R.drawable.take_money_first_page_small));
        }else if (spath.equals("life_pay_small")){
            viewHolder.balanceTakeIv.setImageDrawable(activity.getDrawable(R.drawable.life_pay));
        }else if (spath.equals("firstpage_kaka_small")){
            viewHolder.balanceTakeIv.setImageDrawable(activity.getDrawable(R.drawable.firstpage_kaka_small));
        }else if (spath.equals("apply_card_small")){
            viewHolder.balanceTakeIv.setImageDrawable(activity.getDrawable(R.drawable.apply_card));
        }
        // Both branches are needed because views are recycled. With 3 rows, position 2 gets GONE
        // and positions 0 and 1 get VISIBLE, even if their view was last used as the final row.
        if(position==rows.size()-1){
            viewHolder.bottomLine.setVisibility(View.GONE);
        }else{
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the generated binder.
     * The holder is stored as the row view's tag for reuse.
     */
    static class ViewHolder {
        @BindView(R.id.balance_take_iv)
        ImageView balanceTakeIv;
        @BindView(R.id.balance_take_tv)
        TextView balanceTakeTv;
        @BindView(R.id.balance_take_btn)
        ImageView balanceTakeBtn;
        @BindView(R.id.my_balance_lv_kaka)
        LinearLayout myBalanceLvKaka;
        @BindView(R.id.bottom_line)
        ImageView bottomLine;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
