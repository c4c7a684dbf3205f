/*
 * Retrofit interface for account, coin, charge, sign-in, collection and history endpoints, built
 * the same way as CommonService: a POST to a relative path, an optional Map body, and a Request
 * over BasicResponse or over DataResponse<T> decoded from "rows". The login calls return a
 * LoginResult with a token, while refreshUserInfo returns only the nested UserInfo. Several
 * methods here and in CommonService hit related but different paths, so check the exact path
 * before reusing a method.
 */
package com.ralbenor.client.net.services;

import com.ralbenor.client.net.Request;
import com.ralbenor.client.net.entity.ADRule;
import com.ralbenor.client.net.entity.AdUnlockData;
import com.ralbenor.client.net.entity.ChargeItem;
import com.ralbenor.client.net.entity.CountryBO;
import com.ralbenor.client.net.entity.Drama;
import com.ralbenor.client.net.entity.EpisodeUnlockBO;
import com.ralbenor.client.net.entity.ExchangeBO;
import com.ralbenor.client.net.entity.FeedbackItemBO;
import com.ralbenor.client.net.entity.FeedbackListDotBO;
import com.ralbenor.client.net.entity.GoldRecord;
import com.ralbenor.client.net.entity.InviteBO;
import com.ralbenor.client.net.entity.InviteFriendBO;
import com.ralbenor.client.net.entity.LikeTagBO;
import com.ralbenor.client.net.entity.LoginResult;
import com.ralbenor.client.net.entity.ProductListUrlBO;
import com.ralbenor.client.net.entity.RewardAllCoinBO;
import com.ralbenor.client.net.entity.SignData;
import com.ralbenor.client.net.entity.VipProductListBO;
import com.ralbenor.client.net.response.BasicResponse;
import com.ralbenor.client.net.response.DataResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Map keys are untyped, so a misspelled key still compiles and is sent as written.
 */
public interface UserService {

    /**
     * Both record calls decode rows into List<GoldRecord>; only the path differs.
     */
    @POST("tradeRecords/getGoldRecords")
    Request<DataResponse<List<GoldRecord>>> getGoldRecord(@Body Map<String, Object> requestMap);

    @POST("tradeRecords/getRewardRecords")
    Request<DataResponse<List<GoldRecord>>> getRewardGoldRecord(@Body Map<String, Object> requestMap);

    /**
     * Here rows is a bare number decoded as an Integer; a JSON null leaves data as null rather
     * than 0.
     */
    @POST("tradeRecords/getUnlock")
    Request<DataResponse<Integer>> unlock(@Body Map<String, Object> requestMap);

    /** 静默登录 */
    @POST("static/login")
    Request<DataResponse<LoginResult>> touristLogin(@Body Map<String, Object> request);

    /** Google 登录 */
    @POST("google/login")
    Request<DataResponse<LoginResult>> googleLogin(@Body Map<String, Object> request);

    /** Facebook 登录 */
    @POST("facebook/login")
    Request<DataResponse<LoginResult>> facebookLogin(@Body Map<String, Object> request);

    /** 绑定手机号 */
    @POST("bindMobile")
    Request<BasicResponse> bindMobile(@Body Map<String, Object> request);

    /** 发送短信验证码 */
    @POST("sms/send")
    Request<BasicResponse> sendSmsCode(@Body Map<String, Object> requestMap);

    @POST("updateFirebaseToken")
    Request<BasicResponse> updateFirebaseToken(@Body Map<String, Object> request);

    /** 充值 */
    @POST("rechargeRule/list")
    Request<DataResponse<List<ChargeItem>>> getChargeList(@Body Map<String, Object> requestMap);

    /** 获取充值新人数据 */
    @POST("rechargeRule/newUserDiscount")
    Request<DataResponse<ChargeItem>> getChargeLeave();

    /**
     * Sends no body and decodes rows straight into the nested LoginResult.UserInfo, so this call
     * returns no token.
     */
    @POST("userInfo")
    Request<DataResponse<LoginResult.UserInfo>> refreshUserInfo();

    /** 新手福利是否查看过 */
    @POST("rechargeIcon/getRewardRecords")
    Request<DataResponse<Boolean>> checkChargeHistory();

    /**
     * Posts to event/report, a different path from CommonService.uploadData at event/process.
     */
    @POST("event/report")
    Request<BasicResponse> sendLog(@Body Map<String, Object> requestMap);

    /**
     * Fetches the whole rule list in one call, with no body.
     */
    @POST("adRule/list")
    Request<DataResponse<List<ADRule>>> getAdRuleList();

    /** 获取剧集解锁信息 */
    @POST("rechargeRule/episodesUnlock")
    Request<DataResponse<List<EpisodeUnlockBO>>> getEpisodeUnlockInfo(@Body Map<String, Object> requestMap);

