/*
 * Lists banks for selection, one row per GetApplyCardBean.RowsBean, showing the bank's logo looked
 * up by its sbNo and the bank's name. It uses the item_bank row layout but fills only the logo and
 * the name, and it reuses a row view when one is handed in.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BankLogoUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.activity.SelecterBankActivity;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetApplyCardBean;

import java.util.List;

public class SelectBankAdapter extends BaseAdapter {
    private List<GetApplyCardBean.RowsBean> cards;
    private Intent intent;
    private PreferenceStore utils;
    private SelecterBankActivity activity;

    public SelectBankAdapter(SelecterBankActivity activity, List<GetApplyCardBean.RowsBean> cards, Intent intent) {
        this.cards = cards;
        this.intent = intent;
        this.activity = activity;
        utils = new PreferenceStore(MyApplication.appContext);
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The other views in item_bank are never changed here, so a reused row keeps them as the
        // layout left them.
        if(view == null){
            view = View.inflate(viewGroup.getContext(), R.layout.item_bank,null);
        }
        ImageView imgbank = (ImageView) view.findViewById(R.id.image_bank);
        TextView text_bank = (TextView) view.findViewById(R.id.text_bank);
        GetApplyCardBean.RowsBean info = cards.get(i);

        text_bank.setText(info.getBankName());

        String sbNo = info.getSbNo();
        // The logo lookup uses the application context, with the bank's sbNo as the key.
        Drawable drawable = BankLogoUtils.getBankLogo(MyApplication.appContext, sbNo);
        imgbank.setImageDrawable(drawable);

        return view;
    }
}
