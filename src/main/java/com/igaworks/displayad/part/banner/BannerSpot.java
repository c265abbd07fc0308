/*
 * Drives one banner ad slot through a repeating load, show and refresh cycle. startBanner asks the
 * SDK's request manager for the spot's campaign, and a parsed campaign goes to runBanner.
 * runBanner either walks the campaign's mediation networks one adapter at a time or runs a single
 * direct adapter over its items. Adapter callbacks show the container, tell the event listener and
 * arm a countdown whose expiry moves to the next network or reloads the spot. All these paths
 * share the state field, the three timers, the current adapter and the mediation index; stopBanner
 * resets them, and onLoadFailed reports an error code and then stops.
 */
package com.igaworks.displayad.part.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.igaworks.displayad.DAErrorCode;
import com.igaworks.displayad.common.SdkManager;
import com.igaworks.displayad.common.adapter.AdapterFactory;
import com.igaworks.displayad.common.adapter.AdapterListener;
import com.igaworks.displayad.common.adapter.BannerAdapter;
import com.igaworks.displayad.common.model.Campaign;
import com.igaworks.displayad.common.model.CampaignItem;
import com.igaworks.displayad.common.model.MediationNetwork;
import com.igaworks.displayad.common.model.MediationSet;
import com.igaworks.displayad.common.net.ResponseParser;
import com.igaworks.displayad.common.net.ResponseListener;
import com.igaworks.displayad.common.net.request.RequestType;
import com.igaworks.displayad.common.CountdownTimer;
import com.igaworks.displayad.common.NetworkType;
import com.igaworks.displayad.common.util.CampaignUtil;
import com.igaworks.displayad.common.util.DisplayUtil;
import com.igaworks.displayad.common.util.Logger;
import com.igaworks.displayad.common.util.NetworkUtil;
import com.igaworks.displayad.common.util.StringUtil;
import com.igaworks.displayad.common.util.TimeoutCallback;
import com.igaworks.displayad.part.banner.listener.IBannerEventCallbackListener;
import com.igaworks.displayad.part.banner.view.BannerContainerView;

import java.util.ArrayList;

public class BannerSpot {

    private String spotId;
    /**
     * The four state values are plain ints: idle means a new request may be sent, loading is set
     * once a request is out, running is set once a campaign is being shown, and paused comes from
     * pauseBanner. Only idle leads startBanner to send a request.
     */
    private final int stateIdle = 0;
    private final int stateLoading = 1;
    private final int statePaused = 2;
    private final int stateRunning = 3;
    private int state = stateIdle;
    private BannerAdapter currentAdapter;
    /**
     * Counts mediation adapters that reported success for the current campaign. onAdFailed reads
     * it to choose between failing with 5002 and restarting the cycle. It is reset on each
     * accepted campaign and in stopBanner.
     */
    private int successCount = 0;
    private Campaign campaign;
    private IBannerEventCallbackListener eventListener;
    private BannerContainerView containerView;
    /**
     * Position of the current adapter's network in the mediation set's list. onMediationTimeUp and
     * onAdFailed advance it, and it goes back to 0 when the list wraps or the banner stops.
     */
    private int mediationIndex = 0;

    /**
     * mediationTimer moves between mediation networks, retryTimer reloads the whole spot after the
     * mediation set's retry interval, and directTimer refreshes a direct campaign. stopBanner
     * cancels and nulls all three, and the next idle startBanner creates them again.
     */
    CountdownTimer mediationTimer, retryTimer, directTimer;


    public BannerSpot(String spotId) {
        this.spotId = spotId;
    }

    /**
     * Only timers that are running are paused, and the adapter keeps its ad. A later startBanner
     * in the paused state resumes through resumeBanner when a campaign is held.
     */
    public void pauseBanner() {

        try {
            Logger.debug(Thread.currentThread(), "bannerSpot.pauseBannerAd Call ");

            if (mediationTimer != null && mediationTimer.isRunning()) {
                mediationTimer.pause();
            }

            if (retryTimer != null && retryTimer.isRunning()) {
                retryTimer.pause();
            }

            if (directTimer != null && directTimer.isRunning()) {
                directTimer.pause();
            }

            state = statePaused;
        } catch (Exception e) {
            Logger.error(Thread.currentThread(), e);
        }
    }

