/*
 * Plain holder for one saved account, with sixteen fields. It keeps identity strings (name,
 * mobile, ID-card number and images), ints for level, status and two counters, and the user id,
 * insert date and token as strings. Each field has a plain getter and setter, and nothing is
 * checked. A row read from the table therefore carries whatever its columns held, nulls included.
 */
package com.lorsatix.pay.jiaofeitong.bean;

/**
 * A saved account, one row of the local "user" table (DataBaseUtils.getAllUsers).
 */
public class UserInfo {

    private String agentName;
    private String mobile;
    private String loginPwd;
    private String idCardFront;
    private String idCardBack;
    private String idCardNumber;
    private String agentPicture;
    private String agentLogo;
    /**
     * Int fields default to 0 when a row never sets them, so 0 cannot be told apart from a missing
     * value.
     */
    private int lessNoPayPwd;
    private int lessAcount;
    private int agentLevel;
    private String imageBase64Code;
    private int status;
    private String userId;
    /**
     * Kept as a string, so sorting by it compares text, not time.
     */
    private String insertDate;
    /**
     * Each saved account carries its own token.
     */
    private String token;

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getAgentPicture() {
        return agentPicture;
    }

    public void setAgentPicture(String agentPicture) {
        this.agentPicture = agentPicture;
    }

    public String getAgentLogo() {
        return agentLogo;
    }

    public void setAgentLogo(String agentLogo) {
        this.agentLogo = agentLogo;
    }

    public int getLessNoPayPwd() {
        return lessNoPayPwd;
    }

    public void setLessNoPayPwd(int lessNoPayPwd) {
        this.lessNoPayPwd = lessNoPayPwd;
    }

    public int getLessAcount() {
        return lessAcount;
    }

    public void setLessAcount(int lessAcount) {
        this.lessAcount = lessAcount;
    }

    public int getAgentLevel() {
        return agentLevel;
    }

    public void setAgentLevel(int agentLevel) {
        this.agentLevel = agentLevel;
    }

    public String getImageBase64Code() {
        return imageBase64Code;
    }

    public void setImageBase64Code(String imageBase64Code) {
        this.imageBase64Code = imageBase64Code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
