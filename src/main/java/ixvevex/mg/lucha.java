/*
 * Runs a red-versus-blue scoring screen. Buttons, menu entries, toolbar tabs and spoken commands
 * call _puntaje, which stores each score change as a row in the fallos table. The row goes to the
 * local SQLite file t-score.db when main._modo is "1", and otherwise to a server through httpjob
 * requests to main._phpfile. _puntaje does not update the displayed totals itself. Instead
 * _buscar_fallo rebuilds them by summing the stored rows for the current area (_numare) and judge
 * (_dni), clamps negatives, marks the leader and chooses the visible panel set; _timer repeats
 * that rebuild, and _reset deletes rows. The lifecycle methods host a BA runtime that raises the
 * lowercase underscore subs below as events, through the static mostCurrent instance.
 */
package ixvevex.mg;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACSpinnerWrapper;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class lucha extends AppCompatActivity implements B4AActivity {
	/**
	 * The instance whose views the static handlers use. onCreate and onResume set it; onPause
	 * clears it unless dontPause is set, so null means no instance is in the foreground.
	 */
	public static lucha mostCurrent;
	/**
	 * Process-wide flag read by WaitForLayout. Each onCreate resets it to false, and the first
	 * completed layout sets it to true, so afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. Its value is passed as
	 * _firsttime, which is why the database is opened only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and kept by later instances. Events, timers,
	 * resumable subs and HTTP jobs all run against it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing. The next onCreate finishes it if it is
     * a different object, so two copies of this screen do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
/**
 * Lazily cached answers to whether the activity_keypress and activity_keyup subs exist. Null means
 * the question has not been asked yet.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public ixvevex.mg.httputils2service _httputils2service = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rojres1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rojsum1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _rojtot = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rojsum2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rojsum3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rojres2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rojres3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _azutot = null;
public anywheresoftware.b4a.objects.ButtonWrapper _azures1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _azures2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _azures3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _azusum1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _azusum3 = null;
/**
 * Scratch total shared by Buscar_Fallo and Puntaje. Each of them parses a label's text into it
 * before adding points.
 */
public static int _point = 0;
/**
 * Colour codes. _globals sets _rojo to 1 and _azul to 2, and these numbers go into the color
 * column of fallos. A colour of 0 passed to _reset stands for both sides.
 */
public static int _rojo = 0;
public static int _azul = 0;
/**
 * Written as the round column of every inserted row. _globals sets it to 1.
 */
public static int _ronda = 0;
/**
 * Connection settings loaded from ajustes row 1 by _leer_ajustes_sqlite. They are sent as
 * parameters with every server request.
 */
public static String _host = "";
public static String _user = "";
public static String _password = "";
public static String _database = "";
public static SQL _sql1 = null;
/**
 * One statement buffer reused for every local and remote SQL text. Each method overwrites it just
 * before use.
 */
public static String _sql = "";
/**
 * Judge value chosen in the juez spinner. It filters the fallos rows and forms the movtemp key
 * checked by Check_Juez.
 */
public static String _dni = "";
public static anywheresoftware.b4a.objects.Timer _timer = null;
public ixvevex.mg.newclass _nc = null;
public anywheresoftware.b4a.objects.LabelWrapper _azutit = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelr = null;
public anywheresoftware.b4a.objects.PanelWrapper _panela = null;
public anywheresoftware.b4a.objects.ButtonWrapper _azusum2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _rojtit = null;
public anywheresoftware.b4a.objects.LabelWrapper _puntit = null;
public anywheresoftware.b4a.objects.LabelWrapper _puntot = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp2 = null;
/**
 * Initialized with the prefix "VR", so its result arrives as the vr_result event that
 * RecognizeVoice waits for.
 */
public static anywheresoftware.b4a.phone.Phone.VoiceRecognition _vr = null;
/**
 * Set once Check_Juez has saved the registration text, so later checks in the same creation do not
 * save it again.
 */
public static boolean _senput = false;
public anywheresoftware.b4a.objects.PanelWrapper _paneld = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rojcom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _azucom = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rojod = null;
public anywheresoftware.b4a.objects.ButtonWrapper _azuld = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rojgan = null;
public anywheresoftware.b4a.objects.ButtonWrapper _azugan = null;
/**
 * Direct-fault state of the area. When it is 1, only paneld is shown and voice commands pick a
 * winner; when it is 0, the normal panels are shown. Buscar_Fallo reloads it from arelfd, and
 * PunTot_Click toggles it.
 */
public static int _fallodirecto = 0;
/**
 * Text written on the leading side's label. _globals resets it to "", and only _terminologia sets
 * it to "GANADOR" or "SUNG", so offline the winner labels stay empty.
 */
public static String _ganador = "";
/**
 * Either "select", for queries whose rows come back as JSON, or "noselect", for statements. It is
 * sent as the action parameter and used as the job name.
 */
public static String _accion = "";
public anywheresoftware.b4a.objects.PanelWrapper _paneln = null;
public de.amberhome.objects.appcompat.ACSpinnerWrapper _area = null;
public de.amberhome.objects.appcompat.ACSpinnerWrapper _juez = null;
/**
 * Area number chosen in the spinner. Its values are 1 to 24, and it filters every fallos query and
 * delete.
 */
public static int _numare = 0;
public static adr.stringfunctions.stringfunctions _sf = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _actoolbarlight1 = null;
public de.amberhome.objects.appcompat.ACActionBar _toolbarhelper = null;
public ixvevex.mg.wobblemenu _wobblemenu1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _azuresp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rojresp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rojop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _azulp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _rojcomp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _azucomp = null;
public anywheresoftware.b4a.audio.Beeper _beep = null;
/**
 * Jobs released by _salir_click when the screen closes.
 */
public anywheresoftware.b4a.objects.collections.List _activejobs = null;
public ixvevex.mg.main _main = null;
public ixvevex.mg.panelc _panelc = null;
public ixvevex.mg.formas _formas = null;
public ixvevex.mg.acercade _acercade = null;
public ixvevex.mg.ajustes _ajustes = null;
public ixvevex.mg.bateria _bateria = null;
public ixvevex.mg.mensajes _mensajes = null;
public ixvevex.mg.qrscan _qrscan = null;
public ixvevex.mg.starter _starter = null;
public ixvevex.mg.tiempo _tiempo = null;

 /**
  * Creates the process-level BA on first use and builds an empty BALayout root. It then waits for
  * that root to be measured before any sub runs, because activity_create loads a layout that needs
  * real pixel sizes.
  */
 @Override
 public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
         mostCurrent = this;
		// Only the first instance in a process loads the event-sub table and device scale. Later
		// instances reuse processBA and finish a stale previous instance instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ixvevex.mg", "ixvevex.mg.lucha");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (lucha).");
				p.finish();
			}
		}
		// The activity stays flagged as paused until afterFirstLayout clears the flag, after
		// activity_create has run.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before setContentView, so the title
        // removal must come first.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	}
        // Drops the weak link to the previous instance's activity BA. Nothing can reach the old
        // context before afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. A null mostCurrent, meaning the
	 * screen was paused first, or an already set afterFirstLayout flag stops the polling.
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
			// Pins the measured size into the layout params, so layouts loaded afterwards are
			// sized against fixed pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and the activity wrapper. It then initializes process globals,
	 * runs _globals so fresh view wrappers exist, raises activity_create with isFirst and then
	 * activity_resume. LoadLayout fills the wrappers that _globals creates, so this order cannot
	 * be changed.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixvevex.mg", "ixvevex.mg.lucha");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts generated view ids for this instance's layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ixvevex.mg.lucha", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
		}
        // Calls main's static initializeProcessGlobals, which is looked up by reflection from the
        // package name.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (lucha) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Code run by activity_create may replace mostCurrent. A stale instance therefore stops
		// before it un-pauses or raises resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (lucha) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu, so the items added during activity_create appear. A failure
        // of the reflective call is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects the menu items in the order AddMenuItem is called. activity_create adds seven
	 * entries, Opcion1 to Opcion7.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true builds the menu itself and skips the items collected here.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each item gets a listener whose event is the lowercased event name plus "_click". For
		// example, "Opcion3" raises opcion3_click, which is handled by _opcion3_click.
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
				        // flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The up arrow raises activity_actionbarhomeclick and consumes the click; other items fall
    // through to the superclass.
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
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when the matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
 	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Raises the item's event with the item title as sender and always reports the click
			// as handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return lucha.class;
	}
	/**
	 * Runs the hook first, then the activity_keypress sub if it exists. A false result lets
	 * onKeyDown pass the key to the superclass.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and newer, Back is handled after the current dispatch through a posted
			// runnable. The key is consumed immediately, whatever the sub later returns.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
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
		/**
		 * A null or true result from the sub consumes the key. A false result finishes the
		 * activity when the key is Back and passes other keys on. _activity_keypress returns true
		 * for Back and Menu and false for keys such as volume.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (onKeyDownHandler(keyCode, event)) 
            return true;
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern for key-up: the hook comes first, then activity_keyup if present, and null or
	 * true consumes the key.
	 */
	private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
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
	 public boolean onKeyUp(int keyCode, KeyEvent event)  {
		if (onKeyUpHandler(keyCode, event)) 
            return true;
		return super.onKeyUp(keyCode, event);
	}
	@Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the newest one.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Ignores instances that never finished creation or are no longer current. It closes any open
     * message box and raises activity_pause with the finishing flag. Unless dontPause is set, it
     * clears mostCurrent so queued layout and resume runnables do nothing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (lucha) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (lucha) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is kept weakly, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // mostCurrent is set before the resume message is posted, because ResumeMessage compares
        // against it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is still null while the first layout is pending; afterFirstLayout raises that
        // first resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume from a posted message. It runs only if the instance that queued it is
     * still current, since a pause or a new instance may intervene before the post runs.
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
            BA.LogInfo("** Activity (lucha) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Passes activity results to processBA first, then to any onactivityresult hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult per permission. A grant code of 0 is
		// PERMISSION_GRANTED, so the boolean is true when granted.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
	}

