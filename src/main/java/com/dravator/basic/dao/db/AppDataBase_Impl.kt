/*
 * Connects the database class to Room's open-time lifecycle for ten tables, each keyed by TEXT
 * ids. createOpenDelegate returns a delegate: its createAllTables builds every table and records
 * an identity hash in room_master_table, and its onValidateSchema compares each live table with an
 * expected TableInfo, stopping at the first difference. createInvalidationTracker and
 * clearAllTables list the same ten table names. A table added to the schema therefore has to
 * appear in those lists as well as in the create, drop and validate steps. DAO implementations are
 * built lazily from this instance and cached, so each getter returns one shared object for the
 * life of the database.
 */
package com.dravator.basic.dao.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.dravator.basic.dao.db.dao.AttentionDao
import com.dravator.basic.dao.db.dao.AttentionDao_Impl
import com.dravator.basic.dao.db.dao.CommonServiceDao
import com.dravator.basic.dao.db.dao.CommonServiceDao_Impl
import com.dravator.basic.dao.db.dao.EventFollowDao
import com.dravator.basic.dao.db.dao.EventFollowDao_Impl
import com.dravator.basic.dao.db.dao.LivePwdVerDao
import com.dravator.basic.dao.db.dao.LivePwdVerDao_Impl
import com.dravator.basic.dao.db.dao.MediaFollowDao
import com.dravator.basic.dao.db.dao.MediaFollowDao_Impl
import com.dravator.basic.dao.db.dao.NrrPraiseDao
import com.dravator.basic.dao.db.dao.NrrPraiseDao_Impl
import com.dravator.basic.dao.db.dao.PostPraiseDao
import com.dravator.basic.dao.db.dao.PostPraiseDao_Impl
import com.dravator.basic.dao.db.dao.RecentlyUsedServiceDao
import com.dravator.basic.dao.db.dao.RecentlyUsedServiceDao_Impl
import com.dravator.basic.dao.db.dao.RewardGiftRecordDao
import com.dravator.basic.dao.db.dao.RewardGiftRecordDao_Impl
import com.dravator.basic.dao.db.dao.XaRecentlyUsedServiceDao
import com.dravator.basic.dao.db.dao.XaRecentlyUsedServiceDao_Impl
import kotlin.reflect.KClass

