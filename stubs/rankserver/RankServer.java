// Stand-in for the game's rank server, which can't be had: a small HTTP server on this machine that keeps
// each player's latest score in memory. GET /rank?id=ID&score=N stores the score and answers
// {"rank":R,"tops":[...]}: the player's rank (1 + the players with a higher score) and the ten best scores.
package rankserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankServer {
    private final Map<String, Long> scores = new HashMap<String, Long>();
    private final HttpServer server;

    public RankServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rank", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        byte[] bytes = answer(query.get("id"), Long.parseLong(query.get("score"))).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String answer(String id, long score) {
        scores.put(id, score);
        List<Long> sorted = new ArrayList<Long>(scores.values());
        Collections.sort(sorted, Collections.reverseOrder());
        int rank = 1;
        for (long other : sorted) {
            if (other > score) {
                rank++;
            }
        }
        List<Long> tops = sorted.subList(0, Math.min(10, sorted.size()));
        return "{\"rank\":" + rank + ",\"tops\":" + tops.toString().replace(" ", "") + "}";
    }

    /** Runs the server until the process is stopped: java rankserver.RankServer [port], 8642 by default. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8642;
        new RankServer(port);
        System.out.println("rank server on http://127.0.0.1:" + port + "/rank");
    }
}
