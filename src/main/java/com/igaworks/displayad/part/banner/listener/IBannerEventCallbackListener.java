package com.igaworks.displayad.part.banner.listener;

import com.igaworks.displayad.DAErrorCode;

/**
 * What a host app hears from a banner spot.
 */
public interface IBannerEventCallbackListener {

    void OnBannerAdReceiveSuccess();

    /**
     * BannerSpotTest expects each failed start to reach this once, with its numeric code.
     */
    void OnBannerAdReceiveFailed(DAErrorCode errorCode);
}
