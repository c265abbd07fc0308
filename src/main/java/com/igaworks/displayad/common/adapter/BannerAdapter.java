package com.igaworks.displayad.common.adapter;

import android.content.Context;

import com.igaworks.displayad.common.model.Campaign;
import com.igaworks.displayad.part.banner.view.BannerContainerView;

/**
 * Shows one ad network's banner in the container and reports to its listener.
 */
public interface BannerAdapter {

    /**
     * index picks the campaign item to show. The outcome reaches the listener set through
     * setBannerMediationSuccessListener.
     */
    void startBannerAd(Context context, BannerContainerView view, Campaign campaign, int index);

    void stopBannerAd();

    /** A null listener detaches the adapter, so nothing it does later is heard. */
    void setBannerMediationSuccessListener(AdapterListener listener);

    /**
     * A fixed name per adapter, e.g. "IGAW".
     */
    String getNetworkName();
}
