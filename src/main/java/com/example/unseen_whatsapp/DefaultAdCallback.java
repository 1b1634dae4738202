/*
 * Implements b_2 with an empty a(), so invoking this callback has no effect.
 */
package com.example.unseen_whatsapp;

import f3.b_2;

public final class DefaultAdCallback implements b_2 {

    @Override
    public final void a() {
    }

}