public static void initializeProcessGlobals() {
             try {
                // Wraps any reflection failure in a RuntimeException, so creation stops instead of
                // continuing with uninitialized globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}

/**
 * Prepares the screen. It loads the Lucha_1 layout, chooses panels, loads sounds, opens the
 * database on first creation and fills both spinners with 1 to 24. It then reads saved settings,
 * rebuilds the totals and starts the refresh timer according to the mode.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Lucha_1",mostCurrent.activityBA);
// main._pulsador is set to true just before the test, so the screen opens on the single-button
// panel panelp with the other panels hidden. Tab 4 flips the flag later.
main._pulsador = true;
mostCurrent._activejobs.Initialize();
if (!main._pulsador) { 
mostCurrent._paneld.setVisible(false);
mostCurrent._panelp.setVisible(false);
mostCurrent._panelr.setVisible(true);
mostCurrent._paneln.setVisible(true);
mostCurrent._panela.setVisible(true);
 }else {
mostCurrent._paneld.setVisible(false);
mostCurrent._panelr.setVisible(false);
mostCurrent._paneln.setVisible(false);
mostCurrent._panela.setVisible(false);
mostCurrent._panelp.setVisible(true);
 };
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Puntuación de Lucha"));
// Both helpers are initialized before _leer_ajustes_sqlite, which uses _nc to position the
// spinners.
mostCurrent._nc._initialize(processBA);
_sf._initialize(processBA);
mostCurrent._mp.Initialize();
mostCurrent._mp.Load(File.getDirAssets(),"ringout.wav");
mostCurrent._mp1.Initialize();
mostCurrent._mp1.Load(File.getDirAssets(),"7.wav");
// _beep is the feedback for sumar operations in Puntaje, and _mp2 is played for every other
// operation.
mostCurrent._beep.Initialize(50,3000);
mostCurrent._mp2.Initialize();
mostCurrent._mp2.Load(File.getDirAssets(),"8.wav");
_vr.Initialize("VR");
// _sql1 is static, so the connection opened by the first creation is reused by later instances.
// The true argument creates the file when it is missing.
if (_firsttime) { 
_sql1.Initialize(File.getDirInternal(),"t-score.db",true);
 };
mostCurrent._toolbarhelper.Initialize(mostCurrent.activityBA);
mostCurrent._toolbarhelper.setShowUpIndicator(true);
mostCurrent._actoolbarlight1.InitMenuListener();
mostCurrent._actoolbarlight1.setTitle(BA.ObjectToCharSequence("Puntuación de Lucha"));
mostCurrent._actoolbarlight1.setSubTitle(BA.ObjectToCharSequence(""));
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Invertir colores"),"Opcion1");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Reset área"),"Opcion2");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Enviar aviso rojo"),"Opcion3");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Enviar aviso azul"),"Opcion4");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Reset rojo"),"Opcion5");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Reset azul"),"Opcion6");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Fallo directo on/off"),"Opcion7");
mostCurrent._area.Clear();
mostCurrent._area.setPrompt(BA.ObjectToCharSequence("Area Nº"));
for (int _x = 1; _x <= 24; _x++) {
mostCurrent._area.Add(BA.ObjectToCharSequence(_x));
 }
mostCurrent._juez.Clear();
mostCurrent._juez.setPrompt(BA.ObjectToCharSequence("Juez Nº"));
for (int _x = 1; _x <= 24; _x++) {
mostCurrent._juez.Add(BA.ObjectToCharSequence(_x));
 }
// Settings must be read before _buscar_fallo, because its queries filter on _numare and _dni
// loaded here.
_leer_ajustes_sqlite();
_buscar_fallo();
// Local mode refreshes every 5 s. When connected, _terminologia runs and the timer is initialized
// with a 4 s interval.
if (main._modo.equals("1")) { 
_timer.Initialize(processBA,"Timer",5000L);
_timer.setEnabled(true);
 };
if (main._conectado) { 
_terminologia();
_timer.Initialize(processBA,"Timer",4000L);
_timer.setEnabled(true);
// The judge registration check runs only in connected, secure mode. _senput is cleared first, so
// this creation may save the registration once.
if (main._seguridad) { 
_senput = false;
_check_juez();
 };
 };
// Font Awesome glyphs for the menu tabs
mostCurrent._wobblemenu1._settabtexticon(1,"Salir",BA.ObjectToString(Common.Chr(61461)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._settabtexticon(2,"Invertir",BA.ObjectToString(Common.Chr(61676)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._settabtexticon(3,"Reset",BA.ObjectToString(Common.Chr(61944)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._settabtexticon(4,"Modo",BA.ObjectToString(Common.Chr(61723)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._settabtexticon(5,"Hablar",BA.ObjectToString(Common.Chr(61480)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._setbadge(4,0,Common.Colors.White,Common.Colors.Blue);
return "";
}
/**
 * Back goes through _salir_click, and the key is consumed so the runtime does not finish the
 * activity a second time. Menu is consumed as well, and other keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyEvent.KEYCODE_BACK) { 
_salir_click();
return true;
}
return _keycode==KeyEvent.KEYCODE_MENU;
}
public static String  _actoolbarlight1_navigationitemclick() throws Exception{
_salir_click();
return "";
}
/**
 * Saves the picked area in ajustes row 1, so _leer_ajustes_sqlite restores it on the next start.
 */
public static String  _area_itemclick(int _position,Object _value) throws Exception{
_numare = (int)(BA.ObjectToNumber(_value));
_sql = "UPDATE ajustes SET area = "+BA.ObjectToString(_value)+" WHERE registro = 1";
_sql1.ExecNonQuery(_sql);
return "";
}
public static String  _azucom_click() throws Exception{
_enviar_aviso(_azul);
return "";
}
/**
 * Direct win for blue: deletes red's rows and adds one blue point. Each call starts its own
 * resumable, so neither waits for the other.
 */
public static String  _azuld_click() throws Exception{
_reset(_rojo);
_puntaje("sumar",_azul,1);
return "";
}
public static String  _azulp_click() throws Exception{
_puntaje("sumar",_azul,1);
return "";
}
public static String  _azulp_longclick() throws Exception{
_reset(_azul);
return "";
}
/**
 * Deductions are passed as negative points. Buscar_Fallo then adds every row's puntos directly;
 * for example, +3 followed by -1 shows 2.
 */
public static String  _azures1_click() throws Exception{
_puntaje("restar",_azul,-1);
return "";
}
public static String  _azures2_click() throws Exception{
_puntaje("restar",_azul,-2);
return "";
}
public static String  _azures3_click() throws Exception{
_puntaje("restar",_azul,-3);
return "";
}
public static String  _azuresp_click() throws Exception{
_puntaje("restar",_azul,-1);
return "";
}
public static String  _azuresp_longclick() throws Exception{
_reset(_azul);
return "";
}
public static String  _azusum1_click() throws Exception{
_puntaje("sumar",_azul,1);
return "";
}
public static String  _azusum2_click() throws Exception{
_puntaje("sumar",_azul,2);
return "";
}
public static String  _azusum3_click() throws Exception{
_puntaje("sumar",_azul,3);
return "";
}
public static String  _azutit_click() throws Exception{
_enviar_aviso(_azul);
return "";
}
public static String  _azutot_longclick() throws Exception{
_reset(_azul);
return "";
}
/**
 * Starts a fresh state machine on each call. The timer, _puntaje, _reset and tab 4 call it, so
 * runs can overlap and share the static _sql, _accion, _point and _fallodirecto fields.
 */
public static void  _buscar_fallo() throws Exception{
ResumableSub_Buscar_Fallo rsub = new ResumableSub_Buscar_Fallo(null);
rsub.resume(processBA, null);
}
public static void  _check_juez() throws Exception{
ResumableSub_Check_Juez rsub = new ResumableSub_Check_Juez(null);
rsub.resume(processBA, null);
}
/**
 * With direct fault on, it shows only paneld, and it switches only when paneld is hidden, so
 * repeated refreshes do not re-apply it. Otherwise main._pulsador chooses between panelp alone and
 * the three panels r, n and a.
 */
public static String  _chequearfallodirecto() throws Exception{
if (_fallodirecto==1) { 
if (!mostCurrent._paneld.getVisible()) { 
mostCurrent._paneld.setVisible(true);
mostCurrent._panelr.setVisible(false);
mostCurrent._paneln.setVisible(false);
mostCurrent._panela.setVisible(false);
mostCurrent._panelp.setVisible(false);
 };
 }else {
if (!main._pulsador) { 
mostCurrent._paneld.setVisible(false);
mostCurrent._panelp.setVisible(false);
mostCurrent._panelr.setVisible(true);
mostCurrent._paneln.setVisible(true);
mostCurrent._panela.setVisible(true);
 }else {
mostCurrent._paneld.setVisible(false);
mostCurrent._panelr.setVisible(false);
mostCurrent._paneln.setVisible(false);
mostCurrent._panela.setVisible(false);
mostCurrent._panelp.setVisible(true);
 };
 };
return "";
}
/**
 * Starts a confirmation flow that may record a notice row for the given colour.
 */
public static void  _enviar_aviso(final int _col) throws Exception{
ResumableSub_Enviar_Aviso rsub = new ResumableSub_Enviar_Aviso(null,_col);
rsub.resume(processBA, null);
}
/**
 * Gives per-instance fields fresh wrappers and defaults before activity_create. LoadLayout binds
 * its views to these objects, and the colour codes 1 and 2 and round 1 are set here.
 */
public static String  _globals() throws Exception{
_host = "";
_user = "";
_password = "";
_database = "";
_dni = "";
mostCurrent._rojres1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rojsum1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rojtot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._rojsum2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rojsum3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rojres2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rojres3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rojtot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._azutot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._azures1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._azures2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._azures3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._azusum1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._azusum3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_point = 0;
_rojo = 1;
_azul = 2;
_ronda = 1;
_sql = "";
mostCurrent._nc = new ixvevex.mg.newclass();
mostCurrent._azutit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelr = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panela = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._azusum2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rojtit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._puntit = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._puntot = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mp1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mp2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_senput = false;
mostCurrent._paneld = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._rojcom = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._azucom = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rojod = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._azuld = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rojgan = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._azugan = new anywheresoftware.b4a.objects.ButtonWrapper();
_fallodirecto = 0;
_ganador = "";
_accion = "";
_numare = 0;
mostCurrent._paneln = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._area = new de.amberhome.objects.appcompat.ACSpinnerWrapper();
mostCurrent._juez = new de.amberhome.objects.appcompat.ACSpinnerWrapper();
mostCurrent._actoolbarlight1 = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._toolbarhelper = new de.amberhome.objects.appcompat.ACActionBar();
mostCurrent._wobblemenu1 = new ixvevex.mg.wobblemenu();
mostCurrent._panelp = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._azuresp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rojresp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rojop = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._azulp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rojcomp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._azucomp = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._beep = new anywheresoftware.b4a.audio.Beeper();
mostCurrent._activejobs = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Stores the selected judge in _dni and in ajustes row 1. The value is placed into the statement
 * without quotes.
 */
public static String  _juez_itemclick(int _position,Object _value) throws Exception{
_dni = BA.ObjectToString(_value);
_sql = "UPDATE ajustes SET dni = "+BA.ObjectToString(_value)+" WHERE registro = 1";
_sql1.ExecNonQuery(_sql);
return "";
}
/**
 * Reads ajustes row 1 only, moving to position 0 without checking the row count. The area text is
 * parsed as a double and truncated; for example, "3" becomes 3.0 and then 3.
 */
public static String  _leer_ajustes_sqlite() throws Exception{
_sql = "SELECT organizacion, host, user, password, database, puerto, nombre, dni, modo, area, inactividad FROM ajustes where registro = 1";
SQL.CursorWrapper _cursor = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery(_sql)));
_cursor.setPosition(0);
_host = _cursor.GetString("host");
_user = _cursor.GetString("user");
_password = _cursor.GetString("password");
_database = _cursor.GetString("database");
_dni = _cursor.GetString("dni");
_numare = (int)(Double.parseDouble(_cursor.GetString("area")));
mostCurrent._area.setSelectedIndex(mostCurrent._nc._posspinnerac(_cursor.GetString("area"),mostCurrent._area));
mostCurrent._juez.setSelectedIndex(mostCurrent._nc._posspinnerac(_cursor.GetString("dni"),mostCurrent._juez));
_cursor.Close();
return "";
}
/**
 * A colour of 0 makes _reset clear both sides.
 */
public static String  _limpiar_click() throws Exception{
_reset(0);
return "";
}
/**
 * Mirrors the red and blue sides by exchanging the left positions of matching controls, so
 * pressing it twice restores the layout. In single-button mode only the three pairs on panelp
 * move.
 */
public static String  _logo_click() throws Exception{
if (!main._pulsador) { 
_swapp(mostCurrent._panelr,mostCurrent._panela);
_swapb(mostCurrent._rojres1,mostCurrent._rojsum1);
_swapb(mostCurrent._rojres2,mostCurrent._rojsum2);
_swapb(mostCurrent._rojres3,mostCurrent._rojsum3);
_swapb(mostCurrent._azures1,mostCurrent._azusum1);
_swapb(mostCurrent._azures2,mostCurrent._azusum2);
_swapb(mostCurrent._azures3,mostCurrent._azusum3);
_swapb(mostCurrent._rojod,mostCurrent._azuld);
// The buttons are wrapped as labels around the same TextView, so _swapl moves the buttons
// themselves.
_swapl((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._rojcom.getObject()),(LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._azucom.getObject()));
_swapl((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._rojgan.getObject()),(LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._azugan.getObject()));
 }else {
_swapb(mostCurrent._rojcomp,mostCurrent._azucomp);
_swapb(mostCurrent._rojresp,mostCurrent._azuresp);
_swapb(mostCurrent._rojop,mostCurrent._azulp);
 };
return "";
}
/**
 * Opens the settings screen and then closes this one through the normal exit path.
 */
public static String  _nombre_click() throws Exception{
Common.StartActivity(processBA,ajustes.getObject());
_salir_click();
return "";
}
public static String  _opcion1_click() throws Exception{
_logo_click();
return "";
}
public static String  _opcion2_click() throws Exception{
// Resets the area to 1 in the spinner, in _numare and in ajustes row 1.
mostCurrent._area.setSelectedIndex(mostCurrent._nc._posspinnerac("1",mostCurrent._area));
_numare = 1;
_sql = "UPDATE ajustes SET area = "+BA.NumberToString(_numare)+" WHERE registro = 1";
_sql1.ExecNonQuery(_sql);
return "";
}
public static String  _opcion3_click() throws Exception{
_rojtit_click();
return "";
}
public static String  _opcion4_click() throws Exception{
_azutit_click();
return "";
}
public static String  _opcion5_click() throws Exception{
_reset(_rojo);
return "";
}
public static String  _opcion6_click() throws Exception{
_reset(_azul);
return "";
}
public static String  _opcion7_click() throws Exception{
_puntot_click();
return "";
}
/**
 * Creates the objects that live for the whole process: the database connection, timer, string
 * helper and voice recognizer.
 */
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
_timer = new Timer();
_sf = new stringfunctions();
_vr = new Phone.VoiceRecognition();
return "";
}
/**
 * Records one score change. _ope is "sumar", "restar" or "aviso", _col is the colour code and _pun
 * the signed points.
 */
