/*
 * Runs the example host activity end to end under Robolectric against a local HTTP server fed from
 * the sample campaigns folder. The banner must load, get its size, show and send its impression;
 * then a back press must open the ending popup, whose finish button ends the activity. The test
 * starts from a reset SDK singleton and a freshly started server, and stops the server afterwards
 * so the port is free for the next test.
 */
package com.SeltaVia.CKS.example;

import static com.igaworks.displayad.TestAds.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.SeltaVia.CKS.R;
import com.igaworks.displayad.TestAds;
import com.igaworks.displayad.common.util.DisplayUtil;
import com.igaworks.displayad.part.banner.view.BannerContainerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import adserver.StandInAdServer;

/**
 * The banner job from the SDK's first start, and the ending popup, as the example host app runs
 * them against the stand-in server and its sample campaigns.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    private StandInAdServer server;

    @Before
    public void startServer() throws Exception {
        // Clears the SdkManager singleton, so this test sees the SDK as at a first start rather
        // than as an earlier test in the same JVM left it.
        TestAds.resetSdk();
        // The port has to be the one the SDK calls, which TestAds notes comes from the manifest.
        server = new StandInAdServer(TestAds.PORT, Paths.get("stubs/campaigns"));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheBannerThenTheEndingPopupOnBackAndFinishEnds() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // The root layout is taken from the content frame, and the banner container is expected as
        // its first child, so changing the layout order breaks these casts.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        final BannerContainerView banner = (BannerContainerView) layout.getChildAt(0);

        // Pumps the main looper, for up to 10 s, until the latest toast reads "Banner shown", the
        // point at which the banner counts as loaded.
        await(() -> "Banner shown".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Compares with 50 dp in pixels, truncated by the int cast; at density 2.625 that is
        // 131.25, so 131 is expected and a rounded-up 132 would fail.
        assertEquals((int) DisplayUtil.dpToPx(activity, 50f), banner.getLayoutParams().height);
        ImageView image = (ImageView) banner.getChildAt(0);
        // The bound image is the campaign's 320 px wide bitmap.
        assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The impression request arrives in the background, so it is awaited rather than checked
        // at once.
        await(() -> server.getRequests().contains("/impression/banner_direct"));

        // A back press is expected to open the ending popup as a dialog.
        activity.onBackPressed();
        ImageView content = ShadowDialog.getLatestDialog().findViewById(R.id.imageView_content);
        // The popup's ad image arrives after the dialog appears, so the view is looked up first
        // and then polled until its bitmap is 600 px wide.
        await(() -> ((BitmapDrawable) content.getDrawable()).getBitmap().getWidth() == 600);

        // Clicking finish in the popup must leave the activity finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.textView_finish).performClick();
        assertTrue(activity.isFinishing());
    }
}
