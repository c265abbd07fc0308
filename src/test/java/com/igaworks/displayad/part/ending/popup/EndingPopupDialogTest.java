/*
 * Checks EndingPopupDialog against a local server serving the sample campaigns. It covers the
 * default image and texts before an ad, the binding of image and HTML ads parsed with
 * ResponseParser, the side button, and the cancel and finish listeners with the orientation lock.
 * Each test runs the SDK's InitThread on a plain activity before creating the dialog, so values
 * such as ConfigManager's texts are in place. Ads are bound directly from parsed JSON, while their
 * images still come from the server.
 */
package com.igaworks.displayad.part.ending.popup;

import static com.igaworks.displayad.TestAds.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.SeltaVia.CKS.R;
import com.igaworks.displayad.TestAds;
import com.igaworks.displayad.common.ConfigManager;
import com.igaworks.displayad.common.SdkManager;
import com.igaworks.displayad.common.net.ResponseParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import adserver.StandInAdServer;

@RunWith(RobolectricTestRunner.class)
public class EndingPopupDialogTest {

    private StandInAdServer server;
    private Activity activity;
    private EndingPopupDialog dialog;

    @Before
    public void setUp() throws Exception {
        server = new StandInAdServer(TestAds.PORT, Paths.get("stubs/campaigns"));
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // run() is called directly, not start(), so the init work finishes on the test thread
        // before the dialog is built.
        SdkManager.getInstance().new InitThread(activity).run();
        dialog = new EndingPopupDialog(activity, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void opensWithTheDefaultImageAndTextsThenBindsTheImageAd() throws Exception {
        dialog.show();
        ImageView content = dialog.findViewById(R.id.imageView_content);
        // Before any ad is bound, the content view shows the portrait default image from
        // resources.
        assertEquals(R.mipmap.ending_portrait, shadowOf(content.getDrawable()).getCreatedFromResId());
        ConfigManager config = ConfigManager.getInstance(activity);
        assertEquals(config.endingMessage, text(R.id.textView_end_tag));
        assertEquals(config.cancelText, text(R.id.textView_cancel));
        assertEquals(config.finishText, text(R.id.textView_finish));
        ViewGroup.LayoutParams frame = dialog.findViewById(R.id.frameLayout_ad_container).getLayoutParams();
        // The ad frame starts at the phone design box proportion, 675 / 450 = 1.5 for height over
        // width.
        assertEquals(675.0 / 450, (double) frame.height / frame.width, 0.01);

        String ending = new String(Files.readAllBytes(Paths.get("stubs/campaigns/ending.json")), StandardCharsets.UTF_8);
        dialog.bindAd(ResponseParser.parse(ending));
        await(() -> content.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) content.getDrawable()).getBitmap().getWidth() == 600);
        // After the 600 px wide image loads, the frame takes 800 / 600, about 1.33, and the image
        // view matches the frame height.
        assertEquals(800.0 / 600, (double) frame.height / frame.width, 0.01);
        assertEquals(frame.height, content.getLayoutParams().height);

        // Clicking the image opens the campaign's click URL with ACTION_VIEW, and the impression
        // is reported in the background.
        content.performClick();
        Intent click = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, click.getAction());
        assertEquals("https://www.example.com/ending", click.getDataString());
        await(() -> server.getRequests().contains("/impression/ending"));
    }

    @Test
    public void anHtmlAdIsWrittenToAPrivateFileAndLoadedFromItAndAnAppLinkOpensTheApp() throws Exception {
        dialog.show();
        // An HTML item is expected to be written to tempFile3.html in the app's private files
        // folder and loaded by file URL, with the image view hidden.
        dialog.bindAd(ResponseParser.parse("{\"resultCode\": 1, \"items\": [{\"html\": \"<p>ending ad</p>\"}]}"));

        File page = new File(activity.getFilesDir(), "tempFile3.html");
        assertEquals("<p>ending ad</p>", new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
        WebView webView = dialog.findViewById(R.id.webView_content);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals("file://" + page.getPath(), shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, dialog.findViewById(R.id.imageView_content).getVisibility());

        String storeLink = "market://details?id=com.example";
        // A market link clicked in the page is handed to the system as an intent and consumed, so
        // the WebView stays on the ad file.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, storeLink));
        assertEquals(storeLink, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("file://" + page.getPath(), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theSideButtonExpandsThenOpensTheHelpMail() {
        dialog.show();
        ImageView side = dialog.findViewById(R.id.imageView_side_logo);
        assertEquals(R.mipmap.side_btn_off, shadowOf(side.getDrawable()).getCreatedFromResId());
        // The first click must switch to the "on" picture and widen the button past three times
        // its collapsed width, without starting anything.
        int collapsed = side.getLayoutParams().width;

        side.performClick();
        assertEquals(R.mipmap.side_btn_on, shadowOf(side.getDrawable()).getCreatedFromResId());
        assertTrue(side.getLayoutParams().width > 3 * collapsed);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        side.performClick();
        // The second click sends a mailto ACTION_SENDTO carrying ConfigManager's help text.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(ConfigManager.getInstance(activity).helpMailText, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cancelAndFinishReachTheirListenersAndDismissGivesTheOrientationBack() {
        // Starting in landscape makes both the portrait lock and its undoing visible.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        final StringBuilder clicks = new StringBuilder();
        dialog.setCancelListener(v -> clicks.append("cancel "));
        dialog.setFinishListener(v -> clicks.append("finish"));
        dialog.show();
        // The orientation is read only after idling the looper, so any change posted by show has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        dialog.findViewById(R.id.textView_cancel).performClick();
        dialog.findViewById(R.id.textView_finish).performClick();
        assertEquals("cancel finish", clicks.toString());

        // Dismissing must give back the orientation the activity had before show.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    /**
     * Reads a dialog TextView's current text as a String.
     */
    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