public static void  _puntaje(final String _ope,final int _col,final int _pun) throws Exception{
ResumableSub_Puntaje rsub = new ResumableSub_Puntaje(null,_ope,_col,_pun);
rsub.resume(processBA, null);
}
/**
 * Toggles direct-fault mode after a server check and a confirmation.
 */
public static void  _puntot_click() throws Exception{
ResumableSub_PunTot_Click rsub = new ResumableSub_PunTot_Click(null);
rsub.resume(processBA, null);
}
/**
 * Returns the running sub wrapped, so a caller can wait for its "complete" event and receive the
 * recognized text.
 */
public static Common.ResumableSubWrapper  _recognizevoice() throws Exception{
ResumableSub_RecognizeVoice rsub = new ResumableSub_RecognizeVoice(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Clears one colour (1 or 2) or both (0) on screen and in storage.
 */
public static void  _reset(final int _col) throws Exception{
ResumableSub_Reset rsub = new ResumableSub_Reset(null,_col);
rsub.resume(processBA, null);
}
public static String  _rojcom_click() throws Exception{
_enviar_aviso(_rojo);
return "";
}
public static String  _rojod_click() throws Exception{
_reset(_azul);
_puntaje("sumar",_rojo,1);
return "";
}
public static String  _rojop_click() throws Exception{
_puntaje("sumar",_rojo,1);
return "";
}
public static String  _rojop_longclick() throws Exception{
_reset(_rojo);
return "";
}
public static String  _rojres1_click() throws Exception{
_puntaje("restar",_rojo,-1);
return "";
}
public static String  _rojres2_click() throws Exception{
_puntaje("restar",_rojo,-2);
return "";
}
public static String  _rojres3_click() throws Exception{
_puntaje("restar",_rojo,-3);
return "";
}
public static String  _rojresp_click() throws Exception{
_puntaje("restar",_rojo,-1);
return "";
}
public static String  _rojresp_longclick() throws Exception{
_reset(_rojo);
return "";
}
public static String  _rojsum1_click() throws Exception{
_puntaje("sumar",_rojo,1);
return "";
}
public static String  _rojsum2_click() throws Exception{
_puntaje("sumar",_rojo,2);
return "";
}
public static String  _rojsum3_click() throws Exception{
_puntaje("sumar",_rojo,3);
return "";
}
public static String  _rojtit_click() throws Exception{
_enviar_aviso(_rojo);
return "";
}
public static String  _rojtot_longclick() throws Exception{
_reset(_rojo);
return "";
}
/**
 * Stops the timer first, so no rebuild starts while the screen closes. It then releases and
 * forgets the tracked jobs, clears main._senajustes and finishes the activity.
 */
public static String  _salir_click() throws Exception{
_timer.setEnabled(false);
List _jobs = mostCurrent._activejobs;
int _size = _jobs.getSize();
for (int _i = 0; _i < _size; _i++) {
((httpjob) _jobs.Get(_i))._release();
 }
mostCurrent._activejobs.Clear();
IntentWrapper _intent1 = new IntentWrapper();
_intent1.Initialize("android.intent.action.MAIN","");
_intent1.AddCategory("android.intent.category.LAUNCHER");
_intent1.SetPackage("ixvevex.mg");
_intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
main._senajustes = false;
mostCurrent._activity.Finish();
return "";
}
/**
 * Maps tab indexes 1 to 7 to the same actions as menu entries Opcion1 to Opcion7. Other indexes do
 * nothing.
 */
public static String  _slidemenu_click(Object _tab) throws Exception{
int _index = (int)(BA.ObjectToNumber(_tab));
if (_index==1) { 
_logo_click();
};
if (_index==2) { 
mostCurrent._area.setSelectedIndex(mostCurrent._nc._posspinnerac("1",mostCurrent._area));
_numare = 1;
_sql = "UPDATE ajustes SET area = "+BA.NumberToString(_numare)+" WHERE registro = 1";
_sql1.ExecNonQuery(_sql);
 };
if (_index==3) { 
_rojtit_click();
};
if (_index==4) { 
_azutit_click();
};
if (_index==5) { 
_reset(_rojo);
};
if (_index==6) { 
_reset(_azul);
};
if (_index==7) { 
_puntot_click();
};
return "";
}
/**
 * Exchanges the left coordinates of two views. For example, lefts of 10 and 300 become 300 and 10.
 */
public static String  _swapb(anywheresoftware.b4a.objects.ButtonWrapper _v1,anywheresoftware.b4a.objects.ButtonWrapper _v2) throws Exception{
int _temp = _v1.getLeft();
_v1.setLeft(_v2.getLeft());
_v2.setLeft(_temp);
return "";
}
public static String  _swapl(anywheresoftware.b4a.objects.LabelWrapper _v1,anywheresoftware.b4a.objects.LabelWrapper _v2) throws Exception{
int _temp = _v1.getLeft();
_v1.setLeft(_v2.getLeft());
_v2.setLeft(_temp);
return "";
}
public static String  _swapp(anywheresoftware.b4a.objects.PanelWrapper _v1,anywheresoftware.b4a.objects.PanelWrapper _v2) throws Exception{
int _temp = _v1.getLeft();
_v1.setLeft(_v2.getLeft());
_v2.setLeft(_temp);
return "";
}
/**
 * Sets the winner word and, when main._terminologia is true, replaces the side titles. It runs
 * only from the connected branch of activity_create.
 */
public static String  _terminologia() throws Exception{
_ganador = "GANADOR";
if (main._terminologia) { 
mostCurrent._rojtit.setText(BA.ObjectToCharSequence("HONG"));
mostCurrent._azutit.setText(BA.ObjectToCharSequence("CHONG"));
_ganador = "SUNG";
 };
return "";
}
/**
 * Each tick rebuilds totals and panels from storage, so changes made by other devices on the
 * server appear here.
 */
public static String  _timer_tick() throws Exception{
_buscar_fallo();
return "";
}
public static void  _voice_click() throws Exception{
ResumableSub_Voice_Click rsub = new ResumableSub_Voice_Click(null);
rsub.resume(processBA, null);
}
public static void  _voice_longclick() throws Exception{
ResumableSub_Voice_LongClick rsub = new ResumableSub_Voice_LongClick(null);
rsub.resume(processBA, null);
}
/**
 * Removes tab 4's badge before closing the screen.
 */
public static String  _wobblemenu1_tab1click() throws Exception{
mostCurrent._wobblemenu1._removebadge(4);
_salir_click();
return "";
}
public static String  _wobblemenu1_tab2click() throws Exception{
_logo_click();
return "";
}
public static String  _wobblemenu1_tab3click() throws Exception{
_limpiar_click();
return "";
}
/**
 * Flips single-button mode and then rebuilds. The rebuild ends in _chequearfallodirecto, which
 * shows the matching panels, except when the app is neither in local mode nor connected; then the
 * rebuild returns first and the panels stay unchanged.
 */
public static String  _wobblemenu1_tab4click() throws Exception{
if (!main._pulsador) { 
main._pulsador = true;
 }else {
main._pulsador = false;
 };
_buscar_fallo();
return "";
}
public static String  _wobblemenu1_tab5click() throws Exception{
_voice_click();
return "";
}
public static String  _acspinner1_itemclick(int _position,Object _value) throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Empty bodies. The complete, jobdone, msgbox_result and vr_result events are awaited through
 * WaitFor inside the resumable classes below.
 */
public static void  _complete(String _result) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
public static String  _limpiar_longclick() throws Exception{
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _vr_result(boolean _success,List _texts) throws Exception{
}

// Recalculates both totals from the stored faults (local SQLite or remote server).
public static class ResumableSub_Buscar_Fallo extends BA.ResumableSub {
/**
 * Every shown caller passes null for parent; the steps use the static fields directly, and each
 * call builds a new object, so no progress carries over between runs.
 */
public ResumableSub_Buscar_Fallo(ixvevex.mg.lucha parent) {
this.parent = parent;
}
ixvevex.mg.lucha parent;
/**
 * Bounds and step for the two row loops, which are unrolled into states 90/91 for the cursor and
 * 93/94 for the JSON list.
 */
int cursorLimit;
int cursorStep;
int resultLimit;
int resultStep;
SQL.CursorWrapper _cursor1 = null;
int _i = 0;
String _ope = "";
int _col = 0;
int _pun = 0;
int _rst = 0;
httpjob _job = null;
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _resultado = null;
anywheresoftware.b4a.objects.collections.Map _campo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case does one step and sets the next state. A case that starts WaitFor stores its
    // continuation state and returns, and the runtime later calls resume again with the event's
    // arguments in result.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 32;
// Local mode takes the SQLite branch starting at state 3. Every other mode skips to the connection
// check at state 32.
if (main._modo.equals("1")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_cursor1 = new SQL.CursorWrapper();
_sql = "select operacion, color, puntos ";
_sql = _sql+"from fallos ";
_sql = _sql+"where area = "+BA.NumberToString(_numare)+" and juez = '"+_dni+"'";
_cursor1 = (SQL.CursorWrapper)(AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery(_sql)));
_i = 0;
_ope = "";
_col = 0;
_pun = 0;
// Labels start at 0 because the loop accumulates by reading each label's text back and adding to
// it.
mostCurrent._rojtot.setText(BA.ObjectToCharSequence(0));
mostCurrent._azutot.setText(BA.ObjectToCharSequence(0));
mostCurrent._azugan.setText(BA.ObjectToCharSequence(""));
mostCurrent._rojgan.setText(BA.ObjectToCharSequence(""));
break;

case 4:
this.state = 17;
cursorStep = 1;
// An empty cursor gives a limit of -1, so the body never runs and both totals stay 0.
cursorLimit = _cursor1.getRowCount()-1;
_i = 0;
this.state = 90;
break;

case 6:
this.state = 7;
_cursor1.setPosition(_i);
_ope = _cursor1.GetString("operacion");
_col = _cursor1.GetInt("color");
_pun = _cursor1.GetInt("puntos");
break;

case 7:
this.state = 16;
// Only "sumar" and "restar" rows are counted. Notice rows ("aviso") and unknown operations go
// straight to the loop step.
switch (BA.switchObjectToInt(_ope,"sumar","restar")) {
case 0:
case 1:
this.state = 9;
break;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
// Colour 1 adds to red and 2 to blue. Any other colour, such as 0, is skipped.
switch (BA.switchObjectToInt(_col,_rojo,_azul)) {
case 0:
this.state = 12;
break;
case 1:
this.state = 14;
break;
}
break;

case 12:
this.state = 15;
// Example: red rows +2, +1 and -1 take the label from 0 to 2, then 3, then 2.
_point = (int)(Double.parseDouble(mostCurrent._rojtot.getText()));
mostCurrent._rojtot.setText(BA.ObjectToCharSequence(_point+_pun));
break;

case 14:
this.state = 15;
_point = (int)(Double.parseDouble(mostCurrent._azutot.getText()));
mostCurrent._azutot.setText(BA.ObjectToCharSequence(_point+_pun));
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 91;
break;

case 17:
this.state = 18;
_cursor1.Close();
_rst = 0;
break;

case 18:
this.state = 21;
// A negative total is shown as 0, and _rst records which side was clamped. Only the server branch
// acts on _rst later.
if (Double.parseDouble(mostCurrent._rojtot.getText())<0) { 
this.state = 20;
}
break;

case 20:
this.state = 21;
mostCurrent._rojtot.setText(BA.ObjectToCharSequence(0));
_rst = _rojo;
break;

case 21:
this.state = 24;
if (Double.parseDouble(mostCurrent._azutot.getText())<0) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
mostCurrent._azutot.setText(BA.ObjectToCharSequence(0));
_rst = _azul;
break;

case 24:
this.state = 25;
mostCurrent._rojgan.setText(BA.ObjectToCharSequence(""));
mostCurrent._azugan.setText(BA.ObjectToCharSequence(""));
break;

case 25:
this.state = 28;
// Strict comparisons mean a tie leaves both winner labels empty.
if (Double.parseDouble(mostCurrent._rojtot.getText())>Double.parseDouble(mostCurrent._azutot.getText())) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
mostCurrent._rojgan.setText(BA.ObjectToCharSequence(_ganador));
break;

case 28:
this.state = 31;
if (Double.parseDouble(mostCurrent._azutot.getText())>Double.parseDouble(mostCurrent._rojtot.getText())) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
mostCurrent._azugan.setText(BA.ObjectToCharSequence(_ganador));
break;

case 31:
this.state = 32;
// Copies the totals to the single-button panel buttons, so panelp shows the same numbers.
mostCurrent._rojop.setText(BA.ObjectToCharSequence(mostCurrent._rojtot.getText()));
mostCurrent._azulp.setText(BA.ObjectToCharSequence(mostCurrent._azutot.getText()));
_chequearfallodirecto();
// The local branch ends here. No WaitFor is pending, so the stored state 32 is never resumed.
return;

case 32:
this.state = 37;
// When the app is neither local nor connected, the sub returns without changing labels.
if (!main._conectado) { 
this.state = 34;
}
break;

case 34:
this.state = 37;
return;

case 37:
this.state = 38;
_accion = "select";
_sql = "select operacion, color, puntos ";
_sql = _sql+"from fallos ";
_sql = _sql+"where area = "+BA.NumberToString(_numare)+" and juez = '"+_dni+"'";
_job = new httpjob();
_job._initialize(processBA,_accion,lucha.getObject());
// Every server request sends the action, the database settings, the SQL text, sistema and
// servername as name/value pairs. The reply arrives as jobdone, and state 92 stores it in _job.
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 92;
return;

case 38:
this.state = 73;
// Rows are processed only when the job succeeded and the response passes the _sf._vvv7 check above
// 0. Otherwise the labels keep their previous values and the flow goes on to the area query.
if (_job._success && _sf._vvv7(_job._getstring())>0L) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
// The reply is expected to be a JSON array of objects with operacion, color and puntos keys.
_resultado = _parser.NextArray();
_i = 0;
_ope = "";
_col = 0;
_pun = 0;
mostCurrent._rojtot.setText(BA.ObjectToCharSequence(0));
mostCurrent._azutot.setText(BA.ObjectToCharSequence(0));
mostCurrent._azugan.setText(BA.ObjectToCharSequence(""));
mostCurrent._rojgan.setText(BA.ObjectToCharSequence(""));
break;

case 41:
this.state = 72;
// An empty array skips the loop, so the zeroed totals go to panelp unchanged.
if (_resultado.getSize()>0) { 
this.state = 43;
}
break;

case 43:
this.state = 44;
break;

case 44:
this.state = 57;
resultStep = 1;
resultLimit = _resultado.getSize()-1;
_i = 0;
this.state = 93;
break;

case 46:
this.state = 47;
_campo = new Map();
_campo = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_resultado.Get(_i))));
_ope = BA.ObjectToString(_campo.Get("operacion"));
// ObjectToNumber accepts color and puntos both as JSON numbers and as numeric strings.
_col = (int)(BA.ObjectToNumber(_campo.Get("color")));
_pun = (int)(BA.ObjectToNumber(_campo.Get("puntos")));
break;

case 47:
this.state = 56;
switch (BA.switchObjectToInt(_ope,"sumar","restar")) {
case 0:
case 1:
this.state = 49;
break;
}
break;

case 49:
this.state = 50;
break;

case 50:
this.state = 55;
switch (BA.switchObjectToInt(_col,_rojo,_azul)) {
case 0:
this.state = 52;
break;
case 1:
this.state = 54;
break;
}
break;

case 52:
this.state = 55;
_point = (int)(Double.parseDouble(mostCurrent._rojtot.getText()));
mostCurrent._rojtot.setText(BA.ObjectToCharSequence(_point+_pun));
break;

case 54:
this.state = 55;
_point = (int)(Double.parseDouble(mostCurrent._azutot.getText()));
mostCurrent._azutot.setText(BA.ObjectToCharSequence(_point+_pun));
break;

case 55:
this.state = 56;
break;

case 56:
this.state = 94;
break;

case 57:
this.state = 58;
_rst = 0;
break;

case 58:
this.state = 61;
if (Double.parseDouble(mostCurrent._rojtot.getText())<0) { 
this.state = 60;
}
break;

case 60:
this.state = 61;
mostCurrent._rojtot.setText(BA.ObjectToCharSequence(0));
_rst = _rojo;
break;

case 61:
this.state = 64;
if (Double.parseDouble(mostCurrent._azutot.getText())<0) { 
this.state = 63;
}
break;

case 63:
this.state = 64;
mostCurrent._azutot.setText(BA.ObjectToCharSequence(0));
_rst = _azul;
break;

case 64:
this.state = 65;
mostCurrent._rojgan.setText(BA.ObjectToCharSequence(""));
mostCurrent._azugan.setText(BA.ObjectToCharSequence(""));
break;

case 65:
this.state = 68;
if (Double.parseDouble(mostCurrent._rojtot.getText())>Double.parseDouble(mostCurrent._azutot.getText())) { 
this.state = 67;
}
break;

case 67:
this.state = 68;
mostCurrent._rojgan.setText(BA.ObjectToCharSequence(_ganador));
break;

case 68:
this.state = 71;
if (Double.parseDouble(mostCurrent._azutot.getText())>Double.parseDouble(mostCurrent._rojtot.getText())) { 
this.state = 70;
}
break;

case 70:
this.state = 71;
mostCurrent._azugan.setText(BA.ObjectToCharSequence(_ganador));
break;

case 71:
this.state = 72;
break;

case 72:
this.state = 73;
mostCurrent._rojop.setText(BA.ObjectToCharSequence(mostCurrent._rojtot.getText()));
mostCurrent._azulp.setText(BA.ObjectToCharSequence(mostCurrent._azutot.getText()));
break;

case 73:
this.state = 74;
// The first job is released before _job is replaced by the area query.
_job._release();
_accion = "select";
// Reads the area's arelfd flag, which becomes _fallodirecto.
_sql = "select arelfd from maeare where arenum = "+BA.NumberToString(_numare);
_job = new httpjob();
_job._initialize(processBA,_accion,lucha.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 95;
return;

case 74:
this.state = 85;
if (_job._success && _sf._vvv7(_job._getstring())>0L) { 
this.state = 76;
}
break;

case 76:
this.state = 77;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
break;

case 77:
this.state = 84;
if (_resultado.getSize()>0) { 
this.state = 79;
}
break;

case 79:
this.state = 80;
_campo = new Map();
_campo = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_resultado.Get(0))));
break;

