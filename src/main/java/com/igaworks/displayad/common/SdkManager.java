/*
 * Keeps the SDK's process-wide settings in one lazily created instance. InitThread fills them from
 * the host app's application meta-data: it builds the request manager and sets the refresh
 * interval and orientation, marks the SDK initialized, and then runs the waiting init callback
 * once. Until then getRequestManager returns null, so callers check isInitialized first. A missing
 * key gives an empty server URL, 60000 ms and an unspecified orientation.
 */
package com.igaworks.displayad.common;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.igaworks.displayad.common.net.RequestManager;
import com.igaworks.displayad.common.network.Tracker;
import com.igaworks.displayad.common.util.Logger;
import com.igaworks.displayad.common.util.TimeoutCallback;

/**
 * The SDK's shared state. InitThread reads the settings from the host app's manifest meta-data
 * (the names below), marks the SDK initialized and runs the init callback on its own thread.
 */
public class SdkManager {

    /**
     * Meta-data keys read from the application element of the host's manifest.
     */
    public static final String META_SERVER_URL = "displayad_server_url";
    public static final String META_REFRESH_INTERVAL = "displayad_refresh_interval";
    public static final String META_ORIENTATION = "displayad_orientation";

    /**
     * One minute, used when the manifest gives no refresh interval.
     */
    private static final int DEFAULT_REFRESH_INTERVAL = 60000;

    private static SdkManager instance;

    /**
     * Volatile and written last in InitThread.run, so a thread that reads true also sees the
     * request manager, interval and orientation written before it.
     */
    private volatile boolean initialized = false;
    /**
     * Guarded by the instance lock; InitThread takes it once and clears it, so it runs at most
     * once per init.
     */
    private TimeoutCallback initCallback;
    private RequestManager requestManager;
    private final Tracker tracker = new Tracker();
    private long refreshInterval = DEFAULT_REFRESH_INTERVAL;
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * A callback set after InitThread has already taken the field is stored, but that finished
     * init does not run it.
     */
    public synchronized void setInitCallback(TimeoutCallback callback) {
        initCallback = callback;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    /** In ms. */
    public long getRefreshInterval() {
        return refreshInterval;
    }

    public Tracker getTracker() {
        return tracker;
    }

    /** One of ActivityInfo's SCREEN_ORIENTATION values. */
    public int getOrientation() {
        return orientation;
    }

    /**
     * An inner class, so it is built from an instance, as in SdkManager.getInstance().new
     * InitThread(context).
     */
    public class InitThread extends Thread {

        private final Context context;

        public InitThread(Context context) {
            super("DisplayAd-init");
            // The application context is kept so the thread holds no activity.
            this.context = context.getApplicationContext();
        }

        @Override
        public void run() {
            Bundle meta = null;
            try {
                meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error(Thread.currentThread(), e);
            }
            // metaData is null when the app declares no meta-data, and a name lookup failure also
            // leaves it null; an empty bundle then makes every read below fall back to its
            // default.
            if (meta == null) {
                meta = new Bundle();
            }

            requestManager = new RequestManager(meta.getString(META_SERVER_URL, ""));
            refreshInterval = meta.getInt(META_REFRESH_INTERVAL, DEFAULT_REFRESH_INTERVAL);
            orientation = meta.getInt(META_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            initialized = true;
            Logger.info(Thread.currentThread(), "SDK initialized");

            TimeoutCallback callback;
            // Taking and clearing the callback under the lock makes a concurrent setInitCallback
            // land either before, and run here, or after, and stay stored.
            synchronized (SdkManager.this) {
                callback = initCallback;
                initCallback = null;
            }
            if (callback != null) {
                // Runs on this init thread, not on the main looper.
                callback.onComplete();
            }
        }
    }
}
