package com.igaworks.displayad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.igaworks.displayad.common.SdkManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: the stand-in server's port from the manifest, a wait on the main looper,
 * and a fresh SDK.
 */
public final class TestAds {

    /**
     * Must match the port the SDK calls, or every request fails.
     */
    public static final int PORT = 18080;

    /** Runs the main looper until the condition holds, while background requests come back. */
    public static void await(BooleanSupplier condition) {
        // Ten seconds of real time, because the awaited work runs on real threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The SDK as a host app finds it at its first start. */
    public static void resetSdk() throws ReflectiveOperationException {
        // The field is found by name at run time: renaming it breaks every test without a compile
        // error.
        Field instance = SdkManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