case 80:
this.state = 83;
if (Common.IsNumber(BA.ObjectToString(_campo.Get("arelfd")))) { 
this.state = 82;
}
break;

case 82:
this.state = 83;
// A non-numeric arelfd leaves the 0 set in state 95.
_fallodirecto = (int)(BA.ObjectToNumber(_campo.Get("arelfd")));
break;

case 83:
this.state = 84;
break;

case 84:
this.state = 85;
break;

case 85:
this.state = 86;
_job._release();
// Panels are chosen only after both requests, so they follow the freshly loaded direct-fault
// value.
_chequearfallodirecto();
break;

case 86:
this.state = 89;
// A clamped side has its rows deleted by _reset, which then rebuilds again. For example, red rows
// +1 and -3 show -2, which is clamped to 0, and red's rows are removed. If both sides were
// clamped, _rst holds blue.
if (_rst>0) { 
this.state = 88;
}
break;

case 88:
this.state = 89;
_reset(_rst);
break;

case 89:
this.state = -1;
break;

case 90:
this.state = 17;
// Handles both step signs, although the step here is always 1.
if ((cursorStep > 0 && _i <= cursorLimit) || (cursorStep < 0 && _i >= cursorLimit)) this.state = 6;
break;

case 91:
this.state = 90;
_i = _i + 0 + cursorStep;
break;

