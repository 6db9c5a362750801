package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The school server's messages ("courier") in the stand-in: the user's mailbox (seed key
 * "courier": folders, messages, contacts) listed, searched, read, moved; drafts written, saved,
 * given files and sent. Folder "2" holds the sent messages, "3" the drafts, "4" the trash.
 */
final class CourierRoutes {
    private CourierRoutes() {}

    static void register(SchoolServer s) {
        s.route("courier/list", req -> list(s, req));
        s.route("courier/read", req -> read(s, req));
        s.route("courier/move", req -> move(s, req));
        s.route("courier/contacts", req -> SchoolServer.ok(Map.of("contactos", courier(s).getAsJsonArray("contacts"))));
        s.route("courier/write", req -> write(s, req));
        s.route("courier/attach", req -> attach(s, req));
        s.route("courier/attach/delete", req -> deleteAttach(s, req));
        s.route("courier/save", req -> save(s, req));
        s.route("courier/send", req -> send(s, req));
    }

    private static JsonObject courier(SchoolServer s) {
        return s.state.getAsJsonObject("courier");
    }

    private static JsonArray messages(SchoolServer s) {
        return courier(s).getAsJsonArray("messages");
    }

    private static JsonObject message(SchoolServer s, String id) {
        for (JsonElement m : messages(s)) if (m.getAsJsonObject().get("id").getAsString().equals(id)) return m.getAsJsonObject();
        return null;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String plain(String html) {
        return html.replaceAll("<!--.*?-->", "").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    private static Map<String, Object> failure(String log) {
        Map<String, Object> out = SchoolServer.error(log);
        out.put("status", "failure");
        return out;
    }

    private static Object list(SchoolServer s, SchoolServer.Request req) {
        String folder = req.param("buzon");
        String query = req.param("buscar") == null ? "" : req.param("buscar").toLowerCase();
        int page = Integer.parseInt(req.param("pagina") == null ? "1" : req.param("pagina"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : messages(s)) {
            JsonObject m = e.getAsJsonObject();
            String all = (text(m, "asunto") + " " + m.get("de") + " " + plain(text(m, "mensaje"))).toLowerCase();
            if (text(m, "buzon").equals(folder) && all.contains(query)) found.add(m);
        }
        found.sort(Comparator.comparing((JsonObject m) -> text(m, "fecha") + text(m, "hora")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject m : found.subList(Math.min((page - 1) * 20, found.size()), Math.min(page * 20, found.size()))) {
            JsonObject from = m.getAsJsonArray("de").get(0).getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "buzon", "asunto", "fecha", "hora", "leido"}) row.add(key, m.get(key));
            row.addProperty("de", text(from, "name"));
            row.addProperty("deEmail", text(from, "usuario"));
            row.addProperty("resumen", plain(text(m, "mensaje")));
            row.addProperty("adjuntos", m.getAsJsonArray("adjuntos").size());
            out.add(row);
        }
        String color = null;
        for (JsonElement f : courier(s).getAsJsonArray("folders")) {
            if (text(f.getAsJsonObject(), "id").equals(folder)) color = text(f.getAsJsonObject(), "color");
        }
        JsonObject datos = new JsonObject();
        datos.add("mensajes", out);
        datos.addProperty("color", color);
        return SchoolServer.ok(datos);
    }

    private static JsonArray attachments(SchoolServer s, JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("adjuntos")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("content");
            if (!a.has("idPublic")) a.addProperty("idPublic", text(m, "id"));
            if (a.get("preview").getAsBoolean()) a.addProperty("preview_url", s.url() + "homework/download?publicacion=" + text(a, "idPublic") + "&adjunto=" + text(a, "attach"));
            out.add(a);
        }
        return out;
    }

    private static Object read(SchoolServer s, SchoolServer.Request req) {
        JsonObject m = message(s, String.valueOf(req.param("publicacion")));
        if (m == null) return failure("El mensaje no existe");
        m.addProperty("leido", "1");
        JsonObject datos = m.deepCopy();
        datos.add("adjuntos", attachments(s, m));
        datos.addProperty("mensajeStr", plain(text(m, "mensaje")));
        JsonObject from = m.getAsJsonArray("de").get(0).getAsJsonObject();
        Map<String, Object> out = SchoolServer.ok(datos);
        out.put("deFinalStr", text(from, "name") + " <" + text(from, "usuario") + ">");
        return out;
    }

    private static Object move(SchoolServer s, SchoolServer.Request req) {
        JsonObject body = req.json.getAsJsonObject();
        List<JsonObject> moved = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("mensajes")) {
            JsonObject m = message(s, text(e.getAsJsonObject(), "id"));
            if (m == null) return failure("El mensaje no existe");
            moved.add(m);
        }
        for (JsonObject m : moved) m.addProperty("buzon", text(body, "destino"));
        return SchoolServer.ok(null);
    }

