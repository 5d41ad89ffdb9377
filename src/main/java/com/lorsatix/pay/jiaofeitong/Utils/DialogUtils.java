package com.lorsatix.pay.jiaofeitong.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorsatix.pay.jiaofeitong.R;

/**
 * The loading dialog shown while a request runs. Screens call it under several names:
 * createLoadingDialog, createDialog, showLoading and showLoadingDialog(Context, String) all build
 * a new dialog with the text and show it; showDialog, show and showLoadingDialog(Dialog) show an
 * existing one again; dismissDialog, dismiss, closeDialog, dismissLoadingDialog and
 * hideLoadingDialog close it. A null dialog is ignored by the show and close calls.
 */
public class DialogUtils {

    /**
     * Builds the loading dialog with the text under a spinner and shows it. The back key closes
     * it; a touch outside does not.
     */
    public static Dialog showLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tipText = (TextView) view.findViewById(R.id.loading_tip);
        tipText.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.EasyDialogStyle);
        loadingDialog.setContentView(view);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        return loadingDialog;
    }

    public static Dialog createLoadingDialog(Context context, String msg) {
        return showLoadingDialog(context, msg);
    }

    public static Dialog createDialog(Context context, String msg) {
        return showLoadingDialog(context, msg);
    }

    public static Dialog showLoading(Context context, String msg) {
        return showLoadingDialog(context, msg);
    }

    /**
     * Shows a dialog built earlier, unless it is already showing.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void show(Dialog dialog) {
        showDialog(dialog);
    }

    public static void showLoadingDialog(Dialog dialog) {
        showDialog(dialog);
    }

    /**
     * Closes the dialog if it is showing.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismiss(Dialog dialog) {
        dismissDialog(dialog);
    }

    public static void closeDialog(Dialog dialog) {
        dismissDialog(dialog);
    }

    public static void dismissLoadingDialog(Dialog dialog) {
        dismissDialog(dialog);
    }

    public static void hideLoadingDialog(Dialog dialog) {
        dismissDialog(dialog);
    }
}
