package com.lorsatix.pay.jiaofeitong.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Local checks of what the user types before it is sent: bank card numbers (Luhn) and
 * mainland ID card numbers (GB 11643).
 */
public class BankCardValidator {

    /** validateIdCard's answer for a valid number; callers compare against this text. */
    public static final String VALID_ID_CARD = "有效身份证号码";

    /** 身份证前两位: province codes in use. */
    private static final String[] AREA_CODES = {"11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50",
            "51", "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91"};

    /** Weights of the first 17 digits and the check characters for sum mod 11. */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True when the number is all digits and its last digit is the Luhn check digit of the rest,
     * e.g. "6222021234567894"; callers strip spaces first.
     */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || cardId.length() < 2 || !cardId.matches("\\d+")) {
            return false;
        }
        char bit = getBankCardCheckCode(cardId.substring(0, cardId.length() - 1));
        return cardId.charAt(cardId.length() - 1) == bit;
    }

    /**
     * Luhn check digit for the digits without their check digit.
     */
    private static char getBankCardCheckCode(String nonCheckCodeCardId) {
        int sum = 0;
        // From the right, every second digit (starting with the rightmost) is doubled.
        for (int i = nonCheckCodeCardId.length() - 1, j = 0; i >= 0; i--, j++) {
            int k = nonCheckCodeCardId.charAt(i) - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            sum += k;
        }
        return (sum % 10 == 0) ? '0' : (char) ((10 - sum % 10) + '0');
    }

    /**
     * Checks a 15- or 18-character ID card number: digits, area code, date of birth and, for 18
     * characters, the check character (a final 'x' counts as 'X'). Returns VALID_ID_CARD
     * ("有效身份证号码") when it passes, otherwise the message to show.
     */
    public static String validateIdCard(String idCard) {
        if (idCard == null) {
            idCard = "";
        }
        idCard = idCard.trim();
        if (idCard.length() != 15 && idCard.length() != 18) {
            return "身份证号码长度应该为15位或18位";
        }
        String first17;
        if (idCard.length() == 18) {
            first17 = idCard.substring(0, 17);
        } else {
            // 15位旧号码: two-digit year of the 1900s, no check character.
            first17 = idCard.substring(0, 6) + "19" + idCard.substring(6, 15);
        }
        if (!first17.matches("\\d{17}") || (idCard.length() == 15 && !idCard.matches("\\d{15}"))) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字";
        }

        String year = first17.substring(6, 10);
        String month = first17.substring(10, 12);
        String day = first17.substring(12, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        Date birthday;
        try {
            birthday = format.parse(year + month + day);
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        if (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR) > 150 || birth.after(now)) {
            return "身份证生日不在有效范围";
        }

        boolean areaKnown = false;
        String area = first17.substring(0, 2);
        for (String code : AREA_CODES) {
            if (code.equals(area)) {
                areaKnown = true;
                break;
            }
        }
        if (!areaKnown) {
            return "身份证地区编码错误";
        }

        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (first17.charAt(i) - '0') * WEIGHTS[i];
            }
            char check = CHECK_CODES[sum % 11];
            if (Character.toUpperCase(idCard.charAt(17)) != check) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return VALID_ID_CARD;
    }
}
