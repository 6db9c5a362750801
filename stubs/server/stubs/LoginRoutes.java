package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.UUID;

/**
 * Stand-in routes for the school's data on the login screen and for logging in: with user and
 * password, with a Google account, and the web views' login (which sets the session cookie).
 * Users and students come from the seed; the tokens and web sessions it hands out are kept in
 * the state ("sessions", "webSessions").
 */
final class LoginRoutes {
    private LoginRoutes() {}

    static void register(SchoolServer s) {
        s.route("login/school", req -> SchoolServer.ok(s.state.getAsJsonObject("school")));
        s.route("login", req -> {
            JsonObject user = user(s, "usuario", req.param("usuario"));
            if (user == null || !user.get("clave").getAsString().equals(req.param("clave"))) {
                return SchoolServer.error("Usuario o contraseña incorrectos");
            }
            return SchoolServer.ok(session(s, user));
        });
        s.route("login/google", req -> {
            JsonObject user = null;
            for (JsonElement u : s.list("users")) {
                JsonObject o = u.getAsJsonObject();
                if ((o.get("nombres").getAsString() + " " + o.get("apellidos").getAsString()).equals(req.param("nombre"))) user = o;
            }
            return user == null ? SchoolServer.error("La cuenta de Google no está registrada") : SchoolServer.ok(session(s, user));
        });
        s.route("login/web", req -> {
            JsonObject user = user(s, "usuario", req.param("usuario"));
            if (user == null || !user.get("clave").getAsString().equals(req.param("clave"))
                    || !s.state.has("sessions") || !s.state.getAsJsonObject("sessions").has(String.valueOf(req.param("token")))) {
                return SchoolServer.status(401, "login incorrecto");
            }
            String id = UUID.randomUUID().toString();
            if (!s.state.has("webSessions")) s.state.add("webSessions", new JsonObject());
            s.state.getAsJsonObject("webSessions").addProperty(id, user.get("usuario").getAsString());
            return new SchoolServer.Response(200, "text/html", "<html>ok</html>".getBytes())
                    .header("Set-Cookie", "lang=es; Path=/")
                    .header("Set-Cookie", "WEBSESSION=" + id + "; Path=/");
        });
    }

    private static JsonObject user(SchoolServer s, String key, String value) {
        for (JsonElement u : s.list("users")) {
            if (u.getAsJsonObject().get(key).getAsString().equals(value)) return u.getAsJsonObject();
        }
        return null;
    }

    /** The logged-in user's data with a fresh token, kept in "sessions", and its children. */
    private static JsonObject session(SchoolServer s, JsonObject user) {
        JsonObject school = s.state.getAsJsonObject("school");
        JsonObject datos = user.deepCopy();
        datos.remove("clave");
        if (!datos.get("foto").getAsString().isEmpty()) datos.addProperty("foto", s.url() + datos.get("foto").getAsString());
        String token = UUID.randomUUID().toString();
        datos.addProperty("token", token);
        datos.addProperty("userToken", UUID.randomUUID().toString());
        datos.addProperty("userKey", user.get("codigo").getAsString() + "-" + school.get("codigo").getAsString());
        datos.addProperty("colegio", school.get("codigo").getAsString());
        datos.addProperty("anio", school.get("anio").getAsString());
        datos.addProperty("colorPrimario", school.get("colorPrimario").getAsString());
        datos.addProperty("colorSecundario", school.get("colorSecundario").getAsString());
        datos.addProperty("claveMenu", "M-" + user.get("tipo").getAsString());
        JsonArray hijos = new JsonArray();
        for (JsonElement code : user.getAsJsonArray("hijos")) {
            for (JsonElement st : s.list("students")) {
                if (st.getAsJsonObject().get("alucod").equals(code)) hijos.add(st);
            }
        }
        datos.add("hijos", hijos);
        if (!s.state.has("sessions")) s.state.add("sessions", new JsonObject());
        s.state.getAsJsonObject("sessions").addProperty(token, user.get("usuario").getAsString());
        return datos;
    }
}
