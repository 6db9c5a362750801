package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

/**
 * Stand-in routes of the virtual classroom and homework: the courses of the child asked and the
 * periods, the sessions of a unit for the period and group asked, the exercises of a unit,
 * online-class links, and each student's answers (with their files) and the teachers' reviews,
 * an exercise's detail and the forums' comments. Seeded from the "classroom" key of
 * stubs/seed.json; the answers and forum posts the app sends are kept there.
 */
final class ClassroomRoutes {
    private ClassroomRoutes() {
    }

    static void register(SchoolServer s) {
        s.route("classroom/courses", req -> {
            JsonArray courses = new JsonArray();
            for (JsonElement c : data(s).getAsJsonArray("courses")) {
                if (c.getAsJsonObject().getAsJsonArray("students").contains(new JsonPrimitive(student(req)))) courses.add(c);
            }
            JsonObject datos = new JsonObject();
            datos.add("periods", data(s).get("periods"));
            datos.add("courses", courses);
            return SchoolServer.ok(datos);
        });
        s.route("classroom/sessions", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : data(s).getAsJsonArray("sessions")) {
                JsonObject session = e.getAsJsonObject();
                if (matches(session, "course", req.param("curso")) && matches(session, "unit", req.param("unidad"))
                        && matches(session, "period", req.param("periodo")) && matches(session, "group", req.param("grupo"))) {
                    out.add(session);
                }
            }
            return SchoolServer.ok(out);
        });
        s.route("classroom/exercises", req -> {
            String student = student(req);
            JsonArray out = new JsonArray();
            for (JsonElement e : data(s).getAsJsonArray("exercises")) {
                JsonObject exercise = e.getAsJsonObject().deepCopy();
                if (matches(exercise, "course", req.param("curso")) && matches(exercise, "unit", req.param("unidad"))
                        && matches(exercise, "session", req.param("sesion"))) {
                    if ("S".equals(text(exercise, "answer"))) {
                        exercise.addProperty("answered", answer(s, text(exercise, "id"), student) != null);
                    }
                    out.add(exercise);
                }
            }
            return SchoolServer.ok(out);
        });
        s.route("classroom/exercise", req -> {
            for (JsonElement e : data(s).getAsJsonArray("exercises")) {
                JsonObject exercise = e.getAsJsonObject();
                if (req.param("asignacion") != null && req.param("asignacion").equals(text(exercise, "idAssign"))
                        && matches(exercise, "period", req.param("periodo"))) {
                    JsonObject datos = new JsonObject();
                    for (String key : new String[] {"content", "dateLimit", "files", "teacherAnswers"}) datos.add(key, exercise.get(key));
                    return SchoolServer.ok(datos);
                }
            }
            return SchoolServer.error("Actividad no encontrada");
        });
        s.route("classroom/teacher", req -> {
            for (JsonElement t : data(s).getAsJsonArray("teachers")) {
                if (t.getAsJsonObject().get("name").getAsString().equals(req.param("docente"))) return SchoolServer.ok(t);
            }
            return SchoolServer.error("Docente no encontrado");
        });
        s.route("forum/comments", req -> SchoolServer.ok(forum(s, req.param("ejercicio"))));
        s.route("forum/post", req -> {
            JsonObject post = new JsonObject();
            post.addProperty("author", student(req));
            post.addProperty("text", req.param("texto"));
            String parent = req.param("padre");
            if (parent == null || parent.isEmpty()) {
                post.addProperty("exercise", req.param("ejercicio"));
                post.addProperty("id", "C" + (data(s).getAsJsonArray("forum").size() + 1));
                post.add("replies", new JsonArray());
                data(s).getAsJsonArray("forum").add(post);
            } else {
                for (JsonElement c : forum(s, req.param("ejercicio"))) {
                    if (parent.equals(text(c.getAsJsonObject(), "id"))) c.getAsJsonObject().getAsJsonArray("replies").add(post);
                }
            }
            return SchoolServer.ok(forum(s, req.param("ejercicio")));
        });
        s.route("classroom/online-class", req -> {
            JsonObject exercise = exercise(s, req.param("id"));
            if (exercise == null || !exercise.has("enlace")) return SchoolServer.error("Clase no disponible");
            JsonObject datos = new JsonObject();
            datos.add("enlace", exercise.get("enlace"));
            return SchoolServer.ok(datos);
        });
        s.route("homework/answer", req -> {
            String exerciseId = req.param("ejercicio");
            JsonObject exercise = exercise(s, exerciseId);
            if (exercise == null) return envelope("error", "Ejercicio no encontrado", null);
            if (exercise.has("closed") && exercise.get("closed").getAsBoolean()) {
                return envelope("error", "El plazo de entrega ha vencido", null);
            }
            String student = student(req);
            JsonObject answer = answer(s, exerciseId, student);
            if (answer == null) {
                answer = new JsonObject();
                answer.addProperty("exercise", exerciseId);
                answer.addProperty("student", student);
                answer.addProperty("idRespuesta", "R" + (data(s).getAsJsonArray("answers").size() + 1));
                answer.add("adjuntos", new JsonArray());
                data(s).getAsJsonArray("answers").add(answer);
            }
            String date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            answer.addProperty("contenido", req.param("contenido"));
            answer.addProperty("fecha", date);
            JsonArray files = answer.getAsJsonArray("adjuntos");
            String deleted = req.param("eliminados");
            if (deleted != null) {
                for (JsonElement d : com.google.gson.JsonParser.parseString(deleted).getAsJsonArray()) {
                    String attach = d.getAsJsonObject().get("attach").getAsString();
                    for (int i = files.size() - 1; i >= 0; i--) {
                        if (attach.equals(text(files.get(i).getAsJsonObject(), "attach"))) files.remove(i);
                    }
                }
            }
            req.files.forEach((field, bytes) -> {
                String id = "F" + (data(s).getAsJsonObject("files").size() + 1);
                data(s).getAsJsonObject("files").addProperty(id, Base64.getEncoder().encodeToString(bytes));
                JsonObject file = new JsonObject();
                file.addProperty("publishId", text(answer(s, exerciseId, student), "idRespuesta"));
                file.addProperty("attach", id);
                file.addProperty("name", req.param(field));
                file.addProperty("type", "application/octet-stream");
                file.addProperty("bytes", String.valueOf(bytes.length));
                files.add(file);
            });
            JsonObject data = new JsonObject();
            data.addProperty("date", date);
            return envelope("success", "", data);
        });
        s.route("homework/edit", req -> {
            JsonObject answer = answer(s, req.param("ejercicio"), student(req));
            if (answer == null) return SchoolServer.error("No hay respuesta");
            JsonObject datos = answer.deepCopy();
            JsonObject exercise = exercise(s, req.param("ejercicio"));
            datos.add("enunciado", exercise.get("content"));
            datos.add("rubricas", exercise.get("rubrics"));
            return SchoolServer.ok(datos);
        });
        s.route("homework/show", req -> {
            JsonObject datos = new JsonObject();
            JsonArray publications = new JsonArray();
            for (JsonElement e : data(s).getAsJsonArray("reviews")) {
                JsonObject review = e.getAsJsonObject();
                if (review.get("exercise").getAsString().equals(req.param("ejercicio"))
                        && review.get("student").getAsString().equals(student(req))) {
                    publications.add(review);
                }
            }
            datos.add("publicaciones", publications);
            return SchoolServer.ok(datos);
        });
        s.route("homework/download", req -> {
            JsonElement file = data(s).getAsJsonObject("files").get(req.param("adjunto"));
            if (file == null) return CourierRoutes.download(s, req);
            return new SchoolServer.Response(200, "application/octet-stream", Base64.getDecoder().decode(file.getAsString()));
        });
    }

    private static JsonObject data(SchoolServer s) {
        return s.state.getAsJsonObject("classroom");
    }

    /** The student an answer belongs to: the child a family user picked, else the user. */
    private static String student(SchoolServer.Request req) {
        for (String key : new String[] {"hijo", "usuarioLogueado"}) {
            String child = req.param(key);
            if (child != null && !child.isEmpty()) return child;
        }
        return req.param("usuario");
    }

    /** The comments (with their replies) of forum exercise [id]. */
    private static JsonArray forum(SchoolServer s, String id) {
        JsonArray out = new JsonArray();
        for (JsonElement c : data(s).getAsJsonArray("forum")) {
            if (c.getAsJsonObject().get("exercise").getAsString().equals(id)) out.add(c);
        }
        return out;
    }

    private static JsonObject exercise(SchoolServer s, String id) {
        for (JsonElement e : data(s).getAsJsonArray("exercises")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject answer(SchoolServer s, String exercise, String student) {
        for (JsonElement e : data(s).getAsJsonArray("answers")) {
            JsonObject answer = e.getAsJsonObject();
            if (answer.get("exercise").getAsString().equals(exercise) && answer.get("student").getAsString().equals(student)) {
                return answer;
            }
        }
        return null;
    }

    /** An empty filter matches everything. */
    private static boolean matches(JsonObject item, String key, String wanted) {
        return wanted == null || wanted.isEmpty() || wanted.equals(text(item, key));
    }

    private static String text(JsonObject item, String key) {
        return item != null && item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsString() : null;
    }

    /** The homework answers' envelope (their payload is under "data"). */
    private static Object envelope(String status, String log, JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("log", log);
        out.add("data", data);
        return out;
    }
}
