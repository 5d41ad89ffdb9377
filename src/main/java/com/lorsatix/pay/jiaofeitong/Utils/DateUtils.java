/*
 * Date helpers that convert between Date values and pattern strings and derive calendar points
 * from the current clock: the Monday of this week, the first of this month, six days back, and
 * whether a yyyy-MM-dd string is today or yesterday. Most methods build a fresh SimpleDateFormat
 * or Calendar on each call, in the default locale and time zone, so they share no state. The today
 * and yesterday checks instead reuse one yyyy-MM-dd formatter per thread. getFirstDayOfCurrentWeek
 * chains formatCurrentDate, getWeekDay, parseDate, addDays and formatDate in that order, passing
 * the date between steps as a yyyy-MM-dd string.
 */
package com.lorsatix.pay.jiaofeitong.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static  String TAG = DateUtils.class.getSimpleName();

    /**
     * 格式 yyyy-MM-dd HH:mm 长度
     */
    private static final int DATE_TIME_PATTERN_LENGTH = "yyyy-MM-dd HH:mm".length();
    /**
     * Holds one SimpleDateFormat per thread, because a single SimpleDateFormat is not safe to
     * share across threads; getDefaultDateFormat fills it on first use.
     */
    private static ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<SimpleDateFormat>();
    public static String formatDate(Date date, String pattern){
        // A new formatter is built on each call, in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }
    public static Date parseDate(String dateStr,String pattern) {

        SimpleDateFormat sdf = new SimpleDateFormat( pattern );
        try {
            return sdf.parse( dateStr);
        } catch (ParseException e) {
            // A malformed string becomes an unchecked RuntimeException that carries only the parse
            // exception's text, so callers need not declare ParseException.
            e.printStackTrace();
            throw new RuntimeException( e.toString());
        }
    }

    public static String getWeekDay(String date) throws ParseException {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setMinimalDaysInFirstWeek(7);
        // The string must start with a yyyy-MM-dd date; a parse failure arrives as the
        // RuntimeException from parseDate.
        cal.setTime(parseDate(date, "yyyy-MM-dd"));
        String strWeek;
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY)
        {
            strWeek = "周一";
        }
        else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)
        {
            strWeek = "周二";
        }
        else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY)
        {
            strWeek = "周三";
        }
        else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY)
        {
            strWeek = "周四";
        }
        else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY)
        {
            strWeek = "周五";
        }
        else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
        {
            strWeek = "周六";
        }
        else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
        {
            strWeek = "周日";
        }
        else
            strWeek = "周八";

        return strWeek;
    }

    public static String getFirstDayOfCurrentWeek(){
        String currentDate = formatCurrentDate("yyyy-MM-dd");
        DebugLog.info(TAG, "currentDate is " + currentDate);

        // 获取今天是星期几
        String weekOfDate = "";
        try {
            weekOfDate = getWeekDay(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DebugLog.info(TAG, "weekOfDate is " + weekOfDate);

        // 计算今天距本周第一天（周一）的偏移天数
        int days = 0;
        // Offset back to Monday: a Thursday label gives -3, so adding it walks three days back;
        // any label not matched leaves 0.
        if (weekOfDate.equals("周一")) {
            days = 0;
        } else if (weekOfDate.equals("周二")) {
            days = -1;
        } else if (weekOfDate.equals("周三")) {
            days = -2;
        } else if (weekOfDate.equals("周四")) {
            days = -3;
        } else if (weekOfDate.equals("周五")) {
            days = -4;
        } else if (weekOfDate.equals("周六")) {
            days = -5;
        } else if (weekOfDate.equals("周日")) {
            days = -6;
        }

        // 将当前日期加上负数，得到的就是本周内的第一天的日期
        Date date = parseDate(currentDate, "yyyy-MM-dd");
        // Reparsing the yyyy-MM-dd string gives today at midnight, so the shifted date carries no
        // time of day.
        Date firstDateOfCurrentWeek = addDays(date, days);
        String firstDate = formatDate(firstDateOfCurrentWeek, "yyyy-MM-dd");
        DebugLog.info(TAG, "firstDateOfCurrentWeek is " + firstDate);

        return firstDate;
    }
    public static Date addDays(final Date date, final int amount) {
        return addToDate(date, Calendar.DAY_OF_MONTH, amount);
    }
    public static Date addToDate(final Date date, final int calendarField, final int amount) {
        if (date == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add carries into larger fields, so subtracting 3 days from the 2nd of a month
        // lands in the previous month.
        c.add(calendarField, amount);
        return c.getTime();
    }

    /**
     * 以传入的形式格式化当前日期
     *
     * @param pattern 要格式化成DATE的形式
     * @return String
     */
    public static String formatCurrentDate(String pattern) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }
    public static String getCurrentDateTime(){
        // The pattern has two spaces between date and time, so anything parsing this text must use
        // the same pattern.
        return formatCurrentDate("yyyy-MM-dd  HH:mm:ss");
    }
    public static String formatDateSixDaysAgo(String pattern) {
        Date date = getDateSixDaysAgo();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }
    public static String getFirstDayOfCurrentMonth(){
        Calendar cal=Calendar.getInstance();
        String date = cal.get(Calendar.YEAR) + "";
        int month = cal.get( Calendar.MONTH )+1;
        // MONTH is zero-based, so index 2 becomes 3 and is padded to "03", giving "<year>-03-01".
        date += "-"+(month < 10 ? "0"+month : month+"")+"-01";
        return date;
    }
    public static Date getDateSixDaysAgo() {
        Calendar calendar = Calendar.getInstance();
        int dayOfMonth = calendar.get( Calendar.DAY_OF_MONTH );
        int months = calendar.get( Calendar.MONTH);
        int years = calendar.get( Calendar.YEAR);
        // clear() must run before the three set calls, because it resets every field, including
        // the time of day, which leaves the result at midnight.
        calendar.clear();
        calendar.set( Calendar.MONTH, months );
        calendar.set( Calendar.DAY_OF_MONTH, dayOfMonth );
        calendar.set( Calendar.YEAR, years );
        // Subtracting after the clear keeps midnight, and from the 3rd of a month it moves into
        // the previous month.
        calendar.add( Calendar.DAY_OF_MONTH, -6 );
        return calendar.getTime();
    }

    public static SimpleDateFormat getDefaultDateFormat() {
        if (dateFormatHolder.get() == null) {
            // Created once per thread on first use, then reused by later calls from that thread.
            dateFormatHolder.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return dateFormatHolder.get();
    }
    public static boolean isYesterday(String dateStr) throws ParseException {
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTime(new Date(System.currentTimeMillis()));
        // 减一天，使跨年时（1月1日对比12月31日）也能正确判断
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar dataTime = Calendar.getInstance();
        dataTime.setTime(getDefaultDateFormat().parse(dateStr));
        // Both year and day-of-year must match, because day-of-year alone would also match the
        // same day in another year.
        return dataTime.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && dataTime.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)
                ;
    }
    public static boolean isToday(String dateStr) throws ParseException {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(System.currentTimeMillis()));
        Calendar dataTime = Calendar.getInstance();
        dataTime.setTime(getDefaultDateFormat().parse(dateStr));
        // Text after the yyyy-MM-dd prefix is not parsed, and only year and day-of-year are
        // compared, so the time of day never matters.
        return dataTime.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && dataTime.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == 0
                ;
    }
}
