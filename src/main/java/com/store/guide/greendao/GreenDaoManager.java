/*
 * Opens store_guide.db once per App instance and keeps one DaoSession over it. getInstance is
 * synchronized, so two threads cannot both open it.
 */
package com.store.guide.greendao;

import com.store.guide.App;

/**
 * The database session of the running app, where the customers that the seller has looked up are
 * cached.
 */
public class GreenDaoManager {
    private static GreenDaoManager instance;

    private final App app;
    private final DaoSession daoSession;

    private GreenDaoManager(App app) {
        this.app = app;
        // DevOpenHelper drops and recreates the tables when the schema version rises.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, "store_guide.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized GreenDaoManager getInstance() {
        // Rebuilt when App.getInstance() returns a different App than the one it was built with.
        if (instance == null || instance.app != App.getInstance()) {
            instance = new GreenDaoManager(App.getInstance());
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
