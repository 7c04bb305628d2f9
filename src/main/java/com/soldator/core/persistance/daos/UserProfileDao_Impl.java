/*
 * Reads and writes the single-table user profile store as suspending Room calls, each run through
 * CoroutinesRoom.execute with a Continuation. The constructor builds three statements once: an
 * insert, an update and a delete-all. The insert and update share __bind for their first ten
 * placeholders. Every write wraps its statement in a transaction on __db. Reads acquire a pooled
 * RoomSQLiteQuery, map the cursor and release both in finally. insertOrUpdate instead runs the
 * interface's default body inside one transaction that spans several of these calls.
 */
package com.soldator.core.persistance.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soldator.core.persistance.database.entitites.UserProfileEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room DAO implementation for the user's profile, kept in the `user_profile` table keyed by
 * personalId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDao_Impl implements UserProfileDao {
  // The boolean passed to CoroutinesRoom.execute tells Room whether the block writes (true) or
  // only reads (false), and Room picks the dispatcher it runs on from that.
  private final RoomDatabase __db;

  // REPLACE makes an insert with an existing personalId overwrite that row rather than fail. An
  // insert with a new personalId adds a second row beside the old one.
  private final EntityInsertionAdapter<UserProfileEntity> __insertionAdapterOfUserProfileEntity;

  // OR ABORT makes a constraint violation, such as a null in a NOT NULL column, end the statement
  // with an exception.
  private final EntityDeletionOrUpdateAdapter<UserProfileEntity> __updateAdapterOfUserProfileEntity;

  // One compiled statement is reused across calls, so every acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfileEntity = new EntityInsertionAdapter<UserProfileEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_profile` (`personalId`,`firstName`,`lastName`,`email`,`birthday`,`taxNumber`,`delivery`,`partner`,`identificationNumber`,`eCommunicationEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileEntity value) {
        __bind(stmt, value);
      }
    };
    this.__updateAdapterOfUserProfileEntity = new EntityDeletionOrUpdateAdapter<UserProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches the stored row by personalId; a profile under another key updates nothing.
        return "UPDATE OR ABORT `user_profile` SET `personalId` = ?,`firstName` = ?,`lastName` = ?,`email` = ?,`birthday` = ?,`taxNumber` = ?,`delivery` = ?,`partner` = ?,`identificationNumber` = ?,`eCommunicationEnabled` = ? WHERE `personalId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileEntity value) {
        __bind(stmt, value);
        // Placeholder 11 is the WHERE key and is bound to the same personalId as placeholder 1. An
        // update therefore keeps the key as it is and cannot move a row to another id.
        __bindString(stmt, 11, value.getPersonalId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_profile";
      }
    };
  }

  // Placeholders 1 to 10 follow the column order of both statements.
  private static void __bind(SupportSQLiteStatement stmt, UserProfileEntity value) {
    __bindString(stmt, 1, value.getPersonalId());
    __bindString(stmt, 2, value.getFirstName());
    __bindString(stmt, 3, value.getLastName());
    __bindString(stmt, 4, value.getEmail());
    __bindString(stmt, 5, value.getBirthday());
    __bindString(stmt, 6, value.getTaxNumber());
    __bindString(stmt, 7, value.getDelivery());
    // Stored as INTEGER and read back with getInt in getUser.
    stmt.bindLong(8, value.getPartner());
    __bindString(stmt, 9, value.getIdentificationNumber());
    // SQLite has no boolean type, so true is stored as 1 and false as 0. getUser reads any nonzero
    // value back as true.
    stmt.bindLong(10, value.getECommunicationEnabled() ? 1 : 0);
  }

  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    // A null becomes SQL NULL. Every user_profile column is NOT NULL without a default, so the
    // insert or update that carries it fails.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Object insert(final UserProfileEntity userProfileEntity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. The
        // exception then reaches the caller's coroutine.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserProfileEntity.insert(userProfileEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final UserProfileEntity userProfileEntity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of changed rows, and it is dropped here, so the caller
          // cannot tell whether any row matched.
          __updateAdapterOfUserProfileEntity.handle(userProfileEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final UserProfileEntity userProfile, Continuation<? super Unit> continuation) {
    // The interface's default body receives this object and so calls back into the methods here.
    // withTransaction keeps one transaction across all of it, so its writes commit or roll back
    // together.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return UserProfileDao.DefaultImpls.insertOrUpdate(UserProfileDao_Impl.this, userProfile, __cont);
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before the transaction begins. It is released in finally after
        // endTransaction, so it returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getUser(Continuation<? super UserProfileEntity> continuation) {
    // LIMIT 1 returns one row even when several profiles with different personalIds are stored.
    // With no ORDER BY, which row that is depends on SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_profile LIMIT 1", 0);
    // Cancelling the calling coroutine uses this signal to stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserProfileEntity>() {
      @Override
      public UserProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table makes getUser return null rather than throw.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          return new UserProfileEntity(
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "personalId")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "firstName")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lastName")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "email")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "birthday")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "delivery")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "partner")),
              _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "identificationNumber")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "eCommunicationEnabled")) != 0);
        } finally {
          _cursor.close();
          // The pooled query goes back only after the cursor is closed, on success and on
          // exception alike.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object numberOfUserInDatabase(Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM user_profile", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) always yields one row, so the 0 fallback only covers an empty cursor. Two
          // stored profiles give 2, and an empty table gives 0.
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed: every field maps directly to TEXT or INTEGER. AppDatabase_Impl
  // collects this list in getRequiredTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
