/*
 * Confirms a submitted review with a title, a hidden back button and a done action that opens the
 * order list screen.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.jiaofeitong.R;

public class CommentWinActivity extends BaseActivity {


    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.back_radio)
    RadioButton backRadio;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.bottom_line)
    ImageView bottomLine;

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_win);
        ButterKnife.bind(this);

        barTitle.setText("评价成功");
        backRadio.setVisibility(View.GONE);
        commitTv.setText("完成");
        // A fresh intent with no extras; onViewClicked sets only its target class.
        intent = new Intent();
        initStatusBar2();
    }

    @OnClick(R.id.commit_tv)
    public void onViewClicked() {
        intent.setClass(this,MyOrderFormActiviry.class);
        startActivity(intent);
        // finish removes this screen, so pressing back from the order list does not return to the
        // confirmation.
        finish();
    }
}
