/*
 * Settings screen that loads one row of local settings, lets the user edit it, and writes it back
 * on exit. On first creation it opens the SQLite file t-score.db. _activity_create fills the
 * spinners and then _leer_ajustes_sqlite copies row registro = 1 into the widgets, the _g*
 * connection fields and the _a* snapshot. _guardar_click, run from _salir_click, compares the
 * widgets with that snapshot and updates the row and flags in main only when something differs.
 * Connection fields come from presets, label taps or a "TS" QR string. That string arrives through
 * _respuesta on resume or through the barcode event. A long click on the security label posts a
 * delete and insert pair to the server through httpjob and waits for jobdone. The Android
 * lifecycle overrides forward to the underscore-named subs through processBA, which looks subs up
 * by lower-cased name.
 */
package ixvevex.mg;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SwitchWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.objects.appcompat.ACActionBar;
import de.amberhome.objects.appcompat.ACSpinnerWrapper;
import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every widget and settings field is static or reached through the static mostCurrent, so the
 * event subs below work only while an instance is current.
 */
public class ajustes extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. ResumeMessage
	 * and afterFirstLayout compare against it to drop callbacks meant for a replaced instance.
	 */
	public static ajustes mostCurrent;
	/**
	 * Reset to false in each onCreate so WaitForLayout calls afterFirstLayout at most once per
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag, so _sql1 opens the database file only on
	 * the first creation in this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process and built by the first onCreate, which also loads
	 * the table of event subs that raiseEvent resolves names against.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing. A later onCreate finishes it so two
     * copies of this screen are not left alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Null until the first key press, then caches whether activity_keypress exists so the sub
     * table is searched once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public newclass _nc = null;
public LabelWrapper _lnom = null;
public LabelWrapper _ldni = null;
public EditTextWrapper _nombre = null;
public wobblemenu _wobblemenu1 = null;
public ACSpinnerWrapper _servidores = null;
public CompoundButtonWrapper.RadioButtonWrapper _modo1 = null;
public CompoundButtonWrapper.RadioButtonWrapper _modo2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _modo3 = null;
public ACSpinnerWrapper _inactividad = null;
public LabelWrapper _lina = null;
public LabelWrapper _lseg = null;
public ScrollViewWrapper _scrollview1 = null;
public PanelWrapper _panel1 = null;
/**
 * Filled from QR part 7 or from column area. _guardar_click concatenates it into the UPDATE text
 * as a number rather than binding it.
 */
public static int _area = 0;
public SwitchWrapper _modobateria = null;
public ACSpinnerWrapper _nivelbateria = null;
public ACSpinnerWrapper _minutosbateria = null;
public LabelWrapper _escanear = null;
/**
 * Judge id that gets saved: the idjuez text when the security switch is on, otherwise the text of
 * the selected dni spinner item.
 */
public static String _rdni = "";
public SwitchWrapper _modoavisos = null;
/**
 * The _a* fields hold the values read by _leer_ajustes_sqlite and are compared in _guardar_click
 * to decide whether to save. _aserv differs: picking any entry in the server spinner sets it true,
 * which forces a save.
 */
public static String _aorg = "";
public static String _adni = "";
public static String _anom = "";
public static String _ahos = "";
public static String _ausr = "";
public static String _apas = "";
public static String _adba = "";
public static String _apue = "";
public static String _aina = "";
public static boolean _amba = false;
public static int _anba = 0;
public static int _amin = 0;
public static String _amod = "";
public static boolean _amav = false;
public static boolean _aserv = false;
public static String _aphp = "";
public static int _asis = 0;
public static String _asrv = "";
public PanelWrapper _panel2 = null;
public EditTextWrapper _idjuez = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _mysql = null;
public CompoundButtonWrapper.RadioButtonWrapper _sqlsrv = null;
public ACToolbarLightWrapper _actoolbarlight1 = null;
public ACActionBar _toolbarhelper = null;
public sd_textview _organizacion = null;
public ACSpinnerWrapper _dni = null;
public SwitchWrapper _seguridad = null;
public sd_textview _host1 = null;
public sd_textview _user = null;
public sd_textview _password = null;
public sd_textview _database = null;
public sd_textview _puerto = null;
public static int _kclick = 0;
/**
 * Holds "1", "2" or "3" from the mode radio handlers, or whatever the modo column held.
 * _guardar_click compares it with _amod but stores _temp.
 */
public static String _modo = "";
public static String _sql = "";
public static stringfunctions _sf = null;
public static SQL _sql1 = null;
/**
 * Connection values as loaded from the database, or the host from a QR code. The security long
 * click sends these, not the current field text, to the server.
 */
public static String _ghost = "";
public static String _guser = "";
public static String _gpassword = "";
public static String _gdatabase = "";
public static String _gpuerto = "";
public sd_textview _phpfiletxt = null;
public sd_textview _servertxt = null;
public LabelWrapper _lniv = null;
/**
 * Serves both as the action parameter posted to the PHP file and as the httpjob name.
 */
public static String _accion = "";
public static String _temp = "";
/**
 * A QR string written outside this class. _activity_resume applies it once when its first part is
 * "TS"; _activity_create and _process_globals empty it.
 */
public static String _respuesta = "";
public main _main = null;
public lucha _lucha = null;
public panelc _panelc = null;
public formas _formas = null;
public acercade _acercade = null;
public bateria _bateria = null;
public mensajes _mensajes = null;
public qrscan _qrscan = null;
public starter _starter = null;
public tiempo _tiempo = null;
public httputils2service _httputils2service = null;

