/*
 * Builds and shows a dialog sized to the screen width, with a title, a message and up to three
 * text buttons: positive, negative and a countdown button whose label ticks down once a second
 * until the dialog closes itself. The Builder constructor inflates the layout and creates the
 * dialog, its chained setters fill the views held by a ViewHolder, and show() displays it. The
 * countdown runs through the Builder's Handler, which reposts message 1 every 1000 ms while
 * decrementing the shared static T; the dialog's dismiss listener removes pending messages to stop
 * it. The dialog, the view holder and T are static, so each new Builder replaces what earlier
 * Builders and CountDownTime act on. CountDownTime drives the same button from a CountDownTimer
 * and closes the dialog when it finishes.
 */
package com.lorsatix.pay.jiaofeitong.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;
import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;
import com.lorsatix.pay.jiaofeitong.Utils.PreferenceStore;

import java.util.Timer;
import java.util.TimerTask;

public class UpdateDialog {
    /**
     * Seconds left on the countdown button. setBtnTime writes it and each handler tick subtracts
     * one, so every Builder shares the same value.
     */
    public static  int T = 0;
    public static TextView tvNegativeButton;
    public static int time = 0;
    public static Context mContext;
    /**
     * Set by each Builder's initView. Builder setters and CountDownTime reach the dialog's views
     * through it, so the most recently built dialog is the one they change.
     */
    public static Builder.ViewHolder mViewHolder;
    private static Timer timer = null;
    private static PreferenceStore preference;
    private static TimerTask task = null;
    private static Runnable runnable = null;
    public static TextView tvXiaoXiButton;
    public static TextView tvPositiveButton;
    public static class Builder {
        /**
         * Static, so constructing a second Builder replaces the dialog that every Builder's
         * buttons, handler and CountDownTime.onFinish dismiss.
         */
        public static Dialog mDialog;

        private View mView;

        private boolean hasPos = false;
        private boolean hasNeg = false;

        private Context mContext;
        private PreferenceStore preference;

        /**
         * Takes an Activity because the handler casts mContext back to Activity to check
         * isFinishing. The dialog is built here, so the setters can be called right away.
         */
        public Builder(Activity context) {

            mContext = context;
            preference = new PreferenceStore(context);

            initView();
        }
        /**
         * Created in a field initializer, which runs before the constructor body, so it exists
         * when initView registers the dismiss listener that clears its messages. The no-argument
         * Handler binds to the constructing thread's Looper, so the Builder must be created on a
         * thread that has one, such as the main thread.
         */
        final Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // Breaking without reposting ends the countdown once the activity is
                        // closing, so the label and dialog are no longer touched.
                        if (((Activity) mContext).isFinishing()) {
                            break;
                        }
                        T=T-1;
                        mViewHolder.tvXiaoXiButton.setText(T+"秒");
                        // Example with T set to 3: ticks at 1, 2 and 3 seconds show 2秒, 1秒 and 0秒,
                        // and the third tick dismisses the dialog. If T is still 0 at the first
                        // tick, the label reads -1秒 and the dialog closes at once.
                        if(T>0) {
                            Message message = handler.obtainMessage(1);

                            // 发送message信息

                            // 1000ms后执行此段代码
                            handler.sendMessageDelayed(message, 1000);
                        }else{
                            mDialog.dismiss();
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };

        public Builder setTitle(CharSequence str) {

            mViewHolder.tvTitle.setText(str);
            return this;
        }


        public Builder setTitle(CharSequence str, int colorId) {

            mViewHolder.tvTitle.setText(str);
            mViewHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }


        public Builder setTitle(int strId) {

            mViewHolder.tvTitle.setText(strId);
            return this;
        }


        public Builder setTitle(int strId, int colorId) {

            mViewHolder.tvTitle.setText(strId);
            mViewHolder.tvTitle.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }

        public Builder setMessage(CharSequence str) {

            mViewHolder.tvMessage.setText(str);
            return this;
        }

        public Builder setMessage(CharSequence str, int colorId) {

            mViewHolder.tvMessage.setText(str);
            mViewHolder.tvMessage.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }

        public Builder setMessage(int strId) {

            mViewHolder.tvMessage.setText(strId);
            return this;
        }

        public Builder setMessage(int strId, int colorId) {

            mViewHolder.tvMessage.setText(strId);
            mViewHolder.tvMessage.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }

