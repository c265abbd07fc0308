/*
 * Drives BannerSpot against a local server whose campaign JSON files each test writes into its own
 * temporary folder, counting the listener's successes and failure codes. Time is controlled by
 * advancing Robolectric's main-looper clock with idleFor, while await pumps the looper in real
 * time until network replies land. Counting the server's campaign requests shows whether the spot
 * fetched its campaign again or only moved on to the next item it already had.
 */
package com.igaworks.displayad.part.banner;

import static com.igaworks.displayad.TestAds.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.igaworks.displayad.DAErrorCode;
import com.igaworks.displayad.TestAds;
import com.igaworks.displayad.part.banner.listener.IBannerEventCallbackListener;
import com.igaworks.displayad.part.banner.view.BannerContainerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adserver.StandInAdServer;

/**
 * The rules a banner spot rests on, against the stand-in server with campaigns made here; the
 * refresh interval is the manifest's 60 s.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerSpotTest {

    /**
     * IMAGE points at a PNG the server has, MISSING at one it answers with 404, and HTML carries
     * inline markup; write turns the single quotes into double quotes.
     */
    private static final String IMAGE = "{'images': [{'url': 'http://127.0.0.1:18080/images/banner.png', 'width': 320, 'height': 50}]}";
    private static final String MISSING = "{'images': [{'url': 'http://127.0.0.1:18080/images/missing.png', 'width': 320, 'height': 50}]}";
    private static final String HTML = "{'html': '<p>ad</p>'}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInAdServer server;
    private Activity activity;
    private BannerContainerView view;
    /**
     * The shared listener built in start fills these; failureOf clears failures before each spot,
     * while successes only grows, so tests await exact running totals.
     */
    private final List<Integer> failures = new ArrayList<>();
    private int successes = 0;

    @Before
    public void setUp() throws Exception {
        // A fresh folder per test keeps the sample campaigns untouched; only banner.png is copied
        // in, which is why missing.png gets a 404.
        Path campaigns = folder.getRoot().toPath();
        Files.createDirectories(campaigns.resolve("images"));
        Files.copy(Paths.get("stubs/campaigns/images/banner.png"), campaigns.resolve("images/banner.png"));
        write(campaigns, "direct", "{'resultCode': 1, 'items': [" + IMAGE + "]}");
        write(campaigns, "direct_html", "{'resultCode': 1, 'items': [" + HTML + "]}");
        write(campaigns, "noad", "{'resultCode': 3}");
        // A zero-length body and cut-off JSON are kept as separate cases because they fail with
        // different codes.
        write(campaigns, "empty", "");
        write(campaigns, "broken", "{'resultCode': ");
        write(campaigns, "direct_missing", "{'resultCode': 1, 'items': [" + MISSING + "]}");
        write(campaigns, "mediation_missing", "{'resultCode': 1, 'items': [" + MISSING + ", " + MISSING + "], 'mediation': {'networks': [1, 1]}}");
        write(campaigns, "chain", "{'resultCode': 1, 'items': [" + IMAGE + ", " + HTML + "], 'mediation': {'networks': [1, 99, 1]}}");
        // retryInterval 10 pairs with idleFor(10) in the retry test: the first item's image 404s,
        // the second shows, and 10 s later the campaign is requested again.
        write(campaigns, "retry", "{'resultCode': 1, 'items': [" + MISSING + ", " + IMAGE + "], 'mediation': {'retry': true, 'retryInterval': 10, 'networks': [1, 1]}}");
        server = new StandInAdServer(TestAds.PORT, campaigns);
        server.start();

        // A plain activity, brought up to resumed by setup, hosts the container so the spot has a
        // window and a context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new BannerContainerView(activity);
        activity.setContentView(view);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void failuresReachTheListenerWithTheirCodes() {
        // Each call starts a new spot and expects exactly one code: no container gives 10000, an
        // unknown spot (server 404) 5000, an empty body 9999, noad's resultCode 3 comes back as 3,
        // broken JSON 200, and an unfetchable image 5002, both shown directly and through every
        // mediation item.
        assertEquals(10000, failureOf("direct", null));
        assertEquals(5000, failureOf("unknown", view));
        assertEquals(9999, failureOf("empty", view));
        assertEquals(3, failureOf("noad", view));
        assertEquals(200, failureOf("broken", view));
        assertEquals(5002, failureOf("direct_missing", view));
        assertEquals(5002, failureOf("mediation_missing", view));
        // The failed spots leave the container hidden.
        assertEquals(View.GONE, view.getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the spot fails with 100001 even for the valid direct campaign.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(100001, failureOf("direct", view));
    }

    @Test
    public void mediationMovesToTheNextNetworkAtEachRefreshAndStartsOverAfterTheLast() {
        // The first load shows the image item; each 60 s refresh then shows the next item without
        // a new campaign request, and after the last item the campaign is fetched again and the
        // image comes first again.
        start("chain", view);
        await(() -> successes == 1);
        assertTrue(view.getChildAt(0) instanceof ImageView);

        // Advances the clock by the 60 s refresh interval, then waits in real time for the next ad
        // to load.
        idleFor(60);
        await(() -> successes == 2);
        assertTrue(view.getChildAt(0) instanceof WebView);
        // Still one campaign request, so the WebView came from the list already fetched.
        assertEquals(1, requestsFor("chain"));

        idleFor(60);
        await(() -> successes == 3);
        assertEquals(2, requestsFor("chain"));
        assertTrue(view.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void aFailedNetworkHandsOnToTheNextAndTheRetryTimerRestartsTheSpot() {
        // The first item's image 404s, yet one success arrives within the same campaign request
        // because the spot falls through to the second item.
        start("retry", view);
        await(() -> successes == 1);
        assertTrue(server.getRequests().contains("/images/missing.png"));
        assertEquals(1, requestsFor("retry"));

        // Once retryInterval's 10 s have passed, the spot fetches the campaign again.
        idleFor(10);
        await(() -> successes == 2);
        assertEquals(2, requestsFor("retry"));
    }

    @Test
    public void pauseKeepsTheRefreshTimeLeftResumeGoesOnTheRefreshStopsTheShownAdAndStopEndsTheSpot() throws Exception {
        // Pausing 40 s into the 60 s refresh and idling 60 s must bring no request; starting again
        // keeps the 20 s left, so after 19 s nothing has happened and after 21 s the second load
        // arrives.
        BannerSpot spot = start("direct_html", view);
        await(() -> successes == 1);
        assertEquals(View.VISIBLE, view.getVisibility());
        WebView first = (WebView) view.getChildAt(0);

        idleFor(40);
        spot.pauseBanner();
        idleFor(60);
        assertRequestsStay("direct_html", 1);

        spot.startBanner(activity, "direct_html", view);
        idleFor(19);
        assertRequestsStay("direct_html", 1);
        idleFor(2);
        await(() -> successes == 2);
        assertEquals(2, requestsFor("direct_html"));
        // Replacing the shown HTML ad destroys the previous WebView.
        assertTrue(shadowOf(first).wasDestroyCalled());

        // After stopBanner the container is hidden, 120 s bring no refresh, and no failure was
        // reported at any point.
        spot.stopBanner();
        assertEquals(View.GONE, view.getVisibility());
        idleFor(120);
        assertRequestsStay("direct_html", 2);
        assertEquals(0, failures.size());
    }

    /**
     * The spot id is also the campaign file name the server looks up.
     */
    private BannerSpot start(String spotId, BannerContainerView container) {
        BannerSpot spot = new BannerSpot(spotId);
        spot.setEventListener(new IBannerEventCallbackListener() {
            @Override
            public void OnBannerAdReceiveSuccess() {
                successes++;
            }

            @Override
            public void OnBannerAdReceiveFailed(DAErrorCode errorCode) {
                // Keeps the numeric code so the tests compare plain ints.
                failures.add(errorCode.getErrorCode());
            }
        });
        spot.startBanner(activity, spotId, container);
        return spot;
    }

    /** The one code the spot fails with. */
    private int failureOf(String spotId, BannerContainerView container) {
        failures.clear();
        start(spotId, container);
        // After the first code, one more idle runs anything still queued, so a spot that reports
        // twice fails the size check.
        await(() -> !failures.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failures.size());
        return failures.get(0);
    }

    /**
     * Counts only this spot's exact campaign path; image and impression requests are left out.
     */
    private int requestsFor(String spotId) {
        int count = 0;
        for (String request : server.getRequests()) {
            if (request.equals("/banner?spot=" + spotId)) {
                count++;
            }
        }
        return count;
    }

    private void assertRequestsStay(String spotId, int count) throws InterruptedException {
        // The real 200 ms pause gives any request the spot sent time to reach the server before
        // the count is read.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count, requestsFor(spotId));
    }

    private static void idleFor(int seconds) {
        // Moves the main looper's clock forward and runs the delayed tasks that come due, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void write(Path folder, String spotId, String json) throws Exception {
        // Single quotes become the double quotes JSON requires, and each file is named after its
        // spot.
        Files.write(folder.resolve(spotId + ".json"), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }
}
