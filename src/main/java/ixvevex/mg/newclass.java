/*
 * Gives the app's screens shared helpers: it reads connection settings from a local SQLite table,
 * opens a MySQL connection with them, and loads or replaces rows of the movtemp table, either
 * directly or through an HTTP job. It also offers spinner lookups, splitting text on dots or bars,
 * a ping check, a serial and a numeric code built from the android_id setting, and Android styling
 * done by reflection. _initialize must run first: it creates the BA, runs _class_globals to build
 * every wrapper field, then initializes the helpers. Connection fields are filled by
 * _leer_datos_sqlite and read later by _abrirdatabasemysql and ResumableSub_Save_Temp. _sql is a
 * scratch query string that each method overwrites.
 */
package ixvevex.mg;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class newclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share it; the first instance to initialize fills it by reflection
     * and later instances reuse that map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call; calling again reuses it but still reruns
        // _class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ixvevex.mg.newclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it is raised as a sub
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ixvevex.mg.newclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public mysql.mysqlhandler _mh1 = null;
public adr.stringfunctions.stringfunctions _sf = null;
public String _sql = "";
/**
 * These connection fields stay empty until _leer_datos_sqlite copies them from the ajustes row.
 */
public String _host = "";
public String _user = "";
public String _password = "";
public String _database = "";
public String _modo = "";
public String _puerto = "";
public mysql.mysqlhandler.ResultSetWrapper _rs1 = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _mylan = null;
public String _temp = "";
public anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
public String _accion = "";
public ixvevex.mg.main _main = null;
public ixvevex.mg.lucha _lucha = null;
public ixvevex.mg.panelc _panelc = null;
public ixvevex.mg.formas _formas = null;
public ixvevex.mg.acercade _acercade = null;
public ixvevex.mg.ajustes _ajustes = null;
public ixvevex.mg.bateria _bateria = null;
public ixvevex.mg.mensajes _mensajes = null;
public ixvevex.mg.qrscan _qrscan = null;
public ixvevex.mg.starter _starter = null;
public ixvevex.mg.tiempo _tiempo = null;
public ixvevex.mg.httputils2service _httputils2service = null;
/**
 * Runs as a resumable sub, so control returns to the caller as soon as it reaches a WaitFor. A
 * caller that checks _mh1.isConnected right after this call therefore sees the result before any
 * error box is dismissed.
 */
public void  _abrirdatabasemysql() throws Exception{
ResumableSub_AbrirDatabaseMysql rsub = new ResumableSub_AbrirDatabaseMysql(this);
rsub.resume(ba, null);
}
/**
 * Each case is a step of the sub; state holds the next step and -1 ends it. Case 11 is entered
 * only when the message box result comes back.
 */
public static class ResumableSub_AbrirDatabaseMysql extends BA.ResumableSub {
public ResumableSub_AbrirDatabaseMysql(ixvevex.mg.newclass parent) {
this.parent = parent;
}
ixvevex.mg.newclass parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// Any _modo other than "1" goes on to the connection attempt at case 6; "1" takes case 3.
if ((parent._modo).equals("1")) { 
this.state = 3;
;}
if (true) break;

case 3:
// mode "1" does not open the MySQL connection
this.state = 6;
if (true) return;
 if (true) break;

case 6:
this.state = 7;
;
parent._mh1.Initialize(parent._host+":"+parent._puerto,parent._database,parent._user,parent._password);
 if (true) break;

case 7:
this.state = 10;
if (!parent._mh1.isConnected) { 
this.state = 9;
;}
if (true) break;

case 9:
this.state = 10;
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._mh1.SQLError),BA.ObjectToCharSequence("Connection Error:"),ba);
// Suspends until the msgbox_result event; resume is then called again with the button value in
// result[0].
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 11;
return;
case 11:
this.state = 10;
_result = (Integer) result[0];
;
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Called from innerInitialize, so every _initialize replaces all wrapper objects with new ones and
 * resets the strings to empty.
 */
public String  _class_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_mh1 = new mysql.mysqlhandler();
_sf = new adr.stringfunctions.stringfunctions();
_sql = "";
_host = "";
_user = "";
_password = "";
_database = "";
_modo = "";
_puerto = "";
_rs1 = new mysql.mysqlhandler.ResultSetWrapper();
_p = new anywheresoftware.b4a.phone.Phone();
_mylan = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_temp = "";
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sql = "";
_accion = "";
return "";
}
/**
 * Adds the Asc values of the pieces in groups of four into _n1, then builds _temp from the four
 * sums passed through _sf._vvvvv7 and parses it. A group with codes 65, 66, 67 and 68 stores 266.
 * Local _temp hides the field of the same name.
 */
