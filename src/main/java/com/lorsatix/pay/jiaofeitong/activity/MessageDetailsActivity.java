/*
 * Shows one system note handed over by the launching screen. After it binds the views and
 * registers with the application, it sets the title bar text and fills the title, time and content
 * from the note; the back button closes the screen.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.SysNoteList;

/**
 * 信息详情页面
 */

public class MessageDetailsActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message_content)
    TextView messageContent;
    @BindView(R.id.message_title)
    TextView messageTitle;
    @BindView(R.id.message_company)
    TextView messageCompany;
    @BindView(R.id.message_time)
    TextView messageTime;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Registers this screen in the application-wide activity list kept by MyApplication.
        MyApplication.getInstance().addActivity(this);
        initStatusBar2();
        setupTitleBar();
        showMessageDetails();
    }

    //设置标题
    private void setupTitleBar() {
        back.setOnClickListener(this);
        title.setText(getString(R.string.message_details));
    }

    //显示信息内容，标题，时间
    private void showMessageDetails() {
        intent=getIntent();
        // The caller must put a SysNoteList.RowsBean under the "noteBean" key; the cast fails for
        // any other serializable type.
        SysNoteList.RowsBean rowsBean= (SysNoteList.RowsBean) intent.getSerializableExtra("noteBean");
        messageTitle.setText(rowsBean.getNoteTitle());
        // The insert date is shown after a fixed company-name prefix and a space.
        messageTime.setText(   "示例科技 "+rowsBean.getInsertDate());
        messageContent.setText(rowsBean.getNoteContent());
    }

    @Override
    public void onClick(View v) {
        // Only the back button gets this listener, so no other id reaches this switch with an
        // effect.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
