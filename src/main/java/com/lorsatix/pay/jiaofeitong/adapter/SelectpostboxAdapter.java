/*
 * Lists the user's delivery mailboxes and switches every row between a selection view and an edit
 * view through the shared editMode flag. setItems and setEditMode both redraw the whole list.
 * getView binds one row and wires its edit and delete buttons, and each listener captures that
 * row. Delete first shows a confirm dialog, then posts the row's _id with the stored token, and on
 * Code 0 takes that same row out of items. Codes 9001, 9002 and 9004 send the user to the login
 * screen; any other code only shows the server's message.
 */
package com.lorsatix.pay.jiaofeitong.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.activity.AddPostBoxActivity;
import com.lorsatix.pay.jiaofeitong.activity.BaseActivity;
import com.lorsatix.pay.jiaofeitong.activity.LoginActivity;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.GetReceivingInfo;
import com.lorsatix.pay.jiaofeitong.bean.UpReceivingInfo;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mailbox rows for SelectPostBoxActivity. Outside edit mode a row shows a check mark when it is
 * selected; in edit mode it offers edit (AddPostBoxActivity) and delete (DelReceivingInfo).
 */
public class SelectpostboxAdapter extends BaseAdapter {
    /**
     * Log tag passed to DebugLog for this adapter's messages.
     */
    private String tag = "SelectpostboxAdapter";
    private Context context;
    /**
     * Starts empty so getCount returns 0 before setItems is called.
     */
    private List<GetReceivingInfo.RowsBean> items = new ArrayList<>();
    /**
     * Read by getView on each bind, so a change shows only after a redraw.
     */
    private boolean editMode = false;
    /**
     * Id of the mailbox the order uses now, as passed to SelectPostBoxActivity.
     */
    private String currentId;

    /**
     * The context must be an Activity, because the delete dialog casts it to one. In the shown
     * code currentId is only logged.
     */
    public SelectpostboxAdapter(Context context, String currentId) {
        this.context = context;
        this.currentId = currentId;
    }

    /**
     * Keeps the caller's list, so a deletion here also removes the row from the caller's list.
     */
    public void setItems(List<GetReceivingInfo.RowsBean> items) {
        // Passing null here makes the next getCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row so each one shows either the check mark or the edit bar.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so the ids of later rows shift down by one after a deletion.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PostBoxViewHolder holder;
        // A recycled view that has no holder tag is inflated afresh rather than cast.
        if (convertView == null || convertView.getTag() == null) {
            // With a null parent, the layout parameters on the row's root view in the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.select_postbox_item, null);
            holder = new PostBoxViewHolder();
            holder.selectedIv = (ImageView) convertView.findViewById(R.id.postbox_selected_iv);
            holder.nameTv = (TextView) convertView.findViewById(R.id.postbox_name_tv);
            holder.telTv = (TextView) convertView.findViewById(R.id.postbox_tel_tv);
            holder.mailboxTv = (TextView) convertView.findViewById(R.id.postbox_mailbox_tv);
            holder.defaultTv = (TextView) convertView.findViewById(R.id.postbox_default_tv);
            holder.editLinear = (LinearLayout) convertView.findViewById(R.id.postbox_edit_linear);
            holder.editTv = (TextView) convertView.findViewById(R.id.postbox_edit_tv);
            holder.deleteTv = (TextView) convertView.findViewById(R.id.postbox_delete_tv);
            convertView.setTag(holder);
        } else {
            holder = (PostBoxViewHolder) convertView.getTag();
        }
        // Final so the edit and delete listeners below act on this row, not on whatever row the
        // recycled view shows later.
        final GetReceivingInfo.RowsBean row = items.get(position);
        holder.nameTv.setText(row.getName());
        holder.telTv.setText(row.getTel());
        holder.mailboxTv.setText(row.getMailbox());
        holder.defaultTv.setVisibility(row.isIsDefault() ? View.VISIBLE : View.GONE);
        if (editMode) {
            // In edit mode the check mark is GONE, so it frees its space.
            holder.selectedIv.setVisibility(View.GONE);
            holder.editLinear.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE still keeps the check mark's space, so selected and unselected rows line
            // up.
            holder.selectedIv.setVisibility(row.isSelected() ? View.VISIBLE : View.INVISIBLE);
            holder.editLinear.setVisibility(View.GONE);
        }
        // The listeners are set again on every bind, so a recycled view never keeps the previous
        // row's listener.
        holder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddPostBoxActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("isDefault", row.isIsDefault());
                // The row travels as an intent extra, so RowsBean must stay Serializable or
                // Parcelable for this call to compile.
                intent.putExtra("rowsBean", row);
                context.startActivity(intent);
            }
        });
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws ClassCastException if the adapter was built with a context that is not an
                // Activity.
                new CommonDialog.Builder((Activity) context).setMessage("确定删除该邮箱吗？")
                        .setPositiveButton(context.getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The delete request is sent only after the user taps the positive
                                // button; cancel just closes the dialog.
                                deleteReceivingInfo(row);
                            }
                        })
                        .setNegativeButton(context.getString(R.string.cancel), null)
                        .show();
            }
        });
        return convertView;
    }

    /**
     * Deletes one mailbox by its _id and drops the row on success.
     */
    private void deleteReceivingInfo(final GetReceivingInfo.RowsBean row) {
        // The request body is {"_id": <row id>}. An empty token is sent when none is stored.
        DebugLog.debug(tag, "delReceivingInfo(); id is " + row.get_id() + "; currentId is " + currentId);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("_id", row.get_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OkGo can cancel requests by their tag, so the "DelReceivingInfo" tag lets a caller
        // cancel this delete.
        OkGo.post(ApiUrls.delReceivingInfoUrl)
                .tag("DelReceivingInfo")
                .headers("token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        // The delete reply carries the same Code and Msg as the update reply.
                        UpReceivingInfo result = new Gson().fromJson(s, UpReceivingInfo.class);
                        // Code 0 means success. The three codes checked below send the user to
                        // login.
                        int code = result.getCode();
                        String msg = result.getMsg();
                        if (code == 0) {
                            // Removes the first element equal to the captured row, not the element
                            // at the row's old position. Because the list is shared, the caller's
                            // list loses the row too.
                            items.remove(row);
                            notifyDataSetChanged();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // If the login screen is already on top, nothing happens, so there is
                            // no second toast and no second login screen.
                            if (BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            // FLAG_ACTIVITY_CLEAR_TASK works only together with
                            // FLAG_ACTIVITY_NEW_TASK. Together they clear the current task, so
                            // Back cannot return to this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Holds one row's views and is stored as the row view's tag, so a recycled view skips
     * findViewById.
     */
    private class PostBoxViewHolder {
        ImageView selectedIv;
        TextView nameTv;
        TextView telTv;
        TextView mailboxTv;
        TextView defaultTv;
        LinearLayout editLinear;
        TextView editTv;
        TextView deleteTv;
    }
}
