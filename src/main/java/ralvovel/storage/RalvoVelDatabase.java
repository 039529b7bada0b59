/*
 * Keeps analytics events encrypted in one SQLite table and crash reports in a second table,
 * through one lazily created shared helper. Callers insert batches with insertEventsNonAsync or
 * insertEventsAsync, read them back with getAllEvents or getEventsWithoutUserId, and remove them
 * by creation time with deleteEvents, deleteEventsNoUserId, deleteOldData, trimDbIfNeeded or
 * clearDb. Each insert or delete path keeps a row counter in RalvoVelPrefs in step with the table,
 * and trimDbIfNeeded uses that counter to cap the table and trigger flushes. When no encryption
 * key exists yet, events are parked in RalvoVelEvent's pending list instead of the database. Each
 * method calls openDb first, except clearCrashes.
 */
package ralvovel.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ralvovel.storage.crypto.RalvoVelCipher;
import ralvovel.storage.crypto.RalvoVelKeyStore;
import ralvovel.storage.report.crash.CrashReport;
import ralvovel.storage.util.RalvoVelDeviceInfo;
import ralvovel.storage.util.RalvoVelLog;
import ralvovel.storage.util.RalvoVelNetUtils;
import ralvovel.storage.util.RalvoVelPrefs;

/**
 * {@link RalvoVelDatabase} stores events and crash reports in a local SQLite database.
 * A shared instance is available through {@link #getInstance(Context)}.
 * It provides methods to create tables and upgrade them as required
 */
public class RalvoVelDatabase extends SQLiteOpenHelper {
    /**
     * Context given at construction; every preference lookup and sync call in this class reads it.
     */
    public Context context;
    /**
     * Cutoff in epoch milliseconds, set only by getEventsWithoutUserId and read back through
     * getNoUserIdCutoff.
     */
    public long noUserIdCutoff;
    /**
     * The Java literal holds two backslash characters, and String.replace matches it literally,
     * not as a regex, so each pair of backslashes is removed wherever it is used.
     */
    public String backslash = "\\\\";
    /**
     * Shared handle opened lazily by openDb and reused by every query, insert and delete.
     */
    public SQLiteDatabase db;
    /**
     * Held for the life of the process once created by getInstance.
     */
    public static RalvoVelDatabase instance = null;

    /**
     * Method to get the shared database instance
     *
     * @param context {@link Context}
     * @return shared {@link RalvoVelDatabase}
     */
    public synchronized static RalvoVelDatabase getInstance(Context context) {
        // The method is synchronized, so two threads cannot both see null and build two helpers;
        // only the first caller's context is kept.
        if (instance == null) {
            instance = new RalvoVelDatabase(context);
            return instance;
        }
        return instance;
    }

    public RalvoVelDatabase(Context context) {
        // Schema version 4 tells SQLiteOpenHelper to run onCreate on a new file or onUpgrade when
        // an older file is found.
        super(context, Constants.DB_NAME, null, 4);
        this.context = context;
    }

    /**
     * Method to get events from db, up to the configured maximum
     *
     * @return list of events
     */
    public List<RalvoVelEvent> getAllEvents() {
        openDb();
        // The row limit is the configured maximum minus the events still pending, for example 3000
        // minus 200 pending gives LIMIT 2800.
        int limit = (Integer
                .parseInt(RalvoVelPrefs.getString(context, "max_number_of_events", "3000")
                    ) - RalvoVelPrefs.getPendingEventCount(context)
        );

        // Rows come out in insertion order by id, with columns creation time, encrypted data and
        // client version at cursor indexes 0, 1 and 2, which readEvents depends on.
        Cursor c = db.query(Constants.TABLE_NAME,
                new String[]{Constants.EVENT_CREATION_TIME, Constants.EVENT_DATA, Constants.C_VER}, null, null,
                null, null, Constants.ID + " ASC", Integer.toString(limit));
        return readEvents(c);
    }

    /**
     * Method to get events without a user id that are older than the configured age
     */
    public List<RalvoVelEvent> getEventsWithoutUserId() {
        openDb();
        // The cutoff is today minus the configured number of days, for example 5 days before now,
        // kept in the field so a later delete can reuse the same boundary.
        Calendar calNoUserID = Calendar.getInstance();
        String maxEventAge = RalvoVelPrefs.getString(context, "no_user_id_event_age", "5");
        calNoUserID.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(maxEventAge));
        noUserIdCutoff = calNoUserID.getTimeInMillis();

