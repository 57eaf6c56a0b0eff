/*
 * Runs the app's main screen and hands each Android lifecycle step to the BA runtime as a named
 * event, such as activity_create and activity_resume, that reaches the static underscore methods
 * below. On create it waits for the first layout pass, sets up process and activity globals, loads
 * the layout and opens the local SQLite settings database. It then starts an asynchronous chain
 * that reads the settings, tests the configured PHP endpoint, checks internet access and starts or
 * stops the Bateria and Mensajes services. Each asynchronous routine is a ResumableSub state
 * machine that returns at every WaitFor and is resumed by processBA with the awaited result.
 * Routines share state through static fields and reach views through mostCurrent, the live
 * instance.
 */
package ixvevex.mg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields outlive activity recreation within the process. Instance fields, mostly view
 * wrappers, are rebuilt by _globals on every create, so handlers must reach them through
 * mostCurrent.
 */
public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. The static
	 * handlers dereference it without a check, so they assume the activity is live when an event
	 * fires.
	 */
	public static main mostCurrent;
	/**
	 * Static, and reset to false in each onCreate, so WaitForLayout triggers the afterFirstLayout
	 * method only once per creation even if it was posted more than once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until activity_create has been raised once in this process. It is passed as firstTime,
	 * and only that first run opens the database and raises the music volume.
	 */
	static boolean isFirst = true;
	/**
	 * Weak reference to an instance that paused without finishing. The next onCreate finishes it
	 * so only one main screen stays alive.
	 */
	public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but keeps processBA unpaused and leaves mostCurrent
     * in place.
     */
    public static boolean dontPause;
    /**
     * Process-wide runtime context created by the first onCreate and reused by every later
     * instance, service-facing call and resumable sub in this class.
     */
    public static BA processBA;
    BALayout layout;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
	 /**
	  * Makes initializeProcessGlobals run the _process_globals of every module once per process,
	  * even across activity recreation.
	  */
	 private static boolean processGlobalsRun = false;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public Common __c = null;

	public static int _combate = 0;
	public static boolean _check = false;
	public static anywheresoftware.b4a.phone.Phone _p = null;
	public static adr.stringfunctions.stringfunctions _sf = null;
	public static String _ippublica = "";
	public static boolean _pulsador = false;
	/**
	 * Tap counter shared by _com1_click and _logo_click and reset to 0 on every resume, so a
	 * sequence of taps must finish without leaving the screen.
	 */
	public static int _kclick = 0;
	public static boolean _senial = false;
	public ixvevex.mg.b4xloadingindicator _b4xloadingindicator1 = null;
	public ixvevex.mg.newclass _nc = null;
	public static String _database = "";
	public static String _servername = "";
	public static String _host = "";
	public static String _puerto = "";
	public static int _area = 0;
	/**
	 * Result of the last endpoint test in Leer_Datos_Sqlite. It gates the formas screen and picks
	 * the colour in _view_connection.
	 */
	public static boolean _conectado = false;
	public static boolean _seguridad = false;
	public static boolean _terminologia = false;
	public anywheresoftware.b4a.objects.LabelWrapper _foot = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _conected = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _batalert = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _bnotice = null;
	public anywheresoftware.b4a.objects.PanelWrapper _comp = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _coml = null;
	public anywheresoftware.b4a.objects.LabelWrapper _com1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _com2 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _com3 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _com4 = null;
	public anywheresoftware.b4a.objects.EditTextWrapper _come = null;
	public static int _bateriaminutos = 0;
	/**
	 * Tracks whether this code has started the Bateria service, while _modobateria holds the
	 * stored setting. Stop calls are made only when this is true.
	 */
	public static boolean _statusbateria = false;
	public static boolean _modoavisos = false;
	public static boolean _hayinternet = false;
	public static SQL _sql1 = null;
	/**
	 * Scratch string reused by every routine to build SQL text and the info message. Any routine
	 * overwrites it, so its value is only meaningful right after it is assigned.
	 */
	public static String _sql = "";
	/**
	 * Database-system code read from ajustes. In _info, 0 is shown as My Sql and any other value
	 * as Sql Server, and it is sent to the endpoint as the sistema parameter.
	 */
	public static int _sistema = 0;
	public static boolean _modobateria = false;
	public static int _baterianivel = 0;
	public static boolean _statusavisos = false;
	public static String _serialkey = "";
	public anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
	public anywheresoftware.b4a.objects.PanelWrapper _pie = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panelm = null;
	/**
	 * Mode code read from ajustes. In Leer_Datos_Sqlite the value "1" ends the run before the
	 * endpoint test, and _logo_click ignores taps in that mode.
	 */
	public static String _modo = "";
	public anywheresoftware.b4a.objects.ButtonWrapper _bt1 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _lb1 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _lb2 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _bt2 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _bt6 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _lb6 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _bt4 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _lb4 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _bt5 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _lb5 = null;
	public de.amberhome.objects.appcompat.ACToolbarLightWrapper _actoolbarlight1 = null;
	public de.amberhome.objects.appcompat.ACActionBar _toolbarhelper = null;
	public static String _accion = "";
	public static int _kint = 0;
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
	 * File name read from the phpfile column. _phpfile below is the full URL that
	 * Leer_Datos_Sqlite builds from host, port and this name.
	 */
	public static String _phpname = "";
	public static String _user = "";
	public static String _password = "";
	public static String _phpfile = "";
	public static boolean _salida_lucha = false;
	/**
	 * Flag checked in _activity_resume: when true the settings are read again and the flag is
	 * cleared.
	 */
	public static boolean _senajustes = false;
	/**
	 * Caches whether an activity_keypress sub exists. Null means not yet looked up, so the lookup
	 * runs on the first key press only.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The BA context and the device density are set up only for the first instance in the
		// process. Later instances reuse them and instead finish the instance saved by onPause.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ixvevex.mg", "ixvevex.mg.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // flips this flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so the no-title and fullscreen
		// flags are applied first.
		if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Drops the previous instance's activity BA reference until afterFirstLayout publishes the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size yet. WaitForLayout is handed to the starter helper, and only when
        // the helper returns true is it also posted here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then copies the measured height and
	 * width into its layout params and continues creation. It stops quietly if creation already
	 * finished or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; only the
        // current one builds its BA and raises events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixvevex.mg", "ixvevex.mg.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime also gets SHELL (first time only) and CREATE events, and the
        // activity wrapper is reinitialised for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "ixvevex.mg.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run once per process, but activity globals run on every creation so view
        // wrappers are fresh before activity_create loads the layout.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // Raises activity_create with the first-time flag, which reaches _activity_create; isFirst
        // is cleared only afterwards.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Handlers run during activity_create can change mostCurrent, so the resume step is
		// skipped unless this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection now that activity_create has queued the
        // menu items, so they appear on API 11 and later.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
             try {
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
	
	/**
	 * Queues items for onCreateOptionsMenu, creating the list on first use and keeping insertion
	 * order, which becomes the menu order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were queued tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					// Value 1 is SHOW_AS_ACTION_IF_ROOM, so items marked addToBar go into the
					// action bar when space allows.
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased and given a _click suffix, so the item added as
			// "Opcion1" raises opcion1_click and reaches _opcion1_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
    @Override
     public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick; every other item goes to the default
        // handling, which reaches the per-item click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler exists, which avoids a runtime dispatch on
       // every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Order of handling: a hook may consume the key first, then an activity_keypress handler if
	 * one exists; otherwise the key falls through to the default handling.
	 */
	private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is reported as consumed at once and the handler
			// runs on the next message-loop turn. The keypress handler here opens an exit dialog
			// for back.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys call the handler synchronously so its result can decide whether the
				// key is consumed.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result or true means consumed. When the handler returns false for back, the
			// activity finishes itself, so back still closes the screen.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeyDownHandler(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpHandler(keyCode, event))
            return true;
        return super.onKeyUp(keyCode, event);
	}
	/**
	 * Mirrors onKeyDownHandler for activity_keyup, caching the sub lookup and treating a null or
	 * true result as consumed, without the delayed back-key path.
	 */
	private Boolean onKeyUpHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return false;
	}
