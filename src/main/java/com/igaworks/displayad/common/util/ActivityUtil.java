package com.igaworks.displayad.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtil {

    /**
     * The Activity behind a context, unwrapping themed and other wrappers; null when there is none.
     */
    public static Activity getActivity(Context context) {
        // Activity is checked before unwrapping, since an Activity is itself a ContextWrapper. An
        // application context unwraps to a non-wrapper, and the result is null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void setOrientation(Activity activity, int orientation) {
        activity.setRequestedOrientation(orientation);
    }
}