// Toggles the judge security setting and stores it on the server.
public static class ResumableSub_Lseg_LongClick extends BA.ResumableSub {
/**
 * resume reads and writes state only through mostCurrent and static fields, never through parent,
 * so _lseg_longclick can pass null.
 */
public ResumableSub_Lseg_LongClick(ajustes parent) {
this.parent = parent;
}
ajustes parent;
/**
 * Locals are kept as fields so their values survive while resume is suspended in WaitFor and later
 * called again.
 */
String _sql2 = "";
String _clave = "";
int _usuario = 0;
int _valor = 0;
httpjob _job = null;
String _res = "";
JSONParser _parser = null;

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
// Without a connection the flow goes to state 3 and ends, leaving the switch and the server
// untouched.
if (main._conectado == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
_sql2 = "";
_clave = "";
_usuario = 0;
_valor = 0;
_accion = "savetemp";
_clave = "Seguridad jueces";
_usuario = (int) (0);
if (true) break;

case 7:
this.state = 12;
// The switch is flipped here from its current state, and _valor records the new state. For
// example, switch off gives _valor 1 and turns the switch on.
if (mostCurrent._seguridad.getChecked() == false) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_valor = (int) (1);
mostCurrent._seguridad.setChecked(true);
 if (true) break;

case 11:
this.state = 12;
_valor = (int) (0);
mostCurrent._seguridad.setChecked(false);
 if (true) break;

case 12:
this.state = 13;
// Delete then insert replaces the row for this key and user 0, so at most one row per key remains.
// Both statements travel as v1 and v2 together with the _g* credentials.
_sql = "delete from movtemp where tmpkey = '"+_clave+"' and tmpusr = "+BA.NumberToString(_usuario);
_sql2 = "INSERT INTO movtemp (tmpkey, tmpdet, tmpusr) VALUES ('"+_clave+"', '"+BA.NumberToString(_valor)+"', "+BA.NumberToString(_usuario)+")";
_job = new httpjob();
_job._initialize(processBA,_accion,ajustes.getObject());
_job._download2(main._phpfile,new String[]{"action",_accion,"host",_ghost,"user",_guser,"password",_gpassword,"database",_gdatabase,"v1",_sql,"v2",_sql2});
// Suspends until a jobdone event carries this job. The outer call returns now; processing resumes
// at case 23.
Common.WaitFor("jobdone", processBA, this, _job);
this.state = 23;
return;
case 23:
this.state = 13;
_job = (httpjob) result[0];
if (true) break;

case 13:
this.state = 22;
// On failure the switch keeps its flipped state and main._seguridad is not changed. The flow still
// reaches state 22, so the job is released either way.
if (_job._success) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
_res = "";
_res = _job._getstring();
_parser = new JSONParser();
_parser.Initialize(_res);
 if (true) break;

case 16:
this.state = 21;
// Reads the switch again after the request. Off resets the judge to spinner item "1" and the name
// to "JUEZ " plus the fourth IP part. On fills idjuez only if it is empty.
if (mostCurrent._seguridad.getChecked() == false) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
mostCurrent._dni.setSelectedIndex(mostCurrent._nc._posspinnerac("1",mostCurrent._dni));
mostCurrent._nombre.setText(BA.ObjectToCharSequence("JUEZ "+mostCurrent._nc._separar_ip(mostCurrent._nc._getip(),4)));
main._seguridad = false;
 if (true) break;

case 20:
this.state = 21;
_usuario_seguro();
main._seguridad = true;
 if (true) break;

case 21:
this.state = 22;
// Swaps which judge control is visible to match the new switch state.
_check_seg();
 if (true) break;

case 22:
this.state = -1;
// Reached from both the success and failure paths, so every job created here is released.
_job._release();
if (true) break;

            }
        }
    }
}
/**
 * Applies a scanned code with the same field mapping as _activity_resume when its first part is
 * "TS". Any other code is shown raw in a message box, and the flow waits for that box to close.
 */
public static class ResumableSub_myABBarcode_BarcodeFound extends BA.ResumableSub {
public ResumableSub_myABBarcode_BarcodeFound(ajustes parent,String _barcode,String _formatname) {
this.parent = parent;
this._barcode = _barcode;
this._formatname = _formatname;
}
ajustes parent;
String _barcode;
String _formatname;
int _tsis = 0;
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
this.state = 18;
// Part numbers used below: 2 host, 3 user, 4 password, 5 database, 6 port, 7 area, 8 judge number,
// 9 server name, 10 engine flag.
if (mostCurrent._nc._separar_qr(_barcode,(int) (1)).equals("TS")) { 
this.state = 3;
}else {
this.state = 17;
}if (true) break;

case 3:
this.state = 4;
_tsis = 0;
mostCurrent._modo3.setChecked(true);
_ghost = mostCurrent._nc._separar_qr(_barcode,(int) (2));
mostCurrent._host1._settext(_ghost);
mostCurrent._user._settext(mostCurrent._nc._separar_qr(_barcode,(int) (3)));
mostCurrent._password._settext(mostCurrent._nc._separar_qr(_barcode,(int) (4)));
mostCurrent._database._settext(mostCurrent._nc._separar_qr(_barcode,(int) (5)));
mostCurrent._puerto._settext(mostCurrent._nc._separar_qr(_barcode,(int) (6)));
_area = (int) (Double.parseDouble(mostCurrent._nc._separar_qr(_barcode,(int) (7))));
if (true) break;

case 4:
this.state = 9;
// With security on, part 7 becomes the judge id and the name comes from the device IP. Otherwise
// part 8 selects the dni spinner entry and names the judge after it.
if (main._seguridad) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_rdni = mostCurrent._nc._separar_qr(_barcode,(int) (7));
mostCurrent._nombre.setText(BA.ObjectToCharSequence("JUEZ "+mostCurrent._nc._separar_ip(mostCurrent._nc._getip(),4)));
 if (true) break;

case 8:
this.state = 9;
mostCurrent._dni.setSelectedIndex(mostCurrent._nc._posspinnerac(mostCurrent._nc._separar_qr(_barcode,(int) (8)),mostCurrent._dni));
mostCurrent._nombre.setText(BA.ObjectToCharSequence("JUEZ "+mostCurrent._nc._getspinnerac(mostCurrent._dni)));
 if (true) break;

case 9:
this.state = 10;
mostCurrent._servertxt._settext(mostCurrent._nc._separar_qr(_barcode,(int) (9)));
// The PHP file name is always set to "torneo.php", whatever the code contains.
mostCurrent._phpfiletxt._settext("torneo.php");
_tsis = (int) (Double.parseDouble(mostCurrent._nc._separar_qr(_barcode,(int) (10))));
if (true) break;

case 10:
this.state = 15;
// Flag 0 picks MySQL; any other number picks SQL Server. Both radios are set explicitly so exactly
// one stays checked.
if (_tsis==0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
mostCurrent._mysql.setChecked(true);
mostCurrent._sqlsrv.setChecked(false);
 if (true) break;

case 14:
this.state = 15;
mostCurrent._sqlsrv.setChecked(true);
mostCurrent._mysql.setChecked(false);
 if (true) break;

case 15:
this.state = 18;
 if (true) break;

case 17:
this.state = 18;
Common.MsgboxAsync(BA.ObjectToCharSequence(_barcode),BA.ObjectToCharSequence("RESULTADO FALLIDO"),processBA);
// Suspends until msgbox_result; the resumed call stores the button code from result[0].
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 19;
return;
case 19:
this.state = 18;
_result = (Integer) result[0];
 if (true) break;

case 18:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Shows "Canceled" with an empty title and waits for the box to close before ending.
 */
public static class ResumableSub_myABBarcode_Canceled extends BA.ResumableSub {
public ResumableSub_myABBarcode_Canceled(ajustes parent) {
this.parent = parent;
}
ajustes parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
Common.MsgboxAsync(BA.ObjectToCharSequence("Canceled"),BA.ObjectToCharSequence(""),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 1;
return;
case 1:
this.state = -1;
_result = (Integer) result[0];
if (true) break;

            }
        }
    }
}