    private static JsonObject empty() {
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("mensaje", "");
        out.addProperty("asunto", "");
        for (String key : new String[]{"para", "cc", "cco", "adjuntos"}) out.add(key, new JsonArray());
        return out;
    }

    /** A message made ready to write: new, a draft, or a reply ("responder") or forward ("reenviar"). */
    private static Object write(SchoolServer s, SchoolServer.Request req) {
        String option = req.param("opcion");
        String id = req.param("publicacion");
        JsonObject out = empty();
        if (id == null) return out;
        JsonObject m = message(s, id);
        if (m == null) return failure("El mensaje no existe");
        if (option == null) {
            for (String key : new String[]{"mensaje", "asunto", "para", "cc", "cco"}) out.add(key, m.get(key));
            out.add("adjuntos", attachments(s, m));
            return out;
        }
        JsonObject from = m.getAsJsonArray("de").get(0).getAsJsonObject();
        String quote = "<p>" + text(from, "name") + " (" + text(m, "fecha") + " " + text(m, "hora") + "):</p><blockquote>"
                + text(m, "mensaje") + "</blockquote>";
        out.addProperty("mensaje", "<!--INIT LB--> <!--END LB--> " + quote);
        if (option.equals("responder")) {
            out.addProperty("asunto", "RE: " + text(m, "asunto"));
            out.add("para", m.getAsJsonArray("de").deepCopy());
        } else {
            out.addProperty("asunto", "RV: " + text(m, "asunto"));
            out.add("adjuntos", attachments(s, m));
        }
        return out;
    }

    private static JsonObject draft(SchoolServer s, String id) {
        JsonObject d = id == null || id.isEmpty() ? null : message(s, id);
        if (d != null) return d;
        JsonObject c = courier(s);
        int next = c.get("nextId").getAsInt();
        c.addProperty("nextId", next + 1);
        d = new JsonObject();
        d.addProperty("id", String.valueOf(next));
        d.addProperty("buzon", "3");
        JsonArray from = new JsonArray();
        from.add(c.getAsJsonObject("user").deepCopy());
        d.add("de", from);
        d.addProperty("asunto", "");
        d.addProperty("mensaje", "");
        for (String key : new String[]{"para", "cc", "cco", "adjuntos"}) d.add(key, new JsonArray());
        d.addProperty("leido", "1");
        stamp(d);
        messages(s).add(d);
        return d;
    }

    private static void stamp(JsonObject m) {
        LocalDateTime now = LocalDateTime.now();
        m.addProperty("fecha", now.format(DateTimeFormatter.ISO_LOCAL_DATE));
        m.addProperty("hora", now.format(DateTimeFormatter.ofPattern("HH:mm")));
    }

    private static Object attach(SchoolServer s, SchoolServer.Request req) {
        byte[] content = req.files.get("adjunto");
        if (content == null || content.length == 0) return failure("Archivo vacío");
        JsonObject d = draft(s, req.param("publicacion"));
        JsonObject c = courier(s);
        int id = c.get("nextId").getAsInt();
        c.addProperty("nextId", id + 1);
        JsonObject a = new JsonObject();
        a.addProperty("attach", String.valueOf(id));
        a.addProperty("name", req.param("adjunto"));
        a.addProperty("mime", req.param("mimeType"));
        a.addProperty("preview", false);
        a.addProperty("content", Base64.getEncoder().encodeToString(content));
        d.getAsJsonArray("adjuntos").add(a);
        Map<String, Object> out = SchoolServer.ok(null);
        out.put("publicacion", text(d, "id"));
        out.put("adjunto", id);
        return out;
    }

