// Stand-in for the B4A Phone library's Phone object (Basic4Android): device facts, settings, volume, shell
// commands; nested PhoneIntents and VoiceRecognition (the system speech recogniser).
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.speech.RecognizerIntent;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
    public static String GetSettings(String name) {
        String v = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
        return v != null ? v : Settings.System.getString(BA.applicationContext.getContentResolver(), name);
    }

    public static int getSdkVersion() { return Build.VERSION.SDK_INT; }
    public static String getManufacturer() { return Build.MANUFACTURER; }
    public static String getModel() { return Build.MODEL; }


    private static AudioManager audio() {
        return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public void SetVolume(int channel, int volume, boolean showUI) {
        audio().setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
    }


    public int GetMaxVolume(int channel) { return audio().getStreamMaxVolume(channel); }

    /** Runs a program and waits for it; returns its exit code. With args null the command line is split on
     *  spaces. Output and error text are appended to stdOut / stdErr when given. */
    public int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr)
            throws IOException, InterruptedException {
        java.lang.Process p;
        if (args == null) {
            p = Runtime.getRuntime().exec(command);
        } else {
            String[] cmd = new String[args.length + 1];
            cmd[0] = command;
            System.arraycopy(args, 0, cmd, 1, args.length);
            p = Runtime.getRuntime().exec(cmd);
        }
        p.getOutputStream().close();
        final StringBuilder err = new StringBuilder();
        final InputStream errStream = p.getErrorStream();
        Thread t = new Thread(new Runnable() {
            public void run() { readAll(errStream, err); }
        });
        t.start();
        StringBuilder out = new StringBuilder();
        readAll(p.getInputStream(), out);
        t.join();
        int code = p.waitFor();
        if (stdOut != null) stdOut.append(out);
        if (stdErr != null) stdErr.append(err);
        return code;
    }

    private static void readAll(InputStream in, StringBuilder sb) {
        try {
            Reader r = new InputStreamReader(in, "UTF-8");
            char[] buf = new char[4096];
            int n;
            while ((n = r.read(buf)) > 0) sb.append(buf, 0, n);
            r.close();
        } catch (IOException ignored) {
        }
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) { return new Intent(Intent.ACTION_VIEW, Uri.parse(url)); }
    }

    /** Listen starts the recogniser for a result; <event>_Result(success, texts) is raised on the BA given to Listen. */
    public static class VoiceRecognition {
        private String event;

        public void Initialize(String eventName) { event = eventName.toLowerCase(Locale.US) + "_result"; }

        /**
         * The intent carries only the free-form language model; the library's VoiceRecognition
         * also sets a prompt and a language when its Prompt and Language properties are set.
         */
        public void Listen(final BA ba) {
            Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            ba.startActivityForResult(new BA.IOnActivityResult() {
                public void ResultArrived(int resultCode, Intent data) {
                    List texts = new List();
                    texts.Initialize();
                    ArrayList<String> r = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    boolean success = resultCode == Activity.RESULT_OK && r != null;
                    if (success) texts.getObject().addAll(r);
                    ba.raiseEvent(VoiceRecognition.this, event, success, texts);
                }
            }, i);
        }
    }
}