case 92:
this.state = 38;
_job = (httpjob) result[0];
break;

case 93:
this.state = 57;
if ((resultStep > 0 && _i <= resultLimit) || (resultStep < 0 && _i >= resultLimit)) this.state = 46;
break;

case 94:
this.state = 93;
_i = _i + 0 + resultStep;
break;

case 95:
this.state = 74;
_job = (httpjob) result[0];
// Clearing the flag before the reply is read means a failed request or a missing row turns
// direct-fault mode off.
_fallodirecto = 0;
break;

default:
break;
}
}
}
}

// Registers the judge on the server when it is not registered yet, otherwise reads its area.
public static class ResumableSub_Check_Juez extends BA.ResumableSub {
/**
 * Called only with a null parent; each run starts at state 0.
 */
public ResumableSub_Check_Juez(ixvevex.mg.lucha parent) {
this.parent = parent;
}
ixvevex.mg.lucha parent;
httpjob _job = null;
/**
 * Becomes true only when a movtemp row exists for this judge.
 */
boolean _registrado = false;
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _resultado = null;
String _valor = "";
anywheresoftware.b4a.objects.collections.Map _campo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// Returns without a request when the app is offline or not in secure mode.
if (!main._conectado) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
break;

case 7:
this.state = 12;
if (!main._seguridad) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
return;

case 12:
this.state = 13;
_accion = "select";
// The lookup key is the text "IP: " followed by _dni.
_sql = "select * from movtemp where tmpkey = 'IP: "+_dni+"'";
_job = new httpjob();
_job._initialize(processBA,_accion,lucha.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
_registrado = false;
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 32;
return;

case 13:
this.state = 31;
// A failed or empty reply goes straight to state 31, which only releases the job.
if (_job._success && _sf._vvv7(_job._getstring())>0L) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
_valor = "";
break;

case 16:
this.state = 19;
if (_resultado.getSize()>0) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
_campo = new Map();
_campo = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_resultado.Get(0))));
// The judge's stored detail text comes from the first row's tmpdet column.
_valor = BA.ObjectToString(_campo.Get("tmpdet"));
_registrado = true;
break;

