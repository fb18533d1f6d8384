package com.lc.gueasdjfkl;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
