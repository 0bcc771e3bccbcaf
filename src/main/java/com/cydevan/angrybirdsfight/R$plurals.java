/*
 * Holds three plural-resource IDs under type byte 0x0a, one per hours, mins and secs name.
 */
package com.cydevan.angrybirdsfight;

public final class R$plurals {
    public static final int tw__time_hours = 0x7f0a0000;
    public static final int tw__time_mins = 0x7f0a0001;
    public static final int tw__time_secs = 0x7f0a0002;

    public R$plurals() {
    }
}
