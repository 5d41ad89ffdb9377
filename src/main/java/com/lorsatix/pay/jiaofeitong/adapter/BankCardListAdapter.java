/*
 * Lists the user's bank cards, one row per card with the bank logo, bank name, card number and a
 * type label, plus a default-card icon for debit cards. getView inflates a new row on every call
 * and fills a BankCardViewHolder for it. A tap on the icon of a card that is not yet the default
 * hands that card's id to the DefaultCardListener. setCards replaces the list and triggers a
 * redraw, and setListener must have been called before any such icon is tapped.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BankLogoUtils;
import com.lorsatix.pay.jiaofeitong.Utils.BitmapUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;

import java.util.ArrayList;
import java.util.List;

public class BankCardListAdapter extends BaseAdapter {
    private Context context;
    private List<GetBankCardList.RowsBean> cards = new ArrayList<>();
    private String logTag = "BankcardListAdapter";
    private DefaultCardListener listener;

    private class BankCardViewHolder
    {
        ImageView bankIcon;
        ImageView defaultIcon;
        TextView bankName;
        TextView cardNumber;

        TextView cardType;
    }

    /**
     * Implemented by the screen to act on a request to make the given card the default; this
     * adapter only reports the card's id.
     */
    public interface DefaultCardListener {
        void onSetDefaultCard(String cardId);
    }

    public BankCardListAdapter(Context context)
    {
        this.context = context;

        cards = new ArrayList<>();
    }

    /**
     * Takes a raw List, so each element must be a GetBankCardList.RowsBean; otherwise reading a
     * row in getView fails with ClassCastException.
     */
    public void setCards(List cards) {
        this.cards = cards;

        notifyDataSetChanged();
    }

    public void setListener(DefaultCardListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int i) {
        return cards.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View covertView, ViewGroup viewGroup) {
        DebugLog.debug(logTag, "getView();");
        //定义变量
        BankCardViewHolder viewHolder;

        // A new holder and view are built on every call and the view handed in is not reused, so
        // nothing from an earlier row carries over.
        viewHolder = new BankCardViewHolder();

        //初始化视图
        covertView = LayoutInflater.from(context).inflate(R.layout.bankcard_list_item, null);

        //寻找视图控件
        viewHolder.bankIcon = (ImageView) covertView.findViewById(R.id.bank_image);
        viewHolder.defaultIcon = (ImageView) covertView.findViewById(R.id.default_iv);
        viewHolder.bankName = (TextView) covertView.findViewById(R.id.bank_name_tv);
        viewHolder.cardNumber = (TextView) covertView.findViewById(R.id.card_number);

        viewHolder.cardType = (TextView) covertView.findViewById(R.id.card_type);

        // Every row gets 20dp padding on the left, top and right, and only the last row also gets
        // 20dp at the bottom. For example, with 3 cards only i == 2 gets the bottom padding.
        if (i == cards.size() - 1) {
            covertView.setPadding(BitmapUtils.dipToPx(context, 20), BitmapUtils.dipToPx(context, 20), BitmapUtils.dipToPx(context, 20), BitmapUtils.dipToPx(context, 20));
        } else {
            covertView.setPadding(BitmapUtils.dipToPx(context, 20), BitmapUtils.dipToPx(context, 20), BitmapUtils.dipToPx(context, 20), 0);
        }

        final GetBankCardList.RowsBean card = cards.get(i);
        // 填充数据
        DebugLog.info(logTag, "SbNo is " + card.getSbNo());
        Drawable drawable = BankLogoUtils.getBankLogo(context, card.getSbNo());
        viewHolder.bankIcon.setImageDrawable(drawable);

        viewHolder.bankName.setText(card.getBank());

        viewHolder.cardNumber.setText(card.getCardNum());
        // 2：借记卡, 3：信用卡
        if (card.getCardType() == 2) {
            viewHolder.cardType.setText(context.getString(R.string.debit_card));
        } else if (card.getCardType() == 3) {
            viewHolder.cardType.setText(context.getString(R.string.credit_card));
        }

        // Only debit cards (type 2) show the icon, drawn as checked when isDefaultRefound is true.
        // For other types the icon is GONE and cannot be tapped.
        if (card.getCardType() == 2) {
            viewHolder.defaultIcon.setVisibility(View.VISIBLE);
            if (card.isDefaultRefound()) {
                viewHolder.defaultIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.default_receive_card_checked));
            } else {
                viewHolder.defaultIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.default_receive_card_normal));
            }
        } else {
            viewHolder.defaultIcon.setVisibility(View.GONE);
        }
        viewHolder.defaultIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the icon of a card that is already the default does nothing. Because
                // card is captured as final, the listener gets the id of the card this row was
                // built for.
                if (!card.isDefaultRefound()) {
                    listener.onSetDefaultCard(card.get_id());
                }
            }
        });


        //返回数据视图
        return covertView;
    }
}
