/*
 * Part of the stand-in server (not part of the app): points the hosts the app's code spells out
 * (*.example) at the stand-in server, for the start and the tests, without changing the code. Every
 * http/https URL whose host ends in ".example" is opened as
 * http://127.0.0.1:<port>/<host><path>?<query>; other URLs go to the JDK's own handlers.
 */
package standin;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

final class HostMapping extends URLStreamHandler {
    private static final String INSTALLED = "standin.hostmapping";

    private final String protocol;
    /** URLs made before the factory was set keep the JDK's handlers: new URL(context, spec) reuses them. */
    private final URL jdkContext;
    private final URL serverContext;

    private HostMapping(String protocol, URL jdkContext, URL serverContext) {
        this.protocol = protocol;
        this.jdkContext = jdkContext;
        this.serverContext = serverContext;
    }

    /** Installs the mapping once per JVM (URL allows one factory). */
    static synchronized void install(int port) throws IOException {
        if (System.getProperty(INSTALLED) != null) {
            return;
        }
        URL jdkHttp = new URL("http://127.0.0.1/");
        URL jdkHttps = new URL("https://127.0.0.1/");
        HostMapping http = new HostMapping("http", jdkHttp, jdkHttp);
        HostMapping https = new HostMapping("https", jdkHttps, jdkHttp);
        URL.setURLStreamHandlerFactory(p -> "http".equals(p) ? http : "https".equals(p) ? https : null);
        System.setProperty(INSTALLED, String.valueOf(port));
    }

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        return target(u).openConnection();
    }

    @Override
    protected URLConnection openConnection(URL u, Proxy p) throws IOException {
        return target(u).openConnection(p);
    }

    @Override
    protected int getDefaultPort() {
        return "https".equals(protocol) ? 443 : 80;
    }

    private URL target(URL u) throws IOException {
        String host = u.getHost();
        if (host != null && host.endsWith(".example")) {
            String port = System.getProperty(INSTALLED);
            return new URL(serverContext, "http://127.0.0.1:" + port + "/" + host + u.getFile());
        }
        return new URL(jdkContext, u.toString());
    }
}
