/*
 * Shows product reviews, each with the reviewer's avatar, name, star level, posting time and text.
 * The constructor flag picks both the element type that getView casts to and whether getCount caps
 * the rows at two. The full comment list holds GoodsCommentList.RowsBean elements, and the other
 * case holds OneGoods.DataBean.CommentListBean. Comments are replaced through setComments, which
 * redraws the list. Row views are reused through a ViewHolder kept in the view tag, and the two
 * branches of getView fill the same views in the same way.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import com.squareup.picasso.Picasso;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BitmapUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.bean.GoodsCommentList;
import com.lorsatix.pay.jiaofeitong.bean.OneGoods;
import com.lorsatix.pay.jiaofeitong.help.AvatarTransform;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class EvaluationAdapter extends BaseAdapter {
    private Context context;
    private String tag = EvaluationAdapter.class.getSimpleName();
    private List comments = new ArrayList();
    /**
     * Fixed at construction, it must match the element type of every list later passed to
     * setComments, or the cast in getView fails.
     */
    private boolean isGoodsCommentList;
    public EvaluationAdapter(Context context, boolean isGoodsCommentList) {
        this.context = context;
        this.isGoodsCommentList = isGoodsCommentList;
    }

    public void setComments(List comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // full comment list shows all, otherwise at most two
        if(isGoodsCommentList){
            return comments.size();
        }else{
            // The short list is capped at two rows, so 5 comments give 2 rows and 1 comment gives
            // 1 row.
            return comments.size() > 2 ? 2: comments.size();
        }

    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder ;
        // A null view, or a reused view with no holder tag, is inflated and tagged with a new
        // holder.
        if(convertView == null || convertView.getTag() == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.evaluation_list_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // With an empty list the row is returned without its views being filled.
        if(comments.size() != 0){
            if(isGoodsCommentList){
                GoodsCommentList.RowsBean  rowsBean = (GoodsCommentList.RowsBean) comments.get(position);
                String agentLogoUrl = rowsBean.getAgentLogo();
                DebugLog.info(tag,"agentLogoUrl is "+agentLogoUrl);
                // A null or empty logo URL shows the default head image directly. Otherwise
                // Picasso loads the URL, crops it through AvatarTransform and uses the same
                // default image as placeholder and error fallback.
                if(!TextUtils.isEmpty(agentLogoUrl) && agentLogoUrl != null){
                    Picasso.with(context).load(rowsBean.getAgentLogo())
                            .transform(new AvatarTransform())
                            .placeholder(R.drawable.mall_evaluation_headview)
                            .error(R.drawable.mall_evaluation_headview)
                            .into(viewHolder.userIamge);
                }else{
                    viewHolder.userIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.mall_evaluation_headview));
                }
                viewHolder.userPhone.setText(rowsBean.getAgentName());
                // The agent level is turned into a star image by BitmapUtils.getStarDrawable.
                viewHolder.userLevel.setImageDrawable(BitmapUtils.getStarDrawable(context,rowsBean.getAgentLevel()));
                String time =rowsBean.getInsertDate();
                // replace the date part with today / yesterday
                try {
                    // When the time is today or yesterday, the label replaces the first ten
                    // characters and the rest is kept. For example, a 16-character time keeps its
                    // last six characters after the label.
                    if(DateUtils.isToday(time)){
                        time = "今天"+time.substring(10,time.length());
                    }else if(DateUtils.isYesterday(time)){
                        time = "昨天"+time.substring(10,time.length());
                    }
                } catch (ParseException e) {
                    // A time that fails to parse is logged and shown unchanged.
                    e.printStackTrace();
                }
                viewHolder.timeTv.setText(time);
                viewHolder.evaluationContent.setText(rowsBean.getContents());
            }else{
                // The product-page case reads the same fields from
                // OneGoods.DataBean.CommentListBean.
                OneGoods.DataBean.CommentListBean rowsBean = (OneGoods.DataBean.CommentListBean) comments.get(position);
                String agentLogoUrl = rowsBean.getAgentLogo();
                DebugLog.info(tag,"agentLogoUrl is "+agentLogoUrl);
                if(!TextUtils.isEmpty(agentLogoUrl) && agentLogoUrl != null){
                    Picasso.with(context).load(rowsBean.getAgentLogo())
                            .transform(new AvatarTransform())
                            .placeholder(R.drawable.mall_evaluation_headview)
                            .error(R.drawable.mall_evaluation_headview)
                            .into(viewHolder.userIamge);
                }else{
                    viewHolder.userIamge.setImageDrawable(context.getResources().getDrawable(R.drawable.mall_evaluation_headview));
                }
                viewHolder.userPhone.setText(rowsBean.getAgentName());
                viewHolder.userLevel.setImageDrawable(BitmapUtils.getStarDrawable(context,rowsBean.getAgentLevel()));
                String time =rowsBean.getInsertDate();
                try {
                    // This is the same relabelling as in the full-list branch, with the same
                    // substring(10) split.
                    if(DateUtils.isToday(time)){
                        time = "今天"+time.substring(10,time.length());
                    }else if(DateUtils.isYesterday(time)){
                        time = "昨天"+time.substring(10,time.length());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                viewHolder.timeTv.setText(time);
                viewHolder.evaluationContent.setText(rowsBean.getContents());
            }

        }

        // Returned even when nothing was filled, so the list always receives a view.
        return convertView;
    }
    static class ViewHolder {
        @BindView(R.id.user_iamge)
        ImageView userIamge;
        @BindView(R.id.user_phone)
        TextView userPhone;
        @BindView(R.id.user_level)
        ImageView userLevel;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.evaluation_content)
        TextView evaluationContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