/**
 * Raises "<eventName>_click" with the item title as sender. It returns true so Android treats the
 * click as handled.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ixvevex.mg", "ixvevex.mg.ajustes");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (ajustes).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout clears the flag once the
        // layout exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature before setContentView, which is why the window flags are
        // set before the layout is attached.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a non-zero width. It then pins the layout
	 * params to the measured size and starts afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		@Override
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
	/**
	 * Builds the activity BA, then globals, then raises activity_create and activity_resume. The
	 * second mostCurrent check stops the resume if a newer instance took over during create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ixvevex.mg", "ixvevex.mg.ajustes");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created by this activity are numbered from the
        // start.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ixvevex.mg.ajustes", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before _globals recreates the widget wrappers, and both must
        // be ready before activity_create loads the layouts into those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (ajustes) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ajustes) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection so the menu is rebuilt with any items
        // added during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
	public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick; every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	public static Class<?> getObject() {
		return ajustes.class;
	}
	/**
	 * A null or true result from activity_keypress means the key was handled. False with Back
	 * finishes the activity. Here _activity_keypress always returns false, so Back runs
	 * _salir_click and then finish().
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode)  {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is handled on a later handler pass and is reported as
			// consumed at once. Other keys are raised immediately.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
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
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (ajustes) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (ajustes) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs on a later handler pass. It raises activity_resume only if the activity it was posted
     * for is still mostCurrent; the weak reference lets a destroyed activity be collected
     * meanwhile.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
            ajustes mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ajustes) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Forwarded first to processBA, which delivers results of activities it started, then to
		// any onactivityresult hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Looks up the main class by package name through reflection. Any failure is rethrown as a
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * The scroll panel's height becomes the bottom of panel2 plus 150 dip. For example, top 400 px and
 * height 300 px at density 2 give 400 + 300 + 300 = 1000 px. The spinners are filled before
 * _leer_ajustes_sqlite, because that method selects items by matching their text.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Ajustes",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("Ajustes_1",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight((int) (mostCurrent._panel2.getTop()+mostCurrent._panel2.getHeight()+Common.DipToCurrent((int) (150))));
_sf._initialize(processBA);
mostCurrent._nc._initialize(processBA);
mostCurrent._nc._setswitchcolors(mostCurrent._modobateria,Colors.Green,Colors.Gray);
mostCurrent._nc._setswitchcolors(mostCurrent._modoavisos,Colors.Green,Colors.Gray);
mostCurrent._nc._setswitchcolors(mostCurrent._seguridad,Colors.Green,Colors.Gray);
mostCurrent._toolbarhelper.Initialize(mostCurrent.activityBA);
mostCurrent._toolbarhelper.setShowUpIndicator(true);
mostCurrent._actoolbarlight1.InitMenuListener();
mostCurrent._actoolbarlight1.setTitle(BA.ObjectToCharSequence("AJUSTES"));
mostCurrent._actoolbarlight1.setSubTitle(BA.ObjectToCharSequence(""));
if (_firsttime) { 
// Opens or creates t-score.db in the internal folder. _sql1 is static, so it stays open across
// later creations that skip this branch.
_sql1.Initialize(File.getDirInternal(),"t-score.db",true);
}
_kclick = (int) (0);
// Item index equals minutes: 0 is "Deshabilitado" and 5 is "5 minutos". That index is what the
// inactividad column stores.
mostCurrent._inactividad.Clear();
mostCurrent._inactividad.setPrompt(BA.ObjectToCharSequence("Espera en pantalla"));
mostCurrent._inactividad.Add(BA.ObjectToCharSequence("Deshabilitado"));
mostCurrent._inactividad.Add(BA.ObjectToCharSequence("1 minuto"));
mostCurrent._inactividad.Add(BA.ObjectToCharSequence("2 minutos"));
mostCurrent._inactividad.Add(BA.ObjectToCharSequence("3 minutos"));
mostCurrent._inactividad.Add(BA.ObjectToCharSequence("4 minutos"));
mostCurrent._inactividad.Add(BA.ObjectToCharSequence("5 minutos"));
mostCurrent._servidores.Clear();
mostCurrent._servidores.setPrompt(BA.ObjectToCharSequence("Servidores"));
// Index 0 is a title row. _servidores_itemclick maps indexes 1 to 5 onto the preset methods in
// this order.
mostCurrent._servidores.AddAll(Common.ArrayToList(new String[]{"Servidores preestablecidos","MySql local","Mysql remoto","Sql Server 2000 local","Sql Server 2008 local","Sql Server 2008 remoto"}));
mostCurrent._dni.Clear();
mostCurrent._dni.setPrompt(BA.ObjectToCharSequence("Juez Nº"));
// The judge numbers 1 to 99 are added as text, so the saved dni value is that text.
for (int _i = 1; _i <= 99; _i++) {
mostCurrent._dni.Add(BA.ObjectToCharSequence(_i));
}
mostCurrent._nivelbateria.Clear();
mostCurrent._nivelbateria.setPrompt(BA.ObjectToCharSequence("% Nivel Crítico"));
// The level steps by 5 from 5 to 95, giving 19 entries; the interval list below has 8 fixed
// values.
for (int _i = 5; _i <= 95; _i += 5) {
mostCurrent._nivelbateria.Add(BA.ObjectToCharSequence(_i));
}
mostCurrent._minutosbateria.Clear();
mostCurrent._minutosbateria.setPrompt(BA.ObjectToCharSequence("Intervalo en minutos"));
mostCurrent._minutosbateria.AddAll(Common.ArrayToList(new String[]{BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(10),BA.NumberToString(20),BA.NumberToString(30)}));
// Tabs 1 to 3 get a label and a FontAwesome glyph; their clicks go to _wobblemenu1_tab1click,
// tab2click and tab3click.
mostCurrent._wobblemenu1._settabtexticon((int) (1),"Salir",BA.ObjectToString(Common.Chr(61461)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._settabtexticon((int) (2),"Escanear",BA.ObjectToString(Common.Chr(61481)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._settabtexticon((int) (3),"Reset",BA.ObjectToString(Common.Chr(61944)),(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()));
mostCurrent._wobblemenu1._setbadge((int) (2),(int) (0),Colors.White,Colors.Blue);
_leer_ajustes_sqlite();
// When main._senial is set, the screen opens the scanner straight away and clears the signal so it
// happens once.
if (main._senial) { 
_escanear_click();
main._senial = false;
}
// Emptied here, so the activity_resume raised right after create finds no pending QR string.
_respuesta = "";
return "";
}
/**
 * Back saves and closes through _salir_click. Returning false lets HandleKeyDelayed finish the
 * activity as well.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (KeyCodes.KEYCODE_BACK == _keycode) { 
_salir_click();
 };
return false;
}
public static String  _activity_resume() throws Exception{
// Applies a server configuration read from a "TS" QR code
if (mostCurrent._nc._separar_qr(_respuesta,(int) (1)).equals("TS")) { 
mostCurrent._modo3.setChecked(true);
_ghost = mostCurrent._nc._separar_qr(_respuesta,(int) (2));
mostCurrent._host1._settext(_ghost);
mostCurrent._user._settext(mostCurrent._nc._separar_qr(_respuesta,(int) (3)));
mostCurrent._password._settext(mostCurrent._nc._separar_qr(_respuesta,(int) (4)));
mostCurrent._database._settext(mostCurrent._nc._separar_qr(_respuesta,(int) (5)));
mostCurrent._puerto._settext(mostCurrent._nc._separar_qr(_respuesta,(int) (6)));
// Double.parseDouble throws if part 7 is not numeric. "2" becomes 2.0 and then area 2.
_area = (int) (Double.parseDouble(mostCurrent._nc._separar_qr(_respuesta,(int) (7))));
// Unlike the unsecured branch, the secured branch takes the judge id from part 7, the same part
// used for area.
if (main._seguridad) { 
_rdni = mostCurrent._nc._separar_qr(_respuesta,(int) (7));
mostCurrent._nombre.setText(BA.ObjectToCharSequence("JUEZ "+mostCurrent._nc._separar_ip(mostCurrent._nc._getip(),(int) (4))));
 }else {
mostCurrent._dni.setSelectedIndex(mostCurrent._nc._posspinnerac(mostCurrent._nc._separar_qr(_respuesta,(int) (8)),mostCurrent._dni));
mostCurrent._nombre.setText(BA.ObjectToCharSequence("JUEZ "+mostCurrent._nc._getspinnerac(mostCurrent._dni)));
 };
mostCurrent._servertxt._settext(mostCurrent._nc._separar_qr(_respuesta,(int) (9)));
mostCurrent._phpfiletxt._settext("torneo.php");
// A flag of "0" selects MySQL; any other number selects SQL Server.
int _tsis = (int) (Double.parseDouble(mostCurrent._nc._separar_qr(_respuesta,(int) (10))));
if (_tsis==0) { 
mostCurrent._mysql.setChecked(true);
mostCurrent._sqlsrv.setChecked(false);
 }else {
mostCurrent._sqlsrv.setChecked(true);
mostCurrent._mysql.setChecked(false);
 };
// applied once: a later resume keeps the user's edits
_respuesta = "";
 };
return "";
}
/**
 * Does nothing; settings are written only on the exit paths through _salir_click.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _actoolbarlight1_navigationitemclick() throws Exception{
_salir_click();
return "";
}
/**
 * Acts only when the security switch is on. It fills idjuez if empty, then writes the name and the
 * device IP into the dni column of row 1 using bound parameters.
 */
