/*
 * Stand-in for the school's backend: the PHP/MySQL server behind the app's placeholder https hosts
 * can't be had, so this small HTTPS server answers the same paths (whatever the host) on 127.0.0.1:443,
 * computing every reply from the data in stubs/backend/data.json and the posted form fields.
 * Tests and the start command call StubServer.start(); StubServer.reset() reloads the data file.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.StringJoiner;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StubServer implements HttpHandler {
    // The server and the data live in the system properties, so that every class loader (each
    // Robolectric sandbox loads its own copy of this class) shares the one server and its data.
    private static final String SERVER_KEY = "backend.StubServer.server", DATA_KEY = "backend.StubServer.data";
    private static final Random RANDOM = new Random();

    /** Starts the server once per JVM; later calls (also from other class loaders) keep the running one. */
    public static void start() {
        Properties p = System.getProperties();
        synchronized (p) {
            if (p.get(SERVER_KEY) != null) return;
            data();
            try {
                char[] pw = "changeit".toCharArray();
                KeyStore ks = KeyStore.getInstance("JKS");
                try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-ssl/server.jks"))) {
                    ks.load(in, pw);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pw);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                server.setHttpsConfigurator(new HttpsConfigurator(ssl));
                server.createContext("/", new StubServer());
                server.start();
                p.put(SERVER_KEY, server);
            } catch (BindException e) {
                System.err.println("StubServer: port 443 already bound, keeping the server that holds it");
            } catch (Exception e) {
                throw new IllegalStateException("StubServer could not start", e);
            }
        }
    }

    /** Reloads the data file, so that a test begins from the file's state. */
    public static void reset() {
        Map<String, Object> d = data();
        synchronized (d) {
            d.clear();
            load(d);
        }
    }

    /** The in-memory data (the data file's JSON as LinkedHashMap/ArrayList/String/Double/Boolean); lock it while changing it. */
    public static Map<String, Object> data() {
        Properties p = System.getProperties();
        synchronized (p) {
            Object d = p.get(DATA_KEY);
            if (d == null) {
                p.put(DATA_KEY, d = new LinkedHashMap<String, Object>());
                load((Map<String, Object>) d);
            }
            return (Map<String, Object>) d;
        }
    }

    /** The database of one establishment (its lower-cased namebase, as the app's db.txt), or null. */
    public static Map<String, Object> base(String name) {
        return (Map<String, Object>) map(data(), "bases").get(name);
    }

    private static void load(Map<String, Object> d) {
        String path = System.getProperty("stub.data");
        File file = path != null && new File(path).isFile() ? new File(path) : new File("stubs/backend/data.json");
        try {
            d.putAll((Map<String, Object>) new Json(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).value());
        } catch (IOException e) {
            throw new IllegalStateException("StubServer could not read " + file.getAbsolutePath(), e);
        }
        d.putIfAbsent("outbox", new ArrayList<>());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json", body;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Charset cs = ct != null && ct.contains("charset=") ? Charset.forName(ct.substring(ct.indexOf("charset=") + 8).trim())
                : StandardCharsets.ISO_8859_1; // the default charset of HttpClient 4.0's UrlEncodedFormEntity
        Map<String, String> f = form(ex.getRequestURI().getRawQuery(), cs);
        f.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), cs));
        int status = 200;
        Map<String, Object> d = data();
        synchronized (d) {
            try {
                if (path.matches(".*/emploi/[^/]+/s\\d+\\.php")) {
                    body = timetable(path);
                    type = "text/html";
                } else {
                    body = answer(path.substring(path.lastIndexOf('/') + 1), f);
                }
            } catch (Reply r) {
                body = r.getMessage();
                type = "text/html";
            } catch (RuntimeException e) {
                e.printStackTrace();
                body = "Internal error: " + e;
                status = 500;
            }
        }
        if (body == null) {
            body = "Not Found";
            status = 404;
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private String answer(String name, Map<String, String> f) throws Reply {
        switch (name) {
            case "version-number.php": {
                Map app = map(data(), "app");
                return json(obj("ajourgs", Arrays.asList(obj("version_number", str(app.get("version_number"))),
                        obj("ajour", str(app.get("ajour"))), obj("depDate", str(app.get("depDate"))))));
            }
            case "index.php":
                return f.containsKey("email") || f.containsKey("matricule") || f.containsKey("date_naiss") ? register(f) : login(f);
            case "get-semestre.php": {
                Map b = db(f);
                return json(obj("types", Arrays.asList(obj("semestre", str(b.get("semestre"))),
                        obj("m_insertion", str(b.get("m_insertion"))), obj("recorrection", str(b.get("recorrection"))))));
            }
            case "phone-number.php":
                return json(obj("phone_number", str(db(f).get("phone_number"))));
            case "fusername.php": {
                Map b = db(f), a = find(list(b, "comptes"), "email", f.get("fp_email"));
                if (a == null) return success(0);
                String code = String.valueOf(100000 + RANDOM.nextInt(900000));
                a.put("code", code);
                a.remove("codeOk");
                mail(obj("to", a.get("email"), "database", f.get("database"), "message", "Votre code de vérification : " + code));
                return success(1);
            }
            case "verification_code.php": {
                Map a = find(list(db(f), "comptes"), "login", f.get("login"));
                boolean ok = a != null && a.get("code") != null && a.get("code").equals(f.get("code_verify"));
                if (ok) a.put("codeOk", Boolean.TRUE);
                return success(ok ? 1 : 0);
            }
            case "update_password.php": {
                Map b = db(f), a = find(list(b, "comptes"), "login", f.get("login"));
                if (a == null || a.remove("codeOk") == null) return json(obj("success", Arrays.asList(obj("succ", 0))));
                a.put("password", f.get("password1"));
                a.remove("code");
                Map st = student(b, str(a.get("matricule")));
                return json(obj("success", Arrays.asList(obj("succ", 1, "phone", or(a.get("phone"), st, "phone"),
                        "phoneDad", or(a.get("phoneDad"), st, "phoneDad")))));
            }
            case "sendmailreset.php": {
                Map a = find(list(db(f), "comptes"), "login", f.get("login"));
                if (a == null) return success(0);
                mail(obj("to", a.get("email"), "database", f.get("database"), "phone", f.get("phone"), "phoneDad", f.get("phoneDad"), "message", f.get("message")));
                return success(1);
            }
            case "sendmail.php":
                schools(f.get("database"));
                mail(obj("to", f.get("email"), "database", f.get("database"), "matricule", f.get("matricule"), "phone", f.get("phone"),
                        "phoneDad", f.get("phoneDad"), "message", f.get("message")));
                return success(1);
            case "updatetokeninfonew.php": {
                Map st = student(db(f), f.get("matricule"));
                if (st != null) st.put("token", f.get("token"));
                return success(st != null ? 1 : 0);
            }
            case "get-universite.php": {
                List<Object> univ = new ArrayList<>();
                for (Map u : (List<Map>) list(data(), "universites"))
                    if (f.get("id") == null || f.get("id").equals(str(u.get("pays")))) univ.add(obj("sigle", u.get("sigle")));
                return json(obj("uni0", Arrays.asList(json(obj("univ", univ)))));
            }
            case "get-ecole.php": {
                List<Object> ecoles = new ArrayList<>();
                Map u = find(list(data(), "universites"), "sigle", f.get("sigle"));
                if (u != null) for (Object n : list(u, "ecoles")) ecoles.add(obj("namebase", n));
                return json(obj("eco0", Arrays.asList(json(obj("ecole", ecoles)))));
            }
            case "affiche-notes.php":
            case "get-ue.php":
            case "affiche-releve.php":
            case "affiche-rattrapage.php":
            case "get-ue_reclamation.php":
                return semester(name, f);
            case "affiche-cursus1.php":
            case "affiche-cursus2.php":
            case "affiche-cursus3.php":
                return summary(f, Integer.parseInt(name.replaceAll("\\D", "")));
            case "affiche-resultats.php":
                return summary(f, Integer.parseInt(f.get("annee")));
            case "insert_reclamation.php":
                return complaint(f);
            default:
                return null;
        }
    }

    // index.php with username, password, database: the 7-element profile, succ 0 (wrong login) or -1 (platform closed).
    private String login(Map<String, String> f) throws Reply {
        Map b = db(f), a = find(list(b, "comptes"), "login", f.get("username"));
        Map st = a == null || !str(a.get("password")).equals(f.get("password")) ? null : student(b, str(a.get("matricule")));
        if (st == null) return json(obj("success", Arrays.asList(obj("succ", 0))));
        if (!Boolean.TRUE.equals(b.get("open"))) return json(obj("success", Arrays.asList(obj("succ", -1))));
        return json(obj("success", Arrays.asList(obj("succ", 1, "matricule", st.get("matricule"), "email", a.get("email")),
                obj("nomprenom", st.get("nomprenom")), obj("annee", st.get("annee")), obj("niveau", st.get("niveau")),
                obj("idFiliere", st.get("idFiliere")), obj("sigleFilieres", st.get("sigleFilieres")),
                obj("idEtablissement", b.get("idEtablissement")))));
    }

    // index.php with the sign-up fields: -1 no such student/birth date, -2 sign-up closed, 0 duplicate, else the level.
    private String register(Map<String, String> f) throws Reply {
        Map b = null, st = null;
        for (Map s : schools(f.get("database"))) {
            Map candidate = student(s, f.get("matricule"));
            if (candidate != null && day(str(candidate.get("date_naiss"))).equals(day(f.get("date_naiss")))) {
                b = s;
                st = candidate;
                break;
            }
        }
        if (b == null) return success(-1);
        if (!Boolean.TRUE.equals(b.get("inscription"))) return success(-2);
        List<Map> comptes = list(b, "comptes");
        for (Map a : comptes)
            if (str(a.get("login")).equalsIgnoreCase(f.get("username")) || str(a.get("email")).equalsIgnoreCase(f.get("email"))
                    || str(a.get("matricule")).equals(f.get("matricule")) || str(a.get("phone")).equals(f.get("phone")))
                return success(0);
        comptes.add(obj("login", f.get("username"), "password", f.get("password"), "email", f.get("email"),
                "matricule", f.get("matricule"), "phone", f.get("phone"), "phoneDad", f.get("phoneDad")));
        return success(Integer.parseInt(str(st.get("niveau"))));
    }

    // The semester's units for the student (matricule, niveau, idSemestre), in the shape each caller reads.
    private String semester(String name, Map<String, String> f) throws Reply {
        Map b = db(f), st = student(b, f.get("matricule"));
        List<Object> units = new ArrayList<>();
        Map<String, Object> ecues = new LinkedHashMap<>();
        for (Map u : units(b, st, f.get("niveau"), f.get("idSemestre"), f.get("idSemestre"))) {
            Map notes = (Map) map(st, "notes").get(u.get("code"));
            double avg = average(st, u);
            if (name.equals("affiche-rattrapage.php") && avg >= 10 || name.equals("get-ue_reclamation.php") && notes == null) continue;
            Map row = obj("code_unite", u.get("code"), "intituleUnite", u.get("intitule"));
            if (!name.equals("get-ue_reclamation.php")) row.put("credit", str(u.get("credit")));
            if (name.equals("affiche-releve.php")) row.put("note", num(avg));
            units.add(row);
            List<Object> ecu = new ArrayList<>();
            for (Object title : list(u, "ecu")) {
                Object note = notes == null ? null : notes.get(title);
                if (name.equals("affiche-notes.php")) ecu.add(obj("intituleEcu", title, "note", note == null ? null : num(dbl(note))));
                else if (!name.equals("affiche-rattrapage.php") || note == null || dbl(note) < 10) ecu.add(obj("intituleEcu", title));
            }
            ecues.put(str(u.get("intitule")), ecu);
        }
        if (units.isEmpty()) return json(obj("ue", new ArrayList<>(), "ecue", new ArrayList<>()));
        Map reply = obj("ue", Arrays.asList(json(obj("unites", units))));
        if (!name.equals("affiche-releve.php") && !name.equals("get-ue_reclamation.php")) reply.put("ecue", Arrays.asList(json(ecues)));
        return json(reply);
    }

    // A semester's (idSemestre) or, for idSemestre "0", the curriculum year's summary: units validated (average >= 10),
    // V when all are; the year's decision from the share of credits validated (A all, ENJ >= enjambe %, E < exclu %, else R).
    private String summary(Map<String, String> f, int year) throws Reply {
        Map b = db(f), st = student(b, f.get("matricule"));
        String sem = f.get("idSemestre"), niveau = f.get("niveau");
        boolean annual = "0".equals(sem);
        String from = annual ? String.valueOf(2 * year - 1) : sem, to = annual ? String.valueOf(2 * year) : sem;
        List<Map> units = units(b, st, niveau, from, to);
        if (units.isEmpty()) return json(obj("ue", new ArrayList<>()));
        double[] t = tally(st, units);
        Map row = obj("percent", String.valueOf((int) (100 * t[1] / units.size())), "resultat", t[1] == units.size() ? "V" : "NV",
                "ueValide", num(t[1]), "ueTotal", String.valueOf(units.size()));
        if (annual) {
            Map del = map(b, "deliberation");
            double share = t[2] == 0 ? 0 : 100 * t[3] / t[2];
            row.put("resultat", t[3] == t[2] ? "A" : share >= dbl(del.get("enjambe")) ? "ENJ" : share < dbl(del.get("exclu")) ? "E" : "R");
            row.put("infocursus", str(st.get("sigleFilieres")) + " " + year + " : " + num(t[3]) + "/" + num(t[2]) + " crédits");
            row.put("creditValide1", num(tally(st, units(b, st, niveau, "1", to))[3]));
        }
        return json(obj("ue", Arrays.asList(json(obj("unites", Arrays.asList(row))))));
    }

    // insert_reclamation.php: phase 1 records a pending complaint on the semester's units, phase 2 (confirm=YES) confirms it.
    private String complaint(Map<String, String> f) throws Reply {
        Map b = db(f), st = student(b, f.get("matricule"));
        List<Map> all = list(b, "reclamations");
        if ("YES".equals(f.get("confirm"))) {
            for (int i = all.size() - 1; i >= 0; i--) {
                Map r = all.get(i);
                if (str(r.get("matricule")).equals(f.get("matricule")) && str(r.get("idSemestre")).equals(f.get("idSemestre")) && "en attente".equals(r.get("statut"))) {
                    r.put("statut", "confirmée");
                    return success(1);
                }
            }
            return success(0);
        }
        if (st == null || !Boolean.TRUE.equals(b.get("open"))) return success(0);
        List<String> codes = new ArrayList<>();
        for (Map u : units(b, st, f.get("niveau"), f.get("idSemestre"), f.get("idSemestre"))) codes.add(str(u.get("code")));
        for (String code : str(f.get("code_ue")).split("#"))
            if (!code.isEmpty() && !code.equals("0000") && !codes.contains(code)) return success(0);
        all.add(obj("matricule", f.get("matricule"), "idSemestre", f.get("idSemestre"), "objet", f.get("objet"), "message", f.get("message"),
                "code_ue", f.get("code_ue"), "intitule", f.get("intitule"), "username", f.get("username"), "statut", "en attente"));
        return success(1);
    }

    // GET .../emploi/<idFiliere>/s<N>.php: the programme's units of semester N as a page.
    private String timetable(String path) {
        String[] p = path.split("/");
        String filiere = p[p.length - 2], sem = p[p.length - 1].replaceAll("\\D", "");
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>Emploi du temps</title></head><body><h1>Emploi du temps, semestre ")
                .append(sem).append("</h1><table><tr><th>Code</th><th>Unité</th><th>Crédits</th></tr>");
        for (Object b : map(data(), "bases").values())
            for (Map u : (List<Map>) list((Map) b, "ue"))
                if (filiere.equals(str(u.get("idFiliere"))) && sem.equals(str(u.get("semestre"))))
                    h.append("<tr><td>").append(html(u.get("code"))).append("</td><td>").append(html(u.get("intitule")))
                            .append("</td><td>").append(str(u.get("credit"))).append("</td></tr>");
        return h.append("</table></body></html>").toString();
    }

    /** A plain-text MySQL error that the PHP backend echoes instead of JSON. */
    static final class Reply extends Exception {
        Reply(String text) {
            super(text);
        }
    }

    // The posted database, or MySQL's plain-text error the app looks for.
    private static Map db(Map<String, String> f) throws Reply {
        String name = f.get("database");
        if (name == null || name.isEmpty()) throw new Reply("No database selected");
        Map b = base(name);
        if (b == null) throw new Reply("Unknown database");
        if (!Boolean.TRUE.equals(b.get("granted"))) throw new Reply("Access denied for user 'mobile'@'localhost' to database '" + name + "'");
        return b;
    }

    // Sign-up names its database by the e-mail domain ("@campus.example") or by the namebase.
    private static List<Map> schools(String name) throws Reply {
        if (name == null || name.isEmpty()) throw new Reply("No database selected");
        List<Map> found = new ArrayList<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) map(data(), "bases")).entrySet())
            if (e.getKey().equals(name) || name.equals(((Map) e.getValue()).get("maildomain"))) found.add((Map) e.getValue());
        if (found.isEmpty()) throw new Reply("Unknown database");
        return found;
    }

    private static List<Map> units(Map b, Map st, String niveau, String from, String to) {
        List<Map> found = new ArrayList<>();
        if (st == null || from == null || !from.matches("\\d+") || !to.matches("\\d+")) return found;
        for (Map u : (List<Map>) list(b, "ue")) {
            int s = (int) dbl(u.get("semestre"));
            if (str(u.get("niveau")).equals(niveau) && s >= Integer.parseInt(from) && s <= Integer.parseInt(to)
                    && (u.get("idFiliere") == null || str(u.get("idFiliere")).equals(str(st.get("idFiliere"))))) found.add(u);
        }
        return found;
    }

    // A unit's mark: the mean of its ECU marks, a missing mark counting 0.
    private static double average(Map st, Map u) {
        Map notes = (Map) map(st, "notes").get(u.get("code"));
        List ecu = list(u, "ecu");
        double sum = 0;
        for (Object title : ecu) {
            Object note = notes == null ? null : notes.get(title);
            if (note != null) sum += dbl(note);
        }
        return ecu.isEmpty() ? 0 : sum / ecu.size();
    }

    // {units, units validated, credits, credits validated}
    private static double[] tally(Map st, List<Map> units) {
        double[] t = new double[4];
        for (Map u : units) {
            boolean ok = average(st, u) >= 10;
            t[0]++;
            t[2] += dbl(u.get("credit"));
            if (ok) {
                t[1]++;
                t[3] += dbl(u.get("credit"));
            }
        }
        return t;
    }

    private static Map student(Map b, String matricule) {
        return find(list(b, "etudiants"), "matricule", matricule);
    }

    private static Map find(List<Map> rows, String key, String value) {
        for (Map row : rows) if (value != null && value.equalsIgnoreCase(str(row.get(key)))) return row;
        return null;
    }

    private static void mail(Map message) {
        list(data(), "outbox").add(message);
    }

    private static String success(int value) {
        return json(obj("success", value));
    }

    private static Object or(Object value, Map st, String key) {
        return value != null || st == null ? value : st.get(key);
    }

    // A birth date as y-m-d, from "M:D:YYYY" (the sign-up date picker), "dd/mm/yyyy" or "yyyy-mm-dd".
    private static String day(String s) {
        String[] p = s == null ? new String[0] : s.trim().split("[:/-]");
        if (p.length != 3 || !s.matches("[\\d:/ -]+")) return String.valueOf(s);
        int a = Integer.parseInt(p[0].trim()), m = Integer.parseInt(p[1].trim()), c = Integer.parseInt(p[2].trim());
        return s.contains(":") ? c + "-" + a + "-" + m : s.contains("/") ? c + "-" + m + "-" + a : a + "-" + m + "-" + c;
    }

    private static Map map(Map m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof Map ? (Map) v : new LinkedHashMap();
    }

    private static List list(Map m, String key) {
        Object v = m.get(key);
        if (!(v instanceof List)) m.put(key, v = new ArrayList<>());
        return (List) v;
    }

    private static Map obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(Object v) {
        return v == null ? "" : v instanceof Number ? num(((Number) v).doubleValue()) : v.toString();
    }

    private static double dbl(Object v) {
        return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(str(v));
    }

    // 14 -> "14", 10.5 -> "10.5", 11.666 -> "11.67"
    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : BigDecimal.valueOf(Math.round(v * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    private static String html(Object v) {
        return str(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> form(String s, Charset cs) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s != null) for (String pair : s.split("&")) {
            int k = pair.indexOf('=');
            if (!pair.isEmpty()) m.put(URLDecoder.decode(k < 0 ? pair : pair.substring(0, k), cs), k < 0 ? "" : URLDecoder.decode(pair.substring(k + 1), cs));
        }
        return m;
    }

    static String json(Object v) {
        if (v instanceof Map) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            for (Map.Entry e : ((Map<?, ?>) v).entrySet()) j.add(json(String.valueOf(e.getKey())) + ":" + json(e.getValue()));
            return j.toString();
        }
        if (v instanceof List) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            for (Object o : (List) v) j.add(json(o));
            return j.toString();
        }
        if (v == null || v instanceof Boolean) return String.valueOf(v);
        if (v instanceof Number) return num(((Number) v).doubleValue());
        StringBuilder b = new StringBuilder("\"");
        for (char c : v.toString().toCharArray())
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return b.append('"').toString();
    }

    /** Reads JSON into LinkedHashMap, ArrayList, String, Double, Boolean and null. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                skip();
                if (s.charAt(i) == '}') {
                    i++;
                    return m;
                }
                do {
                    String key = (String) value();
                    skip();
                    i++; // ':'
                    m.put(key, value());
                    skip();
                } while (s.charAt(i++) == ',');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                skip();
                if (s.charAt(i) == ']') {
                    i++;
                    return l;
                }
                do {
                    l.add(value());
                    skip();
                } while (s.charAt(i++) == ',');
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (char ch = s.charAt(++i); ch != '"'; ch = s.charAt(++i)) {
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if ("bfnrt".indexOf(ch) >= 0) {
                            ch = "\b\f\n\r\t".charAt("bfnrt".indexOf(ch));
                        }
                    }
                    b.append(ch);
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",:}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return word.equals("true") ? Boolean.TRUE : word.equals("false") ? Boolean.FALSE : word.equals("null") ? null : (Object) Double.valueOf(word);
        }

        private void skip() {
            while (Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
