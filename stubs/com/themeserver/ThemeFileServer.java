package com.themeserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the theme file server the call-screen download talks to (base URL in the
 * call_screen/base asset, setting "call_screen_base_url"): serves the files of a local folder over
 * HTTP, GET /call_screen/<folder>/video.mp4 -> <root>/<folder>/video.mp4, 404 when missing.
 */
public class ThemeFileServer {
    public final HttpServer server;

    /** Starts on host with a free port. */
    public ThemeFileServer(String host, File root) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, 0), 0);
        server.createContext("/call_screen/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/call_screen/".length());
            File file = new File(root, name);
            boolean found = !name.contains("..") && file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The base URL to point the app's setting at. */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/call_screen/";
    }

    public void stop() {
        server.stop(0);
    }
}
