/*
 * Converts money between fen integers and yuan strings using BigDecimal, checks yuan input text,
 * and formats a float ratio as a percentage.
 */
package com.lorsatix.pay.jiaofeitong.Utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class MoneyUtils {
    private static String TAG = "MoneyUtils";

    public static String fenToYuan(int money) {
        DebugLog.debug(TAG, "fen2yuan(); money = " + money);

        // An int divided by 100 has at most two decimals, so setScale(2) without rounding cannot
        // throw: 150 gives "1.50" and -5 gives "-0.05".
        String returnStr = String.valueOf(new BigDecimal(String.valueOf(money)).divide(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_UNNECESSARY));

        DebugLog.debug(TAG, "fen2yuan(); returnStr = " + returnStr);

        if (returnStr.indexOf(".") > 0) {
            returnStr = returnStr.replaceAll("[.]$", ".00");
        }

        return returnStr;
    }

    /**
     * 元转化为分
     */
    public static String yuanToFen(String input) {
        String result = "";
        // Input that fails the check returns an empty string instead of throwing; "1.5" becomes
        // "150".
        if (isValidAmount(input)) {
            BigDecimal divisor = new BigDecimal(100);
            BigDecimal dividend = new BigDecimal(input);
            result = dividend.multiply(divisor).setScale(
                    0
            ).toString();
        }

        return result;
    }

    /**
     * 判断是否是合法数字
     *
     * @return True -- valid
     */
    public static boolean isValidAmount(String input) {
        // Allows no leading zero except a lone 0, and at most two decimals, so "0.05" and "12."
        // pass while "01" and "1.234" fail.
        Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");// 判断小数点后2位
        if (!pattern.matcher(input).matches()) {
            return false;
        }
        return true;
    }

    public static String numberToPercent2(Float paramFloat) {
        DebugLog.debug(TAG, "numberToPercent(); number is "+paramFloat);
        BigDecimal fnum = new BigDecimal(paramFloat.doubleValue()*100.0);
        String tempNum = fnum.setScale(2, BigDecimal.ROUND_HALF_UP)+"%";
        return tempNum;
    }


}
