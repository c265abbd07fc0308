/*
 * Shows a given string to the user as a long-duration Android toast.
 */
package com.ar.dranorix;

import android.content.Context;
import android.widget.Toast;

public class ToastMessage {

    public static void makeToast (Context context,String toastString) {
        // The toast is only displayed once show() is called.
        Toast.makeText(context,toastString,Toast.LENGTH_LONG).show();
    }
}
