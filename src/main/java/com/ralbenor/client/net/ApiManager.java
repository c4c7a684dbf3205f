/*
 * Static facade over a Retrofit client: each public method builds a fresh map of request fields
 * where it has any, picks one of three service interfaces and enqueues the call with the caller's
 * callback, so results arrive only through that callback and every method returns void. All three
 * services come from one lazily built singleton, so they share a single HTTP client, base URL,
 * Gson converter and call adapter. Many methods first run checkNetwork, which, when the device
 * reports no connection, shows a toast and returns before any request is made, so the callback is
 * not invoked in that case. The remaining methods skip that check and enqueue directly. Some
 * methods add optional arguments only when non-null, while others put every value unconditionally.
 */
package com.ralbenor.client.net;

import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralbenor.client.App;
import com.ralbenor.client.R;
import com.ralbenor.client.help.SdkInit;
import com.ralbenor.client.net.callback.BasicResponseCallback;
import com.ralbenor.client.net.callback.ResponseCallback;
import com.ralbenor.client.net.entity.ADRule;
import com.ralbenor.client.net.entity.AdUnlockData;
import com.ralbenor.client.net.entity.AuthVideoUrlBO;
import com.ralbenor.client.net.entity.ChargeItem;
import com.ralbenor.client.net.entity.ConfigBO;
import com.ralbenor.client.net.entity.CountryBO;
import com.ralbenor.client.net.entity.DefaultDrama;
import com.ralbenor.client.net.entity.DisplayTag;
import com.ralbenor.client.net.entity.Drama;
import com.ralbenor.client.net.entity.DramaLangBO;
import com.ralbenor.client.net.entity.DramaLeaveInfo;
import com.ralbenor.client.net.entity.DramaListBO;
import com.ralbenor.client.net.entity.EpisodeDetail;
import com.ralbenor.client.net.entity.EpisodeUnlockBO;
import com.ralbenor.client.net.entity.ExchangeBO;
import com.ralbenor.client.net.entity.FeedbackItemBO;
import com.ralbenor.client.net.entity.FeedbackListDotBO;
import com.ralbenor.client.net.entity.FirstAdBO;
import com.ralbenor.client.net.entity.GoldRecord;
import com.ralbenor.client.net.entity.InviteBO;
import com.ralbenor.client.net.entity.InviteFriendBO;
import com.ralbenor.client.net.entity.LikeTagBO;
import com.ralbenor.client.net.entity.LoginResult;
import com.ralbenor.client.net.entity.ProductListUrlBO;
import com.ralbenor.client.net.entity.RewardAllCoinBO;
import com.ralbenor.client.net.entity.SignData;
import com.ralbenor.client.net.entity.TopADBO;
import com.ralbenor.client.net.entity.UpdateInfo;
import com.ralbenor.client.net.entity.VipProductListBO;
import com.ralbenor.client.net.services.CommonService;
import com.ralbenor.client.net.services.PayService;
import com.ralbenor.client.net.services.UserService;
import com.ralbenor.client.utils.AppUtils;
import com.ralbenor.client.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * After construction the class holds only final fields. Every request method is static, reaches
 * the services through getInstance(), and builds its own map, so concurrent callers share nothing
 * but the fields set once in the constructor.
 */
public class ApiManager {
    /**
     * The one Retrofit instance whose client, base URL, call adapter and converter every service
     * below inherits.
     */
    private final Retrofit retrofit;

    /**
     * Three proxies built once from the same Retrofit. payService is used only by payVerify,
     * payVerifyEpisode and checkOrder, while the other methods split between userService and
     * commonService.
     */
    private final UserService userService;
    private final CommonService commonService;
    private final PayService payService;


    /**
     * Holder idiom: the ApiManager is created when InstanceHolder is first touched, which is the
     * first getInstance() call. JVM class initialization makes that creation happen once, even
     * with concurrent callers. If the constructor throws, the first call fails with
     * ExceptionInInitializerError and every later call with NoClassDefFoundError. So a bad host
     * string or client setup disables every request for the rest of the process.
     */
    private static final class InstanceHolder {
        static final ApiManager INSTANCE = new ApiManager();
    }