case 19:
this.state = 30;
// An unregistered judge whose registration was not yet saved gets it saved once. Every other case
// reads the area out of _valor.
if (!_registrado && !_senput) { 
this.state = 21;
}else {
this.state = 23;
}
break;

case 21:
this.state = 30;
_senput = true;
// The registration text "JUEZ=0 AREA=… ID=JUEZ …" is assembled from the area spinner and values
// returned by the _nc and _sf helpers.
_sql = "JUEZ=0 AREA="+_sf._vvvvv7("00"+mostCurrent._nc._getspinnerac(mostCurrent._area),2L)+" ID=JUEZ "+mostCurrent._nc._separar_ip(mostCurrent._nc._getip(),4);
mostCurrent._nc._save_temp("IP: "+mostCurrent._nc._getip(),_sql,"0");
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 29;
if (_sf._vvvv5(_valor,6,1).equals("0")) { 
this.state = 26;
}else {
this.state = 28;
}
break;

case 26:
this.state = 29;
break;

case 28:
this.state = 29;
break;

case 29:
this.state = 30;
// The area is taken from _valor through _sf._vvvv5 with arguments 13 and 2, parsed as a double and
// truncated. Only _numare and the spinner change; ajustes is not written.
_numare = (int)(Double.parseDouble(_sf._vvvv5(_valor,13,2)));
mostCurrent._area.setSelectedIndex(mostCurrent._nc._posspinnerac(BA.NumberToString(_numare),mostCurrent._area));
break;

case 30:
this.state = 31;
break;

case 31:
this.state = -1;
// The job is released on every path that reaches the end.
_job._release();
break;

case 32:
this.state = 13;
_job = (httpjob) result[0];
break;

default:
break;
}
}
}
}

/**
 * Notices are allowed only when main._modoavisos is true. After the user confirms, a 0-point
 * "aviso" row is stored for the chosen colour; Buscar_Fallo ignores such rows in the totals.
 */
public static class ResumableSub_Enviar_Aviso extends BA.ResumableSub {
public ResumableSub_Enviar_Aviso(ixvevex.mg.lucha parent,int _col) {
this.parent = parent;
this._col = _col;
}
ixvevex.mg.lucha parent;
int _col;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
if (!main._modoavisos) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
// The buttons are "SI" as positive, no cancel and "NO" as negative, and the dialog is not
// cancelable. State 11 stores the pressed button.
Common.Msgbox2Async(BA.ObjectToCharSequence("¿DESEA ENVIAR UN AVISO?"),BA.ObjectToCharSequence("ATENCION !!!"),"SI","","NO",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;

case 7:
this.state = 10;
// Only the positive button records the notice; "NO" ends the sub.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_puntaje("aviso",_col,0);
break;

case 10:
this.state = -1;
break;

case 11:
this.state = 7;
_result = (Integer) result[0];
break;

default:
break;
}
}
}
}

// Plays the feedback sound and stores the score change locally or on the server.
public static class ResumableSub_Puntaje extends BA.ResumableSub {
/**
 * Stores the operation, colour and signed points for the steps below.
 */
public ResumableSub_Puntaje(ixvevex.mg.lucha parent,String _ope,int _col,int _pun) {
this.parent = parent;
this._ope = _ope;
this._col = _col;
this._pun = _pun;
}
ixvevex.mg.lucha parent;
String _ope;
int _col;
int _pun;
httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// "sumar" beeps, and any other operation, including "restar" and "aviso", plays _mp2.
if (_ope.equals("sumar")) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
mostCurrent._beep.Beep();
break;

case 5:
this.state = 6;
mostCurrent._mp2.Play();
break;

case 6:
this.state = 7;
_point = 0;
break;

case 7:
this.state = 22;
// A deduction is refused when it would take the shown total below zero. For example, red showing 1
// with -2 gives -1, so nothing is stored; red showing 3 gives 1, so the row is stored.
if (_ope.equals("restar")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
switch (BA.switchObjectToInt(_col,_rojo,_azul)) {
case 0:
this.state = 12;
break;
case 1:
this.state = 14;
break;
}
break;

case 12:
this.state = 15;
_point = (int)(Double.parseDouble(mostCurrent._rojtot.getText()));
break;

case 14:
this.state = 15;
_point = (int)(Double.parseDouble(mostCurrent._azutot.getText()));
break;

case 15:
this.state = 16;
_point += _pun;
break;

case 16:
this.state = 21;
if (_point<0) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
return;

case 21:
this.state = 22;
break;

case 22:
this.state = 25;
// In local mode the row is inserted and the sub ends without rebuilding; the next _timer tick
// recalculates the totals.
if (main._modo.equals("1")) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
// Text values are quoted and numbers are inserted as they are. The round comes from _ronda.
_sql = "INSERT INTO fallos (operacion, juez, area, round, color, puntos) VALUES ('"+_ope+"', '"+_dni+"', "+BA.NumberToString(_numare)+", "+BA.NumberToString(_ronda)+", "+BA.NumberToString(_col)+", "+BA.NumberToString(_pun)+")";
_sql1.ExecNonQuery(_sql);
return;

case 25:
this.state = 26;
_accion = "noselect";
// On the server path the same INSERT is sent, and the totals are rebuilt whether or not the job
// succeeded.
_sql = "INSERT INTO fallos (operacion, juez, area, round, color, puntos) VALUES ('"+_ope+"', '"+_dni+"', "+BA.NumberToString(_numare)+", "+BA.NumberToString(_ronda)+", "+BA.NumberToString(_col)+", "+BA.NumberToString(_pun)+")";
_job = new httpjob();
_job._initialize(processBA,_accion,lucha.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 30;
return;

case 26:
this.state = 29;
if (_job._success) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
break;

case 29:
this.state = -1;
_job._release();
_buscar_fallo();
break;

case 30:
this.state = 26;
_job = (httpjob) result[0];
break;

default:
break;
}
}
}
}

// Toggles the direct-fault mode of the area unless the area is flagged as active.
public static class ResumableSub_PunTot_Click extends BA.ResumableSub {
/**
 * Called with a null parent; each click builds a new run.
 */
public ResumableSub_PunTot_Click(ixvevex.mg.lucha parent) {
this.parent = parent;
}
ixvevex.mg.lucha parent;
httpjob _job = null;
int _activa = 0;
String _res = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _resultado = null;
anywheresoftware.b4a.objects.collections.Map _campo = null;
String _txt = "";
int _result = 0;
String _tmp = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// First reads the area's aresit value, so an area marked active cannot have its mode toggled.
_accion = "select";
_sql = "select aresit from maeare where arenum = "+BA.NumberToString(_numare);
_job = new httpjob();
_job._initialize(processBA,_accion,lucha.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 39;
return;

case 1:
this.state = 12;
if (_job._success && _sf._vvv7(_job._getstring())>0L) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
_resultado = new List();
_resultado = _parser.NextArray();
break;

case 4:
this.state = 11;
if (_resultado.getSize()>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_campo = new Map();
_campo = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_resultado.Get(0))));
break;

