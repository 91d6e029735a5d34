/*
 * Runs DaoMaster, DaoSession and the two DAOs against a real SQLite file under Robolectric,
 * opening the database through DevOpenHelper before each test and closing it after. The tests
 * check the schema version, that an upgrade from version 2 discards data, the create and drop
 * flags, and that sessions route loads by entity class. They also check that every field, nulls
 * included, survives a round trip, that lookup keys are enforced as the contact key, and that
 * clearing a session drops cached objects but keeps rows. The row helpers flatten entities into
 * lists in Properties order so whole rows can be compared.
 */
package me.zalrador.birthdays.data.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.Arrays;
import java.util.List;

import de.greenrobot.dao.identityscope.IdentityScopeType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DaoMasterTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private SQLiteDatabase db;

  @Before
  public void open() {
    // The open helper creates the tables, or upgrades them, to the schema version DaoMaster
    // declares.
    db = new DaoMaster.DevOpenHelper(context, "test.db", null).getWritableDatabase();
  }

  @After
  public void close() {
    db.close();
  }

  private long rows(String table) {
    // queryNumEntries throws on a missing table, so a zero count also shows that the table exists.
    return DatabaseUtils.queryNumEntries(db, table);
  }

  /**
   * List positions follow the Properties ordinals, so one equality check compares every column in
   * order.
   */
  private static List<Object> row(PersonDb p) {
    return Arrays.asList(p.getId(), p.getName(), p.getSurname(), p.getAvatar(), p.getVkId(), p.getOkId(),
        p.getLookupKey(), p.getYear(), p.getMonth(), p.getDay(), p.getPhoneNumbers(), p.getEmails(),
        p.getNotes(), p.getSynced());
  }

  private static List<Object> row(ContactDb c) {
    return Arrays.asList(c.getLookupKey(), c.getTitle(), c.getDisplay_name(), c.getFirst_name(),
        c.getLast_name(), c.getPhoto(), c.getBirthday(), c.getPhoneNumbers(), c.getEmails(), c.getVersion());
  }

  @Test
  public void freshInstallCreatesBothTablesAtVersion3() {
    assertEquals(3, db.getVersion());
    assertEquals(0, rows(PersonDbDao.TABLENAME) + rows(ContactDbDao.TABLENAME));
  }

  @Test
  public void upgradeFromVersion2RecreatesEmptyTables() {
    // A row is inserted so the test can see whether the upgrade discards it.
    new DaoMaster(db).newSession().insert(new PersonDb());
    // Lowering the stored version makes the next open run the 2-to-3 upgrade path.
    db.setVersion(2);
    db.close();
    db = new DaoMaster.DevOpenHelper(context, "test.db", null).getWritableDatabase();
    assertEquals(3, db.getVersion());
    assertEquals(0, rows(PersonDbDao.TABLENAME) + rows(ContactDbDao.TABLENAME));
  }

  @Test
  public void createAndDropAllTablesHonourTheirFlags() {
    // The tables already exist after open, so the ifNotExists variant must be a no-op, while the
    // plain CREATE must fail.
    DaoMaster.createAllTables(db, true);
    assertThrows(SQLiteException.class, () -> DaoMaster.createAllTables(db, false));
    // The first drop succeeds because the tables exist; the IF EXISTS drop then tolerates their
    // absence, and the plain drop fails.
    DaoMaster.dropAllTables(db, false);
    DaoMaster.dropAllTables(db, true);
    assertThrows(SQLiteException.class, () -> DaoMaster.dropAllTables(db, false));
    DaoMaster.createAllTables(db, false);
    assertEquals(0, rows(PersonDbDao.TABLENAME) + rows(ContactDbDao.TABLENAME));
  }

  @Test
  public void sessionsRouteByEntityClassToTheirDaos() {
    // One session uses the default identity scope and the other uses None, so routing is checked
    // with and without caching.
    for (DaoSession session : Arrays.asList(new DaoMaster(db).newSession(),
        new DaoMaster(db).newSession(IdentityScopeType.None))) {
      PersonDb person = new PersonDb();
      session.insert(person);
      // Deriving the key from the new id gives each pass a distinct lookup key, for example id 1
      // gives "k1" and id 2 gives "k2"; a fixed key would violate the primary key on the second
      // pass.
      String key = "k" + person.getId();
      session.insert(new ContactDb(key));
      assertEquals(person.getId(), session.load(PersonDb.class, person.getId()).getId());
      assertEquals(key, session.load(ContactDb.class, key).getLookupKey());
      // Each pass adds exactly one row to each table, so the counts stay equal.
      assertEquals(session.getPersonDbDao().count(), session.getContactDbDao().count());
    }
  }

  @Test
  public void peopleKeepEveryFieldAndNullsThroughInsertUpdateQueryAndDelete() {
    // With no identity scope, load reads from the database instead of returning the inserted
    // instance.
    PersonDbDao dao = new DaoMaster(db).newSession(IdentityScopeType.None).getPersonDbDao();
    PersonDb full = new PersonDb(null, "Ann", "Lee", "a.png", 7, "ok7", "lk", 1990, 4, 30, "+1", "a@b",
        "n", true);
    long id = dao.insert(full);
    assertEquals(Long.valueOf(id), full.getId());
    PersonDb empty = new PersonDb();
    dao.insert(empty);
    assertEquals(row(full), row(dao.load(id)));
    // Every field of the empty person must come back null, not 0 or false.
    assertEquals(Arrays.asList(empty.getId(), null, null, null, null, null, null, null, null, null, null,
        null, null, null), row(dao.load(empty.getId())));

    // Setting false and null checks that an update overwrites stored values, including with 0 and
    // NULL.
    full.setSynced(false);
    full.setYear(null);
    dao.update(full);
    assertEquals(row(full), row(dao.load(id)));
    assertEquals(row(full), row(dao.queryBuilder().where(PersonDbDao.Properties.Name.eq("Ann")).unique()));

    dao.delete(full);
    assertNull(dao.load(id));
    assertEquals(1, dao.count());
  }

  @Test
  public void contactsAreKeyedByLookupKey() {
    ContactDbDao dao = new DaoMaster(db).newSession(IdentityScopeType.None).getContactDbDao();
    // The ten-argument constructor takes values in Properties order, ending with the version.
    ContactDb full = new ContactDb("k1", "t", "Ann Lee", "Ann", "Lee", "p.png", "1990-04-30", "+1", "a@b", 5L);
    dao.insert(full);
    dao.insert(new ContactDb("k2"));
    assertEquals(row(full), row(dao.load("k1")));
    assertEquals(row(new ContactDb("k2")), row(dao.load("k2")));
    // A duplicate lookup key breaks the primary key, and a missing one breaks NOT NULL.
    assertThrows(SQLiteConstraintException.class, () -> dao.insert(new ContactDb("k1")));
    assertThrows(SQLiteConstraintException.class, () -> dao.insert(new ContactDb()));

    full.setVersion(null);
    dao.update(full);
    assertEquals(row(full), row(dao.queryBuilder().where(ContactDbDao.Properties.Display_name.eq("Ann Lee")).unique()));
    // insertOrReplace rewrites the whole row, so the fields left null also replace the old display
    // name.
    dao.insertOrReplace(new ContactDb("k1", "new", null, null, null, null, null, null, null, 6L));
    assertEquals("new", dao.load("k1").getTitle());
    assertNull(dao.load("k1").getDisplay_name());

    dao.deleteByKey("k1");
    assertNull(dao.load("k1"));
    // Only "k2" remains after the delete.
    assertEquals(1, dao.count());
  }

  @Test
  public void clearDropsTheSessionCacheButNotTheRows() {
    // The default session caches loaded objects, so load returns the same inserted instance.
    DaoSession session = new DaoMaster(db).newSession();
    PersonDb person = new PersonDb();
    person.setName("Ann");
    session.insert(person);
    session.insert(new ContactDb("k1"));
    assertSame(person, session.load(PersonDb.class, person.getId()));
    ContactDb contact = session.load(ContactDb.class, "k1");
    // clear empties the cache, so the next load builds a new object with the same stored values.
    session.clear();
    PersonDb again = session.load(PersonDb.class, person.getId());
    assertNotSame(person, again);
    assertEquals(row(person), row(again));
    assertNotSame(contact, session.load(ContactDb.class, "k1"));
  }
}
