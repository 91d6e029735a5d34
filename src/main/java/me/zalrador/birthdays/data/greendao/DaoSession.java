package me.zalrador.birthdays.data.greendao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import r7.c_2;

import u7.a_2;

public class DaoSession extends c_2 {

    private final a_2 personDbDaoConfig;
    private final a_2 contactDbDaoConfig;

    private final PersonDbDao personDbDao;
    private final ContactDbDao contactDbDao;

    public DaoSession(SQLiteDatabase db, t7.c_2 type, Map<Class<? extends r7.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // Each session takes its own copy of the registered config so the identity-scope type set
        // below stays local to this session.
        personDbDaoConfig = new a_2(daoConfigMap.get(PersonDbDao.class));
        personDbDaoConfig.a(type);

        contactDbDaoConfig = new a_2(daoConfigMap.get(ContactDbDao.class));
        contactDbDaoConfig.a(type);

        personDbDao = new PersonDbDao(personDbDaoConfig, this);
        // Both DAOs are built before registration, so each is ready when registered under its
        // entity class.
        contactDbDao = new ContactDbDao(contactDbDaoConfig, this);

        registerDao(PersonDb.class, personDbDao);
        registerDao(ContactDb.class, contactDbDao);
    }

    /**
     * Empties the per-session caches held in the copied configs; the database rows are untouched.
     */
    public void clear() {
        personDbDaoConfig.u.clear();
        contactDbDaoConfig.u.clear();
    }

    public PersonDbDao getPersonDbDao() {
        return personDbDao;
    }

    public ContactDbDao getContactDbDao() {
        return contactDbDao;
    }


}