        /**
         * A click dismisses the dialog first and then calls the listener, which may be null.
         */
        public Builder setPositiveButton(CharSequence str, final View.OnClickListener listener) {
            mViewHolder.tvPositiveButton.setVisibility(View.VISIBLE);

            hasPos = true;

            mViewHolder.tvPositiveButton.setText(str);

            mViewHolder.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        public Builder setPositiveButton(CharSequence str, final View.OnClickListener listener, int colorId) {
            mViewHolder.tvPositiveButton.setVisibility(View.VISIBLE);
            hasPos = true;
            mViewHolder.tvPositiveButton.setText(str);
            mViewHolder.tvPositiveButton.setTextColor(ContextCompat.getColor(mContext, colorId));
            mViewHolder.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }

        /**
         * Hides both the negative and the positive button.
         */
        public Builder setNegativeButtonvis() {
            mViewHolder.tvNegativeButton.setVisibility(View.GONE);
            mViewHolder.tvPositiveButton.setVisibility(View.GONE);
            return this;
        }

        public Builder setNegativeButton(CharSequence str, final View.OnClickListener listener) {
            mViewHolder.tvNegativeButton.setVisibility(View.VISIBLE);
            hasNeg = true;
            mViewHolder.tvNegativeButton.setText(str);
            mViewHolder.tvNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }



        /**
         * ct is a color resource id; b is not read. The label str stays until the first tick, one
         * second later, replaces it with the seconds remaining in T.
         */
        public Builder setXiaoXiButton(CharSequence str,final View.OnClickListener listener,
                                       int b,int ct) {
            mViewHolder.tvXiaoXiButton.setVisibility(View.VISIBLE);
            hasNeg = true;
            mViewHolder.tvXiaoXiButton.setText(str);
            mViewHolder.tvXiaoXiButton.setTextColor(ContextCompat.getColor(mContext, ct));
            mViewHolder.tvXiaoXiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            // Must follow setOnClickListener, because setting a click listener makes an Android
            // view clickable again. In this file only CountDownTime.onFinish makes the button
            // clickable again.
            mViewHolder.tvXiaoXiButton.setClickable(false);
            // Starts the handler loop. T is first read at the first tick, so setBtnTime can be
            // called anywhere in the same builder chain.
            Message message = handler.obtainMessage(1);

            // 发送message信息
            // 1000ms后执行此段代码
            handler.sendMessageDelayed(message, 1000);

            return this;
        }
        public Builder setNegativeButton(CharSequence str, final View.OnClickListener listener, int colorId) {
            mViewHolder.tvNegativeButton.setVisibility(View.VISIBLE);
            hasNeg = true;
            mViewHolder.tvNegativeButton.setText(str);
            mViewHolder.tvNegativeButton.setTextColor(ContextCompat.getColor(mContext, colorId));
            mViewHolder.tvNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    // Unlike the two-argument overload, this one stores "1" under KEY_UPDATE in
                    // the preference store before calling the listener.
                    preference.putString(PreferenceStore.KEY_UPDATE, "1");

                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            });
            return this;
        }
        /**
         * Writes the shared static T, not a per-Builder value, so it also changes any countdown
         * already running.
         */
        public Builder setBtnTime(int time) {

            T=time;
            return this;
        }







        public Builder setCancelable(boolean flag) {

            mDialog.setCancelable(flag);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean flag) {

            mDialog.setCanceledOnTouchOutside(flag);
            return this;
        }


        /**
         * Returns the dialog built in the constructor without showing it, so the caller decides
         * when to show it.
         */
        public Dialog create() {

            return mDialog;
        }


        public void show() {

            if (mDialog != null) {
                if (!hasPos && !hasNeg) {

                } else if (hasPos && !hasNeg) {

                } else if (!hasPos && hasNeg) {

                } else {


                }
                mDialog.show();
            }
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }


        private void initView() {

            mDialog = new Dialog(mContext, R.style.EasyDialogStyle);
            // Removing pending message 1 on every dismissal, whether by a button, the timeout or a
            // cancel, stops the countdown so it cannot tick or dismiss again later.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    handler.removeMessages(1);
                }
            });


            mView = LayoutInflater.from(mContext).inflate(R.layout.layout_update_dialog, null);

            mViewHolder = new ViewHolder(mView);

            mDialog.setContentView(mView);

            final DisplayMetrics dm = new DisplayMetrics();

            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

            wm.getDefaultDisplay().getMetrics(dm);

            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();

            // The window takes 80% of the screen width; for example, a 1080 px wide display gives
            // 864 px.
            params.width = (int) (dm.widthPixels * 0.8);
            mDialog.getWindow().setAttributes(params);
        }

        /**
         * The button fields are static, so each new ViewHolder overwrites them for all holders.
         * The title and message fields stay per instance.
         */
        static class ViewHolder {

            TextView tvTitle;

            TextView tvMessage;

            FrameLayout vgLayout;


            public static TextView tvNegativeButton;
            public static TextView tvPositiveButton;
            public static TextView tvXiaoXiButton;

            View line1;

            View line2;

            public ViewHolder(View view) {

                tvTitle = (TextView) view.findViewById(R.id.dialog_title);

                tvMessage = (TextView) view.findViewById(R.id.dialog_message);

                tvPositiveButton = (TextView) view.findViewById(R.id.dialog_positive);

                tvNegativeButton = (TextView) view.findViewById(R.id.dialog_negative);

                tvXiaoXiButton = (TextView) view.findViewById(R.id.dialog_xiaoxi);
            }
        }
    }



     /**
      * Reaches the button through the outer static mViewHolder, so a Builder must be constructed
      * before this timer starts.
      */
     static class CountDownTime extends CountDownTimer {
        private Context context;
        public CountDownTime(Context ctx,long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
            context=ctx;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mViewHolder.tvXiaoXiButton.setClickable(false);
            DebugLog.info("TAG", String.valueOf(millisUntilFinished));
            // Integer division drops the fraction, so 4500 ms shows 4秒. Anything under 1000 ms
            // shows 0秒 directly.
            if(millisUntilFinished<1000){
                mViewHolder.tvXiaoXiButton.setText("0秒");
            }else{
                mViewHolder.tvXiaoXiButton.setText(millisUntilFinished/1000+"秒");
            }
        }

        @Override
        public void onFinish() {
            // Makes the button clickable again and relabels it before closing the current static
            // dialog.
            mViewHolder.tvXiaoXiButton.setClickable(true);
            mViewHolder.tvXiaoXiButton.setText("确定");
            Builder.mDialog.dismiss();
        }
    }


}
