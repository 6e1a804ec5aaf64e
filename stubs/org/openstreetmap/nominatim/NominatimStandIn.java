// Stand-in for the Nominatim address-search server (nominatim.openstreetmap.org): answers
// GET /search?format=json&q=...&limit=N from a small local place list, with the fields the app
// reads (place_id, lat, lon, display_name). Runs on the JDK's built-in HTTP server on 127.0.0.1;
// point the app at it with the "nominatim_url" preference (AppUtils.putString).
package org.openstreetmap.nominatim;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class NominatimStandIn {
    /** place_id, lat, lon, display_name */
    public static final String[][] PLACES = {
            {"1001", "51.5007", "-0.1246", "Big Ben, Westminster, London, United Kingdom"},
            {"1002", "48.8584", "2.2945", "Eiffel Tower, Paris, France"},
            {"1003", "40.6892", "-74.0445", "Statue of Liberty, New York, United States"},
            {"1004", "-33.8568", "151.2153", "Sydney Opera House, Sydney, Australia"},
            {"1005", "35.6586", "139.7454", "Tokyo Tower, Tokyo, Japan"},
    };

    public final HttpServer server;

    public NominatimStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/search", exchange -> {
            String query = "";
            int limit = 10;
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (key.equals("q")) {
                    query = value.trim().toLowerCase(Locale.ROOT);
                } else if (key.equals("limit")) {
                    limit = Integer.parseInt(value);
                }
            }
            StringBuilder json = new StringBuilder("[");
            int found = 0;
            for (String[] place : PLACES) {
                if (found < limit && !query.isEmpty() && place[3].toLowerCase(Locale.ROOT).contains(query)) {
                    json.append(found++ == 0 ? "" : ",").append("{\"place_id\":").append(place[0])
                            .append(",\"lat\":\"").append(place[1]).append("\",\"lon\":\"").append(place[2])
                            .append("\",\"display_name\":\"").append(place[3]).append("\"}");
                }
            }
            byte[] body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Base URL to store as the "nominatim_url" setting, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