    /**
     * Uses the same path as getChargeLeave, which sends no body; this variant sends a map, so only
     * it gives the server a request body.
     */
    @POST("rechargeRule/newUserDiscount")
    Request<DataResponse<ChargeItem>> getSpecialPrice(@Body Map<String, Object> requestMap);

    /** 获取充值提示语 */
    @POST("common/getDynamicText")
    Request<DataResponse<String>> getShowCharge(@Body Map<String, Object> requestMap);

    /** 上报广告观看状态 */
    @POST("adRule/adReward")
    Request<BasicResponse> reportAdLookStatus();

    /** 获取国家列表 */
    @POST("dict/data/country")
    Request<DataResponse<CountryBO>> getCountryList();

    /** 更新用户信息 */
    @POST("updateProfile")
    Request<BasicResponse> modifyUserinfo(@Body Map<String, Object> request);

    /** 获取反馈列表 */
    @POST("feedback/list")
    Request<DataResponse<List<FeedbackItemBO>>> getFeedbackHistory(@Body Map<String, Object> request);

    /** 获取充值地址 */
    @POST("rechargeRule/shopUrl")
    Request<DataResponse<ProductListUrlBO>> getListUrl();

    /**
     * The path sits under the same event prefix as sendLog but ends in limitedTime.
     */
    @POST("event/limitedTime")
    Request<BasicResponse> uploadCharge(@Body Map<String, Object> request);

    /** 点击相应tag */
    @POST("userTag/add")
    Request<BasicResponse> submitTagList(@Body Map<String, Object> requestMap);

    /** 获取反馈红点 */
    @POST("feedback/redDot")
    Request<DataResponse<FeedbackListDotBO>> getFeedbackDot();

    /**
     * Returns a single LikeTagBO, not a list, while submitTagList above posts to userTag/add.
     */
    @POST("userTag/options/list")
    Request<DataResponse<LikeTagBO>> getLikeTag(@Body Map<String, Object> requestMap);

    /** 获取今日奖励金币信息 */
    @POST("personalCenter/getSameDayRewardInfo")
    Request<DataResponse<RewardAllCoinBO>> getRewardCoin();

    /** 执行签到 */
    @POST("sign/add")
    Request<BasicResponse> addSign();

    /** 获取会员列表 */
    @POST("vip/ruleList")
    Request<DataResponse<VipProductListBO>> getVipInfoList();

    /** 领取签到奖励 */
    @POST("sign/addSignDouble")
    Request<BasicResponse> doubleSignReward();

    /** 获取签到信息 */
    @POST("sign/list")
    Request<DataResponse<List<SignData>>> getSignList();

    /** 删除用户信息 */
    @POST("delUser")
    Request<BasicResponse> delUser();

    /**
     * Adds via collect/collect. The reverse here is removeCollect at collect/cancelCollect, and
     * CommonService.delFollowList uses yet another path, collect/removeCollect.
     */
    @POST("collect/collect")
    Request<BasicResponse> addCollect(@Body Map<String, Object> requestMap);

    /** 获取下一部推荐短剧 */
    @POST("drama/next/recommend")
    Request<DataResponse<Drama>> getNextDrama(@Body Map<String, Object> requestMap);

    /**
     * Returns an ExchangeBO result in rows rather than only a status.
     */
    @POST("redeemCode/redeem")
    Request<DataResponse<ExchangeBO>> setExchangeCode(@Body Map<String, Object> requestMap);

    /**
     * 链接详情
     */
    @POST("link/invite-link-config")
    Request<DataResponse<InviteBO>> getInviteUserData();

    /**
     * Sibling of getInviteUserData: link/invite-link-info yields InviteFriendBO, while
     * invite-link-config yields InviteBO.
     */
    @POST("link/invite-link-info")
    Request<DataResponse<InviteFriendBO>> getInviteData();


    /**
     * The path history/add differs from CommonService.uploadDramaHistory at dramaHistory/add;
     * choose by path, not by method name.
     */
    @POST("history/add")
    Request<BasicResponse> addHistory(@Body Map<String, Object> requestMap);

    /** 获取今日解锁剩余次数 */
    @POST("tradeRecords/getRemainAds")
    Request<DataResponse<AdUnlockData>> getRemainAds(@Body Map<String, Object> requestMap);

    @POST("collect/cancelCollect")
    Request<BasicResponse> removeCollect(@Body Map<String, Object> requestMap);

    /**
     * Sends no body; rows is a List<Drama>, the same shape as historyList below.
     */
    @POST("collect/myCollect")
    Request<DataResponse<List<Drama>>> getCollects();

    /**
     * No paging keys can be sent, since the call has no body.
     */
    @POST("history/list")
    Request<DataResponse<List<Drama>>> historyList();

}