    /**
     * Private, so outside code reaches the singleton only through the static request methods; the
     * first of those to run triggers construction.
     */
    private static ApiManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ApiManager() {
        // The Gson instance is built first because the converter factory below captures it.
        // Adapters are registered for String and the boxed Integer and Double types; Gson matches
        // such registrations by exact type, so fields declared as primitive int or double are not
        // routed through them.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(String.class, new GsonConvert.NullStringAdapter())
                .registerTypeAdapter(Integer.class, new GsonConvert.NullIntegerTypeAdapter())
                .registerTypeAdapter(Double.class, new GsonConvert.NullDoubleTypeAdapter())
                .create();

        // Retrofit requires the base URL from the network_host resource to be a valid HTTP URL
        // ending in a slash, otherwise build() throws. The holder then turns that exception into a
        // permanent failure, as its comment describes.
        retrofit = new Retrofit.Builder()
                .client(OkHttp3.getHttpClient())
                .baseUrl(App.application.getString(R.string.network_host))
                .addCallAdapterFactory(CallbackAdapter.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // create() needs the finished Retrofit, so it runs after build(); each proxy is made once
        // here and reused for every request.
        userService = retrofit.create(UserService.class);
        commonService = retrofit.create(CommonService.class);
        payService = retrofit.create(PayService.class);
    }


    /**
     * Guest login sends only the advertiser id from SdkInit as loginId. It has no network check,
     * so offline handling is left to the request itself instead of checkNetwork's toast.
     */
    public static void touristLogin(ResponseCallback<LoginResult> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("loginId", SdkInit.getAdvertiserId());
        getInstance().userService.touristLogin(map).enqueue(callback);
    }

    /**
     * Google sign-in sends the caller's token and email with a fixed clientType of android and the
     * advertiser id as deviceId. Every value is put even when null, unlike methods that test for
     * null first.
     */
    public static void googleLogin(String idToken, String email, ResponseCallback<LoginResult> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clientType", "android");
        map.put("email", email);
        map.put("idToken", idToken);
        map.put("deviceId", SdkInit.getAdvertiserId());
        getInstance().userService.googleLogin(map).enqueue(callback);
    }

    /**
     * Sends the auth token plus the same advertiser id that googleLogin uses as deviceId.
     */
    public static void facebookLogin(String token, ResponseCallback<LoginResult> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("authToken", token);
        map.put("deviceId", SdkInit.getAdvertiserId());
        getInstance().userService.facebookLogin(map).enqueue(callback);
    }

    /**
     * Takes no request fields and skips the network check; the callback is typed to the UserInfo
     * part of LoginResult.
     */
    public static void refreshUserInfo(ResponseCallback<LoginResult.UserInfo> callback){
        getInstance().userService.refreshUserInfo().enqueue(callback);
    }

    /**
     * The boolean goes out as an integer flag through the general modifyUserinfo endpoint: true
     * becomes 1 and false becomes 0.
     */
    public static void setAutoUnlock(boolean isUnlock, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("isUnlock", isUnlock ? 1 : 0);
        getInstance().userService.modifyUserinfo(map).enqueue(callback);
    }

    public static void getBannerList(ResponseCallback<List<Drama>> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        // Status is fixed to the string 0; callers cannot choose another value.
        map.put("status", "0");
        getInstance().commonService.bannerList(map).enqueue(callback);
    }

    /**
     * Paging numbers are converted to strings before sending, so page 2 with size 20 goes out as
     * pageNum "2" and pageSize "20". showDramaIds is passed through as one string without any
     * parsing here.
     */
    public static void getDramaList(int page, int size, String showDramaIds, ResponseCallback<List<Drama>> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        map.put("showDramaIds", showDramaIds);
        getInstance().commonService.dramaList(map).enqueue(callback);
    }

    /**
     * Both ids are strings here, while getDramaLeaveInfo and getEpisodeUnlockInfo take Integer
     * ids, so callers convert as each method needs.
     */
    public static void getVideoAuth(String dramaId, String episodeNo, ResponseCallback<AuthVideoUrlBO> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("dramaId", dramaId);
        map.put("episodeNo", episodeNo);
        getInstance().commonService.getVideoAuth(map).enqueue(callback);
    }

    /**
     * Sends one episode id through commonService's uploadDramaHistory, whereas addHistory sends a
     * separate record through userService.
     */
    public static void uploadVideoHistory(String dramaEpisodeId, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("dramaEpisodeId", dramaEpisodeId);
        getInstance().commonService.uploadDramaHistory(map).enqueue(callback);
    }

    public static void getDisplayTagList(ResponseCallback<List<DisplayTag>> callback) {
        if(!checkNetwork())return;
        getInstance().commonService.displayTagList().enqueue(callback);
    }

    public static void getDramaDetail(String dramaId, ResponseCallback<Drama> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("dramaId", dramaId);
        getInstance().commonService.dramaDetail(map).enqueue(callback);
    }

    /**
     * Fetches EpisodeDetail for one drama and one episode number through the episodeDetail
     * endpoint.
     */
    public static void getEpisodeNo(String dramaId, String episodeNo, ResponseCallback<EpisodeDetail> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("dramaId", dramaId);
        map.put("episodeNo", episodeNo);
        getInstance().commonService.episodeDetail(map).enqueue(callback);
    }

    /**
     * addFavorite and removeFavorite send identical maps with collectType 2 and differ only in the
     * endpoint, addCollect or removeCollect.
     */
    public static void addFavorite(String id, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        //收藏
        map.put("targetId", id);
        map.put("collectType", 2);
        getInstance().userService.addCollect(map).enqueue(callback);
    }

    public static void removeFavorite(String id, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        //收藏
        map.put("targetId", id);
        map.put("collectType", 2);
        getInstance().userService.removeCollect(map).enqueue(callback);
    }

    /**
     * Uses the same collect endpoints as the favorite methods but with collectType 1. isLiked
     * picks the endpoint, so true adds and false removes, and the same callback serves either
     * path.
     */
    public static void like(String id, boolean isLiked, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        //点赞
        map.put("targetId", id);
        map.put("collectType", 1);
        if (isLiked) {
            getInstance().userService.addCollect(map).enqueue(callback);
        } else {
            getInstance().userService.removeCollect(map).enqueue(callback);
        }
    }

    /**
     * No callback is accepted and null is handed to enqueue, so callers cannot learn whether the
     * entry was stored. The drama id goes under the key id, not dramaId.
     */
    public static void addHistory(String dramaId, String episodeID) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("id", dramaId);
        map.put("dramaEpisodeId", episodeID);
        getInstance().userService.addHistory(map).enqueue(null);
    }

