// Plain stand-in for the exit screen's app-list server: on 127.0.0.1 it answers the screen's POST with the apps of apps.txt and serves their icons.
package applist;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import world.media.pip.camera.Util.PhotoUtil;

public class AppListServer {
    /** apps.txt (one "AppName|PkgName|icon file" a line, # starts a comment) and icons/, read from the project folder. */
    static final File DATA_DIR = new File("stubs/applist");

    /**
     * Starts the server on 127.0.0.1 and a free port, answering POSTs at listPath (the path part of
     * the URL the exit screen builds from PhotoUtil) and icons at /icons/NAME; returns the port.
     */
    public static int start(String listPath) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String iconBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/icons/";
        server.createContext(listPath, exchange -> {
            exchange.getRequestBody().readAllBytes();
            send(exchange, 200, "application/json", appList(iconBase).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/icons/".length());
            File icon = new File(DATA_DIR, "icons/" + name);
            if (name.contains("/") || !icon.isFile()) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "image/png", Files.readAllBytes(icon.toPath()));
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    /** {"data": [{"AppName", "PkgName", "AppIcon"}...]}, one entry a line of apps.txt. */
    static String appList(String iconBase) throws IOException {
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (String line : Files.readAllLines(new File(DATA_DIR, "apps.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\\|");
            if (line.startsWith("#") || fields.length < 3) {
                continue;
            }
            if (json.charAt(json.length() - 1) != '[') {
                json.append(',');
            }
            json.append("{\"AppName\":").append(quote(fields[0].trim()))
                    .append(",\"PkgName\":").append(quote(fields[1].trim()))
                    .append(",\"AppIcon\":").append(quote(iconBase + fields[2].trim())).append('}');
        }
        return json.append("]}").toString();
    }

    static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Runs the server until stopped. The exit screen reaches it once PhotoUtil.baseUrl is
     * "http://127.0.0.1:PORT/www" (the other PhotoUtil fields keep their values).
     */
    public static void main(String[] args) throws IOException {
        String listPath = "/www." + PhotoUtil.serverKey + ".in/" + PhotoUtil.appFolder + "/"
                + PhotoUtil.exitAction + "/" + PhotoUtil.exitScript;
        int port = start(listPath);
        System.out.println("App-list stand-in on http://127.0.0.1:" + port + listPath);
        System.out.println("Set PhotoUtil.baseUrl = \"http://127.0.0.1:" + port + "/www\"");
    }
}
