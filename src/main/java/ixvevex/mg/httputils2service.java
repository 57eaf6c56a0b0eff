/*
 * Runs HTTP GET jobs for httpjob objects without blocking the caller and hands each result back to
 * the job's target. _submitjob opens an HttpURLConnection on a new daemon thread and reads the
 * body through _readall. It then posts _completejob to BA.handler, which stores success, message
 * and bytes in the job and raises jobdone. The Service callbacks build one process-wide BA on the
 * first onCreate and route create, start and destroy to the _service_* subs. _timeout, shared by
 * every request, comes from _process_globals.
 */
package ixvevex.mg;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * Service that runs the requests of httpjob: each job on its own background thread (named
 * "HttpJob " + job name), then completes it on the main thread and raises JobDone on the job's target.
 */
public class httputils2service extends  android.app.Service {
	static httputils2service mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
		return httputils2service.class;
	}
     @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so it and its sub table are built only on the first creation in a
        // process; a recreated service reuses them and only gets a new ServiceHelper.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ixvevex.mg", "ixvevex.mg.httputils2service");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		
            }
            try {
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
            processBA.raiseEvent2(null, true, "CREATE", true, "ixvevex.mg.httputils2service", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; the deferred branch in
        // onStartCommand raises it just before handleStart.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (httputils2service) Create ***");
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
			// If the start can't run now, create and start are queued together to run once the
			// layout wait ends, and removeWaitForLayout releases that wait afterwards.
			if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
				public void run() {
				    handleStart(intent);
				}}))
			{
				ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
					public void run() {
						processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (httputils2service) Create **");
                        processBA.raiseEvent(null, "service_create");
					    handleStart(intent);
                        ServiceHelper.StarterHelper.removeWaitForLayout();
						
					}
				});
			}
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (httputils2service) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// _service_start takes one parameter, so this branch wraps the intent in an
    		// IntentWrapper; a parameterless sub would be raised with no arguments.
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
        BA.LogInfo("** Service (httputils2service) Destroy **");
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
public static int _timeout = 0;
public static String  _process_globals() throws Exception{
// 10000 ms for the connect and for the read timeout; before this runs _timeout is 0, which
// HttpURLConnection treats as no timeout at all.
_timeout = (int) (10000);
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/** Runs the job's GET request on a background thread; the result goes to CompleteJob on the main thread. */
public static String  _submitjob(final ixvevex.mg.httpjob _job) throws Exception{
final String _link = _job._url;
Thread _t = new Thread(new Runnable() {
public void run() {
boolean _ok = false;
String _error = "";
byte[] _body = null;
java.net.HttpURLConnection _conn = null;
try {
_conn = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
_conn.setRequestMethod("GET");
_conn.setConnectTimeout(_timeout);
_conn.setReadTimeout(_timeout);
int _status = _conn.getResponseCode();
// Only 2xx counts: 204 gives success with an empty or short body, while 404 reads the error stream
// and yields "HTTP 404: " plus that body decoded as UTF-8, with no response bytes.
_ok = _status >= 200 && _status <= 299;
_body = _readall(_ok ? _conn.getInputStream() : _conn.getErrorStream());
if (!_ok) {
_error = "HTTP " + _status + ": " + new String(_body, java.nio.charset.StandardCharsets.UTF_8);
_body = null;
}
} catch (Exception _e) {
_ok = false;
_error = _e.toString();
_body = null;
} finally {
if (_conn != null) _conn.disconnect();
}
final boolean _fok = _ok;
final String _ferror = _error;
final byte[] _fbody = _body;
// The results are copied into finals and posted, so the job's fields are written and JobDone
// raised on the handler's thread rather than on the worker.
BA.handler.post(new Runnable() {
public void run() {
_completejob(_job, _fok, _ferror, _fbody);
}
});
}
}, "HttpJob " + _job._jobname);
_t.setDaemon(true);
_t.start();
return "";
}
private static byte[] _readall(java.io.InputStream _in) throws java.io.IOException {
// getErrorStream can return null when the server sent no body, so null reads as an empty array.
if (_in == null) {
return new byte[0];}
try {
java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
byte[] _buf = new byte[8192];
int _n;
while ((_n = _in.read(_buf)) != -1) _out.write(_buf, 0, _n);
return _out.toByteArray();
} finally {
_in.close();
}
}
/** Stores the result in the job and raises JobDone (sender and argument: the job) on its target. */
public static String  _completejob(ixvevex.mg.httpjob _job,boolean _success,String _errormessage,byte[] _response) {
_job._success = _success;
_job._errormessage = _errormessage;
_job._response = _response;
BA _targetba = null;
// A Class target needs a public static processBA field, like the activity and service classes
// here; without it the reflection fails and is rethrown as a RuntimeException.
if (_job._target instanceof Class) {
try {
_targetba = (BA) ((Class<?>) _job._target).getField("processBA").get(null);
} catch (Exception _e) {
throw new RuntimeException(_e);
}
} else if (_job._target instanceof anywheresoftware.b4a.B4AClass) {
_targetba = ((anywheresoftware.b4a.B4AClass) _job._target).getBA();
}
// Reached for a null or other target, or a Class whose processBA is still null; the job keeps its
// results, but no JobDone is raised.
if (_targetba == null) {
BA.LogInfo("HttpJob " + _job._jobname + ": no target for JobDone");
return "";}
_targetba.raiseEvent(_job, "jobdone", _job);
return "";
}
}
