/*
 * Holds the single MassageTableDao for one database and registers it under MassageTable, built
 * from a cloned config so this session has its own identity scope; clear empties that scope.
 */
package com.alnevia.pigbaby.greenDao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig massageTableDaoConfig;

    private final MassageTableDao massageTableDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up here apart from the shared config in
        // daoConfigMap; a missing entry would throw NullPointerException on clone.
        massageTableDaoConfig = daoConfigMap.get(MassageTableDao.class).clone();
        massageTableDaoConfig.initIdentityScope(type);

        massageTableDao = new MassageTableDao(massageTableDaoConfig, this);

        // Registration lets the session's generic entity methods find this DAO for MassageTable
        // objects.
        registerDao(MassageTable.class, massageTableDao);
    }
    
    public void clear() {
        massageTableDaoConfig.getIdentityScope().clear();
    }

    public MassageTableDao getMassageTableDao() {
        return massageTableDao;
    }

}
