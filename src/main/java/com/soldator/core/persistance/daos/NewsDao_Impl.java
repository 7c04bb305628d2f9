/*
 * Implements NewsDao on Room for the news table with two blocking calls. addAll stores a batch of
 * NewsEntity rows in one transaction, and getAll reads every row back. Inserts go through an
 * insertion adapter built once in the constructor, which binds twelve columns to a prepared INSERT
 * OR REPLACE. The content list is stored as text, so the shared converter turns it into a string
 * on write and back into a list on read. Each method asserts that no suspending transaction is
 * active before it touches the database.
 */
package com.soldator.core.persistance.daos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soldator.core.persistance.database.converter.NewsContentConverter;
import com.soldator.core.persistance.database.entitites.NewsContentEntity;
import com.soldator.core.persistance.database.entitites.NewsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl implements NewsDao {
  // Database handle shared by the insertion adapter and the read query.
  private final RoomDatabase __db;

  // Built once; its prepared statement is reused for each entity in a batch.
  private final EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity;

  // Converts the content list to and from its stored text. The same instance serves bind and
  // getAll, so text written by one is read back by the other.
  private final NewsContentConverter __newsContentConverter = new NewsContentConverter();

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsEntity = new EntityInsertionAdapter<NewsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a constraint, such as a duplicate key, replaces the
        // existing row instead of failing the statement.
        return "INSERT OR REPLACE INTO `news` (`id`,`localId`,`country`,`newsCategoryId`,`coverImg`,`title`,`teaser`,`newsDate`,`userIdCreatedBy`,`userIdUpdatedBy`,`categoryName`,`content`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountry());
        }
        if (value.getNewsCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNewsCategoryId());
        }
        if (value.getCoverImg() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverImg());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getTeaser() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTeaser());
        }
        if (value.getNewsDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNewsDate());
        }
        if (value.getUserIdCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUserIdCreatedBy());
        }
        if (value.getUserIdUpdatedBy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserIdUpdatedBy());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoryName());
        }
        final String _tmp;
        // The content list is flattened into one string, and a null result is stored as SQL NULL.
        _tmp = __newsContentConverter.newsContentsEntitiesToString(value.getContent());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
      }
    };
  }

  @Override
  public void addAll(final List<NewsEntity> news) {
    // Guards this blocking write against being run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert runs the statement once per entity. A duplicate key makes the newer row replace the
      // stored one, so adding the same news again overwrites it. If any insert throws, the
      // transaction is never marked successful and none of the batch is kept; an empty list
      // commits nothing.
      __insertionAdapterOfNewsEntity.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NewsEntity> getAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM news";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once; the lookup throws if the table lacks any of
      // these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfNewsCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsCategoryId");
      final int _cursorIndexOfCoverImg = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImg");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTeaser = CursorUtil.getColumnIndexOrThrow(_cursor, "teaser");
      final int _cursorIndexOfNewsDate = CursorUtil.getColumnIndexOrThrow(_cursor, "newsDate");
      final int _cursorIndexOfUserIdCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdCreatedBy");
      final int _cursorIndexOfUserIdUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "userIdUpdatedBy");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      // Sized to the row count, so an empty table yields an empty list, not null.
      final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewsEntity _item;
        final String _tmpId;
        // Each column is checked with isNull so a NULL reaches the entity as null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpNewsCategoryId;
        if (_cursor.isNull(_cursorIndexOfNewsCategoryId)) {
          _tmpNewsCategoryId = null;
        } else {
          _tmpNewsCategoryId = _cursor.getString(_cursorIndexOfNewsCategoryId);
        }
        final String _tmpCoverImg;
        if (_cursor.isNull(_cursorIndexOfCoverImg)) {
          _tmpCoverImg = null;
        } else {
          _tmpCoverImg = _cursor.getString(_cursorIndexOfCoverImg);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTeaser;
        if (_cursor.isNull(_cursorIndexOfTeaser)) {
          _tmpTeaser = null;
        } else {
          _tmpTeaser = _cursor.getString(_cursorIndexOfTeaser);
        }
        final String _tmpNewsDate;
        if (_cursor.isNull(_cursorIndexOfNewsDate)) {
          _tmpNewsDate = null;
        } else {
          _tmpNewsDate = _cursor.getString(_cursorIndexOfNewsDate);
        }
        final String _tmpUserIdCreatedBy;
        if (_cursor.isNull(_cursorIndexOfUserIdCreatedBy)) {
          _tmpUserIdCreatedBy = null;
        } else {
          _tmpUserIdCreatedBy = _cursor.getString(_cursorIndexOfUserIdCreatedBy);
        }
        final String _tmpUserIdUpdatedBy;
        if (_cursor.isNull(_cursorIndexOfUserIdUpdatedBy)) {
          _tmpUserIdUpdatedBy = null;
        } else {
          _tmpUserIdUpdatedBy = _cursor.getString(_cursorIndexOfUserIdUpdatedBy);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final List<NewsContentEntity> _tmpContent;
        final String _tmp;
        // The raw content text, possibly null, goes to the converter, which decides what a NULL
        // column becomes.
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfContent);
        }
        _tmpContent = __newsContentConverter.stringToNewsContents(_tmp);
        // Arguments must stay in the entity constructor's parameter order. Every one of the first
        // eleven is a String, so a swap would compile and silently mix fields.
        _item = new NewsEntity(_tmpId,_tmpLocalId,_tmpCountry,_tmpNewsCategoryId,_tmpCoverImg,_tmpTitle,_tmpTeaser,_tmpNewsDate,_tmpUserIdCreatedBy,_tmpUserIdUpdatedBy,_tmpCategoryName,_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally frees both even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports an empty list of converter classes for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
