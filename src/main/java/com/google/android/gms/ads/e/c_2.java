package com.google.android.gms.ads.e;

import com.google.android.gms.ads.d_2;

/**
 * AdButtonListener calls q() only after K() has returned true.
 */
public interface c_2 {
    boolean K();

    void a(d listener);

    void a(String id, d_2 request);

    void q();
}
