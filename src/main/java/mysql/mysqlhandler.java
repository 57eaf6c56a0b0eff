package mysql;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

@BA.Author("Luca Rossi")
@BA.Version(1.02f)
@BA.ShortName("MysqlHandler")
public class mysqlhandler {
	
	private Connection db = null;							//Handler del database
	public boolean isConnected = false;						//Controllo dello stato della connessione
	public String uri = null;								//URI per la connessione
	public String SQLError = null;							//Dati sull'ultimo errore ricevuto
	
	//Inizializzazione e apertura della connessione
	public void Initialize(String host, String dbName, String user, String password) {
		String uri = "jdbc:mysql://" + host + "/" + dbName;
		this.uri = uri + ",user=" + user + ",pass=" + password;
		try {
			Class.forName("com.mysql.jdbc.Driver").newInstance();
			// The local uri is the one passed here, without the user and password suffix.
			db = DriverManager.getConnection(uri, user, password);
			isConnected = true;
		} catch (Exception e) {
			// On failure isConnected stays false. SQLError is never cleared, so it keeps the last
			// error.
			SQLError = e.toString();
		}
	}
	
	//Metodo per la chiusura della connessione
	public void Close() {
		//Controllo se tutto è pronto per l'esecuzione
		if(isConnected) {
			try {
				db.close();
				// The flag is reset only if close() succeeds.
				isConnected = false;
			} catch (Exception e) {
				SQLError = e.toString();
			}
		} else
			SQLError = "The connection is already closed";
	}
	
	//I valori di args prendono il posto dei ? di queryString
	public ResultSet Query(String queryString, Object... args) throws SQLException {
		PreparedStatement st;
		//Controllo se tutto è pronto per l'esecuzione
		if(isConnected) {
			try {
				st = db.prepareStatement(queryString);
				// args[0] binds the first ?, because JDBC parameters start at 1.
				for (int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
				//Lo statement si chiude con il risultato
				st.closeOnCompletion();
				// The returned ResultSet must be closed by the caller, since the statement stays
				// open until then.
				ResultSet results = st.executeQuery();
				return(results);
			} catch (Exception e) {
				SQLError = e.toString();
				return null;
			}
		} else {
			SQLError = "The connection is closed";
			return null;
		}
	}
	
	public boolean Exec(String queryString, Object... args) throws SQLException{
		//Controllo se tutto è pronto per l'esecuzione
		if(isConnected) {
			try (PreparedStatement st = db.prepareStatement(queryString)) {
				for (int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
				// execute() returns false for an update count or no result, so this is true for
				// INSERT, UPDATE or DDL statements and false for a SELECT or on any error.
				return(st.execute() == false);
			} catch (Exception e) {
				SQLError = e.toString();
				return(false);
			}
		} else {
			SQLError = "The connection is closed";
			return(false);
		}
	}
	
	//Test
	public static void main(String args[]) {
		mysqlhandler db = new mysqlhandler();
		
		try {
			//Apertura connessione
			db.Initialize(System.getProperty("mysqlhandler.host", "203.0.113.13"), "dsgest", "exampleuser", "PASSWORD_PLACEHOLDER");
			if(db.SQLError != null)
				System.out.println(db.SQLError + "\r\n");
			if (db.isConnected) {
				System.out.println("Connessione al database aperta\r\n");
				//Lettura dati da db
				ResultSet results = db.Query("SELECT * FROM iso_codici_nazionali LIMIT 5");
				//Stampa dati
				String row = "";
				while (results.next()) {
					for (int i = 1; i <= results.getMetaData().getColumnCount(); i++) {
						row = row + " | " + results.getString(i);
					}
					row = row + "|\r\n";
				}
				results.close();
				System.out.println(row);
				//Chiusura connessione
				db.Close();
				if (!db.isConnected) 
					System.out.println("Connessione al database chiusa");
				else
					System.out.println("La connessione al database non è stata terminata");
			} else {
				System.out.println("Connessione al database non riuscita");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}

	//Wrapper di anywheresoftware per la classe ResultSet
	@BA.ShortName("ResultSet")
	public static class ResultSetWrapper extends AbsObjectWrapper<ResultSet>  {
		//Metodo per chiudere il risultato dopo l'utilizzo
		public void Close() throws SQLException {
			getObject().close();
		}
		//Metodo per elemento successivo
		public void Next() throws SQLException {
			// On the last row, Next leaves the cursor where it is.
			if(!getObject().isLast()) {
				int pos = getObject().getRow();
				getObject().absolute(pos+1);
			}
		}
		//Metodo per l'elemento precedente
		public void Prev() throws SQLException {
			if(!getObject().isFirst()) {
				int pos = getObject().getRow();
				getObject().absolute(pos-1);
			}
		}
		//Indica l'elemento in cui si trova
		public int getPosition() throws SQLException {
			// Wrapper positions start at 0 and JDBC rows start at 1. With no current row, getRow()
			// is 0, so this returns -1.
			return getObject().getRow()-1;
		}
		//Imposta l'elemento a cui si vuole accedere
		public void setPosition(int pos) throws SQLException {
			// setPosition(0) moves to JDBC row 1, the first row.
			getObject().absolute(pos+1);
		}
		//Conteggio delle righe di risposta
		public int RowCount() throws SQLException {
			int pos = getObject().getRow();
			getObject().last();
			int end = getObject().getRow();
			// This puts the cursor back where it was. For example, on row 3 of 10 it reads 10 and
			// returns to row 3. A position of 0 means there was no current row, so the cursor goes
			// back before the first row.
			if (pos>0) getObject().absolute(pos); else getObject().beforeFirst();
			return(end);
		}
		//Conteggio delle colonne di risposta
		public int ColumnCount() throws SQLException {
			return getObject().getMetaData().getColumnCount();
		}
		//Ritorno una colonna partendo da 0
		public int GetInt(int index) throws SQLException {
			return getObject().getInt(index + 1);
		}
		//Ritorno una colonna partendo dal nome
		public int GetInt2(String ColumnLabel) throws SQLException {
			return getObject().getInt(ColumnLabel);
		}
		//Ritorno una colonna partendo da 0
		public String GetString(int index) throws SQLException {
			return getObject().getString(index + 1);
		}
		//Ritorno una colonna partendo dal nome
		public String GetString2(String ColumnLabel) throws SQLException {
			return getObject().getString(ColumnLabel);
		}
    }
}
