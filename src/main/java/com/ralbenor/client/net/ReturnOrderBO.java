/*
 * One public list read directly, with no accessor; a reply that lacks the list leaves it null.
 */
package com.ralbenor.client.net;

import java.util.List;

/**
 * Reply of checkOrder: the order ids, among those posted, that the server has already fulfilled.
 */
public class ReturnOrderBO {
    public List<String> orders;
}
