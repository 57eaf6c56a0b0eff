package mysql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** mysqlhandler against MariaDB on 127.0.0.1:3306 (root, empty password), as scripts/loopback-run provides. */
public class mysqlhandlerTest {
    static final String HOST = "127.0.0.1";
    // database, user and password that mysqlhandler.main names
    static final String DB = "dsgest", USER = "exampleuser", PASSWORD = "PASSWORD_PLACEHOLDER";
    /**
     * Rows given as id, code and name. After ORDER BY id, ids 1 to 6 sit at wrapper positions 0 to
     * 5, which the wrapper test relies on.
     */
    static final String[][] COUNTRIES = {
        {"1", "IT", "Italia"}, {"2", "ES", "Spagna"}, {"3", "FR", "Francia"},
        {"4", "DE", "Germania"}, {"5", "PT", "Portogallo"}, {"6", "GR", "Grecia"}};

    final mysqlhandler db = new mysqlhandler();

    @BeforeClass
    public static void createDatabase() throws Exception {
        // Loading the class runs its static registration with DriverManager before getConnection
        // looks for a driver for the jdbc:mysql URL.
        Class.forName("com.mysql.jdbc.Driver"); // registered for this class loader, whatever ran before
        // The URL names no database, since dsgest may not exist yet.
        try (Connection c = DriverManager.getConnection("jdbc:mysql://" + HOST + ":3306/", "root", "");
             Statement st = c.createStatement()) {
            st.execute("CREATE DATABASE IF NOT EXISTS dsgest");
            // Dropping and recreating the table makes its contents exactly COUNTRIES on every run,
            // whatever an earlier run left.
            st.execute("DROP TABLE IF EXISTS dsgest.iso_codici_nazionali");
            st.execute("CREATE TABLE dsgest.iso_codici_nazionali (id INT PRIMARY KEY, codice CHAR(2), nome VARCHAR(40))");
            try (PreparedStatement ins = c.prepareStatement("INSERT INTO dsgest.iso_codici_nazionali VALUES (?, ?, ?)")) {
                for (String[] r : COUNTRIES) {
                    ins.setInt(1, Integer.parseInt(r[0]));
                    ins.setString(2, r[1]);
                    ins.setString(3, r[2]);
                    ins.executeUpdate();
                }
            }
            // IF NOT EXISTS lets the class run again against a server where the user is already
            // present.
            try (PreparedStatement u = c.prepareStatement("CREATE USER IF NOT EXISTS ?@'127.0.0.1' IDENTIFIED BY ?")) {
                u.setString(1, USER);
                u.setString(2, PASSWORD);
                u.execute();
            }
            try (PreparedStatement g = c.prepareStatement("GRANT ALL ON dsgest.* TO ?@'127.0.0.1'")) {
                g.setString(1, USER);
                g.execute();
            }
        }
    }

    @After
    public void close() {
        // Runs even when an assertion failed, so every test's connection is released.
        db.Close();
        System.clearProperty("mysqlhandler.host");
    }

    @Test
    public void initializeWithGoodCredentialsConnects() {
        db.Initialize(HOST, DB, "root", "");
        assertTrue(db.isConnected);
        assertNull(db.SQLError);
    }

    @Test
    public void initializeWithBadCredentialsFails() {
        db.Initialize(HOST, DB, "root", "wrong");
        assertFalse(db.isConnected);
        // SQLError is passed as the failure message, so a failing check shows the server's text.
        assertTrue(db.SQLError, db.SQLError.contains("Access denied"));
    }

    @Test
    public void queryRowsAreWalkedByResultSetWrapper() throws Exception {
        db.Initialize(HOST, DB, USER, PASSWORD);
        mysqlhandler.ResultSetWrapper rs = new mysqlhandler.ResultSetWrapper();
        rs.setObject(db.Query("SELECT id, codice, nome FROM iso_codici_nazionali ORDER BY id"));
        assertEquals(6, rs.RowCount());
        assertEquals(3, rs.ColumnCount());
        // Worked through: Next moves to position 0, which is id 1, IT. The second Next moves to
        // position 1, id 2, Spagna.
        rs.Next(); // from before the first row, as the query left it
        assertEquals(0, rs.getPosition());
        assertEquals(1, rs.GetInt(0));
        assertEquals("IT", rs.GetString(1));
        rs.Next();
        assertEquals(1, rs.getPosition());
        // The 2-suffixed getters read by column name. GetInt and GetString read by zero-based
        // index, as GetInt(0) returning id 1 shows.
        assertEquals(2, rs.GetInt2("id"));
        assertEquals("Spagna", rs.GetString2("nome"));
        rs.Prev();
        rs.Prev(); // already on the first row: stays
        assertEquals(0, rs.getPosition());
        // Position 5 is the sixth and last row: id 6, GR, Grecia.
        rs.setPosition(5);
        rs.Next(); // already on the last row: stays
        assertEquals(5, rs.getPosition());
        assertEquals("Grecia", rs.GetString(2));
        rs.Close();
    }

    @Test
    public void execRunsAStatement() throws Exception {
        db.Initialize(HOST, DB, USER, PASSWORD);
        // A temporary table lives only in this connection's session, so nothing is left behind
        // once close runs.
        assertTrue(db.Exec("CREATE TEMPORARY TABLE probe (n INT)"));
        assertTrue(db.Exec("INSERT INTO probe VALUES (7)"));
        ResultSet rs = db.Query("SELECT n FROM probe");
        assertTrue(rs.next());
        assertEquals(7, rs.getInt(1));
        // A failing statement makes Exec return false and puts the server's message, which names
        // the missing table, in SQLError.
        assertFalse(db.Exec("INSERT INTO nosuch VALUES (1)"));
        assertTrue(db.SQLError, db.SQLError.contains("nosuch"));
    }

    @Test
    public void closeTwiceReportsAlreadyClosed() {
        db.Initialize(HOST, DB, USER, PASSWORD);
        db.Close();
        assertFalse(db.isConnected);
        assertNull(db.SQLError);
        // The second Close must not throw. It reports the fixed text in SQLError instead.
        db.Close();
        assertEquals("The connection is already closed", db.SQLError);
    }

    @Test
    public void mainPrintsFiveRowsAndClosesConnection() {
        // Points main at the local server. close clears the property afterwards.
        System.setProperty("mysqlhandler.host", HOST);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Output is captured as UTF-8, and the finally block restores System.out even if main
        // throws.
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            mysqlhandler.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = buf.toString(StandardCharsets.UTF_8);
        assertTrue(text, text.startsWith("Connessione al database aperta"));
        assertTrue(text, text.contains(" | 1 | IT | Italia|\r\n"));
        // Splitting on the row ending with limit -1 keeps the trailing piece, so the number of
        // pieces minus one is the number of rows. Five rows give six pieces.
        assertEquals(text, 5, text.split("\\|\r\n", -1).length - 1);
        assertTrue(text, text.contains("Connessione al database chiusa"));
    }
}
