package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes for a student's records: payments with their receipts, medical attentions and
 * incidents by topic. Each answer lists the seed's entries of the student the app names (alucod),
 * or is an error when the school has no such student.
 */
final class RecordsRoutes {
    /** A grey 1x1 PNG: the photo of the staff member who gave an attention. */
    private static final byte[] PHOTO = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGOYBwAAoACfz3DXOgAAAABJRU5ErkJggg==");

    private RecordsRoutes() {}

    static void register(SchoolServer s) {
        s.route("payment/list", req -> {
            if (unknown(s, req.param("alucod"))) return SchoolServer.error(UNKNOWN);
            List<Object> out = new ArrayList<>();
            for (JsonObject payment : of(s.list("payments"), req.param("alucod"))) {
                JsonObject view = payment.deepCopy();
                String receipt = view.has("receipt") ? view.remove("receipt").getAsString() : "";
                view.addProperty("ceInvoiceXml", receipt.isEmpty() ? "" : s.url() + "receipts/" + receipt);
                out.add(view);
            }
            return SchoolServer.ok(out);
        });
        for (JsonElement payment : s.list("payments")) {
            String receipt = payment.getAsJsonObject().has("receipt") ? payment.getAsJsonObject().get("receipt").getAsString() : "";
            if (!receipt.isEmpty()) s.route("receipts/" + receipt, req -> receipt(receipt));
        }
        s.route("medical/list", req -> {
            if (unknown(s, req.param("alucod"))) return SchoolServer.error(UNKNOWN);
            List<Object> out = new ArrayList<>();
            for (JsonObject attention : of(s.list("medicalAttentions"), req.param("alucod"))) {
                JsonObject view = attention.deepCopy();
                String photo = view.get("ruta_foto").getAsString();
                view.addProperty("ruta_foto", photo.isEmpty() ? "" : s.url() + photo);
                out.add(view);
            }
            Map<String, Object> datos = new LinkedHashMap<>();
            datos.put("atenciones", out);
            return SchoolServer.ok(datos);
        });
        s.route("photos/staff.png", req -> new SchoolServer.Response(200, "image/png", PHOTO));
        s.route("incidence/list", req -> unknown(s, req.param("alucod")) ? SchoolServer.error(UNKNOWN)
                : SchoolServer.ok(of(s.list("incidents"), req.param("alucod"))));
    }

    static final String UNKNOWN = "El alumno no está registrado en el colegio";

    /** Whether the school has no student [alucod] (the server answers their records with an error). */
    static boolean unknown(SchoolServer s, String alucod) {
        for (JsonElement e : s.list("students")) if (e.getAsJsonObject().get("alucod").getAsString().equals(alucod)) return false;
        return true;
    }

    /** The entries of [list] that belong to the student [alucod]. */
    private static List<JsonObject> of(JsonArray list, String alucod) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) if (e.getAsJsonObject().get("alucod").getAsString().equals(alucod)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The receipt file: a one-page PDF made here, or the electronic invoice's XML. */
    private static SchoolServer.Response receipt(String name) {
        String number = name.substring(0, name.lastIndexOf('.'));
        if (!name.endsWith(".pdf")) {
            String xml = "<?xml version=\"1.0\"?><Invoice><ID>" + number + "</ID></Invoice>";
            return new SchoolServer.Response(200, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        }
        String text = "BT /F1 18 Tf 30 100 Td (Boleta " + number + ") Tj ET";
        String[] objects = {
            "<</Type/Catalog/Pages 2 0 R>>",
            "<</Type/Pages/Kids[3 0 R]/Count 1>>",
            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 200]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
            "<</Length " + text.length() + ">>stream\n" + text + "\nendstream",
            "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj").append(objects[i]).append("endobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return new SchoolServer.Response(200, "application/pdf", pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }
}
