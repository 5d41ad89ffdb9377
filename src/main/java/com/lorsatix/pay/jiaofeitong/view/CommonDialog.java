package com.lorsatix.pay.jiaofeitong.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * The app's confirm/message dialog: an optional title, a message, an optional tappable info row
 * and one or two buttons (negative on the left, positive on the right).
 */
public class CommonDialog {

    public static class Builder {

        private Dialog mDialog;
        private View mView;
        private Context mContext;
        private ViewHolder mViewHolder;

        public Builder(Activity context) {
            mContext = context;
            initView();
        }

        public Builder setTitle(CharSequence str) {
            mViewHolder.tvTitle.setVisibility(View.VISIBLE);
            mViewHolder.tvTitle.setText(str);
            return this;
        }

        public Builder setTitle(int strId) {
            return setTitle(mContext.getString(strId));
        }

        public Builder setMessage(CharSequence str) {
            mViewHolder.tvMessage.setText(str);
            return this;
        }

        public Builder setMessage(int strId) {
            return setMessage(mContext.getString(strId));
        }

        /**
         * A tappable row under the message (e.g. the chosen card). The dialog stays open on a tap;
         * the listener closes it if it wants.
         */
        public Builder setInfo(CharSequence str, final View.OnClickListener listener) {
            mViewHolder.tvInfo.setVisibility(View.VISIBLE);
            mViewHolder.tvInfo.setText(str);
            mViewHolder.tvInfo.setOnClickListener(listener);
            return this;
        }

        /**
         * The right-hand button. A tap closes the dialog, then runs the listener (null: only close).
         */
        public Builder setPositiveButton(CharSequence str, final View.OnClickListener listener) {
            mViewHolder.tvPositiveButton.setVisibility(View.VISIBLE);
            mViewHolder.tvPositiveButton.setText(str);
            mViewHolder.tvPositiveButton.setOnClickListener(closeThen(listener));
            updateButtonLine();
            return this;
        }

        /**
         * As above, with the text in colorId, a colour resource id.
         */
        public Builder setPositiveButton(CharSequence str, final View.OnClickListener listener, int colorId) {
            setPositiveButton(str, listener);
            mViewHolder.tvPositiveButton.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }

        /**
         * Background of the positive button, used when it is the only button.
         */
        public Builder setPositiveButtonBg(Drawable drawable) {
            mViewHolder.tvPositiveButton.setBackgroundDrawable(drawable);
            return this;
        }

        /**
         * The left-hand button. A tap closes the dialog, then runs the listener (null: only close).
         */
        public Builder setNegativeButton(CharSequence str, final View.OnClickListener listener) {
            mViewHolder.tvNegativeButton.setVisibility(View.VISIBLE);
            mViewHolder.tvNegativeButton.setText(str);
            mViewHolder.tvNegativeButton.setOnClickListener(closeThen(listener));
            updateButtonLine();
            return this;
        }

        /**
         * As above, with the text in colorId, a colour resource id.
         */
        public Builder setNegativeButton(CharSequence str, final View.OnClickListener listener, int colorId) {
            setNegativeButton(str, listener);
            mViewHolder.tvNegativeButton.setTextColor(ContextCompat.getColor(mContext, colorId));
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

        public Dialog create() {
            return mDialog;
        }

        public void show() {
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
        }

        public void dismiss() {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        private View.OnClickListener closeThen(final View.OnClickListener listener) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }
            };
        }

        /** The line between the buttons shows only when both are there. */
        private void updateButtonLine() {
            boolean both = mViewHolder.tvPositiveButton.getVisibility() == View.VISIBLE
                    && mViewHolder.tvNegativeButton.getVisibility() == View.VISIBLE;
            mViewHolder.buttonLine.setVisibility(both ? View.VISIBLE : View.GONE);
        }

        private void initView() {
            mDialog = new Dialog(mContext, R.style.EasyDialogStyle);
            mView = LayoutInflater.from(mContext).inflate(R.layout.layout_common_dialog, null);
            mViewHolder = new ViewHolder(mView);
            mDialog.setContentView(mView);

            // 80% of the screen width, as UpdateDialog.
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = (int) (dm.widthPixels * 0.8);
            mDialog.getWindow().setAttributes(params);
        }

        static class ViewHolder {
            TextView tvTitle;
            TextView tvMessage;
            TextView tvInfo;
            TextView tvNegativeButton;
            TextView tvPositiveButton;
            View buttonLine;

            ViewHolder(View view) {
                tvTitle = (TextView) view.findViewById(R.id.dialog_title);
                tvMessage = (TextView) view.findViewById(R.id.dialog_message);
                tvInfo = (TextView) view.findViewById(R.id.dialog_info);
                tvNegativeButton = (TextView) view.findViewById(R.id.dialog_negative);
                tvPositiveButton = (TextView) view.findViewById(R.id.dialog_positive);
                buttonLine = view.findViewById(R.id.dialog_button_line);
            }
        }
    }
}
