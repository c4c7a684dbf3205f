/*
 * Generic envelope: the JSON "rows" becomes data, typed per endpoint, and "total" maps by its
 * name.
 */
package com.ralbenor.client.net.response;

import com.google.gson.annotations.SerializedName;

public class DataResponse<T> extends BasicResponse {

    /**
     * 数据集合
     */
    @SerializedName("rows")
    public T data;

    public int total;
}
