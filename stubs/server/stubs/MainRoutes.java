package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in routes of the main screen: the user menu and bottom tabs by user type, the message
 * folders (their unread messages counted from the mailbox), the login settings, the app version,
 * the school notice, the child a family user follows, the push subscriptions and the notification
 * settings. Seed: "main" in seed.json; what the app sends is kept under it.
 */
final class MainRoutes {
    private MainRoutes() {}

    static void register(SchoolServer s) {
        s.route("menu/right", req -> {
            JsonObject menus = main(s).getAsJsonObject("menus");
            String type = userType(s, req.param("usuario"));
            JsonObject menu = menus.has(type) ? menus.getAsJsonObject(type) : new JsonObject();
            JsonObject out = SchoolServer.GSON.fromJson(SchoolServer.GSON.toJson(SchoolServer.ok(menu.get("datos"))), JsonObject.class);
            out.add("atajos", menu.get("atajos"));
            return out;
        });
        s.route("courier/menu", req -> {
            JsonArray labels = main(s).getAsJsonArray("etiquetas").deepCopy();
            for (JsonElement label : labels) {
                int unread = 0;
                for (JsonElement m : s.state.getAsJsonObject("courier").getAsJsonArray("messages")) {
                    JsonObject o = m.getAsJsonObject();
                    if (o.get("buzon").getAsString().equals(label.getAsJsonObject().get("id").getAsString())
                            && !new JsonPrimitive("1").equals(o.get("leido"))) unread++;
                }
                label.getAsJsonObject().addProperty("cantidad", unread);
            }
            JsonObject datos = new JsonObject();
            datos.add("etiquetas", labels);
            return SchoolServer.ok(datos);
        });
        s.route("login/config", req -> expired(s, req) ? SchoolServer.status(401, "token expired")
                : SchoolServer.ok(main(s).get("config")));
        s.route("app/check", req -> SchoolServer.ok(main(s).getAsJsonObject("versions").get(req.param("plataforma"))));
        s.route("app/version", req -> {
            s.list("reportedVersions").add(req.param("plataforma") + ":" + req.param("version"));
            return SchoolServer.ok(null);
        });
        s.route("advertising", req -> SchoolServer.ok(main(s).get("advertising")));
        s.route("son/select", req -> {
            main(s).getAsJsonObject("selectedChild").addProperty(req.param("loginCode"), req.param("alucod"));
            return SchoolServer.ok(null);
        });
        s.route("fcm/subscribe", req -> {
            String topic = "familia-" + req.param("key");
            JsonObject subscription = new JsonObject();
            subscription.addProperty("token", req.param("token"));
            subscription.addProperty("topic", topic);
            s.list("subscriptions").add(subscription);
            return new SchoolServer.Response(200, "text/plain", topic.getBytes(StandardCharsets.UTF_8));
        });
        registerSettings(s);
    }

    /** The user's notification settings (main.notificationSettings, by user name): listed, and switched one at a time. */
    private static void registerSettings(SchoolServer s) {
        s.route("notifications/config", req -> SchoolServer.ok(settings(s, req.param("usuario"))));
        s.route("notifications/config/save", req -> {
            JsonArray settings = settings(s, req.param("usuario"));
            for (JsonElement e : settings) {
                JsonObject setting = e.getAsJsonObject();
                if (setting.get("id").getAsString().equals(req.param("id"))) setting.addProperty("activo", Boolean.parseBoolean(req.param("activo")));
            }
            return SchoolServer.ok(settings);
        });
    }

    private static JsonArray settings(SchoolServer s, String user) {
        JsonObject all = main(s).getAsJsonObject("notificationSettings");
        return all.has(user) ? all.getAsJsonArray(user) : new JsonArray();
    }

    /** The server no longer takes the token the request carries (listed under main.expiredTokens). */
    private static boolean expired(SchoolServer s, SchoolServer.Request req) {
        JsonArray expired = main(s).getAsJsonArray("expiredTokens");
        return expired != null && expired.contains(new com.google.gson.JsonPrimitive(req.headers.getOrDefault("token", "")));
    }

    private static JsonObject main(SchoolServer s) {
        return s.state.getAsJsonObject("main");
    }

    /** The type (FAM, ALU, ...) of the user with that name, "" when unknown. */
    private static String userType(SchoolServer s, String user) {
        for (JsonElement u : s.list("users")) {
            JsonObject o = u.getAsJsonObject();
            if (o.get("usuario").getAsString().equals(user)) return o.get("tipo").getAsString();
        }
        return "";
    }
}
