/*
 * Reads and writes rows of the `category` table for CategoryEntity objects. The constructor builds
 * four statements once, and the write methods share them. Blocking methods check the coroutine
 * context and wrap their work in a begin/mark-successful/end transaction. Suspending methods hand
 * the same kind of work to CoroutinesRoom.execute or withTransaction together with the caller's
 * continuation. Every read maps each cursor row to a new CategoryEntity in the same way: strings
 * go through null checks and `isSelected` is decoded from an integer. watchCategories returns
 * LiveData that reruns its query each time the invalidation tracker reports a change to
 * `category`.
 */
package com.soldator.core.persistance.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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

import com.soldator.core.persistance.database.entitites.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class CategoryDao_Impl implements CategoryDao {
    /**
     * Database that every statement, transaction and query in this class runs against.
     */
    private final RoomDatabase __db;
    /**
     * Insert adapter whose SQL skips rows that hit a constraint conflict; used only by
     * insertAllIgnore.
     */
    private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;
    /**
     * Insert adapter with the same bindings but SQL that replaces conflicting rows; used only by
     * the suspending insertAll.
     */
    private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity_1;
    /**
     * Update adapter that matches rows by `pk`; used by updateCategory.
     */
    private final EntityDeletionOrUpdateAdapter<CategoryEntity> __updateAdapterOfCategoryEntity;
    /**
     * Reusable DELETE statement; callers must pair each acquire with a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CategoryDao_Impl(final RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CategoryEntity categoryEntity) {
                // Bind indexes 1 to 8 follow the column order in createQuery, so a column added or
                // reordered there must be changed here in step.
                supportSQLiteStatement.bindLong(1, categoryEntity.getPk());
                supportSQLiteStatement.bindLong(2, categoryEntity.getId());
                supportSQLiteStatement.bindLong(3, categoryEntity.getOrd());
                // Nullable strings are bound with bindNull because bindString cannot take null.
                if (categoryEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, categoryEntity.getName());
                }
                if (categoryEntity.getIcon() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, categoryEntity.getIcon());
                }
                if (categoryEntity.getCategory_icon() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, categoryEntity.getCategory_icon());
                }
                if (categoryEntity.getCategory_rebranded() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, categoryEntity.getCategory_rebranded());
                }
                // The boolean is stored as 1 or 0, and the readers below treat any non-zero value
                // as true.
                supportSQLiteStatement.bindLong(8, categoryEntity.isSelected() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of a pk of 0: an entity with pk 0 is inserted
                // with no explicit key, while pk 5 is inserted as 5. OR IGNORE drops a conflicting
                // row silently and keeps inserting the rest of the batch.
                return "INSERT OR IGNORE INTO `category` (`pk`,`id`,`ord`,`name`,`icon`,`category_icon`,`category_rebranded`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        this.__insertionAdapterOfCategoryEntity_1 = new EntityInsertionAdapter<CategoryEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CategoryEntity categoryEntity) {
                // Same bindings as the ignore adapter; only the conflict clause in createQuery
                // differs.
                supportSQLiteStatement.bindLong(1, categoryEntity.getPk());
                supportSQLiteStatement.bindLong(2, categoryEntity.getId());
                supportSQLiteStatement.bindLong(3, categoryEntity.getOrd());
                if (categoryEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, categoryEntity.getName());
                }
                if (categoryEntity.getIcon() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, categoryEntity.getIcon());
                }
                if (categoryEntity.getCategory_icon() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, categoryEntity.getCategory_icon());
                }
                if (categoryEntity.getCategory_rebranded() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, categoryEntity.getCategory_rebranded());
                }
                supportSQLiteStatement.bindLong(8, categoryEntity.isSelected() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // OR REPLACE deletes the existing row that conflicts and then inserts this one, so
                // later values win.
                return "INSERT OR REPLACE INTO `category` (`pk`,`id`,`ord`,`name`,`icon`,`category_icon`,`category_rebranded`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        this.__updateAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(roomDatabase) {
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, CategoryEntity categoryEntity) {
                // Indexes 1 to 8 fill the SET list in the same order as the insert adapters.
                supportSQLiteStatement.bindLong(1, categoryEntity.getPk());
                supportSQLiteStatement.bindLong(2, categoryEntity.getId());
                supportSQLiteStatement.bindLong(3, categoryEntity.getOrd());
                if (categoryEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, categoryEntity.getName());
                }
                if (categoryEntity.getIcon() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, categoryEntity.getIcon());
                }
                if (categoryEntity.getCategory_icon() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, categoryEntity.getCategory_icon());
                }
                if (categoryEntity.getCategory_rebranded() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, categoryEntity.getCategory_rebranded());
                }
                supportSQLiteStatement.bindLong(8, categoryEntity.isSelected() ? 1L : 0L);
                // Index 9 binds pk a second time, for the WHERE clause. The row is therefore found
                // by the entity's own pk, and `pk` is rewritten to the same value.
                supportSQLiteStatement.bindLong(9, categoryEntity.getPk());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception, so
                // the caller's transaction is not marked successful.
                return "UPDATE OR ABORT `category` SET `pk` = ?,`id` = ?,`ord` = ?,`name` = ?,`icon` = ?,`category_icon` = ?,`category_rebranded` = ?,`isSelected` = ? WHERE `pk` = ?";
            }
        };
        // Holds one compiled statement that deleteAll reuses across calls.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM category";
            }
        };
    }

    /**
     * Blocking batch insert. The assert stops this from being called inside a suspending
     * transaction. The explicit transaction makes the batch all-or-nothing: an exception partway
     * through skips setTransactionSuccessful, so endTransaction rolls back the earlier rows. An
     * empty list commits with no change.
     */
    @Override
    public void insertAllIgnore(List<CategoryEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfCategoryEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object insertAll(final List<CategoryEntity> list, Continuation<? super Unit> continuation) {
        // The true flag tells CoroutinesRoom to run the callable as transaction work. The Object
        // result follows the continuation convention: either the result itself or a suspension
        // marker.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Opening a transaction inside the callable keeps the whole list atomic. For
                // example, a failure on the third of five rows rolls back the first two.
                CategoryDao_Impl.this.__db.beginTransaction();
                try {
                    CategoryDao_Impl.this.__insertionAdapterOfCategoryEntity_1.insert(list);
                    CategoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CategoryDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * handle binds the entity and runs the UPDATE. If no row has that pk, nothing changes and no
     * error is raised, because the affected-row count is ignored.
     */
    @Override
    public void updateCategory(CategoryEntity categoryEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs inside the transaction so that an OR ABORT failure leaves it unmarked and
            // endTransaction rolls it back.
            this.__updateAdapterOfCategoryEntity.handle(categoryEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Object updateCategoriesList(final List<CategoryEntity> list, Continuation<? super Unit> continuation) {
        // Runs the interface's default body inside withTransaction. Every DAO call that body makes
        // therefore commits or rolls back together.
        return RoomDatabaseKt.withTransaction(this.__db, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> continuation2) {
                // Passes this object as the receiver, so the default body's calls come back into
                // these implemented methods.
                return CategoryDao.DefaultImpls.updateCategoriesList(CategoryDao_Impl.this, list, continuation2);
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // A suspending transactional write with no parameters. An empty table simply deletes
        // nothing.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction opens and released in finally
                // after it ends. It goes back for reuse even when the delete throws.
                SupportSQLiteStatement acquire = CategoryDao_Impl.this.__preparedStmtOfDeleteAll.acquire();
                CategoryDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    CategoryDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CategoryDao_Impl.this.__db.endTransaction();
                    CategoryDao_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<CategoryEntity>> watchCategories() {
        // The query object is acquired once and kept for the life of the LiveData, because the
        // callable below runs again after each invalidation. It is not released after each run;
        // finalize releases it instead.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM category where isSelected = 1", 0);
        // The LiveData observes the "category" table name, and the false flag runs the callable
        // outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"category"}, false, new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                // The false argument asks for no cursor copy, and null means there is no
                // cancellation signal.
                Cursor query = DBUtil.query(CategoryDao_Impl.this.__db, acquire, false, null);
                try {
                    // Columns are looked up by name rather than position. The lookup throws if the
                    // table lacks one, instead of reading the wrong column.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "pk");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ord");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "category_icon");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "category_rebranded");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isSelected");
                    // Sizes the list to the row count. An empty result gives an empty list, never
                    // null.
                    ArrayList<CategoryEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        long pk = query.getLong(columnIndexOrThrow);
                        int id = query.getInt(columnIndexOrThrow2);
                        int ord = query.getInt(columnIndexOrThrow3);
                        // Each string column is checked with isNull so that SQL NULL becomes Java
                        // null. `isSelected` becomes true for any non-zero value, so 2 would read
                        // as true.
                        CategoryEntity categoryEntity = new CategoryEntity(pk, id, ord, query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8) != 0);
                        arrayList.add(categoryEntity);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query stays acquired for the next rerun.
                    query.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the shared query once the callable is garbage collected, which is after
                // the LiveData no longer holds it.
                acquire.release();
            }
        });
    }

    @Override
    public Object getAll(Continuation<? super List<CategoryEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM category", 0);
        // A one-shot read outside a transaction. The cancellation signal lets cancelling the
        // coroutine also cancel the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                // Same row mapping as watchCategories, but over every row regardless of
                // `isSelected`.
                Cursor query = DBUtil.query(CategoryDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "pk");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ord");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "category_icon");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "category_rebranded");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isSelected");
                    ArrayList<CategoryEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        long pk = query.getLong(columnIndexOrThrow);
                        int id = query.getInt(columnIndexOrThrow2);
                        int ord = query.getInt(columnIndexOrThrow3);
                        CategoryEntity categoryEntity = new CategoryEntity(pk, id, ord, query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8) != 0);
                        arrayList.add(categoryEntity);
                    }
                    return arrayList;
                } finally {
                    // A one-shot query is released right after the cursor closes, unlike the
                    // LiveData query, which must survive reruns.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getSelected(Continuation<? super List<CategoryEntity>> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM category where isSelected = 1", 0);
        // The one-shot counterpart of watchCategories: the same filter, evaluated once on the
        // coroutine instead of re-evaluated on each change.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                Cursor query = DBUtil.query(CategoryDao_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "pk");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ord");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "icon");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "category_icon");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "category_rebranded");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isSelected");
                    ArrayList<CategoryEntity> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        long pk = query.getLong(columnIndexOrThrow);
                        int id = query.getInt(columnIndexOrThrow2);
                        int ord = query.getInt(columnIndexOrThrow3);
                        CategoryEntity categoryEntity = new CategoryEntity(pk, id, ord, query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8) != 0);
                        arrayList.add(categoryEntity);
                    }
                    return arrayList;
                } finally {
                    // Cursor and query are both released in finally, so a failed column lookup
                    // does not leak either one.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list because none of the mapped columns depends on a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
