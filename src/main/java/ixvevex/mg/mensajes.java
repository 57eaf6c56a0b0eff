package ixvevex.mg;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ServiceHelper;

public class mensajes extends  android.app.Service{
	public static class mensajes_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (mensajes) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, mensajes.class);
			// A null broadcast intent still starts the service, just without the
			// b4a_internal_intent extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    static mensajes mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
public main _main = null;
public lucha _lucha = null;
public panelc _panelc = null;
public formas _formas = null;
public acercade _acercade = null;
public ajustes _ajustes = null;
public bateria _bateria = null;
public qrscan _qrscan = null;
public starter _starter = null;
public tiempo _tiempo = null;
public httputils2service _httputils2service = null;
public static CSBuilder _cs = null;
public static ixvevex.mg.newclass _nc = null;
public static anywheresoftware.b4a.objects.Timer _timernotice = null;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static String _host = "";
public static String _user = "";
public static String _password = "";
public static String _database = "";
public static String _sql = "";
public static int _area = 0;
public static String _dni = "";
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static String _accion = "";
public static adr.stringfunctions.stringfunctions _sf = null;

public static Class<?> getObject() {
    return mensajes.class;
}

public static void  _buscar_avisos() throws Exception{
// parent is null here, so every parent. access inside the resumable sub must reach a static
// member; reading main's fields also relies on mostCurrent having been set in onCreate.
ResumableSub_Buscar_Avisos rsub = new ResumableSub_Buscar_Avisos(null);
rsub.resume(processBA, null);
}
/**
 * This reads only the row with registro = 1 and expects it to exist, because the cursor is moved
 * to position 0 and read without a check. The area is stored as text and parsed as a double, then
 * truncated, so "3.0" becomes 3. A non-numeric value throws.
 */
public static String  _leer_ajustes_sqlite() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
 //BA.debugLineNum = 59;BA.debugLine="Sub Leer_Ajustes_SQLITE()";
 //BA.debugLineNum = 61;BA.debugLine="Dim cr As Cursor";
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 62;BA.debugLine="sql = \"SELECT host, user, password, database, pue";
_sql = "SELECT host, user, password, database, puerto, modo, area, dni, inactividad FROM ajustes where registro = 1";
 //BA.debugLineNum = 63;BA.debugLine="cr = sql1.ExecQuery(sql)";
_cr.setObject((android.database.Cursor)(_sql1.ExecQuery(_sql)));
 //BA.debugLineNum = 64;BA.debugLine="cr.Position = 0";
_cr.setPosition((int) (0));
 //BA.debugLineNum = 66;BA.debugLine="host = cr.GetString(\"host\")";
_host = _cr.GetString("host");
 //BA.debugLineNum = 67;BA.debugLine="user = cr.GetString(\"user\")";
_user = _cr.GetString("user");
 //BA.debugLineNum = 68;BA.debugLine="password = cr.GetString(\"password\")";
_password = _cr.GetString("password");
 //BA.debugLineNum = 69;BA.debugLine="database = cr.GetString(\"database\")";
_database = _cr.GetString("database");
 //BA.debugLineNum = 71;BA.debugLine="area = cr.GetString(\"area\")";
_area = (int)(Double.parseDouble(_cr.GetString("area")));
 //BA.debugLineNum = 72;BA.debugLine="dni = cr.GetString(\"dni\")";
_dni = _cr.GetString("dni");
 //BA.debugLineNum = 74;BA.debugLine="cr.Close";
_cr.Close();
 //BA.debugLineNum = 75;BA.debugLine="End Sub";