@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    
        @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity has nothing to report.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed so none stays attached to a paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as UserClosed, so true means the activity is being
        // closed rather than sent to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the runtime is marked paused and mostCurrent is cleared, which
        // is what makes isAnyActivityVisible count this screen as hidden.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the saved instance so a later onCreate has nothing left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
        
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is delivered by a posted message rather than inline, and only after
        	// afterFirstLayout has run, because that step raises the first activity_resume itself.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, and when run, raises activity_resume only if that activity is
     * still mostCurrent, so a resume queued before another pause or recreation is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime receives the result first; the hook gets only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and replaces the view wrappers with new
		// uninitialised ones.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    // Each permission raises its own activity_permissionresult event. A grant code of 0 is
    // PERMISSION_GRANTED, so the second argument is true only for granted permissions.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}
/**
 * True when any of the seven listed activities currently has a mostCurrent instance; each one
 * clears it in its own pause handling.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (lucha.mostCurrent != null);
vis = vis | (panelc.mostCurrent != null);
vis = vis | (formas.mostCurrent != null);
vis = vis | (acercade.mostCurrent != null);
vis = vis | (ajustes.mostCurrent != null);
vis = vis | (qrscan.mostCurrent != null);
return vis;}
public static String _opcion9_click() throws Exception{
_salir_click();
return "";
}
public static String _opcion8_click() throws Exception{
// Menu item Opcion8 opens the acercade activity.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._acercade.getObject()));
return "";
}
/**
 * Runs on every creation: the first block resets tap counters and sets _combate to 2 each time,
 * while the database and volume setup run only on the first creation in the process.
 */
