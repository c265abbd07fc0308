/*
 * A single no-argument callback that reports some work has completed.
 */
package com.igaworks.displayad.common.util;

public interface TimeoutCallback {

    void onComplete();
}
