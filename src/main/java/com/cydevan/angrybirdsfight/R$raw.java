/*
 * Holds two raw-resource IDs under type byte 0x05, at indices 0 and 1.
 */
package com.cydevan.angrybirdsfight;

public final class R$raw {
    public static final int channel_push_notification = 0x7f050000;
    public static final int tw__cacerts = 0x7f050001;

    public R$raw() {
    }
}
