/*
 * Declares an empty public class with no fields or methods.
 */
package com.lorsatix.pay.jiaofeitong.bean;

public class voucherBean {
}
