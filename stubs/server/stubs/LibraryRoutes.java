package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in routes for the virtual library: its types of book ("Todos" first, with no books of its
 * own) and, in each, the books of the student's level (seed "books": level "P", "S" or both), each
 * with its cover, its files (served here), a link and its related books; a book's files.
 */
final class LibraryRoutes {
    /** A 1x1 PNG: every book's cover. */
    private static final byte[] COVER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgaO4HAAGZARNHC444AAAAAElFTkSuQmCC");

    private LibraryRoutes() {}

    static void register(SchoolServer s) {
        s.route("library/list", req -> {
            String level = level(s, req.param("alucod"));
            List<Object> types = new ArrayList<>();
            for (JsonElement t : s.list("bookTypes")) {
                JsonObject type = t.getAsJsonObject().deepCopy();
                JsonArray books = new JsonArray();
                for (JsonElement b : s.list("books")) {
                    JsonObject book = b.getAsJsonObject();
                    if (book.get("type").getAsString().equals(type.get("name").getAsString()) && book.get("levels").getAsString().contains(level)) {
                        JsonObject view = view(s, book);
                        JsonArray same = new JsonArray();
                        for (JsonElement id : book.getAsJsonArray("same")) same.add(view(s, find(s, id.getAsString())));
                        view.add("sameBooks", same);
                        books.add(view);
                    }
                }
                type.add("books", books);
                types.add(type);
            }
            return SchoolServer.ok(types);
        });
        for (JsonElement b : s.list("books")) {
            JsonObject book = b.getAsJsonObject();
            s.route("library/cover/" + book.get("id").getAsString(), req -> new SchoolServer.Response(200, "image/png", COVER));
            s.route("library/link/" + book.get("id").getAsString(), req -> new SchoolServer.Response(200, "text/html; charset=utf-8",
                    ("<html><body><h1>" + book.get("title").getAsString() + "</h1></body></html>").getBytes(StandardCharsets.UTF_8)));
            for (JsonElement f : book.getAsJsonArray("files")) {
                JsonObject file = f.getAsJsonObject();
                s.route("library/file/" + file.get("name").getAsString(), req -> new SchoolServer.Response(200,
                        file.get("typeFile").getAsString(), file.get("content").getAsString().getBytes(StandardCharsets.UTF_8)));
            }
        }
    }

    /** The student's level ("P" or "S"); a family's code stands for its first child. */
    private static String level(SchoolServer s, String alucod) {
        for (JsonElement e : s.list("students")) {
            JsonObject student = e.getAsJsonObject();
            if (student.get("alucod").getAsString().equals(alucod)) return student.get("nivel").getAsString();
        }
        return s.list("students").get(0).getAsJsonObject().get("nivel").getAsString();
    }

    private static JsonObject find(SchoolServer s, String id) {
        for (JsonElement b : s.list("books")) if (b.getAsJsonObject().get("id").getAsString().equals(id)) return b.getAsJsonObject();
        throw new IllegalArgumentException("no book " + id);
    }

    /** A book as the app reads it: the cover, files and link are this server's addresses. */
    private static JsonObject view(SchoolServer s, JsonObject book) {
        JsonObject view = new JsonObject();
        for (String key : new String[] {"id", "typeBook", "title", "text", "subTypeDesc", "author", "year", "finalReviews"})
            view.add(key, book.get(key));
        view.addProperty("albumUrlPhoto", s.url() + "library/cover/" + book.get("id").getAsString());
        view.addProperty("bookLink", book.get("link").getAsBoolean() ? s.url() + "library/link/" + book.get("id").getAsString() : "");
        JsonArray attach = new JsonArray();
        for (JsonElement f : book.getAsJsonArray("files")) {
            JsonObject file = f.getAsJsonObject();
            JsonObject a = new JsonObject();
            a.addProperty("publishId", book.get("id").getAsString());
            a.addProperty("name", file.get("name").getAsString());
            a.addProperty("routeFile", s.url() + "library/file/" + file.get("name").getAsString());
            a.addProperty("typeFile", file.get("typeFile").getAsString());
            // the size the seed gives as the server reports it (a "0" when it does not know), else the content's
            a.addProperty("bytes", file.has("bytes") ? file.get("bytes").getAsString()
                    : String.valueOf(file.get("content").getAsString().getBytes(StandardCharsets.UTF_8).length));
            attach.add(a);
        }
        view.add("attach", attach);
        return view;
    }
}