public static String  _actualizar_usuario() throws Exception{
if (mostCurrent._seguridad.getChecked()) { 
_usuario_seguro();
_sql = "UPDATE ajustes SET Nombre = ?, dni = ? WHERE registro = 1";
_sql1.ExecNonQuery2(_sql, Common.ArrayToList(new Object[]{mostCurrent._nombre.getText(), mostCurrent._nc._getip()}));
 };
return "";
}
/**
 * Both engine values show panel2; called from the mysql and sqlsrv change handlers with 0 or 1.
 */
public static String  _cargarmbd(int _modobd) throws Exception{
switch (_modobd) {
case 0: {
mostCurrent._panel2.setVisible(true);
_sistemaonoff();
 break; }
case 1: {
mostCurrent._panel2.setVisible(true);
_sistemaonoff();
 break; }
}
;
return "";
}
/**
 * Mode 1 wipes every connection field and hides panel2. Modes 2 and 3 leave the fields and the
 * panel as they are.
 */
public static String  _check_modo() throws Exception{
if (mostCurrent._modo1.getChecked()) { 
mostCurrent._host1._settext("");
mostCurrent._user._settext("");
mostCurrent._password._settext("");
mostCurrent._database._settext("");
mostCurrent._puerto._settext("");
mostCurrent._panel2.setVisible(false);
 };
return "";
}
/**
 * Security off shows the numbered dni spinner; security on shows the free-text idjuez field.
 */
public static String  _check_seg() throws Exception{
if (mostCurrent._seguridad.getChecked() == false) { 
mostCurrent._dni.setVisible(true);
mostCurrent._idjuez.setVisible(false);
 }else {
mostCurrent._dni.setVisible(false);
mostCurrent._idjuez.setVisible(true);
 };
return "";
}
public static String  _dni_itemclick(int _position,Object _value) throws Exception{
mostCurrent._nombre.setText(BA.ObjectToCharSequence("JUEZ "+mostCurrent._nc._getspinnerac(mostCurrent._dni)));
return "";
}
public static String  _escanear_click() throws Exception{
_wobblemenu1_tab2click();
return "";
}
/**
 * Runs on every creation before activity_create, so LoadLayout binds the views into fresh
 * wrappers. It also resets the string and number fields.
 */
public static String  _globals() throws Exception{
mostCurrent._nc = new newclass();
mostCurrent._lnom = new LabelWrapper();
mostCurrent._ldni = new LabelWrapper();
mostCurrent._nombre = new EditTextWrapper();
_modo = "";
_temp = "";
_sql = "";
_ghost = "";
_guser = "";
_gpassword = "";
_gdatabase = "";
_gpuerto = "";
_accion = "";
mostCurrent._wobblemenu1 = new wobblemenu();
mostCurrent._servidores = new ACSpinnerWrapper();
_kclick = (int) (0);
mostCurrent._modo1 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._modo2 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._modo3 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._inactividad = new ACSpinnerWrapper();
mostCurrent._lina = new LabelWrapper();
mostCurrent._lseg = new LabelWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._panel1 = new PanelWrapper();
_area = 0;
mostCurrent._modobateria = new SwitchWrapper();
mostCurrent._nivelbateria = new ACSpinnerWrapper();
mostCurrent._minutosbateria = new ACSpinnerWrapper();
mostCurrent._escanear = new LabelWrapper();
_rdni = "";
mostCurrent._modoavisos = new SwitchWrapper();
_aorg = "";
_adni = "";
_anom = "";
_ahos = "";
_ausr = "";
_apas = "";
_adba = "";
_apue = "";
_aina = "";
_amba = false;
_anba = (int) (0);
_amin = (int) (0);
_amod = "";
_amav = false;
_aserv = false;
_aphp = "";
_asis = (int) (0);
_asrv = "";
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._idjuez = new EditTextWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._mysql = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._sqlsrv = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._actoolbarlight1 = new ACToolbarLightWrapper();
mostCurrent._toolbarhelper = new ACActionBar();
mostCurrent._organizacion = new sd_textview();
mostCurrent._dni = new ACSpinnerWrapper();
mostCurrent._seguridad = new SwitchWrapper();
mostCurrent._host1 = new sd_textview();
mostCurrent._user = new sd_textview();
mostCurrent._password = new sd_textview();
mostCurrent._database = new sd_textview();
mostCurrent._puerto = new sd_textview();
mostCurrent._phpfiletxt = new sd_textview();
mostCurrent._servertxt = new sd_textview();
mostCurrent._lniv = new LabelWrapper();
return "";
}
/**
 * _temp takes the number of the checked mode radio. If none is checked it keeps its earlier value,
 * which _globals sets to "".
 */
