/*
 * Implements b_2 with an empty a(); Splash passes an instance to n_2.a.
 */
package com.example.unseen_whatsapp;

import f3.b_2;

public final class SplashCallback implements b_2 {
    public SplashCallback() {
    }

    @Override
    public void a() {

    }
}
