/*
 * Hosts a banner spot in a vertical layout and ties the spot's start, pause and stop to the
 * activity's resume, pause and destroy, reporting each banner result in a toast. Pressing back
 * does not leave at once: it shows the ending popup and, when the SDK has finished initializing,
 * fetches the ending spot's campaign and binds it into that popup. The activity finishes only from
 * the popup's finish button.
 */
package com.SeltaVia.CKS.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ar.dranorix.ToastMessage;
import com.igaworks.displayad.DAErrorCode;
import com.igaworks.displayad.common.SdkManager;
import com.igaworks.displayad.common.net.ResponseListener;
import com.igaworks.displayad.common.net.ResponseParser;
import com.igaworks.displayad.common.net.request.RequestType;
import com.igaworks.displayad.common.util.Logger;
import com.igaworks.displayad.part.banner.BannerSpot;
import com.igaworks.displayad.part.banner.listener.IBannerEventCallbackListener;
import com.igaworks.displayad.part.banner.view.BannerContainerView;
import com.igaworks.displayad.part.ending.popup.EndingPopupDialog;

/**
 * An example host app: a banner spot at the top of the screen, its results told in toasts, and
 * the ending popup with the ending spot's ad on back.
 */
public class ExampleActivity extends Activity {

    /**
     * Passed both to the BannerSpot constructor and to startBanner, so the two name the same spot.
     */
    public static final String BANNER_SPOT = "banner_direct";
    /**
     * Sent as the spot parameter of the ending request, so the request path after the server URL
     * is /banner?spot=ending.
     */
    public static final String ENDING_SPOT = "ending";

    /**
     * Created in onCreate, which the lifecycle always runs before onResume, onPause and onDestroy
     * use it.
     */
    private BannerSpot bannerSpot;
    private BannerContainerView bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        bannerView = new BannerContainerView(this);
        // Full width and content height, at the top of the vertical layout.
        layout.addView(bannerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        bannerSpot = new BannerSpot(BANNER_SPOT);
        bannerSpot.setEventListener(new IBannerEventCallbackListener() {
            @Override
            public void OnBannerAdReceiveSuccess() {
                ToastMessage.makeToast(ExampleActivity.this, "Banner shown");
            }

            @Override
            public void OnBannerAdReceiveFailed(DAErrorCode errorCode) {
                ToastMessage.makeToast(ExampleActivity.this, "Banner failed: " + errorCode.getErrorCode());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerSpot.startBanner(this, BANNER_SPOT, bannerView);
    }

    @Override
    protected void onPause() {
        bannerSpot.pauseBanner();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        bannerSpot.stopBanner();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        final EndingPopupDialog dialog = new EndingPopupDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setFinishListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();

        // InitThread sets the request manager before it marks the SDK initialized, so a true here
        // means getRequestManager is not null; when it is false the popup shows with no ad.
        if (SdkManager.getInstance().isInitialized()) {
            SdkManager.getInstance().getRequestManager().sendRequest(this, RequestType.GET_BANNER, "", ENDING_SPOT, new ResponseListener() {
                @Override
                public void onResponse(RequestType requestType, String response, String spotId, boolean errored) {
                    // The answer arrives on the main looper; an errored request has a null body
                    // and is skipped, and unparsable JSON throws JSONException, which is logged.
                    try {
                        if (!errored) {
                            dialog.bindAd(ResponseParser.parse(response));
                        }
                    } catch (Exception e) {
                        Logger.error(Thread.currentThread(), e);
                    }
                }
            });
        }
    }
}
