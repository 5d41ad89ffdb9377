/*
 * Builds a single-choice dialog from the dialog_single_choice layout. The Builder constructor
 * inflates the layout, makes the cancel row close the dialog and sets the window to 80% of the
 * screen width. setTitle, addList, setOnItemClickListener and setCancelTextColor then fill it in,
 * each returning the same Builder for chaining, and show opens it. Each row made by addList keeps
 * its own text and index, and reads the listener only when tapped, so the listener may be set
 * before or after the rows are added.
 */
package com.lorsatix.pay.jiaofeitong.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;

import java.util.List;

/**
 * A dialog listing choices under a title, with a cancel button. Tapping a choice closes the
 * dialog and reports the text and its position in the list given to addList.
 */
public class SingleChoiceDialog {

    public interface OnItemClickListener {
        void OnItemClick(String item, int position);
    }

    /**
     * One Builder owns one Dialog for its whole life, so show and dismiss always act on the dialog
     * that the setters filled in.
     */
    public static class Builder {

        private Context mContext;
        private Dialog mDialog;
        private TextView titleView;
        private LinearLayout listLayout;
        private TextView cancelView;
        /**
         * Read only when a row is tapped; while it is null a tap just closes the dialog.
         */
        private OnItemClickListener mListener;

        public Builder(Activity context) {
            mContext = context;
            mDialog = new Dialog(mContext, R.style.EasyDialogStyle);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_single_choice, null);
            titleView = (TextView) view.findViewById(R.id.single_choice_title);
            listLayout = (LinearLayout) view.findViewById(R.id.single_choice_list);
            cancelView = (TextView) view.findViewById(R.id.single_choice_cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            mDialog.setContentView(view);

            // The window width is derived from the default display's pixel width, e.g. 1080 px
            // wide gives (int) (1080 * 0.8) = 864 px; the height is left as the layout makes it.
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = (int) (dm.widthPixels * 0.8);
            mDialog.getWindow().setAttributes(params);
        }

        public Builder setTitle(String title) {
            titleView.setText(title);
            return this;
        }

        /**
         * Adds one row per item, in list order.
         */
        public Builder addList(List<String> items) {
            // The 14dp padding is converted to pixels with the device density, e.g. density 3.0
            // gives 42 px on every side of each row.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    mContext.getResources().getDisplayMetrics());
            // Rows are only appended, never cleared: a second addList call adds its rows below the
            // first ones, and its positions start again at 0.
            for (int i = 0; i < items.size(); i++) {
                final String item = items.get(i);
                // Copied into final locals so that each row's click listener reports its own text
                // and index, e.g. the third item reports position 2.
                final int position = i;
                TextView row = new TextView(mContext);
                row.setText(item);
                row.setGravity(Gravity.CENTER);
                row.setPadding(padding, padding, padding, padding);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before the listener runs, so the listener is called
                        // with the dialog already dismissed.
                        mDialog.dismiss();
                        if (mListener != null) {
                            mListener.OnItemClick(item, position);
                        }
                    }
                });
                listLayout.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            mListener = listener;
            return this;
        }

        /** colorId: a colour resource id. */
        public Builder setCancelTextColor(int colorId) {
            // colorId is resolved through ContextCompat.getColor, so an id that is not a colour
            // resource throws Resources.NotFoundException here, when the setter is called.
            cancelView.setTextColor(ContextCompat.getColor(mContext, colorId));
            return this;
        }

        public void show() {
            mDialog.show();
        }

        public void dismiss() {
            mDialog.dismiss();
        }
    }
}
