/*
 * Groups payment entries under one month label: month is a String and monthRecord an ArrayList of
 * PaymentRecordItem, both null until their setters run.
 */
package com.lorsatix.pay.jiaofeitong.bean;

import java.util.ArrayList;

public class PaymentRecord {


    private String month;
    private ArrayList<PaymentRecordItem> monthRecord;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public ArrayList<PaymentRecordItem> getMonthRecord() {
        return monthRecord;
    }

    public void setMonthRecord(ArrayList<PaymentRecordItem> monthRecord) {
        this.monthRecord = monthRecord;
    }
}
