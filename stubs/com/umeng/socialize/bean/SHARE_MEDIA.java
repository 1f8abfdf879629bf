/*
 * Plain stand-in for the Umeng share SDK's platforms; sign-in and sharing are not rebuilt.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