public static String  _guardar_click() throws Exception{
String _host = "";
int _sistema = 0;
if (mostCurrent._modo1.getChecked()) { 
_temp = "1";
 };
if (mostCurrent._modo2.getChecked()) { 
_temp = "2";
 };
if (mostCurrent._modo3.getChecked()) { 
_temp = "3";
 };
_host = mostCurrent._host1._gettext();
mostCurrent._mysql.getChecked();
// Engine code 1 means SQL Server and 0 means MySQL, matching main._sistema and the sistema column.
if (mostCurrent._sqlsrv.getChecked()) { 
_sistema = (int) (1);
}else {
_sistema = (int) (0);
};
// The judge id comes from idjuez when security is on and from the spinner text otherwise. The
// comparison with _adni below uses this value.
if (mostCurrent._seguridad.getChecked()) { 
_rdni = mostCurrent._idjuez.getText();
 }else {
_rdni = mostCurrent._nc._getspinnerac(mostCurrent._dni);
 };
// Flags a change whenever a value differs from the one loaded from the database
main._senajustes = false;
if ((_aorg).equals(mostCurrent._organizacion._gettext()) == false) { 
main._senajustes = true;};
if ((_ahos).equals(_host) == false) { 
main._senajustes = true;};
if ((_ausr).equals(mostCurrent._user._gettext()) == false) { 
main._senajustes = true;};
if ((_apas).equals(mostCurrent._password._gettext()) == false) { 
main._senajustes = true;};
if ((_adba).equals(mostCurrent._database._gettext()) == false) { 
main._senajustes = true;};
if ((_apue).equals(mostCurrent._puerto._gettext()) == false) { 
main._senajustes = true;};
if (_amba!=mostCurrent._modobateria.getChecked()) { 
main._senajustes = true;};
// The spinner text is parsed and compared as a double; "25" gives 25.0, which equals a stored 25.
if (_anba!=(double)(Double.parseDouble(mostCurrent._nc._getspinnerac(mostCurrent._nivelbateria)))) { 
main._senajustes = true;};
if (_amin!=(double)(Double.parseDouble(mostCurrent._nc._getspinnerac(mostCurrent._minutosbateria)))) { 
main._senajustes = true;};
if (_amav!=mostCurrent._modoavisos.getChecked()) { 
main._senajustes = true;};
if ((_amod).equals(_modo) == false) { 
main._senajustes = true;};
if ((_adni).equals(_rdni) == false) { 
main._senajustes = true;};
if ((_anom).equals(mostCurrent._nombre.getText()) == false) { 
main._senajustes = true;};
// The stored value is the selected index as text, so index 2 compares as "2".
if ((_aina).equals(BA.NumberToString(mostCurrent._inactividad.getSelectedIndex())) == false) { 
main._senajustes = true;};
// A preset chosen from the server spinner forces a save even when every field still matches.
if (_aserv) { 
main._senajustes = true;};
if ((_aphp).equals(mostCurrent._phpfiletxt._gettext()) == false) { 
main._senajustes = true;};
if (_asis!=_sistema) { 
main._senajustes = true;};
if ((_asrv).equals(mostCurrent._servertxt._gettext()) == false) { 
main._senajustes = true;};
// switchObjectToInt returns the position of the value among the listed options, here only true.
// Case 0 therefore runs only when a change was found; false matches no case and nothing is
// written.
switch (BA.switchObjectToInt(main._senajustes,true)) {
case 0: {
// Area, inactividad and sistema are written into the SQL text as numbers. Every other column is a
// ? filled in order from the list below, and only row registro = 1 is changed.
_sql = "UPDATE ajustes SET ";
_sql = _sql+"organizacion = ?, host = ?, user = ?, ";
_sql = _sql+"password = ?, database = ?, puerto = ?, ";
_sql = _sql+"bateriamodo = ?, baterianivel = ?, ";
_sql = _sql+"bateriaminutos = ?, ";
_sql = _sql+"area = "+BA.NumberToString(_area)+", avisosmodo = ?, ";
_sql = _sql+"Nombre = ?, dni = ?, modo = ?, inactividad = "+BA.NumberToString(mostCurrent._inactividad.getSelectedIndex())+", ";
_sql = _sql+"phpfile = ?, server = ?, sistema = "+BA.NumberToString(_sistema)+" ";
_sql = _sql+"WHERE registro = 1";
// The 15 values follow the order of the ? marks. The switches are stored as the text "true" or
// "false", which _leer_ajustes_sqlite turns back into booleans.
_sql1.ExecNonQuery2(_sql, Common.ArrayToList(new Object[]{
        mostCurrent._organizacion._gettext(), _host, mostCurrent._user._gettext(),
        mostCurrent._password._gettext(), mostCurrent._database._gettext(), mostCurrent._puerto._gettext(),
        BA.ObjectToString(mostCurrent._modobateria.getChecked()), mostCurrent._nc._getspinnerac(mostCurrent._nivelbateria),
        mostCurrent._nc._getspinnerac(mostCurrent._minutosbateria),
        BA.ObjectToString(mostCurrent._modoavisos.getChecked()),
        mostCurrent._nombre.getText(), _rdni, _temp,
        mostCurrent._phpfiletxt._gettext(), mostCurrent._servertxt._gettext()}));
// Only a real save raises these flags in main and copies the engine code and server name there.
main._senajustes = true;
main._statusavisos = true;
main._statusbateria = true;
main._sistema = _sistema;
main._servername = mostCurrent._servertxt._gettext();
 break; }
}
;
if (!mostCurrent._modo2.getChecked()) { 
mostCurrent._modo3.getChecked();
 };
main._check = false;
return "";
}
/**
 * Opens a store details page through an ACTION_VIEW intent.
 */
public static String  _label3_click() throws Exception{
IntentWrapper _intent1 = null;
_intent1 = new IntentWrapper();
_intent1.Initialize(_intent1.ACTION_VIEW,"market://details?id=com.srowen.bs.android");
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
return "";
}
/**
 * Fills the database name from the host and engine. For MySQL it uses a placeholder for the remote
 * preset host and "torneo" when _sf._vvv6(host, 3) gives "192". For SQL Server it uses "torneo",
 * switching to a placeholder when _sf._vvv4(host, ".com") is above 0.
 */
public static String  _ldb_click() throws Exception{
if (mostCurrent._mysql.getChecked()) { 
if (mostCurrent._host1._gettext().equals("www.scoreserver.com.example")) { 
mostCurrent._database._settext("YOUR_DB_ACCOUNT");
 };
if (_sf._vvv6(mostCurrent._host1._gettext(),3L).equals("192")) { 
mostCurrent._database._settext("torneo");
 };
 }else {
mostCurrent._database._settext("torneo");
if (_sf._vvv4(mostCurrent._host1._gettext(),".com")>0L) { 
mostCurrent._database._settext("YOUR_SQL_DATABASE");};
 };
return "";
}
public static String  _ldb_longclick() throws Exception{
mostCurrent._database._settext("");
return "";
}
/**
 * Resets the judge to spinner item "1" when unsecured. When secured it sets idjuez to the device
 * IP and the name to the fourth IP part.
 */