public static String _activity_create(boolean _firstTime) throws Exception{
mostCurrent._activity.LoadLayout("Main_R",mostCurrent.activityBA);
// On API 21 and later the status bar becomes RGB 204, 153, 51 through _setstatusbarcolor.
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (204),(int) (153),(int) (51)));
mostCurrent._foot.setText(BA.ObjectToCharSequence("Desarrollado por Equipo Ejemplo\ncontacto@scoreapp.example - www.scoreapp.example"));
mostCurrent._nc._initialize(processBA);
_sf._initialize(processBA);
_check = anywheresoftware.b4a.keywords.Common.False;
_kclick = (int) (0);
_kint = (int) (0);
_combate = (int) (2);
if (_firstTime) { 
// Opens or creates t-score.db in the app's internal directory; the last argument allows creation
// when the file is missing.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"t-score.db",anywheresoftware.b4a.keywords.Common.True);
// Sets the music stream to its maximum volume without showing the volume UI.
_p.SetVolume(AudioManager.STREAM_MUSIC,_p.GetMaxVolume(AudioManager.STREAM_MUSIC),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._toolbarhelper.Initialize(mostCurrent.activityBA);
mostCurrent._actoolbarlight1.InitMenuListener();
mostCurrent._actoolbarlight1.setTitle(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
mostCurrent._actoolbarlight1.setSubTitle(BA.ObjectToCharSequence(""));
// Each title/event pair raises the lower-cased event plus _click, so "Opcion1" reaches
// _opcion1_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Test de conexion"),"Opcion1");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Información"),"Opcion2");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Inicializar datos"),"Opcion3");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Test de datos"),"Opcion4");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Acerca de..."),"Opcion8");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Salir"),"Opcion9");
// The tables must exist before the serial key is stored and settings are read, so missing tables
// are recreated first.
_chequeartablassqllite();
_serialkey = mostCurrent._nc._serialnumber();
_senajustes = anywheresoftware.b4a.keywords.Common.False;
// Starts the public IP lookup, which returns at its first WaitFor, and then starts the settings
// read; the two downloads run side by side.
_miippublica();
_leer_datos_sqlite();
_senial = anywheresoftware.b4a.keywords.Common.False;
return "";
}

/**
 * Runs each module's _process_globals once per process, in the listed order, and wraps any checked
 * exception in a RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
lucha._process_globals();
panelc._process_globals();
formas._process_globals();
acercade._process_globals();
ajustes._process_globals();
bateria._process_globals();
mensajes._process_globals();
qrscan._process_globals();
starter._process_globals();
tiempo._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _activity_resume() throws Exception{
// A true _senajustes flag triggers another settings read and a connection test when the screen
// comes back, then the flag is cleared.
if (_senajustes==anywheresoftware.b4a.keywords.Common.True) { 
_leer_datos_sqlite();
_senajustes = anywheresoftware.b4a.keywords.Common.False;
 };
_kclick = (int) (0);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back opens the exit confirmation and returns true so the runtime does not finish the activity on
// its own.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_salir_click();
return true;};
return false;
}
public static String  _opcion4_click() throws Exception{
// Opens the browser at _phpfile with a fixed query string that ends in action=test.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(_phpfile+"?sistema=1&servername=DBSERVER\\SQLEXPRESS&user=sa&password=SQL_PASSWORD_PLACEHOLDER&database=torneo&action=test")));
return "";
}
public static String  _opcion3_click() throws Exception{
_inicializarajustes();
return "";
}
/**
 * Starts the Info resumable sub, which runs until the message box is shown and returns; the rest
 * continues when msgbox_result arrives.
 */
public static void  _info() throws Exception{
ResumableSub_Info rsub = new ResumableSub_Info(null);
rsub.resume(processBA, null);
}
/**
 * State machine for _info: state 0 clears the label, states 1 to 5 pick it from _sistema, state 6
 * builds and shows the text and waits, and state 7 stores the button pressed.
 */
public static class ResumableSub_Info extends BA.ResumableSub {
public ResumableSub_Info(main parent) {
this.parent = parent;
}
main parent;
String _temp = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_temp = "";
break;

case 1:
this.state = 6;
// _sistema 0 is labelled My Sql; any other value, such as 1, is labelled Sql Server.
if (main._sistema==0) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_temp = "My Sql";
break;

case 5:
this.state = 6;
_temp = "Sql Server";
break;

case 6:
this.state = -1;
// The text is built in the shared _sql string, one line per field, ending with the public IP that
// MiIpPublica stored, or an empty value if that lookup failed or has not finished.
main._sql = Phone.getManufacturer()+" "+Phone.getModel()+"\n";
main._sql = main._sql+"Sistema de base de datos: "+_temp+"\n";
main._sql = main._sql+"IP Host: "+main._host+"\n";
main._sql = main._sql+"Nombre de la base de datos: "+main._database+"\n";
main._sql = main._sql+"Nombre del servidor: "+main._servername+"\n";
main._sql = main._sql+"Conectado a internet: "+BA.ObjectToString(main._hayinternet)+"\n";
main._sql = main._sql+"Ip Local: "+main.mostCurrent._nc._getip()+"\n";
main._sql = main._sql+"Ip Pública: "+main._ippublica;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(main._sql),BA.ObjectToCharSequence("INFORMACION"),processBA);
// WaitFor registers this sub for msgbox_result and the method returns; processBA calls resume
// again with the pressed button in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = -1;
_result = (int) ((Integer)result[0]);
break;

            }
        }
    
}
}
public static String  _opcion2_click() throws Exception{
_info();
return "";
}
public static String  _opcion1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("http://"+_host)));
return "";
}
/**
 * Turns battery mode off in one step: it persists the setting, stops the Bateria service and hides
 * its alert button.
 */
public static String  _batalert_click() throws Exception{
_modobateria = anywheresoftware.b4a.keywords.Common.False;
// The boolean is stored as text; BA.ObjectToString(false) gives false, which Leer_Datos_Sqlite
// reads back with BA.ObjectToBoolean.
_sql = "UPDATE ajustes SET bateriamodo = '"+BA.ObjectToString(_modobateria)+"' WHERE registro = 1";
_sql1.ExecNonQuery(_sql);
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)("Bateria"));
_statusbateria = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._batalert.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _bnotice_click() throws Exception{
// Same pattern as _batalert_click for notice mode: persist avisosmodo as false, stop Mensajes and
// hide the notice button.
_modoavisos = anywheresoftware.b4a.keywords.Common.False;
_sql = "UPDATE ajustes SET avisosmodo = '"+BA.ObjectToString(_modoavisos)+"' WHERE registro = 1";
_sql1.ExecNonQuery(_sql);
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)("Mensajes"));
_statusavisos = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bnotice.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _chequeartablassqllite() throws Exception{
// The count from sqlite_master comes back as a string, so it is compared with "0". A missing
// ajustes table is recreated with default values and then read again.
if ((_sql1.ExecQuerySingleResult("SELECT count(name) FROM sqlite_master WHERE type='table' AND name ='ajustes'")).equals(BA.NumberToString(0))) { 
_inicializar_ajustes();
 };
// A missing fallos table is recreated empty.
if ((_sql1.ExecQuerySingleResult("SELECT count(name) FROM sqlite_master WHERE type='table' AND name ='fallos'")).equals(BA.NumberToString(0))) { 
_inicializar_fallos();
 };
return "";
}
/**
 * Shows the loading indicator; Leer_Datos_Sqlite calls this first, and its exit paths hide it
 * again through _panelon or _hide.
 */
public static String  _paneloff() throws Exception{
mostCurrent._b4xloadingindicator1._show();
return "";
}

/**
 * Runs on every activity creation, before activity_create loads the layout. It replaces the view
 * wrappers and clears connection values such as host, user and database, so they stay empty until
 * the next settings read.
 */
