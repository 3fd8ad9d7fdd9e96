/*
 * Interface of eight void methods, with a overloaded to take either an int code or a b_2.
 */
package com.google.android.gms.ads.t;

public interface c {
    void B();

    void C();

    void G();

    void J();

    void O();

    void a(int code);

    void a(b_2 item);

    void z();
}