case 7:
this.state = 10;
if (Common.IsNumber(BA.ObjectToString(_campo.Get("aresit")))) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_activa = (int)(BA.ObjectToNumber(_campo.Get("aresit")));
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 13;
_job._release();
break;

case 13:
this.state = 18;
// When aresit is 1, the sub returns silently without a dialog.
if (_activa==1) { 
this.state = 15;
}
break;

case 15:
this.state = 18;
return;

case 18:
this.state = 19;
_txt = "";
break;

case 19:
this.state = 24;
// The prompt offers to switch on for 0 and off for 1. Any other value leaves the prompt text
// empty.
switch (_fallodirecto) {
case 0:
this.state = 21;
break;
case 1:
this.state = 23;
break;
}
break;

case 21:
this.state = 24;
_txt = "¿DESEA ACTIVAR EL FALLO DIRECTO?";
break;

case 23:
this.state = 24;
_txt = "¿DESEA DESACTIVAR EL FALLO DIRECTO?";
break;

case 24:
this.state = 25;
Common.Msgbox2Async(BA.ObjectToCharSequence(_txt),BA.ObjectToCharSequence("ATENCION !!!"),"SI","","NO",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 40;
return;

case 25:
this.state = 28;
// Only an explicit "NO" aborts, and the dialog cannot be cancelled.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
return;

case 28:
this.state = 29;
_tmp = "";
break;

case 29:
this.state = 34;
// Switches 0 to 1 and any other value to 0 locally before the update is sent. Panels change on the
// next rebuild, which also reloads the value from arelfd.
if (_fallodirecto==0) { 
this.state = 31;
}else {
this.state = 33;
}
break;

case 31:
this.state = 34;
_tmp = "1";
_fallodirecto = 1;
break;

case 33:
this.state = 34;
_tmp = "0";
_fallodirecto = 0;
break;

case 34:
this.state = 35;
_accion = "noselect";
_sql = "update maeare set arelfd = "+_tmp+" WHERE arenum = "+BA.NumberToString(_numare);
_job = new httpjob();
_job._initialize(processBA,_accion,lucha.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 41;
return;

case 35:
this.state = 38;
if (_job._success) { 
this.state = 37;
}
break;

case 37:
this.state = 38;
break;

case 38:
this.state = -1;
_job._release();
break;

case 39:
this.state = 1;
_job = (httpjob) result[0];
// Resetting _activa before the reply is read means a failed request counts as inactive and allows
// the toggle.
_activa = 0;
break;

case 40:
this.state = 25;
_result = (Integer) result[0];
break;

case 41:
this.state = 35;
_job = (httpjob) result[0];
break;

default:
break;
}
}
}
}

// Listens once and returns the first recognized text, or "" when nothing was recognized.
public static class ResumableSub_RecognizeVoice extends BA.ResumableSub {
/**
 * Called with a null parent; _recognizevoice wraps each run for WaitFor.
 */
public ResumableSub_RecognizeVoice(ixvevex.mg.lucha parent) {
this.parent = parent;
}
ixvevex.mg.lucha parent;
boolean _success = false;
anywheresoftware.b4a.objects.collections.List _texts = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // A finished run exits the loop and reaches the final null return. The normal paths return
        // from states 3 and 4 before that.
        if (state == -1) {
            break;
        }
        switch (state) {
case 0:
this.state = 1;
// Starts listening and waits for vr_result. State 5 copies the success flag and the candidate
// list.
_vr.Listen(processBA);
Common.WaitFor("vr_result", processBA, this, null);
this.state = 5;
return;

case 1:
this.state = 4;
if (_success && _texts.getSize()>0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Only the first candidate is returned.
Common.ReturnFromResumableSub(this, _texts.Get(0));
return;

case 4:
this.state = -1;
// An empty string signals failure or no candidates, which Voice_Click tests for.
Common.ReturnFromResumableSub(this, "");
return;

case 5:
this.state = 1;
_success = (Boolean) result[0];
_texts = (anywheresoftware.b4a.objects.collections.List) result[1];
break;

default:
break;
}
}
Common.ReturnFromResumableSub(this, null);
}
}

// Clears the shown totals and deletes the matching faults (col 0 clears both colours).
public static class ResumableSub_Reset extends BA.ResumableSub {
/**
 * Takes the colour code: 1 for red, 2 for blue, and anything else for both.
 */
public ResumableSub_Reset(ixvevex.mg.lucha parent,int _col) {
this.parent = parent;
this._col = _col;
}
ixvevex.mg.lucha parent;
int _col;
httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 8;
// Colour 1 zeroes red, colour 2 zeroes blue, and any other value zeroes both labels.
switch (BA.switchObjectToInt(_col,_rojo,_azul)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
default:
this.state = 7;
break;
}
break;

case 3:
this.state = 8;
mostCurrent._rojtot.setText(BA.ObjectToCharSequence(0));
break;

case 5:
this.state = 8;
mostCurrent._azutot.setText(BA.ObjectToCharSequence(0));
break;

case 7:
this.state = 8;
mostCurrent._rojtot.setText(BA.ObjectToCharSequence(0));
mostCurrent._azutot.setText(BA.ObjectToCharSequence(0));
break;

case 8:
this.state = 17;
// In local mode the rows are deleted and the sub ends without a server call or rebuild.
if (main._modo.equals("1")) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 16;
if (_col==0) { 
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 16;
// Colour 0 deletes every row for this area and judge; any other colour adds a color filter.
_sql = "delete from fallos where area = "+BA.NumberToString(_numare)+" and juez = '"+_dni+"'";
break;

case 15:
this.state = 16;
_sql = "delete from fallos where area = "+BA.NumberToString(_numare)+" and juez = '"+_dni+"' and color = "+BA.NumberToString(_col);
break;

case 16:
this.state = 17;
_sql1.ExecNonQuery(_sql);
return;

case 17:
this.state = 30;
// When connected, the same delete is sent to the server. The rebuild at state 30 runs whether or
// not the app is connected.
if (main._conectado) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 25;
if (_col==0) { 
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
this.state = 25;
_sql = "delete from fallos where area = "+BA.NumberToString(_numare)+" and juez = '"+_dni+"'";
break;

case 24:
this.state = 25;
_sql = "delete from fallos where area = "+BA.NumberToString(_numare)+" and juez = '"+_dni+"' and color = "+BA.NumberToString(_col);
break;

case 25:
this.state = 26;
_accion = "noselect";
_job = new httpjob();
_job._initialize(processBA,_accion,lucha.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_host,"user",_user,"password",_password,"database",_database,"sql",_sql,"sistema",BA.NumberToString(main._sistema),"servername",main._servername});
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 31;
return;

case 26:
this.state = 29;
if (_job._success) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
break;

case 29:
this.state = 30;
_job._release();
break;

case 30:
this.state = -1;
_buscar_fallo();
break;

case 31:
this.state = 26;
_job = (httpjob) result[0];
break;

default:
break;
}
}
}
}