public static String _globals() throws Exception{
_phpname = "";
_host = "";
_user = "";
_password = "";
_database = "";
_area = 0;
mostCurrent._nc = new ixvevex.mg.newclass();
mostCurrent._foot = new LabelWrapper();
_kclick = 0;
_sql = "";
_kint = 0;
_accion = "";
mostCurrent._conected = new ButtonWrapper();
mostCurrent._batalert = new ButtonWrapper();
mostCurrent._bnotice = new ButtonWrapper();
mostCurrent._comp = new PanelWrapper();
mostCurrent._coml = new ButtonWrapper();
mostCurrent._com1 = new LabelWrapper();
mostCurrent._com2 = new LabelWrapper();
mostCurrent._com3 = new LabelWrapper();
mostCurrent._com4 = new LabelWrapper();
mostCurrent._come = new EditTextWrapper();
_hayinternet = false;
mostCurrent._b4xloadingindicator1 = new ixvevex.mg.b4xloadingindicator();
mostCurrent._logo = new ImageViewWrapper();
mostCurrent._pie = new PanelWrapper();
mostCurrent._panelm = new PanelWrapper();
_puerto = "";
mostCurrent._bt1 = new ButtonWrapper();
mostCurrent._lb1 = new ButtonWrapper();
mostCurrent._lb2 = new ButtonWrapper();
mostCurrent._bt2 = new ButtonWrapper();
mostCurrent._bt6 = new ButtonWrapper();
mostCurrent._lb6 = new ButtonWrapper();
mostCurrent._bt4 = new ButtonWrapper();
mostCurrent._lb4 = new ButtonWrapper();
mostCurrent._bt5 = new ButtonWrapper();
mostCurrent._lb5 = new ButtonWrapper();
mostCurrent._actoolbarlight1 = new ACToolbarLightWrapper();
mostCurrent._toolbarhelper = new ACActionBar();
return "";
}

/**
 * Runs once per process through initializeProcessGlobals and creates the shared SQL, Phone and
 * string-helper objects that later code uses without null checks.
 */
public static String _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_combate = 0;
_check = false;
_p = new anywheresoftware.b4a.phone.Phone();
_sf = new adr.stringfunctions.stringfunctions();
_conectado = false;
_seguridad = false;
_terminologia = false;
_senajustes = false;
_phpfile = "";
_servername = "";
_sistema = 0;
_modobateria = false;
_baterianivel = 0;
_bateriaminutos = 0;
_statusbateria = false;
_modoavisos = false;
_statusavisos = false;
_serialkey = "";
_ippublica = "";
_pulsador = false;
_senial = false;
_modo = "";
_salida_lucha = false;
return "";
}
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Starts the exit routine, which asks for confirmation and returns at once; the answer arrives
 * through msgbox_result.
 */
public static void  _salir_click() throws Exception{
ResumableSub_Salir_Click rsub = new ResumableSub_Salir_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Salir_Click extends BA.ResumableSub {
public ResumableSub_Salir_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// Non-cancelable dialog with SI as the positive button and NO as the negative one; the null bitmap
// means no icon.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("¿Desea salir de la aplicación?"),BA.ObjectToCharSequence("ATENCION !!!"),"SI","","NO",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 1;
_result = (int) ((Integer)result[0]);
break;

case 1:
this.state = 4;
// NO sends control to state 3, which returns without queuing another wait, so the routine ends and
// the app keeps running.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

// Any other answer stops each service this code has marked as started, then exits the application.
case 4:
this.state = 7;
if (main._statusbateria) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)("Bateria"));
break;

case 7:
this.state = 10;
if (main._statusavisos) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)("Mensajes"));
break;

case 10:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

            }
        }
    
}
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _inicializar_fallos() throws Exception{
// Drops and recreates fallos, so any recorded rows are lost. registro is the INTEGER primary key,
// which SQLite fills in automatically.
_sql = "DROP TABLE IF EXISTS fallos";
_sql1.ExecNonQuery("DROP TABLE IF EXISTS fallos");
_sql = "CREATE TABLE fallos (operacion TEXT, juez TEXT, area INTEGER, round INTEGER, color INTEGER, puntos NUMERIC, ";
_sql = _sql+"registro INTEGER, PRIMARY KEY(registro))";
_sql1.ExecNonQuery(_sql);
return "";
}
public static String  _inicializar_ajustes() throws Exception{
// Drops and recreates ajustes and inserts one default row. In an empty table SQLite assigns that
// row registro 1, which is the row Leer_Datos_Sqlite reads.
_sql = "DROP TABLE IF EXISTS ajustes";
_sql1.ExecNonQuery("DROP TABLE IF EXISTS ajustes");
_sql = "CREATE TABLE ajustes (organizacion TEXT, host TEXT, user TEXT, password TEXT, database TEXT, puerto TEXT, nombre TEXT, dni TEXT, ";
_sql = _sql+"modo TEXT, minimo INTEGER, maximo INTEGER, det1 TEXT, top1 INTEGER, dct1 NUMERIC, det2 TEXT, top2 INTEGER, dct2 NUMERIC, ";
_sql = _sql+"det3 TEXT, top3 INTEGER, dct3 NUMERIC, area INTEGER, cd INTEGER, inactividad INTEGER, ";
_sql = _sql+"phpfile TEXT, bateriamodo INTEGER, baterianivel INTEGER, bateriaminutos, avisosmodo, ";
_sql = _sql+"sistema INTEGER, server TEXT, ";
_sql = _sql+"registro INTEGER, PRIMARY KEY(registro))";
_sql1.ExecNonQuery(_sql);
// The default row depends on whether internet was found by the last check: one set points at a
// remote host, the other at a local network address; both store battery and notice modes as the
// text false.
if (_hayinternet==anywheresoftware.b4a.keywords.Common.True) { 
_sql = "INSERT INTO ajustes (organizacion, host, user, password, database, puerto, modo, nombre, dni, minimo, maximo, ";
_sql = _sql+"det1, top1, dct1, det2, top2, dct2, det3, top3, dct3, ";
_sql = _sql+"area, cd, inactividad, phpfile, bateriamodo, baterianivel, bateriaminutos, avisosmodo, sistema, server) VALUES (";
_sql = _sql+"'Ejemplo Org', 'www.scoreapp.example', 'DB_USER_PLACEHOLDER', 'DB_PASSWORD_PLACEHOLDER', 'DB_USER_PLACEHOLDER', '3306', '3', 'JUEZ 1', '1', 0, 10, ";
_sql = _sql+"'Contenido Tecnico', 6, 0.2, 'Ritmo Ondulacion', 2, 0.5, 'Poder General', 2, 0.5, ";
_sql = _sql+"1, 0, 2, 'torneo.php', '"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)+"', 15, 2, '"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)+"', 0, '')";
 }else {
_sql = "INSERT INTO ajustes (organizacion, host, user, password, database, puerto, modo, nombre, dni, minimo, maximo, ";
_sql = _sql+"det1, top1, dct1, det2, top2, dct2, det3, top3, dct3, ";
_sql = _sql+"area, cd, inactividad, phpfile, bateriamodo, baterianivel, bateriaminutos, avisosmodo, sistema, server) VALUES (";
_sql = _sql+"'Ejemplo Org', '192.168.1.10', 'root', '', 'torneo', '3306', '3', 'JUEZ 1', '1', 0, 10, ";
_sql = _sql+"'Contenido Tecnico', 6, 0.2, 'Ritmo Ondulacion', 2, 0.5, 'Poder General', 2, 0.5, ";
_sql = _sql+"1, 0, 2, 'torneo.php', '"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)+"', 15, 2, '"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)+"', 0, '')";
 };
