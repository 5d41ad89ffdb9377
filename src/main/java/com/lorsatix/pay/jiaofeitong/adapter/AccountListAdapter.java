/*
 * Feeds a list with one row per UserInfo account, showing the account's picture, its mobile number
 * and a marker on the row whose mobile equals the mobile saved in preferences. Rows are reused
 * through an AccountViewHolder stored as the row view's tag. setAccounts swaps the whole list and
 * asks the list to redraw.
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
import com.lorsatix.pay.jiaofeitong.Utils.BitmapUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.activity.BaseActivity;
import com.lorsatix.pay.jiaofeitong.bean.UserInfo;

import java.util.List;

public class AccountListAdapter extends BaseAdapter {
    private Context context;
    private String logTag = "AcountListAdapter";
    private List<UserInfo> accounts;
    /**
     * Holds the row's child views so a reused row can skip findViewById; getView attaches it to
     * the row as its tag.
     */
    private class AccountViewHolder
    {
        ImageView userImage;
        TextView accountNumber;
        ImageView selectedImage;
    }

    /**
     * Read once when the adapter is built, with an empty string as the default. Later changes to
     * the stored mobile are not seen by this adapter, and with the default no row is marked unless
     * an account's mobile is also empty.
     */
    private String currentAccount = BaseActivity.prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");

    public AccountListAdapter(Context context, List<UserInfo> accounts)
    {
        this.context = context;
        this.accounts = accounts;
    }

    /**
     * The given list is held, not copied, and notifyDataSetChanged makes the list ask for its rows
     * again.
     */
    public void setAccounts(List<UserInfo> accounts)
    {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int i) {
        return accounts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View covertView, ViewGroup viewGroup) {
        //定义变量
        AccountViewHolder viewHolder;

        //判断当前缓存视图是否为空
        if(covertView == null || covertView.getTag() == null)
        {
            // Reached when there is no view to reuse or the view carries no holder tag; a new row
            // is inflated and its holder is tagged onto it.
            viewHolder = new AccountViewHolder();

            //初始化视图
            covertView = LayoutInflater.from(context).inflate(R.layout.acount_list_item, null);

            //寻找视图控件
            viewHolder.userImage = (ImageView) covertView.findViewById(R.id.user_image);
            viewHolder.accountNumber = (TextView) covertView.findViewById(R.id.acount_number);
            viewHolder.selectedImage = (ImageView) covertView.findViewById(R.id.selected_image);

            //设置tag
            covertView.setTag(viewHolder);
        }
        //缓存视图就直接重用
        else
        {
            viewHolder = (AccountViewHolder) covertView.getTag();
        }

        UserInfo userInfo = accounts.get(i);
        // 填充数据
        if (userInfo.getImageBase64Code() == null) {
            // With no stored Base64 picture the placeholder drawable is shown; otherwise the
            // Base64 text is decoded and cut to a circle.
            viewHolder.userImage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_photo_acount));
        } else {
            viewHolder.userImage.setImageBitmap(BitmapUtils.toCircleBitmap(BitmapUtils.decodeBase64ToBitmap(userInfo.getImageBase64Code())));
        }
        String acountNumber = userInfo.getMobile();
        DebugLog.info(logTag, "acountNumber is " + acountNumber);
        viewHolder.accountNumber.setText(acountNumber);
        DebugLog.info(logTag, "currentAcount is " + currentAccount);

        // Both cases must be set because a recycled row may still show the marker from an earlier
        // position. INVISIBLE rather than GONE keeps the marker's space in every row.
        if (currentAccount.equals(acountNumber))
        {
            viewHolder.selectedImage.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.selectedImage.setVisibility(View.INVISIBLE);
        }

        //返回数据视图
        return covertView;
    }
}
