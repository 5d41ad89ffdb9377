/*
 * Shows the role-upgrade screen. After binding its views, it posts a token-authenticated request,
 * parses the JSON reply with Gson and either lists the returned rows or, when there are none,
 * shows a congratulation text with an invite button. A loading dialog is shown while the request
 * runs and is dismissed in the success and error callbacks. Tapping a listed row opens
 * ProxyActivity with that row. Tapping invite renders a QR code of the stored registration URL,
 * with the user's photo or a placeholder as logo, and passes it as PNG bytes to MyQrcodeActivity.
 * Server codes 9001, 9002 and 9004 send the user to a fresh login task.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qrcode.render.core.encoder.QrCodeGenerator;
import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.DialogUtils;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.adapter.UpgradeUserRoleItemAdapter;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.PTCustomDataGJZC;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 升级用户角色
 */

public class UpgradeUserRoleActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener
{
    private String tag = "UpgradeUserRoleActivity" ;
    @BindView(R.id.back) RadioButton back ;
    @BindView(R.id.title) TextView title ;
    @BindView(R.id.bottom_line) ImageView bottomLine ;
    @BindView(R.id.congratulation_tv) TextView congratulationTv ;
    @BindView(R.id.invite_friend_btn) Button inviteFriendBtn ;
    @BindView(R.id.success_layout) FrameLayout successLayout ;
    @BindView(R.id.proxy_lv) ListView proxyLv ;
    private UpgradeUserRoleItemAdapter adapter ;
    /**
     * Rows in the order the adapter shows them. onItemClick indexes this list by list position, so
     * it must stay in step with the adapter's items.
     */
    private List<PTCustomDataGJZC.RowsBean> rows = new ArrayList<>() ;
    private Context context ;
    /**
     * The intent that launched this activity. It is reused for the next screens, so any extras it
     * already carries go along with them.
     */
    private Intent intent ;
    private Dialog dialog ;
    private Gson gson45 ;
    private Bitmap  logo ;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_user_role);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        context = UpgradeUserRoleActivity.this ;
        intent = getIntent() ;
        gson45 = new Gson() ;
        initStatusBar2();
        initViews();
        // Must run after initViews, because its callback writes into the adapter and views set up
        // there.
        loadRows();
    }

    private void initViews()
    {
        back.setOnClickListener(this);
        title.setText(R.string.upgrade_role);
        adapter = new UpgradeUserRoleItemAdapter(context) ;
        proxyLv.setAdapter(adapter);
        proxyLv.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back :
                finish() ;
                break ;
            // This case is only reachable once showCongratulation has registered this listener on
            // the invite button.
            case R.id.invite_friend_btn :
                intent.setClass(UpgradeUserRoleActivity.this , MyQrcodeActivity.class);
                //通过获取屏幕的分辨率来设置二维码图片的大小
                Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                // The QR side is the smaller screen dimension, so it fits either orientation. For
                // example, a 1080×1920 screen gives a 1080×1080 bitmap.
                Bitmap bitmap = createQrCode(Math.min(point.x, point.y));

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 100 has no effect. The bytes go into
                // the intent as the bitmap extra.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] buf = byteArrayOutputStream.toByteArray();
                intent.putExtra("bitmap",buf) ;
                startActivity(intent);
                break ;
            default:
                break ;
        }
    }
    private Bitmap createQrCode(int min)
    {
        Bitmap bitmap  ;
        // sameAs compares pixels and configuration, so a user photo that still equals the
        // placeholder image takes this branch and gets a freshly decoded placeholder as logo.
        if(BaseActivity.photoBitmap.sameAs(BitmapFactory.decodeResource(getResources(),R.drawable.no_photo_mine)))
        {
            logo = BitmapFactory.decodeResource(getResources(),R.drawable.no_photo_mine) ;
        }
        else
        {
            logo = BaseActivity.photoBitmap ;
        }
        prefsHelper.getString(PreferenceStore.KEY_MOBILE, "");
        // Builds a square code with no margin, using the size from onClick, and encodes the
        // registration URL stored in preferences.
        bitmap = new QrCodeGenerator.Builder()
                .setWidth(min).setHeight(min).setMargin(0).setErrorCorrection(3)
                .setLogo(logo).build()
                .generate(prefsHelper.getString(PreferenceStore.KEY_REG_URL, ""));
        return bitmap ;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position maps straight into rows because loadRows cleared rows before the request, and
        // showRows appends the same list it hands to the adapter.
        PTCustomDataGJZC.RowsBean rowsBean = rows.get(position) ;
        Bundle bundle = new Bundle() ;
        // The row travels as a Serializable extra under rowsBean. The intent is the reused launch
        // intent, so extras set on it earlier remain.
        bundle.putSerializable("rowsBean",rowsBean);
        intent.setClass(context, ProxyActivity.class) ;
        intent.putExtras(bundle) ;
        startActivity(intent) ;
    }
    /**
     * A null list and an empty list both switch to the congratulation view. Only a non-empty list
     * shows the ListView.
     */
    private void showRows(List<PTCustomDataGJZC.RowsBean> rows1)
    {
        if(rows1 == null)
        {
            successLayout.setVisibility(View.VISIBLE) ;
            proxyLv.setVisibility(View.GONE);
            showCongratulation();
        }
        else
        {
            // Appending before the size check keeps rows in the same order as the adapter's items,
            // which onItemClick relies on.
            rows.addAll(rows1) ;
            if(rows1.size() == 0)
            {
                successLayout.setVisibility(View.VISIBLE) ;
                proxyLv.setVisibility(View.GONE);
                showCongratulation();
            }
            else
            {
                successLayout.setVisibility(View.GONE) ;
                proxyLv.setVisibility(View.VISIBLE);
                adapter.setItems(rows1);
            }
        }
    }
    private void showCongratulation()
    {
        String userRoleStr = prefsHelper.getString(PreferenceStore.KEY_CUSTOM_TYPE_NAME, "");
        // The stored role name is inserted into the already_role_str format string.
        String congratulationStr = String.format(getString(R.string.already_role_str), userRoleStr);
        congratulationTv.setText(congratulationStr);
        // The invite listener is attached only here, so the button does nothing while the list is
        // shown.
        inviteFriendBtn.setOnClickListener(this);
    }
    private void loadRows()
    {
        // Cleared first so that positions from a previous load cannot point at stale rows.
        rows.clear();
        // The dialog is created on the first load. Later calls only show it again if it is hidden.
        if (dialog == null)
        {
            dialog = DialogUtils.createDialog(UpgradeUserRoleActivity.this, getString(R.string.loading));
        } else if (!dialog.isShowing())
        {
            DialogUtils.showDialog(dialog);
        }
        OkGo.<String>post(ApiUrls.ptCustomDataGjzcUrl)
                .tag("GetPtCustomDataGjzc")
                .headers("token",prefsHelper.getString(PreferenceStore.KEY_TOKEN,""))
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess(String s, Call call, Response response)
                    {
                        DebugLog.info(tag, "[GetPtCustomDataGjzc] s is " + s);
                        PTCustomDataGJZC ptCustomDataGJZC = gson45.fromJson(s, PTCustomDataGJZC.class);
                        int ptCustomDataCode = ptCustomDataGJZC.getCode();
                        String ptCustomDataMsg = ptCustomDataGJZC.getMsg();
                        // Code 0 is success. A null row list is handled here the same way as an
                        // empty one.
                        if (ptCustomDataCode == 0) {
                            if (ptCustomDataGJZC.getRows() != null)
                            {
                                showRows(ptCustomDataGJZC.getRows());
                            }
                            else
                            {
                                successLayout.setVisibility(View.VISIBLE) ;
                                proxyLv.setVisibility(View.GONE);
                                showCongratulation();
                            }
                        } else if(ptCustomDataCode == 9001 || ptCustomDataCode == 9002 || ptCustomDataCode == 9004 ) {
                            // If login is already on top, only the loading dialog is dismissed.
                            if (isActivityOnTop(context, LoginActivity.class.getSimpleName())) {
                                DialogUtils.dismissDialog(dialog);
                                return;
                            }
                            Toast.makeText(context, ptCustomDataMsg, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(context, LoginActivity.class);
                            // NEW_TASK combined with CLEAR_TASK removes this screen and the rest
                            // of the task, leaving login as the only activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, ptCustomDataMsg, Toast.LENGTH_LONG).show();
                        }
                        // Reached after code 0, after unhandled codes and after the login
                        // redirect. Only the case where login is already on top returns early, and
                        // it dismisses the dialog itself first.
                        DialogUtils.dismissDialog(dialog);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e)
                    {
                        super.onError(call, response, e);
                        // super.onError runs first, then the dialog is closed and a connectivity
                        // hint is shown. The list and congratulation views are left as they were.
                        DialogUtils.dismissDialog(dialog);
                        Toast.makeText(context, getString(R.string.check_internet_tips), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