_sql1.ExecNonQuery(_sql);
// Reading the new settings here starts a fresh connection test against the new defaults.
_leer_datos_sqlite();
return "";
}
/**
 * Starts the reset confirmation; the tables are rebuilt only if the answer is SI.
 */
public static void  _inicializarajustes() throws Exception{
ResumableSub_InicializarAjustes rsub = new ResumableSub_InicializarAjustes(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_InicializarAjustes extends BA.ResumableSub {
public ResumableSub_InicializarAjustes(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("¿Desea inicializar los ajustes?"),BA.ObjectToCharSequence("ATENCION !!!"),"SI","","NO",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (int) ((Integer)result[0]);
break;

case 1:
this.state = 4;
// Only POSITIVE rebuilds both tables, and the rebuild of ajustes also starts a new settings read.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_inicializar_ajustes();
_inicializar_fallos();
break;

case 4:
this.state = -1;
break;

            }
        }
    
}
}
/**
 * Starts the settings read and connection routine. It is launched from activity_create, from
 * resume when _senajustes is set, from the connection button and after a settings reset.
 */
public static void  _leer_datos_sqlite() throws Exception{
ResumableSub_Leer_Datos_Sqlite rsub = new ResumableSub_Leer_Datos_Sqlite(null);
rsub.resume(processBA, null);
}
/**
 * State machine for reading settings and testing connectivity. It reads ajustes row 1 into static
 * fields, builds _phpfile, tests the endpoint, checks internet, syncs the two services and hides
 * the loading indicator. The fields hold values that must survive each WaitFor.
 */
public static class ResumableSub_Leer_Datos_Sqlite extends BA.ResumableSub {
public ResumableSub_Leer_Datos_Sqlite(main parent) {
this.parent = parent;
}
main parent;
SQL.CursorWrapper _cursor1 = null;
int _result = 0;
httpjob _job = null;
int _sen = 0;
String _iphpfile = "";
String _ihost = "";
String _iuser = "";
String _ipassword = "";
String _idatabase = "";
int _bloqueado = 0;
String _res = "";
JSONParser _parser = null;
List _resultado = null;
Map _campo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
// The query text is built before the try region starts in state 1.
_paneloff();
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
main._sql = "SELECT organizacion, host, user, password, database, modo, puerto, cd, area, dni, phpfile, ";
main._sql = main._sql+"bateriamodo, baterianivel, bateriaminutos, avisosmodo, phpfile, sistema, server ";
main._sql = main._sql+"FROM ajustes where registro = 1";
break;

// Sets catchState to 5 for the query, so an exception there jumps to the error dialog in state 5
// instead of propagating.
case 1:
this.state = 10;
this.catchState = 5;
this.state = 3;
break;

case 3:
this.state = 10;
this.catchState = 5;
// Once the query succeeds the next state is 10, so the cursor is read in state 10; catchState 5
// still applies until state 10 resets it.
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._sql1.ExecQuery(main._sql))));
break;

// The query failed: the user is asked whether to continue, and catchState is reset so errors in
// this branch propagate.
case 5:
this.state = 6;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Error al abrir la base de datos\n"+"¿Desea continuar?"),BA.ObjectToCharSequence("ATENCION !!!"),"SI","","NO",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 102;
return;
case 102:
this.state = 6;
_result = (int) ((Integer)result[0]);
break;

case 6:
this.state = 9;
// NO exits the application; any other answer continues to state 9.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

// Rebuilds both tables and hides the indicator, then returns with no wait pending, so this run
// ends. _inicializar_ajustes has already started a new read against the new table.
case 9:
this.state = 10;
_inicializar_ajustes();
_inicializar_fallos();
_panelon();
return;

