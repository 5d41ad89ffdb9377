/*
 * Orders bank cards for payment. Each row shows the bank name and the last four digits, and the
 * selected row shows up and/or down arrows. The adapter is its own click listener and forwards
 * every row click and arrow click unchanged to the PayOrderClickListener. That listener tells the
 * clicks apart by view and reads the position from the view's tags. setSelectedPosition moves the
 * arrows by redrawing all rows.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;

import java.util.ArrayList;
import java.util.List;

public class PayOrderAdapter extends BaseAdapter implements View.OnClickListener{
    private String tag = "PayOrderAdapter";
    private Context context;
    private List<GetBankCardList.RowsBean> bankCards = new ArrayList<>();
    private PayOrderClickListener listener;
    private int selectedPosition;
    /**
     * Keeps the given list reference. selectedPosition names the one row that gets arrows.
     */
    public PayOrderAdapter(Context context, List<GetBankCardList.RowsBean> bankCards, PayOrderClickListener listener,
                           int selectedPosition) {
        this.context = context;
        this.bankCards  = bankCards;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return bankCards.size();
    }

    @Override
    public Object getItem(int position) {
        return bankCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayOrderViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new PayOrderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.pay_order_item, null);
            holder.payName = (TextView) convertView.findViewById(R.id.pay_name);
            holder.upArrow = (ImageView) convertView.findViewById(R.id.up);
            holder.downArrow = (ImageView) convertView.findViewById(R.id.down);
            // The holder is stored under the key tag_viewholder, because the row also carries its
            // position under tag_item_click for clicks.
            convertView.setTag(R.id.tag_viewholder, holder);
        } else {
            holder = (PayOrderViewHolder) convertView.getTag(R.id.tag_viewholder);
        }
        GetBankCardList.RowsBean bankCard = bankCards.get(position);
        DebugLog.info(tag, "bankName is " + bankCard.getBank());
        String cardNum = bankCard.getCardNum();
        String lastNumText = String.format(context.getString(R.string.last_number),
                cardNum.substring(cardNum.length() - 4, cardNum.length()));
        holder.payName.setText(bankCard.getBank() + " (" + lastNumText + ")");
        // The selected row shows only the down arrow if it is first, only the up arrow if it is
        // last, and both if it is in the middle. With 4 cards and 2 selected, both arrows show.
        // With one card selected at 0, the first branch wins, so only the down arrow shows.
        // Unselected rows hide both arrows with INVISIBLE, which keeps their space.
        if(selectedPosition == position && selectedPosition == 0) {
            holder.downArrow.setVisibility(View.VISIBLE);
        }else if (selectedPosition == position && selectedPosition == bankCards.size() - 1) {
            holder.upArrow.setVisibility(View.VISIBLE);
        }else if (selectedPosition == position && (selectedPosition != 0) && (selectedPosition != bankCards.size() - 1)) {
            holder.upArrow.setVisibility(View.VISIBLE);
            holder.downArrow.setVisibility(View.VISIBLE);
        } else {
            holder.upArrow.setVisibility(View.INVISIBLE);
            holder.downArrow.setVisibility(View.INVISIBLE);
        }
        // Positions are tagged again on every bind, because recycled arrow views may still carry
        // another row's position.
        holder.downArrow.setOnClickListener(this);
        holder.downArrow.setTag(position);
        holder.upArrow.setOnClickListener(this);
        holder.upArrow.setTag(position);
        // Row clicks go through the same onClick. The row's position is stored under the key
        // tag_item_click, not under the plain tag the arrows use.
        convertView.setOnClickListener(this);
        convertView.setTag(R.id.tag_item_click, position);
        return convertView;
    }
    /**
     * Receives each click's view exactly as clicked; the implementer distinguishes the row from
     * the arrows.
     */
    public interface PayOrderClickListener {
        void click(View v);
    }
    @Override
    public void onClick(View v) {
        // listener must be non-null, or every click throws NullPointerException.
        listener.click(v);
    }
    /**
     * Redraws all rows so the arrows leave the old row and appear on the new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
    private class PayOrderViewHolder {
        TextView payName;
        ImageView upArrow;
        ImageView downArrow;
    }
}
