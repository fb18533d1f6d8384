package com.lc.gueasdjfkl.util;

public class AppControl {
    // Off unless switched on; while off, the main menu runs the update check.
    private static boolean switcherOn = false;

    public static boolean isSwitcherOn() {
        return switcherOn;
    }
}
