/*
 * A home-page fragment that builds three things: a grid of function tiles from the hosting
 * activity's "useList" intent extra, a banner carousel from FirstPageActivity's banner list, and a
 * cached account balance in fen. Each tile, click target or type-1 banner first re-reads status
 * flags from preferences, then either shows one of the activity's dialogs (verify, bank card, set
 * pay password) or starts an activity through the shared intent field. The balance comes from
 * KEY_BALANCE, and an OkGo request refreshes it whenever the cached value is zero. refreshBanners
 * rebuilds the pager pages and indicator dots; it runs on the first resume and on the
 * "com.lorsatix.action.refresh_sys_banner" broadcast. A self-reposting Runnable advances the pager
 * every 2000 ms while the dots are visible. onActivityCreated must run before any banner refresh,
 * because it sets up the views, the handler and the context.
 */
package com.lorsatix.pay.jiaofeitong.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.activity.BaseActivity;
import com.lorsatix.pay.jiaofeitong.activity.FirstExtractActivity;
import com.lorsatix.pay.jiaofeitong.activity.FirstKaKaTongActivity;
import com.lorsatix.pay.jiaofeitong.activity.FirstPageActivity;
import com.lorsatix.pay.jiaofeitong.activity.FirstTimePayActivity;
import com.lorsatix.pay.jiaofeitong.activity.LoginActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyApplyCard2Activity;
import com.lorsatix.pay.jiaofeitong.activity.MyBalanceActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyBankcardActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyBillActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyBillActivityTwo;
import com.lorsatix.pay.jiaofeitong.activity.MyOrderFormActiviry;
import com.lorsatix.pay.jiaofeitong.activity.MyRateActivity;
import com.lorsatix.pay.jiaofeitong.activity.RateActivity;
import com.lorsatix.pay.jiaofeitong.activity.UpgradeUserRoleActivity;
import com.lorsatix.pay.jiaofeitong.adapter.BannerPagerAdapter;
import com.lorsatix.pay.jiaofeitong.adapter.FirstPageAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.AppBannerList;
import com.lorsatix.pay.jiaofeitong.bean.GetAcountMoney;
import com.lorsatix.pay.jiaofeitong.bean.GetHomeListBean;
import com.lorsatix.pay.jiaofeitong.bean.GetPayTypeBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Also serves as the click listener for the views with ids balance, life_pay, take_money,
 * bank_card, kakatong, rate, bill and apply_card, dispatched in onClick.
 */
