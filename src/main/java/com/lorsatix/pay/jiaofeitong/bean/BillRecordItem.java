package com.lorsatix.pay.jiaofeitong.bean;

/**
 * Display row for one bill record. Month, weekday and day of month are separate strings, and
 * nothing here checks that they agree. Unlike the response beans, it does not implement
 * Serializable.
 */
public class BillRecordItem {
	private String month;
	private String weekDay;
	private String monthDay;
	
	/**
	 * money is a boxed Double and is null until set. Unboxing it to double at that point throws
	 * NullPointerException.
	 */
	private Double money;
	private String description;
	private String status;
	
	/**
	 * @param month the month to set
	 */
	public void setMonth(String month) {
		this.month = month;
	}
	/**
	 * @return the month
	 */
	public String getMonth() {
		return this.month;
	}
	/**
	 * @param weekDay the weekDay to set
	 */
	public void setWeekDay(String weekDay) {
		this.weekDay = weekDay;
	}
	/**
	 * @return the weekDay
	 */
	public String getWeekDay() {
		return this.weekDay;
	}
	/**
	 * @param monthDay the monthDay to set
	 */
	public void setMonthDay(String monthDay) {
		this.monthDay = monthDay;
	}
	/**
	 * @return the monthDay
	 */
	public String getMonthDay() {
		return this.monthDay;
	}
	/**
	 * @param money the money to set
	 */
	public void setMoney(Double money) {
		this.money = money;
	}
	/**
	 * @return the money
	 */
	public Double getMoney() {
		return this.money;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return this.description;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * @return the status
	 */
	public String getStatus() {
		return this.status;
	}
}
