package com.igaworks.displayad.common.model;

/**
 * An image of a campaign item, with the size it was made for.
 */
public class CampaignImage {

    private final String url;
    private final int width;
    /**
     * In pixels as the JSON gives them. The parser gives 0 when absent, and ImageLoader then
     * decodes in full.
     */
    private final int height;

    public CampaignImage(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
