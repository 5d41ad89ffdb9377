/*
 * Shows bank cards for selection. Each row shows a logo chosen by SbNo, the bank name and the full
 * card number. The row whose number equals selectedCardNumber shows a selection image. The
 * selected number is fixed at construction, while setBankCards can swap the list and trigger a
 * redraw.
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
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;

import java.util.ArrayList;
import java.util.List;

public class PresentBankcardAdapter extends BaseAdapter {
    private String tag = "PresentBankcardAdapter";
    private Context context;
    private String selectedCardNumber;
    private List<GetBankCardList.RowsBean> bankCards = new ArrayList<>();

    /**
     * Keeps the given list reference and the number of the card to mark.
     */
    public PresentBankcardAdapter(Context context, List<GetBankCardList.RowsBean> bankCards,
                                  String selectedCardNumber) {
        this.context = context;
        this.bankCards = bankCards;
        this.selectedCardNumber = selectedCardNumber;
    }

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
        PresentBankcardViewHolder holder;
        // Only a null convertView is inflated; any recycled view must carry the holder set below.
        if (convertView == null) {
            holder = new PresentBankcardViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.present_bank_list_item, null);
            holder.bankLogo = (ImageView) convertView.findViewById(R.id.bank_logo);
            holder.bankName = (TextView) convertView.findViewById(R.id.bank_name);
            holder.cardNumber = (TextView) convertView.findViewById(R.id.card_number);
            holder.cardType = (TextView) convertView.findViewById(R.id.card_type);
            holder.selectedImage = (ImageView) convertView.findViewById(R.id.selected_image);
            convertView.setTag(holder);
        } else {
            holder = (PresentBankcardViewHolder) convertView.getTag();
        }
        GetBankCardList.RowsBean bankCard = bankCards.get(position);

        holder.bankLogo.setImageDrawable(BankLogoUtils.getBankLogo(context, bankCard.getSbNo()));
        holder.cardNumber.setText(bankCard.getCardNum());
        holder.bankName.setText(bankCard.getBank());
        // Matching by card number, not by position, keeps the mark on the same card after the list
        // is replaced or reordered. A null selectedCardNumber matches no card, and a card with a
        // null number throws NullPointerException here.
        if (bankCard.getCardNum().equals(selectedCardNumber)) {
            holder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the image's space, so rows line up whether or not they are selected.
            holder.selectedImage.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private static class PresentBankcardViewHolder {
        ImageView bankLogo;
        TextView bankName;
        TextView cardNumber;
        TextView cardType;
        ImageView selectedImage;
    }
}
