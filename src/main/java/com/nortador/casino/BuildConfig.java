package com.nortador.casino;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
