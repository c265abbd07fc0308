package com.igaworks.displayad.part.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The host's place for a banner: the adapters draw the ad into it and BannerSpot sizes and shows it.
 */
public class BannerContainerView extends LinearLayout {

    public BannerContainerView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor; without it the container cannot be declared in XML.
     */
    public BannerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
