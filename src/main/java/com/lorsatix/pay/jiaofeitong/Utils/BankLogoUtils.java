/*
 * Finds a bank's logo by reflecting on the generated drawable resource class for a field named
 * bank_ plus the bank name, for example "abc" → bank_abc. If that fails, it falls back to the
 * default no-bank logo.
 */
package com.lorsatix.pay.jiaofeitong.Utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lorsatix.pay.jiaofeitong.R;

import java.lang.reflect.Field;

public class BankLogoUtils {

    public static Drawable getBankLogo(Context context, String bankName){
        // 找不到对应的银行图标时使用默认图标
        Drawable drawable = context.getResources().getDrawable(R.drawable.no_bank_logo);
        String bankLogoName = "bank_" + bankName;
        DebugLog.info("BankLogo", "bankLogoName is " + bankLogoName);
        // A missing field or any other exception keeps the default drawable that was loaded first.
        try {
            Field field = R.drawable.class.getField(bankLogoName);
            DebugLog.info("BankLogo", "id is " + field.getInt(field.getName()));
            drawable = context.getResources().getDrawable(field.getInt(field));
        } catch (Exception e) {

        }
        return drawable;
    }

}
