/*
 * Holds one payment line as text fields for weekday, day of month, month, description and status,
 * plus a boxed Double amount.
 */
package com.lorsatix.pay.jiaofeitong.bean;

public class PaymentRecordItem {

    private String weekDay;
    private String monthDay;
    /**
     * money is a boxed Double, so it can be null, and unboxing an unset value into a double throws
     * NullPointerException. As a binary floating value, it also cannot hold every decimal amount
     * exactly.
     */
    private Double money;
    private String description;//描述
    private String status;
    /**
     * An item's month is independent of PaymentRecord.month, and nothing keeps the two equal.
     */
    private String month;

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonth() {
        return month;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setMonthDay(String monthDay) {
        this.monthDay = monthDay;
    }

    public String getMonthDay() {
        return monthDay;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getMoney() {
        return money;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
