package com.igaworks.displayad.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.igaworks.displayad.common.util.TimeoutCallback;

/**
 * Runs a callback on the main looper once the given time has passed. It counts as running from
 * start until it fires or is cancelled, paused included; pause keeps the time left for resume.
 */
public class CountdownTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimeoutCallback callback;
    private boolean running = false;
    private boolean paused = false;
    private long deadline;
    private long remaining;

    private final Runnable expiry = new Runnable() {
        @Override
        public void run() {
            // The callback is taken and cleared before it runs, so a start() made inside
            // onComplete keeps its new callback.
            TimeoutCallback done = callback;
            running = false;
            callback = null;
            done.onComplete();
        }
    };

    public void start(long ms, TimeoutCallback callback) {
        // Cancelling first means a second start replaces the pending run rather than adding one.
        cancel();
        this.callback = callback;
        running = true;
        schedule(ms);
    }

    public void pause() {
        if (running && !paused) {
            handler.removeCallbacks(expiry);
            // Clamped at zero, so a deadline already past resumes with no delay.
            remaining = Math.max(0, deadline - SystemClock.uptimeMillis());
            paused = true;
        }
    }

    public void resume() {
        if (running && paused) {
            schedule(remaining);
        }
    }

    public void cancel() {
        handler.removeCallbacks(expiry);
        running = false;
        paused = false;
        callback = null;
    }

    public boolean isRunning() {
        return running;
    }

    private void schedule(long ms) {
        paused = false;
        // Uptime is the clock postDelayed counts on, so deadline and the posted run agree.
        deadline = SystemClock.uptimeMillis() + ms;
        handler.postDelayed(expiry, ms);
    }
}
