/*
 * Base of every reply; DataResponse extends it with the payload, so a data reply can be passed
 * wherever a BasicResponse is expected.
 */
package com.ralbenor.client.net.response;

/**
 * Envelope of every reply: {"code","msg"}. code 200 is success, -1 a failure on this side
 * (no reply), anything else the server's error code.
 */
public class BasicResponse {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_FAIL = -1;

    public int code;

    public String msg;

    /**
     * Tests only the code; a code that was never set stays 0, which counts as a failure.
     */
    public boolean isSuccessful() {
        return code == CODE_SUCCESS;
    }
}
