/*
 * Shows the welcome screen: login and register buttons over an image carousel that scrolls by
 * itself. The adapter reports Integer.MAX_VALUE pages and maps each position onto the three images
 * by modulo, so the pager can keep moving forward. A Timer sends message 1 every 2 seconds to the
 * main-thread Handler, which advances currentPosition, and onPageSelected keeps currentPosition
 * and the indicator dots in step. The touch listener pauses advancing while a finger is down or
 * moving, and either button also calls requestToken to store a fresh token.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;
import com.lorsatix.pay.jiaofeitong.api.ApiUrls;
import com.lorsatix.pay.jiaofeitong.application.MyApplication;
import com.lorsatix.pay.jiaofeitong.bean.Token;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class LoginRegisterActivity extends BaseActivity implements View.OnClickListener {
    public static String TAG = "LoginRegisterActivity";
    private Button loginButton;
    private Button registerButton;
    private ViewPager viewPager;
    private ViewGroup indicatorGroup;
    private String phone;
    private String password;
    private Gson gson20;
    /**
     * Pages the adapter has created; views are added here on creation and removed when destroyed.
     */
    private List<ImageView> imageViews;
    private Timer timer;
    /**
     * Its length sets both the modulo used by the adapter and the number of indicator dots.
     */
    private int[] imageIds={R.drawable.login_1,
            R.drawable.login_2, R.drawable.login_3};
    /**
     * Raw pager position that keeps growing; the Handler increments it and onPageSelected resets
     * it to the page actually shown.
     */
    private int currentPosition=0;
    /**
     * Index of the dot currently shown as selected.
     */
    private int lastPosition=0;
    /**
     * True while no finger is down or moving on the pager; the timer skips its tick while it is
     * false.
     */
    private boolean touching = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化UI
        setContentView(R.layout.activity_login_register);
        MyApplication.getInstance().addActivity(this);  //用它来存储页面的跳转
        loginButton = (Button) findViewById(R.id.login_btn);
        loginButton.setOnClickListener(this);
        registerButton = (Button) findViewById(R.id.register_btn);
        viewPager = (ViewPager) findViewById(R.id.login_vp);
        indicatorGroup = (ViewGroup) findViewById(R.id.login_group);
        registerButton.setOnClickListener(this);
        gson20 = new Gson();
        imageViews=new ArrayList<ImageView>();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setOnTouchListener(touchListener);
        addIndicators(imageIds.length);
        initStatusBar2();
        phone=prefsHelper.getString(PreferenceStore.KEY_MOBILE,"");
        password=prefsHelper.getString(PreferenceStore.KEY_LOGIN_PWD,"");

        timer = new Timer();
        // The first tick comes after 2000 ms, then one every 2000 ms on the Timer thread. The tick
        // only sends a message, because the page change must run on the main thread through
        // handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if(touching) {
                    handler.sendEmptyMessage(1);
                }
            }
        },2000,2000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Opens LoginActivity and starts the token request together. The request is async, so
            // the token may arrive after that screen appears.
            case R.id.login_btn:
                    /*当点击登陆时，
                     1.进行登陆界面
                     2.先获取应该的token，并存储
                    */
                startActivity(new Intent(this, LoginActivity.class));
                requestToken();
                break;
            case R.id.register_btn:
                // The token request is sent first, but it is async, so Register2Activity starts
                // before the reply arrives.
                requestToken();

                startActivity(new Intent(this, Register2Activity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and shows the exit dialog instead of closing the screen.
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and drops queued ticks so that no message reaches the pager after
        // destroy.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Posts to the token URL with no headers. Code 0 stores the token under KEY_TOKEN. Codes 9001,
     * 9002 and 9004 show the message and restart the task at LoginActivity. Other codes are
     * ignored.
     */
    public void requestToken(){
        OkGo.post(ApiUrls.getTokenUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Token token = gson20.fromJson(s, Token.class);
                int code = token.getCode();
                if(code == 0) {

                    String tokenString = token.getData().getToken();
                    DebugLog.info(TAG, "TOKEN received");
                    prefsHelper.putString(PreferenceStore.KEY_TOKEN, tokenString);
                } else if (code == 9001 || code == 9002 || code == 9004) {
                    Toast.makeText(LoginRegisterActivity.this, token.getMsg(), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(LoginRegisterActivity.this, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK empties the current task, so LoginActivity
                    // becomes its only screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }

            }

        });
    }

    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // Moves one page forward: position 4 becomes 5, which the adapter shows as
                    // image 5 % 3 = 2.
                    currentPosition++;
                    viewPager.setCurrentItem(currentPosition);
                    break;
            }
        };
    };
    View.OnTouchListener touchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returns false so the pager still gets the event and can be swiped; UP, CANCEL and
            // any other action resume auto-advance.
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    touching=false;
                    break;
                default:
                    touching=true;
                    break;
            }
            return false;
        }
    };
    ViewPager.OnPageChangeListener pageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Keeps the raw position so the next tick continues from a page the user swiped to,
            // then reduces it to a dot index.
            currentPosition=i;
            i=i%imageIds.length;
            //更新指示点
            setIndicatorSelected(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
    PagerAdapter pagerAdapter=new PagerAdapter() {
        @Override
        public int getCount() {
            // A near-endless count lets the carousel advance without reaching a last page;
            // instantiateItem folds each position back into imageIds.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view==o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // For example, position 7 gives 7 % 3 = 1, the second image. A new ImageView is built
            // for every position.
            int newPosition=position%imageIds.length;
            ImageView iv=new ImageView(LoginRegisterActivity.this);
            iv.setImageResource(imageIds[newPosition]);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            //对ViewPager 页号填充view
            container.addView(iv);
            imageViews.add(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page from the pager and from imageViews.
            container.removeView((View) object);
            imageViews.remove(object);
        }
    };
    /**
     * Disables the dot at position and re-enables the previous one; lastPosition moves only when a
     * dot exists at the old index.
     */
    private void setIndicatorSelected(int position){
        if(indicatorGroup.getChildAt(position)!=null) {
            indicatorGroup.getChildAt(position).setEnabled(false);
        }
        if(indicatorGroup.getChildAt(lastPosition)!=null) {
            indicatorGroup.getChildAt(lastPosition).setEnabled(true);
            lastPosition=position;
        }
    }
    /**
     * Adds one padded dot per image. Disabling child 0 on each pass leaves the first dot marked as
     * selected at start.
     */
    private void addIndicators(int length){
        for (int i = 0; i < length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.rg_selector);
            imageView.setPadding(20,0,0,0);
            indicatorGroup.addView(imageView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            indicatorGroup.getChildAt(0).setEnabled(false);
        }
    }

}
