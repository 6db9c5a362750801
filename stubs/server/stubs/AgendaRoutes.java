package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Stand-in routes for class attendance, the calendar of events and the school timetable, answered
 * from the seed's "agenda" data, per child (alucod; attendance and timetable answer an error for a
 * child the school has no record of). The timetable files it names are made here: a one-page PDF and
 * a PNG image.
 */
final class AgendaRoutes {
    private AgendaRoutes() {}

    static void register(SchoolServer s) {
        JsonObject agenda = s.state.getAsJsonObject("agenda");
        s.route("attendance/periods", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("periodos", agenda.get("periodos"));
            out.put("tipos", agenda.get("tiposAsistencia"));
            return SchoolServer.ok(out);
        });
        s.route("attendance/sessions", req -> {
            if (RecordsRoutes.unknown(s, req.param("alucod"))) return SchoolServer.error(RecordsRoutes.UNKNOWN);
            String period = req.param("periodo");
            String type = req.param("tipo");
            JsonArray all = forChild(agenda, "asistencias", req.param("alucod"));
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : all) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("periodo").getAsString().equals(period)) continue;
                if (type != null && !type.isEmpty() && !o.get("tipo").getAsString().equals(type)) continue;
                out.add(o);
            }
            return SchoolServer.ok(out);
        });
        s.route("calendar/events", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tipos", agenda.get("tiposPublicacion"));
            out.put("eventos", forChild(agenda, "eventos", req.param("alucod")));
            return SchoolServer.ok(out);
        });
        s.route("schedule/get", req -> {
            if (RecordsRoutes.unknown(s, req.param("alucod"))) return SchoolServer.error(RecordsRoutes.UNKNOWN);
            JsonObject all = agenda.getAsJsonObject("horarios");
            String alucod = req.param("alucod");
            Map<String, Object> horario = new LinkedHashMap<>();
            JsonObject file = alucod != null && all.has(alucod) ? all.getAsJsonObject(alucod) : null;
            horario.put("existe", file != null);
            horario.put("tipo", file == null ? "" : file.get("tipo").getAsString());
            horario.put("ruta", file == null ? "" : s.url() + "files/" + file.get("archivo").getAsString());
            return SchoolServer.ok(Map.of("horario", horario));
        });
        for (Map.Entry<String, JsonElement> e : agenda.getAsJsonObject("horarios").entrySet()) {
            String name = e.getValue().getAsJsonObject().get("archivo").getAsString();
            s.route("files/" + name, req -> name.endsWith(".pdf")
                    ? new SchoolServer.Response(200, "application/pdf", pdf(name))
                    : new SchoolServer.Response(200, "image/png", png()));
        }
    }

    private static JsonArray forChild(JsonObject agenda, String key, String alucod) {
        JsonObject byChild = agenda.getAsJsonObject(key);
        return alucod != null && byChild.has(alucod) ? byChild.getAsJsonArray(alucod) : new JsonArray();
    }

    /** A one-page PDF that writes [title]. */
    static byte[] pdf(String title) {
        String text = "BT /F1 24 Tf 72 700 Td (" + title + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A small PNG: a grid of coloured cells, like a timetable. */
    static byte[] png() throws java.io.IOException {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 80);
        g.setColor(new Color(0x1565C0));
        for (int x = 0; x < 120; x += 24) for (int y = 0; y < 80; y += 20) g.drawRect(x, y, 24, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
