package com.tm.util

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.velverex.configuration.AppConfig

/**
 * The SDK's database (named after the configuration's preferences): the ids of the remote tasks
 * already taken up, and records kept for upload, each with its record type.
 */
class DataHelper(context: Context, config: AppConfig) :
    SQLiteOpenHelper(context, config.prefsName + ".db", null, DB_VERSION) {

    @Volatile
    private var recordType = 0

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE_TASK_IDS ($COL_ID INTEGER PRIMARY KEY, $COL_TS INTEGER NOT NULL)")
        db.execSQL(
            "CREATE TABLE $TABLE_RECORDS (_id INTEGER PRIMARY KEY AUTOINCREMENT, $COL_TYPE INTEGER NOT NULL, " +
                "$COL_TS INTEGER NOT NULL, $COL_DATA TEXT NOT NULL)",
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** True when the remote task [id] was registered before. */
    fun hasTaskId(id: Long): Boolean =
        readableDatabase.rawQuery("SELECT 1 FROM $TABLE_TASK_IDS WHERE $COL_ID = ?", arrayOf(id.toString())).use {
            it.moveToFirst()
        }

    /** Registers the remote task [id] as taken up at [ts]. */
    fun addTaskId(id: Long, ts: Long) {
        val values = ContentValues().apply {
            put(COL_ID, id)
            put(COL_TS, ts)
        }
        writableDatabase.insertWithOnConflict(TABLE_TASK_IDS, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** The record type that [addRecords] stores its records under. */
    fun setType(type: Int) {
        recordType = type
    }

    /** Stores each record's message text under the current record type. */
    fun addRecords(records: List<*>) {
        val type = recordType
        val now = TimeSource.now()
        val db = writableDatabase
        db.beginTransaction()
        try {
            records.forEach { record ->
                val values = ContentValues().apply {
                    put(COL_TYPE, type)
                    put(COL_TS, now)
                    put(COL_DATA, MessageBuilder().put("record", record).toString())
                }
                db.insert(TABLE_RECORDS, null, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        private const val DB_VERSION = 1
        private const val TABLE_TASK_IDS = "task_ids"
        private const val TABLE_RECORDS = "records"
        private const val COL_ID = "id"
        private const val COL_TS = "ts"
        private const val COL_TYPE = "type"
        private const val COL_DATA = "data"
    }
}
