/*
 * Launches the test HTTP server as a separate Java process, once per JVM, and waits until it
 * answers before returning its base URL.
 */
package com.bravolin.downloader;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

/**
 * Starts the app's server stand-in (stubs/server/AppServer.java) once for the test JVM on a free
 * local port and points the app at it through the system property downloader.server.
 */
public final class TestServer {

    private static String base;

    public static synchronized String start() throws Exception {
        if (base == null) {
            int port;
            // Port 0 asks the system for a free port; the socket is closed before the server binds
            // it.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            Process server = new ProcessBuilder(java, "stubs/server/AppServer.java", String.valueOf(port))
                    .redirectErrorStream(true).redirectOutput(new File("target/test-server.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            base = "http://127.0.0.1:" + port + "/";
            for (int i = 0; ; i++) {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(base + "config.json").openConnection();
                    // Polls config.json until it returns 200. Each connection failure waits 200
                    // ms, and more than 100 failures rethrow, after roughly 20 s.
                    if (conn.getResponseCode() == 200) break;
                } catch (Exception e) {
                    if (i > 100) throw e;
                    Thread.sleep(200);
                }
            }
        }
        // The property is set on every call, including calls that reuse the cached address.
        System.setProperty("downloader.server", base);
        return base;
    }
}