    private static Object deleteAttach(SchoolServer s, SchoolServer.Request req) {
        JsonObject d = message(s, String.valueOf(req.param("publicacion")));
        if (d != null) {
            for (JsonElement a : d.getAsJsonArray("adjuntos")) {
                if (text(a.getAsJsonObject(), "attach").equals(req.param("adjunto"))) {
                    d.getAsJsonArray("adjuntos").remove(a);
                    return SchoolServer.ok(null);
                }
            }
        }
        return failure("El adjunto no existe");
    }

    /** Comma-joined addresses as the message's people, named from the contacts when known. */
    private static JsonArray people(SchoolServer s, String users) {
        JsonArray out = new JsonArray();
        for (String user : users == null ? new String[0] : users.split(",")) {
            if (user.isBlank()) continue;
            JsonObject p = new JsonObject();
            p.addProperty("usuario", user.trim());
            p.addProperty("name", user.trim());
            for (JsonElement c : courier(s).getAsJsonArray("contacts")) {
                if (text(c.getAsJsonObject(), "usuario").equals(user.trim())) p.addProperty("name", text(c.getAsJsonObject(), "nombre"));
            }
            out.add(p);
        }
        return out;
    }

    private static void fill(SchoolServer s, JsonObject d, SchoolServer.Request req) {
        d.addProperty("asunto", req.param("asunto"));
        d.addProperty("mensaje", req.param("mensaje"));
        for (String key : new String[]{"para", "cc", "cco"}) d.add(key, people(s, req.param(key)));
        stamp(d);
    }

    private static Object save(SchoolServer s, SchoolServer.Request req) {
        JsonObject d = draft(s, req.param("publicacion"));
        fill(s, d, req);
        // the forwarded messages' files that the draft keeps: those listed (marked with their
        // message's id), no others; the files uploaded to the draft stay
        JsonArray files = new JsonArray();
        for (JsonElement a : d.getAsJsonArray("adjuntos")) if (!a.getAsJsonObject().has("idPublic")) files.add(a);
        String listed = req.param("adjuntos");
        for (JsonElement e : listed == null ? new JsonArray() : JsonParser.parseString(listed).getAsJsonArray()) {
            JsonObject kept = e.getAsJsonObject();
            JsonObject original = message(s, text(kept, "idPublic"));
            if (original == null || original == d) continue;
            for (JsonElement a : original.getAsJsonArray("adjuntos")) {
                JsonObject copy = a.getAsJsonObject().deepCopy();
                if (!copy.has("idPublic")) copy.addProperty("idPublic", text(original, "id"));
                if (text(copy, "attach").equals(text(kept, "attach"))) files.add(copy);
            }
        }
        d.add("adjuntos", files);
        Map<String, Object> out = SchoolServer.ok(null);
        out.put("publicacion", text(d, "id"));
        return out;
    }

    private static Object send(SchoolServer s, SchoolServer.Request req) {
        if (req.param("para") == null || req.param("para").isBlank()) return failure("Sin destinatario");
        JsonObject m = draft(s, req.param("publicacion"));
        fill(s, m, req);
        m.addProperty("buzon", "2");
        return SchoolServer.ok(null);
    }

    /** An attachment of a message (the app's one download call, homework/download, ends here). */
    static Object download(SchoolServer s, SchoolServer.Request req) {
        JsonObject m = message(s, String.valueOf(req.param("publicacion")));
        if (m != null) {
            for (JsonElement e : m.getAsJsonArray("adjuntos")) {
                JsonObject a = e.getAsJsonObject();
                if (text(a, "attach").equals(req.param("adjunto"))) {
                    return new SchoolServer.Response(200, text(a, "mime"), Base64.getDecoder().decode(text(a, "content")));
                }
            }
        }
        return PublishRoutes.download(s, req);
    }
}
