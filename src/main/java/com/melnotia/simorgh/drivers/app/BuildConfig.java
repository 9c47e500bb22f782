package com.melnotia.simorgh.drivers.app;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.melnotia.simorgh.drivers";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "store";
    public static final int VERSION_CODE = 25;
    public static final String VERSION_NAME = "1.2.2";
    public static final String API_URL = "https://api.backend.example/";
}
