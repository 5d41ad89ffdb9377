/*
 * Fills a list of bank cards with their payment limits. setBankCards swaps in a new list and asks
 * the list view to redraw, and getView then binds one card per row into a recycled or freshly
 * inflated limit_list_item. Each row shows a logo chosen by the card's SbNo, the bank and channel
 * names, the card type, the last four digits of the card number and three amounts passed through
 * MoneyUtils.fenToYuan. A holder stored as the row's tag keeps the findViewById lookups from being
 * repeated when a row is recycled.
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
import com.lorsatix.pay.jiaofeitong.Utils.BankLogoUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;

import java.util.ArrayList;
import java.util.List;

public class BankCardLimitAdapter extends BaseAdapter{
    private String tag = "LimitAdapter";
    /**
     * Starts empty so getCount returns 0 before setBankCards is first called; after that it is the
     * caller's own list.
     */
    private List<GetBankCardList.RowsBean> bankCards = new ArrayList<>();
    private Context context;

    public BankCardLimitAdapter(Context context) {
        this.context = context;
    }
    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * appear on the next redraw.
     */
    public void setBankCards(List<GetBankCardList.RowsBean> bankCards) {
        this.bankCards = bankCards;
        notifyDataSetChanged();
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
        LimitViewHolder holder;
        // A view that has no holder tag is rebuilt, because the binding below reads every child
        // view through the holder.
        if (convertView == null || convertView.getTag() == null) {
            holder = new LimitViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.limit_list_item, null);
            holder.bankLogo = (ImageView) convertView.findViewById(R.id.bank_logo_iv);
            holder.bankName = (TextView) convertView.findViewById(R.id.bank_name);
            holder.cardType = (TextView) convertView.findViewById(R.id.card_type_tv);
            holder.channelName = (TextView) convertView.findViewById(R.id.chennel_name_tv);
            holder.lastNumber = (TextView) convertView.findViewById(R.id.last_number);
            holder.billLimit = (TextView) convertView.findViewById(R.id.bill_limit);
            holder.dayLimit = (TextView) convertView.findViewById(R.id.day_limit);
            holder.remainLimit = (TextView) convertView.findViewById(R.id.remain_limit);
            convertView.setTag(holder);
        } else {
            holder = (LimitViewHolder) convertView.getTag();
        }
        GetBankCardList.RowsBean card = bankCards.get(position);
        String logoName = card.getSbNo();
        holder.bankLogo.setImageDrawable(BankLogoUtils.getBankLogo(context, logoName));
        holder.bankName.setText(card.getBank());
        // Only type 2 (debit string) and type 3 (credit string) set a label; any other value sets
        // no text here.
        int cardType = card.getCardType();
        if (cardType == 2) {
            holder.cardType.setText(R.string.debit_card);
        } else if(cardType == 3) {
            holder.cardType.setText(R.string.credit_card);
        }
        holder.channelName.setText(card.getChineseName());
        String cardNum = card.getCardNum();
        // Keeps the last four characters: a number ending in 7890 shows 7890. A number shorter
        // than four characters makes substring throw StringIndexOutOfBoundsException.
        String lastNumber = cardNum.substring(cardNum.length() - 4, cardNum.length());
        holder.lastNumber.setText(String.format(context.getString(R.string.last_number), lastNumber));
        holder.billLimit.setText(MoneyUtils.fenToYuan(card.getEachAmount()));
        holder.dayLimit.setText(MoneyUtils.fenToYuan(card.getDailyAmount()));
        // The remain_limit view is bound to getSpentAmount.
        holder.remainLimit.setText(MoneyUtils.fenToYuan(card.getSpentAmount()));
        return convertView;
    }

    private class LimitViewHolder {
        ImageView bankLogo;
        TextView bankName;
        TextView cardType;
        TextView channelName;
        TextView lastNumber;
        TextView billLimit;
        TextView dayLimit;
        TextView remainLimit;
    }
}
