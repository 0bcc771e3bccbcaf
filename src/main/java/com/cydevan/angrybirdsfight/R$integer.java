/*
 * Holds one integer-resource ID for the app package, under type byte 0x0c.
 */
package com.cydevan.angrybirdsfight;

public final class R$integer {
    public static final int google_play_services_version = 0x7f0c0000;

    public R$integer() {
    }
}