public static String  _ldni_click() throws Exception{
if (mostCurrent._seguridad.getChecked() == false) { 
mostCurrent._dni.setSelectedIndex(mostCurrent._nc._posspinnerac(BA.NumberToString(1),mostCurrent._dni));
mostCurrent._nombre.setText(BA.ObjectToCharSequence("JUEZ "+mostCurrent._nc._getspinnerac(mostCurrent._dni)));
 }else {
mostCurrent._idjuez.setText(BA.ObjectToCharSequence(mostCurrent._nc._getip()));
mostCurrent._nombre.setText(BA.ObjectToCharSequence("JUEZ "+mostCurrent._nc._separar_ip(mostCurrent._nc._getip(),(int) (4))));
 };
return "";
}
/**
 * Reads row registro = 1 with the cursor at position 0, so the row must exist. It fills the
 * widgets, the _g* fields and the _a* snapshot, then applies mode and visibility. The security
 * switch is disabled in both branches, so only the long click on lseg can change it.
 */
public static String  _leer_ajustes_sqlite() throws Exception{
SQL.CursorWrapper _c1 = null;
_c1 = new SQL.CursorWrapper();
_sql = "SELECT organizacion, host, user, password, database, puerto, nombre, dni, modo, minimo, maximo, ";
_sql = _sql+"det1, top1, dct1, det2, top2, dct2, det3, top3, dct3, inactividad, ";
_sql = _sql+"bateriamodo, baterianivel, bateriaminutos, area, avisosmodo, phpfile, sistema, server ";
_sql = _sql+"FROM ajustes where registro = 1";
_c1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery(_sql));
_c1.setPosition((int) (0));
mostCurrent._organizacion._settext(_c1.GetString("organizacion"));
_rdni = _c1.GetString("dni");
// The branch follows main._seguridad, not the stored row, so both the visible judge control and
// the switch state come from main.
if (main._seguridad) { 
mostCurrent._idjuez.setVisible(true);
mostCurrent._dni.setVisible(false);
mostCurrent._idjuez.setText(BA.ObjectToCharSequence(_c1.GetString("dni")));
mostCurrent._seguridad.setChecked(true);
mostCurrent._seguridad.setEnabled(false);
 }else {
mostCurrent._idjuez.setVisible(false);
mostCurrent._dni.setVisible(true);
mostCurrent._dni.setSelectedIndex(mostCurrent._nc._posspinnerac(_c1.GetString("dni"),mostCurrent._dni));
mostCurrent._seguridad.setChecked(false);
mostCurrent._seguridad.setEnabled(false);
 };
mostCurrent._host1._settext(_c1.GetString("host"));
mostCurrent._user._settext(_c1.GetString("user"));
mostCurrent._password._settext(_c1.GetString("password"));
mostCurrent._database._settext(_c1.GetString("database"));
mostCurrent._phpfiletxt._settext(_c1.GetString("phpfile"));
mostCurrent._servertxt._settext(_c1.GetString("server"));
mostCurrent._puerto._settext(_c1.GetString("puerto"));
mostCurrent._nombre.setText(BA.ObjectToCharSequence(_c1.GetString("nombre")));
_ghost = _c1.GetString("host");
_guser = _c1.GetString("user");
_gpassword = _c1.GetString("password");
_gdatabase = _c1.GetString("database");
_gpuerto = _c1.GetString("puerto");
// The column holds the spinner index; "3" gives index 3, "3 minutos".
mostCurrent._inactividad.setSelectedIndex((int)(Double.parseDouble(_c1.GetString("inactividad"))));
mostCurrent._modobateria.setChecked(BA.ObjectToBoolean(_c1.GetString("bateriamodo")));
// _posspinnerac finds the entry matching the stored text, which is why _activity_create fills
// these spinners first.
mostCurrent._nivelbateria.setSelectedIndex(mostCurrent._nc._posspinnerac(_c1.GetString("baterianivel"),mostCurrent._nivelbateria));
mostCurrent._minutosbateria.setSelectedIndex(mostCurrent._nc._posspinnerac(_c1.GetString("bateriaminutos"),mostCurrent._minutosbateria));
_area = (int) (Double.parseDouble(_c1.GetString("area")));
_modo = _c1.GetString("modo");
mostCurrent._modoavisos.setChecked(BA.ObjectToBoolean(_c1.GetString("avisosmodo")));
// Engine 0 checks MySQL; any other value checks SQL Server.
main._sistema = (int) (Double.parseDouble(_c1.GetString("sistema")));
if (main._sistema==0) { 
_motordb((int) (0));}
else {
_motordb((int) (1));};
// Remember the loaded values to detect changes on save
_aorg = mostCurrent._organizacion._gettext();
_adni = _rdni;
_anom = mostCurrent._nombre.getText();
_ahos = _ghost;
_ausr = _guser;
_apas = _gpassword;
_adba = _gdatabase;
_apue = _gpuerto;
_aina = _c1.GetString("inactividad");
_amba = mostCurrent._modobateria.getChecked();
_anba = (int) (Double.parseDouble(_c1.GetString("baterianivel")));
_amin = (int) (Double.parseDouble(_c1.GetString("bateriaminutos")));
_amod = _modo;
_amav = mostCurrent._modoavisos.getChecked();
_aserv = false;
_aphp = mostCurrent._phpfiletxt._gettext();
_asis = (int) (Double.parseDouble(_c1.GetString("sistema")));
_asrv = mostCurrent._servertxt._gettext();
_sistemaonoff();
if (mostCurrent._modobateria.getChecked()) { 
mostCurrent._nivelbateria.setVisible(true);
mostCurrent._minutosbateria.setVisible(true);
mostCurrent._label1.setVisible(true);
mostCurrent._lniv.setVisible(true);
 }else {
mostCurrent._nivelbateria.setVisible(false);
mostCurrent._minutosbateria.setVisible(false);
mostCurrent._label1.setVisible(false);
mostCurrent._lniv.setVisible(false);
 };
// Mode 1 is checked first and then overridden by a stored "2" or "3"; any other stored value
// leaves mode 1 in place.
mostCurrent._modo1.setChecked(true);
if ((_modo).equals(BA.NumberToString(2))) { 
mostCurrent._modo2.setChecked(true);};
if ((_modo).equals(BA.NumberToString(3))) { 
mostCurrent._modo3.setChecked(true);};
_c1.Close();
// Visibility is re-applied after loading, and mode 1 empties the connection fields that were just
// filled.
_check_seg();
_check_modo();
return "";
}
/**
 * Sets the default local host for MySQL and the placeholder remote host for SQL Server.
 */