    /**
     * Checks run in this order: a null view fails with 10000; an uninitialised SDK defers the
     * whole call; no network fails with 100001; idle sends a request; paused resumes or restarts;
     * any other state only logs. The spotId parameter, not the field, is what gets requested.
     */
    public void startBanner(final Context context, final String spotId, final BannerContainerView view) {
        Logger.debug(Thread.currentThread(), "bannerSpot.startBannerAd Call ");

        if (view == null) {
            onLoadFailed(10000);
            return;
        }

        containerView = view;
        if (!SdkManager.getInstance().isInitialized()) {
            // Start the banner again on the main thread once the SDK has finished initializing
            SdkManager.getInstance().setInitCallback(new TimeoutCallback() {
                @Override
                public void onComplete() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            startBanner(context, spotId, view);
                        }
                    });

                }
            });
            // The deferral leaves state unchanged, so the re-entered call after initialisation
            // runs every check again.
            SdkManager.getInstance().new InitThread(context).start();
        } else if (!NetworkUtil.isNetworkAvailable(context)) {
            onLoadFailed(100001);
            stopBanner();
        } else if (state == stateIdle) {

            // Existing timers are reused but cancelled first, so no refresh or retry from an
            // earlier cycle fires during the new one.
            if (mediationTimer == null) {
                mediationTimer = new CountdownTimer();
            } else {
                mediationTimer.cancel();
            }

            if (retryTimer == null) {
                retryTimer = new CountdownTimer();
            } else {
                retryTimer.cancel();
            }

            if (directTimer == null) {
                directTimer = new CountdownTimer();
            } else {
                directTimer.cancel();
            }

            SdkManager.getInstance().getRequestManager().sendRequest(context, RequestType.GET_BANNER, "", spotId, new ResponseListener() {
                @Override
                public void onResponse(RequestType requestType, String response, String spotId, boolean errored) {

                    try {

                        if (errored) {
                            onLoadFailed(5000);
                        } else {
                            if (StringUtil.isEmpty(response)) {
                                onLoadFailed(9999);
                            } else {
                                Campaign campaign = ResponseParser.parse(response);
                                // Result code 1 is the only code accepted; any other code from the
                                // parser is passed on as the error code. successCount starts from
                                // 0 so the no-ad check in onAdFailed counts only this campaign.
                                if (campaign != null && campaign.getResultCode() == 1) {
                                    successCount = 0;
                                    BannerSpot.this.campaign = campaign;
                                    runBanner(context, spotId, view, BannerSpot.this.campaign);
                                } else {
                                    onLoadFailed(campaign.getResultCode());
                                }
                            }
                        }

                    } catch (Exception e) {
                        Logger.error(Thread.currentThread(), e);
                        // 200 is the code this class reports for any unexpected exception, here
                        // from parsing or starting the campaign.
                        onLoadFailed(200);
                    }
                }
            });

            // State becomes loading right after the request is sent, so further startBanner calls
            // only log until the response is handled.
            state = stateLoading;
        } else if (state == statePaused) {
            // Without a stored campaign there is nothing to resume, so state drops to idle and the
            // recursive call takes the request branch.
            if (campaign != null) {
                resumeBanner(campaign);
            } else {
                state = stateIdle;
                startBanner(context, spotId, view);
            }
        } else {
            Logger.debug(Thread.currentThread(), String.format("Banner in Process : %d", state));
        }
    }


    public void setEventListener(IBannerEventCallbackListener listener) {
        eventListener = listener;
    }

    /**
     * Stops and detaches the adapter, cancels and discards all timers, and forgets the campaign
     * and success count before hiding the container. The event listener and container reference
     * are kept, and exceptions are only logged.
     */
    public void stopBanner() {

        try {
            Logger.debug(Thread.currentThread(), "bannerSpot.stopBannerAd Call ");

            if (currentAdapter != null) {
                currentAdapter.stopBannerAd();
                currentAdapter.setBannerMediationSuccessListener(null);
                currentAdapter = null;
            }

            mediationIndex = 0;

            if (mediationTimer != null) {
                mediationTimer.cancel();
                mediationTimer = null;
            }

            if (retryTimer != null) {
                retryTimer.cancel();
                retryTimer = null;
            }

            if (directTimer != null) {
                directTimer.cancel();
                directTimer = null;
            }

            campaign = null;

            successCount = 0;

            hideView(containerView);
            state = stateIdle;
        } catch (Exception e) {
            Logger.error(Thread.currentThread(), e);
        }

    }

    public IBannerEventCallbackListener getEventListener() {
        return eventListener;
    }

    public String getSpotId() {
        return spotId;
    }

    /**
     * The listener hears of the failure before the full stop, so after any failure the spot is
     * idle and the next startBanner sends a fresh request.
     */
    private void onLoadFailed(int errorType) {
        if (eventListener != null) {
            eventListener.OnBannerAdReceiveFailed(new DAErrorCode(errorType));
        }
        stopBanner();
        state = stateIdle;
    }

    /**
     * Any pending retry is cancelled before re-arming. timeValue is in seconds, so an interval of
     * 30 becomes 30000 ms. On expiry the full stop resets mediationIndex to 0, and the new start
     * loads a fresh campaign.
     */
    private void scheduleRetry(final Context context, final String spotId, final BannerContainerView view, int timeValue) {
        cancelTimer(retryTimer);
        // timeValue is given in seconds
        retryTimer.start(timeValue * 1000, new TimeoutCallback() {
            @Override
            public void onComplete() {
                try {
                    stopBanner();
                    startBanner(context, spotId, view);
                } catch (Exception e) {
                    Logger.error(Thread.currentThread(), e);
                    onLoadFailed(200);
                }
            }
        });
    }

    /**
     * Marks the spot running and clears the container. A campaign with mediation starts the
     * adapter for the network at mediationIndex and may arm the retry timer; one without mediation
     * runs as a direct banner when it has items, and otherwise fails with 5002.
     */
    private void runBanner(final Context context, final String spotId, final BannerContainerView view, Campaign campaign) {

        try {
            Logger.debug(Thread.currentThread(), "bannerSpot.runBanner Call ");

            state = stateRunning;

            if (view != null) {
                view.removeAllViews();
                view.removeAllViewsInLayout();
            }


            if (CampaignUtil.hasMediation(campaign)) {
                Logger.info(Thread.currentThread(), "Campaign that contain mediation start ");

                CampaignUtil.prepareMediation(campaign);

                MediationSet mediationSet = campaign.getMediationSet();

                // After a fresh start mediationIndex is 0 here, because stopBanner and both
                // wrap-around paths reset it before requesting again.
                NetworkType.AdNetwork type = NetworkType.AdNetwork.fromCode(mediationSet.getNetworks().get(mediationIndex).getNetworkCode());
                currentAdapter = AdapterFactory.create(type);
                // A new listener is built for each campaign run, and every later adapter in the
                // walk is handed the same instance.
                currentAdapter.setBannerMediationSuccessListener(createMediationListener(context, spotId, view, campaign));
                currentAdapter.startBannerAd(context, view, campaign, mediationIndex);

                if (mediationSet.isRetryEnabled()) {
                    scheduleRetry(context, spotId, view, mediationSet.getRetryInterval());
                }
            } else {
                if (CampaignUtil.hasCampaignItems(campaign)) {
                    Logger.info(Thread.currentThread(), "Campaign that do not contain mediation start");
                    runDirectBanner(context, spotId, view, campaign);
                } else {
                    onLoadFailed(5002);
                }
            }
        } catch (Exception e) {
            Logger.error(Thread.currentThread(), e);
            onLoadFailed(200);
        }
    }

    /**
     * Resumes only the timer that matches the campaign's kind, mediation or direct, plus the retry
     * timer. Adapters are never paused, so nothing else needs restarting.
     */
    private void resumeBanner(Campaign campaign) {
        try {
            Logger.debug(Thread.currentThread(), "bannerSpot.resumeBanner Call ");

            state = stateRunning;

            if (CampaignUtil.hasMediation(campaign)) {
                if (mediationTimer != null && mediationTimer.isRunning()) {
                    mediationTimer.resume();
                }
            } else {
                if (directTimer != null && directTimer.isRunning()) {
                    directTimer.resume();
                }
            }

            if (retryTimer != null && retryTimer.isRunning()) {
                retryTimer.resume();
            }

        } catch (Exception e) {
            Logger.error(Thread.currentThread(), e);
        }
    }

    private void cancelTimer(CountdownTimer timer) {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Exceptions, such as a null container when stopBanner runs before any view was stored, are
     * logged instead of thrown.
     */
    private void hideView(BannerContainerView view) {

        try {
            view.setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.error(Thread.currentThread(), e);
        }

    }

    /**
     * Runs once a shown network has had its refresh interval, then moves to the next network. With
     * 3 networks and index 2, 2 >= 3 - 1, so the list is done and the spot reloads from index 0.
     * With index 0, the index becomes 1 and network 1's adapter starts with the same listener.
     */
    private void onMediationTimeUp(final Context context, final String spotId, final BannerContainerView view, final Campaign campaign, AdapterListener listener) {

        try {

            Logger.debug(Thread.currentThread(), "Mediation times up after banner open sucess, go to next adapter");

            cancelTimer(mediationTimer);

            if (currentAdapter != null) {
                Logger.info(Thread.currentThread(), String.format("Success open banner in %s mediation", currentAdapter.getNetworkName()));
                stopAdapter(currentAdapter);
            }

            ArrayList<MediationNetwork> networks = campaign.getMediationSet().getNetworks();

            boolean adapterListIsDone = mediationIndex >= (networks.size() - 1);

            if (adapterListIsDone) {
                state = stateIdle;
                mediationIndex = 0;
                startBanner(context, spotId, view);
            } else {
                mediationIndex++;
                NetworkType.AdNetwork type = NetworkType.AdNetwork.fromCode(networks.get(mediationIndex).getNetworkCode());
                currentAdapter = AdapterFactory.create(type);
                currentAdapter.setBannerMediationSuccessListener(listener);
                currentAdapter.startBannerAd(context, view, campaign, mediationIndex);
            }


        } catch (Exception e) {
            onLoadFailed(200);
            Logger.error(Thread.currentThread(), e);
        }
    }

    private AdapterListener createMediationListener(final Context context, final String spotId, final BannerContainerView view, final Campaign campaign) {
        return new AdapterListener() {
            @Override
            public void onAdSuccess(int index) {
                try {

                    showView(view);
                    // Cancelling before start keeps a success from a later adapter from stacking a
                    // second countdown on the first.
                    cancelTimer(mediationTimer);
                    successCount++;

                    notifySuccess();

                    final AdapterListener listener = this;
                    // The refresh interval goes to start without the seconds-to-milliseconds step
                    // that scheduleRetry applies.
                    mediationTimer.start(SdkManager.getInstance().getRefreshInterval(), new TimeoutCallback() {
                        @Override
                        public void onComplete() {
                            onMediationTimeUp(context, spotId, view, campaign, listener);
                        }
                    });

                } catch (Exception e) {
                    onLoadFailed(200);
                    Logger.error(Thread.currentThread(), e);
                }
            }

            @Override
            public void onAdFailed(int mediationIndex) {
                try {

                    cancelTimer(mediationTimer);

                    if (currentAdapter != null) {
                        Logger.info(Thread.currentThread(), "Fail in adapter : " + currentAdapter.getNetworkName());
                        stopAdapter(currentAdapter);
                    }

                    ArrayList<MediationNetwork> networks = campaign.getMediationSet().getNetworks();

                    boolean adapterListIsDone = mediationIndex >= (networks.size() - 1);

                    if (adapterListIsDone) {

                        // If no adapter has filled for this campaign, the spot fails with 5002 and
                        // stops. If at least one has, the cycle starts over with a new request
                        // instead of reporting a failure.
                        boolean isNoAd = successCount < 1;

                        if (isNoAd) {
                            onLoadFailed(5002);
                        } else {
                            state = stateIdle;
                            BannerSpot.this.mediationIndex = 0;
                            startBanner(context, spotId, view);
                        }

                    } else {
                        // The field is updated before the lookup so later callbacks and
                        // onMediationTimeUp continue from the right network.
                        BannerSpot.this.mediationIndex = mediationIndex + 1;
                        NetworkType.AdNetwork type = NetworkType.AdNetwork.fromCode(networks.get(BannerSpot.this.mediationIndex).getNetworkCode());
                        currentAdapter = AdapterFactory.create(type);
                        currentAdapter.setBannerMediationSuccessListener(this);
                        currentAdapter.startBannerAd(context, view, campaign, BannerSpot.this.mediationIndex);
                    }

                } catch (Exception e) {
                    Logger.error(Thread.currentThread(), e);
                    onLoadFailed(200);
                }
            }
        };
    }

    /**
     * Sizes the container to full width and 50 dp high, reusing its existing layout params object
     * when it has one, then makes it transparent, centred and visible.
     */
    private void showView(BannerContainerView view) {

        try {
            int pixel = (int) DisplayUtil.dpToPx(view.getContext(), 50f);

            if (view.getLayoutParams() != null) {
                view.getLayoutParams().height = pixel;
                view.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            } else {
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pixel));
            }

            view.setBackgroundColor(Color.TRANSPARENT);
            view.setGravity(Gravity.CENTER);
            view.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Logger.error(Thread.currentThread(), e);
        }

    }

    /**
     * A direct campaign uses one adapter of the type the factory makes for the direct network,
     * always at index 0. Success shows the view, notifies the listener and arms the refresh;
     * failure reports 5002. An empty item list reports 2100.
     */
    private void runDirectBanner(final Context context, final String spotId, final BannerContainerView view, Campaign campaign) {

        ArrayList<CampaignItem> campaignItems = campaign.getCampaignItems();

        if (campaignItems != null && campaignItems.size() > 0) {

            // stopBanner may have nulled the timer, so it is created here before the callbacks
            // below can use it.
            if (directTimer == null) {
                directTimer = new CountdownTimer();
            }

            currentAdapter = AdapterFactory.create(NetworkType.AdNetwork.IGAW);
            currentAdapter.setBannerMediationSuccessListener(new AdapterListener() {
                @Override
                public void onAdSuccess(int index) {
                    showView(view);
                    notifySuccess();
                    cancelTimer(directTimer);

                    directTimer.start(SdkManager.getInstance().getRefreshInterval(), new TimeoutCallback() {
                        @Override
                        public void onComplete() {
                            stopAdapter(currentAdapter);
                            // State is running at this point, so it must go back to idle first or
                            // startBanner would only log instead of requesting.
                            state = stateIdle;
                            startBanner(context, spotId, view);
                        }
                    });

                }

                @Override
                public void onAdFailed(int mediationIndex) {
                    cancelTimer(directTimer);
                    onLoadFailed(5002);
                }
            });

            currentAdapter.startBannerAd(context, view, campaign, 0);
        } else {
            onLoadFailed(2100);
        }
    }

    /**
     * The listener is cleared before stopping. Unlike in stopBanner, currentAdapter itself is left
     * in place, and each caller replaces it or restarts the spot.
     */
    private void stopAdapter(BannerAdapter adapter) {
        if (adapter != null) {
            adapter.setBannerMediationSuccessListener(null);
            adapter.stopBannerAd();
        }

    }

    /**
     * With a container, the callback is posted to the view's queue so it runs later on the UI
     * thread; without one, it runs directly on the calling thread.
     */
    private void notifySuccess() {
        if (eventListener != null) {
            if (containerView == null) {
                eventListener.OnBannerAdReceiveSuccess();
            } else {
                containerView.post(new Runnable() {
                    @Override
                    public void run() {
                        eventListener.OnBannerAdReceiveSuccess();
                    }
                });
            }

        }
    }
}
