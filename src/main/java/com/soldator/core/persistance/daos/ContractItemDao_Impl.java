/*
 * Stores ContractItemEntity objects in the contract_item table and reads them back, with each
 * operation suspending through a Continuation. The constructor prepares an INSERT OR REPLACE
 * adapter and a reusable DELETE statement on the shared RoomDatabase. insert and deleteAll run
 * these inside explicit transactions, and getAll maps every cursor row to an entity.
 * contractActive is the only non-text column: it is written as 1 or 0 and read back with nonzero
 * meaning true.
 */
package com.soldator.core.persistance.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soldator.core.persistance.database.entitites.ContractItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContractItemDao_Impl implements ContractItemDao {
  private final RoomDatabase db;

  // Reused by every insert. A row that conflicts on a unique constraint is deleted and replaced
  // instead of raising an error.
  private final EntityInsertionAdapter<ContractItemEntity> insertionAdapter;

  // Reused DELETE statement. Each acquire must be paired with a release so deleteAll can keep
  // reusing the compiled statement.
  private final SharedSQLiteStatement deleteAllStatement;

  public ContractItemDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<ContractItemEntity>(db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 4 follow this column order, and bind fills them in the same order.
        return "INSERT OR REPLACE INTO `contract_item` (`contractNumber`,`contractTitle`,`role`,`contractActive`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContractItemEntity value) {
        // The text columns bind SQL NULL for a null value because bindString does not accept null.
        if (value.getContractNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getContractNumber());
        }
        if (value.getContractTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContractTitle());
        }
        if (value.getRole() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRole());
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        final int _tmp;
        _tmp = value.getContractActive() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM contract_item";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ContractItemEntity item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The commit happens only if setTransactionSuccessful is reached. An exception from insert
        // leaves it unset, and endTransaction then rolls back.
        db.beginTransaction();
        try {
          insertionAdapter.insert(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // the finally block, so it is returned even if the delete throws.
        SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<ContractItemEntity>> continuation) {
    final String _sql = "SELECT * FROM contract_item";
    // The query takes no bind arguments, and the pooled query is released in the finally block
    // once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read opens no transaction; the cancellation signal lets a cancelled
    // coroutine stop the query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ContractItemEntity>>() {
      @Override
      public List<ContractItemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before the loop, and a missing column
          // throws.
          final int _cursorIndexOfContractNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contractNumber");
          final int _cursorIndexOfContractTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "contractTitle");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfContractActive = CursorUtil.getColumnIndexOrThrow(_cursor, "contractActive");
          // The list is sized to the row count, so an empty table returns an empty list.
          final List<ContractItemEntity> _result = new ArrayList<ContractItemEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContractItemEntity _item;
            final String _tmpContractNumber;
            if (_cursor.isNull(_cursorIndexOfContractNumber)) {
              _tmpContractNumber = null;
            } else {
              _tmpContractNumber = _cursor.getString(_cursorIndexOfContractNumber);
            }
            final String _tmpContractTitle;
            if (_cursor.isNull(_cursorIndexOfContractTitle)) {
              _tmpContractTitle = null;
            } else {
              _tmpContractTitle = _cursor.getString(_cursorIndexOfContractTitle);
            }
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            final boolean _tmpContractActive;
            final int _tmp;
            // The value is read without a null check. Any nonzero stored value counts as true, so
            // 1 or 2 give true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfContractActive);
            _tmpContractActive = _tmp != 0;
            _item = new ContractItemEntity(_tmpContractNumber,_tmpContractTitle,_tmpRole,_tmpContractActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released whether the loop finishes or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because the text columns and the integer-backed flag need no type
    // converter.
    return Collections.emptyList();
  }
}