public static String  _lhos_click() throws Exception{
if (mostCurrent._mysql.getChecked()) { 
mostCurrent._host1._settext("192.168.1.10");}
else {
mostCurrent._host1._settext("sqlsite.com.example");};
return "";
}
public static String  _lhos_longclick() throws Exception{
mostCurrent._host1._settext("");
return "";
}
/**
 * Index 1 is "1 minuto".
 */
public static String  _lina_click() throws Exception{
mostCurrent._inactividad.setSelectedIndex((int) (1));
return "";
}
public static String  _lnom_click() throws Exception{
if (mostCurrent._seguridad.getChecked() == false) { 
mostCurrent._nombre.setText(BA.ObjectToCharSequence("JUEZ "+mostCurrent._nc._getspinnerac(mostCurrent._dni)));
 }else {
mostCurrent._nombre.setText(BA.ObjectToCharSequence("JUEZ "+mostCurrent._nc._separar_ip(mostCurrent._nc._getip(),(int) (4))));
 };
return "";
}
public static String  _lorg_click() throws Exception{
mostCurrent._organizacion._settext("Demo Organization");
return "";
}
/**
 * Chooses the password placeholder by engine and host, using the same host tests as _ldb_click.
 */
public static String  _lpas_click() throws Exception{
if (mostCurrent._mysql.getChecked()) { 
if (mostCurrent._host1._gettext().equals("www.scoreserver.com.example")) { 
mostCurrent._password._settext("YOUR_DB_PASSWORD");
 };
if (_sf._vvv6(mostCurrent._host1._gettext(),3L).equals("192")) { 
mostCurrent._password._settext("YOUR_LOCAL_PASSWORD");};
 }else {
mostCurrent._password._settext("YOUR_LOCAL_PASSWORD");
if (_sf._vvv4(mostCurrent._host1._gettext(),".com")>0L) { 
mostCurrent._password._settext("YOUR_DB_PASSWORD");};
 };
return "";
}
public static String  _lpas_longclick() throws Exception{
mostCurrent._password._settext("");
return "";
}
/**
 * Toggles between "torneo.php" and empty.
 */
public static String  _lphp_click() throws Exception{
if (mostCurrent._phpfiletxt._gettext().equals("torneo.php")) { 
mostCurrent._phpfiletxt._settext("");
 }else {
mostCurrent._phpfiletxt._settext("torneo.php");
 };
return "";
}
public static String  _lphp_longclick() throws Exception{
mostCurrent._phpfiletxt._settext("");
return "";
}
/**
 * Fills in the usual default port: 3306 for MySQL and 1433 for SQL Server.
 */
public static String  _lpue_click() throws Exception{
if (mostCurrent._mysql.getChecked()) { 
mostCurrent._puerto._settext("3306");
 }else {
mostCurrent._puerto._settext("1433");
 };
return "";
}
public static String  _lpue_longclick() throws Exception{
mostCurrent._puerto._settext("");
return "";
}
/**
 * Fills idjuez and the name from the device IP, but only when idjuez is empty.
 */
public static String  _lseg_click() throws Exception{
_usuario_seguro();
return "";
}
public static void  _lseg_longclick() throws Exception{
// The first resume call runs until WaitFor suspends it, or to the end when there is no connection.
ResumableSub_Lseg_LongClick rsub = new ResumableSub_Lseg_LongClick(null);
rsub.resume(processBA, null);
}
public static String  _lsis_click() throws Exception{
_mysqlremoto();
return "";
}
/**
 * Resets the engine to MySQL and clears every connection field, including the PHP file and server
 * name.
 */
public static String  _lsis_longclick() throws Exception{
_motordb((int) (0));
mostCurrent._host1._settext("");
mostCurrent._user._settext("");
mostCurrent._password._settext("");
mostCurrent._database._settext("");
mostCurrent._puerto._settext("");
mostCurrent._phpfiletxt._settext("");
mostCurrent._servertxt._settext("");
_sistemaonoff();
return "";
}
/**
 * Defaults to the named local instance and switches to the remote server name when _sf._vvv4(host,
 * ".com") is above 0.
 */
public static String  _lsrv_click() throws Exception{
mostCurrent._servertxt._settext("DBHOST\\SQLEXPRESS");
if (_sf._vvv4(mostCurrent._host1._gettext(),".com")>0L) { 
mostCurrent._servertxt._settext("sql5075.site4now.net");};
return "";
}
public static String  _lsrv_longclick() throws Exception{
return "";
}
/**
 * Chooses the user by engine and host with the same tests as the database and password labels;
 * "root" and "sa" are the local defaults.
 */
public static String  _lusr_click() throws Exception{
if (mostCurrent._mysql.getChecked()) { 
if (mostCurrent._host1._gettext().equals("www.scoreserver.com.example")) { 
mostCurrent._user._settext("YOUR_DB_ACCOUNT");};
if (_sf._vvv6(mostCurrent._host1._gettext(),3L).equals("192")) { 
mostCurrent._user._settext("root");};
 }else {
mostCurrent._user._settext("sa");
if (_sf._vvv4(mostCurrent._host1._gettext(),".com")>0L) { 
mostCurrent._user._settext("YOUR_SQL_USER");};
 };
return "";
}
public static String  _lusr_longclick() throws Exception{
mostCurrent._user._settext("");
return "";
}
/**
 * Ignores _checked and always sets mode 1. It then applies the mode rules and resets the engine to
 * MySQL; the mode 2 and 3 handlers behave the same way with their numbers.
 */
public static String  _modo1_checkedchange(boolean _checked) throws Exception{
_modo = BA.NumberToString(1);
_check_modo();
_motordb((int) (0));
return "";
}
public static String  _modo2_checkedchange(boolean _checked) throws Exception{
_modo = BA.NumberToString(2);
_check_modo();
_motordb((int) (0));
return "";
}
public static String  _modo3_checkedchange(boolean _checked) throws Exception{
_modo = BA.NumberToString(3);
_check_modo();
_motordb((int) (0));
return "";
}
/**
 * Shows the level and interval controls with their labels only while battery mode is on;
 * _leer_ajustes_sqlite applies the same rule on load.
 */
public static String  _modobateria_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
mostCurrent._nivelbateria.setVisible(true);
mostCurrent._minutosbateria.setVisible(true);
mostCurrent._label1.setVisible(true);
mostCurrent._lniv.setVisible(true);
 }else {
mostCurrent._nivelbateria.setVisible(false);
mostCurrent._minutosbateria.setVisible(false);
mostCurrent._label1.setVisible(false);
mostCurrent._lniv.setVisible(false);
 };
return "";
}
/**
 * The parameter hides the static _modo. Here 0 selects MySQL and any other value SQL Server,
 * always leaving exactly one radio checked.
 */
public static String  _motordb(int _modo) throws Exception{
if (_modo == 0) {
mostCurrent._mysql.setChecked(true);
mostCurrent._sqlsrv.setChecked(false);
 }else {
mostCurrent._mysql.setChecked(false);
mostCurrent._sqlsrv.setChecked(true);
 };
return "";
}
/**
 * Starts the resumable barcode handler; it may suspend on a message box.
 */
