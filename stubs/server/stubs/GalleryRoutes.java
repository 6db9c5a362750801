package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Stand-in routes for the school's publications: the photo albums (type "G") and their photos. */
final class GalleryRoutes {
    /** A 1x1 teal PNG: every photo of the seed's albums. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgaO4HAAGZARNHC444AAAAAElFTkSuQmCC");

    private GalleryRoutes() {}

    static void register(SchoolServer s) {
        s.route("publish/list", req -> {
            List<Object> out = new ArrayList<>();
            if ("G".equals(req.param("type"))) {
                for (JsonElement e : s.list("albums")) {
                    JsonObject album = e.getAsJsonObject().deepCopy();
                    album.addProperty("portada", s.url() + "gallery/" + album.get("portada").getAsString());
                    for (JsonElement photo : album.getAsJsonArray("publishes")) {
                        JsonObject p = photo.getAsJsonObject();
                        p.addProperty("url", s.url() + "gallery/" + p.get("url").getAsString());
                    }
                    out.add(album);
                }
            } else if ("M".equals(req.param("type"))) {
                out.addAll(PublishRoutes.feed(s, req.param("size")));
            }
            return SchoolServer.ok(out);
        });
        for (JsonElement e : s.list("albums")) {
            s.route("gallery/" + e.getAsJsonObject().get("portada").getAsString(), req -> photo());
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("publishes"))
                s.route("gallery/" + p.getAsJsonObject().get("url").getAsString(), req -> photo());
        }
    }

    private static SchoolServer.Response photo() {
        return new SchoolServer.Response(200, "image/png", PHOTO);
    }
}