public int  _codigodedesbloqueo(String _serialh) throws Exception{
String _serial = "";
String _s = "";
String _temp = "";
int[] _n1 = null;
long _acum = 0L;
int _ii = 0;
int _group = 0;
int _i = 0;
int _sl = 0;
_serial = _serialh;
_s = "";
_temp = "";
_n1 = new int[(int) (4)];
;
_acum = 0L;
_ii = 0;
_group = 0;
_i = 0;
_sl = 0;
_sl = (int) (_sf._vvv7(_serial));
_ii = (int) (0);
// sums the character codes of each block of four characters
{
final int step11 = 1;
final int limit11 = _sl;
for (_i = (int) (1); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_s = _sf._vvvv5(_serial,_i,(int) (1));
_acum = (long) (_acum+anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(_s)));
_ii = (int) (_ii+1);
// A sum is stored only when four pieces have been added. Trailing pieces that do not complete a
// group are dropped, and groups that never fill leave their slot at 0.
if (_ii==4) { 
// _n1 has four slots, so the loop may complete at most four groups.
_n1[_group] = (int) (_acum);
_group = (int) (_group+1);
_ii = (int) (0);
_acum = 0L;
 };
 }
};
// the code is built from the four block sums
_temp = _sf._vvvvv7(anywheresoftware.b4a.keywords.Common.NumberToString(_n1[(int) (0)]),(long) (1))+_sf._vvvvv7(anywheresoftware.b4a.keywords.Common.NumberToString(_n1[(int) (1)]),(long) (1))+_sf._vvvvv7(anywheresoftware.b4a.keywords.Common.NumberToString(_n1[(int) (2)]),(long) (1))+_sf._vvvvv7(anywheresoftware.b4a.keywords.Common.NumberToString(_n1[(int) (3)]),(long) (1));
// Double.parseDouble throws NumberFormatException on non-numeric text. Casting a double above
// Integer.MAX_VALUE to int gives Integer.MAX_VALUE.
if (true) return (int) (Double.parseDouble(_temp));
return 0;
}
/**
 * Builds an android ColorStateList from two one-entry state arrays paired with the two colors, and
 * returns it as a plain Object for tinting.
 */
public Object  _createcolorstatelist(int _color1,int _color2) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
int[][] _states = null;
anywheresoftware.b4j.object.JavaObject _cs = null;
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_states = new int[(int) (2)][];
{
int d0 = _states.length;
for (int i0 = 0;i0 < d0;i0++) {
_states[i0] = new int[(int) (1)];
}
}
;
// ColorStateList takes the first state set that matches, so a checked view gets _color1 even
// though it is also enabled.
_states[(int) (0)][(int) (0)] = android.R.attr.state_checked;
_states[(int) (1)][(int) (0)] = android.R.attr.state_enabled;
_cs = new anywheresoftware.b4j.object.JavaObject();
_cs.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),(Object)(new int[]{_color1,_color2})});
if (true) return _cs.getObject();
return null;
}
public String  _getimei() throws Exception{
// Returns the Settings.Secure android_id value.
if (true) return anywheresoftware.b4a.phone.Phone.GetSettings("android_id");
return "";
}
public String  _getip() throws Exception{
// Relies on _mylan having been initialized in _initialize.
if (true) return _mylan.GetMyIP();
return "";
}
public String  _getspinner(anywheresoftware.b4a.objects.SpinnerWrapper _myspinner) throws Exception{
// A selected index of -1 means nothing is selected; the string form of Null is returned instead of
// an item.
if (_myspinner.getSelectedIndex()>=0) { 
if (true) return _myspinner.GetItem(_myspinner.getSelectedIndex());
 }else {
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
 };
return "";
}
public String  _getspinnerac(de.amberhome.objects.appcompat.ACSpinnerWrapper _myspinner) throws Exception{
if (_myspinner.getSelectedIndex()>=0) { 
if (true) return _myspinner.GetItem(_myspinner.getSelectedIndex());
 }else {
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
 };
return "";
}
/**
 * innerInitialize must come first because it creates ba and the objects these calls initialize.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_sf._initialize(ba);
_sb.Initialize();
// Port 0 lets the system choose a free port for the listening socket.
_mylan.Initialize(ba,(int) (0),"");
_mylan.Listen();
return "";
}
public String  _leer_datos_sqlite() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur_sql = null;
// The final True creates t-score.db in the internal folder if it does not exist.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"t-score.db",anywheresoftware.b4a.keywords.Common.True);
_cur_sql = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_sql = "SELECT host, user, password, database, modo, puerto, dni, area FROM ajustes where registro = 1";
_cur_sql.setObject((android.database.Cursor)(_sql1.ExecQuery(_sql)));
// Moves to the first matching row; the table must hold a row with registro = 1, or the GetString
// calls fail.
_cur_sql.setPosition((int) (0));
_host = _cur_sql.GetString("host");
_user = _cur_sql.GetString("user");
_password = _cur_sql.GetString("password");
_database = _cur_sql.GetString("database");
_modo = _cur_sql.GetString("modo");
_puerto = _cur_sql.GetString("puerto");
_cur_sql.Close();
// The database is closed after each read, so every caller of this method rereads the settings.
_sql1.Close();
return "";
}
/**
 * Rereads the settings and tries to connect, then returns tmpdet from the first movtemp row
 * matching the key and _level. _default is returned when there is no connection or no row.
 */
