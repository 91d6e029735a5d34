/*
 * Builds one unit of work over the shared database. It copies the master's per-DAO configs, gives
 * each copy its own identity cache of the requested scope type, and creates and registers one
 * PersonDbDao and one ContactDbDao on them.
 */
package me.zalrador.birthdays.data.greendao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig personDbDaoConfig;
    private final DaoConfig contactDbDaoConfig;

    private final PersonDbDao personDbDao;
    private final ContactDbDao contactDbDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Copying the config keeps this session's identity cache separate from other sessions
        // built from the same map.
        personDbDaoConfig = new DaoConfig(daoConfigMap.get(PersonDbDao.class));
        personDbDaoConfig.initIdentityScope(type);

        contactDbDaoConfig = new DaoConfig(daoConfigMap.get(ContactDbDao.class));
        contactDbDaoConfig.initIdentityScope(type);

        personDbDao = new PersonDbDao(personDbDaoConfig, this);
        contactDbDao = new ContactDbDao(contactDbDaoConfig, this);

        registerDao(PersonDb.class, personDbDao);
        registerDao(ContactDb.class, contactDbDao);
    }

    /**
     * Empties only the in-memory identity caches and leaves rows in the database untouched.
     */
    public void clear() {
        personDbDaoConfig.getIdentityScope().clear();
        contactDbDaoConfig.getIdentityScope().clear();
    }

    public PersonDbDao getPersonDbDao() {
        return personDbDao;
    }

    public ContactDbDao getContactDbDao() {
        return contactDbDao;
    }


}
