package com.igaworks.displayad.common.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sizes in the SDK's design units: the phone box of 450 x 675 units, or the tablet box of 600 x
 * 400, scaled as a whole to fit the screen. A size of 0 leaves that side as the layout gives it, and
 * negative sizes are layout constants such as WRAP_CONTENT that pass through unchanged.
 *
 * The two flags say for the horizontal and the vertical values whether they are rounded up, so
 * that a small piece never loses a pixel, or down, so that pieces laid side by side never add up to
 * more than the space they share. Without flags both are rounded up.
 */
public class DisplayUtil {

    /**
     * Android's dp conversion, independent of the design box; the result keeps its fraction, so
     * callers cast or round it themselves.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Large and xlarge screens count as tablets. An undefined size, 0, counts as a phone.
     */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void setSize(View view, float width, float height) {
        setSize(view, width, height, true, true);
    }

    public static void setSize(View view, float width, float height, boolean roundUpHorizontal, boolean roundUpVertical) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that is not yet in a layout has no params. Fresh WRAP_CONTENT ones keep the side
        // that is left alone wrapping.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (width != 0) {
            // The cast keeps MATCH_PARENT (-1) and WRAP_CONTENT (-2) exact.
            params.width = width < 0 ? (int) width : toPixels(view.getContext(), width, roundUpHorizontal);
        }
        if (height != 0) {
            params.height = height < 0 ? (int) height : toPixels(view.getContext(), height, roundUpVertical);
        }
        // Setting the params back attaches new ones and makes the view lay out again with the new
        // size.
        view.setLayoutParams(params);
    }

    public static void setPadding(View view, float left, float top, float right, float bottom) {
        setPadding(view, left, top, right, bottom, true, true);
    }

    /**
     * Unlike setSize, 0 gives 0 px here, and negative values are scaled rather than passed
     * through.
     */
    public static void setPadding(View view, float left, float top, float right, float bottom, boolean roundUpHorizontal, boolean roundUpVertical) {
        Context context = view.getContext();
        view.setPadding(toPixels(context, left, roundUpHorizontal), toPixels(context, top, roundUpVertical),
                toPixels(context, right, roundUpHorizontal), toPixels(context, bottom, roundUpVertical));
    }

    public static void setMargin(View view, float left, float top, float right, float bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Margins only take where the parent gave margin-capable params; otherwise the call does
        // nothing. Margins always round up.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            Context context = view.getContext();
            ((ViewGroup.MarginLayoutParams) params).setMargins(toPixels(context, left, true), toPixels(context, top, true),
                    toPixels(context, right, true), toPixels(context, bottom, true));
            view.setLayoutParams(params);
        }
    }

    /** In design units. */
    public static void setTextSize(TextView textView, float size) {
        // Scaled but not rounded, so text may take a fractional pixel size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(textView.getContext()) * size);
    }

    /** In the given TypedValue unit. */
    public static void setTextSize(TextView textView, float size, int unit) {
        textView.setTextSize(unit, size);
    }

    private static int toPixels(Context context, float units, boolean roundUp) {
        double pixels = scale(context) * units;
        // At a scale of 2.4, for example, 7 units are 16.8 px: 17 rounded up, 16 rounded down.
        return (int) (roundUp ? Math.ceil(pixels) : Math.floor(pixels));
    }

    private static float scale(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        boolean tablet = isTablet(context);
        float boxWidth = tablet ? 600f : 450f;
        float boxHeight = tablet ? 400f : 675f;
        // The smaller ratio keeps the whole box on screen. A 1080 x 1920 phone gives 1080/450 =
        // 2.4 and 1920/675 ≈ 2.84, so 2.4. A 2560 x 1600 tablet gives 4.27 and 4.0, so 4.0. The
        // metrics are read on each call, so the scale follows rotation.
        return Math.min(metrics.widthPixels / boxWidth, metrics.heightPixels / boxHeight);
    }
}