public String  _loadtemp(int _level,String _tmpkey,String _default) throws Exception{
_leer_datos_sqlite();
_abrirdatabasemysql();
if (!_mh1.isConnected) { 
if (true) return _default;
 };
_sql = "select * from movtemp where tmpkey = ? and tmpusr = ?";
// _level is bound as the tmpusr parameter.
_rs1 = (mysql.mysqlhandler.ResultSetWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new mysql.mysqlhandler.ResultSetWrapper(), _mh1.Query(_sql,_tmpkey,_level));
if (_rs1.RowCount()>0) { 
_rs1.setPosition((int) (0));
if (true) return _rs1.GetString2("tmpdet");
 }else {
if (true) return _default;
 };
return "";
}
/**
 * Linear search returning the first index whose item equals _myitem, or -1.
 */
public int  _posspinner(String _myitem,anywheresoftware.b4a.objects.SpinnerWrapper _myspinner) throws Exception{
int _i = 0;
_i = 0;
{
final int step5 = 1;
// An empty spinner gives a limit of -1, so the loop body never runs and -1 is returned.
final int limit5 = (int) (_myspinner.getSize()-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if ((_myspinner.GetItem(_i)).equals(_myitem)) { 
if (true) return _i;
 };
 }
};
if (true) return (int) (-1);
return 0;
}
/**
 * Same search as _posspinner for an ACSpinnerWrapper.
 */
public int  _posspinnerac(String _myitem,de.amberhome.objects.appcompat.ACSpinnerWrapper _myspinner) throws Exception{
int _i = 0;
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_myspinner.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if ((_myspinner.GetItem(_i)).equals(_myitem)) { 
if (true) return _i;
 };
 }
};
if (true) return (int) (-1);
return 0;
}
/**
 * Starts the resumable save; it returns to the caller at its WaitFor, before the server answers.
 */
public void  _save_temp(String _tmpkey,String _tmpdet,String _tmpusr) throws Exception{
ResumableSub_Save_Temp rsub = new ResumableSub_Save_Temp(this,_tmpkey,_tmpdet,_tmpusr);
rsub.resume(ba, null);
}
/**
 * Builds a DELETE and an INSERT for movtemp as plain text, sends both with the connection settings
 * through an HTTP job, and waits for jobdone.
 */
