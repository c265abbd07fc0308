package com.igaworks.displayad.common.model;

import java.util.ArrayList;

/**
 * The networks a mediated spot tries in turn, and whether and after how many seconds the whole
 * spot is fetched again.
 */
public class MediationSet {

    /**
     * Held, not copied. CampaignUtil.prepareMediation removes unknown networks from this list in
     * place.
     */
    private final ArrayList<MediationNetwork> networks;
    private final boolean retryEnabled;
    /**
     * The parser gives 0 when the JSON lacks it.
     */
    private final int retryInterval;

    public MediationSet(ArrayList<MediationNetwork> networks, boolean retryEnabled, int retryInterval) {
        this.networks = networks;
        this.retryEnabled = retryEnabled;
        this.retryInterval = retryInterval;
    }

    public ArrayList<MediationNetwork> getNetworks() {
        return networks;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    /** In seconds. */
    public int getRetryInterval() {
        return retryInterval;
    }
}