/**
 * LocalVariableName is silenced for the underscore-prefixed locals used throughout the class.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class AppDataBase_Impl : AppDataBase() {
  /**
   * Each DAO field uses Kotlin's lazy, which is synchronized by default, so the implementation is
   * built once on first access, even under concurrent calls, and then reused. Passing this hands
   * the DAO the database instance it belongs to.
   */
  private val _rewardGiftRecordDao: Lazy<RewardGiftRecordDao> = lazy {
    RewardGiftRecordDao_Impl(this)
  }

  private val _postPraiseDao: Lazy<PostPraiseDao> = lazy {
    PostPraiseDao_Impl(this)
  }

  private val _attentionDao: Lazy<AttentionDao> = lazy {
    AttentionDao_Impl(this)
  }

  private val _eventFollowDao: Lazy<EventFollowDao> = lazy {
    EventFollowDao_Impl(this)
  }

  private val _nrrPraiseDao: Lazy<NrrPraiseDao> = lazy {
    NrrPraiseDao_Impl(this)
  }

  private val _mediaFollowDao: Lazy<MediaFollowDao> = lazy {
    MediaFollowDao_Impl(this)
  }

  private val _livePwdVerDao: Lazy<LivePwdVerDao> = lazy {
    LivePwdVerDao_Impl(this)
  }

  private val _commonServiceDao: Lazy<CommonServiceDao> = lazy {
    CommonServiceDao_Impl(this)
  }

  private val _recentlyUsedServiceDao: Lazy<RecentlyUsedServiceDao> = lazy {
    RecentlyUsedServiceDao_Impl(this)
  }

  /**
   * Same pattern as the fields above; nothing is constructed until the matching getter is first
   * called.
   */
  private val _xaRecentlyUsedServiceDao: Lazy<XaRecentlyUsedServiceDao> = lazy {
    XaRecentlyUsedServiceDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // The arguments are the schema version 12 plus two identity hashes. The first hash must equal
    // the value that createAllTables writes into room_master_table. Room compares the stored hash
    // with this one when it opens the file, which is how a schema change made without a version
    // bump is caught.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(12,
        "e290d0c11c9a22adf7845bf51b2aacb3", "bc6cacf691d5a9f5173a90a0f841ac14") {
      // Every statement uses IF NOT EXISTS, so running this against a file that already holds some
      // of the tables adds only the missing ones and leaves existing rows untouched.
      public override fun createAllTables(connection: SQLiteConnection) {
        // The primary key is composite, so there is one row per (giftId, userId) pair. Inserting
        // the same pair again hits the key rather than adding a second row. saveTime is the only
        // nullable column here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reward_gift_record_table` (`giftId` TEXT NOT NULL, `userId` TEXT NOT NULL, `recordNum` INTEGER NOT NULL, `countDownValue` INTEGER NOT NULL, `countDownTime` INTEGER NOT NULL, `saveTime` TEXT, PRIMARY KEY(`giftId`, `userId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `post_praise_table` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attention_table` (`type` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `event_follow_table` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Keyed the same way as the reward table: a pair of liveId and userId identifies a row,
        // and all three columns are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `live_pwd_ver_table` (`liveId` TEXT NOT NULL, `userId` TEXT NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`liveId`, `userId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `media_follow_table` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // serviceBean is stored as nullable TEXT, the same shape recently_used_service_table uses,
        // so both tables hold their payload as a single text value per id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `common_service_table` (`id` TEXT NOT NULL, `serviceBean` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `nrr_praise_table` (`id` TEXT NOT NULL, `userId` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `recently_used_service_table` (`id` TEXT NOT NULL, `serviceBean` TEXT, PRIMARY KEY(`id`))")
        // Only id is required; userId, miniProgramBean and serviceBean may each be null, so a row
        // can carry either bean or neither.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `xa_recently_used_service_table` (`id` TEXT NOT NULL, `userId` TEXT, `miniProgramBean` TEXT, `serviceBean` TEXT, PRIMARY KEY(`id`))")
        // Room's bookkeeping table is created alongside the entity tables. It is deliberately
        // absent from dropAllTables, and the INSERT OR REPLACE below rewrites its row anyway.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row, however often this runs. The
        // stored hash string must stay identical to the first hash passed to the delegate, or the
        // next open reports a mismatch.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e290d0c11c9a22adf7845bf51b2aacb3')")
      }

      // Only the ten entity tables are dropped. Since none declares a foreign key, the drop order
      // has no effect.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `reward_gift_record_table`")
        connection.execSQL("DROP TABLE IF EXISTS `post_praise_table`")
        connection.execSQL("DROP TABLE IF EXISTS `attention_table`")
        connection.execSQL("DROP TABLE IF EXISTS `event_follow_table`")
        connection.execSQL("DROP TABLE IF EXISTS `live_pwd_ver_table`")
        connection.execSQL("DROP TABLE IF EXISTS `media_follow_table`")
        connection.execSQL("DROP TABLE IF EXISTS `common_service_table`")
        connection.execSQL("DROP TABLE IF EXISTS `nrr_praise_table`")
        connection.execSQL("DROP TABLE IF EXISTS `recently_used_service_table`")
        connection.execSQL("DROP TABLE IF EXISTS `xa_recently_used_service_table`")
      }

      // Nothing is seeded after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // The invalidation tracker is wired to the fresh connection on every open. Without this,
      // observers of the tables listed in createInvalidationTracker would not learn of changes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // FTS sync triggers are removed before any migration runs, so migration steps that alter
      // tables are not blocked or duplicated by leftover triggers.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // No work is needed after migrations; onValidateSchema does the checking.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // For each table in turn, an expected TableInfo is built from column, foreign-key and index
      // descriptions, and the live table is read from the connection. The two are compared with
      // equals. The first mismatch returns a failed result, so tables after it are not examined. A
      // failed result makes the open fail with the message built here.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsRewardGiftRecordTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, type affinity, NOT NULL flag, position in the primary key,
        // default value and origin. Here giftId is key position 1 and userId is position 2,
        // mirroring PRIMARY KEY(`giftId`, `userId`). Position 0, as on recordNum, means the column
        // is not part of the key.
        _columnsRewardGiftRecordTable.put("giftId", TableInfo.Column("giftId", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardGiftRecordTable.put("userId", TableInfo.Column("userId", "TEXT", true, 2,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardGiftRecordTable.put("recordNum", TableInfo.Column("recordNum", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardGiftRecordTable.put("countDownValue", TableInfo.Column("countDownValue",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardGiftRecordTable.put("countDownTime", TableInfo.Column("countDownTime",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here because saveTime is the one column created without NOT NULL;
        // flipping either side alone makes validation fail.
        _columnsRewardGiftRecordTable.put("saveTime", TableInfo.Column("saveTime", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Empty sets mean the live table must also have no foreign keys and no indices; adding an
        // index in SQL without adding it here causes a mismatch.
        val _foreignKeysRewardGiftRecordTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRewardGiftRecordTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRewardGiftRecordTable: TableInfo = TableInfo("reward_gift_record_table",
            _columnsRewardGiftRecordTable, _foreignKeysRewardGiftRecordTable,
            _indicesRewardGiftRecordTable)
        // read inspects the actual table on disk through the given connection, so the comparison
        // reflects what migrations really produced.
        val _existingRewardGiftRecordTable: TableInfo =
            read(connection, "reward_gift_record_table")
        // Comparison covers the table name, columns, foreign keys and indices together; one
        // differing attribute anywhere fails the whole table.
        if (!_infoRewardGiftRecordTable.equals(_existingRewardGiftRecordTable)) {
          // The message names the table, then its entity class in parentheses, followed by the
          // expected and found TableInfo text. A maintainer can diff the two blocks to see which
          // column or key differs.
          return ValidationResult(false, """
              |reward_gift_record_table(com.dravator.basic.dao.db.entities.RewardGiftRecordData).
              | Expected:
              |""".trimMargin() + _infoRewardGiftRecordTable + """
              |
              | Found:
              |""".trimMargin() + _existingRewardGiftRecordTable)
        }
        val _columnsPostPraiseTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // A single-column key: id is position 1 and type is not part of the key.
        _columnsPostPraiseTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPostPraiseTable.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPostPraiseTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPostPraiseTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPostPraiseTable: TableInfo = TableInfo("post_praise_table", _columnsPostPraiseTable,
            _foreignKeysPostPraiseTable, _indicesPostPraiseTable)
        val _existingPostPraiseTable: TableInfo = read(connection, "post_praise_table")
        if (!_infoPostPraiseTable.equals(_existingPostPraiseTable)) {
          return ValidationResult(false, """
              |post_praise_table(com.dravator.basic.dao.db.entities.PostPraiseData).
              | Expected:
              |""".trimMargin() + _infoPostPraiseTable + """
              |
              | Found:
              |""".trimMargin() + _existingPostPraiseTable)
        }
        val _columnsAttentionTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Columns are listed here in the same order as the CREATE statement; id still carries key
        // position 1 even though it is declared second.
        _columnsAttentionTable.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAttentionTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAttentionTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAttentionTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAttentionTable: TableInfo = TableInfo("attention_table", _columnsAttentionTable,
            _foreignKeysAttentionTable, _indicesAttentionTable)
        val _existingAttentionTable: TableInfo = read(connection, "attention_table")
        if (!_infoAttentionTable.equals(_existingAttentionTable)) {
          return ValidationResult(false, """
              |attention_table(com.dravator.basic.dao.db.entities.AttentionData).
              | Expected:
              |""".trimMargin() + _infoAttentionTable + """
              |
              | Found:
              |""".trimMargin() + _existingAttentionTable)
        }
        val _columnsEventFollowTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEventFollowTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEventFollowTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEventFollowTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEventFollowTable: TableInfo = TableInfo("event_follow_table",
            _columnsEventFollowTable, _foreignKeysEventFollowTable, _indicesEventFollowTable)
        val _existingEventFollowTable: TableInfo = read(connection, "event_follow_table")
        if (!_infoEventFollowTable.equals(_existingEventFollowTable)) {
          return ValidationResult(false, """
              |event_follow_table(com.dravator.basic.dao.db.entities.EventFollowData).
              | Expected:
              |""".trimMargin() + _infoEventFollowTable + """
              |
              | Found:
              |""".trimMargin() + _existingEventFollowTable)
        }
        val _columnsLivePwdVerTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLivePwdVerTable.put("liveId", TableInfo.Column("liveId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLivePwdVerTable.put("userId", TableInfo.Column("userId", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        // password is required, matching its NOT NULL in the CREATE statement; the key columns are
        // liveId and userId only.
        _columnsLivePwdVerTable.put("password", TableInfo.Column("password", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLivePwdVerTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLivePwdVerTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLivePwdVerTable: TableInfo = TableInfo("live_pwd_ver_table",
            _columnsLivePwdVerTable, _foreignKeysLivePwdVerTable, _indicesLivePwdVerTable)
        val _existingLivePwdVerTable: TableInfo = read(connection, "live_pwd_ver_table")
        if (!_infoLivePwdVerTable.equals(_existingLivePwdVerTable)) {
          return ValidationResult(false, """
              |live_pwd_ver_table(com.dravator.basic.dao.db.entities.LivePwdVerData).
              | Expected:
              |""".trimMargin() + _infoLivePwdVerTable + """
              |
              | Found:
              |""".trimMargin() + _existingLivePwdVerTable)
        }
        val _columnsMediaFollowTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMediaFollowTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMediaFollowTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaFollowTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMediaFollowTable: TableInfo = TableInfo("media_follow_table",
            _columnsMediaFollowTable, _foreignKeysMediaFollowTable, _indicesMediaFollowTable)
        val _existingMediaFollowTable: TableInfo = read(connection, "media_follow_table")
        if (!_infoMediaFollowTable.equals(_existingMediaFollowTable)) {
          // The entity named in this message sits in a response-model package rather than the
          // entities package used by the other tables, so look there when this table fails.
          return ValidationResult(false, """
              |media_follow_table(com.dravator.basic.dao.model.response.user.MediaFollowData).
              | Expected:
              |""".trimMargin() + _infoMediaFollowTable + """
              |
              | Found:
              |""".trimMargin() + _existingMediaFollowTable)
        }
        val _columnsCommonServiceTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCommonServiceTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCommonServiceTable.put("serviceBean", TableInfo.Column("serviceBean", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommonServiceTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCommonServiceTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCommonServiceTable: TableInfo = TableInfo("common_service_table",
            _columnsCommonServiceTable, _foreignKeysCommonServiceTable, _indicesCommonServiceTable)
        val _existingCommonServiceTable: TableInfo = read(connection, "common_service_table")
        if (!_infoCommonServiceTable.equals(_existingCommonServiceTable)) {
          return ValidationResult(false, """
              |common_service_table(com.dravator.basic.dao.db.entities.ServiceData).
              | Expected:
              |""".trimMargin() + _infoCommonServiceTable + """
              |
              | Found:
              |""".trimMargin() + _existingCommonServiceTable)
        }
        val _columnsNrrPraiseTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNrrPraiseTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // userId is nullable in nrr_praise_table, unlike the reward and live password tables where
        // it is part of the key.
        _columnsNrrPraiseTable.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNrrPraiseTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNrrPraiseTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNrrPraiseTable: TableInfo = TableInfo("nrr_praise_table", _columnsNrrPraiseTable,
            _foreignKeysNrrPraiseTable, _indicesNrrPraiseTable)
        val _existingNrrPraiseTable: TableInfo = read(connection, "nrr_praise_table")
        if (!_infoNrrPraiseTable.equals(_existingNrrPraiseTable)) {
          return ValidationResult(false, """
              |nrr_praise_table(com.dravator.basic.dao.db.entities.NRRPraiseData).
              | Expected:
              |""".trimMargin() + _infoNrrPraiseTable + """
              |
              | Found:
              |""".trimMargin() + _existingNrrPraiseTable)
        }
        val _columnsRecentlyUsedServiceTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRecentlyUsedServiceTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentlyUsedServiceTable.put("serviceBean", TableInfo.Column("serviceBean", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentlyUsedServiceTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRecentlyUsedServiceTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoRecentlyUsedServiceTable: TableInfo = TableInfo("recently_used_service_table",
            _columnsRecentlyUsedServiceTable, _foreignKeysRecentlyUsedServiceTable,
            _indicesRecentlyUsedServiceTable)
        val _existingRecentlyUsedServiceTable: TableInfo = read(connection,
            "recently_used_service_table")
        if (!_infoRecentlyUsedServiceTable.equals(_existingRecentlyUsedServiceTable)) {
          return ValidationResult(false, """
              |recently_used_service_table(com.dravator.basic.dao.db.entities.RecentlyUsedServiceData).
              | Expected:
              |""".trimMargin() + _infoRecentlyUsedServiceTable + """
              |
              | Found:
              |""".trimMargin() + _existingRecentlyUsedServiceTable)
        }
        // Four columns are expected, and only id is NOT NULL; this must match the CREATE statement
        // for this table column for column.
        val _columnsXaRecentlyUsedServiceTable: MutableMap<String, TableInfo.Column> =
            mutableMapOf()
        _columnsXaRecentlyUsedServiceTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsXaRecentlyUsedServiceTable.put("userId", TableInfo.Column("userId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsXaRecentlyUsedServiceTable.put("miniProgramBean",
            TableInfo.Column("miniProgramBean", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsXaRecentlyUsedServiceTable.put("serviceBean", TableInfo.Column("serviceBean", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysXaRecentlyUsedServiceTable: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesXaRecentlyUsedServiceTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoXaRecentlyUsedServiceTable: TableInfo = TableInfo("xa_recently_used_service_table",
            _columnsXaRecentlyUsedServiceTable, _foreignKeysXaRecentlyUsedServiceTable,
            _indicesXaRecentlyUsedServiceTable)
        val _existingXaRecentlyUsedServiceTable: TableInfo = read(connection,
            "xa_recently_used_service_table")
        if (!_infoXaRecentlyUsedServiceTable.equals(_existingXaRecentlyUsedServiceTable)) {
          return ValidationResult(false, """
              |xa_recently_used_service_table(com.dravator.basic.dao.db.entities.XaRecentlyUsedServiceData).
              | Expected:
              |""".trimMargin() + _infoXaRecentlyUsedServiceTable + """
              |
              | Found:
              |""".trimMargin() + _existingXaRecentlyUsedServiceTable)
        }
        // Reached only when all ten tables matched their expected descriptions.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Both maps are empty: no FTS shadow tables need mapping and no views depend on these tables.
   * Observers therefore react only to the ten tables named directly.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // These names must match the CREATE statements exactly. A table missing from this list would
    // not notify observers when its rows change.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "reward_gift_record_table",
        "post_praise_table", "attention_table", "event_follow_table", "live_pwd_ver_table",
        "media_follow_table", "common_service_table", "nrr_praise_table", "recently_used_service_table",
        "xa_recently_used_service_table")
  }

  public override fun clearAllTables() {
    // Every row in the ten entity tables is deleted, while the tables themselves remain. The false
    // argument reflects that no table has foreign keys, matching the empty foreign-key sets in
    // validation.
    performClear(false, "reward_gift_record_table", "post_praise_table", "attention_table",
        "event_follow_table", "live_pwd_ver_table", "media_follow_table", "common_service_table",
        "nrr_praise_table", "recently_used_service_table", "xa_recently_used_service_table")
  }

  /**
   * Each DAO maps to an empty list, so none of them depends on a type converter class being
   * supplied to the database builder.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(RewardGiftRecordDao::class, emptyList())
    _typeConvertersMap.put(PostPraiseDao::class, emptyList())
    _typeConvertersMap.put(AttentionDao::class, emptyList())
    _typeConvertersMap.put(EventFollowDao::class, emptyList())
    _typeConvertersMap.put(NrrPraiseDao::class, emptyList())
    _typeConvertersMap.put(MediaFollowDao::class, emptyList())
    _typeConvertersMap.put(LivePwdVerDao::class, emptyList())
    _typeConvertersMap.put(CommonServiceDao::class, emptyList())
    _typeConvertersMap.put(RecentlyUsedServiceDao::class, emptyList())
    _typeConvertersMap.put(XaRecentlyUsedServiceDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * An empty set: no auto-migration spec classes are expected from the builder.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Returns an empty list, so no automatic migration steps come from here whatever specs are
       * passed in.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every getter returns the cached lazy value, so repeated calls never construct a second DAO for
   * this database instance.
   */
  public override fun getPostPraiseDao(): PostPraiseDao = _postPraiseDao.value

  public override fun getAttentionDao(): AttentionDao = _attentionDao.value

  public override fun getNrrPraiseDao(): NrrPraiseDao = _nrrPraiseDao.value

  public override fun getMediaFollowDao(): MediaFollowDao = _mediaFollowDao.value

  public override fun getLivePwdVerDao(): LivePwdVerDao = _livePwdVerDao.value

  public override fun getCommonServiceDao(): CommonServiceDao = _commonServiceDao.value

  public override fun getRecentlyUsedServiceDao(): RecentlyUsedServiceDao = _recentlyUsedServiceDao.value

  public override fun getXaRecentlyUsedServiceDao(): XaRecentlyUsedServiceDao = _xaRecentlyUsedServiceDao.value
}
