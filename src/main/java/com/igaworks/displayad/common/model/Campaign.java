package com.igaworks.displayad.common.model;

import java.util.ArrayList;

/**
 * A spot's campaign as the ad server answers it: a result code (1 when an ad is served), the
 * items to show and, for a mediated spot, the mediation set.
 */
public class Campaign {

    /**
     * 1 means an ad is served. This class never checks it.
     */
    private final int resultCode;
    private final ArrayList<CampaignItem> campaignItems;
    private final MediationSet mediationSet;

    public Campaign(int resultCode, ArrayList<CampaignItem> campaignItems, MediationSet mediationSet) {
        this.resultCode = resultCode;
        // The lists are held, not copied, so changes through any holder, such as prepareMediation,
        // reach this campaign.
        this.campaignItems = campaignItems;
        this.mediationSet = mediationSet;
    }

    public int getResultCode() {
        return resultCode;
    }

    public ArrayList<CampaignItem> getCampaignItems() {
        return campaignItems;
    }

    /**
     * The same list as getCampaignItems.
     */
    public ArrayList<CampaignItem> getItems() {
        return getCampaignItems();
    }

    public MediationSet getMediationSet() {
        return mediationSet;
    }
}
