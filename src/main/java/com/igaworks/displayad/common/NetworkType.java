package com.igaworks.displayad.common;

public class NetworkType {

    /**
     * The ad networks this SDK has an adapter for, by the code the ad server gives them.
     */
    public enum AdNetwork {
        /**
         * This is the code the ad server lists in a mediation set. A code not listed here makes
         * fromCode return null.
         */
        IGAW(1);

        private final int code;

        AdNetwork(int code) {
            this.code = code;
        }

        /** The network with this code, or null when the SDK has none. */
        public static AdNetwork fromCode(int code) {
            for (AdNetwork network : values()) {
                if (network.code == code) {
                    return network;
                }
            }
            return null;
        }
    }
}
