/*
 * Stand-in for the ad service's native ad interface, which no registry here serves.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface m1 extends IInterface {
}
