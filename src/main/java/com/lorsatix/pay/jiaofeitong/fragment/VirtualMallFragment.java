/*
 * Runs the virtual mall screen: an auto-advancing banner pager with indicator dots, a cart badge,
 * and an expandable list of goods grouped by type, inside a scroll view whose top bar changes
 * colour with scroll depth. Each resume and each pull-to-refresh fetches the cart and the goods
 * types. A successful type response rebuilds the groups, appends a second-hand group and starts a
 * chain in which each successful goods response requests the next type, until the last type
 * dismisses the loading dialog. Banners come from the hosting FirstPageActivity, and a Handler
 * reposts bannerRunnable every 2000 ms while the dot row is visible. The shared fields
 * goodsTypeIndex, goodsTypes and groupDataList tie the type and goods callbacks together.
 */
package com.lorsatix.pay.jiaofeitong.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.activity.BaseActivity;
import com.lorsatix.pay.jiaofeitong.activity.FirstPageActivity;
import com.lorsatix.pay.jiaofeitong.activity.GoodsSearchActivity;
import com.lorsatix.pay.jiaofeitong.activity.LoginActivity;
import com.lorsatix.pay.jiaofeitong.activity.MallCarActivity;
import com.lorsatix.pay.jiaofeitong.activity.MyOrderFormActiviry;
import com.lorsatix.pay.jiaofeitong.activity.UpgradeUserRoleActivity;
import com.lorsatix.pay.jiaofeitong.adapter.BannerPagerAdapter;
import com.lorsatix.pay.jiaofeitong.adapter.VirtualMallExpandableAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.AppBannerList;
import com.lorsatix.pay.jiaofeitong.bean.GetShoppingCart;
import com.lorsatix.pay.jiaofeitong.bean.GoodsList;
import com.lorsatix.pay.jiaofeitong.bean.GoodsType;
import com.lorsatix.pay.jiaofeitong.view.MyExpandableListView;
import com.lorsatix.pay.jiaofeitong.view.MyScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VirtualMallFragment extends Fragment implements View.OnClickListener, MyScrollView.OnScrollListener {

    private String param1;
    private String param2;

    private String TAG = "VirtualMallFragment";
    private Context context;
    private Unbinder unbinder;
    /**
     * One intent is reused for every screen this fragment opens. onCreate sets the "from" extra to
     * 2 once, and each click only changes the target class, so search, cart, bill and upgrade all
     * receive that extra.
     */
    private Intent intent;
    private Gson gson;
    /**
     * Gets one entry per loaded type, appended in type order because each goods request is sent
     * only after the previous response. The adapter receives the whole list as its children.
     */
    private List<List> groupDataList = new ArrayList<>();//用于获取每个组中的子列表
    /**
     * The rows of every loaded group in one flat list. It is cleared together with groupDataList
     * when a new type list arrives.
     */
    private List allGoods = new ArrayList();
    /**
     * Created and shown by initGoodsList. It is dismissed when the goods chain ends, on error
     * codes, or when the cart returns null rows.
     */
    private Dialog loadingDialog;
    private List<GoodsType.RowsBean> goodsTypes = new ArrayList<>();
    private int pageNumber = 1;
    private List<ImageView> bannerImageViews = new ArrayList<>();//首页轮播图
    private List<ImageView> bannerTagViews = new ArrayList<>();//轮播指示点
    private List<AppBannerList.DataBean.ShopBannerBean> banners = new ArrayList<>();
    /**
     * The runnable adds one to it, and every page callback overwrites it with the pager's
     * position, so rotation continues from wherever a swipe left off.
     */
    private int bannerIndex = 0;//当前轮播组件选中位置
    /**
     * The dot currently marked as selected. Selection is shown by disabling the dot, so this is
     * the one to re-enable on the next page change.
     */
    private int lastTagIndex = 0;
    private Handler handler;
    private BannerPagerAdapter bannerAdapter;
    private int userLevel = 1;
    private int userType; //用户认证状态：0未认证；1认证
    private int userStatus;//身份证认证状态：0未认证；1认证
    private int userIdentity;//支付密码状态：决定该用户是否可以进行升级行为的状态标记，0用户未绑定支付密码，1为绑定

    /**
     * Moves the pager one page forward and reposts itself, so once posted it runs every 2000 ms
     * until onPause or onDestroyView removes it. handler is only created in onCreateView, so this
     * must not be posted before that.
     */
    private Runnable bannerRunnable = new Runnable() {
        @Override
        public void run() {
            bannerIndex = bannerIndex + 1;
            mallBannerPager.setCurrentItem(bannerIndex);
            handler.postDelayed(bannerRunnable, 2000);
        }
    };

    private int goodsTypeIndex = 0;
    private VirtualMallExpandableAdapter goodsAdapter;
    /**
     * Registered in onCreate for the mall banner refresh action. Despite its name, it only
     * rebuilds the banners from the activity.
     */
    private BroadcastReceiver cartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshBanners();
        }
    };
    /**
     * Only ever set to true, in onPause. So onResume calls refreshBanners only until the first
     * pause; after that it just restarts rotation and relies on the broadcast for new banners.
     */
    private boolean paused = false;

    /**
     * Seeds the user state from the shared prefs helper. The only reader of these fields is the
     * banner click handler, and it re-reads the same keys first.
     */
    public VirtualMallFragment() {
        userLevel = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_AGENT_TYPE, 1);
        userType = 4;
        userType = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
        userStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
        userIdentity = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD, 0);
    }

    /**
     * This field and the view fields below are filled by the generated binder in onCreateView and
     * nulled by unbind in onDestroyView. Network callbacks that can arrive later check mallLv and
     * mallCarNumber against null.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.bill)
    RadioButton bill;

    @BindView(R.id.search_linear)
    LinearLayout searchLinear;

    @BindView(R.id.search_et)
    TextView searchEt;

    @BindView(R.id.mall_car)
    RadioButton mallCar;

    @BindView(R.id.mall_scroll_view)
    MyScrollView mallScrollView;

    @BindView(R.id.mall_banner_pager)
    ViewPager mallBannerPager;

    @BindView(R.id.mall_lv)
    MyExpandableListView mallLv;

    @BindView(R.id.mall_car_number)
    TextView mallCarNumber;

    @BindView(R.id.mall_top_linear)
    LinearLayout mallTopLinear;

    @BindView(R.id.banner_tag_linear)
    LinearLayout bannerTagLinear;

    /**
     * Registers the receiver with the activity context here, and onDetach unregisters it. The
     * registration therefore spans attach to detach, not the view's lifetime, and refreshBanners
     * returns early when the fragment is not added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
        // Replaces the context that onAttach stored with the hosting activity.
        context = getActivity();
        gson = new Gson();
        intent = new Intent();
        intent.putExtra("from", 2);
        context.registerReceiver(cartReceiver, new IntentFilter("com.lorsatix.action.refresh_mall_banner"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_virtual_mall, container, false);
        // Views must be bound before any setup below, because every listener and initGoodsList use
        // the bound fields.
        unbinder = ButterKnife.bind(this, view);
        bill.setOnClickListener(this);
        searchLinear.setOnClickListener(this);
        mallCar.setOnClickListener(this);
        mallScrollView.setOnScrollListener(this);
        // Shows the loading dialog before any request is sent; only the response callbacks dismiss
        // it.
        initGoodsList();
        initBannerPager();
        BaseActivity.initRefreshLayout();
        // Created after the pager setup but before onResume, which is the first place that posts
        // bannerRunnable.
        handler = new Handler();
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is used; there is no paged loading.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.resetNoMoreData();
        // A pull resets the chain index and shows the dialog, then sends the cart and type
        // requests from a background task. finishRefresh runs as soon as that task returns, so the
        // pull indicator closes before the responses arrive, and it passes false as the success
        // flag.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                goodsTypeIndex = 0;
                if (loadingDialog == null) {
                    // loadingDialog is normally set by initGoodsList, so this branch only runs if
                    // it is still null; the dialog shown here is not stored.
                    DialogUtils.showLoading(context, context.getString(R.string.loading));
                } else {
                    DialogUtils.show(loadingDialog);
                }
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        loadShoppingCart();
                        loadGoodsTypes();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        refreshLayout.finishRefresh(false);
                    }
                }.execute();
            }
        });
        return view;
    }

    /**
     * Creates the banner adapter, which refreshBanners later attaches to the pager, and keeps
     * bannerIndex and the selected dot in step with the pager.
     */
    private void initBannerPager() {
        bannerAdapter = new BannerPagerAdapter(context);
        mallBannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                bannerIndex = position;
            }

            @Override
            public void onPageSelected(int position) {
                bannerIndex = position;
                // For example, with three dots, page 7 gives dot 7 % 3 = 1. That dot is disabled
                // to mark it selected, and the previous one is enabled again.
                int tagIndex = bannerIndex % bannerTagViews.size(); //取余数，控制图片按顺序切换
                if (bannerTagLinear.getChildAt(tagIndex) != null) {
                    bannerTagLinear.getChildAt(tagIndex).setEnabled(false);
                }
                // lastTagIndex only moves on when the previous dot still exists in the row.
                if (bannerTagLinear.getChildAt(lastTagIndex) != null) {
                    bannerTagLinear.getChildAt(lastTagIndex).setEnabled(true);
                    lastTagIndex = tagIndex;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rebuilds the pages and dots from the activity's shop banners. With no banners it shows one
     * placeholder page and one selected dot; otherwise it shows one page per banner with the
     * empty-banner image as fallback, plus one dot per banner with the first selected. Rotation
     * restarts only if the dot row is visible, and this method makes the row visible only for more
     * than one banner.
     */
    private void refreshBanners() {
        // The receiver can fire while the fragment is detached, and the cast to FirstPageActivity
        // below needs a live activity.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        banners.clear();
        if (bannerTagViews.size() != 0) {
            bannerTagViews.clear();
        }
        if (bannerImageViews.size() != 0) {
            bannerImageViews.clear();
        }
        // A null or empty result takes the placeholder branch, which leaves no click handler on
        // the page.
        banners = ((FirstPageActivity) getActivity()).getShopBanners();
        if (banners == null || banners.size() == 0) {
            ImageView icon = new ImageView(context);
            icon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            icon.setScaleType(ImageView.ScaleType.FIT_XY);
            icon.setImageDrawable(context.getResources().getDrawable(R.drawable.banner_empty));
            bannerImageViews.add(icon);
            mallBannerPager.setAdapter(bannerAdapter);
            bannerAdapter.setImages(bannerImageViews);
            bannerTagLinear.removeAllViews();
            ImageView tagIcon = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(8, 0, 8, 0);
            tagIcon.setLayoutParams(params);
            tagIcon.setImageResource(R.drawable.rg_selector);
            bannerTagViews.add(tagIcon);
            bannerTagLinear.addView(tagIcon);
            // A disabled dot is the selected one, so the single dot shows as selected.
            bannerTagLinear.getChildAt(0).setEnabled(false);
        } else {
            for (int i = 0; i < banners.size(); i++) {
                final AppBannerList.DataBean.ShopBannerBean banner = banners.get(i);
                ImageView icon = new ImageView(context);
                icon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                icon.setScaleType(ImageView.ScaleType.FIT_XY);
                String url = banners.get(i).getPicUrl();
                // TextUtils.isEmpty already covers null and "", so Picasso only runs for a
                // non-empty URL. Its placeholder and error image are the same drawable used when
                // there is no URL.
                if (url != null && !TextUtils.isEmpty(url) && url.length() != 0 && !url.equals("")) {
                    Picasso.with(context).load(banners.get(i).getPicUrl()).error(context.getResources().getDrawable(R.drawable.banner_empty))
                            .placeholder(context.getResources().getDrawable(R.drawable.banner_empty)).into(icon);
                } else {
                    icon.setImageDrawable(context.getResources().getDrawable(R.drawable.banner_empty));
                }
                icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Re-read on every click so that changes since construction are seen.
                        // userIdentity is re-read here as well.
                        userIdentity = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_EXIST_PAY_PWD, 0);
                        userType = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_STATUS, -1);
                        userStatus = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_ID_CARD_STATUS, -1);
                        userLevel = BaseActivity.prefsHelper.getInt(PreferenceStore.KEY_AGENT_TYPE, 1);
                        // Only type-1 banners respond to a click. If userType is 0, the handler
                        // calls showVerifyDialog when userStatus is 0, showBankcardDialog when it
                        // is 1, and does nothing for any other value. For any other userType, it
                        // asks for a pay password when userIdentity is 0 and opens the upgrade
                        // screen otherwise.
                        if (banner.getType() == 1) {
                            if (userType == 0) {
                                if (userStatus == 0) {
                                    ((FirstPageActivity) getActivity()).showVerifyDialog();
                                } else if (userStatus == 1) {
                                    ((FirstPageActivity) getActivity()).showBankcardDialog();
                                }
                            } else {
                                if (userIdentity == 0) {
                                    ((FirstPageActivity) getActivity()).showSetPayPwdDialog();
                                } else {
                                    // The shared intent still carries the "from" extra set in
                                    // onCreate.
                                    intent.setClass(context, UpgradeUserRoleActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });
                bannerImageViews.add(icon);
            }

            // Dots are rebuilt from scratch so their count always equals the number of banner
            // pages.
            bannerTagLinear.removeAllViews();
            for (int i = 0; i < banners.size(); i++) {
                ImageView tagIcon = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(8, 0, 8, 0);
                tagIcon.setLayoutParams(params);
                tagIcon.setImageResource(R.drawable.rg_selector);
                bannerTagViews.add(tagIcon);
                bannerTagLinear.addView(tagIcon);
            }
            bannerTagLinear.getChildAt(0).setEnabled(false);
            mallBannerPager.setAdapter(bannerAdapter);
            bannerAdapter.setImages(bannerImageViews);
            // With one banner the dot row keeps whatever visibility it already had.
            if (bannerTagViews.size() > 1) {
                bannerTagLinear.setVisibility(View.VISIBLE);
            }
        }
        // Rotation depends on the dot row's visibility, not on the banner count.
        if (bannerTagLinear.getVisibility() == View.VISIBLE) {
            // 避免重复刷新时启动多个轮播任务
            handler.removeCallbacks(bannerRunnable);
            handler.postDelayed(bannerRunnable, 2000);
        }
    }

    /**
     * Creates the loading dialog that the goods chain later dismisses, and sets up the list with
     * no group indicator and with focus disabled. Group clicks act as an accordion that keeps at
     * most one group open.
     */
    private void initGoodsList() {
        loadingDialog = DialogUtils.showLoading(context, getString(R.string.loading));
        goodsAdapter = new VirtualMallExpandableAdapter(getActivity());
        mallLv.setFocusable(false);
        mallLv.setGroupIndicator(null);
        mallLv.setAdapter(goodsAdapter);
        mallLv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (mallLv.isGroupExpanded(groupPosition)) {
                    mallLv.collapseGroup(groupPosition);
                } else {
                    // 展开一个Group时，收起所有其他Group
                    mallLv.expandGroup(groupPosition, false);
                    for (int i = 0; i < goodsTypes.size(); i++) {
                        if (i != groupPosition)
                            mallLv.collapseGroup(i);
                    }
                }
                //动态设置ListView的高度
                fitListViewHeight(mallLv);
                DebugLog.info(TAG, "height = " + mallLv.getHeight());
                // Passes the layout height just set by fitListViewHeight. getHeight still reports
                // the previous layout pass until the list is laid out again.
                updateTopBarBackground(mallLv.getLayoutParams().height);
                // Returning true marks the click as handled, so the list does not toggle the group
                // a second time on its own.
                return true;
            }
        });
    }

    /**
     * Cancels in-flight goods-list and cart requests by the tags set in loadGoods and
     * loadShoppingCart. Stops the banner rotation, which would otherwise keep touching the unbound
     * pager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        OkGo.getInstance().cancelTag("GetGoodsList");
        OkGo.getInstance().cancelTag("GetShoppingCart");
        handler.removeCallbacks(bannerRunnable);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DebugLog.debug(TAG, "onAttach();");
        // Stores the context early so onCreate and the receiver calls have it. onDetach
        // unregisters the receiver through this same field.
        this.context = context;
    }

    /**
     * Returns the scroll to the top and clears the bar colour to match a scroll offset of 0. It
     * then refreshes the cart badge, starts the banners, and reloads the goods types, which
     * restarts the whole goods chain.
     */
    @Override
    public void onResume() {
        super.onResume();
        DebugLog.debug(TAG, "onResume();");
        mallScrollView.smoothScrollTo(0, 0);
        mallTopLinear.setBackgroundColor(0);
        loadShoppingCart();
        if (paused) {
            if (bannerTagLinear.getVisibility() == View.VISIBLE) {
                // No removal is needed first, because onPause already removed every pending post.
                handler.postDelayed(bannerRunnable, 2000);
            }
        } else {
            refreshBanners();
        }
        loadGoodsTypes();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onCreate; this uses the context that onAttach stored.
        context.unregisterReceiver(cartReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_linear://搜索
                intent.setClass(context, GoodsSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.mall_car:
                //跳到购物车
                intent.setClass(context, MallCarActivity.class);
                startActivity(intent);
                break;
            case R.id.bill://顶部帐单
                intent.setClass(context, MyOrderFormActiviry.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Marks the fragment as paused and stops the banner rotation; onResume restarts it when the
     * dot row is visible.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        handler.removeCallbacks(bannerRunnable);
    }

    /**
     * Sends a goods request for one type. Every body field is fixed except GoodsType and
     * GoodsSaleType, and the login token goes in the Token header. A successful response appends
     * the rows as the next group and either dismisses the dialog at the last type or requests the
     * next one.
     */
    private void loadGoods(int goodsType, final int typeIndex, int saleType) {
        DebugLog.debug(TAG, "getGoodsList(); type = " + goodsType + "; typeIndex = " + typeIndex + "; salesType = " + saleType);
        JSONObject object = new JSONObject();
        try {
            object.put("GoodsSortType", 0);
            object.put("NumberOfReturn", 4);
            object.put("GoodsName", "");
            object.put("GoodsType", goodsType);
            object.put("OrderByType", 1);
            object.put("GoodsSaleType", saleType);
            object.put("MasterShow", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(ApiUrls.goodsListUrl)
                .tag("GetGoodsList")
                .headers("Token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .upJson(object)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(TAG, "onSuccess(); s is " + s);
                        GoodsList goodsList = gson.fromJson(s, GoodsList.class);
                        int returnCode = goodsList.getCode();
                        String msg = goodsList.getMsg();
                        switch (returnCode) {
                            case 0:
                                // A null row list ends the chain here, so the types after this one
                                // are never requested.
                                if (goodsList.getRows() == null) {//没有更多数据了
                                    DialogUtils.dismiss(loadingDialog);
                                } else {
                                    DebugLog.info(TAG, "groupDataList.size = " + groupDataList.size());
                                    allGoods.addAll(goodsList.getRows());
                                    groupDataList.add(goodsList.getRows());
                                    goodsAdapter.setChildren(groupDataList);
                                    // The last index is the second-hand group. For example, with
                                    // three server types goodsTypes holds four entries: responses
                                    // for indexes 0 to 2 each request the next type, and index 3
                                    // dismisses the dialog.
                                    if (typeIndex == goodsTypes.size() - 1) {
                                        DialogUtils.dismiss(loadingDialog);
                                    } else {
                                        if (mallLv != null) {
                                            // The first group is expanded once its goods arrive,
                                            // unless it is also the last group.
                                            if (typeIndex == 0) {
                                                mallLv.expandGroup(0);
                                            }
                                        }
                                        // Uses goodsTypeIndex, which loadGoodsOfType already
                                        // advanced when it sent this request. After index 0
                                        // responds, it holds 1.
                                        loadGoodsOfType(goodsTypeIndex);
                                    }
                                }
                                break;
                            // These codes send the user to the login screen, opened in a cleared
                            // task, unless the login screen is already on top. In that case
                            // neither a toast nor a dismiss happens.
                            case 9001:
                            case 9002:
                            case 9004:
                                if (!BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                    Intent loginIntent = new Intent(context, LoginActivity.class);
                                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(loginIntent);
                                    DialogUtils.dismiss(loadingDialog);
                                }
                                break;
                            default:
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                DialogUtils.dismiss(loadingDialog);
                                break;
                        }
                    }
                });
    }

    /**
     * Fetches the cart and shows the number of its rows on the badge; a null or empty row list
     * hides the badge. The Context and views are only touched through null-checked fields.
     */
    private void loadShoppingCart() {
        OkGo.<String>post(ApiUrls.shoppingCartUrl)
                .tag("GetShoppingCart")
                .headers("token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(TAG, "s is " + s);
                        GetShoppingCart getShoppingCart = gson.fromJson(s, GetShoppingCart.class);
                        int state = getShoppingCart.getCode();
                        String msg = getShoppingCart.getMsg();
                        switch (state) {
                            case 0:
                                if (getShoppingCart.getRows() == null) {
                                    if (mallCarNumber != null) {
                                        mallCarNumber.setVisibility(View.GONE);
                                    }
                                    // Only the null-rows case dismisses the loading dialog here.
                                    // Any other cart result leaves that to the goods chain.
                                    DialogUtils.dismiss(loadingDialog);
                                } else {
                                    if (getShoppingCart.getRows().size() == 0) {
                                        if (mallCarNumber != null) {
                                            mallCarNumber.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (mallCarNumber != null) {
                                            mallCarNumber.setVisibility(View.VISIBLE);
                                            // Shows the row count as text; for example, three rows
                                            // show "3".
                                            mallCarNumber.setText(getShoppingCart.getRows().size() + "");
                                        }
                                    }
                                }
                                break;
                            case 9001:
                            case 9002:
                            case 9004:
                                if (!BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                    Intent loginIntent = new Intent(context, LoginActivity.class);
                                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(loginIntent);
                                }
                                break;
                            default:
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });
    }


    /**
     * Runs one step of the chain. Indexes before the last load their own type with sale type 1 and
     * advance goodsTypeIndex for the next step. The last index is the appended second-hand group:
     * it is loaded with type 0 and sale type 2, and goodsTypeIndex does not advance.
     */
    private void loadGoodsOfType(int typeIndex) {
        GoodsType.RowsBean typeBean = goodsTypes.get(typeIndex);
        DebugLog.debug(TAG, "getTypeGoods(); size = " + goodsTypes.size());
        // For example, with four entries, indexes 0, 1 and 2 take this branch and index 3 takes
        // the next.
        if (typeIndex < goodsTypes.size() - 1) {
            loadGoods(typeBean.getType(), typeIndex, 1);
            goodsTypeIndex++;
        } else if (typeIndex == goodsTypes.size() - 1) {//二手专区，无分类
            loadGoods(0, typeIndex, 2);
        } else {
            DialogUtils.dismiss(loadingDialog);
        }
    }

    /**
     * Fetches the type list with the token header. A success with non-null rows rebuilds the
     * groups and starts the goods chain from index 0. Error codes follow the same login handling
     * as the other requests.
     */
    private void loadGoodsTypes() {
        DebugLog.debug(TAG, "getGoodsType();");
        OkGo.<String>post(ApiUrls.goodsTypeUrl)
                .tag("GetGoodsType")
                .headers("token", BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(TAG, "s is " + s);
                        GoodsType goodsType = gson.fromJson(s, GoodsType.class);
                        int state = goodsType.getCode();
                        String msg = goodsType.getMsg();
                        switch (state) {
                            case 0:
                                // On success the type list is replaced and the second-hand group
                                // is appended, so loadGoodsOfType's last index always means that
                                // group. The goods groups are replaced too: the chain starts again
                                // from the first type on every reload (resume or pull-to-refresh).
                                if (goodsType.getRows() != null) {
                                    groupDataList.clear();
                                    allGoods.clear();
                                    goodsTypeIndex = 0;
                                    goodsTypes.clear();
                                    goodsTypes.addAll(goodsType.getRows());
                                    // The appended group's type field is never sent:
                                    // loadGoodsOfType passes type 0 directly for the last index.
                                    GoodsType.RowsBean usedGoods = new GoodsType.RowsBean();
                                    usedGoods.setType(0);
                                    usedGoods.setTypeName("二手优品");
                                    goodsTypes.add(usedGoods);
                                    goodsAdapter.setGroups(goodsTypes);
                                    if (mallLv != null) {
                                        // Resizes the list for the new group headers before any
                                        // goods have arrived.
                                        fitListViewHeight(mallLv);
                                    }
                                    // An empty but non-null server list still leaves one entry, so
                                    // index 0 is the last one and loads the second-hand goods
                                    // directly.
                                    loadGoodsOfType(goodsTypeIndex);
                                }
                                break;
                            case 9001:
                            case 9002:
                            case 9004:
                                if (!BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                    Intent loginIntent = new Intent(context, LoginActivity.class);
                                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(loginIntent);
                                }
                                break;
                            default:
                                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                                break;
                        }
                    }
                });
    }

    //动态设置ListView的高度
    public void fitListViewHeight(ExpandableListView listView) {
        //获取ListView对应的Adapter
        BaseAdapter listAdapter = (BaseAdapter) listView.getAdapter();
        // Gives the list a fixed height equal to its rows plus the dividers, so it takes its full
        // content height instead of scrolling on its own. A null adapter leaves the height
        // unchanged.
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) { //listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView); //获取子项View
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural size
                // whatever the list's width.
                listItem.measure(0, 0);  //计算子项View的宽高
                totalHeight += listItem.getMeasuredHeight(); //统计所有子项的总高度
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            int dividerHeight = listView.getDividerHeight();
            // For example, five rows of 100 px with 2 px dividers give 500 + 2 × 4 = 508 px.
            params.height = totalHeight + dividerHeight * (listAdapter.getCount() - 1);
            listView.setLayoutParams(params);
        }
    }

    /**
     * Maps the scroll offset to a top bar colour in 24-pixel bands. Offsets 1 to 23 use red_100,
     * each further band moves one step down the red_ resources, 240 and above use red_00, and 0 or
     * less clears the background. For example, scrollY 100 falls in the 96 to 119 band and gets
     * red_60.
     */
    @Override
    public void onScroll(int scrollY) {
        DebugLog.debug(TAG, "onScroll(); scrollY = " + scrollY);
        if (scrollY > 0 && scrollY < 24) {
            mallTopLinear.setBackgroundColor(context.getResources().getColor(R.color.red_100));
        } else if (scrollY >= 24 && scrollY < 48) {
            mallTopLinear.setBackgroundColor(context.getResources().getColor(R.color.red_90));
        } else if (scrollY >= 48 && scrollY < 72) {
            mallTopLinear.setBackgroundColor(context.getResources().getColor(R.color.red_80));
        } else if (scrollY >= 72 && scrollY < 96) {
            mallTopLinear.setBackgroundColor(context.getResources().getColor(R.color.red_70));
        } else if (scrollY >= 96 && scrollY < 120) {
            mallTopLinear.setBackgroundColor(context.getResources().getColor(R.color.red_60));
        } else if (scrollY >= 120 && scrollY < 144) {
            mallTopLinear.setBackgroundColor(context.getResources().getColor(R.color.red_50));
        } else if (scrollY >= 144 && scrollY < 168) {
            mallTopLinear.setBackgroundColor(context.getResources().getColor(R.color.red_40));
        } else if (scrollY >= 168 && scrollY < 192) {
            mallTopLinear.setBackgroundColor(context.getResources().getColor(R.color.red_30));
        } else if (scrollY >= 192 && scrollY < 216) {
            mallTopLinear.setBackgroundColor(context.getResources().getColor(R.color.red_20));
        } else if (scrollY >= 216 && scrollY < 240) {
            mallTopLinear.setBackgroundColor(context.getResources().getColor(R.color.red_10));
        } else if (scrollY >= 240) {
            mallTopLinear.setBackgroundColor(context.getResources().getColor(R.color.red_00));
        } else {
            mallTopLinear.setBackground(null);
        }
    }

    /**
     * Clears the bar colour when the list height is less than the window height minus the bar
     * height. For example, with a window of 1920, a bar of 150 and a list of 1500, 1500 < 1770, so
     * the bar is cleared; otherwise the colour set by onScroll stays.
     */
    private void updateTopBarBackground(int height) {
        DebugLog.debug(TAG, "updateTopViewBg(); height = " + height);
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int windowHeight = display.getHeight();
        int topHeight = mallTopLinear.getHeight();
        DebugLog.info(TAG, "windowHeight = " + windowHeight + "; topHeight = "
                + topHeight + "; scrollViewHeight = " + mallScrollView.getHeight());
        DebugLog.info(TAG, "statusBarHeight = " + getStatusBarHeight(getActivity()));
        if (height < windowHeight - topHeight) {
            mallTopLinear.setBackgroundColor(0);
        }
    }

    /**
     * Rounds density × 25 up; for example, density 2.75 gives 68.75, which becomes 69. The result
     * is only logged.
     */
    private double getStatusBarHeight(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.ceil(density * 25);
    }
}
