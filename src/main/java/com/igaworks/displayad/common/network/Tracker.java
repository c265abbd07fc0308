/*
 * Sends tracking GETs, such as impressions, on a background thread and drops the body; a failure
 * is only logged, neither retried nor reported.
 */
package com.igaworks.displayad.common.network;

import android.content.Context;

import com.igaworks.displayad.common.util.Logger;

/**
 * Sends tracking requests, such as an impression, to the URL the campaign gives.
 */
public class Tracker {

    /**
     * Returns before the request is sent; the type only labels the debug log line.
     */
    public void track(Context context, final AdRequest.RequestType type, final String url) {
        AdRequest.inBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    AdRequest.fetch(url);
                    Logger.debug(Thread.currentThread(), type + " sent: " + url);
                } catch (Exception e) {
                    Logger.error(Thread.currentThread(), e);
                }
            }
        });
    }
}
