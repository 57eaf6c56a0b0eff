// Stand-in for the barcode scanner library's BarcodeScannerView (me.dm7 barcodescanner core): no camera here;
// the device stand-in hands it preview frames through onPreviewFrame while the "camera" is started. It shows a
// dark preview area with the view finder, keeps the focus/zoom state and reads the light sensor.
package main.java.me.dm7.barcodescanner.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.FrameLayout;

public abstract class BarcodeScannerView extends FrameLayout {
    public interface Callback {
        void ambient_light_changed();
    }

    private static final int MAX_ZOOM = 10;
    private final ViewFinderView viewFinder;
    private boolean cameraOn, autoFocus = true, autoTorch;
    private int zoom;
    private float lux = -1, lowerLux, upperLux = Float.MAX_VALUE;
    private Callback callback;
    private SensorManager sensorManager;
    private final SensorEventListener lightListener = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            lux = event.values[0];
            if (autoTorch) {
                if (lux < lowerLux) setFlash(true);
                else if (lux > upperLux) setFlash(false);
            }
            if (callback != null) callback.ambient_light_changed();
        }
        public void onAccuracyChanged(Sensor sensor, int accuracy) { }
    };

    public BarcodeScannerView(Context context) {
        super(context);
        setBackgroundColor(0xFF1E1E1E);
        viewFinder = new ViewFinderView(context);
        addView(viewFinder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCallback(Callback callback) { this.callback = callback; }

    public void startCamera() { cameraOn = true; }

    public void stopCamera() { cameraOn = false; }

    public void setFlash(boolean on) { }

    public void setAutoFocus(boolean on) { autoFocus = on; }

    public void startAmbientSensor() {
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Sensor light = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (light != null) sensorManager.registerListener(lightListener, light, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stopAmbientSensor() {
        if (sensorManager != null) sensorManager.unregisterListener(lightListener);
        sensorManager = null;
    }

    /** The last light reading in lux, or -1 before the sensor gave one. */
    public float getAmbientLightLux() { return lux; }

    public void setLowerLuxLimit(float limit) { lowerLux = limit; }

    public void setUpperLuxLimit(float limit) { upperLux = limit; }

    /** With the torch mode on, the flash follows the light: on below the lower limit, off above the upper. */
    public void setAutoTorchMode(boolean on) { autoTorch = on; }

    public void zoomIn(int steps) { zoom = Math.max(0, Math.min(MAX_ZOOM, zoom + steps)); }

    public int getCurrentZoomValue() { return zoom; }

    public int getMaxZoomValue() { return MAX_ZOOM; }

    /** A preview frame (ARGB pixels, row by row); ignored unless the camera is started. Zoom crops the centre. */
    public void onPreviewFrame(int[] argb, int width, int height) {
        if (!cameraOn) return;
        if (zoom > 0) {
            int w = Math.max(1, width * 10 / (10 + zoom)), h = Math.max(1, height * 10 / (10 + zoom));
            int x0 = (width - w) / 2, y0 = (height - h) / 2;
            int[] crop = new int[w * h];
            for (int y = 0; y < h; y++) System.arraycopy(argb, (y0 + y) * width + x0, crop, y * w, w);
            argb = crop; width = w; height = h;
        }
        handleFrame(argb, width, height);
    }

    protected abstract void handleFrame(int[] argb, int width, int height);
}
