/*
 * Wraps a ZXing-based scanner view as a B4A custom view, so B4A code can place it, start and stop
 * the camera, and get scan results as events. Initialization creates the view, makes a tap on it
 * toggle the flash, and registers callbacks for ambient-light and brightness changes. Each decoded
 * code reaches handleResult, which raises the scan_result event and resumes the preview.
 * startScanner must follow initialization, and the layout accessors need the view to be added
 * through AddToParent or the designer first. The flash flag and the colour, border and focus
 * settings are static fields shared by every instance.
 */
package zalmevan;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.zxing.Result;

import java.util.ArrayList;

import main.java.me.dm7.barcodescanner.core.BarcodeScannerView;
import main.java.me.dm7.barcodescanner.core.ViewFinderView;
import main.java.me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * B4A metadata: B4A code sees this class under the short name ZxingBarcodeScanner.
 */
@BA.Author("Github: Alex Example, Wrapped by: Sam Sample")
@BA.ShortName("ZxingBarcodeScanner")
@BA.Version(1.03f)

public class zalmeVan extends ViewWrapper<ZXingScannerView> implements Common.DesignerCustomView,
        ZXingScannerView.ResultHandler{
    private BA ba;
    private String eventName;
    private ZXingScannerView cv;
    /**
     * Static, so one flag serves all scanners; it holds the flash state last set through this
     * class and is not read back from the camera.
     */
    public static boolean flashOn = false;
    private static final String FLASH_STATE = "FLASH_STATE";
    private static final String AUTO_FOCUS_STATE = "AUTO_FOCUS_STATE";
    private static final String SELECTED_FORMATS = "SELECTED_FORMATS";
    private static final String CAMERA_ID = "CAMERA_ID";
    private boolean mFlash;
    private boolean mAutoFocus;
    private ArrayList<Integer> mSelectedIndices;
    private int mCameraId = -1;
    /**
     * Written by the setLaserColor to setBorderLineLength methods below; being static, a change
     * made through one instance shows in every instance.
     */
    public static int laserColor = 0xFFFF0000;
    public static int maskColor = 0x88FF0000;
    public static int borderColor = 0xFF00FF00;
    public static int borderStrokeWidth = 2;
    public static int borderLineLength = 15;
    private ViewFinderView vfv;

    public static int autoFocusInterval = 1000;
    //Focus modes
    public String FOCUS_MODE_AUTO = "FOCUS_MODE_AUTO";
    public String FOCUS_MODE_CONTINUOUS_PICTURE = "FOCUS_MODE_CONTINUOUS_PICTURE";
    public String FOCUS_MODE_CONTINUOUS_VIDEO = "FOCUS_MODE_CONTINUOUS_VIDEO";
    public String FOCUS_MODE_MACRO = "FOCUS_MODE_MACRO";
    public String FOCUS_MODE_INFINITY = "FOCUS_MODE_INFINITY";
    public static String FocusMode = "FOCUS_MODE_CONTINUOUS_VIDEO";
    private boolean BrightTorchMode = false;
    /**
     * Only startScanner reads this, so a change made through setAutoFocus takes effect at the next
     * start.
     */
    private boolean autoFocus = true; // set default autofocus on

    @Override
    public void Initialize(final BA ba, String EventName) {
        _initialize(ba,null, EventName);

    }

    @Override
    public void _initialize(final BA ba,Object cv,final String eventName) {
        // Lower-cased with the B4A culture so the event names built below match B4A's lower-case
        // sub lookup, e.g. "Scanner1" gives "scanner1_scan_result".
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        this.cv = new ZXingScannerView(ba.context);
        // After this, getObject returns the scanner view, which the thread-crossing events pass as
        // their sender.
        setObject(this.cv);
        addListener2();
        addListener3();
        addListener();
    }
    private void addListener() {
        this.cv.setCallback(
                new BarcodeScannerView.Callback() {

            @Override
            public void ambient_light_changed() {
                // The event is raised only if a handler sub exists; raiseEvent2 runs it on the
                // calling thread with the current lux as its argument.
                if (ba.subExists(eventName + "_ambient_light_changed")) {
                    ba.raiseEvent2(ba,false,(eventName + "_ambient_light_changed"),true, cv.getAmbientLightLux());
                }
            }


    });
    }


    public void addListener3() {
        this.cv.setCallback(new ZXingScannerView.Callback(){
            @Override
            public void brightness_changed(){
                if (ba.subExists(eventName + "_brightness_changed")) {
                    // raiseEventFromDifferentThread queues the event for the B4A main thread, so a
                    // callback on another thread can still deliver the brightness value.
                    ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName + "_brightness_changed", true, new Object[]{cv.getBrightness()});

                }
            }
        });
    }


    public void addListener2() {
        this.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // A tap anywhere on the preview flips the flash on or off.
            toggleFlash();
            }
        });
    }



    public void AddToParent(ViewGroup parent, int left, int top, int width, int height) {
        parent.addView(cv,new BALayout.LayoutParams(left, top, width, height));
            }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        // The placeholder's parent and bounds are read before RemoveView detaches it; the scanner
        // then takes its place in the same parent.
        AddToParent((ViewGroup)base.getObject().getParent(), base.getLeft(),base.getTop(),base.getWidth(),base.getHeight());
        base.RemoveView();
    }

    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams)cv.getLayoutParams()).left = left;
        // The cast needs BALayout params, as set by AddToParent; requestLayout on the parent makes
        // the new value take effect. The other setters work the same way.
        cv.getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).left;
    }

    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams)cv.getLayoutParams()).top = top;
        cv.getParent().requestLayout();
    }

    @Override
    public int getTop() {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).top;
    }

    @Override
    public void setWidth(int width) {
        ((BALayout.LayoutParams)cv.getLayoutParams()).width = width;
        cv.getParent().requestLayout();
    }

    @Override
    public int getWidth() {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).width;
    }

    @Override
    public void setHeight(int height) {
        ((BALayout.LayoutParams)cv.getLayoutParams()).height = height;
        cv.getParent().requestLayout();
    }

    @Override
    public int getHeight() {
        return ((BALayout.LayoutParams)cv.getLayoutParams()).height;
    }


    @Override
    public void handleResult(Result rawResult) {
        // String concatenation turns a null text into "null", so the event never gets a null
        // string.
        String result = "" + rawResult.getText();
        String format = "" +  rawResult.getBarcodeFormat().toString();
        if (ba.subExists(eventName + "_scan_result")) {
            ba.raiseEventFromDifferentThread(getObject(), null, 0, eventName+"_scan_result", true, new Object[]{result,format});
        }

        // Resumes the preview with this object as handler so later codes are delivered here too.
        cv.resumeCameraPreview(this);

        // Puts the torch back on after the resume when the shared flag says it should be on.
        if(flashOn) {
            cv.setFlash(true);
        }
    }



    public void startScanner() {
        // Clears the flag without calling setFlash, so the flag starts from off on every start.
        flashOn = false;

        this.cv.setResultHandler(this);
        this.cv.setAutoFocus(autoFocus);
        this.cv.startCamera();
        this.cv.startAmbientSensor();
    }

    public void stopScanner() {
        // Shuts down in order: light sensor, then torch, then camera, and clears the shared flag.
        flashOn = false;
        this.cv.stopAmbientSensor();
        this.cv.setFlash(false);
        this.cv.stopCamera();


    }

    public void setLaserColor(int color) {
        this.laserColor = color;
    }

    public void setMaskColor(int color) {
        this.maskColor = color;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setBorderStrokeWidth(int width) {
        this.borderStrokeWidth = width;
    }

    public void setBorderLineLength(int length) {
        this.borderLineLength = length;
    }

    /**
     * Flag and torch change together: false becomes true with setFlash(true), true becomes false
     * with setFlash(false).
     */
    public void toggleFlash() {
        if(!flashOn) {
            flashOn = true;
            cv.setFlash(true);
        } else {
            flashOn = false;
            cv.setFlash(false);
        }
    }
    public void TurnFlashOn() {
        flashOn=true;
        cv.setFlash(true);
    }

    public void TurnFlashOff(){
        flashOn=false;
        cv.setFlash(false);
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    private float getAmbientLightLux() {
        return this.cv.getAmbientLightLux();
    }

    private void setLowerLuxLimit(float luxLimit)  {
      cv.setLowerLuxLimit(luxLimit);
    }
    private void setUpperLuxLimit(float luxLimit)  {
        cv.setUpperLuxLimit(luxLimit);
    }
    private void setAutoTorchModeLux(boolean enabled) {
        cv.setAutoTorchMode(enabled);

    }

    public int getBrightness() {
        return cv.getBrightness();
    }

    private void setAutoTorchModeBrightness(boolean enabled) {
       BrightTorchMode = enabled;
    }

    public void setAutoFocusInterval(int val)  {
        // Static, like FocusMode below, so the value is shared by all scanners.
        autoFocusInterval = val;
    }
    public void setFocusMode(String mode)  {
       FocusMode = mode;
    }
    /**
     * Only stored here; it reaches the view through startScanner.
     */
    public void setAutoFocus(boolean status)  {
        autoFocus =  status;
    }

    public void zoomIn(int val) {
        cv.zoomIn(val);

    }

    public int getCurrentZoomValue() {
       return cv.getCurrentZoomValue();
    }
    public int getMaxZoomValue() {
        return cv.getMaxZoomValue();
    }


}