// Parses a spoken command into colour, operation and points and applies it.
public static class ResumableSub_Voice_Click extends BA.ResumableSub {
/**
 * Called with a null parent; each tap starts a new recognition.
 */
public ResumableSub_Voice_Click(ixvevex.mg.lucha parent) {
this.parent = parent;
}
ixvevex.mg.lucha parent;
int _vcolor = 0;
String _voperacion = "";
int _vpuntaje = 0;
String _result = "";
int _resultt = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_vcolor = 0;
_voperacion = "";
_vpuntaje = 0;
// Waits for the complete event of the recognition sub. State 179 stores the returned text.
Common.WaitFor("complete", processBA, this, _recognizevoice());
this.state = 179;
return;

case 1:
this.state = 178;
// An empty result ends the sub without any action.
if (!_result.equals("")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Every later keyword test treats a _sf._vvv4 result above 0 as a match. The tested text is a
// space followed by the _sf._vvvv2 result.
_result = " "+_sf._vvvv2(_result);
_vcolor = 0;
break;

case 4:
this.state = 9;
if (_sf._vvv4(_result,"rojo")>0L) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
_vcolor = _rojo;
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 15;
if (_sf._vvv4(_result,"azul")>0L) { 
this.state = 12;
}
break;

case 12:
this.state = 15;
_vcolor = _azul;
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 21;
if (_sf._vvv4(_result,"todo")>0L) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
_vcolor = 0;
break;

case 21:
this.state = 22;
// The operation defaults to "sumar". "restar" overrides it, and a later "borrar" overrides both.
_voperacion = "sumar";
break;

case 22:
this.state = 27;
if (_sf._vvv4(_result,"sumar")>0L) { 
this.state = 24;
}
break;

case 24:
this.state = 27;
_voperacion = "sumar";
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 33;
if (_sf._vvv4(_result,"restar")>0L) { 
this.state = 30;
}
break;

case 30:
this.state = 33;
_voperacion = "restar";
break;

case 33:
this.state = 34;
break;

case 34:
this.state = 39;
// Point tests run in order, and the last match wins. "dos puntos" matches "punto" (1) and then
// "dos" (2), giving 2; "patada media" gives 2, "patada alta" 3 and "puño" 1.
if (_sf._vvv4(_result,"punto")>0L) { 
this.state = 36;
}
break;

case 36:
this.state = 39;
_vpuntaje = 1;
break;

case 39:
this.state = 40;
break;

case 40:
this.state = 45;
if (_sf._vvv4(_result,"un punto")>0L || _sf._vvv4(_result,"un")>0L || _sf._vvv4(_result,"1")>0L) { 
this.state = 42;
}
break;

case 42:
this.state = 45;
_vpuntaje = 1;
break;

case 45:
this.state = 46;
break;

case 46:
this.state = 51;
if (_sf._vvv4(_result,"dos puntos")>0L || _sf._vvv4(_result,"dos")>0L || _sf._vvv4(_result,"2")>0L) { 
this.state = 48;
}
break;

case 48:
this.state = 51;
_vpuntaje = 2;
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 57;
if (_sf._vvv4(_result,"tres puntos")>0L || _sf._vvv4(_result,"tres")>0L || _sf._vvv4(_result,"3")>0L) { 
this.state = 54;
}
break;

case 54:
this.state = 57;
_vpuntaje = 3;
break;

case 57:
this.state = 58;
break;

case 58:
this.state = 63;
if (_sf._vvv4(_result,"puño")>0L) { 
this.state = 60;
}
break;

case 60:
this.state = 63;
_vpuntaje = 1;
break;

case 63:
this.state = 64;
break;

case 64:
this.state = 69;
if (_sf._vvv4(_result,"patada")>0L && _sf._vvv4(_result,"media")>0L) { 
this.state = 66;
}
break;

case 66:
this.state = 69;
_vpuntaje = 2;
break;

case 69:
this.state = 70;
break;

case 70:
this.state = 75;
if (_sf._vvv4(_result,"patada")>0L && _sf._vvv4(_result,"alta")>0L) { 
this.state = 72;
}
break;

case 72:
this.state = 75;
_vpuntaje = 3;
break;

case 75:
this.state = 76;
break;

case 76:
this.state = 81;
if (_sf._vvv4(_result,"borrar")>0L) { 
this.state = 78;
}
break;

case 78:
this.state = 81;
_voperacion = "borrar";
break;

case 81:
this.state = 82;
break;

case 82:
this.state = 87;
// In direct-fault mode the word "ganador" counts as one point.
if (_fallodirecto==1 && _sf._vvv4(_result,"ganador")>0L) { 
this.state = 84;
}
break;

case 84:
this.state = 87;
_vpuntaje = 1;
break;

case 87:
this.state = 88;
break;

// vcolor 9 marks an offensive word
case 88:
this.state = 93;
if (_sf._vvv4(_result,"***")>0L) { 
this.state = 90;
}
break;

case 90:
this.state = 93;
_vcolor = 9;
break;

case 93:
this.state = 94;
break;

case 94:
this.state = 99;
if (_sf._vvv4(_result,"boludo")>0L) { 
this.state = 96;
}
break;

case 96:
this.state = 99;
_vcolor = 9;
break;

case 99:
this.state = 100;
break;

case 100:
this.state = 105;
if (_sf._vvv4(_result,"boluda")>0L) { 
this.state = 102;
}
break;

case 102:
this.state = 105;
_vcolor = 9;
break;

case 105:
this.state = 106;
break;

case 106:
this.state = 111;
if (_sf._vvv4(_result,"concha")>0L) { 
this.state = 108;
}
break;

case 108:
this.state = 111;
_vcolor = 9;
break;

case 111:
this.state = 112;
break;

case 112:
this.state = 117;
if (_sf._vvv4(_result,"orto")>0L) { 
this.state = 114;
}
break;

case 114:
this.state = 117;
_vcolor = 9;
break;

case 117:
this.state = 118;
break;

case 118:
this.state = 123;
if (_sf._vvv4(_result,"pija")>0L) { 
this.state = 120;
}
break;

case 120:
this.state = 123;
_vcolor = 9;
break;

case 123:
this.state = 124;
break;

case 124:
this.state = 129;
if (_sf._vvv4(_result,"verga")>0L) { 
this.state = 126;
}
break;

case 126:
this.state = 129;
_vcolor = 9;
break;

case 129:
this.state = 130;
break;

case 130:
this.state = 135;
if (_sf._vvv4(_result,"poronga")>0L) { 
this.state = 132;
}
break;

case 132:
this.state = 135;
_vcolor = 9;
break;

case 135:
this.state = 136;
break;

case 136:
this.state = 141;
if (_sf._vvv4(_result,"puta")>0L) { 
this.state = 138;
}
break;

case 138:
this.state = 141;
_vcolor = 9;
break;

case 141:
this.state = 142;
break;

case 142:
this.state = 147;
if (_sf._vvv4(_result,"puto")>0L) { 
this.state = 144;
}
break;

case 144:
this.state = 147;
_vcolor = 9;
break;

case 147:
this.state = 148;
break;

case 148:
this.state = 151;
// A flagged word shows a message, waits for it to close, and then state 180 exits the screen. No
// score is changed.
if (_vcolor==9) { 
this.state = 150;
}
break;

case 150:
this.state = 151;
Common.MsgboxAsync(BA.ObjectToCharSequence("QUE BOQUITA HE !!!, CHAUUUU"),BA.ObjectToCharSequence("AY !!!"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 180;
return;

case 151:
this.state = 162;
if (_fallodirecto==1) { 
this.state = 153;
}
break;

case 153:
this.state = 154;
break;

case 154:
this.state = 161;
switch (BA.switchObjectToInt(_vcolor,_rojo,_azul)) {
case 0:
this.state = 156;
break;
case 1:
this.state = 158;
break;
default:
this.state = 160;
break;
}
break;

case 156:
this.state = 161;
_rojod_click();
break;

case 158:
this.state = 161;
_azuld_click();
break;

case 160:
this.state = 161;
_limpiar_click();
break;

case 161:
this.state = 162;
return;

case 162:
this.state = 177;
// Otherwise "sumar" passes the points and "restar" passes them negated. A colour of 0 stores a row
// that Buscar_Fallo does not count, and no number word stores 0 points.
switch (BA.switchObjectToInt(_voperacion,"sumar","restar","borrar")) {
case 0:
this.state = 164;
break;
case 1:
this.state = 166;
break;
case 2:
this.state = 168;
break;
}
break;

case 164:
this.state = 177;
_puntaje(_voperacion,_vcolor,_vpuntaje);
break;

case 166:
this.state = 177;
_puntaje(_voperacion,_vcolor,-_vpuntaje);
break;

case 168:
this.state = 169;
break;

case 169:
this.state = 176;
switch (BA.switchObjectToInt(_vcolor,_rojo,_azul)) {
case 0:
this.state = 171;
break;
case 1:
this.state = 173;
break;
default:
this.state = 175;
break;
}
break;

case 171:
this.state = 176;
_reset(_rojo);
break;

case 173:
this.state = 176;
_reset(_azul);
break;

case 175:
this.state = 176;
_reset(0);
break;

case 176:
this.state = 177;
break;

case 177:
this.state = 178;
break;

case 178:
this.state = -1;
break;

case 179:
this.state = 1;
_result = (String) result[0];
break;

case 180:
this.state = 151;
_resultt = (Integer) result[0];
_salir_click();
return;

default:
break;
}
}
}
}

// Shows the available voice commands.
public static class ResumableSub_Voice_LongClick extends BA.ResumableSub {
/**
 * Called with a null parent; it only shows help text.
 */
public ResumableSub_Voice_LongClick(ixvevex.mg.lucha parent) {
this.parent = parent;
}
ixvevex.mg.lucha parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// The help text lists the commands that Voice_Click accepts in the current mode. Both branches
// wait until the dialog closes before ending.
if (_fallodirecto==1) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
Common.MsgboxAsync(BA.ObjectToCharSequence("Orden: Ganador (se puede omitir), Borrar\nColor: Rojo, Azul, Todo"),BA.ObjectToCharSequence("Comandos"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;

case 5:
this.state = 6;
Common.MsgboxAsync(BA.ObjectToCharSequence("Orden: Sumar (se puede omitir), Restar, Borrar\nColor: Rojo, Azul, Todo"),BA.ObjectToCharSequence("Comandos "),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 8;
return;

case 6:
this.state = -1;
break;

case 7:
this.state = 6;
_result = (Integer) result[0];
break;

case 8:
this.state = 6;
_result = (Integer) result[0];
break;

default:
break;
}
}
}
}
}
