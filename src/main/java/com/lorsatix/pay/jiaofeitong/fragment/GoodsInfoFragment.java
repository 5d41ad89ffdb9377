/*
 * Shows one goods item inside GoodInfoActivity and turns the host's buy and cart actions into
 * orders and server calls. On each onResume the fragment reads goodsId and goodsSaleType from the
 * activity intent and posts them to ApiUrls.oneGoodsUrl. A code-0 reply is parsed with Gson, and
 * updateViewAndData2 then fills the picture pager, price, sales, channel and comment views and
 * passes the price and HTML contents back to the activity. messageHandler is registered with the
 * activity in onAttach and acts on what 1 (store count), 2 (launch ConfirmAnOrderActivity) and 3
 * (add to cart). The pager advances every two seconds while there are at least two pictures;
 * onPause and onDestroyView stop it.
 */
package com.lorsatix.pay.jiaofeitong.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.BitmapUtils;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.MoneyUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.activity.BaseActivity;
import com.lorsatix.pay.jiaofeitong.activity.ConfirmAnOrderActivity;
import com.lorsatix.pay.jiaofeitong.activity.GoodInfoActivity;
import com.lorsatix.pay.jiaofeitong.activity.LoginActivity;
import com.lorsatix.pay.jiaofeitong.adapter.EvaluationAdapter;
import com.lorsatix.pay.jiaofeitong.adapter.ImageViewPagerAdapter;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.bean.ConfirmOrder;
import com.lorsatix.pay.jiaofeitong.bean.OneGoods;
import com.lorsatix.pay.jiaofeitong.bean.SetShoppingCart;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsInfoFragment extends Fragment {

    private Context context;
    private Dialog loadingDialog;
    /**
     * Sent as the "token" header on both requests; it is an empty string when nothing is stored.
     */
    private String token;

    /**
     * Static, so every instance shares one value. onResume overwrites it from the intent, and
     * getStringExtra gives null when the extra is missing. The load request and handler cases 2
     * and 3 all read this field.
     */
    public static String goodsId;

    private String logTag = "GoodsInfoFragment";

    @BindView(R.id.goods_image)
    ImageView goodsImage;

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.channel_tv)
    TextView channelTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.count_number)
    TextView countNumber;
    @BindView(R.id.address_tv)
    TextView addressTv;

    private Intent intent;
    @BindView(R.id.goods_count)
    TextView goodsCount;
    @BindView(R.id.goods_more)
    ImageView goodsMore;

    @BindView(R.id.evaluation_number)
    TextView evaluationNumber;
    @BindView(R.id.evaluation_lv)
    ListView evaluationLv;
    @BindView(R.id.all_evaluation)
    Button allEvaluation;
    @BindView(R.id.evaluation_linear)
    LinearLayout evaluationLinear;
    @BindView(R.id.evaluation_empty_tv)
    TextView evaluationEmptyTv;
    /**
     * Refilled from the latest reply in updateViewAndData2; the adapter is given the reply's list
     * directly, not this copy.
     */
    private List<OneGoods.DataBean.CommentListBean> commentList = new ArrayList<>();
    private EvaluationAdapter evaluationAdapter;

    Unbinder unbinder;

    /**
     * Reused for each buy request: it is cleared and then refilled with exactly one ConfirmOrder
     * before being passed on as a Serializable extra.
     */
    private List orderList = new ArrayList();
    private Gson gson;
    /**
     * Quantity chosen in the host, starting at 1. Handler message 1 updates it, and onCreateView
     * and onResume show it in goodsCount.
     */
    private int selectedCount = 1;
    private GoodInfoActivity goodInfoActivity;

    private String priceDisplay;
    /**
     * Raw integer price from the server. MoneyUtils.fenToYuan converts it only for display; the
     * raw value goes into orders and to the activity.
     */
    private int price;
    public static String goodsName;
    public static String goodsImageUrl;
    public static Bitmap goodsImageBitmap;
    public static String goodsPriceText;
    /**
     * Taken from the intent, defaulting to 1. A value of 2 prefixes the displayed name. Hiding the
     * cart button depends on the server's sale type instead.
     */
    public static int goodsSaleType = 1;
    private String busChannel;
    private String channelId;

    // message handler
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // For cases 1 to 3, msg.obj must be a numeric String. Integer.valueOf throws
            // NumberFormatException on a null or non-numeric string.
            switch (msg.what) {
                case 1: {
                    String estimateTotalNumber = (String) msg.obj;
                    // Only stores the count. The goodsCount view shows the new value at the next
                    // onResume, not here.
                    selectedCount = Integer.valueOf(estimateTotalNumber);
                    DebugLog.info(logTag, "selectedCount is " + selectedCount);
                    break;
                }
                case 2: {
                    String selectedCountStr = (String) msg.obj;
                    // Cleared first so that a repeated buy never carries entries from an earlier
                    // one.
                    orderList.clear();
                    ConfirmOrder confirmOrder = new ConfirmOrder();
                    confirmOrder.setGoodsId(goodsId);
                    confirmOrder.setGoodsName(goodsName);
                    confirmOrder.setGoodsPrice(price);
                    // With no image URL, the bundled android_test_bill drawable is encoded as the
                    // order image. Otherwise the static goodsImageBitmap is encoded; onCreateView
                    // sets it from goods_empty_image.
                    if (TextUtils.isEmpty(goodsImageUrl)) {
                        Bitmap goodsBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.android_test_bill);
                        confirmOrder.setGoodsImageStr(BitmapUtils.encodeBitmapToBase64(goodsBitmap));
                    } else {
                        confirmOrder.setGoodsImageStr(BitmapUtils.encodeBitmapToBase64(goodsImageBitmap));
                    }
                    confirmOrder.setGoodsImageUrl(goodsImageUrl);
                    // The count is parsed from this message's string, not taken from
                    // selectedCount.
                    confirmOrder.setGoodsCount(Integer.valueOf(selectedCountStr));
                    confirmOrder.setGoodsSaleType(goodsSaleType);
                    orderList.add(confirmOrder);
                    Intent intent = new Intent(context, ConfirmAnOrderActivity.class);
                    intent.putExtra("orderList", (Serializable) orderList);
                    intent.putExtra("orderType", 1);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("busChannel", busChannel);
                    intent.putExtra("channelId", channelId);
                    intent.putExtra("goodsSaleType", goodsSaleType);
                    // Started from context, which onCreateView set to the host activity, so the
                    // intent needs no new-task flag.
                    context.startActivity(intent);
                    break;
                }
                case 3: {
                    // add to shopping cart
                    String countStr = (String) msg.obj;
                    // The server reply, handled in addToShoppingCart, is what updates the host's
                    // cart count; this call only sends the request.
                    addToShoppingCart(goodsId, Integer.valueOf(countStr));
                    break;
                }
                default:
                    break;
            }
        }
    };

    private ImageViewPagerAdapter picPagerAdapter;
    private List<String> picUrls = new ArrayList<>();
    private List<ImageView> picViews = new ArrayList<>();
    private List<ImageView> tagViews = new ArrayList<>();
    @BindView(R.id.goods_pic_pager)
    ViewPager goodsPicPager;
    @BindView(R.id.tag_linear)
    LinearLayout tagLinear;

    private Handler picHandler;
    /**
     * Moves the pager forward one page and reposts itself after 2000 ms, wrapping to 0 after the
     * last tag. With three tags the index runs 0, 1, 2, 0, 1. It repeats until onPause or
     * onDestroyView removes it.
     */
    private Runnable picRotateTask = new Runnable() {
        @Override
        public void run() {
            // The bound is tagViews.size(), which equals the picture count whenever the task has
            // been posted.
            if (currentPicIndex < tagViews.size() - 1) {
                currentPicIndex++;
            } else {
                currentPicIndex = 0;
            }
            goodsPicPager.setCurrentItem(currentPicIndex);
            picHandler.postDelayed(picRotateTask, 2000);
        }
    };
    private int currentPicIndex;

    public GoodsInfoFragment() {
        // BaseActivity.prefsHelper must already be set when the fragment is constructed.
        // onCreateView reads the token again, so a token stored after construction is still used.
        token = BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.debug(logTag, "onCreateView();");

        token = BaseActivity.prefsHelper.getString(PreferenceStore.KEY_TOKEN, "");
        gson = new Gson();
        // The host activity. Callbacks later use it for resources, toasts, drawables and starting
        // activities.
        context = getActivity();

        loadingDialog = DialogUtils.createLoadingDialog(context, getString(R.string.loading));

        View view = inflater.inflate(R.layout.fragment_goods_info, container, false);
        // Fields annotated with BindView stay null until this call; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        evaluationAdapter = new EvaluationAdapter(context, false);

        // On first creation this shows 1, formatted through goods_number_str.
        goodsCount.setText(String.format(context.getString(R.string.goods_number_str), selectedCount));

        allEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GoodInfoActivity) getActivity()).showEvaluationTab();
            }
        });

        goodsMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures the price text currently shown, in the static goodsPriceText, before
                // the activity opens its more view.
                goodsPriceText = priceTv.getText().toString();
                ((GoodInfoActivity) getActivity()).showMoreView2(goodsImageUrl, goodsImageBitmap, price, goodsSaleType);
            }
        });

        // Default bitmap; handler case 2 encodes it whenever goodsImageUrl is non-empty.
        goodsImageBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.goods_empty_image);

        picPagerAdapter = new ImageViewPagerAdapter(context);
        goodsPicPager.setAdapter(picPagerAdapter);
        // Keeps currentPicIndex on the page being shown, so after a manual swipe the next
        // auto-advance continues from that page.
        goodsPicPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPicIndex = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentPicIndex = position;
                // Marks only the selected page's tag as current. With one picture tagViews is
                // empty, so this loop does nothing.
                for (int i = 0; i < tagViews.size(); i++) {
                    if (i == position) {
                        tagViews.get(i).setImageDrawable(context.getDrawable(R.drawable.goods_tag_current));
                    } else {
                        tagViews.get(i).setImageDrawable(context.getDrawable(R.drawable.goods_tag_normal));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Created here, so setupTagIndicators and the rotate task depend on onCreateView having
        // run first.
        picHandler = new Handler();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.debug(logTag, "onResume();");

        // Refreshes the count, which handler message 1 may have changed while the fragment was not
        // resumed.
        goodsCount.setText(String.format(context.getString(R.string.goods_number_str), selectedCount));

        // get intent and extract data from it
        intent = getActivity().getIntent();
        // Runs on every resume, so returning to the screen fetches the item again and rebuilds its
        // pictures, tags and comments.
        goodsId = intent.getStringExtra("goodsId");
        goodsSaleType = intent.getIntExtra("goodsSaleType", 1);
        loadGoodsInfo(goodsId, goodsSaleType);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-advance; the next successful load with two or more pictures posts it again.
        picHandler.removeCallbacks(picRotateTask);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DebugLog.debug(logTag, "onAttach();");
        // The host must be a GoodInfoActivity; any other activity makes this cast throw
        // ClassCastException.
        goodInfoActivity = (GoodInfoActivity) getActivity();
        // Gives the host this fragment's handler. Cases 1 and 3 touch no views, while case 2 needs
        // the context set in onCreateView.
        goodInfoActivity.setMessageHandler(messageHandler);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Fills the views from a code-0 response. When getPicContent is null or empty the pictures
     * are not updated.
     */
    private void updateViewAndData2(OneGoods oneGoods) {
        DebugLog.debug(logTag, "updateViewAndData();");

        // Expects a code-0 reply to carry a data object; every read below goes through it.
        final OneGoods.DataBean dataBean = oneGoods.getData();

        // The list is replaced rather than filled, so setupTagIndicators sees the new one. A null
        // or empty list skips the pager, the tags and the header image, while the remaining views
        // are still filled.
        picUrls = dataBean.getPicContent();
        picViews.clear();
        if (picUrls != null && picUrls.size() != 0) {
            for (int i = 0; i < picUrls.size(); i++) {
                String url = picUrls.get(i);
                DebugLog.info(logTag, "Goods Picture Url is " + url);
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // An empty URL gets a fixed background instead of a Picasso load, so the number of
                // pages still matches picUrls.
                if (!TextUtils.isEmpty(picUrls.get(i)) && !picUrls.get(i).equals("")) {
                    Picasso.with(context).load(picUrls.get(i)).error(context.getResources().getDrawable(R.drawable.goods_empty_image))
                            .placeholder(context.getResources().getDrawable(R.drawable.goods_empty_image)).into(imageView);
                } else {
                    imageView.setBackgroundResource(R.drawable.goods_empty_image);
                }
                picViews.add(imageView);
            }
            picPagerAdapter.setViews(picViews);
            setupTagIndicators();

            // Taken from getPic, which is a separate list from getPicContent; its first element
            // must exist here.
            goodsImageUrl = dataBean.getPic().get(0);

            // The header image uses the first getPicContent URL, with empty_pic_rectangle as both
            // placeholder and error image.
            if (!TextUtils.isEmpty(dataBean.getPicContent().get(0)) && !dataBean.getPicContent().get(0).equals("")) {
                Picasso.with(context).load(dataBean.getPicContent().get(0)).placeholder(R.drawable.empty_pic_rectangle)
                        .error(R.drawable.empty_pic_rectangle).into(goodsImage);
            } else {
                goodsImage.setImageDrawable(context.getResources().getDrawable(R.drawable.empty_pic_rectangle));
            }
        }

            goodsName = dataBean.getName();
            // Uses the sale type from the intent, so the prefix follows what was requested, not
            // the server's value.
            if (goodsSaleType == 2) {
                goodsName = "[转卖]" + goodsName;
            }
            nameTv.setText(goodsName);
            String feeMsg = dataBean.getFeeMsg();
            String busChannelName = dataBean.getBusChannelName();
            // Joins the channel name and the fee message with two spaces; without a name, only
            // feeMsg is shown.
            if (!TextUtils.isEmpty(busChannelName) && busChannelName != null) {
                channelTv.setText(busChannelName + "  " + feeMsg);
            } else {
                channelTv.setText(feeMsg);
            }

            busChannel = dataBean.getBusChannel();
            channelId = dataBean.getZDBusChannelId();
            price = dataBean.getPrice();
            ((GoodInfoActivity) getActivity()).setGoodPrice(price);

            // The first character and the last three characters of the formatted price are drawn
            // at absolute size 30. For an 8-character string the spans cover index 0 to 1 and
            // index 5 to 8.
            priceDisplay = String.format(getString(R.string.money_yuan_star), MoneyUtils.fenToYuan(dataBean.getPrice()));
            Spannable span = new SpannableString(priceDisplay);
            span.setSpan(new AbsoluteSizeSpan(30), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(30), priceDisplay.length() - 3, priceDisplay.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            priceTv.setText(span);
            // toString drops the spans, so the static goodsPriceText holds plain text.
            goodsPriceText = priceTv.getText().toString();

            countNumber.setText(String.format(context.getString(R.string.sales_number_str), dataBean.getSales()));

            DebugLog.info(logTag, "contents is " + oneGoods.getData().getContents());
            // update the contents
            ((GoodInfoActivity) getActivity()).showContentHtml(oneGoods.getData().getContents());

            // update the evaluation list
            evaluationNumber.setText(String.format(context.getString(R.string.evaluation_number), oneGoods.getData().getCommentCount()));
            // Expects a non-null comment list. An empty list hides the comment block and shows the
            // empty-text view.
            List<OneGoods.DataBean.CommentListBean> list = oneGoods.getData().getCommentList();
            DebugLog.info(logTag, "evaluation count = " + list.size());
            commentList.clear();
            if (list.size() == 0) {
                evaluationLinear.setVisibility(View.GONE);
                evaluationEmptyTv.setVisibility(View.VISIBLE);
            } else {
                evaluationLinear.setVisibility(View.VISIBLE);
                evaluationEmptyTv.setVisibility(View.GONE);
                commentList.addAll(list);
                evaluationAdapter.setComments(list);
                // The adapter is set again on every load, after setComments has given it the new
                // list.
                evaluationLv.setAdapter(evaluationAdapter);

                // dynamically set list view height
                BaseActivity.setListViewHeight(evaluationLv);
            }

            // Checks the server's sale type, not the intent's. Any value other than 2 leaves the
            // button and icon as they were, and nothing here shows them again.
            if (dataBean.getGoodsSaleType() == 2) {
                // 转卖商品
                ((GoodInfoActivity)getActivity()).hideAddCarButton();
                goodsMore.setVisibility(View.INVISIBLE);
            }
    }

    /**
     * Rebuilds one tag image per picture with 8 px side margins and marks the first one as
     * current. Tags are built and auto-rotation is posted only when there are at least two
     * pictures; with one picture the tag row stays empty and nothing rotates.
     */
    private void setupTagIndicators() {
        tagViews.clear();
        tagLinear.removeAllViews();
        if (picUrls != null && picUrls.size() > 1) {
            for (int i = 0; i < picUrls.size(); i++) {
                ImageView tagImageView = new ImageView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(8, 0, 8, 0);
                tagImageView.setLayoutParams(layoutParams);
                if (i == 0) {
                    tagImageView.setImageDrawable(context.getDrawable(R.drawable.goods_tag_current));
                } else {
                    tagImageView.setImageDrawable(context.getDrawable(R.drawable.goods_tag_normal));
                }
                tagViews.add(tagImageView);
                tagLinear.addView(tagImageView);
            }

            picHandler.postDelayed(picRotateTask, 2000);
        }
    }

    /**
     * get one goods information
     */
    private void loadGoodsInfo(String id, int goodsSaleType) {
        DebugLog.debug(logTag, "getOneGoodsInfo(); id is " + id);
        JSONObject params = new JSONObject();
        try {
            params.put("_id", id);
            params.put("GoodsSaleType", goodsSaleType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The "GetOneGoods" tag lets onDestroyView cancel this request. The body is JSON with _id
        // and GoodsSaleType, and the token goes in as a header.
        OkGo.post(ApiUrls.oneGoodsUrl)
                .tag("GetOneGoods")
                .headers("token", token)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        // Gson maps the body to OneGoods, and a malformed body makes fromJson
                        // throw inside this callback.
                        OneGoods oneGoods = gson.fromJson(s, OneGoods.class);
                        int code = oneGoods.getCode();
                        String msg = oneGoods.getMsg();
                        // Code 0 fills the views; 9001, 9002 and 9004 send the user to
                        // LoginActivity; any other code shows the server message in a toast.
                        if (code == 0) {
                            // update views and data
                            updateViewAndData2(oneGoods);
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            // When LoginActivity is already on top, no second login screen is
                            // started and the method returns at once.
                            if (BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            // NEW_TASK together with CLEAR_TASK clears the current task, so the
                            // login screen starts in a fresh one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }

                        // Reached for code 0, for other non-login codes, and for a login code when
                        // LoginActivity is not on top.
                        DialogUtils.dismissDialog(loadingDialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On error the dialog is only dismissed; no message is shown.
                        DialogUtils.dismissDialog(loadingDialog);
                    }
                });
    }

    /**
     * add a goods to shopping cart with id and count
     *
     * @param id
     * @param goodsCount
     */
    private void addToShoppingCart(String id, int goodsCount) {
        // Sends GoodsID, Count and a fixed type 2. On code 0 the host shows its buy buttons and
        // sets its cart count from the reply's total.
        DebugLog.debug(logTag, "addToShoppingCar(); id is " + id + "; count = " + goodsCount);
        JSONObject params = new JSONObject();
        try {
            params.put("GoodsID", id);
            params.put("Count", goodsCount);
            params.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkGo.post(ApiUrls.setShoppingCartUrl)
                .tag("SetChoppingCart")
                .headers("token", token)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DebugLog.info(logTag, "s is " + s);
                        SetShoppingCart setShoppingCart = gson.fromJson(s, SetShoppingCart.class);
                        int code = setShoppingCart.getCode();
                        String msg = setShoppingCart.getMsg();
                        if (code == 0) {
                            ((GoodInfoActivity)getActivity()).showAddBuyButtons();
                            ((GoodInfoActivity)getActivity()).setCarNumber(setShoppingCart.getTotal());
                            Toast.makeText(context, "添加购物车成功", Toast.LENGTH_SHORT).show();
                        } else if (code == 9001 || code == 9002 || code == 9004) {
                            if (BaseActivity.isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                return;
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view, then cancels any OkGo requests still tagged "GetOneGoods" or
        // "SetChoppingCart" and removes the pending rotate task.
        unbinder.unbind();
        OkGo.getInstance().cancelTag("GetOneGoods");
        OkGo.getInstance().cancelTag("SetChoppingCart");
        picHandler.removeCallbacks(picRotateTask);
    }
}
