/*
 * Plain stand-in for the Umeng share SDK's platform keys; sign-in and sharing are not rebuilt.
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
