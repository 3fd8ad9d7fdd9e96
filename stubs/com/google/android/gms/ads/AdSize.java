/*
 * Stand-in for the ad service's banner size, which no registry here serves: a width and height in
 * dp, converted to pixels with the display's density.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidthInPixels(Context context) {
        // Every width is scaled here, even -1, whereas the real AdSize returns the screen width
        // for FULL_WIDTH (-1).
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
