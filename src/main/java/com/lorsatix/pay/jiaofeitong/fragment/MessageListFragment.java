/*
 * Shows a screen for activity messages that starts in its empty state: onCreateView inflates the
 * layout, then once the host activity exists the no-message panel is shown, the list is hidden and
 * this fragment becomes the list's item-click listener. The context field is set in onAttach and
 * again in onCreate.
 */
package com.lorsatix.pay.jiaofeitong.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.bean.SysNoteList;
import com.lorsatix.pay.jiaofeitong.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：显示活动消息
 */

public class MessageListFragment extends Fragment implements AdapterView.OnItemClickListener {
    private String tag = "ActionMessageList";

    private LinearLayout noActionMessageLayout;
    private MyListView systemListView;

    private Context context;

    private List<SysNoteList.RowsBean> messageList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        context = getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets its layout params apply.
        return inflater.inflate(R.layout.fragment_action_message, container, false)
                ;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up in the activity's whole view tree, not the fragment's own root, so
        // these ids must resolve there; if findViewById finds nothing it returns null and the next
        // call throws.
        noActionMessageLayout = (LinearLayout)getActivity().findViewById(R.id.no_action_message);
        noActionMessageLayout.setVisibility(View.VISIBLE);
        systemListView = (MyListView)getActivity().findViewById(R.id.system_list);
        systemListView.setVisibility(View.GONE);
        systemListView.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so onCreate then overwrites this value with the activity.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
