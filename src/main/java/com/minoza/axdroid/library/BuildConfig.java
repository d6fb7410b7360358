package com.minoza.axdroid.library;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.minoza.axdroid.library";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 105;
    public static final String VERSION_NAME = "1.0.5";
}
