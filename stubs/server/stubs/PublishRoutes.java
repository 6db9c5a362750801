package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in routes for the publications feed (publish/list with type "M", answered through
 * GalleryRoutes' route): the seed's posts, the files they show (photos, PDF, video) and their
 * attachments (fetched through homework/download, which ends in {@link #download}).
 */
final class PublishRoutes {
    /** A 1x1 teal PNG: every picture of the seed's posts. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgaO4HAAGZARNHC444AAAAAElFTkSuQmCC");
    /** A PDF of one blank page. */
    private static final byte[] PDF = ("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 200]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n")
            .getBytes(StandardCharsets.US_ASCII);

    private PublishRoutes() {}

    static void register(SchoolServer s) {
        for (JsonElement e : s.list("publications")) {
            JsonObject post = e.getAsJsonObject();
            for (String file : files(post)) s.route("publish/file/" + file, req -> file(file));
        }
    }

    /** The first [size] posts of the feed, with the addresses of their files. */
    static List<Object> feed(SchoolServer s, String size) {
        List<Object> out = new ArrayList<>();
        int max = size == null ? Integer.MAX_VALUE : Integer.parseInt(size);
        for (JsonElement e : s.list("publications")) {
            if (out.size() >= max) break;
            JsonObject post = e.getAsJsonObject().deepCopy();
            address(s, post, "firstUrlImg");
            address(s, post, "portada");
            for (String list : new String[] {"publishes", "attachFilesView"}) {
                if (!post.has(list)) continue;
                for (JsonElement item : post.getAsJsonArray(list)) {
                    JsonObject o = item.getAsJsonObject();
                    address(s, o, "url");
                    o.remove("content");
                }
            }
            out.add(post);
        }
        return out;
    }

    /** Attachment "adjunto" of post "publicacion". */
    static Object download(SchoolServer s, SchoolServer.Request req) {
        for (JsonElement e : s.list("publications")) {
            JsonObject post = e.getAsJsonObject();
            if (!post.has("attachFilesView") || !post.get("id").getAsString().equals(req.param("publicacion"))) continue;
            for (JsonElement a : post.getAsJsonArray("attachFilesView")) {
                JsonObject attach = a.getAsJsonObject();
                if (attach.get("attach").getAsString().equals(req.param("adjunto"))) {
                    return new SchoolServer.Response(200, attach.get("mime").getAsString(),
                            Base64.getDecoder().decode(attach.get("content").getAsString()));
                }
            }
        }
        return SchoolServer.status(404, "no file");
    }

    /** A file name of the seed (no "http") becomes this server's address for it. */
    private static void address(SchoolServer s, JsonObject o, String key) {
        if (o.has(key) && !o.get(key).getAsString().isEmpty() && !o.get(key).getAsString().startsWith("http"))
            o.addProperty(key, s.url() + "publish/file/" + o.get(key).getAsString());
    }

    private static List<String> files(JsonObject post) {
        List<String> out = new ArrayList<>();
        for (String key : new String[] {"firstUrlImg", "portada"})
            if (post.has(key) && !post.get(key).getAsString().isEmpty()) out.add(post.get(key).getAsString());
        for (String list : new String[] {"publishes", "attachFilesView"}) {
            if (!post.has(list)) continue;
            for (JsonElement item : post.getAsJsonArray(list))
                if (item.getAsJsonObject().has("url")) out.add(item.getAsJsonObject().get("url").getAsString());
        }
        return out;
    }

    private static SchoolServer.Response file(String name) {
        if (name.endsWith(".pdf")) return new SchoolServer.Response(200, "application/pdf", PDF);
        if (name.endsWith(".mp4")) return new SchoolServer.Response(200, "video/mp4", new byte[16]);
        if (name.endsWith(".png")) return new SchoolServer.Response(200, "image/png", PHOTO);
        return new SchoolServer.Response(200, "text/html", "<p>Clase en línea</p>".getBytes(StandardCharsets.UTF_8));
    }
}