// Reads the first row; a failure here propagates because catchState is 0. Numeric columns are read
// as strings and parsed as doubles, so an area of "1" becomes 1.0 and then 1.
case 10:
this.state = 11;
this.catchState = 0;
_cursor1.setPosition((int) (0));
main._modo = _cursor1.GetString("modo");
main._host = _cursor1.GetString("host");
main._user = _cursor1.GetString("user");
main._password = _cursor1.GetString("password");
main._database = _cursor1.GetString("database");
main._area = (int) (Double.parseDouble(_cursor1.GetString("area")));
main._modobateria = BA.ObjectToBoolean(_cursor1.GetString("bateriamodo"));
main._baterianivel = (int) (Double.parseDouble(_cursor1.GetString("baterianivel")));
main._bateriaminutos = (int) (Double.parseDouble(_cursor1.GetString("bateriaminutos")));
main._modoavisos = BA.ObjectToBoolean(_cursor1.GetString("avisosmodo"));
main._phpname = _cursor1.GetString("phpfile");
main._servername = _cursor1.GetString("server");
main._sistema = (int) (Double.parseDouble(_cursor1.GetString("sistema")));
main._puerto = _cursor1.GetString("puerto");
_cursor1.Close();
// Connection flags are cleared before the test so a failed test leaves them false.
_conectado = anywheresoftware.b4a.keywords.Common.False;
_seguridad = anywheresoftware.b4a.keywords.Common.False;
break;

case 11:
this.state = 18;
// switchObjectToInt gives the index of the matching value: "1" gives 0 and goes to state 13, "2"
// and "3" go to empty states, and any other mode gives no match, so the state stays 18.
switch (BA.switchObjectToInt(main._modo,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3))) {
case 0: {
this.state = 13;
break;
}
case 1: {
this.state = 15;
break;
}
case 2: {
this.state = 17;
break;
}
}
break;

// Mode "1" shows the connection state and hides the indicator, then returns with no wait pending,
// so no endpoint test, internet check or service change happens.
case 13:
this.state = 18;
_view_connection();
_panelon();
return;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 23;
if (main._sf._vvv4(main._host,"software")>0) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
main._phpfile = "http://"+main._host+"/"+main._phpname;
break;

case 22:
this.state = 23;
main._phpfile = "http://"+main._host+"/"+main._phpname;
break;

case 23:
this.state = 26;
if ((main._puerto).equals("3306") == false && (main._puerto).equals("1433") == false) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
main._phpfile = "http://"+main._host+":"+main._puerto+"/"+main._phpname;
break;

case 26:
this.state = 27;
// Test request: the endpoint receives action "Probar Conexion", the stored credentials, an empty
// sql, sistema and servername as request parameters.
main._accion = "Probar Conexion";
main._sql = "";
_job = new httpjob();
_job._initialize(processBA,main._accion,main.getObject());
_job._download2(main._phpfile,new String[]{"action",main._accion,"host",main._host,"user",main._user,"password",main._password,"database",main._database,"sql",main._sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
// Waits for jobdone from this job only; processBA resumes here with the finished job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 103;
return;
case 103:
this.state = 27;
_job = (httpjob) result[0];
_conectado = anywheresoftware.b4a.keywords.Common.False;
break;

case 27:
this.state = 30;
if (_job._success) { 
this.state = 29;
}
break;

// Connected: the flag is set and the loading indicator is hidden.
case 29:
this.state = 30;
_conectado = anywheresoftware.b4a.keywords.Common.True;
_panelon();
break;

case 30:
this.state = 31;
_job._release();
// The job is released once its result is read, and the connection button colour is updated either
// way.
_view_connection();
break;

case 31:
this.state = 41;
// Not connected: the indicator is hidden, panelm is shown, an error dialog is awaited, running
// services are stopped and the run ends in state 40.
if (_conectado==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 33;
}
break;

case 33:
this.state = 34;
main.mostCurrent._b4xloadingindicator1._hide();
main.mostCurrent._panelm.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Error al conectar con el servidor "+main._host),BA.ObjectToCharSequence("ATENCION !!!"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 104;
return;
case 104:
this.state = 34;
_result = (int) ((Integer)result[0]);
break;

case 34:
this.state = 37;
if (main._statusavisos==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 36;
}
break;

case 36:
this.state = 37;
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)("Mensajes"));
main._statusavisos = anywheresoftware.b4a.keywords.Common.False;
break;

case 37:
this.state = 40;
if (main._statusbateria==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 39;
}
break;

case 39:
this.state = 40;
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)("Bateria"));
main._statusbateria = anywheresoftware.b4a.keywords.Common.False;
break;

// Returns with no wait pending, so the run ends here and the internet check and service start
// steps are skipped.
case 40:
this.state = 41;
return;

case 41:
this.state = 42;
// Reached only when connected. Internet access is then judged by whether a download of the Google
// home page succeeds.
_terminologia = anywheresoftware.b4a.keywords.Common.False;
_view_connection();
_job = new httpjob();
_job._initialize(processBA,"Job1",main.getObject());
_job._download("http://www.google.com");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 105;
return;
// hayinternet is set false first and made true only on success, so a failed download leaves it
// false.
case 105:
this.state = 42;
_job = (httpjob) result[0];
main._hayinternet = anywheresoftware.b4a.keywords.Common.False;
break;

case 42:
this.state = 45;
if (_job._success) { 
this.state = 44;
}
break;

case 44:
this.state = 45;
main._hayinternet = anywheresoftware.b4a.keywords.Common.True;
break;

case 45:
this.state = 46;
_job._release();
break;

// A running Mensajes service is always stopped first so the restart below starts from a known
// state.
case 46:
this.state = 49;
if (main._statusavisos==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 48;
}
break;

case 48:
this.state = 49;
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)("Mensajes"));
main._statusavisos = anywheresoftware.b4a.keywords.Common.False;
main.mostCurrent._bnotice.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 49:
this.state = 58;
// Notice mode on: with a connection the service is scheduled 1000 ms from now and the button
// shown; without one the status flag is still set but the button stays hidden.
if (main._modoavisos==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 51;
}
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 57;
if (main._conectado==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 54;
}else {
this.state = 56;
}
break;

