/*
 * Maps PersonDb entities to a table keyed by an INTEGER PRIMARY KEY "_id". When an entity's id is
 * null, SQLite picks the row id, and updateKeyAfterInsert writes it back into the entity. Nullable
 * Integer and Boolean fields are stored as INTEGER columns. readInt and the synced branch turn
 * NULL back into null, and a Boolean is stored as 1 or 0. The package-level bindLong and
 * bindString helpers skip null values and are shared with ContactDbDao.
 */
package me.zalrador.birthdays.data.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table "PERSON_DB", keyed by the row id. */
public class PersonDbDao extends AbstractDao<PersonDb, Long> {

    public static final String TABLENAME = "PERSON_DB";

    /** Columns in ordinal order; DaoConfig reads them by reflection. */
    public static class Properties {
        /**
         * The column is named "_id" rather than "ID". It is the primary key but not NOT NULL, so a
         * null id on insert lets SQLite assign one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Surname = new Property(2, String.class, "surname", false, "SURNAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property VkId = new Property(4, Integer.class, "vkId", false, "VK_ID");
        public final static Property OkId = new Property(5, String.class, "okId", false, "OK_ID");
        public final static Property LookupKey = new Property(6, String.class, "lookupKey", false, "LOOKUP_KEY");
        public final static Property Year = new Property(7, Integer.class, "year", false, "YEAR");
        public final static Property Month = new Property(8, Integer.class, "month", false, "MONTH");
        public final static Property Day = new Property(9, Integer.class, "day", false, "DAY");
        public final static Property PhoneNumbers = new Property(10, String.class, "phoneNumbers", false, "PHONE_NUMBERS");
        public final static Property Emails = new Property(11, String.class, "emails", false, "EMAILS");
        public final static Property Notes = new Property(12, String.class, "notes", false, "NOTES");
        /**
         * Synced is a Boolean but is stored in an INTEGER column as 1 or 0.
         */
        public final static Property Synced = new Property(13, Boolean.class, "synced", false, "SYNCED");
    }

    public PersonDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PERSON_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ,\"NAME\" TEXT,\"SURNAME\" TEXT,\"AVATAR\" TEXT," +
                "\"VK_ID\" INTEGER,\"OK_ID\" TEXT,\"LOOKUP_KEY\" TEXT,\"YEAR\" INTEGER,\"MONTH\" INTEGER," +
                "\"DAY\" INTEGER,\"PHONE_NUMBERS\" TEXT,\"EMAILS\" TEXT,\"NOTES\" TEXT,\"SYNCED\" INTEGER);");
    }

    /** Drops the database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSON_DB\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PersonDb entity) {
        // The statement is reused, so a null field must not keep the previous row's value.
        stmt.clearBindings();
        // A null id leaves index 1 unbound, so SQLite assigns the next row id; the tests check
        // that insert then returns the same id it sets on the entity.
        bindLong(stmt, 1, entity.getId());
        bindString(stmt, 2, entity.getName());
        bindString(stmt, 3, entity.getSurname());
        bindString(stmt, 4, entity.getAvatar());
        bindLong(stmt, 5, entity.getVkId());
        bindString(stmt, 6, entity.getOkId());
        bindString(stmt, 7, entity.getLookupKey());
        bindLong(stmt, 8, entity.getYear());
        bindLong(stmt, 9, entity.getMonth());
        bindLong(stmt, 10, entity.getDay());
        bindString(stmt, 11, entity.getPhoneNumbers());
        bindString(stmt, 12, entity.getEmails());
        bindString(stmt, 13, entity.getNotes());
        // Boolean is not a Number, so it cannot use bindLong; true binds 1, false binds 0, and
        // null stays unbound as NULL.
        Boolean synced = entity.getSynced();
        if (synced != null) {
            stmt.bindLong(14, synced ? 1L : 0L);
        }
    }

    /**
     * Taking Number lets Integer fields such as vkId and year share this helper with Long ids
     * through longValue(). A null value leaves the index unbound, which after clearBindings means
     * SQL NULL.
     */
    static void bindLong(SQLiteStatement stmt, int index, Number value) {
        if (value != null) {
            stmt.bindLong(index, value.longValue());
        }
    }

    /**
     * As with bindLong, a null string is skipped so the parameter stays NULL.
     */
    static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // A NULL id column gives a null key rather than a number.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected PersonDb readEntity(Cursor cursor, int offset) {
        PersonDb entity = new PersonDb();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, PersonDb entity, int offset) {
        // The id is read through readKey so a NULL id maps to null just as it does for key
        // lookups.
        entity.setId(readKey(cursor, offset));
        entity.setName(cursor.getString(offset + 1));
        entity.setSurname(cursor.getString(offset + 2));
        entity.setAvatar(cursor.getString(offset + 3));
        entity.setVkId(readInt(cursor, offset + 4));
        entity.setOkId(cursor.getString(offset + 5));
        entity.setLookupKey(cursor.getString(offset + 6));
        entity.setYear(readInt(cursor, offset + 7));
        entity.setMonth(readInt(cursor, offset + 8));
        entity.setDay(readInt(cursor, offset + 9));
        entity.setPhoneNumbers(cursor.getString(offset + 10));
        entity.setEmails(cursor.getString(offset + 11));
        entity.setNotes(cursor.getString(offset + 12));
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and NULL gives
        // null.
        entity.setSynced(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
    }

    private static Integer readInt(Cursor cursor, int index) {
        // Keeps nullable INTEGER columns as null instead of turning them into a number.
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    @Override
    protected Long updateKeyAfterInsert(PersonDb entity, long rowId) {
        // Copying the assigned row id into the entity lets the caller's object carry its new key,
        // so later update or delete calls can find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(PersonDb entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