    public static void getHistory(ResponseCallback<List<Drama>> callback) {
        if (!checkNetwork()) return;
        getInstance().userService.historyList().enqueue(callback);
    }

    public static void getAllFavorite(ResponseCallback<List<Drama>> callback) {
        if (!checkNetwork()) return;
        getInstance().userService.getCollects().enqueue(callback);
    }

    /**
     * The supported recharge types are placed in the map as a List object, not joined into a
     * string.
     */
    public static void getChargeList(List<Integer> list, ResponseCallback<List<ChargeItem>> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("supportRechargeTypes", list);
        getInstance().userService.getChargeList(map).enqueue(callback);
    }

    public static void getChargeLeave(ResponseCallback<ChargeItem> callback) {
        if (!checkNetwork()) return;
        getInstance().userService.getChargeLeave().enqueue(callback);
    }

    public static void checkChargeHistory(ResponseCallback<Boolean> callback) {
        if (!checkNetwork()) return;
        getInstance().userService.checkChargeHistory().enqueue(callback);
    }

    /**
     * packageName is always added from AppUtils. retryType is left out of the map entirely when
     * null rather than put with a null value.
     */
    public static void payVerify(String orderId, String productId, String purchaseToken, Integer retryType, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("productId", productId);
        map.put("purchaseToken", purchaseToken);
        map.put("packageName", AppUtils.INSTANCE.getAppPackageName());

        if (retryType != null) {
            map.put("retryType", retryType);
        }
        getInstance().payService.payVerify(map).enqueue(callback);
    }

