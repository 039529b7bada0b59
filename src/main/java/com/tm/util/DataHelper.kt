package com.tm.util

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.tm.apis.TimeSource
import com.tm.message.MessageBuilder
import com.tm.speedtest.history.HistoryItem
import com.velverex.configuration.AppConfig
import org.json.JSONObject
import java.lang.reflect.Modifier

/**
 * The SDK's database (named after the configuration's preferences): the ids of the remote tasks
 * already taken up, records kept for upload, each with its record type, and the speed test history.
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
        db.execSQL("CREATE TABLE $TABLE_HISTORY ($COL_TS INTEGER PRIMARY KEY, $COL_DATA TEXT NOT NULL)")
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

    /** Keeps [item] under its timestamp, replacing an item kept with the same timestamp. */
    fun addHistoryItem(item: HistoryItem): Boolean = addHistoryItems(listOf(item))

    /** Keeps all [items], or none of them when one cannot be written. */
    fun addHistoryItems(items: List<HistoryItem>): Boolean {
        val db = writableDatabase
        db.beginTransaction()
        try {
            for (item in items) {
                val values = ContentValues().apply {
                    put(COL_TS, item.timestamp)
                    put(COL_DATA, historyJson(item))
                }
                if (db.insertWithOnConflict(TABLE_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE) < 0) return false
            }
            db.setTransactionSuccessful()
            return true
        } finally {
            db.endTransaction()
        }
    }

    fun removeHistoryItem(item: HistoryItem): Boolean =
        writableDatabase.delete(TABLE_HISTORY, "$COL_TS = ?", arrayOf(item.timestamp.toString())) > 0

    /** The kept items, newest first. */
    fun getHistoryItems(): List<HistoryItem> =
        readableDatabase.rawQuery("SELECT $COL_DATA FROM $TABLE_HISTORY ORDER BY $COL_TS DESC", null).use { cursor ->
            val items = ArrayList<HistoryItem>()
            while (cursor.moveToNext()) items.add(historyItem(cursor.getString(0)))
            items
        }

    fun isHistoryEmpty(): Boolean = DatabaseUtils.queryNumEntries(readableDatabase, TABLE_HISTORY) == 0L

    /** The kept items whose test has no end time yet, newest first. */
    fun getPendingHistoryItems(): List<HistoryItem> = getHistoryItems().filter { it.endTime == 0L }

    companion object {
        private const val DB_VERSION = 1
        private const val TABLE_TASK_IDS = "task_ids"
        private const val TABLE_RECORDS = "records"
        private const val COL_ID = "id"
        private const val COL_TS = "ts"
        private const val COL_TYPE = "type"
        private const val COL_DATA = "data"
        private const val TABLE_HISTORY = "history"

        /** The item's plain values (numbers, flags, texts, enums), kept by field name; not its tally or query result. */
        private val historyFields = HistoryItem::class.java.fields.filter {
            !Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) &&
                (it.type.isPrimitive || it.type == String::class.java || it.type.isEnum)
        }

        private fun historyJson(item: HistoryItem): String = JSONObject().apply {
            historyFields.forEach { field -> put(field.name, field.get(item)?.let { if (it is Enum<*>) it.name else it }) }
        }.toString()

        private fun historyItem(data: String): HistoryItem {
            val json = JSONObject(data)
            val item = HistoryItem(json.getLong("timestamp"), null)
            historyFields.filter { json.has(it.name) }.forEach { field ->
                field.set(item, when (field.type) {
                    Long::class.javaPrimitiveType -> json.getLong(field.name)
                    Int::class.javaPrimitiveType -> json.getInt(field.name)
                    Double::class.javaPrimitiveType -> json.getDouble(field.name)
                    Boolean::class.javaPrimitiveType -> json.getBoolean(field.name)
                    String::class.java -> json.getString(field.name)
                    else -> field.type.enumConstants.first { (it as Enum<*>).name == json.getString(field.name) }
                })
            }
            return item
        }
    }
}
