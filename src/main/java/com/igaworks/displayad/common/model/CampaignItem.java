package com.igaworks.displayad.common.model;

import com.igaworks.displayad.common.util.StringUtil;

import java.util.ArrayList;

/**
 * One ad of a campaign: an HTML page, or images with the URL a click opens; the impression URL is
 * called when it is shown.
 */
public class CampaignItem {

    private final String html;
    private final ArrayList<CampaignImage> images;
    private final String clickUrl;
    private final String impressionUrl;

    public CampaignItem(String html, ArrayList<CampaignImage> images, String clickUrl, String impressionUrl) {
        this.html = html;
        this.images = images;
        this.clickUrl = clickUrl;
        this.impressionUrl = impressionUrl;
    }

    public boolean isHtml() {
        // Decides between page and images. The parser gives an empty string, not null, for a
        // missing html key.
        return StringUtil.isNotEmpty(html);
    }

    public String getHtml() {
        return html;
    }

    public ArrayList<CampaignImage> getImages() {
        // ResponseParser always supplies a list here, possibly empty.
        return images;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }
}
