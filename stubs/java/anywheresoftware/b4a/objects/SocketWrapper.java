// Stand-in for the B4A Network library's Socket and ServerSocket (Basic4Android): ServerSocketWrapper listens
// on a TCP port and raises <event>_NewConnection; GetMyIP gives the device's IPv4 address.
package anywheresoftware.b4a.objects;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Only Close is here; the library's Socket also connects and gives its input and output streams.
 */
public class SocketWrapper extends AbsObjectWrapper<Socket> {

    public void Close() throws IOException {
        if (getObjectOrNull() != null) getObject().close();
    }

    public static class ServerSocketWrapper {
        private BA ba;
        private String event;
        private ServerSocket server;

        public void Initialize(BA ba, int port, String eventName) throws IOException {
            this.ba = ba;
            this.event = eventName.toLowerCase(Locale.US) + "_newconnection";
            server = new ServerSocket(port);
        }


        /** Accepts one connection on a background thread; NewConnection(success, socket) follows on the main thread. */
        public void Listen() {
            final ServerSocket s = server;
            Thread t = new Thread(new Runnable() {
                public void run() {
                    SocketWrapper sw = new SocketWrapper();
                    boolean ok;
                    try {
                        sw.setObject(s.accept());
                        ok = true;
                    } catch (IOException e) {
                        if (s.isClosed()) return;
                        ok = false;
                    }
                    if (!ba.subExists(event)) {
                        try { sw.Close(); } catch (IOException ignored) { }
                        return;
                    }
                    ba.raiseEventFromDifferentThread(ServerSocketWrapper.this, null, 0, event, false, new Object[] {ok, sw});
                }
            }, "ServerSocket-listen");
            t.setDaemon(true);
            t.start();
        }


        /** The first non-loopback IPv4 address of the device, else 127.0.0.1. */
        public String GetMyIP() throws IOException {
            java.util.Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            if (all != null) for (NetworkInterface ni : Collections.list(all)) {
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress a : Collections.list(ni.getInetAddresses()))
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) return a.getHostAddress();
            }
            return "127.0.0.1";
        }
    }
}
