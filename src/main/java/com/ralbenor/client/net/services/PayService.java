/*
 * Retrofit interface whose paths resolve against the client's base URL; each map is sent as the
 * request body through the configured converter.
 */
package com.ralbenor.client.net.services;

import com.ralbenor.client.net.Request;
import com.ralbenor.client.net.ReturnOrderBO;
import com.ralbenor.client.net.response.BasicResponse;
import com.ralbenor.client.net.response.DataResponse;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Google Play purchase endpoints, POST like the other services.
 */
public interface PayService {

    /**
     * Answers with the envelope only, so the caller can read nothing but success and msg.
     */
    @POST("pay/google/verify")
    Request<BasicResponse> payVerify(@Body Map<String, Object> requestMap);

    /**
     * The fulfilled ids come back in data.orders.
     */
    @POST("pay/google/checkOrder")
    Request<DataResponse<ReturnOrderBO>> checkOrder(@Body Map<String, Object> requestMap);
}
