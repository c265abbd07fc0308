/*
 * Shows the SDK's own banner in the given container. startBannerAd picks the campaign item at the
 * index, adds an HTML WebView or, once its first image has loaded, an ImageView, and reports
 * success or failure to the listener; a success also sends the impression. Every report happens on
 * the main looper after startBannerAd has returned. stopBannerAd removes the view and sets a flag
 * that silences all later reports, so an instance serves one start.
 */
package com.igaworks.displayad.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.igaworks.displayad.common.SdkManager;
import com.igaworks.displayad.common.image.ImageLoadCallback;
import com.igaworks.displayad.common.image.ImageLoader;
import com.igaworks.displayad.common.model.Campaign;
import com.igaworks.displayad.common.model.CampaignImage;
import com.igaworks.displayad.common.model.CampaignItem;
import com.igaworks.displayad.common.network.AdRequest;
import com.igaworks.displayad.common.util.Logger;
import com.igaworks.displayad.common.util.StringUtil;
import com.igaworks.displayad.part.banner.view.BannerContainerView;

/**
 * The SDK's own network: draws the campaign's item at the index it is started at, an HTML page in
 * a WebView or the item's first image, whose click opens the click URL. It reports on the main
 * looper after startBannerAd has returned, and reports nothing once stopped.
 */
public class IgawBannerAdapter implements BannerAdapter {

    /**
     * May be null; reports are then dropped.
     */
    private AdapterListener listener;
    private BannerContainerView container;
    private View adView;
    /**
     * Never reset once stopBannerAd sets it; onShown, failed and the image callback all check it.
     */
    private boolean stopped = false;

    @Override
    public void startBannerAd(final Context context, BannerContainerView view, Campaign campaign, final int index) {
        // Kept for show and stopBannerAd, which add to and remove from this container.
        container = view;
        // An index past the end yields no item and ends in the failure branch: with two items,
        // index 2 reports onAdFailed(2).
        final CampaignItem item = campaign.getCampaignItems().size() > index ? campaign.getCampaignItems().get(index) : null;

        // HTML wins over images; the WebView is added at once, but success is posted so the
        // listener hears it only after this method returns.
        if (item != null && item.isHtml()) {
            WebView webView = new WebView(context);
            webView.loadDataWithBaseURL(null, item.getHtml(), "text/html", "UTF-8", null);
            show(webView);
            AdRequest.onMainLooper(new Runnable() {
                @Override
                public void run() {
                    onShown(context, item, index);
                }
            });
        } else if (item != null && item.getImages() != null && !item.getImages().isEmpty()
                && StringUtil.isNotEmpty(item.getImages().get(0).getUrl())) {
            final ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openClickUrl(context, item.getClickUrl());
                }
            });
            CampaignImage image = item.getImages().get(0);
            // ImageLoader sets the bitmap into the view on the main looper before onLoaded; the
            // view joins the container only when the bitmap is not null. Only the first image is
            // used.
            ImageLoader.load(image.getUrl(), imageView, image.getWidth(), image.getHeight(), new ImageLoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // A load that finishes after stopBannerAd neither adds the view nor reports.
                    if (stopped) {
                        return;
                    } else if (bitmap == null) {
                        failed(index);
                    } else {
                        show(imageView);
                        onShown(context, item, index);
                    }
                }
            });
        } else {
            // Failure is posted rather than called here, matching the other branches' order of
            // report after return.
            AdRequest.onMainLooper(new Runnable() {
                @Override
                public void run() {
                    failed(index);
                }
            });
        }
    }

    @Override
    public void stopBannerAd() {
        stopped = true;
        // Removes only the view this adapter added, leaving anything else in the container.
        if (container != null && adView != null) {
            container.removeView(adView);
        }
        if (adView instanceof WebView) {
            ((WebView) adView).destroy();
        }
        adView = null;
    }

    @Override
    public void setBannerMediationSuccessListener(AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public String getNetworkName() {
        return "IGAW";
    }

    /**
     * Needs container, which startBannerAd sets first; adView is replaced so stopBannerAd removes
     * the latest view.
     */
    private void show(View view) {
        adView = view;
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void onShown(Context context, CampaignItem item, int index) {
        if (stopped) {
            return;
        }
        // The impression is sent on a background thread before the listener hears success, and
        // skipped when the item has no impression URL.
        if (StringUtil.isNotEmpty(item.getImpressionUrl())) {
            SdkManager.getInstance().getTracker().track(context, AdRequest.RequestType.IMPRESSION, item.getImpressionUrl());
        }
        if (listener != null) {
            listener.onAdSuccess(index);
        }
    }

    private void failed(int index) {
        if (!stopped && listener != null) {
            listener.onAdFailed(index);
        }
    }

    private void openClickUrl(Context context, String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed because the context may not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // A URL no app can open, for example, is logged rather than thrown out of the click.
            Logger.error(Thread.currentThread(), e);
        }
    }
}
