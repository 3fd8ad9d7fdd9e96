/*
 * Centers its first child inside its bounds and measures itself around that child. When the first
 * child is absent or GONE, it sizes itself from the ad size held in its z9 field instead, so the
 * slot still takes up the ad's area while empty. The ad listener, size and unit id setters and
 * getters all read or write that one z9 instance, and setAdSize wraps its single size in a
 * one-element array.
 */
package com.google.android.gms.ads.u;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.c6;
import com.google.android.gms.internal.ads.z9;

public final class b_2 extends ViewGroup {

    protected b_2() {
        super(null);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View childAt = getChildAt(0);
        // A gone child is not placed at all.
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // The spare space is split by integer division, with the odd pixel on the far side.
            // For example, a 320-wide child in a 325-wide group gets a left offset of 2 and 3
            // pixels on the right. A child larger than the group gets a negative spare and
            // overhangs both edges equally.
            int spareWidth = (right - left) - measuredWidth;
            int spareHeight = (bottom - top) - measuredHeight;
            childAt.layout(spareWidth / 2, spareHeight / 2, measuredWidth + (spareWidth / 2), measuredHeight + (spareHeight / 2));
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        int width;
        AdSize adSize;
        View childAt = getChildAt(0);
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            adSize = null;
            // If getAdSize throws NullPointerException, it is logged and treated as "no size".
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                c6.b("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                // With no size available the group asks for 0 by 0, which the suggested minimums
                // below can still raise.
                width = 0;
                height = 0;
            }
        } else {
            // A visible child decides the size: it is measured with the parent's own specs, and
            // its measured size is used.
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // Both paths end here: the wanted size is first raised to the suggested minimum, then
        // resolveSize fits it to the spec. An EXACTLY spec wins outright, AT_MOST caps the size,
        // and UNSPECIFIED keeps it.
        int desiredWidth = Math.max(width, getSuggestedMinimumWidth());
        int desiredHeight = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(View.resolveSize(desiredWidth, widthMeasureSpec), View.resolveSize(desiredHeight, heightMeasureSpec));
    }

    public final void setAdListener(AdListener listener) {
        this.adSettings.a(listener);
    }

    public final void setAdSize(AdSize adSize) {
        this.adSettings.a(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String adUnitId) {
        this.adSettings.a(adUnitId);
    }

    public final AdSize getAdSize() {
        return this.adSettings.c();
    }

    public final AdListener getAdListener() {
        return this.adSettings.b();
    }

    public final String getAdUnitId() {
        return this.adSettings.e();
    }

    /**
     * Holds the state behind all six ad accessors; each instance gets its own.
     */
    private z9 adSettings = new z9();
}
