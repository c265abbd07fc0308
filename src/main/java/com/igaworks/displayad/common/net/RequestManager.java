package com.igaworks.displayad.common.net;

import android.content.Context;
import android.net.Uri;

import com.igaworks.displayad.common.net.request.RequestType;
import com.igaworks.displayad.common.network.AdRequest;
import com.igaworks.displayad.common.util.Logger;
import com.igaworks.displayad.common.util.StringUtil;

import java.nio.charset.StandardCharsets;

/**
 * Sends the SDK's requests for a spot to the ad server and hands the answer to the listener on the
 * main looper, always after sendRequest has returned.
 */
public class RequestManager {

    private final String serverUrl;

    public RequestManager(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * @param query more query parameters for the server, already encoded, or empty
     */
    public void sendRequest(Context context, final RequestType requestType, String query, final String spotId, final ResponseListener listener) {
        // The spot id is URL-encoded, so a space or & in it stays inside one parameter.
        String url = serverUrl + requestType.getPath() + "?spot=" + Uri.encode(spotId);
        // An empty query adds nothing, so there is no trailing &.
        final String address = StringUtil.isEmpty(query) ? url : url + "&" + query;

        AdRequest.inBackground(new Runnable() {
            @Override
            public void run() {
                String body = null;
                boolean errored = false;
                try {
                    // The body is decoded as UTF-8 whatever charset the server names.
                    body = new String(AdRequest.fetch(address), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    Logger.error(Thread.currentThread(), e);
                    // Any failure, including a URL that cannot be formed, gives errored true and a
                    // null response.
                    errored = true;
                }

                final String response = body;
                final boolean failed = errored;
                // Posted on success and failure alike, so the listener always hears exactly once.
                AdRequest.onMainLooper(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(requestType, response, spotId, failed);
                    }
                });
            }
        });
    }
}