    /**
     * Goes to the same payVerify endpoint as payVerify and adds episodeId, plus episodesNum when
     * it is non-null; this path never sends retryType.
     */
    public static void payVerifyEpisode(String orderId, String productId, String purchaseToken, String episodeId, String episodesNum, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("productId", productId);
        map.put("purchaseToken", purchaseToken);
        map.put("packageName", AppUtils.INSTANCE.getAppPackageName());
        map.put("episodeId", episodeId);
        if (episodesNum != null) {
            map.put("episodesNum", episodesNum);
        }
        getInstance().payService.payVerify(map).enqueue(callback);
    }

    public static void addSign(BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        getInstance().userService.addSign().enqueue(callback);
    }

    public static void getSignList(ResponseCallback<List<SignData>> callback) {
        if (!checkNetwork()) return;
        getInstance().userService.getSignList().enqueue(callback);
    }

    public static void getAdRuleList(ResponseCallback<List<ADRule>> callback) {
        if (!checkNetwork()) return;
        getInstance().userService.getAdRuleList().enqueue(callback);
    }

    public static void reportADLookStatus(BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        getInstance().userService.reportAdLookStatus().enqueue(callback);
    }

    public static void doubleSignReward(BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        getInstance().userService.doubleSignReward().enqueue(callback);
    }


    /**
     * Uses the same string paging encoding as getDramaList. getGoldRecord below builds an
     * identical map but calls a different endpoint.
     */
    public static void getRewardGoldRecord(int page, int size, ResponseCallback<List<GoldRecord>> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        getInstance().userService.getRewardGoldRecord(map).enqueue(callback);
    }

