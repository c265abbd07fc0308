package com.igaworks.displayad.common.net.request;

/**
 * The requests the SDK sends to the ad server, each with its path there.
 */
public enum RequestType {
    /**
     * Appended to the server URL, before the query string.
     */
    GET_BANNER("/banner");

    private final String path;

    RequestType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
