/*
 * Holds the texts the SDK shows as public, changeable fields with fixed defaults, shared through
 * one lazily created instance.
 */
package com.igaworks.displayad.common;

import android.content.Context;

/**
 * The texts the SDK shows, in plain defaults.
 */
public class ConfigManager {

    private static ConfigManager instance;

    public String endingMessage = "Do you want to quit?";
    public String cancelText = "Cancel";
    public String finishText = "Quit";
    public String helpMailText = "Please tell us what is wrong with this ad.";

    /**
     * Synchronized, so threads racing on the first call still end up with one shared instance.
     */
    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }
}
