package com.ixdanex.store;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ixdanex.store";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "0.7.4";
    public static final int VERSION_CODE = 9;
}
