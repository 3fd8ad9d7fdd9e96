/*
 * Stand-in for the ad service's banner view, which no registry here serves: a plain view,
 * inflatable from a layout, that loads and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This is a plain View, while the real AdView is a ViewGroup.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows nothing: there is no ad service to ask. */
    public void loadAd(AdRequest request) {
    }
}