public static void  _myabbarcode_barcodefound(String _barcode,String _formatname) throws Exception{
ResumableSub_myABBarcode_BarcodeFound rsub = new ResumableSub_myABBarcode_BarcodeFound(null,_barcode,_formatname);
rsub.resume(processBA, null);
}
public static void  _myabbarcode_canceled() throws Exception{
ResumableSub_myABBarcode_Canceled rsub = new ResumableSub_myABBarcode_Canceled(null);
rsub.resume(processBA, null);
}
/**
 * Sends 0 when MySQL is checked and 1 otherwise.
 */
public static String  _mysql_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._mysql.getChecked()) { 
_cargarmbd((int) (0));
 }else {
_cargarmbd((int) (1));
 };
return "";
}
/**
 * Empty subs named after the events that WaitFor listens for in the resumable classes.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Local MySQL preset: LAN host, root user, port 3306, "torneo.php" and no server name.
 */
public static String  _mysqllocal() throws Exception{
mostCurrent._host1._settext("192.168.1.10");
mostCurrent._user._settext("root");
mostCurrent._password._settext("YOUR_LOCAL_PASSWORD");
mostCurrent._database._settext("torneo");
mostCurrent._puerto._settext("3306");
_motordb((int) (0));
mostCurrent._phpfiletxt._settext("torneo.php");
mostCurrent._servertxt._settext("");
_sistemaonoff();
return "";
}
/**
 * Remote MySQL preset; unlike the local one it leaves the PHP file field as it is.
 */
public static String  _mysqlremoto() throws Exception{
mostCurrent._host1._settext("www.scoreserver.com.example");
mostCurrent._user._settext("YOUR_DB_ACCOUNT");
mostCurrent._password._settext("YOUR_DB_PASSWORD");
mostCurrent._database._settext("YOUR_DB_ACCOUNT");
mostCurrent._puerto._settext("3306");
_motordb((int) (0));
mostCurrent._servertxt._settext("");
_sistemaonoff();
return "";
}
/**
 * Runs once per process: creates the SQL object that _activity_create opens and the string helper.
 */
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
_sf = new stringfunctions();
_respuesta = "";
return "";
}
/**
 * Mode 1 marks main as disconnected. It always saves before finishing, so every exit path runs the
 * change check.
 */
public static String  _salir_click() throws Exception{
if (mostCurrent._modo1.getChecked()) { 
main._conectado = false;};
_guardar_click();
mostCurrent._activity.Finish();
return "";
}
public static String  _separar_ip(String _ip,int _posicion) throws Exception{
// Returns the part of the address before the dot number "posicion", or the last part
int _a = (int) _sf._vvv7(_ip);
int _o = 0;
String _c = "";
for (int _i = 1; _i <= _a; _i++) {
String _letra = _sf._vvvv5(_ip,_i,1);
if ((_letra).equals(".")) { 
_o = _o + 1;
if (_o == _posicion) { 
return _c;}
_c = "";
 }else {
_c = _c+_letra;
 };
}
return _c;
}
/**
 * _aserv becomes true even for index 0, the title row, which applies no preset but still forces a
 * save.
 */
public static String  _servidores_itemclick(int _position,Object _value) throws Exception{
_aserv = true;
switch (_position) {
case 1: {
_mysqllocal();
 break; }
case 2: {
_mysqlremoto();
 break; }
case 3: {
_sqllocal2000();
 break; }
case 4: {
_sqllocal2008();
 break; }
case 5: {
_sqlremoto();
 break; }
}
;
return "";
}
public static String  _sistemaonoff() throws Exception{
mostCurrent._mysql.getChecked();
return "";
}
/**
 * Local SQL Server presets use port 1433, "torneo.php" and a server name. The 2000 one has an
 * empty password and the 2008 one a named instance.
 */
public static String  _sqllocal2000() throws Exception{
mostCurrent._host1._settext("192.168.1.10");
mostCurrent._user._settext("sa");
mostCurrent._password._settext("");
mostCurrent._database._settext("torneo");
mostCurrent._puerto._settext("1433");
_motordb((int) (1));
mostCurrent._phpfiletxt._settext("torneo.php");
mostCurrent._servertxt._settext("DBHOST");
_sistemaonoff();
return "";
}
public static String  _sqllocal2008() throws Exception{
mostCurrent._host1._settext("192.168.1.10");
mostCurrent._user._settext("sa");
mostCurrent._password._settext("YOUR_LOCAL_PASSWORD");
mostCurrent._database._settext("torneo");
mostCurrent._puerto._settext("1433");
_motordb((int) (1));
mostCurrent._phpfiletxt._settext("torneo.php");
mostCurrent._servertxt._settext("DBHOST\\SQLEXPRESS");
_sistemaonoff();
return "";
}
/**
 * Remote SQL Server preset with placeholder credentials and a remote server name.
 */
public static String  _sqlremoto() throws Exception{
mostCurrent._host1._settext("sqlsite.com.example");
mostCurrent._user._settext("YOUR_SQL_USER");
mostCurrent._password._settext("YOUR_SQL_PASSWORD");
mostCurrent._database._settext("YOUR_SQL_DATABASE");
mostCurrent._puerto._settext("1433");
_motordb((int) (1));
mostCurrent._phpfiletxt._settext("torneo.php");
mostCurrent._servertxt._settext("sql5075.site4now.net");
_sistemaonoff();
return "";
}
/**
 * Mirror of _mysql_checkedchange: 1 when SQL Server is checked, else 0.
 */
public static String  _sqlsrv_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._sqlsrv.getChecked()) { 
_cargarmbd((int) (1));
 }else {
_cargarmbd((int) (0));
 };
return "";
}
/**
 * Only an empty idjuez is filled, so an id already typed or loaded is kept.
 */
public static String  _usuario_seguro() throws Exception{
if (mostCurrent._idjuez.getText().equals("")) { 
mostCurrent._idjuez.setText(BA.ObjectToCharSequence(mostCurrent._nc._getip()));
mostCurrent._nombre.setText(BA.ObjectToCharSequence("JUEZ "+mostCurrent._nc._separar_ip(mostCurrent._nc._getip(),(int) (4))));
};
return "";
}
public static String  _volver_click() throws Exception{
_salir_click();
return "";
}
/**
 * Tab 1 removes the badge on tab 4 and then exits with a save.
 */
public static String  _wobblemenu1_tab1click() throws Exception{
mostCurrent._wobblemenu1._removebadge((int) (4));
_salir_click();
return "";
}
/**
 * Tab 2 opens the qrscan activity; its result is applied only when _respuesta holds a "TS" string
 * on resume.
 */
public static String  _wobblemenu1_tab2click() throws Exception{
Common.StartActivity(processBA,(Object)(qrscan.getObject()));
return "";
}
/**
 * Tab 3 applies the remote MySQL preset without saving; the save happens on exit.
 */
public static String  _wobblemenu1_tab3click() throws Exception{
_mysqlremoto();
return "";
}
}