        int limit = (Integer
                .parseInt(RalvoVelPrefs.getString(context, "max_number_of_events", "3000")
                ) - RalvoVelPrefs.getPendingEventCount(context)
        );
        // Selects only rows older than the cutoff whose user column is still the unknown marker;
        // deleteEventsNoUserId uses the same selection.
        String selection = Constants.EVENT_CREATION_TIME + "<? and " + Constants.USER + "=?";
        String[] params = new String[]{String.valueOf(noUserIdCutoff), Constants.UNKNOWN_USER_ID};
        openDb();
        Cursor c = db.query(Constants.TABLE_NAME,
                new String[]{Constants.EVENT_CREATION_TIME, Constants.EVENT_DATA, Constants.C_VER}, selection,
                params, null, null, Constants.ID + " ASC", Integer.toString(limit));
        return readEvents(c);
    }



    /**
     * Method reads and decrypts events from the cursor; excluded events are deleted from db
     *
     * @param cursor containing events
     * @return list of events
     */
    public final List<RalvoVelEvent> readEvents(Cursor cursor) {
        // Reads cursor columns by position: 0 is creation time, 1 is encrypted data, 2 is client
        // version.
        List<RalvoVelEvent> mEventsList = new ArrayList<>();
        List<String> clientVersionList;
        // A set so each client version is reported once, however many rows share it.
        Set<String> clientVersionSet=new HashSet<>();
        try {
            if (cursor.moveToFirst()) {
                String uncryptedData;
                String eventId = "";
                do {
                    // The key is fetched per row; without one the row is treated as empty and is
                    // neither returned nor deleted.
                    String sKey = RalvoVelKeyStore.getSecretKey();
                    if (sKey == null) {
                        uncryptedData = "{}";
                    } else
                        uncryptedData = RalvoVelCipher.decrypt(sKey, cursor.getString(1));
                    // Rows that decrypt to an empty JSON object are skipped and left in the table.
                    if (!"{}".equals(uncryptedData)) {
                        RalvoVelEvent mEvent = new RalvoVelEvent(uncryptedData, cursor.getString(0));
                        if(!TextUtils.isEmpty(cursor.getString(2))){
                            mEvent.setClientVersion(cursor.getString(2));
                            clientVersionSet.add(cursor.getString(2));
                        }
                        // Events matching the exclusion rules are not returned; their creation
                        // times are collected so they can be deleted from the table.
                        if (!RalvoVelNetUtils.isExcluded(mEvent.getData(), RalvoVelNetUtils.getExclusionRules(context))) {
                            mEventsList.add(mEvent);
                        } else{
                            // Builds a comma-separated list of creation times, for example
                            // "1700,1705", which is split again below.
                            if("".equalsIgnoreCase(eventId)){
                                eventId=cursor.getString(0);
                            }else{
                                eventId=eventId +","+ cursor.getString(0);
                            }
                        }
                    }
                } while (cursor.moveToNext());
                // Deletion is by exact creation time, so every row stored in the same millisecond
                // as an excluded event is removed with it, returned events included.
                if(!eventId.isEmpty()){
                    for (String id : eventId.split(",")) {
                        deleteEvents(id, true);
                    }
                }
                // Client versions are handed on only when the cursor had at least one row.
                clientVersionList=new ArrayList<>( clientVersionSet);
                RalvoVelEvent.setClientVersions(clientVersionList);
            }
        } catch (Exception e) {
            // Any failure discards the events already read and returns an empty list; the cursor
            // is still closed in finally.
            RalvoVelLog.logException("SqliteDB", "getEventDataArrayAll::exception : " + e.getMessage(), e);
            return new ArrayList<>();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return mEventsList;
    }

    /**
     * Method to get the cutoff
     * @return no user id cutoff
     */
    public long getNoUserIdCutoff() {
        // Zero until getEventsWithoutUserId has run at least once.
        return noUserIdCutoff;
    }

    /**
     * Method that returns true if there are events in db
     *
     * @return true if there are events, else false
     */
    public boolean hasMoreEvents() {

        try {
            openDb();
            // Only ids are queried; the answer is whether at least one row exists.
            Cursor c = db.query(Constants.TABLE_NAME, new String[]{Constants.ID}, null, null, null, null, null, null);
            try {
                // True if the table has any row, whatever its age or user.
                return c.moveToFirst();
            } catch (IllegalStateException ex) {
                RalvoVelLog.logError("SqliteDB", "hasMoreEvents::IllegalStateException:: " + ex.getMessage());
                return false;
            } catch (Exception ex) {
                RalvoVelLog.logError("SqliteDB", "hasMoreEvents::Exception:: " + ex.getMessage());
                return false;
            } finally {
                if (c != null)
                    c.close();
            }
        } catch (Exception e) {
            RalvoVelLog.logError("SqliteDB", "hasMoreEvents::Exception:: " + e.getMessage());
        }
        return false;
    }


    /**
     * Method to insert a UnHandled exception into the DB
     */
    public long insertCrash(CrashReport crashReport) {
        // The crash report is stored as a single text value in the crash table, one row per call,
        // and the new row id or -1 is returned.
        openDb();
        ContentValues contentValues = new ContentValues();
        m.g.e.g builder = new m.g.e.g();
        builder.c();
        contentValues.put(Constants.CRASHDATA, builder.b().q(crashReport, CrashReport.class));
        return db.insert(Constants.CRASH_TABLE, null, contentValues);
    }


    /**
     * Method to insert events into db in the background.
     *
     * @param mEvents  list of events to be inserted
     * @param isManual passed on to {@link #insertEventsNonAsync(List, boolean)}
     */
    public void insertEventsAsync(List<RalvoVelEvent> mEvents, boolean isManual) {
        // Runs insertEventsNonAsync on an AsyncTask worker thread, so this call returns before the
        // rows are written.
        EventInsertTask task = new EventInsertTask(mEvents, isManual);
        task.execute();
    }

    /**
     * Inner class so doInBackground can reach the enclosing database's insertEventsNonAsync.
     */
    public class EventInsertTask extends AsyncTask<Void, Void, Void> {
        public List<RalvoVelEvent> events;
        public boolean notify;


        public EventInsertTask(List<RalvoVelEvent> events, boolean notify) {
            // Copies the list, so null removal during insert changes the copy and not the caller's
            // list.
            this.events = new ArrayList<>();
            this.events.addAll(events);
            this.notify = notify;
        }

        @Override
        public Void doInBackground(Void... params) {
            // The flag is passed on as isManual, which clears the pending list after a successful
            // write.
            insertEventsNonAsync(events, notify);
            return null;
        }

    }

    /**
     * This method is supposed to be executed  using {@link AsyncTask}
     *
     * @param mEvents these will be inserted to local database in an encrypted format
     */
    public void insertEventsNonAsync(List<RalvoVelEvent> mEvents, boolean isManual) {
        // A null list is ignored; an empty list still runs the transaction, trim and sync.
        if (mEvents == null) {
            return;
        }
        try {
            // No usable key: events are either held in memory until a key exists or dropped.
            if (RalvoVelKeyStore.getKeyStatus(context).equalsIgnoreCase("nil") || RalvoVelKeyStore.getSecretKey() == null) {
                // While key creation is pending, a sync is started and the events wait in
                // RalvoVelEvent's pending list; nothing is written to the database.
                if (RalvoVelPrefs.isKeyCreationPending(context)) {
                    RalvoVelNetUtils.sync(context);
                    RalvoVelEvent.addPending(mEvents);
                    try {
                        if (!mEvents.isEmpty()) {
                            for (int i = 0; i < mEvents.size(); i++) {
                                RalvoVelEvent mEvent = mEvents.get(i);
                                if (mEvent != null) {
                                    JSONObject eventData = mEvent.getData();
                                    if (eventData != null) {
                                        RalvoVelLog.logDebug("SqliteDB", "Pending Events:" + eventData.toString(2).replace(backslash, ""));
                                    }

                                }
                            }
                            RalvoVelLog.logDebug("SqliteDB", "Pending List Size:" + RalvoVelEvent.getPending().size());
                            // Flushes each time the pending list reaches a multiple of 20, for
                            // example at 20, 40 or 60 entries.
                            if (!RalvoVelEvent.getPending().isEmpty() && ((RalvoVelEvent.getPending().size()) % 20) == 0) {
                                RalvoVelEventFlusher.getInstance().flush();
                            }
                        }
                    } catch (Exception e) {
                        RalvoVelLog.logError("SqliteDB", "Exception:" + e.toString());
                    }
                    return;
                }
                // Key creation is not pending and no key exists, so these events and any held ones
                // are discarded.
                if (RalvoVelEvent.getPending() != null) {
                    RalvoVelEvent.clearPending();
                    RalvoVelLog.logError("SqliteDB", "Unable to create encryption key.Ignoring all events");
                }
                return;
            }
            // One key is read up front and used for every event in this batch.
            String mSecretKey = RalvoVelKeyStore.getSecretKey();
            openDb();
            // All inserts of the batch share one transaction, so they are committed together.
            db.beginTransactionNonExclusive();
            String sql = "INSERT INTO "
                    + Constants.TABLE_NAME + " ( "
                    + Constants.EVENT_DATA + "," + Constants.EVENT_CREATION_TIME + "," + Constants.EVENT_TYPE + ","
                    + Constants.USER + "," + Constants.C_VER + "," + Constants.A_VER
                    + ") VALUES (?,?,?,?,?,?)";
            SQLiteStatement statement = db.compileStatement(sql);
            // Counts only executed inserts, which is what the stored row counter is increased by.
            int inserted = 0;
            for (int i = 0; i < mEvents.size(); i++) {
                RalvoVelEvent mEvent = mEvents.get(i);
                if (mEvent == null) {
                    // Null entries are removed from the passed list itself, and i steps back so
                    // the element that slides into slot i is not skipped. The stored count below
                    // counts only events actually written.
                    mEvents.remove(i);
                    i--;
                } else {
                    try {
                        JSONObject eventData = null;
                        eventData = mEvent.getData();
                        // Events with null data are passed over without binding anything.
                        if (eventData != null) {
                            RalvoVelLog.logDebug("SqliteDB", eventData.toString(2).replace(backslash, ""));
                            String crypticMessage = RalvoVelCipher.encrypt(mSecretKey, String.valueOf(eventData));
                            // Backslash pairs are stripped from the ciphertext before it is
                            // stored, the same change made to the logged JSON.
                            crypticMessage = crypticMessage.replace(backslash, "");
                            statement.bindString(1, crypticMessage);
                            // Each row gets its own current time, so events of one batch can share
                            // a millisecond and thus a creation time.
                            statement.bindLong(2, System.currentTimeMillis());
                            // Convert Event Type to a String before storing
                            statement.bindString(3, String.valueOf(mEvent.getType()));
                            // Every row is written with the unknown user marker, which
                            // getEventsWithoutUserId and deleteEventsNoUserId select on.
                            statement.bindString(4, Constants.UNKNOWN_USER_ID);
                            statement.bindString(5, RalvoVelDeviceInfo.getClientVersion());
                            statement.bindString(6, RalvoVelDeviceInfo.getAppVersion(context));
                            // An event whose JSON has no keys is bound but not executed, and is
                            // not counted.
                            if (mEvent.getData() != null && mEvent.getData().length() != 0) {
                                statement.execute();
                                inserted++;
                            }
                            // Bindings are cleared after each event so no value carries over into
                            // the next row.
                            statement.clearBindings();
                        }
                    } catch (Exception e) {
                        RalvoVelLog.logError("SqliteDB", "DB insert::Exception::" + e.toString());
                    }
                }
            }
            statement.close();
            // Marking success before endTransaction commits the batch; per-event failures are
            // caught inside the loop and do not roll it back.
            db.setTransactionSuccessful();
            db.endTransaction();
            // False adds to the stored count; the delete paths pass true to subtract.
            RalvoVelPrefs.updateDbEventCount(context, inserted, false);
            // Trimming runs after the counter update so it sees the rows just added.
            trimDbIfNeeded();
            RalvoVelNetUtils.sync(context);
            // Manual inserts also empty the pending list once the batch is stored.
            if (isManual)
                RalvoVelEvent.clearPending();

        } catch (SQLiteException ex) {
            RalvoVelLog.logException("SqliteDB", "insertEventNonAsync::SQLiteException:: " + ex.getMessage(), ex);
        } catch (Exception ex) {
            RalvoVelLog.logException("SqliteDB", "insertEventNonAsync::Exception::", ex);
        }
    }

    /**
     * Re-applies the size cap, for example after the maximum has been changed; exceptions are
     * logged and not thrown.
     */
    public void checkDbAfterSettings() {
        try {
            trimDbIfNeeded();
        } catch (IllegalStateException ie) {
            RalvoVelLog.logException("SqliteDB", "checkDbAfterSettings::IllegalStateException::" + ie.getMessage(), ie);
        } catch (Exception e) {
            RalvoVelLog.logException("SqliteDB", "checkDbAfterSettings::Exception::" + e.getMessage(), e);
        }

    }

    public final void openDb() {
        try {
            // Reopens only when there is no handle or it was closed; if getWritableDatabase
            // throws, the error is logged and db keeps its previous value.
            if (db == null || !db.isOpen())
                db = getWritableDatabase();
        } catch (Exception e) {
            RalvoVelLog.logException("SqliteDB", "openDb::Exception::", e);
        }
    }

    /**
     * Method to remove all events from db
     */
    public void clearDb() {
        try {
            openDb();
            //Deletes all rows of the events table.
            int eventsInDb = db.delete(Constants.TABLE_NAME, null, null);
            // Every row deleted from the events table is subtracted from the stored counter.
            RalvoVelLog.logDebug("SqliteDB", "no Of delete Events:" + eventsInDb);
            if (eventsInDb > 0) {
                RalvoVelPrefs.updateDbEventCount(context, eventsInDb, true);
            }
        } catch (IllegalStateException ie) {
            RalvoVelLog.logException("SqliteDB", "clearDb::IllegalStateException" + ie.getMessage(), ie);
        } catch (Exception e) {
            RalvoVelLog.logException("SqliteDB", "clearDb::Exception", e);
        }
    }

    /**
     * Method to remove all Crashes from db
     */
    public void clearCrashes() {
        // Uses db without calling openDb, so another method must already have opened it.
        db.execSQL("DELETE FROM "+ Constants.CRASH_TABLE);
    }

    public final void trimDbIfNeeded() {
        try {
            if (context != null) {
                // The decision is based on the stored counter, not on a count query against the
                // table.
                long currentDbCount = RalvoVelPrefs.getDbEventCount(context);
                // A negative counter is reset in preferences, but the local value keeps the
                // earlier reading for the checks below.
                if(currentDbCount<0){
                    RalvoVelPrefs.resetDbEventCount(context);
                }
                RalvoVelLog.logDebug("SqliteDB", "currentDbCount:" + currentDbCount);
                // Cap on stored rows, 1000 unless configured otherwise.
                int dbMaxSize = Integer.parseInt(RalvoVelPrefs.getString(context, "max_events_in_database", "1000"));
                if (currentDbCount > dbMaxSize) {
                    // With rows ordered newest first, OFFSET dbMaxSize picks the first row beyond
                    // the cap; for a cap of 1000 it is the 1001st newest, and every row created at
                    // or before that time is deleted.
                    String throttleString = "select " + Constants.EVENT_CREATION_TIME + " from " + Constants.TABLE_NAME +
                            " order by id desc limit 1 offset " + dbMaxSize;
                    openDb();
                    int eventsInDb = db.delete(Constants.TABLE_NAME, Constants.EVENT_CREATION_TIME + "<=(" + throttleString + ")",
                            null);
                    RalvoVelPrefs.updateDbEventCount(context, eventsInDb, true);
                }
                int flushCountSize = 10;// flush check after every 10 events in the database
                RalvoVelLog.logDebug("SqliteDB", "flushCountSize:" + flushCountSize);
                // Flushes when the counter read above is a nonzero multiple of 10, for example
                // 1050; the value from before any trim is used.
                if (currentDbCount != 0 && currentDbCount % flushCountSize == 0) {
                    RalvoVelEventFlusher.getInstance().flush();
                }

            }
        } catch (Exception e) {
            RalvoVelLog.logError("SqliteDB", "Exception:" + e.toString());
        }

    }

    /**
     * Method to delete events from db by their creation time
     *
     * @param id         creation time; matched exactly when isInserted is true, else all events up to it are deleted
     * @param isInserted true to delete only the events with exactly this creation time
     */

    public void deleteEvents(String id, boolean isInserted) {
        int eventsInDb = 0;
        try {
            openDb();
            if (isInserted) {
                // Exact match: removes every row created in that millisecond.
                eventsInDb = db.delete(Constants.TABLE_NAME, Constants.EVENT_CREATION_TIME + "=?",
                        new String[]{id});
            } else {
                // Range match: removes every row created at or before the given time.
                eventsInDb = db.delete(Constants.TABLE_NAME, Constants.EVENT_CREATION_TIME + "<=?",
                        new String[]{id});
            }
        } catch (IllegalStateException e) {
            RalvoVelLog.logException("SqliteDB", "Sqlite DB deleteEvents::IllegalStateException :: " + e.getMessage(), e);
        } catch (Exception e) {
            RalvoVelLog.logException("SqliteDB", "Sqlite DB Exception deleteEvent:: " + e.getMessage(), e);
        } finally {
            RalvoVelLog.logDebug("SqliteDB", "deleted event count:" + eventsInDb);
            // The counter is changed only when rows were actually deleted, including after a
            // caught exception that left the count at 0.
            if (eventsInDb > 0)
                RalvoVelPrefs.updateDbEventCount(context, eventsInDb, true);
        }
    }


    public void deleteEventsNoUserId(long id) {
        int eventsInDb = 0;
        try {
            openDb();
            // Same selection as getEventsWithoutUserId, so passing its cutoff removes the rows it
            // returned and any other old unknown-user rows.
            String selection = Constants.EVENT_CREATION_TIME + "<? and " + Constants.USER + "=?";
            String[] params = new String[]{String.valueOf(id), Constants.UNKNOWN_USER_ID};
            eventsInDb = db.delete(Constants.TABLE_NAME, selection, params);
        } catch (IllegalStateException e) {
            RalvoVelLog.logError("SqliteDB", "Sqlite DB Exception deleteEventsNoUserIdEvents::IllegalStateException::" + e.getMessage());
        } catch (Exception e) {
            RalvoVelLog.logError("SqliteDB", "Exception while deleteEventsNoUserIdEvents data:" + e.toString());
        } finally {
            RalvoVelLog.logDebug("SqliteDB", "deleted event count:" + eventsInDb);
            if (eventsInDb > 0)
                RalvoVelPrefs.updateDbEventCount(this.context, eventsInDb, true);
        }
    }

    /**
     * Method to delete events that are older than the value set in shared preferences
     */
    public void deleteOldData() {
        try {
            int eventsInDb = 0;

            Calendar todayCal = Calendar.getInstance();
            // Day of month and zero-based month joined by a dash, for example 5 March gives "5-2".
            String today = todayCal.get(Calendar.DAY_OF_MONTH) + "-" + todayCal.get(Calendar.MONTH);


            Calendar cal = Calendar.getInstance();
            String maxEventAge = RalvoVelPrefs.getString(this.context, "max_event_age", "10");
            // The cutoff is now minus the configured age in days, 10 by default; rows older than
            // that are removed regardless of user.
            cal.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(maxEventAge));
            long cutoff = cal.getTimeInMillis();
            try {
                openDb();
                eventsInDb = db.delete(Constants.TABLE_NAME, Constants.EVENT_CREATION_TIME + "<?",
                        new String[]{String.valueOf(cutoff)});

                Calendar calNoUserID = Calendar.getInstance();

                String maxEventAgeNoUserId = RalvoVelPrefs.getString(this.context, "no_user_id_event_age", "5");
                calNoUserID.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(maxEventAgeNoUserId));
                // The date is saved only after the delete statement has run without throwing.
                RalvoVelPrefs.putString(this.context, "last_checked_date_for_db_deletion", today);
            } catch (IllegalStateException e) {
                RalvoVelLog.logException("SqliteDB", "Sqlite DB Exception " + e.getMessage(), e);
            } catch (Exception e) {
                RalvoVelLog.logError("SqliteDB", "Exception while deleting data:" + e.toString());
            } finally {
                // Runs even after a caught exception, but only subtracts when something was
                // deleted.
                if (eventsInDb > 0)
                    RalvoVelPrefs.updateDbEventCount(this.context, eventsInDb, true);
            }
        } catch (Exception exception) {
            RalvoVelLog.logError("SqliteDB", "Exception while deleting deleteOldData method:" + exception.toString());
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Events table: integer id primary key, encrypted data, user, type, creation time in
        // milliseconds, and client and app versions.
        String createTable = "create table " + Constants.TABLE_NAME + " ("
                + Constants.ID + " INTEGER PRIMARY KEY,"
                + Constants.EVENT_DATA + " TEXT,"
                + Constants.USER + " TEXT,"
                + Constants.EVENT_TYPE + " TEXT,"
                + Constants.EVENT_CREATION_TIME + " INTEGER,"
                + Constants.C_VER + " TEXT,"
                + Constants.A_VER + " TEXT)";

        db.execSQL(createTable);
        String createCrashTable = "create table " + Constants.CRASH_TABLE + " ("
                + Constants.ID + " INTEGER PRIMARY KEY,"
                + Constants.CRASHDATA + " TEXT)";

        // Crash table holds only an id and one text column with the stored report.
        db.execSQL(createCrashTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            RalvoVelLog.logDebug("SqliteDB", "Upgrading DB from version " + oldVersion + " to " + newVersion);
            // Files from version 1 lose their events: the table is dropped and onCreate rebuilds
            // the schema.
            if (oldVersion < 2) {
                RalvoVelLog.logDebug("SqliteDB", "DROP TABLE IF EXISTS: " + oldVersion);
                String dropTable = "DROP TABLE IF EXISTS " + Constants.TABLE_NAME;
                db.execSQL(dropTable);
                onCreate(db);
            }
            // Version 2 files gain the two version columns; rows already present get null in them.
            if (oldVersion < 3) {
                RalvoVelLog.logDebug("SqliteDB", "oldVersion: " + oldVersion);
                String upgradeSql = "ALTER TABLE " +
                        Constants.TABLE_NAME +
                        " ADD COLUMN " +
                        Constants.C_VER +
                        " text;";
                db.execSQL(upgradeSql);
                upgradeSql = "ALTER TABLE " +
                        Constants.TABLE_NAME +
                        " ADD COLUMN " +
                        Constants.A_VER +
                        " text;";
                db.execSQL(upgradeSql);

            }
            // The crash table is created whenever the target version is 4, whichever version is
            // being upgraded from.
            if (newVersion == 4) {
                String createCrashTable = "create table " + Constants.CRASH_TABLE + " ("
                        + Constants.ID + " INTEGER PRIMARY KEY,"
                        + Constants.CRASHDATA + " TEXT)";
                db.execSQL(createCrashTable);
            }

        } catch (Exception e) {
            // Any failing statement is logged and not rethrown, so the steps after it in this
            // method are skipped.
            RalvoVelLog.logError("SqliteDB", "onUpgrade::Exception::" + e.toString());
        }
    }

    @Nullable
    public CrashReport getCrash() {
        openDb();
        Cursor c = db.query(Constants.CRASH_TABLE,
                new String[]{Constants.CRASHDATA}, null, null,
                null, null, null);
        String data;
        try {
            // Only the last row the query returns is read; with no rows the method returns null.
            if(c.moveToLast()){
                data=c.getString(0);
                return new m.g.e.f().i(data, CrashReport.class);
            }
            return null;
        } finally {
            // The cursor is closed on both the return path and any exception.
            c.close();
        }
    }



    /**
     * Table and column names shared by every query in this class.
     */
    private static class Constants {
        // Constants for identifying table and columns
        static final String TABLE_NAME = "RalvoVelEvents";
        private static final String CRASH_TABLE = "RalvoVelCrash";

        static final String DB_NAME = "Database_RalvoVel";

        static final String ID = "id"; // Index
        static final String EVENT_DATA = "event_data"; // Event
        static final String USER = "user";
        static final String EVENT_TYPE = "event_type";
        static final String EVENT_CREATION_TIME = "event_creation_time";
        static final String C_VER = "ralvovel_client_version";
        static final String A_VER = "ralvovel_app_version";
        private static final String CRASHDATA = "crash_data";
        /**
         * Value written into the user column for every inserted event, and matched by the queries
         * for events without a user id.
         */
        static final String UNKNOWN_USER_ID = "Unknown";

    }
}
