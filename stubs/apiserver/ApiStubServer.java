/*
 * Stand-in for the college's HTTP API, which can't be had here. It serves the ten EndPoint paths
 * the app calls (departments, sem/std, sign up, login, profile update, homework materials, videos,
 * exams, questions and result generation) on in-memory state loaded from a seed file
 * (stubs/apiserver/seed.json), plus GET files/<name> (the documents and images in the files folder)
 * and GET results/<name>.pdf (the result PDFs it writes with PDFBox into a temporary folder).
 * Every answer is computed from that state; nothing is canned. It listens on 127.0.0.1 only.
 *
 * Run from the project root (gson, pdfbox, fontbox and commons-logging on the class path):
 *   java -cp <classes>:<jars> apiserver.ApiStubServer [port (0 = free, default 8080)] [seed.json] [filesDir]
 * It prints its base URL and runs until killed. Tests use new ApiStubServer(seed, files).start(0).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiStubServer {

    /** Seed records; field names are those of seed.json. */
    static class Dept { String id, name; }
    static class Semstd { String id, name, department_id; }
    static class User { String user_id, full_name, mobile_no, password, department_id, semstd_id; }
    static class Material { String material_id, title, description, document, department_id, semstd_id, status, createdAt; }
    static class Video { String video_id, title, description, image, video, youtube_url, duration, department_id, semstd_id, status, createdAt; }
    /** answer is the 1-based number of the right option. */
    static class Question { String question_id, title; List<String> options; int answer; }
    static class Exam { String exam_id, title, description, department_id, semstd_id, status, createdAt; List<Question> questions; }
    static class Result { String exam_id, user_id; int mark, total_mark; }
    static class Seed {
        List<Dept> departments = new ArrayList<>(); List<Semstd> semstds = new ArrayList<>();
        List<User> users = new ArrayList<>(); List<Material> materials = new ArrayList<>();
        List<Video> videos = new ArrayList<>(); List<Exam> exams = new ArrayList<>();
        List<Result> results = new ArrayList<>();
    }

    /** EndPoint's paths. */
    private static final List<String> ENDPOINTS = List.of("department/getalldepartment",
            "semstd/getallsemstdbydepartment", "users/signup", "users/updateprofile", "users/login",
            "materials/getallmaterialbyfilter", "exam/getallexambyfilter", "video/getallvideobyfilter",
            "exam/getquestionbyexamid", "exam/generateresult");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Seed state;
    private final File filesDir;
    private File workDir, resultsDir;
    private HttpServer server;

    public ApiStubServer(File seedJson, File filesDir) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedJson.toPath(), StandardCharsets.UTF_8)) {
            state = gson.fromJson(reader, Seed.class);
        }
        this.filesDir = filesDir;
    }

    /** Binds 127.0.0.1:port (0 = any free port), writes the seeded results' PDFs and starts serving. */
    public void start(int port) throws IOException {
        workDir = Files.createTempDirectory("apistub").toFile();
        resultsDir = new File(workDir, "results");
        resultsDir.mkdirs();
        for (Result r : state.results) writeResultPdf(r);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Stops serving and deletes the temporary folder of written results. */
    public void stop() {
        if (server != null) server.stop(0);
        server = null;
        if (workDir != null) {
            try (Stream<java.nio.file.Path> walk = Files.walk(workDir.toPath())) {
                walk.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
            } catch (IOException ignored) {
                // best effort: the folder lives under the system temp directory anyway
            }
            workDir = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = new File(args.length > 1 ? args[1] : "stubs/apiserver/seed.json");
        File files = new File(args.length > 2 ? args[2] : "stubs/apiserver/files");
        ApiStubServer stub = new ApiStubServer(seed, files);
        stub.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println(stub.getBaseUrl());
    }

    // ---- HTTP plumbing -------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/") || path.startsWith("results/")) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> p = params(ex);
            if (!ENDPOINTS.contains(path)) {
                sendJson(ex, 404, reply(0, "Not found: " + path));
            } else {
                sendJson(ex, 200, api(path, p));
            }
        } catch (Exception e) {
            sendJson(ex, 500, reply(0, "Server error: " + e));
        } finally {
            ex.close();
        }
    }

    /** Query string and application/x-www-form-urlencoded body, URL-decoded as UTF-8. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> map = new LinkedHashMap<>();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8).trim());
        }
        return map;
    }

    private void sendJson(HttpExchange ex, int code, Map<String, Object> body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** files/<name> from filesDir, results/<name> from the results folder; anything else is a 404. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        String folder = path.substring(0, path.indexOf('/'));
        String name = path.substring(folder.length() + 1);
        File file = folder.equals("results") ? new File(resultsDir, name) : new File(filesDir, name);
        if (!file.isFile()) {
            sendJson(ex, 404, reply(0, "File not found"));
            return;
        }
        send(ex, 200, contentType(name), Files.readAllBytes(file.toPath()));
    }

    private static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "pdf": return "application/pdf";
            case "txt": return "text/plain; charset=utf-8";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            default: return "application/octet-stream";
        }
    }

    // ---- The API -------------------------------------------------------------------------------

    /** The answer for one of ENDPOINTS. */
    private Map<String, Object> api(String path, Map<String, String> p) throws IOException {
        String dept = p.get("department_id"), sem = p.get("semstd_id");
        switch (path) {
            case "department/getalldepartment":
                return list(state.departments, "Departments found", "No department found");
            case "semstd/getallsemstdbydepartment":
                return list(filter(state.semstds, s -> s.department_id.equals(dept)), "Sem/Std found", "No sem/std found");
            case "users/signup":
                return signUp(p);
            case "users/login":
                return login(p.get("mobile_no"), p.get("password"));
            case "users/updateprofile":
                return updateProfile(p);
            case "materials/getallmaterialbyfilter":
                return list(filter(state.materials, m -> m.department_id.equals(dept) && m.semstd_id.equals(sem))
                        .stream().map(this::material).collect(Collectors.toList()), "Homework found", "No homework found");
            case "video/getallvideobyfilter":
                return list(filter(state.videos, v -> v.department_id.equals(dept) && v.semstd_id.equals(sem))
                        .stream().map(this::video).collect(Collectors.toList()), "Videos found", "No video found");
            case "exam/getallexambyfilter":
                return list(filter(state.exams, e -> e.department_id.equals(dept) && e.semstd_id.equals(sem))
                        .stream().map(e -> exam(e, p.get("user_id"))).collect(Collectors.toList()), "Exams found", "No exam found");
            case "exam/getquestionbyexamid":
                Exam exam = find(state.exams, e -> e.exam_id.equals(p.get("exam_id")));
                return list(exam == null ? List.of() : exam.questions.stream().map(q -> question(exam, q))
                        .collect(Collectors.toList()), "Questions found", "No question found");
            default: // exam/generateresult
                return generateResult(p);
        }
    }

    private Map<String, Object> signUp(Map<String, String> p) {
        String error = checkUserFields(p, null);
        if (error != null) return reply(0, error);
        User user = new User();
        user.user_id = String.valueOf(state.users.stream().mapToInt(u -> Integer.parseInt(u.user_id)).max().orElse(0) + 1);
        user.password = p.get("password");
        copyUserFields(p, user);
        state.users.add(user);
        return reply(1, "Sign up successful, please login");
    }

    private Map<String, Object> login(String mobile, String password) {
        User user = find(state.users, u -> u.mobile_no.equals(mobile) && u.password.equals(password));
        if (user == null) return reply(0, "Invalid mobile number or password");
        Map<String, Object> data = item("user_id", user.user_id, "full_name", user.full_name,
                "mobile_no", user.mobile_no, "department_id", user.department_id, "semstd_id", user.semstd_id,
                "department_name", deptName(user.department_id), "semstd_name", semstdName(user.semstd_id));
        Map<String, Object> reply = reply(1, "Login successful");
        reply.put("data", data);
        return reply;
    }

    private Map<String, Object> updateProfile(Map<String, String> p) {
        User user = find(state.users, u -> u.user_id.equals(p.get("user_id")));
        if (user == null) return reply(0, "User not found");
        String error = checkUserFields(p, user);
        if (error != null) return reply(0, error);
        copyUserFields(p, user);
        return reply(1, "Profile updated successfully");
    }

    /** The first problem with mobile, department and sem/std, or null. self may keep its own mobile. */
    private String checkUserFields(Map<String, String> p, User self) {
        String mobile = p.get("mobile_no"), dept = p.get("department_id"), sem = p.get("semstd_id");
        if (find(state.users, u -> u.mobile_no.equals(mobile) && u != self) != null) return "Mobile number already registered";
        if (find(state.departments, d -> d.id.equals(dept)) == null) return "Please select department";
        if (find(state.semstds, s -> s.id.equals(sem) && s.department_id.equals(dept)) == null) return "Please select sem/std";
        return null;
    }

    private static void copyUserFields(Map<String, String> p, User user) {
        user.full_name = p.get("full_name");
        user.mobile_no = p.get("mobile_no");
        user.department_id = p.get("department_id");
        user.semstd_id = p.get("semstd_id");
    }

    private Map<String, Object> generateResult(Map<String, String> p) throws IOException {
        Exam exam = find(state.exams, e -> e.exam_id.equals(p.get("exam_id")));
        User user = find(state.users, u -> u.user_id.equals(p.get("user_id")));
        if (exam == null) return reply(0, "Exam not found");
        if (user == null) return reply(0, "User not found");
        int mark = Integer.parseInt(p.get("mark")), total = Integer.parseInt(p.get("total_mark"));
        Result result = find(state.results, r -> r.exam_id.equals(exam.exam_id) && r.user_id.equals(user.user_id));
        if (result == null) {
            result = new Result();
            result.exam_id = exam.exam_id;
            result.user_id = user.user_id;
            state.results.add(result);
        }
        result.mark = mark;
        result.total_mark = total;
        Map<String, Object> reply = reply(1, "Result generated");
        reply.put("result_pdf", getBaseUrl() + "results/" + writeResultPdf(result).getName());
        return reply;
    }

    private File writeResultPdf(Result r) throws IOException {
        Exam exam = find(state.exams, e -> e.exam_id.equals(r.exam_id));
        User user = find(state.users, u -> u.user_id.equals(r.user_id));
        File file = new File(resultsDir, resultName(r));
        writePdf(file, "Result: " + exam.title, "Student: " + user.full_name,
                "Department: " + deptName(exam.department_id) + " - " + semstdName(exam.semstd_id),
                "Marks: " + r.mark + " / " + r.total_mark);
        return file;
    }

    private static String resultName(Result r) {
        return "result_" + r.exam_id + "_" + r.user_id + ".pdf";
    }

    // ---- Items as the app reads them -----------------------------------------------------------

    private Map<String, Object> material(Material m) {
        return item("material_id", m.material_id, "title", m.title, "description", m.description,
                "document", url(m.document), "department_id", m.department_id, "semstd_id", m.semstd_id,
                "status", m.status, "createdAt", m.createdAt);
    }

    private Map<String, Object> video(Video v) {
        return item("video_id", v.video_id, "title", v.title, "description", v.description, "image", url(v.image),
                "video", url(v.video), "youtube_url", v.youtube_url == null ? "" : v.youtube_url, "duration", v.duration,
                "department_id", v.department_id, "semstd_id", v.semstd_id, "status", v.status, "createdAt", v.createdAt);
    }

    private Map<String, Object> exam(Exam e, String userId) {
        Result taken = find(state.results, r -> r.exam_id.equals(e.exam_id) && r.user_id.equals(userId));
        Map<String, Object> item = item("exam_id", e.exam_id, "title", e.title, "description", e.description,
                "totalquestion", String.valueOf(e.questions.size()), "department_id", e.department_id,
                "semstd_id", e.semstd_id, "department_name", deptName(e.department_id),
                "semstd_name", semstdName(e.semstd_id), "status", e.status, "createdAt", e.createdAt,
                "is_taken", taken != null ? "1" : "0");
        if (taken != null) item.put("result_pdf", getBaseUrl() + "results/" + resultName(taken));
        return item;
    }

    private static Map<String, Object> question(Exam e, Question q) {
        return item("question_id", q.question_id, "exam_id", e.exam_id, "title", q.title,
                "option_1", q.options.get(0), "option_2", q.options.get(1), "option_3", q.options.get(2),
                "option_4", q.options.get(3), "answer", q.options.get(q.answer - 1));
    }

    // ---- Helpers -------------------------------------------------------------------------------

    private static Map<String, Object> reply(int status, String message) {
        return item("status", status, "message", message);
    }

    /** status 1 with the items as "result", or status 0 with emptyMessage and no result. */
    private static Map<String, Object> list(List<?> items, String message, String emptyMessage) {
        if (items.isEmpty()) return reply(0, emptyMessage);
        Map<String, Object> reply = reply(1, message);
        reply.put("result", items);
        return reply;
    }

    private static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    private static <T> T find(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).findFirst().orElse(null);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String deptName(String id) {
        return state.departments.stream().filter(d -> d.id.equals(id)).map(d -> d.name).findFirst().orElse("");
    }

    private String semstdName(String id) {
        return state.semstds.stream().filter(s -> s.id.equals(id)).map(s -> s.name).findFirst().orElse("");
    }

    /** A bare seed file name becomes base URL + "files/<name>"; absolute URLs and "" pass through. */
    private String url(String name) {
        if (isBlank(name)) return "";
        return name.contains("://") ? name : getBaseUrl() + "files/" + name;
    }

    /** A one-page PDF with the lines in Helvetica; characters Helvetica can't encode become '?'. */
    private static void writePdf(File file, String... lines) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                content.beginText();
                content.setFont(PDType1Font.HELVETICA, 14);
                content.setLeading(22);
                content.newLineAtOffset(72, 720);
                for (String line : lines) {
                    content.showText(line.replaceAll("[^\\x20-\\x7E\\xA0-\\xFF]", "?"));
                    content.newLine();
                }
                content.endText();
            }
            doc.save(file);
        }
    }
}