public class FirstPageFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = FirstPageFragment.class.getSimpleName();
    private Context context;
	/**
	 * The constructor overwrites this default with the KEY_STATUS preference, or -1 if that is
	 * absent. A value of 0 sends every gated action to the ID-card dialogs instead of the
	 * pay-password check.
	 */
	private int status = 4;
	/**
	 * Read once in the constructor and never refreshed, unlike status, idCardStatus and
	 * existPayPwd.
	 */
	private final int authStatus;
	private int idCardStatus;
	private int existPayPwd;
    private int agentType = 1;
    /**
     * Shared parser for the home-list response; fetchAccountMoney creates its own Gson instead.
     */
    private final Gson gson;
    /**
     * Amount in fen; every screen launch converts it with MoneyUtils.fenToYuan before putting it
     * in an extra.
     */
    private int balance;

    /**
     * Starts as the hosting activity's own Intent and is reused for each launch: setClass only
     * changes the target, so extras such as "useList", "from" and any earlier "title" travel
     * along. After a banner click it holds a fresh Intent, so later launches carry only the extras
     * added after that.
     */
    private Intent intent;
	private List<GetPayTypeBean.RowsBean> payTypeList;
	private String selectedContent;

	private GridView gridView;

    private ViewPager bannerPager;
    private LinearLayout tagLayout;

    /**
     * bannerViews holds one page per banner, or a single placeholder page when there are none;
     * indicatorViews holds one dot per page.
     */
    private List<ImageView> bannerViews = new ArrayList<ImageView>();
    private List<ImageView> indicatorViews = new ArrayList<ImageView>();
    private List<AppBannerList.DataBean.SysBannerBean> banners = new ArrayList<>();
    private BannerPagerAdapter bannerAdapter;
    private List<String> picUrls = new ArrayList<>();
    /**
     * Raw pager position, which autoScrollTask increases without bound; onPageSelected maps it to
     * a dot with a modulo.
     */
    private int bannerIndex = 0;
    /**
     * Dot currently shown as selected, re-enabled on the next page change.
     */
    private int lastIndicatorIndex = 0;
    private Handler handler;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView, so broadcasts only
     * rebuild banners while the view exists.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshBanners();
        }
    };

	/**
	 * Reads from the static BaseActivity.prefsHelper, so that helper must be initialised before
	 * this fragment is constructed.
	 */
	public FirstPageFragment() {
		status = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
		authStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_TYPE, -1);
		idCardStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
		DebugLog.info(TAG, "status = " + status + "; idCardStatus = " + idCardStatus);
        agentType = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_AGENT_TYPE, 1);
        existPayPwd = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD, 0);
        DebugLog.info(TAG, "agentType = " + agentType + "; existPayPwd = " + existPayPwd);
		 gson = new Gson();
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		// Passes false for attachToRoot because the fragment manager adds the returned view to the
		// container itself.
		return layoutInflater.inflate(R.layout.fragment_first_page_2, viewGroup, false);
	}

	// Requests the balance asynchronously; the returned value is whatever the array holds when the call returns.
	public int fetchAccountMoney() {
		// A one-element array lets the anonymous callback write a value while the local reference
		// stays effectively final.
		final int[] balance = {0};
		// The "GetAcountMoney" tag is what onDestroyView cancels; the Token header comes from the
		// stored preference, or is empty if none is stored.
		OkGo.<String>post(ApiUrls.accountMoneyUrl)
				.tag("GetAcountMoney")
				.headers("Token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						DebugLog.info(TAG, "s is " + s);
						GetAcountMoney getAcountMoney = new Gson().fromJson(s, GetAcountMoney.class);
						int code = getAcountMoney.getCode();
						String msg = getAcountMoney.getMsg();
						if (code == 0) {
							balance[0] = getAcountMoney.getData().getAccountMoney();
							// The tile and click handlers read this field, so a later click sees
							// the fetched balance even though this method has already returned.
							FirstPageFragment.this.balance = balance[0];
							// Caching the value means the next onAttach or onResume skips the
							// request unless the balance is 0.
							BaseActivity.prefsHelper.putInt(PreferenceStore.KEY_BALANCE, getAcountMoney.getData().getAccountMoney());
						} else {
							if (code == 9001 || code == 9002 || code == 9004) {
								// Codes 9001, 9002 and 9004 lead to the login screen. Checking
								// whether LoginActivity is already on top keeps repeated responses
								// from stacking login screens.
								if (!BaseActivity.isActivityOnTop(getActivity(), LoginActivity.class.getSimpleName())) {
									Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
									Intent intent = new Intent(getActivity(), LoginActivity.class);
									// NEW_TASK with CLEAR_TASK empties the back stack, so pressing
									// back from login cannot return here.
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(intent);
								}
							} else {
								Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
							}
						}
					}
				});
		return balance[0];
	}

	/**
	 * Looks up gview, tag_linear and banner_view_pager through the activity, so it needs the
	 * activity's view hierarchy in place and payTypeList already read from the intent.
	 */
	private void initViews() {
        gridView = (GridView) (getActivity().findViewById(R.id.gview));
        FirstPageAdapter firstPageAdapter = new FirstPageAdapter(getActivity(), payTypeList);
        gridView.setAdapter(firstPageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

				// The flags are re-read at click time because the activity's dialogs may change
				// them after this fragment cached them.
				status = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
				idCardStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
                existPayPwd = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD, 0);

                GetPayTypeBean.RowsBean rowsBean = (GetPayTypeBean.RowsBean) parent.getItemAtPosition(position);
                // Each branch matches one function id; an id that matches no branch does nothing.
                int funtionId = rowsBean.getFuntionID();
                selectedContent = rowsBean.getContent();
                if (funtionId == 101) { // 我的余额
                    intent.setClass(getActivity(), MyBalanceActivity.class);
					intent.putExtra("acountMoney", MoneyUtils.fenToYuan(balance));
                    startActivity(intent);
                } else if (funtionId == 102) { // 账单查询
                    intent.setClass(getActivity(), MyBillActivityTwo.class);
                    startActivity(intent);
                } else if (funtionId == 103) { // 费率明细
                    intent.setClass(getActivity(), MyRateActivity.class);
                    startActivity(intent);
                } else if (funtionId == 105) { // 我的银行卡
                    intent.setClass(getActivity(), MyBankcardActivity.class);
                    startActivity(intent);
                } else if (funtionId == 2) { // 立即提现
					// The same gate recurs across the gated actions. With status 0, idCardStatus 0
					// shows the verify dialog, 1 shows the bank-card dialog, and any other value
					// does nothing. With any other status, a missing pay password (existPayPwd 0)
					// shows the set-password dialog; otherwise the screen opens. For example,
					// status 2 with existPayPwd 1 opens the withdrawal screen.
					if (status == 0) {
						if (idCardStatus == 0) {
							((FirstPageActivity) getActivity()).visibilityVerifyDialog();
						} else if (idCardStatus == 1) {
							((FirstPageActivity) getActivity()).showBankcardDialog();
						}
					} else {
						if (existPayPwd == 0) {
							((FirstPageActivity) getActivity()).showSetPayPwdDialog();
						} else {
							intent.putExtra("title", selectedContent);
							intent.setClass(getActivity(), FirstExtractActivity.class);
							intent.putExtra("balanceValue", MoneyUtils.fenToYuan(balance));
							startActivity(intent);
						}
					}
				} else if (funtionId == 3) { // 生活缴费
					// Life payment applies the gate only after the home-list request succeeds,
					// inside loadHomeList.
					loadHomeList();
                } else if (funtionId == 5) { // 办理卡卡通
					if (status == 0) {
						if (idCardStatus == 0) {
							((FirstPageActivity) getActivity()).visibilityVerifyDialog();
						} else if (idCardStatus == 1) {
							((FirstPageActivity) getActivity()).showBankcardDialog();
						}
					} else {
						if (existPayPwd == 0) {
							((FirstPageActivity) getActivity()).showSetPayPwdDialog();
						} else {
							intent.setClass(getActivity(), FirstKaKaTongActivity.class);
							startActivity(intent);
						}
					}
                } else if (funtionId == 106) { // 申请持卡
					if (status == 0) {
						if (idCardStatus == 0) {
							((FirstPageActivity) getActivity()).visibilityVerifyDialog();
						} else if (idCardStatus == 1) {
							((FirstPageActivity) getActivity()).showBankcardDialog();
						}
					} else {
						if (existPayPwd == 0) {
							((FirstPageActivity) getActivity()).showSetPayPwdDialog();
						} else {
							intent.setClass(getActivity(), MyApplyCard2Activity.class);
							startActivity(intent);
						}
					}
                } else if (funtionId == 107) { // 订单查询
                    intent.setClass(getActivity(), MyOrderFormActiviry.class);
                    startActivity(intent);
                } else if (funtionId == 108) { // 升级操作
					if (status == 0) {
						if (idCardStatus == 0) {
							((FirstPageActivity) getActivity()).visibilityVerifyDialog();
						} else if (idCardStatus == 1) {
							((FirstPageActivity) getActivity()).showBankcardDialog();
						}
					} else {
						if (existPayPwd == 0) {
							((FirstPageActivity) getActivity()).showSetPayPwdDialog();
						} else {
                            agentType = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_AGENT_TYPE, 1);
                            // Uses the context field, which onActivityCreated sets to the hosting
                            // activity.
                            intent.setClass(context, UpgradeUserRoleActivity.class);
                            startActivity(intent);
						}
					}
                }
            }
        });
        tagLayout = (LinearLayout) getActivity().findViewById(R.id.tag_linear);

        bannerPager = (ViewPager) getActivity().findViewById(R.id.banner_view_pager);
        bannerAdapter = new BannerPagerAdapter(getActivity());
        bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While the user drags, this overwrites bannerIndex, so the next auto-scroll
                // continues from the page the user reached.
                bannerIndex = position;
            }

            @Override
            public void onPageSelected(int position) {
                bannerIndex = position;
                // With 3 dots and pager position 7, tempIndex is 7 % 3 = 1, so dot 1 is disabled
                // to mark it current, in the same way refreshBanners disables dot 0.
                int tempIndex = bannerIndex % indicatorViews.size();
                if (tagLayout.getChildAt(tempIndex) != null)
                    tagLayout.getChildAt(tempIndex).setEnabled(false);
                if (tagLayout.getChildAt(lastIndicatorIndex) != null) {
                    tagLayout.getChildAt(lastIndicatorIndex).setEnabled(true);
                }
                // Remembering this dot lets the next selection re-enable it.
                lastIndicatorIndex = tempIndex;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Reposts itself every 2000 ms; only removeCallbacks in onPause or in refreshBanners stops the
     * loop.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            ++bannerIndex;
            bannerPager.setCurrentItem(bannerIndex);
            handler.postDelayed(autoScrollTask, 2000);
        }
    };

    private void refreshBanners() {
        // Broadcasts or resumes can arrive while the fragment is detached; without an activity,
        // both the cast and the view creation below would fail.
        if (getActivity() == null || !isAdded())
            return;
        banners.clear();
        picUrls.clear();
        // Both view lists are emptied so page and dot indices start again at 0 for the new banner
        // set.
        if (indicatorViews.size() != 0)
            indicatorViews.clear();
        if (bannerViews.size() != 0)
            bannerViews.clear();
        banners = ((FirstPageActivity) getActivity()).getSysBanners();
        // picUrls is filled in banner order, alongside the pages built below.
        for (int i = 0; i < banners.size(); ++i) {
            picUrls.add(banners.get(i).getPicUrl());
        }
        if (banners != null && banners.size() != 0) {
            for (int i = 0; i < banners.size(); ++i) {
                final AppBannerList.DataBean.SysBannerBean banner = banners.get(i);
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(ivParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                String picUrl = banner.getPicUrl();
                // A null or empty URL gets the local banner_empty drawable directly. Otherwise
                // Picasso shows that same drawable while loading and on error.
                if (picUrl == null || TextUtils.isEmpty(picUrl) || picUrl.length() == 0 || picUrl.equals("")) {
                    imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.banner_empty));
                } else {
                    Picasso.with(context)
                            .load(banner.getPicUrl())
                            .error(context.getResources().getDrawable(R.drawable.banner_empty))
                            .placeholder(context.getResources().getDrawable(R.drawable.banner_empty))
                            .into(imageView);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The flags are re-read at click time, as in the tile handler, so the gate
                        // uses current values.
                        agentType = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_AGENT_TYPE, 1);
                        status = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
                        idCardStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
                        existPayPwd = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD, 0);
                        // 跳转到升级界面
                        if (banner.getType() == 1) {
                            // Only banners of type 1 react to clicks, and they pass the same
                            // status, ID-card and pay-password gate before opening the upgrade
                            // screen.
                            if (status == 0) {
                                if (idCardStatus == 0) {
                                    ((FirstPageActivity) getActivity()).visibilityVerifyDialog();
                                } else if (idCardStatus == 1) {
                                    ((FirstPageActivity) getActivity()).showBankcardDialog();
                                }
                            } else {
                                if (existPayPwd == 0) {
                                    ((FirstPageActivity) getActivity()).showSetPayPwdDialog();
                                } else {
                                    // Replaces the shared intent field instead of reusing the
                                    // activity's Intent.
                                    intent = new Intent(context, UpgradeUserRoleActivity.class);
                                    startActivity(intent);
                                }
                            }

                        }

                    }
                });
                bannerViews.add(imageView);
            }
            // Old dots are removed first so that the dot count always equals the page count.
            tagLayout.removeAllViews();
            for (int i = 0; i < banners.size(); ++i) {
                 ImageView indicatorView = new ImageView(context);
                LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so the spacing is 8 px on each side regardless of
                // screen density.
                tagParams.setMargins(8, 0, 8, 0);
                indicatorView.setLayoutParams(tagParams);
                indicatorView.setImageResource(R.drawable.rg_selector);
                indicatorViews.add(indicatorView);
                tagLayout.addView(indicatorView);
            }
            // Dot 0 starts as the current one, matching the pager's first page.
            tagLayout.getChildAt(0).setEnabled(false);
            bannerPager.setAdapter(bannerAdapter);
            bannerAdapter.setImages(bannerViews);
            // Dots appear only for two or more banners, and their visibility also decides whether
            // auto-scroll starts below.
            if (indicatorViews.size() > 1)
                tagLayout.setVisibility(View.VISIBLE);
        } else {
            // With no banners, a single placeholder page and one dot are shown, and the dot
            // layout's visibility is not changed.
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(ivParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.banner_empty));
            bannerViews.add(imageView);
            bannerPager.setAdapter(bannerAdapter);
            bannerAdapter.setImages(bannerViews);

            tagLayout.removeAllViews();
             ImageView indicatorView = new ImageView(context);
            LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tagParams.setMargins(8, 0, 8, 0);
            indicatorView.setLayoutParams(tagParams);
            indicatorView.setImageResource(R.drawable.rg_selector);
            indicatorViews.add(indicatorView);
            tagLayout.addView(indicatorView);
            tagLayout.getChildAt(0).setEnabled(false);
        }
        // Removing the callback before posting it keeps a repeated refresh from running two scroll
        // loops, which would halve the interval.
        if (tagLayout.getVisibility() == View.VISIBLE) {
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, 2000);
        }
    }

	@Override
	public void onAttach(Context context) {
		DebugLog.debug(TAG, "onAttach();");
		super.onAttach(context);
		// The cached balance is used when non-zero; a zero means no value is cached yet, or the
		// balance really is 0, and both cases trigger a fetch.
		balance = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_BALANCE, 0);
		DebugLog.info(TAG, "balance = " + balance);
		if (balance == 0) {
			if (isAdded()) {
				balance = fetchAccountMoney();
			}
		}
		// Set here for early use; onActivityCreated later sets it to the activity as well.
		this.context = context;
	}

	@Override
	public void onResume() {
		DebugLog.debug(TAG, "onResume(); status = " + status);
        // Re-reads the cached balance on each resume, so a value saved by an earlier fetch is
        // picked up here.
        balance = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_BALANCE, 0);
        DebugLog.info(TAG, "balance = " + balance);
        if (balance == 0) {
            balance = fetchAccountMoney();
        }
		status = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
		idCardStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
        existPayPwd = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD, 0);
	    // The first resume builds the banners. After a pause, which removed the scroll callback,
	    // only the loop restarts and the existing pages are kept.
	    if (paused) {
            if (tagLayout.getVisibility() == View.VISIBLE) {
                handler.postDelayed(autoScrollTask, 2000);
            }
        } else {
            refreshBanners();
        }
		super.onResume();
	}

	@Override
	public void onDetach() {
		DebugLog.debug(TAG, "onDetach();");
		super.onDetach();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		DebugLog.debug(TAG, "onActivityCreated();");
		super.onActivityCreated(savedInstanceState);
		// The activity's intent supplies the tile list under "useList"; "from" is set to 0 so
		// every activity launched through this intent receives it.
		intent = getActivity().getIntent();
		payTypeList = (List<GetPayTypeBean.RowsBean>) intent.getSerializableExtra("useList");
		intent.putExtra("from", 0);

		// Views are bound before the handler and receiver exist; nothing in initViews uses the
		// handler until a page is shown.
		initViews();
		handler = new Handler();
		context = getActivity();
		// The receiver is registered on the activity context and must be unregistered with that
		// same context in onDestroyView.
		context.registerReceiver(refreshReceiver, new IntentFilter("com.lorsatix.action.refresh_sys_banner"));
	}

    @Override
    public void onPause() {
        super.onPause();
        // Marks the fragment so the next onResume restarts auto-scroll instead of rebuilding
        // banners.
        paused = true;
        // Stops the scroll loop while the fragment is not visible.
        handler.removeCallbacks(autoScrollTask);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the balance request by its string tag and the home-list request by this
        // fragment's tag, so their callbacks do not touch a destroyed view.
        OkGo.getInstance().cancelTag("GetAcountMoney");
        OkGo.getInstance().cancelTag(this);
        context.unregisterReceiver(refreshReceiver);
    }
    /**
     * False until the first onPause and never reset afterwards.
     */
    private boolean paused = false;
	@Override
	public void onClick(View view) {
		DebugLog.debug(TAG, "onClick();");
		int id = view.getId();
		switch (id) {
		case R.id.balance:
			intent.setClass(getActivity(), MyBalanceActivity.class);
			intent.putExtra("acountMoney", MoneyUtils.fenToYuan(balance));
			startActivity(intent);
			break;
		case R.id.life_pay:
			loadHomeList();
			break;
		case R.id.take_money:
			if (status == 0) {
				if (idCardStatus == 0) {
					((FirstPageActivity) getActivity()).visibilityVerifyDialog();
				} else if (idCardStatus == 1) {
					((FirstPageActivity) getActivity()).showBankcardDialog();
				}
			} else {
				if (existPayPwd == 0) {
					((FirstPageActivity) getActivity()).showSetPayPwdDialog();
				} else {
					intent.setClass(getActivity(), FirstExtractActivity.class);
					intent.putExtra("balanceValue", MoneyUtils.fenToYuan(balance));
					startActivity(intent);
				}
			}
			break;
		case R.id.bank_card:
			intent.setClass(getActivity(), MyBankcardActivity.class);
			startActivity(intent);
			break;
		case R.id.kakatong:
			if (status == 0) {
				if (idCardStatus == 0) {
					((FirstPageActivity) getActivity()).visibilityVerifyDialog();
				} else if (idCardStatus == 1) {
					((FirstPageActivity) getActivity()).showBankcardDialog();
				}
			} else {
				if (existPayPwd == 0) {
					((FirstPageActivity) getActivity()).showSetPayPwdDialog();
				} else {
					intent.setClass(getActivity(), FirstKaKaTongActivity.class);
					startActivity(intent);
				}
			}
			break;
		case R.id.rate:
			intent.setClass(getActivity(), RateActivity.class);
			startActivity(intent);
			break;
		case R.id.bill:
			intent.setClass(getActivity(), MyBillActivity.class);
			startActivity(intent);
			break;
		case R.id.apply_card:
			if (status == 0) {
				if (idCardStatus == 0) {
					((FirstPageActivity) getActivity()).visibilityVerifyDialog();
				} else if (idCardStatus == 1) {
					((FirstPageActivity) getActivity()).showBankcardDialog();
				}
			} else {
				if (existPayPwd == 0) {
					((FirstPageActivity) getActivity()).showSetPayPwdDialog();
				} else {
					intent.setClass(getActivity(), MyApplyCard2Activity.class);
					startActivity(intent);
				}
			}
			break;
		}
	}

	/**
	 * Shows a loading dialog, posts the home-list request with the activity's stored token and
	 * this fragment as the tag, and runs the gate only after a code-0 response.
	 */
	public void loadHomeList() {
		final Dialog dialog;
		dialog = DialogUtils.showLoadingDialog(getActivity(), "加载中");
		final FirstPageActivity activity = (FirstPageActivity) getActivity();
		OkGo.<String>post(ApiUrls.homeListUrl)
				.tag(this)
				.headers("Token", ((FirstPageActivity) getActivity()).prefs.getString(PreferenceStore.KEY_TOKEN, ""))
				.execute(new StringCallback() {
					@Override
                    public void onSuccess(String s, Call call, Response response) {
                        handleResponse(s, call, response);
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        // OkGo calls onAfter after a success or an error, so the loading dialog
                        // closes either way.
                        DialogUtils.dismissDialog(dialog);
                    }

                    public void handleResponse(String s, Call call, Response response) {
						// A code of 0 applies the shared gate and opens FirstTimePayActivity;
						// login codes reset the task; any other code toasts the server message.
						GetHomeListBean getHomeListBean = gson.fromJson(s, GetHomeListBean.class);
						int code = getHomeListBean.getCode();
						if (code == 0) {
							DebugLog.info("TAGaddhomelist", s);
							int total = getHomeListBean.getTotal();
							if (status == 0) {
								if (idCardStatus == 0) {
									((FirstPageActivity) getActivity()).visibilityVerifyDialog();
								} else if (idCardStatus == 1) {
									((FirstPageActivity) getActivity()).showBankcardDialog();
								}
							} else {
								if (existPayPwd == 0) {
									((FirstPageActivity) getActivity()).showSetPayPwdDialog();
								} else {
									intent.setClass(getActivity(), FirstTimePayActivity.class);
									startActivity(intent);
								}
							}
						} else if (code == 9001 || code == 9002 || code == 9004) {
                            // The application context is used for the top-activity check and the
                            // toast, so they do not depend on the activity's window.
                            if (!BaseActivity.isActivityOnTop(getActivity().getApplicationContext(), LoginActivity.class.getSimpleName())) {
                                Toast.makeText(getActivity().getApplicationContext(), getHomeListBean.getMsg(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        } else {
							DebugLog.info("TAGaddhomenolist", s);
							Toast.makeText(getActivity().getApplicationContext(), getHomeListBean.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				});
	}


}
