/*
 * Gson model of a login reply from the tourist, Google and Facebook login calls: a token plus a
 * nested UserInfo. UserService.refreshUserInfo decodes the nested UserInfo alone, so that path
 * yields profile data without a token.
 */
package com.ralbenor.client.net.entity;

import com.google.gson.annotations.SerializedName;
import com.ralbenor.client.data.entity.VipInfo;

import java.io.Serializable;

public class LoginResult implements Serializable {

    /**
     * Token
     */
    @SerializedName("token")
    public String token;

    /**
     * 用户信息
     */
    @SerializedName("userInfo")
    public UserInfo userInfo;

    /**
     * An int flag; an absent key reads as 0.
     */
    @SerializedName("isSilent")
    public int isSilent;


    /**
     * Static nested, so it can be decoded on its own, as refreshUserInfo does. Like its parent it
     * is Serializable, and its vipInfo field type must also be Serializable for Java serialization
     * to succeed.
     */
    public static class UserInfo implements Serializable {

        /**
         * 用户ID
         */
        @SerializedName("userId")
        public String userId;

        /**
         * 登录账号
         */
        @SerializedName("userName")
        public String userName;

        /**
         * 用户昵称
         */
        @SerializedName("nickName")
        public String nickName;

        /**
         * 用户邮箱
         */
        @SerializedName("email")
        public String email;

        /**
         * 手机号码
         */
        @SerializedName("phonenumber")
        public String phonenumber;

        /**
         * 用户性别
         */
        @SerializedName("sex")
        public String sex;

        /**
         * 用户头像
         */
        @SerializedName("avatar")
        public String avatar;

        /**
         * 登录IP地址
         */
        @SerializedName("loginIp")
        public String loginIp;

        /**
         * 登录时间
         */
        @SerializedName("loginDate")
        public String loginDate;

        /**
         * vip 信息
         */
        @SerializedName("vipInfo")
        public VipInfo vipInfo;

        @SerializedName("isUnlock")
        public int isUnlock;

        /**
         * Coin balances held as ints; missing keys give 0.
         */
        @SerializedName("goldAmount")
        public int goldAmount;

        @SerializedName("rewardAmount")
        public int rewardAmount;
    }
}
