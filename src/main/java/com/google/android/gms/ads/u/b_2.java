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

    /**
     * Centers the first child and ignores the rest. A 300-wide container with a 200-wide child
     * puts the child's left edge at 50.
     */
    @Override
    protected final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        View childAt = getChildAt(0);
        // A gone child is not placed at all.
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Spare space can be negative when the child is larger, which shifts it left or up by
            // half the overflow.
            int i5 = (i3 - i) - measuredWidth;
            int i6 = (i4 - i2) - measuredHeight;
            childAt.layout(i5 / 2, i6 / 2, measuredWidth + (i5 / 2), measuredHeight + (i6 / 2));
        }
    }

    @Override
    protected final void onMeasure(int i, int i2) {
        int i3;
        int i4;
        AdSize c2;
        View childAt = getChildAt(0);
        // With no visible child, the size comes from the configured AdSize instead. If there is
        // none, it falls back to 0x0.
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            c2 = null;
            // If getAdSize throws NullPointerException, it is logged and treated as "no size".
            try {
                c2 = getAdSize();
            } catch (NullPointerException e) {
                c6.b("Unable to retrieve ad size.", e);
            }
            if (c2 != null) {
                Context context = getContext();
                int b2 = c2.getWidthInPixels(context);
                i3 = c2.getHeightInPixels(context);
                i4 = b2;
            } else {
                i4 = 0;
                i3 = 0;
            }
        } else {
            measureChild(childAt, i, i2);
            i4 = childAt.getMeasuredWidth();
            i3 = childAt.getMeasuredHeight();
        }
        // Never report less than the suggested minimum, then let the parent's measure spec clamp
        // the result.
        int max = Math.max(i4, getSuggestedMinimumWidth());
        int max2 = Math.max(i3, getSuggestedMinimumHeight());
        setMeasuredDimension(View.resolveSize(max, i), View.resolveSize(max2, i2));
    }

    public final void setAdListener(AdListener listener) {
        this.a.a(listener);
    }

    public final void setAdSize(AdSize adSize) {
        this.a.a(new AdSize[]{adSize});
    }

    public final void setAdUnitId(String str) {
        this.a.a(str);
    }

    public final AdSize getAdSize() {
        return this.a.c();
    }

    public final AdListener getAdListener() {
        return this.a.b();
    }

    public final String getAdUnitId() {
        return this.a.e();
    }

    private z9 a = new z9();
}
