/*
 * Interface with two abstract methods: n returns a String and p returns an int.
 */
package com.google.android.gms.ads.t;

public interface b_2 {
    String n();

    int p();
}
