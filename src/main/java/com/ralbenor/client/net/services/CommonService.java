/*
 * Retrofit interface for general app endpoints. Each method POSTs to a path relative to the
 * configured base URL and yields a Request over BasicResponse or over DataResponse<T>, where T is
 * what Gson builds from "rows". Calls with a Map @Body send it through the registered converter,
 * so the caller must supply the keys each endpoint expects; the other calls send no body. Because
 * the methods return Request rather than Call, Retrofit needs a call adapter registered for that
 * type.
 */
package com.ralbenor.client.net.services;

import com.ralbenor.client.net.Request;
import com.ralbenor.client.net.entity.AuthVideoUrlBO;
import com.ralbenor.client.net.entity.ConfigBO;
import com.ralbenor.client.net.entity.DefaultDrama;
import com.ralbenor.client.net.entity.DisplayTag;
import com.ralbenor.client.net.entity.Drama;
import com.ralbenor.client.net.entity.DramaLangBO;
import com.ralbenor.client.net.entity.DramaLeaveInfo;
import com.ralbenor.client.net.entity.DramaListBO;
import com.ralbenor.client.net.entity.EpisodeDetail;
import com.ralbenor.client.net.entity.FirstAdBO;
import com.ralbenor.client.net.entity.TopADBO;
import com.ralbenor.client.net.entity.UpdateInfo;
import com.ralbenor.client.net.response.BasicResponse;
import com.ralbenor.client.net.response.DataResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every method here is only a declaration; Retrofit generates the implementation from the
 * annotations.
 */
public interface CommonService {

    @POST("history/deleteHistory")
    Request<BasicResponse> delHistoryList(@Body Map<String, Object> request);

    /**
     * The path is collect/removeCollect, which differs from the collect/cancelCollect path used by
     * UserService.removeCollect.
     */
    @POST("collect/removeCollect")
    Request<BasicResponse> delFollowList(@Body Map<String, Object> request);

    @POST("push/callback")
    Request<BasicResponse> reportPushClick(@Body Map<String, Object> request);

    @POST("feedback/send")
    Request<BasicResponse> uploadReport(@Body Map<String, Object> requestMap);

    /**
     * Sends no body at all, unlike feedback/send above.
     */
    @POST("feedback/report")
    Request<BasicResponse> uploadFeedbackWatch();

    /**
     * 获取功能开关
     */
    @POST("common/getFunctionSwitchConfig")
    Request<DataResponse<ConfigBO>> getConfig();

    /**
     * 获取默认短剧
     */
    @POST("common/getDynamicConfig")
    Request<DataResponse<DefaultDrama>> getDefaultDrama(@Body Map<String, Object> requestMap);

    /**
     * 获取短剧列表
     */
    @POST("drama/list/recommend")
    Request<DataResponse<List<Drama>>> dramaList(@Body Map<String, Object> requestMap);

    /**
     * 获取短剧信息
     */
    @POST("drama/detail")
    Request<DataResponse<Drama>> dramaDetail(@Body Map<String, Object> requestMap);

    /**
     * 获取短剧剧集信息
     */
    @POST("episode/detail")
    Request<DataResponse<EpisodeDetail>> episodeDetail(@Body Map<String, Object> requestMap);

    /**
     * Same List<Drama> result shape as the recommend lists, so banner items decode through Drama,
     * whose coverUrl also accepts an "image" key.
     */
    @POST("banner/list")
    Request<DataResponse<List<Drama>>> bannerList(@Body Map<String, Object> requestMap);

    /**
     * 获取短剧列表
     */
    @POST("drama/module/recommend")
    Request<DataResponse<List<Drama>>> getDisplayRecommend(@Body Map<String, Object> requestMap);

    /**
     * Sends no request body; each tag in the list may carry nested Drama objects in dramaVos.
     */
    @POST("displayTag/list")
    Request<DataResponse<List<DisplayTag>>> displayTagList();

    /**
     * App检查升级
     */
    @POST("version/latest")
    Request<DataResponse<UpdateInfo>> checkUpgrade();

    /**
     * Both search calls decode rows into List<DramaListBO>, not into Drama.
     */
    @POST("drama/search/hot")
    Request<DataResponse<List<DramaListBO>>> getSearchRank();

    @POST("drama/search")
    Request<DataResponse<List<DramaListBO>>> getSearchList(@Body Map<String, Object> requestMap);

    @POST("drama/newest/sub")
    Request<BasicResponse> subDrama(@Body Map<String, Object> requestMap);

    /**
     * Returns a single DramaLeaveInfo object in rows, not a list.
     */
    @POST("drama/recommend")
    Request<DataResponse<DramaLeaveInfo>> getDramaLeaveInfo(@Body Map<String, Object> requestMap);

    /**
     * 获取锁定状态
     */
    @POST("drama/getPlayAuth")
    Request<DataResponse<AuthVideoUrlBO>> getVideoAuth(@Body Map<String, Object> requestMap);

    /** 上报飘窗 */
    @POST("rechargeIcon/report")
    Request<BasicResponse> reportChargeIcon(@Body Map<String, Object> requestMap);


    /**
     * Here rows is a bare number decoded as an Integer; a JSON null would leave data as null.
     */
    @POST("reward/getRewardCoins")
    Request<DataResponse<Integer>> findRewardCoin(@Body Map<String, Object> requestMap);

    /**
     * Returns BasicResponse, so no rows payload is decoded from this call.
     */
    @POST("reward/addRewardCoins")
    Request<BasicResponse> sendRewardCoin(@Body Map<String, Object> requestMap);

    @POST("event/deepLink")
    Request<BasicResponse> uploadDeeplink(@Body Map<String, Object> requestMap);

    /**
     * 埋点上报接口
     */
    @POST("event/process")
    Request<BasicResponse> uploadData(@Body Map<String, Object> requestMap);

    /**
     * Sends no body and decodes a single FirstAdBO; upLoadFirstADShow below posts to
     * advManage/report.
     */
    @POST("advManage/advDramaInfo")
    Request<DataResponse<FirstAdBO>> firstADShow();

    @POST("advManage/report")
    Request<BasicResponse> upLoadFirstADShow(@Body Map<String, Object> requestMap);

    /**
     * 获取语言
     */
    @POST("dict/data/language")
    Request<DataResponse<DramaLangBO>> getDramaLangList();

    /**
     * 上传历史播放记录
     */
    @POST("dramaHistory/add")
    Request<BasicResponse> uploadDramaHistory(@Body Map<String, Object> requestMap);

    /**
     * 上报在线时长
     */
    @POST("onlineTime/report")
    Request<BasicResponse> uploadDataTime(@Body Map<String, Object> requestMap);

    /**
     * 获取顶部广告
     */
    @POST("advManage/queryAdv")
    Request<DataResponse<TopADBO>> getTopAd(@Body Map<String, Object> requestMap);
}
