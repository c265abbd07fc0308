package com.igaworks.displayad.common.adapter;

import com.igaworks.displayad.common.NetworkType;

public class AdapterFactory {

    /** A new adapter for the network, or null when the SDK has none for it. */
    public static BannerAdapter create(NetworkType.AdNetwork network) {
        // Each call returns a new adapter; no instance is shared.
        if (network == NetworkType.AdNetwork.IGAW) {
            return new IgawBannerAdapter();
        }
        return null;
    }
}
