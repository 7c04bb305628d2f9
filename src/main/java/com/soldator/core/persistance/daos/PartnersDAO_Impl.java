/*
 * Stores and queries partners for PartnersDAO. Writes bind each PartnerEntity through one shared
 * column list and binder, and reads go through one SQL builder and one row reader. Every call runs
 * through CoroutinesRoom, so callers suspend while the database work runs. Writes wrap their
 * statement in a transaction; sync instead hands the interface's own default body to
 * withTransaction. List arguments of the searches are expanded into one placeholder per item
 * before binding. Each query statement comes from RoomSQLiteQuery's pool and is released after its
 * single read, so it is never reused.
 */
package com.soldator.core.persistance.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soldator.core.persistance.database.converter.BenefitsConverter;
import com.soldator.core.persistance.database.converter.ImageConverter;
import com.soldator.core.persistance.database.converter.LocationConverter;
import com.soldator.core.persistance.database.entitites.PartnerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room DAO implementation for partners, stored in the `partners` table one row per id and language;
 * gallery, locations and benefits are JSON text columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PartnersDAO_Impl implements PartnersDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PartnerEntity> __insertionAdapterOfPartnerEntity;

  private final EntityInsertionAdapter<PartnerEntity> __insertionAdapterOfPartnerEntity_1;

  // Compiled once on first acquire and handed back by release for the next call; __execute does
  // both around each DELETE.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // One converter instance each serves all rows, turning the list columns into text in __bind and
  // back into lists in __read.
  private final ImageConverter __imageConverter = new ImageConverter();

  private final LocationConverter __locationConverter = new LocationConverter();

  private final BenefitsConverter __benefitsConverter = new BenefitsConverter();

  // Shared by both adapters so the 22 columns line up with __bind's placeholder numbers; a new
  // column needs a name here, one more ?, and a bind at the next index.
  private static final String INSERT_COLUMNS = " INTO `partners` (`id`,`countryCode`,`categoriesId`,`keywords`,`nameLong`,`nameShort`,`headline`,`info`,`logo`,`categoryName`,`iconRebranded`,`categoryRebranded`,`categoriesOrd`,`icon`,`iconIos`,`topPartnersPosition`,`gallery`,`locations`,`benefits`,`benefitsDate`,`language`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  public PartnersDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // insert: a partner already stored under its id and language is kept (OR IGNORE).
    this.__insertionAdapterOfPartnerEntity = new EntityInsertionAdapter<PartnerEntity>(__db) {
      @Override
      public String createQuery() {
        // On conflict the stored row, its favorite flag included, stays as it was.
        return "INSERT OR IGNORE" + INSERT_COLUMNS;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerEntity value) {
        __bind(stmt, value);
      }
    };
    // insertAll: a partner already stored under its id and language is replaced (OR REPLACE).
    this.__insertionAdapterOfPartnerEntity_1 = new EntityInsertionAdapter<PartnerEntity>(__db) {
      @Override
      public String createQuery() {
        // SQLite deletes the conflicting row and inserts the new one, so every column, isFavorite
        // too, takes the incoming value.
        return "INSERT OR REPLACE" + INSERT_COLUMNS;
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerEntity value) {
        __bind(stmt, value);
      }
    };
    // Every partner in every language is removed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM partners";
      }
    };
    // Matches on id alone, so the partner is removed in every language.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM partners WHERE id = ?";
      }
    };
  }

  // Placeholders 1 to 22 follow the column order of INSERT_COLUMNS.
  private void __bind(SupportSQLiteStatement stmt, PartnerEntity value) {
    // Nullable fields go through the helpers below so that a null binds as SQL NULL; benefitsDate
    // and isFavorite are bound directly, never as NULL.
    __bindString(stmt, 1, value.getId());
    __bindString(stmt, 2, value.getCountryCode());
    __bindLong(stmt, 3, value.getCategoriesId());
    __bindString(stmt, 4, value.getKeywords());
    __bindString(stmt, 5, value.getNameLong());
    __bindString(stmt, 6, value.getNameShort());
    __bindString(stmt, 7, value.getHeadline());
    __bindString(stmt, 8, value.getInfo());
    __bindString(stmt, 9, value.getLogo());
    __bindString(stmt, 10, value.getCategoryName());
    __bindString(stmt, 11, value.getIconRebranded());
    __bindString(stmt, 12, value.getCategoryRebranded());
    __bindLong(stmt, 13, value.getCategoriesOrd());
    __bindString(stmt, 14, value.getIcon());
    __bindString(stmt, 15, value.getIconIos());
    __bindString(stmt, 16, value.getTopPartnersPosition());
    // The list columns hold the converters' text; __read must decode each with the same converter,
    // or the lists come back wrong.
    __bindString(stmt, 17, __imageConverter.imageEntitiesToString(value.getGallery()));
    __bindString(stmt, 18, __locationConverter.locationEntitiesToString(value.getLocations()));
    __bindString(stmt, 19, __benefitsConverter.locationEntitiesToString(value.getBenefits()));
    stmt.bindLong(20, value.getBenefitsDate());
    __bindString(stmt, 21, value.getLanguage());
    // Stored as 1 or 0: __read turns any nonzero value into true, and searchFavorite filters on 1.
    stmt.bindLong(22, value.isFavorite() ? 1 : 0);
  }

  // bindString refuses null, so a null value is bound as NULL explicitly.
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // The Integer unboxes to the long that bindLong takes; only a non-null one reaches it.
  private static void __bindLong(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  @Override
  public Object insert(final PartnerEntity[] storageFileEntity, Continuation<? super Unit> continuation) {
    // true marks a write, so Room runs the callable in its transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, end in finally: if any item fails, setTransactionSuccessful is
        // skipped and endTransaction rolls back the whole array.
        __db.beginTransaction();
        try {
          // A conflicting item is skipped and the rest still go in.
          __insertionAdapterOfPartnerEntity.insert(storageFileEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<PartnerEntity> partners, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // With OR REPLACE, a list holding the same id and language twice leaves the later item
          // stored.
          __insertionAdapterOfPartnerEntity_1.insert(partners);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object sync(final List<PartnerEntity> data, Continuation<? super Unit> continuation) {
    // The interface's own sync body runs inside withTransaction, so the DAO calls it makes join
    // one transaction and commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return PartnersDAO.DefaultImpls.sync(PartnersDAO_Impl.this, data, __cont);
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    // null means no argument is bound.
    return __execute(__preparedStmtOfDeleteAll, null, continuation);
  }

  @Override
  public Object delete(final String id, Continuation<? super Unit> continuation) {
    return __execute(__preparedStmtOfDelete, id, continuation);
  }

  // Runs a shared DELETE statement in a transaction, binding the one argument when there is one.
  private Object __execute(final SharedSQLiteStatement statement, final String arg, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in finally after the
        // transaction ends, so even a failing delete returns it for reuse.
        final SupportSQLiteStatement _stmt = statement.acquire();
        // Only delete passes an id; binding happens before the transaction begins.
        if (arg != null) {
          _stmt.bindString(1, arg);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is dropped; callers get Unit whether zero or many rows went.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllPartnersByLang(final String language, Continuation<? super List<PartnerEntity>> continuation) {
    // A null language binds NULL, which = never matches, so the list comes back empty.
    return __queryList(__acquire("SELECT * FROM partners WHERE language =?", language), continuation);
  }

  @Override
  public Object getAllPartners(Continuation<? super List<PartnerEntity>> continuation) {
    // Every language is returned, so a partner can appear once per stored language.
    return __queryList(__acquire("SELECT * FROM partners"), continuation);
  }

  @Override
  public Object search(final String text, final List<String> countryCode, final List<Integer> categories, final String language, Continuation<? super List<PartnerEntity>> continuation) {
    // Both LIKE slots take the same text, matched without regard to case. An empty text gives
    // '%%', which matches any non-null name or info, so only countries, categories and language
    // filter.
    return __queryList(__acquire("SELECT * FROM partners WHERE countryCode IN (?) AND  ((nameLong LIKE '%'||?||'%' COLLATE NOCASE) OR (info LIKE '%'||?||'%' COLLATE NOCASE))  AND (categoriesId IN (?)) and language =? LIMIT 100", countryCode, text, text, categories, language), continuation);
  }

  @Override
  public Object searchWithoutCategories(final String text, final List<String> countryCode, final String language, Continuation<? super List<PartnerEntity>> continuation) {
    // Same as search but without the category filter, so the values are the country codes, the
    // text twice, then the language.
    return __queryList(__acquire("SELECT * FROM partners WHERE countryCode IN (?) AND ((nameLong LIKE '%'||?||'%' COLLATE NOCASE) OR (info LIKE '%'||?||'%' COLLATE NOCASE)) and language =? LIMIT 100", countryCode, text, text, language), continuation);
  }

  @Override
  public Object searchWithLocations(final String text, final List<String> countryCode, final List<Integer> categories, final String language, Continuation<? super List<PartnerEntity>> continuation) {
    // Partners with no locations, whether NULL or the exact text '[]', are left out.
    return __queryList(__acquire("SELECT * FROM partners WHERE countryCode IN (?) AND ((nameLong LIKE '%'||?||'%' COLLATE NOCASE) OR (info LIKE '%'||?||'%' COLLATE NOCASE)) AND (categoriesId IN (?)) and language = ? AND locations IS NOT NULL AND locations != '[]' LIMIT 100", countryCode, text, text, categories, language), continuation);
  }

  @Override
  public Object searchFavorite(final String text, final List<String> countryCode, final List<Integer> categories, final String language, Continuation<? super List<PartnerEntity>> continuation) {
    // isFavorite =1 matches what __bind writes for true.
    return __queryList(__acquire("SELECT * FROM partners WHERE isFavorite =1 AND countryCode IN (?) AND  ((nameLong LIKE '%'||?||'%' COLLATE NOCASE) OR (info LIKE '%'||?||'%' COLLATE NOCASE))  AND (categoriesId IN (?)) and language =? LIMIT 100", countryCode, text, text, categories, language), continuation);
  }

  @Override
  public Object getPartnersByCountryCode(final List<String> countryCode, final String language, Continuation<? super List<PartnerEntity>> continuation) {
    // Without ORDER BY, SQLite's scan order decides which rows LIMIT 100 keeps.
    return __queryList(__acquire("SELECT * FROM partners WHERE countryCode IN (?) and language =? LIMIT 100", countryCode, language), continuation);
  }

  @Override
  public Object searchById(final String id, final String language, Continuation<? super PartnerEntity> continuation) {
    // Built before execute, so the same pooled statement is read and released inside the callable.
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM partners WHERE id =? and language =? LIMIT 100", id, language);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, run outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PartnerEntity>() {
      @Override
      public PartnerEntity call() throws Exception {
        final List<PartnerEntity> _result = __read(_statement);
        // Null when no row matches; otherwise the first row read.
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, continuation);
  }

  /**
   * Builds the statement for sql whose "?" take args in order; a List argument in "IN (?)" takes as
   * many placeholders as it has items (none when empty, so the IN matches nothing).
   */
  private static RoomSQLiteQuery __acquire(String sql, Object... args) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    final List<Object> _values = new ArrayList<Object>();
    // _arg counts consumed arguments and advances only at a ?, so args must be given in the order
    // their ? appear in sql, and sql may hold no literal ? of its own.
    int _arg = 0;
    for (int _i = 0; _i < sql.length(); _i++) {
      final char _c = sql.charAt(_i);
      if (_c != '?') {
        _stringBuilder.append(_c);
      } else if (args[_arg] instanceof List) {
        // A List expands in place. For search with countries [HR, SI], text "caf", categories [3,
        // 7] and language "hr", the SQL gets IN (?,?) twice, and the values run HR, SI, caf, caf,
        // 3, 7, hr, seven in all.
        final List<?> _items = (List<?>) args[_arg++];
        StringUtil.appendPlaceholders(_stringBuilder, _items.size());
        _values.addAll(_items);
      } else {
        // A single value keeps its one ? and adds one value.
        _stringBuilder.append('?');
        _values.add(args[_arg++]);
      }
    }
    // The argument count equals the number of values collected, so every expanded ? has a slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _values.size());
    // SQLite parameter indexes start at 1.
    int _argIndex = 1;
    for (Object _value : _values) {
      if (_value == null) {
        _statement.bindNull(_argIndex);
      } else if (_value instanceof Integer) {
        // Integers bind as long and anything else is cast to String, so args may only be String,
        // Integer, null or lists of those; any other type throws ClassCastException.
        _statement.bindLong(_argIndex, (Integer) _value);
      } else {
        _statement.bindString(_argIndex, (String) _value);
      }
      _argIndex++;
    }
    return _statement;
  }

  // Reads outside a transaction; __read releases the statement once the rows are copied.
  private Object __queryList(final RoomSQLiteQuery _statement, Continuation<? super List<PartnerEntity>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PartnerEntity>>() {
      @Override
      public List<PartnerEntity> call() throws Exception {
        return __read(_statement);
      }
    }, continuation);
  }

  // Reads every row; the statement belongs to this one call and is released afterwards.
  private List<PartnerEntity> __read(RoomSQLiteQuery _statement) {
    // false keeps the cursor uncopied; every row is turned into an entity below before the cursor
    // closes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once before the loop; a missing column throws before any row
      // is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfCategoriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesId");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfNameLong = CursorUtil.getColumnIndexOrThrow(_cursor, "nameLong");
      final int _cursorIndexOfNameShort = CursorUtil.getColumnIndexOrThrow(_cursor, "nameShort");
      final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfIconRebranded = CursorUtil.getColumnIndexOrThrow(_cursor, "iconRebranded");
      final int _cursorIndexOfCategoryRebranded = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryRebranded");
      final int _cursorIndexOfCategoriesOrd = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesOrd");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIconIos = CursorUtil.getColumnIndexOrThrow(_cursor, "iconIos");
      final int _cursorIndexOfTopPartnersPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "topPartnersPosition");
      final int _cursorIndexOfGallery = CursorUtil.getColumnIndexOrThrow(_cursor, "gallery");
      final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
      final int _cursorIndexOfBenefits = CursorUtil.getColumnIndexOrThrow(_cursor, "benefits");
      final int _cursorIndexOfBenefitsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "benefitsDate");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      // Presized to the row count.
      final List<PartnerEntity> _result = new ArrayList<PartnerEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Arguments follow PartnerEntity's constructor order; nullable Integer columns need the
        // isNull check, as getInt on NULL reads as 0 rather than null.
        _result.add(new PartnerEntity(
            _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfCountryCode),
            _cursor.isNull(_cursorIndexOfCategoriesId) ? null : _cursor.getInt(_cursorIndexOfCategoriesId),
            _cursor.isNull(_cursorIndexOfKeywords) ? null : _cursor.getString(_cursorIndexOfKeywords),
            _cursor.isNull(_cursorIndexOfNameLong) ? null : _cursor.getString(_cursorIndexOfNameLong),
            _cursor.isNull(_cursorIndexOfNameShort) ? null : _cursor.getString(_cursorIndexOfNameShort),
            _cursor.isNull(_cursorIndexOfHeadline) ? null : _cursor.getString(_cursorIndexOfHeadline),
            _cursor.isNull(_cursorIndexOfInfo) ? null : _cursor.getString(_cursorIndexOfInfo),
            _cursor.isNull(_cursorIndexOfLogo) ? null : _cursor.getString(_cursorIndexOfLogo),
            _cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName),
            _cursor.isNull(_cursorIndexOfIconRebranded) ? null : _cursor.getString(_cursorIndexOfIconRebranded),
            _cursor.isNull(_cursorIndexOfCategoryRebranded) ? null : _cursor.getString(_cursorIndexOfCategoryRebranded),
            _cursor.isNull(_cursorIndexOfCategoriesOrd) ? null : _cursor.getInt(_cursorIndexOfCategoriesOrd),
            _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon),
            _cursor.isNull(_cursorIndexOfIconIos) ? null : _cursor.getString(_cursorIndexOfIconIos),
            _cursor.getString(_cursorIndexOfTopPartnersPosition),
            __imageConverter.stringToImageEntities(_cursor.isNull(_cursorIndexOfGallery) ? null : _cursor.getString(_cursorIndexOfGallery)),
            __locationConverter.stringToLocationEntities(_cursor.isNull(_cursorIndexOfLocations) ? null : _cursor.getString(_cursorIndexOfLocations)),
            __benefitsConverter.stringToLocationEntities(_cursor.isNull(_cursorIndexOfBenefits) ? null : _cursor.getString(_cursorIndexOfBenefits)),
            _cursor.getInt(_cursorIndexOfBenefitsDate),
            _cursor.getString(_cursorIndexOfLanguage),
            _cursor.getInt(_cursorIndexOfIsFavorite) != 0));
      }
      return _result;
    } finally {
      // Closing and releasing in finally returns the pooled statement even if a row fails to
      // convert; afterwards the statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty: the three converters are created here as fields rather than supplied by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