public static class ResumableSub_Save_Temp extends BA.ResumableSub {
public ResumableSub_Save_Temp(ixvevex.mg.newclass parent,String _tmpkey,String _tmpdet,String _tmpusr) {
this.parent = parent;
this._tmpkey = _tmpkey;
this._tmpdet = _tmpdet;
this._tmpusr = _tmpusr;
}
ixvevex.mg.newclass parent;
String _tmpkey;
String _tmpdet;
String _tmpusr;
String _sql2 = "";
ixvevex.mg.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
parent._leer_datos_sqlite();
_sql2 = "";
parent._sql = "DELETE FROM movtemp WHERE tmpkey = '"+_tmpkey+"' ";
if (true) break;

case 1:
this.state = 4;
// A _tmpusr of "0" adds no tmpusr filter, so the delete removes every row with the key.
if ((_tmpusr).equals("0") == false) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
parent._sql = parent._sql+"and tmpusr = '"+_tmpusr+"'";
 if (true) break;

case 4:
this.state = 5;
;
// _tmpusr is placed without quotes, so it must be numeric text for the INSERT to be valid.
_sql2 = "INSERT INTO movtemp (tmpkey, tmpdet, tmpusr) VALUES ('"+_tmpkey+"', '"+_tmpdet+"', "+_tmpusr+")";
parent._accion = "savetemp";
_job = new ixvevex.mg.httpjob();
_job._initialize(ba,parent._accion,parent);
// the server script runs the delete (v1) and the insert (v2)
_job._download2(parent._main._phpfile,new String[]{"action",parent._accion,"host",parent._host,"user",parent._user,"password",parent._password,"database",parent._database,"v1",parent._sql,"v2",_sql2});
// The job is passed as sender, so only this job's jobdone resumes this sub.
parent.__c.WaitFor("jobdone", ba, this, (Object)(_job));
this.state = 9;
return;
case 9:
this.state = 5;
_job = (ixvevex.mg.httpjob) result[0];
;
if (true) break;

case 5:
this.state = 8;
// The success and failure paths both reach case 8; neither does anything else.
if (_job._success) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
;
// Releases the job whatever its result.
_job._release();
if (true) break;

            }
        }
    }
}
/**
 * Deletes and then inserts with bound parameters, so one row remains for the key and _level.
 * Unlike _loadtemp, it does not check isConnected first.
 */
public String  _savetemp(int _level,String _tmpkey,String _tmpdet) throws Exception{
_leer_datos_sqlite();
_abrirdatabasemysql();
_sql = "delete from movtemp where tmpkey = ? and tmpusr = ?";
_mh1.Exec(_sql,_tmpkey,_level);
_sql = "INSERT INTO movtemp (tmpkey, tmpdet, tmpusr) VALUES (?, ?, ?)";
_mh1.Exec(_sql,_tmpkey,_tmpdet,_level);
return "";
}
public boolean  _security_state() throws Exception{
_temp = "";
// Reads key "Seguridad jueces" at level 0 with default "0". A missing connection or row therefore
// gives false, the same as a stored "0".
_temp = _loadtemp((int) (0),"Seguridad jueces","0");
if ((_temp).equals("0")) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public String  _separar_ip(String _ipe,int _posip) throws Exception{
int _sl = 0;
int _i = 0;
String _s = "";
int _p = 0;
String _retorno = "";
_sl = 0;
_i = 0;
_p = 0;
_s = "";
_retorno = "";
_sl = (int) (_sf._vvv7(_ipe));
_p = (int) (0);
_retorno = "";
{
final int step6 = 1;
final int limit6 = _sl;
for (_i = (int) (1); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_s = _sf._vvvv5(_ipe,_i,(int) (1));
// Each dot clears the collected text unless it is the dot being sought.
if ((_s).equals(".")) { 
_p = (int) (_p+1);
if (_p==_posip) { 
if (true) return _retorno;
 }else {
_retorno = "";
 };
 }else {
_retorno = _retorno+_s;
 };
 }
};
if (true) return _retorno;
return "";
}
/**
 * Same as _separar_ip but splits on "|", so for "a|b|c" a _posip of 1 gives "a" and 9 gives "c".
 */
public String  _separar_qr(String _qr,int _posip) throws Exception{
int _sl = 0;
int _i = 0;
String _s = "";
int _p = 0;
String _retorno = "";
_sl = 0;
_i = 0;
_p = 0;
_s = "";
_retorno = "";
_sl = (int) (_sf._vvv7(_qr));
_p = (int) (0);
_retorno = "";
{
final int step6 = 1;
final int limit6 = _sl;
for (_i = (int) (1); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_s = _sf._vvvv5(_qr,_i,(int) (1));
if ((_s).equals("|")) { 
_p = (int) (_p+1);
if (_p==_posip) { 
if (true) return _retorno;
 }else {
_retorno = "";
 };
 }else {
_retorno = _retorno+_s;
 };
 }
};
if (true) return _retorno;
return "";
}
public String  _serialnumber() throws Exception{
String _s = "";
_s = "";
_s = anywheresoftware.b4a.phone.Phone.GetSettings("android_id");
_s = _sf._vvvvvvv5(_s);
// reorders the four-character blocks of the transformed device id
if (true) return ""+_sf._vvvv5(_s,(int) (9),(int) (4))+_sf._vvvv5(_s,(int) (1),(int) (4))+_sf._vvvv5(_s,(int) (13),(int) (4))+_sf._vvvv5(_s,(int) (5),(int) (4));
return "";
}
public boolean  _servidor_conectado(String _server) throws Exception{
boolean _ans = false;
// pings the server once and inspects the output of this ping alone
_sb.Initialize();
// Phone.Shell waits for ping to finish before returning, so _sb holds the full output when it is
// checked below.
_p.Shell("ping -c "+BA.NumberToString(1)+" -W "+BA.NumberToString(2)+" -q "+_server,(String[]) (anywheresoftware.b4a.keywords.Common.Null),(StringBuilder)(_sb.getObject()),(StringBuilder)(anywheresoftware.b4a.keywords.Common.Null));
_ans = false;
// Success needs output without "Unreachable" that contains "1 received".
_ans = _sb.getLength()>0 && _sb.ToString().contains("Unreachable")==anywheresoftware.b4a.keywords.Common.False && _sb.ToString().contains("1 received")==anywheresoftware.b4a.keywords.Common.True;
// The output must also be at least 160 characters long, or the ping counts as failed.
_ans = _ans && _sb.getLength()>=160;
if (true) return _ans;
return false;
}
/**
 * Sets the status bar color on API 21 and later and does nothing on older versions.
 */
public String  _setstatusbarcolor(int _clr) throws Exception{
anywheresoftware.b4j.object.JavaObject _activity = null;
anywheresoftware.b4j.object.JavaObject _window = null;
_p = new anywheresoftware.b4a.phone.Phone();
if (_p.getSdkVersion()>=21) { 
_activity = new anywheresoftware.b4j.object.JavaObject();
_activity.InitializeContext(ba);
_window = new anywheresoftware.b4j.object.JavaObject();
_window = _activity.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// setStatusBarColor takes effect only when the window draws system bar backgrounds and the status
// bar is not translucent, so both flag calls must come first.
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_clr)});
 };
