package com.igaworks.displayad.common.net;

import com.igaworks.displayad.common.net.request.RequestType;

/**
 * Hears the ad server's answer on the main looper; errored is true when the connection or the
 * status failed, and the response is then null.
 */
public interface ResponseListener {

    /**
     * spotId is the one the request was sent for.
     */
    void onResponse(RequestType requestType, String response, String spotId, boolean errored);
}