// StartServiceAt with DateTime.getNow()+1000 schedules the start one second from now, and the last
// argument True asks for it to run even in device idle mode.
case 54:
this.state = 57;
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,(Object)("Mensajes"),DateTime.getNow()+1000,anywheresoftware.b4a.keywords.Common.True);
main._statusavisos = anywheresoftware.b4a.keywords.Common.True;
main.mostCurrent._bnotice.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 56:
this.state = 57;
main._statusavisos = anywheresoftware.b4a.keywords.Common.True;
main.mostCurrent._bnotice.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 57:
this.state = 58;
break;

// Battery service follows the same stop-then-restart pattern, scheduling Bateria one second ahead
// when battery mode is on.
case 58:
this.state = 61;
if (main._statusbateria==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 60;
}
break;

case 60:
this.state = 61;
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)("Bateria"));
main._statusbateria = anywheresoftware.b4a.keywords.Common.False;
main.mostCurrent._batalert.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 61:
this.state = 64;
if (main._modobateria==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 63;
}
break;

case 63:
this.state = 64;
anywheresoftware.b4a.keywords.Common.StartServiceAt(processBA,(Object)("Bateria"),DateTime.getNow()+1000,anywheresoftware.b4a.keywords.Common.True);
main.mostCurrent._batalert.setVisible(anywheresoftware.b4a.keywords.Common.True);
main._statusbateria = anywheresoftware.b4a.keywords.Common.True;
break;

// Makes the alert button match the stored battery mode whatever the outcome above.
case 64:
this.state = 69;
if (main._modobateria==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 66;
}else {
this.state = 68;
}
break;

case 66:
this.state = 69;
main.mostCurrent._batalert.setVisible(anywheresoftware.b4a.keywords.Common.False);
break;

case 68:
this.state = 69;
main.mostCurrent._batalert.setVisible(anywheresoftware.b4a.keywords.Common.True);
break;

case 69:
this.state = 70;
// the user and version checks below only run when sen is 0
_sen = (int) (1);
break;

case 70:
this.state = 101;
if (_sen==0) { 
this.state = 72;
}
break;

case 72:
this.state = 73;
_iphpfile = "http://www.scoreapp.example/torneo.php";
_ihost = "www.scoreapp.example";
_iuser = "DB_USER_PLACEHOLDER";
_ipassword = "DB_PASSWORD_PLACEHOLDER";
_idatabase = "DB_USER_PLACEHOLDER";
main._accion = "select";
main._sql = "select * from app_usuarios where imei = '"+main.mostCurrent._nc._getimei()+"'";
_job = new httpjob();
_job._initialize(processBA,main._accion,main.getObject());
_job._download2(_iphpfile,new String[]{"action",main._accion,"host",_ihost,"user",_iuser,"password",_ipassword,"database",_idatabase,"sql",main._sql,"sistema",BA.NumberToString(0),"servername",main._servername});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 106;
return;
case 106:
this.state = 73;
_job = (httpjob) result[0];
_bloqueado = (int) (0);
break;

case 73:
this.state = 84;
if (_job._success && main._sf._vvv7(_job._getstring())>0) { 
this.state = 75;
}
break;

case 75:
this.state = 76;
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_resultado = new anywheresoftware.b4a.objects.collections.List();
_resultado = _parser.NextArray();
break;

case 76:
this.state = 83;
if (_resultado.getSize()>0) { 
this.state = 78;
}
break;

case 78:
this.state = 79;
_campo = new anywheresoftware.b4a.objects.collections.Map();
_campo = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_resultado.Get((int) (0))));
break;

case 79:
this.state = 82;
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_campo.Get((Object)("estado"))))) { 
this.state = 81;
}
break;

case 81:
this.state = 82;
_bloqueado = (int) (BA.ObjectToNumber(_campo.Get((Object)("estado"))));
break;

case 82:
this.state = 83;
break;

case 83:
this.state = 84;
break;

case 84:
this.state = 85;
_job._release();
break;

case 85:
this.state = 88;
if (_bloqueado==1) { 
this.state = 87;
}
break;

case 87:
this.state = 88;
main.mostCurrent._b4xloadingindicator1._hide();
main.mostCurrent._panelm.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Usuario Bloqueado"),BA.ObjectToCharSequence("ATENCION !!!"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 107;
return;
case 107:
this.state = 88;
_result = (int) ((Integer)result[0]);
_salir_click();
return;

case 88:
this.state = 89;
main._accion = "select";
main._sql = "select * from app_version where registro = 1";
_job = new httpjob();
_job._initialize(processBA,main._accion,main.getObject());
_job._download2(_iphpfile,new String[]{"action",main._accion,"host",_ihost,"user",_iuser,"password",_ipassword,"database",_idatabase,"sql",main._sql,"sistema",BA.NumberToString(0),"servername",main._servername});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 108;
return;
case 108:
this.state = 89;
_job = (httpjob) result[0];
break;

case 89:
this.state = 100;
if (_job._success && main._sf._vvv7(_job._getstring())>0) { 
this.state = 91;
}
break;

case 91:
this.state = 92;
_res = "";
_res = _job._getstring();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_res);
_resultado = new anywheresoftware.b4a.objects.collections.List();
_resultado = _parser.NextArray();
break;

case 92:
this.state = 99;
if (_resultado.getSize()>0) { 
this.state = 94;
}
break;

case 94:
this.state = 95;
_campo = new anywheresoftware.b4a.objects.collections.Map();
_campo = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_resultado.Get((int) (0))));
break;

case 95:
this.state = 98;
if (_campo.Get((Object)("ultima"))!= null) { 
this.state = 97;
}
break;

case 97:
this.state = 98;
break;

case 98:
this.state = 99;
break;

case 99:
this.state = 100;
break;

case 100:
this.state = 101;
_job._release();
break;

