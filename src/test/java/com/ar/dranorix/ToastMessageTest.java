/*
 * Checks that ToastMessage.makeToast shows the given text, reading back the latest toast through
 * Robolectric's toast shadow.
 */
package com.ar.dranorix;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastMessageTest {

    @Test
    public void showsTheTextAsALongToast() {
        ToastMessage.makeToast(RuntimeEnvironment.getApplication(), "Banner shown");

        assertEquals("Banner shown", ShadowToast.getTextOfLatestToast());
        // The toast must use the long duration, not the short one.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
