package com.lorsatix.pay.jiaofeitong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DateUtils;
import com.lorsatix.pay.jiaofeitong.bean.SysNoteList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows system notes. Each row gets an icon chosen by note level, an unread marker, a title, the
 * content and a time. For notes from today or yesterday, that time's first ten characters are
 * replaced by the localized today or yesterday string. setMessages swaps the list reference and
 * redraws, and getView binds each row through a holder stored as the row's tag.
 */
public class MessageListAdapter extends BaseAdapter {
    /**
     * Starts empty so the list shows no rows until setMessages is called.
     */
    private List<SysNoteList.RowsBean> messages = new ArrayList<>();
    private Context context;
    private SimpleDateFormat dateFormat;
    private String today;
    public MessageListAdapter(Context context) {
        this.context = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        today = dateFormat.format(new Date());
    }
    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public void setMessages(List<SysNoteList.RowsBean> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder;
        // A view without a holder tag is inflated again, because the holder holds every child view
        // the binding reads.
        if (convertView == null || convertView.getTag() == null) {
            holder = new MessageViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.message_list_item, null);
            holder.unreadIcon = (ImageView) convertView.findViewById(R.id.unread);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.type_iv);
            holder.title = (TextView) convertView.findViewById(R.id.title_tv);
            holder.time = (TextView) convertView.findViewById(R.id.time_tv);
            holder.content = (TextView) convertView.findViewById(R.id.content_tv);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        SysNoteList.RowsBean message = messages.get(position);
        int level = message.getNoteLevel();
        // Levels 1, 2 and 3 pick the normal, notification and emergency icons; any other level
        // sets no icon here.
        if (level == 1) {
            holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.life_normal_icon));
        } else if (level == 2) {
            holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.notification_icon));
        } else if (level == 3) {
            holder.typeIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.emergency_icon));
        }
        int isRead = message.getIsRead();
        // Only 0 counts as unread. Every other value hides the marker with GONE, which also
        // removes the marker's space from the row.
        if (isRead == 0) {
            holder.unreadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.unreadIcon.setVisibility(View.GONE);
        }
        holder.title.setText(message.getNoteTitle());
        String insertDate = message.getInsertDate();
        // Starts as the raw date, so a ParseException from DateUtils leaves the row showing
        // insertDate unchanged.
        String time = insertDate;
        try {
            if (DateUtils.isToday(insertDate)) {
                // The prefix comes from a string resource, and substring(10) drops the first ten
                // characters, which are the date part when the value begins yyyy-MM-dd.
                time = context.getString(R.string.today) + insertDate.substring(10, insertDate.length());
            } else if(DateUtils.isYesterday(insertDate)){
                time = context.getString(R.string.yesterday) + insertDate.substring(10, insertDate.length());
            } else {
                time = insertDate;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.time.setText(time);
        holder.content.setText(message.getNoteContent());
        return convertView;
    }
    private class MessageViewHolder {
        ImageView unreadIcon;
        ImageView typeIcon;
        TextView title;
        TextView time;
        TextView content;
    }
}
