/*
 * Holds account data (tokens, an inner token with its timestamps, profile fields and per-tag
 * OpenApiInnerTokenBean entries) and carries it across Android parcels. writeToParcel and
 * UserAccount(Parcel) must handle the same fields in the same order, and WXUserAccount appends its
 * own fields after the base ones. isLogin builds on hasInnerToken, so an account counts as logged
 * in only when openId, accessToken, innerTokenId and innerTokenValue are all non-empty. The two
 * Ysp getters look up a tag-keyed map that stays null until setOpenApiInnerTokenBeanMap is called.
 */
package com.tencent.qqlive.modules.login.userinfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.tencent.qqlive.modules.login.LoginConstants;
import com.tencent.qqlive.modules.login.bean.ExtentAccount;
import com.tencent.qqlive.modules.login.bean.OpenApiInnerTokenBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 用户帐号信息
 */
public class UserAccount implements Parcelable {
    public String encryptInfo;

    public String strInfo;

    /**
     * Keyed by the tag passed to getYspOpenid and getYspVideoToken; it is null until
     * setOpenApiInnerTokenBeanMap runs and is not written to the parcel.
     */
    public Map<String, OpenApiInnerTokenBean> openApiInnerTokenBeanMap;

    /**
     * openId starts as "" rather than null, and extentAccountList starts as an empty mutable list
     * so callers can add to it without a null check; accountType and state start at 0.
     */
    public UserAccount() {
        accountType = 0;
        openId = "";
        state = 0;
        extentAccountList = new ArrayList<ExtentAccount>();
    }

    @Override
    public int describeContents() {
        // 0 tells Parcelable that the contents hold no file descriptors.
        return 0;
    }

    public String accessToken;

    @LoginConstants.AccountType
    public int accountType;

    public long createTime;

    public String openId;

    public String refreshToken;

    public String headImgUrl;

    public String nickName;

    public String innerTokenId;

    public long innerCreateTime;

    public long innerExpiresIn;

    public long innerExpireTime;

    public String innerTokenValue;

    public List<ExtentAccount> extentAccountList;

    @LoginConstants.AccountState
    public int state;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so UserAccount(Parcel) reads these values back by
        // position; any write inserted or reordered here shifts every later read, including the
        // fields WXUserAccount appends after super.writeToParcel.
        dest.writeInt(accountType);
        dest.writeString(openId);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
        dest.writeLong(createTime);
        dest.writeString(nickName);
        dest.writeString(headImgUrl);

