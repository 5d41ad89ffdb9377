/*
 * Message centre screen with two tabs, system notes and another message list, whose fragment is
 * swapped into the message_content container. onCreate binds the views, styles a red title bar,
 * shows the system tab and reads the count of new system messages from the intent. onResume turns
 * that count into the badge on the system tab. Each click begins a fresh fragment transaction: the
 * tab clicks choose the fragment and swap the tab colours and backgrounds, while both back buttons
 * finish the screen.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.SysNoteList;
import com.lorsatix.pay.jiaofeitong.fragment.MessageListFragment;
import com.lorsatix.pay.jiaofeitong.fragment.SystemMessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表页面
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener{

    private Context context;
    private FragmentManager fragmentManager;
    /**
     * A transaction can be committed only once, so a new one is begun for every swap instead of
     * reusing this field.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * The fragment most recently placed in the container; onClick reuses it when the clicked id
     * picks no new one.
     */
    private Fragment fragment;
    @BindView(R.id.system_new_message)
    ImageView systemNewMessage;
    @BindView(R.id.actiom_new_message)
    ImageView actiomNewMessage;
    @BindView(R.id.action_bar_linear)
    LinearLayout actionBar;
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_mine)
    RadioButton backMine;
    @BindView(R.id.system_message)
    TextView systemMessage;
    @BindView(R.id.action_message)
    TextView actionMessage;
    @BindView(R.id.message_content)
    FrameLayout messageContent;


    private String logTag = "MessageList";
    private Intent intent;

    /**
     * Number of unread system messages, where 0 hides the badge. As a public static field, it is
     * one value for the whole process, not one per screen.
     */
    public static int newSystemMessageCount = 0;
    private List<SysNoteList.RowsBean> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        setTranslucentStatusBar();
        context = this;
        setupViews();
        showInitialFragment();
        intent = getIntent();
        // A missing extra gives 0. This runs before onResume, so the badge check there already
        // sees the new value.
        newSystemMessageCount = intent.getIntExtra("newSystemMessageCount", 0);
        DebugLog.info(logTag, "onCreate(); newSystemMessageCount = " + newSystemMessageCount);

    }

    private void setupViews() {
        // Gives the title bar a red background, a white back arrow and white text, and labels the
        // back button with the mine tab's name.
        actionBar.setBackgroundColor(this.getResources().getColor(R.color.red));
        back.setCompoundDrawablesWithIntrinsicBounds(this.getResources().getDrawable(R.drawable.back_white),
                null, null, null);
        back.setTextColor(this.getResources().getColor(R.color.white));
        back.setText(R.string.tab_mine);
        back.setOnClickListener(this);
        title.setTextColor(this.getResources().getColor(R.color.white));
        title.setText(R.string.message);
        backMine.setOnClickListener(this);

        systemMessage.setOnClickListener(this);
        actionMessage.setOnClickListener(this);
    }

    /**
     * The system tab is shown first; replace drops whatever fragment the container held before.
     */
    private void showInitialFragment() {
        fragment = new SystemMessageFragment();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.message_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DebugLog.debug(logTag, "onResume(); newSystemMessageCount = " + newSystemMessageCount);
        // For example, a count of 3 shows the badge, while 0, a negative value or a missing extra
        // hides it with GONE, which also frees its layout space.
        if (newSystemMessageCount > 0) {
            systemNewMessage.setVisibility(View.VISIBLE);
        } else {
            systemNewMessage.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // A transaction is begun on every click, whichever view was clicked, and it is committed
        // after the switch.
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        switch (v.getId()){
            case R.id.back:
            // The title-bar back button and back_mine both close the screen.
            case R.id.back_mine:
                finish();
                break;
            // The selected tab gets red text on its selected background, and the other tab goes
            // white on its plain shape; the action case mirrors this.
            case R.id.system_message:
                fragment = new SystemMessageFragment();
                systemMessage.setTextColor(this.getResources().getColor(R.color.red));
                systemMessage.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.tab_left_selected));
                actionMessage.setTextColor(this.getResources().getColor(R.color.white));
                actionMessage.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.message_tab_right));
                break;
            case R.id.action_message:
                fragment = new MessageListFragment();
                systemMessage.setTextColor(this.getResources().getColor(R.color.white));
                systemMessage.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.message_tab_left));
                actionMessage.setTextColor(this.getResources().getColor(R.color.red));
                actionMessage.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.tab_right_selected));
                break;
        }
        // Every click ends in a replace with the current fragment: a new instance for the tab
        // cases, and the existing one otherwise.
        fragmentTransaction.replace(R.id.message_content,fragment);
        fragmentTransaction.commit();
    }
}
