/*
 * Lists the user's bank cards for picking one. Each row shows a bank logo, an info line with the
 * bank name, last four digits and card kind, and a check mark on the preselected card; outside
 * withdrawal mode it also shows a limit hint. The constructor fixes the selection, the mode string
 * and a threshold amount, and setCards supplies the rows and triggers a redraw. In charge mode,
 * getView greys a card whose status is 0. It also greys a debit or credit card when the smaller of
 * its spent and each amounts is below the threshold, or when any of its three amounts is zero.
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
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.activity.FirstChargeMenuActivity;
import com.lorsatix.pay.jiaofeitong.bean.GetBankCardList;

import java.util.ArrayList;
import java.util.List;

public class ChargeBankListAdapter extends BaseAdapter {

    private String logTag = "ChargeBankListAdapter";

    private Context context;
    private List<GetBankCardList.RowsBean> cards = new ArrayList<>();

    /**
     * Bank name and last four digits of the card to mark. Both must match for the check mark to
     * show, so two cards of one bank that share their last four digits are both marked.
     */
    private String selectedBank = "";
    private String selectedCardNum = "";
    //选择提现还是充值，chuBankCardKey 为提现
    private String source = "";
    //可用额度的门槛
    private int limitAmount = 0;

    public ChargeBankListAdapter(Context context, String selectedBank,
                                 String selectedCardNum, String source, int limitAmount){
        // source is compared with equals in getView, so it must not be null. A null selectedBank
        // or selectedCardNum simply matches nothing.
        this.context = context;
        this.selectedBank = selectedBank;
        this.selectedCardNum = selectedCardNum;
        this.source = source;
        this.limitAmount = limitAmount;
    }

    /**
     * 数据更新
     */
    public void setCards(List<GetBankCardList.RowsBean> cards){
        // Keeps the caller's list object itself. A null list makes getCount throw.
        this.cards = cards;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if(convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.charge_bank_list_item, null);

            holder.logoView = (ImageView) convertView.findViewById(R.id.bank_logo_menu);
            holder.cardInfoView = (TextView) convertView.findViewById(R.id.card_info_menu);
            holder.chargeTipsView = (TextView) convertView.findViewById(R.id.charge_tips);
            holder.selectedImage = (ImageView) convertView.findViewById(R.id.selected_image);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        //设置数据
        GetBankCardList.RowsBean card = cards.get(position);

        //显示银行logo
        String bankCode = card.getSbNo();
        Drawable logo = BankLogoUtils.getBankLogo(context, bankCode);
        holder.logoView.setImageDrawable(logo);

        //获取银行卡大类（借记卡|贷记卡）
        String bank = card.getBank();//银行名称
        String cardNumber = card.getCardNum();
        // Keeps the last four characters of the number; for example, a number ending in 6789 gives
        // "6789". A number shorter than four characters throws StringIndexOutOfBoundsException.
        String cardNum = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        // Stays empty for card types other than 2 and 3, so the info line then shows an empty
        // kind.
        String bankType = "";
        int type = card.getCardType();//2为借记卡，3为贷记卡
        if(type == 2){
            bankType = context.getString(R.string.debit_card);
        }else if(type == 3){
            bankType = context.getString(R.string.credit_card);
        }

        //最终显示的银行卡信息
        String cardInfoStr = String.format(context.getString(R.string.bank_card_infoto),
                bank, cardNum, bankType);
        DebugLog.info(logTag, "cardInfoStr is " + cardInfoStr);
        holder.cardInfoView.setText(cardInfoStr);

        //已经选择的银行卡处理
        if(bank.equals(selectedBank) && cardNum.equals(selectedCardNum)){
            // Visibility is set on both branches so that a recycled row never keeps an earlier
            // card's check mark.
            holder.selectedImage.setVisibility(View.VISIBLE);
        }else{
            holder.selectedImage.setVisibility(View.INVISIBLE);
        }

        //处理取现和充值的不同

        if(source.equals(FirstChargeMenuActivity.chuBankCardKey)){//提现

            // The background is reset because this recycled row may have been greyed while bound
            // to another card.
            holder.chargeTipsView.setVisibility(View.GONE);
            convertView.setBackgroundDrawable(null);
        }else {//充值

            holder.chargeTipsView.setVisibility(View.VISIBLE);
            //状态为0时卡片置灰
            if(card.getStatus() == 0){

                // A disabled card with any zero amount gets the not-supported hint, and otherwise
                // gets the open hint. Either way the row is greyed.
                if(card.getDailyAmount() == 0 ||
                        card.getSpentAmount() == 0 ||
                        card.getEachAmount() == 0){
                    holder.chargeTipsView.setText(context.getString(R.string.payment_not_support_tips));
                }else {
                    holder.chargeTipsView.setText(context.getString(R.string.payment_open_tips));
                }
                convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bank_card_disable));
            }else{

                //设置卡片收款信息提示
                String chargeTips = buildLimitText(context, card);
                holder.chargeTipsView.setText(chargeTips);

                //借记卡和贷记卡额度不足时置灰
                if(type == 2 || type == 3){

                    //单笔限额不大于可用金额且低于门槛，或可用金额小于单笔限额且低于门槛，则置灰
                    if((card.getSpentAmount() >= card.getEachAmount() && card.getEachAmount() < limitAmount)
                            ||(card.getSpentAmount() < card.getEachAmount() && card.getSpentAmount() < limitAmount)){

                        // Together, the two tests grey the card when min(spent, each) <
                        // limitAmount. For example, with spent 5000, each 20000 and limitAmount
                        // 10000, the second test holds because 5000 < 20000 and 5000 < 10000.
                        convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bank_card_disable));
                    }else if(card.getSpentAmount() == 0 ||
                            card.getDailyAmount() == 0 || card.getEachAmount() == 0){

                        // This runs only after the threshold test, so it catches a zero amount the
                        // threshold missed, for instance when limitAmount is 0.
                        convertView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bank_card_disable));
                    }else {

                        convertView.setBackgroundDrawable(null);
                    }
                }else {

                    // Once their status is non-zero, card types other than 2 and 3 are never
                    // greyed.
                    convertView.setBackgroundDrawable(null);
                }
            }
        }

        return convertView;
    }

    private class ViewHolder{

        ImageView logoView;

        TextView cardInfoView;
        TextView chargeTipsView;

        ImageView selectedImage;
    }

    /**
     * 构造额度提示语
     */
    private String buildLimitText(Context context, GetBankCardList.RowsBean row){
        //收款时提示语的组装
        int spentAmount = row.getSpentAmount();
        int eachAmount = row.getEachAmount();
        String chargeTips;
        // Shows whichever amount is smaller, each with its own template. For example, spent 30000
        // with each 50000 shows the spent amount through crebit_card_current_limit. When the two
        // are equal, the each amount is shown through charge_tips.
        if(eachAmount > spentAmount){
            chargeTips = String.format(context.getString(R.string.crebit_card_current_limit),
                    MoneyUtils.fenToYuan(spentAmount));
        }else{
            chargeTips = String.format(context.getString(R.string.charge_tips),
                    MoneyUtils.fenToYuan(eachAmount));
        }
        return chargeTips;
    }

}
