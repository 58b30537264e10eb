/*
 * Holds the signed-in user and farm as read from JSON: ids, token, names, farm type and flags,
 * plus the WeChat openid, avatar and nickname. Unknown keys are ignored and missing String keys
 * stay null. Because the class is Serializable, an instance can be written out whole, token
 * included.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The signed-in user and farm, as the login and WeChat sign-in return them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfo implements Serializable {

    /**
     * Fixed so that earlier serialized forms remain loadable after compatible changes.
     */
    private static final long serialVersionUID = 1L;

    private String userid;
    /**
     * Stored as received; nothing here checks or refreshes it.
     */
    private String token;
    private String realname;
    private String card;
    private String farmid;
    private String farmname;
    private String farmtype;
    /**
     * A String here, while UserDetailInfo reads the same key as a boolean; compare this one as
     * text.
     */
    private String isadmin;
    /**
     * Jackson keeps the key "isDemoUser" from getIsDemoUser; it is text, not a boolean.
     */
    private String isDemoUser;
    /**
     * Primitive boolean, so a missing key reads as false; Jackson maps it to "farmmanager" through
     * isFarmmanager.
     */
    private boolean farmmanager;    // 是否场长
    /**
     * A missing key also gives 0, so an absent value reads the same as a user without a password.
     */
    private int haspwd;    // 0 未设密码
    /**
     * Same default as haspwd: without the key this reads 0, the not-set case.
     */
    private int hasFarmSet;    // 0 猪场未设置
    private String openid;    // 微信
    private String headimg;    // 微信头像
    private String nickname;    // 微信昵称

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getFarmid() {
        return farmid;
    }

    public void setFarmid(String farmid) {
        this.farmid = farmid;
    }

    public String getFarmname() {
        return farmname;
    }

    public void setFarmname(String farmname) {
        this.farmname = farmname;
    }

    public String getFarmtype() {
        return farmtype;
    }

    public void setFarmtype(String farmtype) {
        this.farmtype = farmtype;
    }

    public String getIsadmin() {
        return isadmin;
    }

    public void setIsadmin(String isadmin) {
        this.isadmin = isadmin;
    }

    public String getIsDemoUser() {
        return isDemoUser;
    }

    public void setIsDemoUser(String isDemoUser) {
        this.isDemoUser = isDemoUser;
    }

    public boolean isFarmmanager() {
        return farmmanager;
    }

    public void setFarmmanager(boolean farmmanager) {
        this.farmmanager = farmmanager;
    }

    public int getHaspwd() {
        return haspwd;
    }

    public void setHaspwd(int haspwd) {
        this.haspwd = haspwd;
    }

    public int getHasFarmSet() {
        return hasFarmSet;
    }

    public void setHasFarmSet(int hasFarmSet) {
        this.hasFarmSet = hasFarmSet;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
