/*
 * An Android service that watches the battery level through PhoneEvents and, on a timer, warns
 * when that level is below a threshold. onCreate builds the static processBA once per process,
 * runs main's process-globals setup and loads the event subs, then raises service_create.
 * service_create starts the timer, with an interval in minutes read from main, and registers the
 * "hg" battery listener. _hg_batterychanged keeps the latest level in a static field, and
 * _timerbattery_tick compares it with main's threshold, posting a notification and a custom toast
 * when it is lower.
 */
package ixvevex.mg;

import android.app.Service;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.PhoneEvents;

public class bateria extends Service {

    /**
     * Receiver that starts this service when its broadcast arrives, attaching the received intent
     * as the "b4a_internal_intent" extra when one is present.
     */
    public static class bateria_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (bateria) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, bateria.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, anywheresoftware.b4a.BA.class);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy; the static subs read main's settings through it,
     * so they depend on a live instance.
     */
    static bateria mostCurrent;
    public static Class<?> getObject() {
        return bateria.class;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this block runs only once per process; later creations of the
        // service reuse the same BA and only rebind its service field.
        if (processBA == null) {
		    processBA = new anywheresoftware.b4a.BA(this, null, null, "ixvevex.mg", "ixvevex.mg.bateria");
		    if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
			
		    }
            try {
                // Finds the main class by reflection and calls its initializeProcessGlobals; any
                // failure is rethrown as a RuntimeException, which aborts creation.
                Class<?> jc = Class.forName(BA.applicationContext.getPackageName() + ".main");
                jc.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
			
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(bateria.this);
		processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA))
            processBA.raiseEvent2(null, true, "CREATE", true, "ixvevex.mg.bateria", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		// service_create is raised here only when this check returns true; the deferred branch in
		// onStartCommand also raises it before its start event.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (bateria) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
    }

	public static anywheresoftware.b4a.BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    /**
     * Overriding onStart is deprecated and not supported.
     */
    @Override 
    public void onStart(android.content.Intent intent, int startId) {
        // Forwards to onStartCommand with zero flags and start id.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        // When the helper accepts the runnable, handleStart runs through it; otherwise the
        // runnable below is queued until layout, raising service_create before the start event and
        // then removing the wait.
        if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
			;
        else {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (bateria) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // With START_NOT_STICKY the system does not recreate the service after killing it unless
        // new start intents are pending.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (bateria) Start **");
        // The start sub is looked up among those loaded by loadHtSubs; its parameter count decides
        // whether an IntentWrapper built from the start intent is passed.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (bateria) Destroy **");
		// Raising service_destroy first lets it disable the timer before service and mostCurrent
		// are cleared, since the tick reads mostCurrent.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }
    @Override
    public IBinder onBind(android.content.Intent intent) {
        return null;
    }

public static CSBuilder _cs = null;
public static PhoneEvents _hg = null;
public static ixvevex.mg.newclass _nc = null;
public static int _nivelbateria = 0;
public static Timer _timerbattery = null;
public Common __c = null;
public ixvevex.mg.main _main = null;
public ixvevex.mg.lucha _lucha = null;
public ixvevex.mg.panelc _panelc = null;
public ixvevex.mg.formas _formas = null;
public ixvevex.mg.acercade _acercade = null;
public ixvevex.mg.ajustes _ajustes = null;
public ixvevex.mg.mensajes _mensajes = null;
public ixvevex.mg.qrscan _qrscan = null;
public ixvevex.mg.starter _starter = null;
public ixvevex.mg.tiempo _tiempo = null;
public ixvevex.mg.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
_timerbattery = new anywheresoftware.b4a.objects.Timer();
_hg = new anywheresoftware.b4a.phone.PhoneEvents();
_nivelbateria = 0;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_nc = new ixvevex.mg.newclass();
_timerbattery = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Raised for battery changes on the "hg" prefix; the level is stored as reported, without dividing
 * by scale, and plug state and intent are ignored.
 */
public static String  _hg_batterychanged(int _level,int _scale,boolean _plugged,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
_nivelbateria = _level;
return "";
}
public static String  _service_create() throws Exception{
// Converts main's minute count to milliseconds, e.g. 5 minutes gives 5*60*1000 = 300000 ms; the
// timer raises TimerBattery_Tick under the "TimerBattery" prefix.
_timerbattery.Initialize(processBA,"TimerBattery",(int) (mostCurrent._main._bateriaminutos*60*1000));
_timerbattery.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_hg.Initialize(processBA,"hg");
_nc._initialize(processBA);
return "";
}
public static String  _notif() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _info = null;
_info = new anywheresoftware.b4a.objects.NotificationWrapper();
_info.Initialize();
_info.setVibrate(true);
// Uses notification id 0, so each new warning replaces the earlier one instead of stacking; the
// notification points back at this service class.
_info.SetInfoNew(processBA,BA.ObjectToCharSequence("Notification "),BA.ObjectToCharSequence("Bateria baja"),bateria.getObject());
_info.Notify((int) (0));
return "";
}
public static String  _service_destroy() throws Exception{
_timerbattery.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * The test is strict: with a threshold of 20, a stored level of 20 raises no warning while 19
 * does.
 */
public static String  _timerbattery_tick() throws Exception{
// warn when the last reported battery level is below the configured threshold
if (_nivelbateria<mostCurrent._main._baterianivel) { 
_notif();
// Builds the toast text from the stored level, e.g. 15 gives "Bateria al 15%", in white at size
// 80, then passes it to the custom toast with red.
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (80)).Append(BA.ObjectToCharSequence("Bateria al "+BA.NumberToString(_nivelbateria)+"%")).PopAll();
_nc._showcustomtoast(_cs.getObject(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
return "";
}
}
