/*
 * Stand-in for the ad service's listener, which no registry here serves: the app only names the
 * type.
 */
package com.google.android.gms.ads;

/**
 * It declares none of the real class's callbacks, such as onAdLoaded.
 */
public abstract class AdListener {
}
