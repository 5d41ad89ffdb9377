package com.lorsatix.pay.jiaofeitong.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.activity.GoodInfoActivity;

/**
 * Details tab of the goods screen: the goods' HTML contents, which GoodsInfoFragment's load hands
 * to GoodInfoActivity.showContentHtml. The host must be GoodInfoActivity.
 */
public class GoodsDetailsFragment extends Fragment {
    private String logTag = "GoodsDetailsFragment";
    private WebView contentWeb;
    private TextView emptyTv;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers with the host so later contents reach this tab.
        ((GoodInfoActivity) getActivity()).setDetailsFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_details, container, false);
        contentWeb = (WebView) view.findViewById(R.id.goods_details_web);
        emptyTv = (TextView) view.findViewById(R.id.goods_details_empty);
        showContent(((GoodInfoActivity) getActivity()).getContentHtml());
        return view;
    }

    /**
     * Shows the HTML, or the empty text when there is none. Does nothing before the view exists;
     * onCreateView then reads the host's latest contents.
     */
    public void showContent(String html) {
        DebugLog.debug(logTag, "showContent();");
        if (contentWeb == null) {
            return;
        }
        if (TextUtils.isEmpty(html)) {
            contentWeb.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
        } else {
            emptyTv.setVisibility(View.GONE);
            contentWeb.setVisibility(View.VISIBLE);
            contentWeb.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentWeb = null;
        emptyTv = null;
    }
}
