/*
 * Runs the SDK's blocking HTTP GETs on a shared pool of daemon threads and posts results back to
 * the main looper. fetch does the request itself; inBackground and onMainLooper are the two thread
 * hops that RequestManager, ImageLoader and Tracker wrap around it.
 */
package com.igaworks.displayad.common.network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * An HTTP GET the SDK sends: fetched on a background thread, its outcome handed back to the main
 * looper.
 */
public class AdRequest {

    /**
     * Labels tracking requests; Tracker puts it in its debug log line.
     */
    public enum RequestType {
        IMPRESSION
    }

    /**
     * Applied to connecting and to each read separately, so a slow body can take longer than 10 s
     * in all.
     */
    private static final int TIMEOUT_MS = 10000;

    /**
     * A cached pool makes threads on demand and reuses idle ones; daemon threads do not keep the
     * process alive.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "DisplayAd-request");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void inBackground(Runnable work) {
        executor.execute(work);
    }

    public static void onMainLooper(Runnable work) {
        // Posting, even from the main thread, runs the work only after the caller returns; posts
        // run in order.
        new Handler(Looper.getMainLooper()).post(work);
    }

    /**
     * Blocks until the body is read; a connection failure or a status other than 2xx throws.
     */
    public static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // getResponseCode is what sends the request and waits for the status.
            int status = connection.getResponseCode();
            // For example, 404 or 304 throws, while 204 returns an empty array.
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            }
        } finally {
            // Runs after the stream has been closed by the try-with-resources, on success or on
            // any exception.
            connection.disconnect();
        }
    }
}
