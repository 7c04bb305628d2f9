/*
 * Maps ClaimTypeEntity objects to rows of the claim_type table and back, and exposes each
 * operation as a suspending call that finishes through a Kotlin Continuation. The constructor
 * builds three statement holders on one shared RoomDatabase: an insert adapter, an update adapter
 * and a shared delete statement, each compiled from its createQuery text. insert, update and
 * deleteAll run through CoroutinesRoom.execute and open their own explicit transaction. getAll
 * runs a pooled query and turns each cursor row into an entity, while insertIban runs the
 * interface's default body inside a Room transaction.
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

import com.soldator.core.persistance.database.entitites.ClaimTypeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClaimTypeDao_Impl implements ClaimTypeDao {
  // Every statement below is compiled against this database, and every transaction is opened on
  // it.
  private final RoomDatabase db;

  // Reused by insert. A row that conflicts on a unique or primary key constraint is deleted and
  // replaced by the new values instead of raising a constraint error.
  private final EntityInsertionAdapter<ClaimTypeEntity> insertionAdapter;

  // Finds the target row by the type column; see bind for how the twelfth parameter is filled.
  private final EntityDeletionOrUpdateAdapter<ClaimTypeEntity> updateAdapter;

  // Reused DELETE statement. Each acquire must be paired with a release so the compiled statement
  // can be reused by the next deleteAll.
  private final SharedSQLiteStatement deleteAllStatement;

  public ClaimTypeDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<ClaimTypeEntity>(db) {
      @Override
      public String createQuery() {
        // There are eleven placeholders, numbered 1 to 11 in the column order listed here, and
        // bind must use the same numbering.
        return "INSERT OR REPLACE INTO `claim_type` (`type`,`cardNumber`,`contractNumber`,`firstName`,`lastName`,`iban`,`identityDocumentNumber`,`personalIdentificationNumber`,`programTitle`,`taxNumber`,`validityStartedFrom`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClaimTypeEntity value) {
        // Every column is a String, so each value is bound as text or, when the getter returns
        // null, as SQL NULL. Android's bindString does not accept null, which is why each value is
        // checked first.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getCardNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardNumber());
        }
        if (value.getContractNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContractNumber());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getIban() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIban());
        }
        if (value.getIdentityDocumentNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentityDocumentNumber());
        }
        if (value.getPersonalIdentificationNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPersonalIdentificationNumber());
        }
        if (value.getProgramTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProgramTitle());
        }
        if (value.getTaxNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTaxNumber());
        }
        if (value.getValidityStartedFrom() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getValidityStartedFrom());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ClaimTypeEntity>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE applies when the new values clash with another row's unique constraint; that
        // other row is then deleted. The WHERE clause selects the row by type, so a call changes
        // only a row whose type equals the entity's type. When no row matches, nothing is written
        // and no error is raised.
        return "UPDATE OR REPLACE `claim_type` SET `type` = ?,`cardNumber` = ?,`contractNumber` = ?,`firstName` = ?,`lastName` = ?,`iban` = ?,`identityDocumentNumber` = ?,`personalIdentificationNumber` = ?,`programTitle` = ?,`taxNumber` = ?,`validityStartedFrom` = ? WHERE `type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClaimTypeEntity value) {
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getCardNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardNumber());
        }
        if (value.getContractNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContractNumber());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getIban() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIban());
        }
        if (value.getIdentityDocumentNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentityDocumentNumber());
        }
        if (value.getPersonalIdentificationNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPersonalIdentificationNumber());
        }
        if (value.getProgramTitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProgramTitle());
        }
        if (value.getTaxNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTaxNumber());
        }
        if (value.getValidityStartedFrom() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getValidityStartedFrom());
        }
        // Parameter 12 is the WHERE value and also comes from getType. SET `type` therefore writes
        // back the value it matched on, so type cannot be changed through update. A null type
        // binds NULL, and because `type` = NULL is never true in SQL, such an entity updates no
        // row.
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM claim_type";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final ClaimTypeEntity item, Continuation<? super Unit> continuation) {
    // The true flag tells Room's coroutine dispatch that this call is a transaction. The explicit
    // begin and end below make the insert commit only if it completes.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(item);
          // This must run before endTransaction. If insert throws, this line is skipped and
          // endTransaction rolls the write back.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final ClaimTypeEntity item, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE; the count of affected rows it produces is
          // discarded here.
          updateAdapter.handle(item);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertIban(final String iban, Continuation<? super Unit> continuation) {
    // The body is the interface's default implementation, called with this DAO so that any DAO
    // calls it makes go through these methods. withTransaction wraps all of that work in one
    // transaction, so it commits or rolls back as a unit.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> ClaimTypeDao.DefaultImpls.insertIban(ClaimTypeDao_Impl.this, iban, __cont), continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction starts and released in the finally
        // block after it ends, so it is returned even when the delete throws.
        SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Release comes after endTransaction. Without it, later deleteAll calls would compile a
          // new statement instead of reusing this one.
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<ClaimTypeEntity>> continuation) {
    final String _sql = "SELECT * FROM claim_type";
    // The query takes zero bind arguments. The pooled query object must be released once the
    // cursor is finished, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine cancel the running SQLite query. The false passed to
    // execute means no transaction is opened for this read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<ClaimTypeEntity>>() {
      @Override
      public List<ClaimTypeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by column name once, before the loop, so the column order of
          // SELECT * does not matter. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
          final int _cursorIndexOfContractNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contractNumber");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfIban = CursorUtil.getColumnIndexOrThrow(_cursor, "iban");
          final int _cursorIndexOfIdentityDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "identityDocumentNumber");
          final int _cursorIndexOfPersonalIdentificationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "personalIdentificationNumber");
          final int _cursorIndexOfProgramTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programTitle");
          final int _cursorIndexOfTaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "taxNumber");
          final int _cursorIndexOfValidityStartedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validityStartedFrom");
          // The list is sized to the row count. An empty table gives an empty list, not null.
          final List<ClaimTypeEntity> _result = new ArrayList<ClaimTypeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ClaimTypeEntity _item;
            final String _tmpType;
            // Each column is checked for NULL first, so SQL NULL becomes a Java null explicitly
            // instead of depending on what getString returns for NULL.
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpCardNumber;
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _tmpCardNumber = null;
            } else {
              _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final String _tmpContractNumber;
            if (_cursor.isNull(_cursorIndexOfContractNumber)) {
              _tmpContractNumber = null;
            } else {
              _tmpContractNumber = _cursor.getString(_cursorIndexOfContractNumber);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpIban;
            if (_cursor.isNull(_cursorIndexOfIban)) {
              _tmpIban = null;
            } else {
              _tmpIban = _cursor.getString(_cursorIndexOfIban);
            }
            final String _tmpIdentityDocumentNumber;
            if (_cursor.isNull(_cursorIndexOfIdentityDocumentNumber)) {
              _tmpIdentityDocumentNumber = null;
            } else {
              _tmpIdentityDocumentNumber = _cursor.getString(_cursorIndexOfIdentityDocumentNumber);
            }
            final String _tmpPersonalIdentificationNumber;
            if (_cursor.isNull(_cursorIndexOfPersonalIdentificationNumber)) {
              _tmpPersonalIdentificationNumber = null;
            } else {
              _tmpPersonalIdentificationNumber = _cursor.getString(_cursorIndexOfPersonalIdentificationNumber);
            }
            final String _tmpProgramTitle;
            if (_cursor.isNull(_cursorIndexOfProgramTitle)) {
              _tmpProgramTitle = null;
            } else {
              _tmpProgramTitle = _cursor.getString(_cursorIndexOfProgramTitle);
            }
            final String _tmpTaxNumber;
            if (_cursor.isNull(_cursorIndexOfTaxNumber)) {
              _tmpTaxNumber = null;
            } else {
              _tmpTaxNumber = _cursor.getString(_cursorIndexOfTaxNumber);
            }
            final String _tmpValidityStartedFrom;
            if (_cursor.isNull(_cursorIndexOfValidityStartedFrom)) {
              _tmpValidityStartedFrom = null;
            } else {
              _tmpValidityStartedFrom = _cursor.getString(_cursorIndexOfValidityStartedFrom);
            }
            // Constructor arguments follow the table's column order, with type first and
            // validityStartedFrom last.
            _item = new ClaimTypeEntity(_tmpType,_tmpCardNumber,_tmpContractNumber,_tmpFirstName,_tmpLastName,_tmpIban,_tmpIdentityDocumentNumber,_tmpPersonalIdentificationNumber,_tmpProgramTitle,_tmpTaxNumber,_tmpValidityStartedFrom);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on both normal and exceptional
          // exit.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The list is empty because every column here is stored as plain text and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
