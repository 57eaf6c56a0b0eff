package ixvevex.mg;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import host.Device;

/** What the tests share: a first start, the app pointed at this machine, and reads of both databases. */
final class Judge {
    private Judge() { }

    /** A first start: no database, default settings, the default server unreachable (its two messages answered). */
    static Device firstStart() {
        Device d = Device.launch();
        while (d.dialog() != null) d.answer("OK");
        return d;
    }

    /** A start with the settings pointed at this machine (host 127.0.0.1) and SETS applied, e.g. "modo = '1'". */
    static Device connected(String... sets) {
        Device d = firstStart();
        // SETS follow host in the same UPDATE; with none, only host changes.
        local("UPDATE ajustes SET host = '127.0.0.1'" + (sets.length > 0 ? ", " + String.join(", ", sets) : "") + " WHERE registro = 1");
        // Restarts so the app starts again with the settings just written.
        d.restart();
        return d;
    }

    static File localFile() {
        // The SQLite file the app keeps in its files directory.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "t-score.db");
    }

    /** Runs SQL on the app's own SQLite database. */
    static void local(String sql, Object... args) {
        // Each call opens and closes its own handle, so no handle is left open while the app uses
        // the file.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(localFile().getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL(sql, args);
        }
    }

    /** The first column of every row of a query on the app's SQLite database. */
    static List<String> localColumn(String sql, String... args) {
        List<String> out = new ArrayList<>();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(localFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    /** The first column of every row of a query on the server's database torneo (MariaDB on 127.0.0.1). */
    static List<String> serverColumn(String sql) throws Exception {
        List<String> out = new ArrayList<>();
        // The same host, port, database and user that the TS payload carries.
        try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/torneo", "root", "");
             Statement st = c.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            while (rs.next()) out.add(rs.getString(1));
        }
        return out;
    }

    /** Runs a statement on the server's database torneo. */
    static void server(String sql) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/torneo", "root", "");
             Statement st = c.createStatement()) {
            st.execute(sql);
        }
    }
}
