/*
 * Lists system notices in a framework (android.app) Fragment. onAttach and onActivityCreated
 * capture the context, find the views and wire the adapter and click listener. Every onResume
 * posts a request tagged with this fragment, whose reply refills messageList and sets
 * MessageListActivity.newSystemMessageCount to the count of rows with IsRead 0. It then switches
 * between the list and the empty block. A tap posts a mark-read request for an unread notice, then
 * opens MessageDetailsActivity with the row, and codes 9001, 9002 and 9004 restart at
 * LoginActivity.
 */
package com.lorsatix.pay.jiaofeitong.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.activity.BaseActivity;
import com.lorsatix.pay.jiaofeitong.activity.LoginActivity;
import com.lorsatix.pay.jiaofeitong.activity.MessageDetailsActivity;
import com.lorsatix.pay.jiaofeitong.activity.MessageListActivity;
import com.lorsatix.pay.jiaofeitong.adapter.MessageListAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.SysNoteList;
import com.lorsatix.pay.jiaofeitong.view.MyListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：显示系统消息。 Framework Fragment like MessageListFragment, hosted by MessageListActivity.
 * A tap marks an unread notice read on the server and opens MessageDetailsActivity.
 */
public class SystemMessageFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Used only for logging; the network tag is the fragment instance itself.
     */
    private String tag = "SystemMessageList";

    private LinearLayout noMessageLayout;
    private MyListView systemListView;
    private MessageListAdapter adapter;

    /**
     * Set in onAttach and again in onActivityCreated, and both give the host activity.
     */
    private Context context;

    /**
     * Shared with the adapter; each successful load clears and refills it, so a reload replaces
     * the rows rather than appending.
     */
    private List<SysNoteList.RowsBean> messageList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Like the action-message tab's layout (an empty-state block and the list), with its own ids,
        // since the two tabs' fragments look their views up while both are in the activity.
        return inflater.inflate(R.layout.fragment_system_message, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // A tab tap replaces this fragment with a new one before the old one's view is gone.
        noMessageLayout = (LinearLayout) getView().findViewById(R.id.no_system_message);
        systemListView = (MyListView) getView().findViewById(R.id.system_message_list);
        adapter = new MessageListAdapter(context);
        systemListView.setAdapter(adapter);
        // Taps are handled by this fragment's own onItemClick.
        systemListView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so a notice read in the details screen shows as read.
        loadSysNoteList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private void loadSysNoteList() {
        DebugLog.debug(tag, "getSysNoteList()");
        // No parameters are sent; only the Token header goes with the request, read from
        // preferences and empty when none is stored.
        PostRequest postRequest = OkGo.<String>post(ApiUrls.sysNoteListUrl)
                .tag(this)
                .headers("Token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                DebugLog.info(tag, "s is " + s);
                // Once the fragment has left its activity, a toast or startActivity would fail, so
                // the reply is ignored.
                if (!isAdded()) {
                    return;
                }
                SysNoteList sysNoteList = new Gson().fromJson(s, SysNoteList.class);
                int code = sysNoteList.getCode();
                String msg = sysNoteList.getMsg();
                if (code == 0) {
                    messageList.clear();
                    if (sysNoteList.getRows() != null) {
                        messageList.addAll(sysNoteList.getRows());
                    }
                    int unread = 0;
                    // For example, rows with IsRead 0, 1 and 0 give unread 2.
                    for (int i = 0; i < messageList.size(); i++) {
                        if (messageList.get(i).getIsRead() == 0) {
                            unread++;
                        }
                    }
                    // The host's badge follows the unread count.
                    MessageListActivity.newSystemMessageCount = unread;
                    // An empty or absent Rows shows the no-message block; the adapter keeps its
                    // old rows but is hidden.
                    if (messageList.size() == 0) {
                        noMessageLayout.setVisibility(View.VISIBLE);
                        systemListView.setVisibility(View.GONE);
                    } else {
                        noMessageLayout.setVisibility(View.GONE);
                        systemListView.setVisibility(View.VISIBLE);
                        adapter.setMessages(messageList);
                    }
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    // Login already on top means another reply has redirected, so this one adds no
                    // second toast or restart.
                    if (BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                        return;
                    }
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // CLEAR_TASK with NEW_TASK empties the task, so Back from login cannot reach
                    // the message screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Tells the server the notice has been read. The reply carries only Code and Msg.
     */
    private void markNoteRead(String noteId) {
        DebugLog.debug(tag, "sysNoteRead(); id is " + noteId);
        // Tagged with a string rather than this fragment, so cancelTag(this) in onDestroyView
        // leaves this request running.
        OkGo.<String>post(ApiUrls.sysNoteReadUrl)
                .tag("sysNoteRead")
                .headers("Token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .params("_id", noteId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(tag, "s is " + s);
                        // Parsed as SysNoteList only to reach Code and Msg; Rows stays null.
                        SysNoteList result = new Gson().fromJson(s, SysNoteList.class);
                        // Success is silent and changes no local row; a failure toasts only while
                        // the fragment is attached.
                        if (result.getCode() != 0 && isAdded()) {
                            Toast.makeText(context, result.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition asks the adapter, so this cast relies on MessageListAdapter returning
        // SysNoteList rows.
        SysNoteList.RowsBean note = (SysNoteList.RowsBean) parent.getItemAtPosition(position);
        // Read notices skip the request, and the details screen opens either way.
        if (note.getIsRead() == 0) {
            markNoteRead(note.get_id());
        }
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        // The cast picks the Serializable overload of putExtra, so the receiver reads the row back
        // with getSerializableExtra under "noteBean".
        intent.putExtra("noteBean", (Serializable) note);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only this fragment's request: a new tab fragment's request is already on its way.
        OkGo.getInstance().cancelTag(this);
    }
}
