/*
 * Shows the HTML markup passed in the "html" extra inside a WebView, then decides where to go when
 * the user leaves. onCreate reads the extras, binds the views, starts loading the markup and then
 * reads successHost from preferences. The on-screen back button and the hardware back key both
 * compare the current page's host with successHost. On a match they pick the next screen from
 * verify and the "addBank" extra, reusing the incoming intent. Otherwise a confirm dialog offers
 * the same routing, except that the open-service case records serviceOpened as false instead of
 * true.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.view.CommonDialog;

import java.net.MalformedURLException;
import java.net.URL;

public class BankCardHtmlActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set to the activity itself in loadIntentExtras; the anonymous listeners use it as the
	 * Context for intent.setClass.
	 */
	private Context context;

	@BindView(R.id.back)
	RadioButton back;
	@BindView(R.id.title)
	TextView title;
    @BindView(R.id.web_view)
    WebView webView;

	private String logTag = "BankCardHtml";
    private String html;
	private boolean verify;
	private Intent intent;
	private String addBank;
    private String bankCardId;
	/**
	 * These three values are compared against the "addBank" extra to choose the next screen.
	 */
	public static String presentType = "PRESENT";
	public static String chargeType = "CHARGE";
	public static String openServiceType = "OPENSERVICE";

    // Replaced from the stored preferences in onCreate
    public static String successHost = "http://verify.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bank_card_html);
		MyApplication.getInstance().addActivity(this);
		// Binding must come before loadHtml, which uses back, title and webView.
		ButterKnife.bind(this);
        // The extras must be read first because loadHtml is handed the html field.
        loadIntentExtras();
		initStatusBar2();
        loadHtml(html);

        // successHost is only consulted in the back handling, so reading it after the load has
        // started does not affect the page.
        successHost = prefsHelper.getString(PreferenceStore.KEY_OPEN_HOST,"");
        DebugLog.info(logTag,"OPEN_SERVICE_SUCCESS_HTML is "+successHost);

    }

	private void loadIntentExtras() {
		context = this;

		intent = getIntent();
		html = intent.getStringExtra("html");
		DebugLog.info(logTag, "html is " + html);
		// A missing "verify" extra gives false, which selects the non-verify routing branch.
		verify = intent.getBooleanExtra("verify", false);
        bankCardId = intent.getStringExtra("bankCardId");
	}

	/**
	 * The parameter holds the HTML markup itself, not an address to fetch.
	 */
	private void loadHtml(String url) {

        back.setOnClickListener(this);
		title.setText(R.string.open_verification);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The markup is loaded directly as UTF-8 HTML rather than requested from a server.
        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webView.getSettings().setJavaScriptEnabled(true);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			try {
                // The current page address decides whether the flow reached the success host.
                String urlStr = webView.getUrl();
                DebugLog.info(logTag, "urlStr is " + urlStr);
				URL u = new URL(urlStr);
				String host = u.getHost();
                DebugLog.info(logTag, "successHost is " + host);
                if(host.equals(successHost)){
                    DebugLog.info(logTag, "verify is " + verify);
                    // In verify mode only chargeType and "TIANJIA_BANK" lead anywhere; any other
                    // value leaves the user on this page.
                    if (verify) {
                        addBank = intent.getStringExtra("addBank");
                        DebugLog.info(logTag, "addBank is " + addBank);
                        if (addBank.equals(chargeType)) {
                            // setClass retargets the incoming intent, so all of its extras,
                            // including html, verify, bankCardId and addBank, travel on to the
                            // next activity.
                            intent.setClass(context, FirstChargeMenuActivity.class);
                            startActivity(intent);
                        } else if(addBank.equals("TIANJIA_BANK")){
                            intent.putExtra("complete",true);
                            intent.setClass(context,MyBankcardActivity.class);
                            startActivity(intent);
                        }
		            } else {
                        addBank = intent.getStringExtra("addBank");
                        DebugLog.info(logTag, "addBank is " + addBank);
                        if (addBank.equals(openServiceType)) {
                            // Sets the static flag on BankServiceActivity to true, then closes
                            // this screen without starting a new one.
                            BankServiceActivity.serviceOpened = true;
                            finish();
                        } else if(addBank.equals(chargeType)){
                            intent.setClass(context,FirstChargeMenuActivity.class);
                            startActivity(intent);
                        }else if(addBank.equals(presentType)){
                            intent.setClass(context,SelectBankcardActivity.class);
                            startActivity(intent);
                        } else {
                            intent.setClass(context, MyBankcardActivity.class);
                            intent.putExtra("complete",true);
                            startActivity(intent);
                        }
                    }
                }else {
                    showBackConfirmDialog();
                }
			} catch (MalformedURLException e) {
				// An address that cannot be parsed is treated like a non-matching host.
				e.printStackTrace();
				showBackConfirmDialog();
			}
			break;
		}
	}


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back behaviour of finishing the
        // activity does not run.
        boolean flag = true;

        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Unlike the on-screen button, which uses getUrl, this uses getOriginalUrl, which
            // gives the address the current page was first requested with, before any redirect.
            String urlStr = webView.getOriginalUrl();
            DebugLog.info(logTag, "originalUrl is " + urlStr);
            try {
                URL u = new URL(urlStr);
                String host = u.getHost();
                DebugLog.info(logTag, "host is " + host);
                // Same routing as the on-screen back button in onClick.
                if(host.equals(successHost)){
                    if (verify) {
                        addBank = intent.getStringExtra("addBank");
                        if (addBank.equals(chargeType)) {
                            intent.setClass(context, FirstChargeMenuActivity.class);
                            startActivity(intent);
                        } else if(addBank.equals("TIANJIA_BANK")){
                            intent.putExtra("complete",true);
                            intent.setClass(context,MyBankcardActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        addBank = intent.getStringExtra("addBank");
                        if (addBank.equals(openServiceType)) {
                            BankServiceActivity.serviceOpened = true;
                            finish();
                        } else if(addBank.equals(chargeType)){
                            intent.setClass(context,FirstChargeMenuActivity.class);
                            startActivity(intent);
                        }else if(addBank.equals(presentType)){
                            intent.setClass(context,SelectBankcardActivity.class);
                            startActivity(intent);
                        } else {
                            intent.setClass(context, MyBankcardActivity.class);
                            intent.putExtra("complete",true);
                            startActivity(intent);
                        }
                    }
                }else {
                    showBackConfirmDialog();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                showBackConfirmDialog();
            }

        } else {
            // Other keys are passed to the default handling.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * The confirm button repeats the success routing, whether or not the host matched. The cancel
     * button has no listener attached.
     */
    private void showBackConfirmDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(R.string.back_title)
                .setMessage(R.string.back_message)
                .setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (verify) {
                            addBank = intent.getStringExtra("addBank");
                            if (addBank.equals(chargeType)) {
                                intent.setClass(context, FirstChargeMenuActivity.class);
                                startActivity(intent);
                            } else if(addBank.equals("TIANJIA_BANK")){
                                intent.putExtra("complete",true);
                                intent.setClass(context,MyBankcardActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            addBank = intent.getStringExtra("addBank");
                            if (addBank.equals(openServiceType)) {
                                // Records that the service was not opened before closing this
                                // screen, the opposite of the value set on the success path.
                                BankServiceActivity.serviceOpened = false;
                                finish();
                            } else if(addBank.equals(chargeType)){
                                intent.setClass(context,FirstChargeMenuActivity.class);
                                startActivity(intent);
                            }else if(addBank.equals(presentType)){
                                intent.setClass(context,SelectBankcardActivity.class);
                                startActivity(intent);
                            } else {
                                intent.setClass(context, MyBankcardActivity.class);
                                intent.putExtra("complete",true);
                                startActivity(intent);
                            }
                        }

                    }
                }).setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

}
