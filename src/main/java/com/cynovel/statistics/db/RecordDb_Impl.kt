/*
 * Concrete Room database holding the single record table. createOpenHelper builds a version-1
 * RoomOpenHelper delegate that creates, drops, validates and opens the schema, then passes it to
 * the configured SQLite helper factory. onOpen stores the opened database and starts the
 * invalidation tracker, which watches only the record table. clearAllTables empties that table
 * inside a transaction, and recordDao hands out one lazily built RecordDao_Impl bound to this
 * database.
 */
package com.cynovel.statistics.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.HashMap
import java.util.HashSet

@Suppress("DEPRECATION_ERROR")
public class RecordDb_Impl : RecordDb() {
  /**
   * Built on the first recordDao() call and reused afterwards, so every caller shares one DAO
   * instance.
   */
  private val _recordDao: Lazy<RecordDao> = lazy {
    RecordDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(_db: SupportSQLiteDatabase) {
        // This column layout has to match what onValidateSchema expects, or opening an existing
        // file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL)")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc191fbafc13210c0c939531051dd317')")
      }

      public override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `record`")
        // Registered callbacks hear about the destructive migration after the table is dropped; a
        // null list skips the loop, and an empty one runs it zero times.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _size = _callbacks.size
          for (_i in 0..(_size - 1)) {
            _callbacks.get(_i).onDestructiveMigration(_db)
          }
        }
      }

      public override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _size = _callbacks.size
          for (_i in 0..(_size - 1)) {
            _callbacks.get(_i).onCreate(_db)
          }
        }
      }

      public override fun onOpen(_db: SupportSQLiteDatabase) {
        // The opened database is kept on the base class before tracker setup and before any
        // callback runs.
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          val _size = _callbacks.size
          for (_i in 0..(_size - 1)) {
            _callbacks.get(_i).onOpen(_db)
          }
        }
      }

      public override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(_db)
      }

      public override fun onPostMigrate(_db: SupportSQLiteDatabase) {
      }

      public override fun onValidateSchema(_db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // Expected layout: id is a non-null INTEGER at primary-key position 1, and content is
        // non-null TEXT outside the key, with no foreign keys or indices.
        val _columnsRecord: HashMap<String, TableInfo.Column> = HashMap(2)
        _columnsRecord.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecord.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecord: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesRecord: HashSet<TableInfo.Index> = HashSet(0)
        val _infoRecord: TableInfo = TableInfo("record", _columnsRecord, _foreignKeysRecord,
            _indicesRecord)
        val _existingRecord: TableInfo = TableInfo.read(_db, "record")
        // Any difference from the table read from disk gives a failed result whose message prints
        // both the expected and the found layout.
        if (!_infoRecord.equals(_existingRecord)) {
          return RoomOpenHelper.ValidationResult(false,
              "record(com.cynovel.statistics.db.RecordModel).\n Expected:\n" + _infoRecord +
              "\n Found:\n" + _existingRecord)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "fc191fbafc13210c0c939531051dd317", "64c79d490447af1f09b3ec39fa93e691")
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The non-null assertion throws if the configuration carries no helper factory.
    val _helper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // There are no shadow or view tables, so only record changes reach observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "record")
  }

  public override fun clearAllTables() {
    // The base-class check rejects calls made on the main thread.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `record`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs after the transaction ends, even when the delete fails, to checkpoint the write-ahead
      // log; VACUUM follows only when no transaction is still open, because SQLite refuses VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun recordDao(): RecordDao = _recordDao.value
}
