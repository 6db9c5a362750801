package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes for the virtual exams and the web library, answered from the seed's "exams" data
 * (exams per child by alucod, and their attempts). It also serves the pages the app's web views
 * load: the exam page (a plain form; handing it in keeps the answers as a new attempt and calls the
 * app's bridge) and the answers page of an attempt.
 */
final class ExamRoutes {
    private ExamRoutes() {}

    static void register(SchoolServer s) {
        JsonObject exams = s.state.getAsJsonObject("exams");
        s.route("examen/lista", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject e : of(exams, "examenes", null, req.param("alucod"))) {
                Map<String, Object> o = new LinkedHashMap<>();
                for (String k : new String[] {"idasigna", "titulo", "curso", "fecfin", "colorPri"}) o.put(k, e.get(k).getAsString());
                o.put("urlResultado", s.url() + "examen/respuestas");
                out.add(o);
            }
            return SchoolServer.ok(out);
        });
        s.route("examen/intentos", req -> SchoolServer.ok(of(exams, "intentos", req.param("idasigna"), req.param("alucod"))));
        s.route("examen/seleccionar", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String alucod = req.param("alucod");
            for (JsonObject e : of(exams, "examenes", req.param("idasigna"), alucod)) {
                int used = of(exams, "intentos", req.param("idasigna"), alucod).size();
                int max = e.get("intentosMax").getAsInt();
                if (!e.get("disponible").getAsBoolean() || used >= max) continue;
                Map<String, Object> o = new LinkedHashMap<>();
                for (String k : new String[] {"idasigna", "titulo", "curso", "duracion"}) o.put(k, e.get(k).getAsString());
                o.put("intentos", used + "/" + max);
                o.put("url", e.get("pagina").getAsBoolean()
                        ? s.url() + "examen/rendir?idasigna=" + e.get("idasigna").getAsString() + "&alucod=" + alucod : "");
                out.add(o);
            }
            return SchoolServer.ok(out);
        });
        s.route("examen/rendir", req -> {
            List<JsonObject> found = of(exams, "examenes", req.param("idasigna"), req.param("alucod"));
            if (found.isEmpty() || req.param("token") == null) return SchoolServer.status(403, "no exam");
            JsonObject e = found.get(0);
            StringBuilder html = new StringBuilder("<h2>" + esc(e.get("titulo").getAsString()) + "</h2>"
                    + "<form method='post' action='entregar'>"
                    + hidden("idasigna", req.param("idasigna")) + hidden("alucod", req.param("alucod")) + hidden("token", req.param("token")));
            JsonArray questions = e.getAsJsonArray("preguntas");
            for (int i = 0; i < questions.size(); i++) {
                html.append("<p>").append(esc(questions.get(i).getAsString())).append("</p><input name='r").append(i).append("'>");
            }
            return page(html.append("<p><button>Finalizar</button></p></form>").toString());
        });
        s.route("examen/entregar", req -> {
            String id = req.param("idasigna"), alucod = req.param("alucod");
            if (of(exams, "examenes", id, alucod).isEmpty()) return SchoolServer.status(403, "no exam");
            JsonObject attempt = new JsonObject();
            attempt.addProperty("idasigna", id);
            attempt.addProperty("alucod", alucod);
            attempt.addProperty("intento", String.valueOf(of(exams, "intentos", id, alucod).size() + 1));
            attempt.addProperty("fecha", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            attempt.addProperty("puntaje", "");
            attempt.addProperty("verPuntaje", false);
            attempt.addProperty("verResultado", false);
            JsonArray answers = new JsonArray();
            for (int i = 0; req.param("r" + i) != null; i++) answers.add(req.param("r" + i));
            attempt.add("respuestas", answers);
            exams.getAsJsonArray("intentos").add(attempt);
            return page("<p>Examen entregado</p><script>Android.finishExam()</script>");
        });
        s.route("examen/respuestas", req -> {
            String id = req.param("idasigna"), alucod = req.param("alucod"), number = req.param("intento");
            List<JsonObject> found = of(exams, "examenes", id, alucod);
            JsonObject attempt = null;
            for (JsonObject a : of(exams, "intentos", id, alucod)) if (a.get("intento").getAsString().equals(number)) attempt = a;
            if (found.isEmpty() || attempt == null || req.param("token") == null) return SchoolServer.status(404, "no attempt");
            JsonArray questions = found.get(0).getAsJsonArray("preguntas"), answers = attempt.getAsJsonArray("respuestas");
            StringBuilder html = new StringBuilder("<h2>" + esc(found.get(0).get("titulo").getAsString()) + " · intento " + esc(number) + "</h2>");
            for (int i = 0; i < questions.size(); i++) {
                html.append("<p>").append(esc(questions.get(i).getAsString())).append("<br><b>")
                        .append(esc(i < answers.size() ? answers.get(i).getAsString() : "")).append("</b></p>");
            }
            return page(html.append("<p>Puntaje: ").append(esc(attempt.get("puntaje").getAsString())).append("</p>").toString());
        });
    }

    /** The entries of [key] for a child (alucod), and for one exam when [id] is given. */
    private static List<JsonObject> of(JsonObject exams, String key, String id, String alucod) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : exams.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("alucod").getAsString().equals(alucod) && (id == null || o.get("idasigna").getAsString().equals(id))) out.add(o);
        }
        return out;
    }

    private static String hidden(String name, String value) {
        return "<input type='hidden' name='" + name + "' value='" + esc(value) + "'>";
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    private static SchoolServer.Response page(String body) {
        String html = "<!DOCTYPE html><html><head><meta charset='utf-8'></head><body>" + body + "</body></html>";
        return new SchoolServer.Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