// Every run that gets this far ends by hiding the loading indicator.
case 101:
this.state = -1;
_panelon();
break;

            }
        } 
       catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    
}
}
/**
 * Uses reflection on the window only on API 21 and later; older devices keep their status bar
 * colour.
 */
public static String  _setstatusbarcolor(int _c) throws Exception{
_p = new anywheresoftware.b4a.phone.Phone();
if (Phone.getSdkVersion()>=21) { 
JavaObject _jo = new JavaObject();
_jo.InitializeContext(processBA);
JavaObject _window = _jo.RunMethodJO("getWindow",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
// Drawing system bar backgrounds must be enabled and translucent status cleared before
// setStatusBarColor has any effect.
_window.RunMethod("addFlags",new Object[]{WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
_window.RunMethod("clearFlags",new Object[]{WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
_window.RunMethod("setStatusBarColor",new Object[]{_c});
 };
return "";
}
/**
 * Connected turns the button text green, RGB 0, 255, 0; otherwise a short "Sin conexión..." toast
 * appears and the text turns white.
 */
public static String  _view_connection() throws Exception{
if (_conectado==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._conected.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (255),(int) (0)));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sin conexión..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._conected.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return "";
}
/**
 * Every twelfth tap resets the counter and fills _come with the value _nc._codigodedesbloqueo
 * returns for the stored serial key. Resuming the screen resets the count.
 */
public static String  _com1_click() throws Exception{
_kclick = (int) (_kclick+1);
if (_kclick==12) { 
_kclick = (int) (0);
mostCurrent._come.setText(BA.ObjectToCharSequence(mostCurrent._nc._codigodedesbloqueo(_serialkey)));
 };
return "";
}
public static String  _conected_click() throws Exception{
// Tapping the connection button repeats the whole settings read and connection test.
_leer_datos_sqlite();
return "";
}
public static String  _logo_click() throws Exception{
// In mode "1" taps are ignored; otherwise the counter advances and wraps to 0 on the sixth tap.
if ((_modo).equals("1")) { 
if (true) return "";};
_kclick = (int) (_kclick+1);
if (_kclick==6) { 
_kclick = (int) (0);
 };
return "";
}
/**
 * A long press asks to reset settings, like Opcion3, bt4 and lb4.
 */
public static String  _logo_longclick() throws Exception{
_inicializarajustes();
return "";
}
public static String  _foot_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("http://www.scoreapp.example")));
return "";
}
public static String  _panelon() throws Exception{
mostCurrent._b4xloadingindicator1._hide();
return "";
}
public static String  _bt1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._lucha.getObject()));
return "";
}
public static String  _bt6_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ajustes.getObject()));
return "";
}
public static String  _bt6_longclick() throws Exception{
// Sets _senial before opening ajustes; a plain tap opens it without the flag, and activity_create
// clears the flag again.
_senial = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ajustes.getObject()));
return "";
}
public static String  _bt2_click() throws Exception{
// The formas screen opens only after a successful endpoint test; otherwise the tap does nothing.
if (_conectado) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formas.getObject()));};
return "";
}
public static String  _bt4_click() throws Exception{
_inicializarajustes();
return "";
}
public static String  _bt5_click() throws Exception{
// _salida_lucha is cleared before opening panelc.
_salida_lucha = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._panelc.getObject()));
return "";
}
public static String  _bt5_longclick() throws Exception{
// Same test URL as Opcion4, opened in the browser.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(_phpfile+"?sistema=1&servername=DBSERVER\\SQLEXPRESS&user=sa&password=SQL_PASSWORD_PLACEHOLDER&database=torneo&action=test")));
return "";
}
public static String  _lb1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._lucha.getObject()));
return "";
}
public static String  _lb2_click() throws Exception{
if (_conectado) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._formas.getObject()));};
return "";
}
public static String  _lb6_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ajustes.getObject()));
return "";
}
public static String  _lb4_click() throws Exception{
_inicializarajustes();
return "";
}
public static String  _lb5_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._acercade.getObject()));
return "";
}
/**
 * Starts the public IP lookup; it returns at its download wait and stores the result in _ippublica
 * when jobdone arrives.
 */
public static void  _miippublica() throws Exception{
ResumableSub_MiIpPublica rsub = new ResumableSub_MiIpPublica(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_MiIpPublica extends BA.ResumableSub {
public ResumableSub_MiIpPublica(main parent) {
this.parent = parent;
}
main parent;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
_j = new httpjob();
_j._initialize(processBA,"j",main.getObject());
// Requests checkip.amazonaws.com and waits for this job's jobdone.
_j._download("http://checkip.amazonaws.com/");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The response body is stored unchanged; on failure _ippublica keeps its previous value, which
// starts empty.
_ippublica = _j._getstring();
break;

case 4:
this.state = -1;
_j._release();
break;

            }
        }
    
}
}
/**
 * Sends an update through the configured endpoint that sets aresit to 0 for the current area. Only
 * the job is released afterwards, and the outcome is not shown.
 */
public static void  _header_longclick() throws Exception{
ResumableSub_Header_LongClick rsub = new ResumableSub_Header_LongClick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Header_LongClick extends BA.ResumableSub {
public ResumableSub_Header_LongClick(main parent) {
this.parent = parent;
}
main parent;
httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
main._accion = "noselect";
// With _area 3 the statement is update maeare set aresit = 0 WHERE arenum = 3; action noselect is
// sent along with it.
main._sql = "update maeare set aresit = 0 WHERE arenum = "+BA.NumberToString(main._area);
_job = new httpjob();
_job._initialize(processBA,main._accion,main.getObject());
_job._download2(main._phpfile,new String[]{"action",main._accion,"host",main._host,"user",main._user,"password",main._password,"database",main._database,"sql",main._sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 5;
return;
case 5:
this.state = 1;
_job = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_job._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = -1;
_job._release();
break;

            }
        }
    
}
}
}
