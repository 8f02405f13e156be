package com.bravevan.toolkit.soundmeter;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