        dest.writeString(innerTokenId);
        dest.writeString(innerTokenValue);
        // The three longs go out as create time, expire time, then expires-in, and the reader
        // follows the same order.
        dest.writeLong(innerCreateTime);
        dest.writeLong(innerExpireTime);
        dest.writeLong(innerExpiresIn);
        dest.writeString(strInfo);
        dest.writeString(encryptInfo);
        dest.writeInt(state);
    }

    /**
     * Stores the caller's map itself, so later changes to that map show through getYspOpenid and
     * getYspVideoToken.
     */
    public void setOpenApiInnerTokenBeanMap(Map<String, OpenApiInnerTokenBean> openApiInnerTokenBeanMap) {
        this.openApiInnerTokenBeanMap = openApiInnerTokenBeanMap;
    }

    public void setState(@LoginConstants.AccountState int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public String getYspOpenid(String yspTag) {
        // Returns null when no map is set, when yspTag has no entry, or when the entry is null; a
        // non-null bean can still yield a null yspOpenid.
        if (openApiInnerTokenBeanMap != null) {
            OpenApiInnerTokenBean innerTokenBean = openApiInnerTokenBeanMap.get(yspTag);
            return innerTokenBean != null ? innerTokenBean.yspOpenid : null;
        }

        return null;
    }

    public String getYspVideoToken(String yspTag) {
        // Same lookup as getYspOpenid, but returns the bean's yspVideoToken.
        if (openApiInnerTokenBeanMap != null) {
            OpenApiInnerTokenBean innerTokenBean = openApiInnerTokenBeanMap.get(yspTag);
            return innerTokenBean != null ? innerTokenBean.yspVideoToken : null;
        }
        return null;
    }

    public boolean hasInnerToken() {
        // TextUtils.isEmpty treats both null and "" as empty, so the id and the value must each
        // hold at least one character.
        return !TextUtils.isEmpty(this.innerTokenId) && !TextUtils.isEmpty(this.innerTokenValue);
    }

    public boolean isLogin() {
        // Checks run left to right: with the default openId of "" the result is false before any
        // token is looked at, and openId "u1" with accessToken "t1" but a null innerTokenValue
        // also gives false.
        return !TextUtils.isEmpty(this.openId) && !TextUtils.isEmpty(this.accessToken) && hasInnerToken();
    }

    /**
     * @param accountType the accountType to set
     */
    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * @return the accountType
     */
    @LoginConstants.AccountType
    public int getAccountType() {
        return accountType;
    }

    /**
     * @param openId the openId to set
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * @return the openId
     */
    public String getOpenId() {
        return openId;
    }

    /**
     * @param accessToken the accessToken to set
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * @return the accessToken
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @param refreshToken the refreshToken to set
     */
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * @return the refreshToken
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * @param createTime the createTime to set
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * @return the createTime
     */
    public long getCreateTime() {
        return createTime;
    }

    /**
     * @param innerExpiresIn the innerExpiresIn to set
     */
    public void setInnerExpiresIn(long innerExpiresIn) {
        this.innerExpiresIn = innerExpiresIn;
    }

    /**
     * @return the innerExpiresIn
     */
    public long getInnerExpiresIn() {
        return innerExpiresIn;
    }

    /**
     * @param innerTokenId the innerTokenId to set
     */
    public void setInnerTokenId(String innerTokenId) {
        this.innerTokenId = innerTokenId;
    }

    /**
     * @return the innerTokenId
     */
    public String getInnerTokenId() {
        return innerTokenId;
    }

    /**
     * @param innerTokenValue the innerTokenValue to set
     */
    public void setInnerTokenValue(String innerTokenValue) {
        this.innerTokenValue = innerTokenValue;
    }

    /**
     * @return the innerTokenValue
     */
    public String getInnerTokenValue() {
        return innerTokenValue;
    }

    /**
     * @param nickName the nickName to set
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * @return the nickName
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * @param headImgUrl the headImgUrl to set
     */
    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    /**
     * @return the headImgUrl
     */
    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * @param innerCreateTime the innerCreateTime to set
     */
    public void setInnerCreateTime(long innerCreateTime) {
        this.innerCreateTime = innerCreateTime;
    }

    /**
     * @return the innerCreateTime
     */
    public long getInnerCreateTime() {
        return innerCreateTime;
    }

    /**
     * @param innerExpireTime the innerExpireTime to set
     */
    public void setInnerExpireTime(long innerExpireTime) {
        this.innerExpireTime = innerExpireTime;
    }

    /**
     * @return the innerExpireTime
     */
    public long getInnerExpireTime() {
        return innerExpireTime;
    }

    /**
     * @param strInfo the strInfo to set
     */
    public void setStrInfo(String strInfo) {
        this.strInfo = strInfo;
    }

    /**
     * @return the strInfo
     */
    public String getStrInfo() {
        return strInfo;
    }

    /**
     * @param encryptInfo the encryptInfo to set
     */
    public void setEncryptInfo(String encryptInfo) {
        this.encryptInfo = encryptInfo;
    }

    /**
     * @return the encryptInfo
     */
    public String getEncryptInfo() {
        return encryptInfo;
    }

    /**
     * 帐号附加信息
     */
    public void setExtentAccountList(List<ExtentAccount> extentAccountList) {
        // Replaces the list reference; passing null makes getExtentAccountList return null, unlike
        // the non-null list that both constructors create.
        this.extentAccountList = extentAccountList;
    }

    public List<ExtentAccount> getExtentAccountList() {
        return extentAccountList;
    }

    public UserAccount(Parcel in) {
        // The list is not in the parcel, so an account read back here has an empty list and a null
        // openApiInnerTokenBeanMap.
        extentAccountList = new ArrayList<ExtentAccount>();
        accountType = in.readInt();
        openId = in.readString();
        accessToken = in.readString();
        refreshToken = in.readString();
        createTime = in.readLong();
        nickName = in.readString();
        headImgUrl = in.readString();

        innerTokenId = in.readString();
        innerTokenValue = in.readString();
        innerCreateTime = in.readLong();
        innerExpireTime = in.readLong();
        innerExpiresIn = in.readLong();
        strInfo = in.readString();
        encryptInfo = in.readString();
        state = in.readInt();
    }
}
