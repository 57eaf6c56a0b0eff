// Stand-in for the barcode scanner library's ZXingScannerView (me.dm7 barcodescanner zxing): no camera here;
// the frames the device stand-in gives are decoded with zxing core, and a hit goes once to the result handler
// (then nothing more until resumeCameraPreview). It also reports the frames' brightness.
package main.java.me.dm7.barcodescanner.zxing;

import android.content.Context;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import main.java.me.dm7.barcodescanner.core.BarcodeScannerView;

public class ZXingScannerView extends BarcodeScannerView {
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public interface Callback {
        void brightness_changed();
    }

    private final MultiFormatReader reader = new MultiFormatReader();
    private ResultHandler resultHandler;
    private Callback brightnessCallback;
    private int brightness = -1;

    public ZXingScannerView(Context context) {
        super(context);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    public void setCallback(Callback callback) { brightnessCallback = callback; }

    public void setResultHandler(ResultHandler handler) { resultHandler = handler; }

    /** Delivers results again (to handler) after one was handed over. */
    public void resumeCameraPreview(ResultHandler handler) { resultHandler = handler; }

    /** The mean luminance (0-255) of the last frame, or -1 before any. */
    public int getBrightness() { return brightness; }

    @Override
    protected void handleFrame(int[] argb, int width, int height) {
        long sum = 0;
        for (int p : argb)
            sum += (299 * ((p >> 16) & 0xFF) + 587 * ((p >> 8) & 0xFF) + 114 * (p & 0xFF)) / 1000;
        int b = argb.length == 0 ? 0 : (int) (sum / argb.length);
        if (b != brightness) {
            brightness = b;
            if (brightnessCallback != null) brightnessCallback.brightness_changed();
        }
        if (resultHandler == null) return;
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argb))));
        } catch (ReaderException e) {
            return;
        } finally {
            reader.reset();
        }
        ResultHandler handler = resultHandler;
        resultHandler = null;
        handler.handleResult(result);
    }
}
