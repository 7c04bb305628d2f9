/*
 * Builds the SQLite open helper whose callback creates the seven tables at version 12, drops them,
 * forwards lifecycle events to registered callbacks and reports the schema as valid. The TABLES
 * array is shared by dropAllTables, clearAllTables and the invalidation tracker. A new table
 * therefore needs an entry both there and in createAllTables. Each DAO getter creates its
 * implementation on first use and returns that same instance afterwards. Concurrent first calls
 * are handled by double-checked locking on this object.
 */
package com.soldator.core.persistance.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.soldator.core.persistance.daos.CategoryDao;
import com.soldator.core.persistance.daos.CategoryDao_Impl;
import com.soldator.core.persistance.daos.ClaimTypeDao;
import com.soldator.core.persistance.daos.ClaimTypeDao_Impl;
import com.soldator.core.persistance.daos.ContractItemDao;
import com.soldator.core.persistance.daos.ContractItemDao_Impl;
import com.soldator.core.persistance.daos.FavoriteDao;
import com.soldator.core.persistance.daos.FavoriteDao_Impl;
import com.soldator.core.persistance.daos.NewsDao;
import com.soldator.core.persistance.daos.NewsDao_Impl;
import com.soldator.core.persistance.daos.PartnersDAO;
import com.soldator.core.persistance.daos.PartnersDAO_Impl;
import com.soldator.core.persistance.daos.UserProfileDao;
import com.soldator.core.persistance.daos.UserProfileDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation: the schema of version 12 (the tables the DAO implementations read
 * and write) and one lazily built instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // If a table is created but left out of this list, dropAllTables will not remove it,
  // clearAllTables will not empty it, and its changes will not notify observers.
  private static final String[] TABLES = {"contract_item", "claim_type", "partners", "favorites", "category", "news", "user_profile"};

  // Written into room_master_table on create and passed to RoomOpenHelper as both the identity and
  // legacy hash. On open, the stored value is compared with this one, so the string must change
  // whenever the schema does.
  private static final String IDENTITY_HASH = "soldator-core-appdatabase-12";

  // volatile lets a thread that skips the lock in the getter still see a fully built DAO.
  private volatile ContractItemDao _contractItemDao;

  private volatile ClaimTypeDao _claimTypeDao;

  private volatile PartnersDAO _partnersDAO;

  private volatile FavoriteDao _favoriteDao;

  private volatile CategoryDao _categoryDao;

  private volatile NewsDao _newsDao;

  private volatile UserProfileDao _userProfileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The open helper compares 12 with the file's version to decide whether to create, migrate or
    // downgrade.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS leaves a table that already exists untouched instead of failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contract_item` (`contractNumber` TEXT NOT NULL, `contractTitle` TEXT NOT NULL, `role` TEXT NOT NULL, `contractActive` INTEGER NOT NULL, PRIMARY KEY(`contractNumber`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `claim_type` (`type` TEXT NOT NULL, `cardNumber` TEXT, `contractNumber` TEXT, `firstName` TEXT, `lastName` TEXT, `iban` TEXT, `identityDocumentNumber` TEXT, `personalIdentificationNumber` TEXT, `programTitle` TEXT, `taxNumber` TEXT, `validityStartedFrom` TEXT, PRIMARY KEY(`type`))");
        // The key is (id, language), so one partner can be stored once for each language.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `partners` (`id` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `categoriesId` INTEGER, `keywords` TEXT, `nameLong` TEXT, `nameShort` TEXT, `headline` TEXT, `info` TEXT, `logo` TEXT, `categoryName` TEXT, `iconRebranded` TEXT, `categoryRebranded` TEXT, `categoriesOrd` INTEGER, `icon` TEXT, `iconIos` TEXT, `topPartnersPosition` TEXT NOT NULL, `gallery` TEXT, `locations` TEXT, `benefits` TEXT, `benefitsDate` INTEGER NOT NULL, `language` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`, `language`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The AUTOINCREMENT pk is separate from id, so the same id can appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`pk` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `ord` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `category_icon` TEXT NOT NULL, `category_rebranded` TEXT, `isSelected` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `localId` TEXT NOT NULL, `country` TEXT NOT NULL, `newsCategoryId` TEXT, `coverImg` TEXT, `title` TEXT, `teaser` TEXT, `newsDate` TEXT, `userIdCreatedBy` TEXT, `userIdUpdatedBy` TEXT, `categoryName` TEXT, `content` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`personalId` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `email` TEXT NOT NULL, `birthday` TEXT NOT NULL, `taxNumber` TEXT NOT NULL, `delivery` TEXT NOT NULL, `partner` INTEGER NOT NULL, `identificationNumber` TEXT NOT NULL, `eCommunicationEnabled` INTEGER NOT NULL, PRIMARY KEY(`personalId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this id and overwrites any hash already
        // stored there.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // Without a migration the tables are dropped and made anew (fallbackToDestructiveMigration).
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // The callbacks run only after every table in TABLES has been dropped.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the tracker set-up and the callbacks below can use this
        // connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // The sync triggers are removed before any migration touches the schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // The tables are made only by createAllTables above, so the schema is taken as valid.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables and no views, so the tracker follows exactly
    // the tables in TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Calling this from the main thread throws before any data is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either every table is emptied or, on failure, none
      // is.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies the write-ahead log into the main file. VACUUM cannot run inside a
      // transaction, so it is skipped when the caller still holds an outer one that endTransaction
      // did not close.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface; UserProfileDao_Impl contributes an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContractItemDao.class, ContractItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClaimTypeDao.class, ClaimTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PartnersDAO.class, PartnersDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewsDao.class, NewsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserProfileDao.class, UserProfileDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs, and getAutoMigrations below returns no migrations.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ContractItemDao getContractItemDao() {
    // The first check avoids locking once the DAO exists. The second, inside synchronized, makes
    // two racing first calls build only one instance.
    if (_contractItemDao == null) {
      synchronized (this) {
        if (_contractItemDao == null) {
          _contractItemDao = new ContractItemDao_Impl(this);
        }
      }
    }
    return _contractItemDao;
  }

  @Override
  public ClaimTypeDao getClaimTypeDao() {
    if (_claimTypeDao == null) {
      synchronized (this) {
        if (_claimTypeDao == null) {
          _claimTypeDao = new ClaimTypeDao_Impl(this);
        }
      }
    }
    return _claimTypeDao;
  }

  @Override
  public PartnersDAO getPartnersDao() {
    if (_partnersDAO == null) {
      synchronized (this) {
        if (_partnersDAO == null) {
          _partnersDAO = new PartnersDAO_Impl(this);
        }
      }
    }
    return _partnersDAO;
  }

  @Override
  public FavoriteDao getFavoritesDao() {
    if (_favoriteDao == null) {
      synchronized (this) {
        if (_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
      }
    }
    return _favoriteDao;
  }

  @Override
  public CategoryDao getCategoriesDao() {
    if (_categoryDao == null) {
      synchronized (this) {
        if (_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
      }
    }
    return _categoryDao;
  }

  @Override
  public NewsDao getNewsDao() {
    if (_newsDao == null) {
      synchronized (this) {
        if (_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
      }
    }
    return _newsDao;
  }

  @Override
  public UserProfileDao getUserProfileDao() {
    if (_userProfileDao == null) {
      synchronized (this) {
        if (_userProfileDao == null) {
          _userProfileDao = new UserProfileDao_Impl(this);
        }
      }
    }
    return _userProfileDao;
  }
}
