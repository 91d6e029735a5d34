/*
 * Maps ContactDb entities to and from a SQLite table whose primary key is a non-null text lookup
 * key. The Properties ordinals, the column order in createTable, the 1-based bind indexes in
 * bindValues and the cursor offsets in readEntity all follow one column order, so a new column
 * must go at the same position in all four. Writes go through bindValues and reads through
 * readEntity. The key comes from the entity rather than from SQLite, so nothing is written back
 * after an insert. Null-skipping bind helpers are borrowed from PersonDbDao.
 */
package me.zalrador.birthdays.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import static me.zalrador.birthdays.data.greendao.PersonDbDao.bindLong;
import static me.zalrador.birthdays.data.greendao.PersonDbDao.bindString;

/** DAO for table "CONTACT_DB", keyed by the contact's lookup key. */
public class ContactDbDao extends AbstractDao<ContactDb, String> {

    public static final String TABLENAME = "CONTACT_DB";

    /** Columns in ordinal order; DaoConfig reads them by reflection. */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, matching the TEXT PRIMARY KEY NOT NULL
         * column in createTable.
         */
        public final static Property LookupKey = new Property(0, String.class, "lookupKey", true, "LOOKUP_KEY");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Display_name = new Property(2, String.class, "display_name", false, "DISPLAY_NAME");
        public final static Property First_name = new Property(3, String.class, "first_name", false, "FIRST_NAME");
        public final static Property Last_name = new Property(4, String.class, "last_name", false, "LAST_NAME");
        public final static Property Photo = new Property(5, String.class, "photo", false, "PHOTO");
        public final static Property Birthday = new Property(6, String.class, "birthday", false, "BIRTHDAY");
        public final static Property PhoneNumbers = new Property(7, String.class, "phoneNumbers", false, "PHONE_NUMBERS");
        public final static Property Emails = new Property(8, String.class, "emails", false, "EMAILS");
        /**
         * Version is the only column that is not text: it is stored as INTEGER and read back as a
         * Long or null.
         */
        public final static Property Version = new Property(9, Long.class, "version", false, "VERSION");
    }

    public ContactDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With an empty prefix, CREATE fails when the table already exists; the tests expect an
        // SQLiteException in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_DB\" (" +
                "\"LOOKUP_KEY\" TEXT PRIMARY KEY NOT NULL ,\"TITLE\" TEXT,\"DISPLAY_NAME\" TEXT," +
                "\"FIRST_NAME\" TEXT,\"LAST_NAME\" TEXT,\"PHOTO\" TEXT,\"BIRTHDAY\" TEXT," +
                "\"PHONE_NUMBERS\" TEXT,\"EMAILS\" TEXT,\"VERSION\" INTEGER);");
    }

    /** Drops the database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_DB\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ContactDb entity) {
        // The statement is reused, so a null field must not keep the previous row's value.
        stmt.clearBindings();
        // Bind indexes are 1-based, one above the Property ordinal, so lookupKey (ordinal 0) goes
        // to index 1. A null key is left unbound, so it becomes SQL NULL and the NOT NULL column
        // rejects the insert with a constraint exception.
        bindString(stmt, 1, entity.getLookupKey());
        bindString(stmt, 2, entity.getTitle());
        bindString(stmt, 3, entity.getDisplay_name());
        bindString(stmt, 4, entity.getFirst_name());
        bindString(stmt, 5, entity.getLast_name());
        bindString(stmt, 6, entity.getPhoto());
        bindString(stmt, 7, entity.getBirthday());
        bindString(stmt, 8, entity.getPhoneNumbers());
        bindString(stmt, 9, entity.getEmails());
        // The Long goes through the Number overload of the helper; a null version is skipped and
        // stored as NULL.
        bindLong(stmt, 10, entity.getVersion());
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key column is NOT NULL, so no isNull check is made here.
        return cursor.getString(offset);
    }

    @Override
    protected ContactDb readEntity(Cursor cursor, int offset) {
        ContactDb entity = new ContactDb();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ContactDb entity, int offset) {
        // offset is where this entity's first column sits in the cursor, and each field adds its
        // ordinal; with offset 0, Birthday is read from column 6.
        entity.setLookupKey(cursor.getString(offset));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setDisplay_name(cursor.getString(offset + 2));
        entity.setFirst_name(cursor.getString(offset + 3));
        entity.setLast_name(cursor.getString(offset + 4));
        entity.setPhoto(cursor.getString(offset + 5));
        entity.setBirthday(cursor.getString(offset + 6));
        entity.setPhoneNumbers(cursor.getString(offset + 7));
        entity.setEmails(cursor.getString(offset + 8));
        // isNull is checked first so a NULL column becomes null rather than a number.
        entity.setVersion(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    @Override
    protected String updateKeyAfterInsert(ContactDb entity, long rowId) {
        // rowId is ignored because rows are found by the text lookup key, not by SQLite's row id.
        return entity.getLookupKey();
    }

    @Override
    protected String getKey(ContactDb entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? entity.getLookupKey() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true allows update() on stored contacts, which the tests rely on.
        return true;
    }
}
