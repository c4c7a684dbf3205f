/*
 * VIP fields filled by Gson; the boxed Booleans stay null when a reply leaves them out.
 */
package com.ralbenor.client.data.entity;

import java.io.Serializable;

/**
 * VIP state of the user, part of the login and user-info replies.
 */
public class VipInfo implements Serializable {
    public Boolean vipStatus;
    public Boolean subStatus;
    public String expireDate;
    public String nextOrderDate;
}
