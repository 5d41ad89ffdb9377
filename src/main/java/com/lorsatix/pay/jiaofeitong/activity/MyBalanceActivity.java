/*
 * Shows the account balance and frozen amount, and routes to the charge, withdraw, kakatong, bill
 * and bank card screens. onCreate builds the views and a function list from the "useList" extra.
 * Each onResume asks the server for the balance, shows a passed-in or cached value until it
 * arrives, and reloads the status flags that gate navigation. Money actions check those flags in
 * order: a zero status opens the identity or bank card dialog, a zero pay-password flag opens the
 * set-password dialog, and only otherwise does the target screen start. The "from" extra picks
 * which home tab back returns to.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.MyBalanceAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.GetAcountMoney;
import com.lorsatix.pay.jiaofeitong.bean.GetPayTypeBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyBalanceActivity extends BaseActivity implements
		View.OnClickListener {

	private String TAG = "MyBalanceActivity";
	private TextView titleView, balanceValueView, freezeBalanceView;
	private RadioButton backButton;
	private LinearLayout chargeLayout, drawLayout, balanceBar;
	private LinearLayout billLayout, bankCardLayout;
	private ListView recordList;
	private ImageView bottomLine, kakaButton;
	private LinearLayout kakaLayout;

	// List
	private List<GetPayTypeBean.RowsBean> useList;
	/**
	 * The rows of useList that are shown, reversed; the adapter is built over this same list
	 * object.
	 */
	private List<GetPayTypeBean.RowsBean> filteredList;
	private MyBalanceAdapter balanceAdapter;

	// Other
	private int fromSource;
	/**
	 * Text for balanceValueView, taken from the "acountMoney" extra or, when that is empty, from
	 * the cached balance.
	 */
	private String balanceText;
	private Intent launchIntent;
	/**
	 * loginState and verifyState are both read from KEY_STATUS, so they always match. onClick
	 * tests the first and the list handler tests the second. accountMoney holds the raw stored int
	 * that is passed to fenToYuan for display.
	 */
	private int loginState, bankStatus, accountMoney,verifyState,openState;
	private Context context;
	/**
	 * Assigned only in onNewIntent, so it is null until the activity gets a new intent.
	 */
	private Dialog loadingDialog;
	private SmartRefreshLayout refreshLayout;

	public static String balanceType = "balance";
	public static String withdrawType = "tixian";
	public static String kakaTongType = "kakatong";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_balance);

		MyApplication.getInstance().addActivity(this);
		launchIntent = getIntent();
		initViews();
		setTranslucentStatusBar();

		context = this;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The request is asynchronous. The lines below first show the passed-in or cached balance,
		// and the server value replaces it when the reply arrives.
		fetchAccountMoney();
		// "from" is read from launchIntent on every resume. The item and row handlers below put
		// "from"=2 into copies of this intent, so it keeps the value the screen was opened with.
		fromSource = launchIntent.getIntExtra("from", -1);
		if (fromSource == 0) {
			backButton.setText(R.string.tab_first_page);
		} else if (fromSource == 1) {
			backButton.setText(R.string.tab_mine);
		}
		DebugLog.info(TAG, prefsHelper.getInt(PreferenceStore.KEY_BALANCE, 0) + "");
		balanceText = launchIntent.getStringExtra("acountMoney");
		DebugLog.info(TAG, "from = " + fromSource + "; acountMoney = " + balanceText);
		// An empty "acountMoney" extra falls back to the balance cached under KEY_BALANCE, which
		// is 0 if nothing was stored.
		if (balanceText.equals("")) {
			balanceText = MoneyUtils.fenToYuan(prefsHelper.getInt(PreferenceStore.KEY_BALANCE, 0));
		}
		if (!balanceText.equals("")){
			balanceValueView.setText(balanceText);
		}
		// Flags are reloaded on every resume, so a status changed on another screen and saved to
		// prefs takes effect when the user comes back.
		loginState = prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
		bankStatus = prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
		accountMoney = prefsHelper.getInt(PreferenceStore.KEY_BALANCE, 0);
		verifyState =prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
		openState = prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD, 0);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.loading));
	}

	public void initViews() {
		balanceBar = (LinearLayout) findViewById(R.id.balance_bar);
		chargeLayout = (LinearLayout) findViewById(R.id.my_balance_lv_charge);
		chargeLayout.setOnClickListener(this);
		drawLayout = (LinearLayout) findViewById(R.id.my_balance_lv_draw);
		drawLayout.setOnClickListener(this);
		balanceBar.setBackgroundColor(getResources().getColor(
				R.color.text_checked));

		backButton = (RadioButton) findViewById(R.id.back);
		@SuppressWarnings("deprecation")
		Drawable left = getResources()
				.getDrawable(R.drawable.back_white);
		backButton.setCompoundDrawablesWithIntrinsicBounds(left, null, null,
				null);

		// initViews runs from onCreate before onResume, so fromSource is still its default 0 here
		// and this picks the first-page label. onResume sets the label again from the intent.
		if (fromSource == 0) {
			backButton.setText(R.string.tab_first_page);
		} else if (fromSource == 1) {
			backButton.setText(R.string.tab_mine);
		}
		backButton.setTextColor(getResources().getColor(R.color.white));
		backButton.setOnClickListener(this);

		bottomLine = (ImageView) findViewById(R.id.bottom_line);
		bottomLine.setVisibility(View.GONE);

		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(getString(R.string.balance));
		titleView.setTextColor(getResources().getColor(R.color.white));

		refreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);

		initRefreshLayout();

		// Only pull-down is enabled; load-more is off because the screen has a single balance
		// value to reload.
		refreshLayout.setEnableRefresh(true);
		refreshLayout.setEnableLoadmore(false);
		refreshLayout.resetNoMoreData();
		// pulling down reloads the balance
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(final RefreshLayout layout) {
				// fetchAccountMoney is started from doInBackground; the dialog is dismissed when
				// the task ends.
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... voids) {
						fetchAccountMoney();
						return null;
					}

					@Override
					protected void onPostExecute(Void param) {
						onRefreshDone(param);
					}

					// Closes loadingDialog. The pull-to-refresh animation ends in fetchAccountMoney's
					// onAfter. The dialog is only created in onNewIntent.
					protected void onRefreshDone(Void param) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								DialogUtils.dismissDialog(loadingDialog);
							}
						});
					}
				}.execute();
			}
		});

		balanceValueView = (TextView) findViewById(R.id.balance_value);
		// balanceText has not been read yet at this point; onResume fills the view.
		balanceValueView.setText(balanceText);

		freezeBalanceView = (TextView) findViewById(R.id.freeze_balance);

		kakaButton = (ImageView) findViewById(R.id.balance_kaka_btn);
		kakaButton.setOnClickListener(this);

		kakaLayout = (LinearLayout) findViewById(R.id.my_balance_lv_kaka);
		kakaLayout.setOnClickListener(this);

		recordList = (ListView) findViewById(R.id.my_balance_lv);
		billLayout = (LinearLayout) findViewById(R.id.bill_record);
		filteredList = new ArrayList<>();
		useList = (List<GetPayTypeBean.RowsBean>) launchIntent.getSerializableExtra("useList");
		// Without a "useList" extra there is no list adapter, no item handler and no bank card
		// click listener.
		if (useList != null){
			// Keeps rows whose funtionID is 105, 102, 5 or 2 in list order; each row matches at
			// most one test, so it is added once. Example: ids [2, 7, 102, 5] give [2, 102, 5],
			// and the reverse below makes the list show [5, 102, 2].
			for (int i = 0; i < useList.size(); i++) {
				int funtionID = useList.get(i).getFuntionID();
				if (funtionID == 105) {
					filteredList.add(useList.get(i));
				}
				if (funtionID == 102) {
					filteredList.add(useList.get(i));
				}
				if (funtionID == 5) {
					filteredList.add(useList.get(i));
				}
				if (funtionID == 2) {
					filteredList.add(useList.get(i));
				}
			}
			Collections.reverse(filteredList);
			balanceAdapter = new MyBalanceAdapter(this, filteredList);
			recordList.setAdapter(balanceAdapter);
			recordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// A copy, so the extras set below do not change the activity's launch intent.
					Intent launchIntent = new Intent(MyBalanceActivity.this.launchIntent);
					GetPayTypeBean.RowsBean rowsBean = (GetPayTypeBean.RowsBean) parent.getItemAtPosition(position);
					int funtionID = rowsBean.getFuntionID();
					String title = rowsBean.getContent();
					// funtionID 2 opens FirstExtractActivity with the balance converted by
					// fenToYuan and the row's content as title. It first passes the same status
					// and pay-password checks as the buttons.
					if (funtionID == 2) {
						if (verifyState == 0) {
							// With a zero status and bankStatus neither 0 nor 1, the tap does
							// nothing.
							if (bankStatus == 0) {
								showVerifyIdentityDialog();
							} else if (bankStatus == 1) {
								showVerifyBankcardDialog();
							}
						}else {
							if (openState == 0){
								showSetPayPwdDialog();
							}else {
								launchIntent.setClass(MyBalanceActivity.this,FirstExtractActivity.class);
								launchIntent.putExtra("balanceValue",MoneyUtils.fenToYuan(accountMoney));
								launchIntent.putExtra("title",title);
								launchIntent.putExtra("from",2);
								startActivity(launchIntent);
							}

						}
					}
					if (funtionID == 5){
						if (verifyState == 0) {
							if (bankStatus == 0) {
								showVerifyIdentityDialog();
							} else if (bankStatus == 1) {
								showVerifyBankcardDialog();
							}
						}else {
							if (openState == 0){
								showSetPayPwdDialog();
							}else {
								launchIntent.setClass(MyBalanceActivity.this, FirstKaKaTongActivity.class);
								launchIntent.putExtra("from",2);
								startActivity(launchIntent);
							}
						}
					}
					// Bill and bank card rows need no status checks.
					if (funtionID == 102){
						launchIntent.setClass(MyBalanceActivity.this, MyBillActivity.class);
						launchIntent.putExtra("from",2);
						startActivity(launchIntent);
					}
					if (funtionID == 105){
						launchIntent.setClass(MyBalanceActivity.this, MyBankcardActivity.class);
						launchIntent.putExtra("from",2);
						startActivity(launchIntent);
					}
				}
			});
			bankCardLayout = (LinearLayout) findViewById(R.id.bank_card);
			bankCardLayout.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		// A copy, so the extras set below do not change the activity's launch intent.
		Intent launchIntent = new Intent(this.launchIntent);
		// Every case ends in a break on each path, including the nested ones in the charge and
		// draw cases, so no case falls through into the next.
		switch (view.getId()) {
		case R.id.back:
			DebugLog.info(TAG,"返回");
			// Unlike the back key, this start has no CLEAR_TOP flag and this activity finishes
			// itself. Only fromSource 0 sends the home screen false; 1, -1 or any other value
			// sends true.
			Intent it1 = new Intent(this,FirstPageActivity.class);
			if (fromSource == 0) {
				it1.putExtra(FirstPageActivity.isMineExtra, false);
			}else if(fromSource == 1){
				it1.putExtra(FirstPageActivity.isMineExtra, true);
			}else {
				it1.putExtra(FirstPageActivity.isMineExtra, true);
			}
			startActivity(it1);
			finish();
			break;
		case R.id.balance_charge_btn:
			if (loginState == 0){
				if (bankStatus == 0){
					showVerifyIdentityDialog();
				}else if (bankStatus == 1){
					showVerifyBankcardDialog();
				}
			}else {
				if (openState == 0){
					showSetPayPwdDialog();
				}else {
					// A fresh intent rather than the launch-intent copy, so no launch extras are
					// passed on; the balance is sent as the displayed text.
					Intent intent = new Intent();
					intent.setClass(MyBalanceActivity.this, FirstKaKaTongActivity.class);
					intent.putExtra("balanceValue",balanceValueView.getText().toString());
					startActivity(intent);
				}
			}
			break;
		case R.id.my_balance_lv_charge:
			DebugLog.info(TAG,"Charge");
			if (loginState == 0){
				if (bankStatus == 0){
					showVerifyIdentityDialog();
					break;
				}else if (bankStatus == 1){
					showVerifyBankcardDialog();
					break;
				}break;
			}else {
				if (openState == 0){
					showSetPayPwdDialog();
					break;
				}else {
					// The charge screen gets the launch intent's extras unchanged; no "from" value
					// is added.
					launchIntent.setClass(this, FirstChargeActivity.class);
					startActivity(launchIntent);
					break;
				}
			}
		case R.id.my_balance_lv_draw:
			if (loginState == 0){
				if (bankStatus == 0){
					showVerifyIdentityDialog();
					break;
				}else if (bankStatus == 1){
					showVerifyBankcardDialog();
					break;
				}break;
			}else {
				if (openState == 0){
					showSetPayPwdDialog();
					break;
				}else {
					// The withdraw screen gets the balance as displayed text, unlike the list
					// handler, which converts accountMoney.
					launchIntent.putExtra("from",2);
					launchIntent.setClass(this, FirstExtractActivity.class);
					launchIntent.putExtra("balanceValue",balanceValueView.getText().toString());
					startActivity(launchIntent);
					break;
				}
			}
		case R.id.bill_record:
			launchIntent.putExtra("from",2);
			launchIntent.setClass(this, MyBillActivity.class);
			startActivity(launchIntent);
			break;
		case R.id.bank_card:
			// The bank card button starts with an empty intent, while the list row for funtionID
			// 105 passes the launch extras and "from"=2.
			Intent bankIntent = new Intent();
			bankIntent.setClass(this, MyBankcardActivity.class);
			startActivity(bankIntent);
			break;
		case R.id.my_balance_lv_kaka:
			if (loginState == 0){
				if (bankStatus == 0){
					showVerifyIdentityDialog();
				}else if (bankStatus == 1){
					showVerifyBankcardDialog();
				}
			}else {
				if (openState == 0){
					showSetPayPwdDialog();
				}else {
					Intent intent = new Intent();
					intent.setClass(MyBalanceActivity.this, FirstKaKaTongActivity.class);
					intent.putExtra("balanceValue",balanceValueView.getText().toString());
					startActivity(intent);
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;

		// Only the back key's down event is handled. Returning true stops the default back action,
		// so this activity is not finished; CLEAR_TOP removes activities above an existing
		// FirstPageActivity.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (fromSource == 0) {
				Intent intent = new Intent(this, FirstPageActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra(FirstPageActivity.isMineExtra, false);
				startActivity(intent);
			} else if (fromSource == 1) {
				Intent intent = new Intent(this, FirstPageActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra(FirstPageActivity.isMineExtra, true);
				startActivity(intent);
			} else {
				Intent intent = new Intent(this, FirstPageActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra(FirstPageActivity.isMineExtra, true);
				startActivity(intent);
			}
			flag = true;
		} else {
			// All other keys, and the back key's up event, get the base behaviour.
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	public void fetchAccountMoney() {
		// The token comes from prefs and is an empty string when none is stored. The tag names the
		// request for OkGo.
		PostRequest postRequest = OkGo.post(ApiUrls.accountMoneyUrl)
				.tag("GetAcountMoney")
				.headers("Token",prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""));
		postRequest.execute(new StringCallback() {

			@Override
			public void onSuccess(String s, Call call, Response response) {

				handleAccountMoney(s,call,response);
			}

			public void handleAccountMoney(String s, Call call, Response response){
		        DebugLog.info(TAG, "s is " + s);
		        Gson gson = new Gson();
		        // The reply body is parsed with Gson into GetAcountMoney, and its code selects one
		        // of three paths.
		        GetAcountMoney getAcountMoney = gson.fromJson(s, GetAcountMoney.class);
		        int code = getAcountMoney.getCode();
		        String msg = getAcountMoney.getMsg();
		        if (code == 0) {
                    // On success, the view, the cached KEY_BALANCE and accountMoney all get the
                    // same server value, so the next onResume and the withdraw row use it.
                    balanceValueView.setText(MoneyUtils.fenToYuan(getAcountMoney.getData().getAccountMoney()));
                    prefsHelper.putInt(PreferenceStore.KEY_BALANCE, getAcountMoney.getData().getAccountMoney());
                    accountMoney = getAcountMoney.getData().getAccountMoney();
					// A frozen amount of 0 clears the text. Any other value is converted and
					// inserted into the freeze_balance format string.
					if (getAcountMoney.getData().getFreezeAccountMoney() == 0){
						freezeBalanceView.setText("");
					}else {
						String freezeMoneyStr = String.format(getString(R.string.freeze_balance),MoneyUtils.fenToYuan(getAcountMoney.getData().getFreezeAccountMoney()));
						freezeBalanceView.setText(freezeMoneyStr);
					}
                } else if (code == 9001 || code == 9002 || code == 9004) {
					// tokenCode 失效
					if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
						return;
					}
					Toast.makeText(MyBalanceActivity.this, msg, Toast.LENGTH_LONG).show();
					Intent intent = new Intent(MyBalanceActivity.this, LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
				} else {
                    Toast.makeText(MyBalanceActivity.this, msg, Toast.LENGTH_LONG).show();
                }
		        DialogUtils.dismissDialog(loadingDialog);
		    }

			@Override
			public void onAfter(String s, Exception e) {
				// Ends the pull-to-refresh animation that onRefresh started.
				refreshLayout.finishRefresh();
			}
		});
	}
}
