package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Stand-in for the school's server, which can't be had here. A small HTTP server on 127.0.0.1
 * (a free port) that serves the paths the app's own Retrofit services name. It is seeded from
 * stubs/seed.json, keeps in memory what the app sends, and answers from that state. Each part's
 * routes live in their own class, listed in PARTS.
 */
public final class SchoolServer {
    /** Each part of the app registers its routes here. */
    private static final List<Consumer<SchoolServer>> PARTS = List.of(
            LoginRoutes::register,
            AgendaRoutes::register,
            RecordsRoutes::register,
            GradesRoutes::register,
            ExamRoutes::register,
            ClassroomRoutes::register,
            CourierRoutes::register,
            MainRoutes::register,
            GalleryRoutes::register,
            LibraryRoutes::register,
            PublishRoutes::register
    );

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The server's data: the seed, then what the app sent. */
    public final JsonObject state;
    /** Every request the server got, oldest first. */
    public final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer http;

    public interface Route {
        /** The answer: a {@link Response}, or any object, sent as JSON. */
        Object handle(Request request) throws Exception;
    }

    public static final class Request {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public byte[] body;
        /** The body when it is JSON, else null. */
        public JsonElement json;

        public String param(String name) {
            String value = params.get(name);
            if (value == null && json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement element = json.getAsJsonObject().get(name);
                value = element.isJsonPrimitive() ? element.getAsString() : element.toString();
            }
            return value;
        }
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, List<String>> headers = new LinkedHashMap<>();

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Response header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }

    private SchoolServer(JsonObject seed) throws IOException {
        state = seed;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        for (Consumer<SchoolServer> part : PARTS) part.accept(this);
    }

    /** Starts a fresh server seeded from stubs/seed.json (looked up from the working directory). */
    public static SchoolServer start() throws IOException {
        File seed = new File("stubs/seed.json");
        if (!seed.exists()) seed = new File("../stubs/seed.json");
        JsonObject state = JsonParser.parseString(Files.readString(seed.toPath())).getAsJsonObject();
        SchoolServer server = new SchoolServer(state);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("school server stand-in at " + start().url());
    }

    /** The base URL the app's server setting points at, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves [path] (without the leading "/"), whatever the method. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The requests got on [path], oldest first. */
    public List<Request> got(String path) {
        List<Request> out = new ArrayList<>();
        synchronized (received) {
            for (Request r : received) if (r.path.equals(path)) out.add(r);
        }
        return out;
    }

    /** The seed's array [name], made if missing. */
    public com.google.gson.JsonArray list(String name) {
        if (!state.has(name)) state.add(name, new com.google.gson.JsonArray());
        return state.getAsJsonArray(name);
    }

    /** The usual answer envelope of the school's server. */
    public static Map<String, Object> ok(Object datos) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", "success");
        out.put("log", "");
        out.put("datos", datos);
        return out;
    }

    public static Map<String, Object> error(String log) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", "error");
        out.put("log", log);
        out.put("datos", null);
        return out;
    }

    public static Response status(int status, String message) {
        return new Response(status, "text/plain", message.getBytes(StandardCharsets.UTF_8));
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), String.join(",", v)));
        request.body = exchange.getRequestBody().readAllBytes();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(request.body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("application/json") && request.body.length > 0) {
            request.json = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            Multipart.parse(type, request.body, request.params, request.files);
        }
        received.add(request);
        Response response;
        Route route = routes.get(request.path);
        try {
            Object answer = route == null ? status(404, "no route " + request.path) : route.handle(request);
            response = answer instanceof Response ? (Response) answer
                    : new Response(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            response = status(500, String.valueOf(e));
        }
        response.headers.forEach((k, v) -> exchange.getResponseHeaders().put(k, v));
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
