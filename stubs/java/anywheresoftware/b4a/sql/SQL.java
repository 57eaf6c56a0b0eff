// Stand-in for the B4A SQL library (Basic4Android): an SQLite database (android.database.sqlite) with
// Cursor wrappers.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    /** Opens dir/fileName (created if asked). As in B4A, a previous connection is not closed (its cursors
     *  stay usable). */
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
    }

    private SQLiteDatabase db() {
        if (db == null) throw new RuntimeException("Object should first be initialized (SQL).");
        return db;
    }

    public void ExecNonQuery(String statement) { db().execSQL(statement); }

    public void ExecNonQuery2(String statement, List args) {
        db().execSQL(statement, args == null ? new Object[0] : args.getObject().toArray());
    }

    public Cursor ExecQuery(String query) { return db().rawQuery(query, null); }

    /** The first column of the first row, or null when there is no row. */
    public String ExecQuerySingleResult(String query) {
        Cursor c = db().rawQuery(query, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public void Close() {
        if (db != null) db.close();
        db = null;
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public void setPosition(int row) { getObject().moveToPosition(row); }
        public int getRowCount() { return getObject().getCount(); }
        private int col(String name) { return getObject().getColumnIndexOrThrow(name); }
        public String GetString(String column) { return getObject().getString(col(column)); }
        public int GetInt(String column) { return getObject().getInt(col(column)); }
        public void Close() { getObject().close(); }
    }
}