return "";
}
public String  _setswitchcolors(anywheresoftware.b4a.objects.SwitchWrapper _cmb,int _c1,int _c2) throws Exception{
anywheresoftware.b4j.object.JavaObject _drawablecompat = null;
anywheresoftware.b4j.object.JavaObject _swtc = null;
_p = new anywheresoftware.b4a.phone.Phone();
// getThumbDrawable exists only from API 16, so older versions return without tinting.
if (_p.getSdkVersion()<16) { 
if (true) return "";};
_drawablecompat = new anywheresoftware.b4j.object.JavaObject();
_drawablecompat.InitializeStatic("androidx.core.graphics.drawable.DrawableCompat");
_swtc = new anywheresoftware.b4j.object.JavaObject();
_swtc = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _cmb.getObject());
// Tints the switch thumb with a list that gives _c1 when checked and _c2 otherwise while enabled.
_drawablecompat.RunMethod("setTintList",new Object[]{_swtc.RunMethod("getThumbDrawable",(Object[])(anywheresoftware.b4a.keywords.Common.Null)),_createcolorstatelist(_c1,_c2)});
return "";
}
/**
 * Shows a toast; _longduration true passes 1 (Toast.LENGTH_LONG) and false passes 0
 * (Toast.LENGTH_SHORT).
 */
public String  _showcustomtoast(Object _text,boolean _longduration,int _imageres) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _toast = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _viewtext = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
_toast = new anywheresoftware.b4j.object.JavaObject();
_toast = _toast.InitializeStatic("android.widget.Toast");
_toast = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _toast.RunMethod("makeText",new Object[]{_jo.getObject(),_text,(Object)(_longduration?1:0)}));
_viewtext = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_viewtext = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_toast.RunMethod("getView",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_toast.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Named to match the "jobdone" event that ResumableSub_Save_Temp waits for.
 */
public void  _jobdone(ixvevex.mg.httpjob _j) throws Exception{
}
/**
 * Named to match the "msgbox_result" event that ResumableSub_AbrirDatabaseMysql waits for.
 */
public void  _msgbox_result(int _result) throws Exception{
}
}
