package com.igaworks.displayad.common.util;

import com.igaworks.displayad.common.NetworkType;
import com.igaworks.displayad.common.model.Campaign;
import com.igaworks.displayad.common.model.MediationNetwork;

import java.util.Iterator;

/**
 * Questions about a campaign that may be null.
 */
public class CampaignUtil {

    public static boolean hasMediation(Campaign campaign) {
        // True only when a set exists and has at least one network.
        return campaign != null && campaign.getMediationSet() != null
                && campaign.getMediationSet().getNetworks() != null
                && !campaign.getMediationSet().getNetworks().isEmpty();
    }

    /**
     * Readies the mediation chain: networks this SDK has no adapter for are dropped, so the chain
     * meets only networks it can start.
     */
    public static void prepareMediation(Campaign campaign) {
        if (!hasMediation(campaign)) {
            return;
        }
        // Removes from the campaign's own list, so every holder sees the shorter chain. If every
        // code is unknown, hasMediation turns false.
        Iterator<MediationNetwork> networks = campaign.getMediationSet().getNetworks().iterator();
        while (networks.hasNext()) {
            // E.g. codes [1, 7] become [1], since only code 1 is known.
            if (NetworkType.AdNetwork.fromCode(networks.next().getNetworkCode()) == null) {
                networks.remove();
            }
        }
    }

    public static boolean hasCampaignItems(Campaign campaign) {
        return campaign != null && campaign.getCampaignItems() != null && !campaign.getCampaignItems().isEmpty();
    }

    public static boolean isEmpty(Campaign campaign) {
        // A null campaign counts as empty.
        return !hasCampaignItems(campaign);
    }
}
