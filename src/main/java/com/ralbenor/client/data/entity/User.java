/*
 * Holds a user's profile and session fields in memory, filled from a LoginResult by two factory
 * overloads. The overload that takes the whole result copies its token and sets isTourist from
 * isSilent. The overload that takes only UserInfo sets the token to an empty string and leaves
 * isTourist false. Both return null for null input, and both turn the integer isUnlock into a
 * boolean.
 */
package com.ralbenor.client.data.entity;

import com.ralbenor.client.net.entity.LoginResult;

public class User {
    /**
     * Neither factory sets this field, so it stays 0 on parsed users, while userId keeps "-1"
     * until a factory overwrites it.
     */
    public int id = 0;//用户id
    public String userId = "-1"; //用户id;
    public String userName;//用户名
    public String nickName;//用户昵称
    public String email;//用户邮箱
    public String phoneNumber;//手机号码
    public String sex;//性别
    public String avatar;//头像路径
    public String loginIp;//登录IP
    public String loginDate;//登录时间
    public int goldAmount;//金币余额
    public int rewardAmount;//奖励币余额
    public boolean isUnlock;
    public String token = "";
    public boolean isTourist;
    public VipInfo vipInfo;//vip信息

    public static User parseUserInfo(LoginResult result) {
        // Returns null when either the result or its userInfo is missing.
        if (result == null || result.userInfo == null) {
            return null;
        }
        LoginResult.UserInfo info = result.userInfo;
        User user = new User();
        user.userId = info.userId;
        user.userName = info.userName;
        user.nickName = info.nickName;
        user.email = info.email;
        user.phoneNumber = info.phonenumber;
        user.sex = info.sex;
        user.avatar = info.avatar;//头像路径
        user.loginIp = info.loginIp;
        user.loginDate = info.loginDate;
        user.goldAmount = info.goldAmount;
        user.rewardAmount = info.rewardAmount;
        // Only exactly 1 counts as unlocked, so 0, 2 or any other value gives false.
        user.isUnlock = info.isUnlock == 1;
        user.token = result.token;
        user.isTourist = result.isSilent == 1;
        // The reference is assigned as is, so this User and the login data share the same VipInfo
        // object.
        user.vipInfo = info.vipInfo;
        return user;
    }

    public static User parseUserInfo(LoginResult.UserInfo info) {
        if (info == null) {
            return null;
        }
        User user = new User();
        user.userId = info.userId;
        user.userName = info.userName;
        user.nickName = info.nickName;
        user.email = info.email;
        user.phoneNumber = info.phonenumber;
        user.sex = info.sex;
        user.avatar = info.avatar;//头像路径
        user.loginIp = info.loginIp;
        user.loginDate = info.loginDate;
        user.goldAmount = info.goldAmount;
        user.rewardAmount = info.rewardAmount;
        user.isUnlock = info.isUnlock == 1;
        user.vipInfo = info.vipInfo;
        // UserInfo carries no token, so the token is set to empty, and isTourist keeps its default
        // of false.
        user.token = "";
        return user;
    }
}
