/*
 * Implements FavoriteDao on Room for the partners table. updateFavorite writes a whole
 * PartnerEntity back over its stored row. getAll reads every row whose isFavorite flag is 1. The
 * write path uses an update adapter built once in the constructor; it binds the entity's 22
 * columns plus the id and language key to a prepared UPDATE, and updateFavorite runs it inside a
 * transaction. The gallery, locations and benefits lists are stored as single text columns, so the
 * three converter fields turn them into strings on write and back into lists on read. Both methods
 * hand their work to CoroutinesRoom.execute with the caller's Continuation.
 */
package com.soldator.core.persistance.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soldator.core.persistance.database.converter.BenefitsConverter;
import com.soldator.core.persistance.database.converter.ImageConverter;
import com.soldator.core.persistance.database.converter.LocationConverter;
import com.soldator.core.persistance.database.entitites.BenefitEntity;
import com.soldator.core.persistance.database.entitites.ImageEntity;
import com.soldator.core.persistance.database.entitites.Location;
import com.soldator.core.persistance.database.entitites.PartnerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  // Database handle shared by the update adapter and both queries; every transaction and cursor
  // read goes through it.
  private final RoomDatabase __db;

  // Holds the prepared UPDATE for PartnerEntity; updateFavorite is its only user here.
  private final EntityDeletionOrUpdateAdapter<PartnerEntity> __updateAdapterOfPartnerEntity;

  // Each converter instance is reused across every bind and every row read. A column must be read
  // back with the same converter that wrote it, or the stored text will not turn back into the
  // same list.
  private final ImageConverter __imageConverter = new ImageConverter();

  private final LocationConverter __locationConverter = new LocationConverter();

  private final BenefitsConverter __benefitsConverter = new BenefitsConverter();

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is created once per DAO, and its statement is reused on each call instead of
    // being rebuilt.
    this.__updateAdapterOfPartnerEntity = new EntityDeletionOrUpdateAdapter<PartnerEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict aborts this statement and undoes its changes. The
        // row is matched on id and language together, so the same id under another language is a
        // different row and is left alone; placeholders 23 and 24 carry that key.
        return "UPDATE OR ABORT `partners` SET `id` = ?,`countryCode` = ?,`categoriesId` = ?,`keywords` = ?,`nameLong` = ?,`nameShort` = ?,`headline` = ?,`info` = ?,`logo` = ?,`categoryName` = ?,`iconRebranded` = ?,`categoryRebranded` = ?,`categoriesOrd` = ?,`icon` = ?,`iconIos` = ?,`topPartnersPosition` = ?,`gallery` = ?,`locations` = ?,`benefits` = ?,`benefitsDate` = ?,`language` = ?,`isFavorite` = ? WHERE `id` = ? AND `language` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PartnerEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryCode());
        }
        // categoriesId and categoriesOrd are the numeric fields and go in through bindLong; the
        // other plain fields are text.
        if (value.getCategoriesId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getCategoriesId());
        }
        if (value.getKeywords() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKeywords());
        }
        if (value.getNameLong() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameLong());
        }
        if (value.getNameShort() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNameShort());
        }
        if (value.getHeadline() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeadline());
        }
        if (value.getInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInfo());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLogo());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryName());
        }
        if (value.getIconRebranded() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIconRebranded());
        }
        if (value.getCategoryRebranded() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategoryRebranded());
        }
        if (value.getCategoriesOrd() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCategoriesOrd());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIcon());
        }
        if (value.getIconIos() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconIos());
        }
        if (value.getTopPartnersPosition() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTopPartnersPosition());
        }
        final String _tmp;
        // The gallery list is flattened into one string by the converter, and a null result is
        // stored as SQL NULL.
        _tmp = __imageConverter.imageEntitiesToString(value.getGallery());
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __locationConverter.locationEntitiesToString(value.getLocations());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        final String _tmp_2;
        // Benefits go through their own converter, with the same rule that a null string becomes
        // NULL.
        _tmp_2 = __benefitsConverter.locationEntitiesToString(value.getBenefits());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        // benefitsDate is passed straight to bindLong with no null check, unlike the fields above.
        stmt.bindLong(20, value.getBenefitsDate());
        if (value.getLanguage() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLanguage());
        }
        final int _tmp_3;
        // The boolean is stored as an integer, true as 1 and false as 0, which is the value
        // getAll's isFavorite == 1 filter matches.
        _tmp_3 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
        // The WHERE key is bound again from the same entity, so the update can only reach the row
        // whose id and language equal the entity's own. Changing either field on the entity aims
        // the update at a different row.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLanguage());
        }
      }
    };
  }

  @Override
  public Object updateFavorite(final PartnerEntity partnerEntity, Continuation<? super Integer> continuation) {
    // The true argument tells Room this work runs in a transaction; the Integer returned by call
    // resumes the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The change is kept only if setTransactionSuccessful runs before endTransaction. If
        // handle throws, the finally block ends the transaction unmarked and the update is rolled
        // back.
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the number of rows the UPDATE changed, so the result is 0 when no
          // stored row has this id and language.
          _total += __updateAdapterOfPartnerEntity.handle(partnerEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<PartnerEntity>> continuation) {
    // The query takes no parameters, hence acquire with a count of 0. Only rows whose isFavorite
    // is stored as 1 come back.
    final String _sql = "SELECT * FROM partners WHERE isFavorite == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets a cancelled coroutine stop the running query; the false passed
    // to execute means no transaction wraps this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PartnerEntity>>() {
      @Override
      public List<PartnerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. The lookup throws if a
          // column is absent, so a schema that lacks any of these names fails here before any row
          // is mapped.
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
          // The list is sized to the row count up front; with no favorite rows the result is an
          // empty list, not null.
          final List<PartnerEntity> _result = new ArrayList<PartnerEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PartnerEntity _item;
            final String _tmpId;
            // Each nullable column is tested with isNull before reading, so a NULL reaches the
            // entity as null rather than as whatever the cursor's getter would return.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final Integer _tmpCategoriesId;
            if (_cursor.isNull(_cursorIndexOfCategoriesId)) {
              _tmpCategoriesId = null;
            } else {
              _tmpCategoriesId = _cursor.getInt(_cursorIndexOfCategoriesId);
            }
            final String _tmpKeywords;
            if (_cursor.isNull(_cursorIndexOfKeywords)) {
              _tmpKeywords = null;
            } else {
              _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
            }
            final String _tmpNameLong;
            if (_cursor.isNull(_cursorIndexOfNameLong)) {
              _tmpNameLong = null;
            } else {
              _tmpNameLong = _cursor.getString(_cursorIndexOfNameLong);
            }
            final String _tmpNameShort;
            if (_cursor.isNull(_cursorIndexOfNameShort)) {
              _tmpNameShort = null;
            } else {
              _tmpNameShort = _cursor.getString(_cursorIndexOfNameShort);
            }
            final String _tmpHeadline;
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null;
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
            }
            final String _tmpInfo;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmpInfo = null;
            } else {
              _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpIconRebranded;
            if (_cursor.isNull(_cursorIndexOfIconRebranded)) {
              _tmpIconRebranded = null;
            } else {
              _tmpIconRebranded = _cursor.getString(_cursorIndexOfIconRebranded);
            }
            final String _tmpCategoryRebranded;
            if (_cursor.isNull(_cursorIndexOfCategoryRebranded)) {
              _tmpCategoryRebranded = null;
            } else {
              _tmpCategoryRebranded = _cursor.getString(_cursorIndexOfCategoryRebranded);
            }
            final Integer _tmpCategoriesOrd;
            if (_cursor.isNull(_cursorIndexOfCategoriesOrd)) {
              _tmpCategoriesOrd = null;
            } else {
              _tmpCategoriesOrd = _cursor.getInt(_cursorIndexOfCategoriesOrd);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpIconIos;
            if (_cursor.isNull(_cursorIndexOfIconIos)) {
              _tmpIconIos = null;
            } else {
              _tmpIconIos = _cursor.getString(_cursorIndexOfIconIos);
            }
            final String _tmpTopPartnersPosition;
            if (_cursor.isNull(_cursorIndexOfTopPartnersPosition)) {
              _tmpTopPartnersPosition = null;
            } else {
              _tmpTopPartnersPosition = _cursor.getString(_cursorIndexOfTopPartnersPosition);
            }
            final List<ImageEntity> _tmpGallery;
            final String _tmp;
            // For list columns the raw text, possibly null, goes to the converter, which decides
            // what a NULL column becomes.
            if (_cursor.isNull(_cursorIndexOfGallery)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfGallery);
            }
            _tmpGallery = __imageConverter.stringToImageEntities(_tmp);
            final List<Location> _tmpLocations;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __locationConverter.stringToLocationEntities(_tmp_1);
            final List<BenefitEntity> _tmpBenefits;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBenefits)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBenefits);
            }
            _tmpBenefits = __benefitsConverter.stringToLocationEntities(_tmp_2);
            final int _tmpBenefitsDate;
            // benefitsDate is read as a plain int with no isNull check, matching the primitive
            // parameter it feeds.
            _tmpBenefitsDate = _cursor.getInt(_cursorIndexOfBenefitsDate);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any nonzero stored value counts as true, so 1 gives true and 0 gives false.
            _tmpIsFavorite = _tmp_3 != 0;
            // Arguments follow the entity constructor's parameter order. Swapping two arguments of
            // the same type would still compile but would mix up fields.
            _item = new PartnerEntity(_tmpId,_tmpCountryCode,_tmpCategoriesId,_tmpKeywords,_tmpNameLong,_tmpNameShort,_tmpHeadline,_tmpInfo,_tmpLogo,_tmpCategoryName,_tmpIconRebranded,_tmpCategoryRebranded,_tmpCategoriesOrd,_tmpIcon,_tmpIconIos,_tmpTopPartnersPosition,_tmpGallery,_tmpLocations,_tmpBenefits,_tmpBenefitsDate,_tmpLanguage,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally keeps both from
          // leaking when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reports an empty list of converter classes for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
