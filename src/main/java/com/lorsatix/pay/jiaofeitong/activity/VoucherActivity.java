/*
 * Shows the vouchers handed in by the caller and lets the user tick one. It then returns the whole
 * list, with its checked flags, as an OK result. The sure_tv text and affirm_btn both do the same
 * thing: they put the list under "list" as a Serializable, set RESULT_OK and finish.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.adapter.VoucherAdapter;
import com.lorsatix.pay.jiaofeitong.bean.GetCouponListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoucherActivity extends BaseActivity {


    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.voucher_lv)
    ListView voucherLv;
    @BindView(R.id.affirm_btn)
    Button affirmBtn;
    private Context context;
    private String logTag = "VoucherActivity";
    private List<GetCouponListBean.RowsBean> voucherList = new ArrayList<>();
    private Intent intent;
    private String currentId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        ButterKnife.bind(this);
        context = this;
        initStatusBar2();
        voucherList = new ArrayList<>();
        intent = getIntent();
        currentId = intent.getStringExtra("currentId");
        // This is an unchecked cast: the caller must send a List of RowsBean under "voucherList",
        // and it replaces the list created above.
        voucherList = (List<GetCouponListBean.RowsBean>) intent.getSerializableExtra("voucherList");
        initVoucherList();
    }


    private void initVoucherList() {
        VoucherAdapter adapter = new VoucherAdapter(this, voucherList);
        voucherLv.setAdapter(adapter);
        voucherLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every flag before checking the tapped row, so at most one voucher is
                // checked. For example, tapping position 2 after position 0 leaves only position 2
                // checked.
                for (int i = 0; i < voucherList.size(); i++) {
                    voucherList.get(i).setChecked(false);
                }
                voucherList.get(position).setChecked(true);
                adapter.setVouchers(voucherList);
            }
        });
        setListViewHeight(voucherLv);
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The same list the adapter shows is returned, so the caller reads the selection
                // from each item's checked flag.
                bundle.putSerializable("list", (Serializable) voucherList);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                VoucherActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    /**
     * The view binder routes affirm_btn clicks here, with the same result as tapping sure_tv.
     */
    @OnClick(R.id.affirm_btn)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) voucherList);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        VoucherActivity.this.setResult(RESULT_OK, intent);
        finish();
    }
}