return "";
}
/**
 * This resets every process-wide field to its default. host, user, password, database and sql stay
 * empty until Leer_Ajustes_SQLITE fills them.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 14;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 15;BA.debugLine="Private cs As CSBuilder";
_cs = new CSBuilder();
 //BA.debugLineNum = 16;BA.debugLine="Private nc As newclass";
_nc = new ixvevex.mg.newclass();
 //BA.debugLineNum = 17;BA.debugLine="Private timernotice As Timer";
_timernotice = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 19;BA.debugLine="Dim sql1 As SQL";
_sql1 = new anywheresoftware.b4a.sql.SQL();
 //BA.debugLineNum = 20;BA.debugLine="Public host, user, password, database, sql As Stri";
_host = "";
_user = "";
_password = "";
_database = "";
_sql = "";
 //BA.debugLineNum = 22;BA.debugLine="Dim area As Int";
_area = 0;
 //BA.debugLineNum = 23;BA.debugLine="Dim dni As String";
_dni = "";
 //BA.debugLineNum = 24;BA.debugLine="Dim mp As MediaPlayer";
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLineNum = 26;BA.debugLine="Public accion As String";
_accion = "";
 //BA.debugLineNum = 27;BA.debugLine="Dim sf As stringfunctions";
_sf = new adr.stringfunctions.stringfunctions();
 //BA.debugLineNum = 29;BA.debugLine="End Sub";
return "";
}
//Service Template
public void onCreate() {
    super.onCreate();
    mostCurrent = this;
    // processBA is built once per process. Later onCreate calls reuse it and skip global
    // initialization.
    if (processBA == null) {
		processBA = new BA(this, null, null, "ixvevex.mg", "ixvevex.mg.mensajes");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
			// This calls main's initializeProcessGlobals by reflection. Any failure is rethrown
			// unchecked, which aborts service creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        
    }
    _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
    processBA.service = this;
    
    if (BA.isShellModeRuntimeCheck(processBA)) {
		processBA.raiseEvent2(null, true, "CREATE", true, "ixvevex.mg.mensajes", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		
    }
    // service_create is raised here only when the starter helper allows it. Otherwise the runnable
    // queued in onStartCommand raises it just before handleStart.
    if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (mensajes) Create ***");
        processBA.raiseEvent(null, "service_create");
    }
        processBA.runHook("oncreate", this, null);
    
}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy entry point forwards with flags and startId set to 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When this returns false, the queued runnable raises service_create and then handles the
    	// start intent, so creation is signalled before Service_Start runs on that path.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
				public void run() {
	                handleStart(intent);
	            }
    	}))
        	ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
    			public void run() {
        			processBA.setActivityPaused(false);
        			BA.LogInfo("** Service (mensajes) Create **");
    				processBA.raiseEvent(null, "service_create");
	    			handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// NOT_STICKY means the system does not restart this service after killing it; only a new
		// start intent brings it back.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (mensajes) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The wrapped intent is passed only when Service_Start declares a parameter; otherwise
    		// the event is raised with no arguments.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (mensajes) Destroy **");
		// service_destroy is raised before service and mostCurrent are cleared, so handlers can
		// still reach them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; only started-service use works.
        return null;
    }

public static String  _service_create() throws Exception{
 //BA.debugLineNum = 31;BA.debugLine="Sub Service_Create";
 //BA.debugLineNum = 32;BA.debugLine="timernotice.Initialize(\"TimerNotice\", 1000)";
_timernotice.Initialize(processBA,"TimerNotice",(long) (1000));
 //BA.debugLineNum = 33;BA.debugLine="timernotice.Enabled = True";
_timernotice.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 34;BA.debugLine="nc.Initialize";
_nc._initialize(processBA);
 //BA.debugLineNum = 36;BA.debugLine="sf.Initialize";
_sf._initialize(processBA);
 //BA.debugLineNum = 38;BA.debugLine="mp.Initialize";
_mp.Initialize();
 //BA.debugLineNum = 39;BA.debugLine="mp.Load(File.DirAssets, \"ringout.wav\")";
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ringout.wav");
 //BA.debugLineNum = 41;BA.debugLine="sql1.Initialize(File.DirInternal, \"t-score.db\", Tr";
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"t-score.db",anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 43;BA.debugLine="Leer_Ajustes_SQLITE";
_leer_ajustes_sqlite();
 //BA.debugLineNum = 45;BA.debugLine="End Sub";
return "";
}
public static String  _service_destroy() throws Exception{
 //BA.debugLineNum = 51;BA.debugLine="Sub Service_Destroy";
 //BA.debugLineNum = 53;BA.debugLine="End Sub";
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
 //BA.debugLineNum = 47;BA.debugLine="Sub Service_Start (StartingIntent As Intent)";
 //BA.debugLineNum = 49;BA.debugLine="End Sub";
return "";
}
public static String  _timernotice_tick() throws Exception{
 //BA.debugLineNum = 55;BA.debugLine="Sub TimerNotice_Tick";
 //BA.debugLineNum = 56;BA.debugLine="Buscar_Avisos";
_buscar_avisos();
 //BA.debugLineNum = 57;BA.debugLine="End Sub";
return "";
}
public static void  _jobdone(ixvevex.mg.httpjob _job1) throws Exception{
}
/**
 * Buscar_Avisos runs as a state machine. Each case is one step, state -1 ends it, and 23 and 24
 * are where it continues after the first and second HTTP job finish.
 */
