/*
 * One mediation network, held only as the integer code the ad server sends.
 */
package com.igaworks.displayad.common.model;

public class MediationNetwork {

    private final int networkCode;

    public MediationNetwork(int networkCode) {
        this.networkCode = networkCode;
    }

    public int getNetworkCode() {
        return networkCode;
    }
}
