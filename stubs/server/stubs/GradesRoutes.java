package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in routes for the grades screens: each student's terms, the grades page of a term (HTML,
 * posted by the app's web view), the grades by course, conduct, attendance and statistics of the
 * year, and the report card, a small PDF made here from the student's grades. The data is the
 * seed's "grades", by student code; a family's code stands for its chosen child (the main screen's
 * "selectedChild", else its first child).
 */
final class GradesRoutes {
    private GradesRoutes() {}

    static void register(SchoolServer s) {
        s.route("calificacion/periodos", req -> SchoolServer.ok(grades(s, req.param("alucod")).get("periodos")));
        s.route("calificacion/pagina", req -> {
            Map<String, Object> datos = new LinkedHashMap<>();
            datos.put("secure", "S");
            datos.put("name", s.url() + "calificacion/notas");
            datos.put("description", "Calificaciones " + req.param("anio"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", "success");
            out.put("datos", datos);
            return out;
        });
        for (int term = 1; term <= 4; term++) {
            String period = String.valueOf(term);
            s.route("calificacion/notas/" + period, req -> page(s, req.param("alucod"), period));
        }
        s.route("calificacion/cursos", req -> {
            JsonObject grades = grades(s, req.param("alumno"));
            Map<String, Object> datos = new LinkedHashMap<>();
            datos.put("periodos", grades.getAsJsonArray("periodos").size());
            datos.put("categorias", grades.get("cursos"));
            return SchoolServer.ok(datos);
        });
        s.route("calificacion/conducta", req -> SchoolServer.ok(grades(s, req.param("alumno")).get("conducta")));
        s.route("calificacion/estadistica", req -> SchoolServer.ok(grades(s, req.param("alumno")).get("estadistica")));
        s.route("calificacion/asistencia", req -> {
            JsonObject datos = new JsonObject();
            datos.add("notes", grades(s, req.param("alumno")).get("asistencia"));
            return SchoolServer.ok(datos);
        });
        s.route("calificacion/libreta", req -> {
            String code = student(s, req.param("alucod"));
            JsonObject grades = grades(s, code);
            if (!grades.get("libreta").getAsBoolean()) return SchoolServer.error("El alumno no tiene libreta publicada");
            return new SchoolServer.Response(200, "application/pdf", reportCard(s, code, grades));
        });
    }

    /** The student a code stands for: a student's own, or a family's chosen child. */
    static String student(SchoolServer s, String code) {
        for (JsonElement u : s.list("users")) {
            JsonObject user = u.getAsJsonObject();
            if (!user.get("tipo").getAsString().equals("FAM") || !user.get("codigo").getAsString().equals(code)) continue;
            JsonObject main = s.state.getAsJsonObject("main");
            JsonObject chosen = main == null ? null : main.getAsJsonObject("selectedChild");
            if (chosen != null && chosen.has(code)) return chosen.get(code).getAsString();
            return user.getAsJsonArray("hijos").get(0).getAsString();
        }
        return code;
    }

    private static JsonObject grades(SchoolServer s, String code) {
        JsonObject grades = s.state.getAsJsonObject("grades").getAsJsonObject(student(s, code));
        if (grades == null) throw new IllegalArgumentException("no grades for " + code);
        return grades;
    }

    private static String name(SchoolServer s, String code) {
        for (JsonElement st : s.list("students")) {
            if (st.getAsJsonObject().get("alucod").getAsString().equals(code)) return st.getAsJsonObject().get("nomcomp").getAsString();
        }
        return code;
    }

    private static String note(JsonObject course, String period) {
        for (JsonElement n : course.getAsJsonArray("notes")) {
            if (n.getAsJsonObject().get("period").getAsString().equals(period)) return n.getAsJsonObject().get("note").getAsString();
        }
        return "-";
    }

    /** The grades page of one term, as the school's site shows it. */
    private static SchoolServer.Response page(SchoolServer s, String alucod, String period) {
        String code = student(s, alucod);
        JsonObject grades = grades(s, code);
        String term = "";
        for (JsonElement p : grades.getAsJsonArray("periodos")) {
            if (p.getAsJsonObject().get("periodNum").getAsString().equals(period)) term = p.getAsJsonObject().get("name").getAsString();
        }
        StringBuilder html = new StringBuilder("<html><body><h3>" + name(s, code) + " - " + term + "</h3><table>");
        for (JsonElement c : grades.getAsJsonArray("cursos")) {
            JsonObject course = c.getAsJsonObject();
            html.append("<tr><td>").append(course.get("name").getAsString()).append("</td><td>")
                    .append(note(course, period)).append("</td></tr>");
        }
        html.append("</table></body></html>");
        return new SchoolServer.Response(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A one-page PDF with the student's name and each course's grade per term. */
    static byte[] reportCard(SchoolServer s, String code, JsonObject grades) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td (Libreta de notas - " + name(s, code) + ") Tj");
        for (JsonElement c : grades.getAsJsonArray("cursos")) {
            JsonObject course = c.getAsJsonObject();
            StringBuilder line = new StringBuilder(course.get("name").getAsString());
            for (JsonElement n : course.getAsJsonArray("notes")) line.append("  ").append(n.getAsJsonObject().get("note").getAsString());
            text.append(" 0 -20 Td (").append(line).append(") Tj");
        }
        text.append(" ET");
        byte[] content = text.toString().getBytes(StandardCharsets.ISO_8859_1);
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length + " >>\nstream\n" + new String(content, StandardCharsets.ISO_8859_1) + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
