package com.galnorex.slidetoslide;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