public static class ResumableSub_Buscar_Avisos extends BA.ResumableSub {
public ResumableSub_Buscar_Avisos(ixvevex.mg.mensajes parent) {
this.parent = parent;
}
ixvevex.mg.mensajes parent;
ixvevex.mg.httpjob _job = null;
/**
 * This is set only when a notice is shown, and it gates the delete request.
 */
boolean _aviso = false;
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _resultado = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLineNum = 78;BA.debugLine="If main.conectado <> True Then";
if (true) break;

case 1:
//if
this.state = 6;
if (parent.mostCurrent._main._conectado!=anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 6;
 //BA.debugLineNum = 79;BA.debugLine="Return";
if (true) return;
 if (true) break;

case 6:
//C
this.state = 7;
 //BA.debugLineNum = 88;BA.debugLine="accion = \"select\"";
parent._accion = "select";
 //BA.debugLineNum = 89;BA.debugLine="sql  = \"select operacion \"";
parent._sql = "select operacion ";
 //BA.debugLineNum = 90;BA.debugLine="sql = sql & \"from fallos \"";
parent._sql = parent._sql+"from fallos ";
 //BA.debugLineNum = 91;BA.debugLine="sql = sql & \"where area = \" & area & \" and juez =";
parent._sql = parent._sql+"where area = "+BA.NumberToString(parent._area)+" and juez = '"+parent._dni+"' and operacion = 'mensaje'";
 //BA.debugLineNum = 93;BA.debugLine="Dim job As HttpJob";
_job = new ixvevex.mg.httpjob();
 //BA.debugLineNum = 94;BA.debugLine="job.Initialize(accion, Me)";
_job._initialize(processBA,parent._accion,mensajes.getObject());
 //BA.debugLineNum = 95;BA.debugLine="job.Download2(main.phpfile,Array As String(\"action\",";
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent._accion,"host",parent._host,"user",parent._user,"password",parent._password,"database",parent._database,"sql",parent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
 //BA.debugLineNum = 96;BA.debugLine="Dim aviso As Boolean";
_aviso = false;
 //BA.debugLineNum = 97;BA.debugLine="aviso = False";
_aviso = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 98;BA.debugLine="Wait For (job) JobDone (job As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
// Returning leaves resume; it is called again with result holding the finished job, and execution
// continues at case 23.
this.state = 23;
return;
case 23:
//C
this.state = 7;
// result[0] is the job passed to JobDone, which replaces the local job before Success is checked.
_job = (ixvevex.mg.httpjob) result[0];
;
 //BA.debugLineNum = 99;BA.debugLine="If job.Success = True Then";
if (true) break;

case 7:
//if
this.state = 14;
// Both tests must pass before JSON parsing. A failed request or a zero from the sf check skips to
// case 14, where the job is still released.
if (_job._success==anywheresoftware.b4a.keywords.Common.True && parent._sf._vvv7(_job._getstring())>0) { 
this.state = 9;
}if (true) break;

case 9:
//C
this.state = 10;
 //BA.debugLineNum = 100;BA.debugLine="Dim res As String";
_res = "";
 //BA.debugLineNum = 101;BA.debugLine="res = \"\"";
_res = "";
 //BA.debugLineNum = 102;BA.debugLine="res = job.GetString";
_res = _job._getstring();
 //BA.debugLineNum = 103;BA.debugLine="Dim parser As JSONParser";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
 //BA.debugLineNum = 104;BA.debugLine="parser.Initialize(res)";
_parser.Initialize(_res);
 //BA.debugLineNum = 105;BA.debugLine="Dim resultado As List";
_resultado = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 106;BA.debugLine="resultado.Initialize";
_resultado = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 107;BA.debugLine="resultado = parser.NextArray";
_resultado = _parser.NextArray();
 //BA.debugLineNum = 108;BA.debugLine="If resultado.Size > 0 Then";
if (true) break;

case 10:
//if
this.state = 13;
// An empty array means no pending messages, so there is no sound, no toast and no delete.
if (_resultado.getSize()>0) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
 //BA.debugLineNum = 109;BA.debugLine="mp.Play";
parent._mp.Play();
 //BA.debugLineNum = 110;BA.debugLine="aviso = True";
_aviso = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 111;BA.debugLine="cs.Initialize.Color(Colors.White).size(80).Append";
parent._cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (80)).Append(BA.ObjectToCharSequence("Aviso")).PopAll();
 //BA.debugLineNum = 112;BA.debugLine="nc.showcustomtoast(cs.Object, True, Colors.Red)";
parent._nc._showcustomtoast((Object)(parent._cs.getObject()),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Colors.Red);
 if (true) break;

case 13:
//C
this.state = 14;
;
 if (true) break;

case 14:
//C
this.state = 15;
 //BA.debugLineNum = 116;BA.debugLine="job.Release";
_job._release();
 //BA.debugLineNum = 117;BA.debugLine="If aviso = True Then";
if (true) break;

case 15:
//if
this.state = 22;
// The delete runs only after a notice was shown. It removes the same rows the select matched, so
// the same notice does not fire again on the next tick.
if (_aviso==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 17;
}if (true) break;

case 17:
//C
this.state = 18;
 //BA.debugLineNum = 118;BA.debugLine="accion = \"noselect\"";
parent._accion = "noselect";
 //BA.debugLineNum = 119;BA.debugLine="sql = \"delete from fallos where \"";
parent._sql = "delete from fallos where ";
 //BA.debugLineNum = 120;BA.debugLine="sql = sql & \"area = \" & area & \" and juez = '\" & d";
parent._sql = parent._sql+"area = "+BA.NumberToString(parent._area)+" and juez = '"+parent._dni+"' and operacion = 'mensaje'";
 //BA.debugLineNum = 121;BA.debugLine="Dim job As HttpJob";
_job = new ixvevex.mg.httpjob();
 //BA.debugLineNum = 122;BA.debugLine="job.Initialize(accion, Me)";
_job._initialize(processBA,parent._accion,mensajes.getObject());
 //BA.debugLineNum = 123;BA.debugLine="job.Download2(main.phpfile,Array As String(\"action";
_job._download2(parent.mostCurrent._main._phpfile,new String[]{"action",parent._accion,"host",parent._host,"user",parent._user,"password",parent._password,"database",parent._database,"sql",parent._sql,"sistema",BA.NumberToString(parent.mostCurrent._main._sistema),"servername",parent.mostCurrent._main._servername});
 //BA.debugLineNum = 124;BA.debugLine="Wait For (job) JobDone (job As HttpJob)";
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 24;
return;
case 24:
//C
this.state = 18;
_job = (ixvevex.mg.httpjob) result[0];
;
 //BA.debugLineNum = 125;BA.debugLine="If job.Success = True Then";
if (true) break;

case 18:
//if
this.state = 21;
// The delete result is not acted on; case 20 is empty and the job is released either way.
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 20;
}if (true) break;

case 20:
//C
this.state = 21;
 if (true) break;

case 21:
//C
this.state = 22;
 //BA.debugLineNum = 129;BA.debugLine="job.Release";
_job._release();
 if (true) break;

case 22:
//C
this.state = -1;
;
 //BA.debugLineNum = 133;BA.debugLine="End Sub";
if (true) break;
}
}
}
}
}