    public static void getGoldRecord(int page, int size, ResponseCallback<List<GoldRecord>> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(size));
        getInstance().userService.getGoldRecord(map).enqueue(callback);
    }

    /**
     * chargeType is sent as a plain int, and the callback receives an Integer from the response.
     */
    public static void unlock(String id, String episodeId, int chargeType, ResponseCallback<Integer> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("episodeId", episodeId);
        map.put("chargeType", chargeType);
        getInstance().userService.unlock(map).enqueue(callback);
    }

    public static void updatePushToken(String token, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("firebaseToken", token);
        getInstance().userService.updateFirebaseToken(map).enqueue(callback);
    }

    public static void getRemainAds(String episodeId, ResponseCallback<AdUnlockData> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("episodeId", episodeId);
        getInstance().userService.getRemainAds(map).enqueue(callback);
    }

    public static void checkUpgrade(ResponseCallback<UpdateInfo> callback) {
        if (!checkNetwork()) return;
        getInstance().commonService.checkUpgrade().enqueue(callback);
    }

    /**
     * Shares the reportPushClick endpoint with pushReport but always sends type "2" and passes no
     * callback, so the outcome is not observed.
     */
    public static void pushClickReport(String id) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", "2");
        getInstance().commonService.reportPushClick(map).enqueue(null);
    }

    /**
     * Both fields are optional and a null argument leaves its key out, so calling with two nulls
     * sends an empty map.
     */
    public static void iconChargeReport(String productId, Integer clickOrNot, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        if (productId != null) {
            map.put("productId", productId);
        }
        if (clickOrNot != null) {
            map.put("clickOrNot", clickOrNot);
        }
        getInstance().commonService.reportChargeIcon(map).enqueue(callback);
    }

    /**
     * Only id is always sent; click, productId and goldAmount are included only when non-null.
     * Unlike pushClickReport, no type field is set.
     */
    public static void pushReport(String id, String click, String productId, String goldAmount, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        if (click != null) {
            map.put("click", click);
        }
        if (productId != null) {
            map.put("productId", productId);
        }
        if (goldAmount != null) {
            map.put("goldAmount", goldAmount);
        }
        getInstance().commonService.reportPushClick(map).enqueue(callback);
    }

    public static void delUser(BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        getInstance().userService.delUser().enqueue(callback);
    }

    public static void sendSmsCode(String phone, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        getInstance().userService.sendSmsCode(map).enqueue(callback);
    }

    public static void bindMobile(String phone, String code, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        getInstance().userService.bindMobile(map).enqueue(callback);
    }

    /**
     * eventName and eventValue are put unconditionally, so null arguments become null entries in
     * the map.
     */
    public static void sendLog(String eventName, String eventValue, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", eventName);
        map.put("eventValue", eventValue);
        getInstance().userService.sendLog(map).enqueue(callback);
    }

    public static void getCountryList(ResponseCallback<CountryBO> callback) {
        if (!checkNetwork()) return;
        getInstance().userService.getCountryList().enqueue(callback);
    }

    public static void getDramaLangList(ResponseCallback<DramaLangBO> callback) {
        if (!checkNetwork()) return;
        getInstance().commonService.getDramaLangList().enqueue(callback);
    }

    /**
     * type is always put, even if null. The drama id is sent under the key ext, and only when it
     * is non-null.
     */
    public static void upLoadVideoPlayEvent(Integer type, String dramaId, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        if (dramaId != null) {
            map.put("ext", dramaId);
        }
        getInstance().commonService.uploadData(map).enqueue(callback);
    }

    /**
     * Runs without the network check, unlike upLoadVideoPlayEvent, and adds each field only when
     * non-null, so with both arguments null an empty map is sent.
     */
    public static void upLoadOnlineTime(Long time, Integer todayLiveState, BasicResponseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        if (time != null) {
            map.put("onlineTime", time);
        }
        if (todayLiveState != null) {
            map.put("todayLiveState", todayLiveState);
        }
        getInstance().commonService.uploadDataTime(map).enqueue(callback);
    }

    /**
     * This method and every one after it up to getProductList run without checkNetwork, so no
     * offline toast is shown for them.
     */
    public static void getDramaLeaveInfo(Integer dramaId, ResponseCallback<DramaLeaveInfo> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("dramaId", dramaId);
        getInstance().commonService.getDramaLeaveInfo(map).enqueue(callback);
    }

    public static void getSearchRank(ResponseCallback<List<DramaListBO>> callback) {
        getInstance().commonService.getSearchRank().enqueue(callback);
    }

    /**
     * The search term is sent unchanged under field; null or empty input is not filtered here.
     */
    public static void getSearchList(String field, ResponseCallback<List<DramaListBO>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("field", field);
        getInstance().commonService.getSearchList(map).enqueue(callback);
    }

    /**
     * Raw List parameter: element types are not checked here, and the list is put into the map as
     * given.
     */
    public static void delHistoryList(List delList, BasicResponseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("delHisParamList", delList);
        getInstance().commonService.delHistoryList(map).enqueue(callback);
    }

    /**
     * Two lists go under idList and targetIdList; nothing here checks that they have matching
     * lengths or are non-null.
     */
    public static void delFollowList(List idList, List targetIdList, BasicResponseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("idList", idList);
        map.put("targetIdList", targetIdList);
        getInstance().commonService.delFollowList(map).enqueue(callback);
    }

    /**
     * A raw Map is used, so values of mixed types go in without generic checks. Device context is
     * always attached: sys is "android-" plus the SDK level, for example "android-34" on API level
     * 34, along with Build.MODEL and the country of the app configuration's locale. problemType is
     * put even when type is null, while content, email and the image list are added only when
     * non-null.
     */
    public static void upLoadReport(String content, String email, List<String> base64imgList, Integer type, BasicResponseCallback callback) {
        Map map = new HashMap<>();
        if (content != null) map.put("content", content);
        if (email != null) map.put("email", email);
        if (base64imgList != null) map.put("base64imgList", base64imgList);
        map.put("sys", "android-" + Build.VERSION.SDK_INT);
        map.put("model", Build.MODEL);
        map.put("country", App.application.getResources().getConfiguration().locale.getCountry());
        map.put("problemType", type);
        getInstance().commonService.uploadReport(map).enqueue(callback);
    }

    /**
     * All four Integer values are put even when null, and the method has no network check.
     */
    public static void upLoadFirstADShow(Integer dramaId, Integer episodeNo, Integer payOrNot, Integer clickOrNot, BasicResponseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("dramaId", dramaId);
        map.put("episodeNo", episodeNo);
        map.put("payOrNot", payOrNot);
        map.put("clickOrNot", clickOrNot);
        getInstance().commonService.upLoadFirstADShow(map).enqueue(callback);
    }

    /**
     * The position list always holds exactly one element, the integer 3, and is sized to 1 up
     * front.
     */
    public static void getTopAd(ResponseCallback<TopADBO> callback) {
        Map<String, Object> map = new HashMap<>();
        List list = new ArrayList<>(1);
        list.add(3);
        map.put("positionList", list);
        getInstance().commonService.getTopAd(map).enqueue(callback);
    }

    public static void getProductList(ResponseCallback<ProductListUrlBO> callback) {
        getInstance().userService.getListUrl().enqueue(callback);
    }

    /**
     * The network check returns here for several methods, while getFirstADInfo,
     * uploadFeedbackWatch and the tag, invite and exchange methods below skip it.
     */
    public static void getVipInfo(ResponseCallback<VipProductListBO> callback) {
        if (!checkNetwork()) return;
        getInstance().userService.getVipInfoList().enqueue(callback);
    }

    public static void getEpisodeUnlockInfo(Integer dramaId, Integer episodeId, ResponseCallback<List<EpisodeUnlockBO>> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("dramaId", dramaId);
        map.put("episodeId", episodeId);
        getInstance().userService.getEpisodeUnlockInfo(map).enqueue(callback);
    }

    /**
     * Page size is fixed at "10", so only the page number varies; page 3 requests pageNum "3" and
     * pageSize "10".
     */
    public static void getFeedbackHistory(int page, ResponseCallback<List<FeedbackItemBO>> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "10");
        getInstance().userService.getFeedbackHistory(map).enqueue(callback);
    }

    public static void getFeedbackDot(ResponseCallback<FeedbackListDotBO> callback) {
        if (!checkNetwork()) return;
        getInstance().userService.getFeedbackDot().enqueue(callback);
    }

    public static void getFirstADInfo(ResponseCallback<FirstAdBO> callback) {
        getInstance().commonService.firstADShow().enqueue(callback);
    }

    public static void uploadFeedbackWatch(BasicResponseCallback callback) {
        getInstance().commonService.uploadFeedbackWatch().enqueue(callback);
    }

    /**
     * getTagList and submitTagList both send type 1, so reads and submissions use the same tag
     * type; submitTagList adds the chosen tag codes as a list.
     */
    public static void getTagList(ResponseCallback<LikeTagBO> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        getInstance().userService.getLikeTag(map).enqueue(callback);
    }

    public static void submitTagList(List<String> list, BasicResponseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 1);
        map.put("tagCodeList", list);
        getInstance().userService.submitTagList(map).enqueue(callback);
    }

    /**
     * getLinkCopy calls the service's getInviteData, while getInviteData below calls
     * getInviteUserData, so the facade names do not map one to one onto the service names.
     */
    public static void getLinkCopy(ResponseCallback<InviteFriendBO> callback) {
        getInstance().userService.getInviteData().enqueue(callback);
    }

    public static void getInviteData(ResponseCallback<InviteBO> callback) {
        getInstance().userService.getInviteUserData().enqueue(callback);
    }

    /**
     * The redeem code is sent exactly as passed in; no trimming or empty check happens here.
     */
    public static void setExchangeCode(String redeemCode, ResponseCallback<ExchangeBO> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("redeemCode", redeemCode);
        getInstance().userService.setExchangeCode(map).enqueue(callback);
    }

    public static void getRewardCoin(ResponseCallback<RewardAllCoinBO> callback) {
        if (!checkNetwork()) return;
        getInstance().userService.getRewardCoin().enqueue(callback);
    }

    /**
     * Both strings are put unconditionally, so a null recStrategy ends up as a null entry in the
     * map.
     */
    public static void getDisplayRecommend(String showDramaIds, String recStrategy,ResponseCallback<List<Drama>> callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("showDramaIds", showDramaIds);
        map.put("recStrategy", recStrategy);
        getInstance().commonService.getDisplayRecommend(map).enqueue(callback);
    }

    public static void getNextDrama(Integer dramaId, ResponseCallback<Drama> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("dramaId", dramaId);
        getInstance().userService.getNextDrama(map).enqueue(callback);
    }

    /**
     * Like getNextDrama above, this skips the network check and sends a fixed rechargeType of 1
     * with no caller input.
     */
    public static void getSpecialPrice(ResponseCallback<ChargeItem> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeType", 1);
        getInstance().userService.getSpecialPrice(map).enqueue(callback);
    }

    public static void uploadDeeplink(String deepLink, BasicResponseCallback callback) {
        if(!checkNetwork())return;
        Map<String, Object> map = new HashMap<>();
        map.put("deepLink", deepLink);
        getInstance().commonService.uploadDeeplink(map).enqueue(callback);
    }

    /**
     * The config code is a fixed constant, so this call always asks for the same configuration
     * entry.
     */
    public static void getDefaultDrama(ResponseCallback<DefaultDrama> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("configCode", "JUMP_SPECIFY_DRAMA");
        getInstance().commonService.getDefaultDrama(map).enqueue(callback);
    }


    /**
     * sendRewardCoin and findRewardCoin send the same rewardType map to different endpoints. find
     * reports an Integer through its callback, while send takes a BasicResponseCallback.
     */
    public static void sendRewardCoin(Integer type, BasicResponseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("rewardType", type);
        getInstance().commonService.sendRewardCoin(map).enqueue(callback);
    }

    public static void findRewardCoin(Integer type, ResponseCallback<Integer> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("rewardType", type);
        getInstance().commonService.findRewardCoin(map).enqueue(callback);
    }

    /**
     * subStatus and id are both boxed and are put even when null.
     */
    public static void subDrama(Integer subStatus, Integer id, BasicResponseCallback callback) {
        if (!checkNetwork()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("subStatus", subStatus);
        map.put("id", id);
        getInstance().commonService.subDrama(map).enqueue(callback);
    }

    /**
     * Requests the text stored under one fixed text code; the callback receives that text as a
     * String.
     */
    public static void getShowCharge(ResponseCallback<String> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("textCode", "client.recharge.button.content");
        getInstance().userService.getShowCharge(map).enqueue(callback);
    }

    /**
     * Always reports the fixed event type firstDeposit, takes no arguments besides the callback
     * and has no network check.
     */
    public static void uploadCharge(BasicResponseCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("eventType", "firstDeposit");
        getInstance().userService.uploadCharge(map).enqueue(callback);
    }
    /**
     * Sends the order strings as a single List entry through payService, and only after the
     * network check passes.
     */
    public static void checkOrder (List<String> orders,ResponseCallback<ReturnOrderBO> callback){
        if(!checkNetwork())return;
        Map<String, Object> map = new HashMap<>();
        map.put("orders", orders);
        getInstance().payService.checkOrder(map).enqueue(callback);
    }

    public static void getConfig (ResponseCallback<ConfigBO> callback){
        if(!checkNetwork())return;
        getInstance().commonService.getConfig().enqueue(callback);
    }


    // Shows a retry toast on the top activity when offline.
    private static Boolean checkNetwork() {
        // NetworkUtils.isConnected reflects the device's connection state at the moment of the
        // call. A true result means only that a network is up, not that the server will answer.
        if (!NetworkUtils.isConnected()) {
            // When no top activity is available, the toast is skipped but false is still returned,
            // so the request is dropped without any visible notice.
            if (ActivityUtils.getTopActivity() != null)
                ToastUtils.show(ActivityUtils.getTopActivity(), App.application.getString(R.string.check_network_retry));
            return false;
        } else {
            return true;
        }
    }


}
