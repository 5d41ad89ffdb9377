/*
 * Fills a list with one row per bank, each showing the bank's logo picked by its sbNo, its name
 * and, when present, a content text. A row view that is handed in is reused, so getView sets the
 * image_hit view's layout params on every call. The first time it sees a view it saves that view's
 * original params as a tag, then switches between those and a left-margin-only set depending on
 * whether the row has content.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BankLogoUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.activity.MyApplyCard2Activity;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetApplyCardBean;

import java.util.List;

public class ApplyCardBankAdapter extends BaseAdapter {
    private List<GetApplyCardBean.RowsBean> cards;
    private Intent intent;
    private PreferenceStore utils;
    private MyApplyCard2Activity activity;

    public ApplyCardBankAdapter(MyApplyCard2Activity activity, List<GetApplyCardBean.RowsBean> cards, Intent intent) {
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
        if(view == null){
            view = View.inflate(viewGroup.getContext(), R.layout.item_bank,null);
        }
        ImageView imgbank = (ImageView) view.findViewById(R.id.image_bank);
        TextView txt_bank = (TextView) view.findViewById(R.id.text_bank);

       TextView text_banks = (TextView) view.findViewById(R.id.text_banks);
        LinearLayout layout_banks = (LinearLayout) view.findViewById(R.id.text_lv);
        ImageView movebank = (ImageView) view.findViewById(R.id.image_hit);
        // The tag keyed by R.id.image_hit keeps this view's original params and is set only once
        // per view, so a recycled row that was given the margin params can get the original ones
        // back.
        if(movebank.getTag(R.id.image_hit) == null){
            movebank.setTag(R.id.image_hit, movebank.getLayoutParams());
        }
        GetApplyCardBean.RowsBean info = cards.get(i);
        txt_bank.setText(info.getBankName());

        String sbNo = info.getSbNo();
        Drawable drawable = BankLogoUtils.getBankLogo(MyApplication.appContext, sbNo);
        imgbank.setImageDrawable(drawable);

        String content = info.getContent();
        // Used for rows with no content: wrap-content in both directions with a 20-pixel left
        // margin, since setMargins takes pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(20, 0, 0, 0);
        // content must not be null here. An empty string hides the content block and puts the
        // image on the margin params; any other text shows the block and restores the saved
        // params.
        if(content.isEmpty()){
            layout_banks.setVisibility(View.GONE);
            movebank.setLayoutParams(params);
        }else{
            layout_banks.setVisibility(View.VISIBLE);
            movebank.setLayoutParams((ViewGroup.LayoutParams) movebank.getTag(R.id.image_hit));
            text_banks.setText(content);
        }
        return view;
    }
}
