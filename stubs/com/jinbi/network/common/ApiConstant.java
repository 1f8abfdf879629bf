/*
 * Replacement for the app's HTTP library (com.jinbi.network), which no registry serves: where the
 * actions go. The base URL is a setting, the system property "api.base.url", which points at this
 * machine unless it is set.
 */
package com.jinbi.network.common;

public class ApiConstant {
    public enum BuildType {
        Debug, Release
    }

    /** This app's id at the server. */
    public static String APP_ID = "com.store.guide";

    /** Salted into the hash of a verification code; the server hashes the code it sends alike. */
    public static String VERIFY_CODE_SALT = "store-guide-vcode";

    /** The page that shows a gift's description; the gift's id is appended to it. */
    public static String GIFT_INFO_URL = getBaseUrl() + "gift_info?giftId=";

    /** This replacement has one server, the setting below, for every build type. */
    public static void setBuildType(BuildType type) {
    }

    public static String getBaseUrl() {
        return System.getProperty("api.base.url", "http://localhost:8080/");
    }
}
