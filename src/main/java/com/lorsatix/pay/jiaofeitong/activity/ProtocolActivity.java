/*
 * Shows a protocol web page chosen by the "protocol" extra, either the bank-card agreement or the
 * identity-authentication agreement URL from ApiUrls. onCreate binds the views, while onResume
 * reads the extra and calls loadPage, so the page reloads each time the activity resumes. Links
 * clicked in the page open in the same WebView, and the back button closes the screen.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;

/**
 * 协议展示页面
 * 根据传入的协议类型加载银行卡协议或实名认证协议
 */

public class ProtocolActivity extends BaseActivity implements View.OnClickListener
{

    private Intent intent;
    private String protocolType;
    private String protocolUrl;
    public static String bankProtocolType = "BANK";
    public static String identityProtocolType = "IDENTITY";

    @BindView(R.id.back)
    RadioButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bank_protocol_web)
    WebView bankProtocolWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_protocol);
        MyApplication.getInstance().addActivity(this);
        //绑定ButterKnife框架
        ButterKnife.bind(this);
        initStatusBar2();
    }

    /**
     * 根据上一个界面传递的协议类型加载对应的协议页面
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        // The protocol extra is required because equals is called on it. An unmatched value leaves
        // protocolUrl at whatever it held before.
        intent = getIntent();
        protocolType = intent.getStringExtra("protocol");
        if (protocolType.equals(bankProtocolType))
        {
            protocolUrl = ApiUrls.addBankCardAgreementUrl;
        } else if (protocolType.equals(identityProtocolType))
        {
            protocolUrl = ApiUrls.idAuthenticationProtocolUrl;
        }

        loadPage(protocolUrl);
    }

    private void loadPage(String url)
    {
        // The listener and WebViewClient are set again on every resume, replacing the previous
        // ones.
        back.setOnClickListener(this);
        // Both protocol types get the same bank_service title.
        title.setText(R.string.bank_service);
        bankProtocolWeb.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });
        bankProtocolWeb.loadUrl(url);
        bankProtocolWeb.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        bankProtocolWeb.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * 控件的点击事件
     *
     * @param v 响应事件的控件的引用
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

}
