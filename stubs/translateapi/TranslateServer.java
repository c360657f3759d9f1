/*
 * Stand-in for the translation service at translate-api.example, which can't be had here. It cannot
 * translate: GET /translate?from=..&to=..&q=.. answers {"q":q,"text":"[to] q"}. Clients reach it as
 * their HTTP proxy. Start: java translateapi.TranslateServer [port] (0 or none: a free port).
 */
package translateapi;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class TranslateServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/translate", exchange -> {
            Map<String, String> params = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", "UTF-8"));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("q", params.get("q"));
            answer.addProperty("text", "[" + params.get("to") + "] " + params.get("q"));
            byte[] body = answer.toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Listening on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getAddress().getPort());
    }
}
