/*
 * Application subclass that, on creation, stores itself in a static field and sets up sharing,
 * analytics and the X5 web engine. It also forces the Release API build type and turns logging
 * debug on or off from BuildConfig. Static helpers expose the share API, an account cached in
 * memory and backed by the file "account", and paths under the app's files directory.
 */
package com.store.guide;


import com.jinbi.network.RootApp;
import com.jinbi.network.common.ApiConstant;
import com.store.guide.util.FileUtils;
import com.store.guide.util.Logger;
import com.store.guide.util.PreferenceUtils;
import com.store.guide.model.AccountModel;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

public class App extends RootApp {
    /**
     * Set in onCreate. getFilePath and clearAccount dereference it, so they must run only after
     * onCreate.
     */
    private static App instance;
    /**
     * Null until read from the file or set. While it stays null, every getAccountModel call reads
     * the file again.
     */
    private static AccountModel accountModel;
    private static UMShareAPI shareApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initShareSdk();
        initWebEngine();
        // Fixed to Release whatever BuildConfig.DEBUG says.
        ApiConstant.setBuildType(ApiConstant.BuildType.Release);
        Logger.setDebug(BuildConfig.DEBUG);
    }

    public static App getInstance() {
        return instance;
    }

    private void initShareSdk() {
        //初始化 SDK
        shareApi = UMShareAPI.get(this);
        com.umeng.commonsdk.UMConfigure.setLogEnabled(false);
        com.umeng.commonsdk.UMConfigure.setEncryptEnabled(true);
        // Key, channel and push secret are passed as null here.
        com.umeng.commonsdk.UMConfigure.init(this, null, null, 1, null);
        //设置微信的 appid 和 appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // Turns off the analytics SDK's own activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);

    }

    private void initWebEngine() {
        QbSdk.initX5Environment(this, null);
    }

    public static UMShareAPI getShareApi() {
        return shareApi;
    }

    /**
     * Loads lazily on the first call, then serves the cached object.
     */
    public static AccountModel getAccountModel() {
        if (accountModel == null) {
            accountModel = (AccountModel) FileUtils.readObject("account");
        }
        return accountModel;
    }

    public static void setAccountModel(AccountModel model) {
        accountModel = model;
        FileUtils.saveObject(model, "account");
    }

    /**
     * Clears the memory copy, the stored file and the "recent_tag" preference together.
     */
    public static void clearAccount() {
        accountModel = null;
        FileUtils.deleteObject("account");
        PreferenceUtils.putString(instance, "recent_tag", null);
    }

    /**
     * For example, "a.txt" yields the files directory's absolute path, then the separator, then
     * "a.txt".
     */
    public static String getFilePath(String fileName) {
        return instance.getFilesDir().getAbsolutePath() + File.separator + fileName;
    }
}
