/*
 * Turns the ad server's campaign JSON text into the model with org.json. Only resultCode, each
 * image's url and, when a mediation object is present, its networks array are required; other
 * missing keys get defaults of empty strings, 0 or false. Malformed JSON or a missing required key
 * throws JSONException to the caller.
 */
package com.igaworks.displayad.common.net;

import com.igaworks.displayad.common.model.Campaign;
import com.igaworks.displayad.common.model.CampaignImage;
import com.igaworks.displayad.common.model.CampaignItem;
import com.igaworks.displayad.common.model.MediationNetwork;
import com.igaworks.displayad.common.model.MediationSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the ad server's campaign JSON (the format is in the README) into the model.
 */
public class ResponseParser {

    public static Campaign parse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);

        ArrayList<CampaignItem> items = new ArrayList<>();
        JSONArray itemArray = json.optJSONArray("items");
        // A missing items array gives an empty list rather than null.
        for (int i = 0; itemArray != null && i < itemArray.length(); i++) {
            JSONObject item = itemArray.getJSONObject(i);
            ArrayList<CampaignImage> images = new ArrayList<>();
            JSONArray imageArray = item.optJSONArray("images");
            for (int j = 0; imageArray != null && j < imageArray.length(); j++) {
                JSONObject image = imageArray.getJSONObject(j);
                // Width and height default to 0, and ImageLoader then decodes at full size because
                // its shrink loop needs both above 0.
                images.add(new CampaignImage(image.getString("url"), image.optInt("width"), image.optInt("height")));
            }
            // optString gives an empty string for a missing key, so an item with no html reads as
            // not HTML.
            items.add(new CampaignItem(item.optString("html"), images, item.optString("clickUrl"), item.optString("impressionUrl")));
        }

        MediationSet mediationSet = null;
        JSONObject mediation = json.optJSONObject("mediation");
        if (mediation != null) {
            ArrayList<MediationNetwork> networks = new ArrayList<>();
            // A mediation object without a networks array throws.
            JSONArray codes = mediation.getJSONArray("networks");
            for (int i = 0; i < codes.length(); i++) {
                networks.add(new MediationNetwork(codes.getInt(i)));
            }
            // Retry defaults to off with an interval of 0 seconds.
            mediationSet = new MediationSet(networks, mediation.optBoolean("retry"), mediation.optInt("retryInterval"));
        }

        return new Campaign(json.getInt("resultCode"), items, mediationSet);
    }
}
