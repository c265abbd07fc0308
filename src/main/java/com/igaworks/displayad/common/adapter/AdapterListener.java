package com.igaworks.displayad.common.adapter;

/**
 * Hears whether an adapter could show its ad, with the index it was started at.
 */
public interface AdapterListener {

    /**
     * Both methods carry the index startBannerAd was given.
     */
    void onAdSuccess(int index);

    void onAdFailed(int mediationIndex);
}
