/*
 * Runs an Android service that drives a one-second B4A timer, either counting down from
 * _minutos:_segundos to 00:00 with a sound or counting up. Each reading goes as mm:ss to ShowTime
 * in PanelC. The lifecycle methods create or reuse the process-wide BA, which raises
 * service_create, service_start and service_destroy by name to the static underscore methods. The
 * timer raises TimerService ticks handled by _timerservice_tick. A nested receiver starts the
 * service from broadcasts.
 */
package ixvevex.mg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class tiempo extends  android.app.Service {
	/**
	 * Set in onCreate and cleared in onDestroy. _service_create reads _panelc through it, so it
	 * must be set before that event runs.
	 */
	static tiempo mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
		return tiempo.class;
	}
     @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The shared BA is built only once per process; later creations reuse it and skip global
        // initialisation.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ixvevex.mg", "ixvevex.mg.tiempo");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		
            }
            try {
                // Calls main.initializeProcessGlobals by reflection so process globals exist
                // before any event. Any failure aborts creation as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ixvevex.mg.tiempo", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Raises service_create here only when the starter helper allows it; otherwise the
        // deferred path in onStartCommand raises it.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (tiempo) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
    }
		@Override
		public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
		}
		@Override
   		public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
			// When the helper does not run the start now, creation and start are queued together
			// until layout, and the wait is removed afterwards.
			if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
				public void run() {
				    handleStart(intent);
				}}))
			{
				ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
					public void run() {
						processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (tiempo) Create **");
                        processBA.raiseEvent(null, "service_create");
					    handleStart(intent);
                        ServiceHelper.StarterHelper.removeWaitForLayout();
						
					}
				});
			}
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (tiempo) Start **");
    	// The start handler is looked up by name. If it takes parameters it receives the start
    	// intent wrapped; otherwise it is called with none.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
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
        BA.LogInfo("** Service (tiempo) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static int _minutos = 0;
public static int _segundos = 0;
public static int _tmin = 0;
public static int _tseg = 0;
public static boolean _sen = false;
public static anywheresoftware.b4a.objects.Timer _timerservice = null;
public static int _minu = 0;
public static int _segu = 0;
public static String _s = "";
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static boolean _cuentaprogresiva = false;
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
public ixvevex.mg.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_minutos = 0;
_segundos = 0;
_tmin = 0;
_tseg = 0;
_sen = false;
_timerservice = new anywheresoftware.b4a.objects.Timer();
_minu = 0;
_segu = 0;
_s = "";
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_cuentaprogresiva = false;
return "";
}
public static String  _service_create() throws Exception{
// Opens t-score.db in the internal directory; the True argument allows the file to be created.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"t-score.db",anywheresoftware.b4a.keywords.Common.True);
// Ticks every 1000 ms, raising TimerService_Tick events handled by _timerservice_tick.
_timerservice.Initialize(processBA,"TimerService",(long) (1000));
// A _hayempate value of 2 selects counting up; any other value counts down.
if (mostCurrent._panelc._hayempate==2) { 
_cuentaprogresiva = anywheresoftware.b4a.keywords.Common.True;
 }else {
_cuentaprogresiva = anywheresoftware.b4a.keywords.Common.False;
 };
// The tick works on _tmin and _tseg, leaving _minutos and _segundos as the starting values.
_tmin = _minutos;
_tseg = _segundos;
_timerservice.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_mp.Initialize();
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Bounce.wav");
return "";
}
public static String  _timerservice_tick() throws Exception{
 // counts down (playing the sound at 00:00) or up, and sends the time to PanelC
if (_cuentaprogresiva==anywheresoftware.b4a.keywords.Common.False) { 
_tseg = (int) (_tseg-1);
// Checked right after the decrement, so 00:01 reaches 00:00 here, plays the sound and sends a
// final reading.
if (_tmin==0 && _tseg==0) { 
_mp.Play();
_s = anywheresoftware.b4a.keywords.Common.NumberFormat(_tmin,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_tseg,(int) (2),(int) (0));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)("PanelC"),"ShowTime",(Object)(_s));
// At 00:00 the clock stops.
_timerservice.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// When seconds drop below 0 they wrap to 59 and a minute is taken, e.g. 02:01 goes to 02:00, then
// 01:59.
if (_tseg<0) { 
_tseg = (int) (59);
// The guard keeps _tmin from going below 0.
if (_tmin>0) { 
_tmin = (int) (_tmin-1);};};
 };
if (_cuentaprogresiva==anywheresoftware.b4a.keywords.Common.True) { 
_tseg = (int) (_tseg+1);
// Seconds wrap at 60 and add a minute, so 00:59 goes to 01:00.
if (_tseg==60) { 
_tseg = (int) (0);
_tmin = (int) (_tmin+1);};
 };
// NumberFormat pads to two digits with no decimals, so 5 minutes 7 seconds becomes 05:07.
// CallSubDelayed2 delivers it to PanelC's ShowTime.
_s = anywheresoftware.b4a.keywords.Common.NumberFormat(_tmin,(int) (2),(int) (0))+":"+anywheresoftware.b4a.keywords.Common.NumberFormat(_tseg,(int) (2),(int) (0));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)("PanelC"),"ShowTime",(Object)(_s));
return "";
}
public static String  _service_destroy() throws Exception{
// The clock, its sound and the database go with the service; _service_create makes them again.
_timerservice.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_mp.Release();
_sql1.Close();
return "";
}
/**
 * The start event does nothing; the clock is started by _service_create.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
	/**
	 * Forwards any broadcast to the service, wrapping the original intent in the
	 * b4a_internal_intent extra when present.
	 */
	public static class tiempo_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (tiempo) OnReceive **");
			Intent in = new Intent(context, tiempo.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}
	}
}
