/*
 * Stand-in for com.jinbi.network.RootApp of the app's HTTP library, which no registry serves: the
 * Application that the library's apps extend.
 */
package com.jinbi.network;

import android.app.Application;

public class RootApp extends Application {
}
