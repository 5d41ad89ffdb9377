/*
 * Shows the help and feedback screen with a red title bar, a white back button and title, and
 * closes itself when back is tapped. onCreate sets the layout, binds the annotated fields, applies
 * the translucent status bar and then styles the bar.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;

public class HelpAndFeedbackActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.help_bar)
    LinearLayout helpBar;
    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.feedback_empty)
    LinearLayout feedbackEmpty;
    private String tag = "HelpAndFeedback";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_feedback);
        // Must follow setContentView, since binding finds the views in the content just set;
        // setupViews reads the bound fields and would throw a NullPointerException if run before
        // this.
        ButterKnife.bind(this);
        setTranslucentStatusBar();
        setupViews();
    }

    private void setupViews() {
        helpBar.setBackgroundColor(getResources().getColor(R.color.red));
        back.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.back_white), null, null, null);
        back.setTextColor(getResources().getColor(R.color.white));
        back.setOnClickListener(this);
        title.setTextColor(getResources().getColor(R.color.white));
        title.setText(getString(R.string.feed_back));
    }

    @Override
    public void onClick(View view) {
        // back is the only view registered with this listener, so only its id is matched.
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }
}
