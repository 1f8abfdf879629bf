/*
 * Holds one UserModelDao, built from a copy of the master's config with the requested identity
 * scope. The DAO is registered for the UserModel entity.
 */
package com.store.guide.greendao;

import com.store.guide.model.UserModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Hands out the DAOs of one session. Written as greenDAO's generator writes it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userModelDaoConfig;

    private final UserModelDao userModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that this session's identity scope is its own and not shared with other
        // sessions.
        userModelDaoConfig = daoConfigMap.get(UserModelDao.class).clone();
        userModelDaoConfig.initIdentityScope(type);

        userModelDao = new UserModelDao(userModelDaoConfig, this);

        // Lets the session's generic entity calls find the DAO for a UserModel.
        registerDao(UserModel.class, userModelDao);
    }

    public UserModelDao getUserModelDao() {
        return userModelDao;
    }
}
