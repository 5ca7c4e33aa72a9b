// Small replacement for one endpoint of the YouTube Data API v3, which no machine here reaches:
// GET /youtube/v3/playlistItems?playlistId=..&maxResults=.. answers {"items": [...]}, at most maxResults
// of that playlist's items from a JSON data file ({"<playlistId>": [items in the API's shape], ...},
// read on each request); an unknown playlist answers 404 with an error object. The key is not checked.
// Run: YoutubeApiServer [dataFile [port]], by default playlists.json beside this file and port 8080.
package youtubeapi;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class YoutubeApiServer {

    public static HttpServer start(Path data, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/youtube/v3/playlistItems", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", "UTF-8"));
            }
            String playlistId = query.get("playlistId");
            int status = 200;
            JSONObject answer = new JSONObject();
            try {
                JSONArray items = new JSONObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8))
                        .optJSONArray(playlistId);
                if (items == null) {
                    status = 404;
                    // Only code and message; the real API's error also lists errors.
                    answer.put("error", new JSONObject().put("code", status)
                            .put("message", "Playlist not found: " + playlistId));
                } else {
                    // No upper bound here; the real API takes maxResults from 0 to 50 and pages
                    // the rest with nextPageToken.
                    int maxResults = Integer.parseInt(query.getOrDefault("maxResults", "5"));
                    JSONArray page = new JSONArray();
                    for (int i = 0; i < items.length() && i < maxResults; i++) {
                        page.put(items.get(i));
                    }
                    answer.put("items", page);
                }
            } catch (JSONException e) {
                throw new IOException(e);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : "stubs/youtubeapi/playlists.json");
        HttpServer server = start(data, args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("youtube.api.url=http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/");
    }
}
