package com.google.android.gms.ads.e;

/**
 * Listener type passed to c_2.a(d); every method must be implemented.
 */
public interface d {
    void B();

    void N();

    void O();

    void R();

    void a(b_2 item);

    void b(int code);

    void i();

    void j();
}
