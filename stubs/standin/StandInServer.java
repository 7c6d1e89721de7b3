/*
 * Stand-in for the school's server, for local runs and tests.
 * Answers the app's 84 POST paths from stubs/standin/school.json and serves the school's files
 * (logo, photos, PDFs, gallery pages) by GET on http://localhost:18765/.
 * Tests call reset() and requests() on the server that start() returns.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StandInServer {

    /** The port of the app's base URL resource, http://localhost:18765/. */
    public static final int PORT = 18765;

    /** Every POST path of the app's DecoraServices. */
    static final Set<String> PATHS = new HashSet<>(Arrays.asList(
            "bigdata/get_school_auth", "bigdata/get_login_auth", "bigdata/set_app_device",
            "bigdata/get_user_list_by_mobile", "bigdata/forget_password_send", "bigdata/get_student_news_notice",
            "bigdata/get_show_timetable", "bigdata/get_show_attendance", "bigdata/get_show_mymarks",
            "bigdata/get_my_classmates", "bigdata/get_user_messages", "bigdata/get_management_members",
            "bigdata/get_other_teachers", "bigdata/get_subject_teachers", "bigdata/get_teachers_up_coming_birthdays",
            "bigdata/get_students_up_coming_birthdays", "bigdata/get_up_coming_activities", "bigdata/get_tuition_feelist",
            "bigdata/get_student_profiles", "bigdata/get_show_syllabus", "bigdata/get_student_questionaire",
            "bigdata/get_student_thoughts", "bigdata/get_show_results",
            "pardata/set_leave_application", "pardata/get_show_mymarks", "pardata/get_show_attendance",
            "pardata/get_other_teachers", "pardata/get_subject_teachers", "pardata/get_management_members",
            "pardata/get_show_timetable", "pardata/get_show_syllabus", "pardata/get_student_news_notice",
            "pardata/get_up_coming_activities", "pardata/get_teachers_up_coming_birthdays", "pardata/get_tuition_feelist",
            "pardata/get_show_results", "pardata/get_my_classmates", "pardata/get_student_questionaire",
            "pardata/get_student_thoughts", "pardata/get_student_profiles", "pardata/get_students_up_coming_birthdays",
            "teachdata/set_leave_application", "teachdata/get_show_attendance", "teachdata/get_news_notice",
            "teachdata/get_management_members", "teachdata/get_teacher_profiles", "teachdata/get_questionaire",
            "teachdata/get_thoughts", "teachdata/get_class_students", "teachdata/get_other_teachers",
            "teachdata/get_show_timetable", "teachdata/get_school_classes", "teachdata/get_up_coming_activities",
            "teachdata/get_teachers_up_coming_birthdays", "teachdata/get_students_up_coming_birthdays",
            "teachdata/get_show_syllabus", "teachdata/set_student_mark", "teachdata/get_show_mymarks",
            "teachdata/get_subject_exam", "teachdata/get_class_subjects", "teachdata/get_mark_students",
            "teachdata/set_assignment", "teachdata/get_myassignment", "teachdata/get_classassignment",
            "teachdata/set_assignmentwithimage",
            "princedata/get_news_notice", "princedata/get_teacher_profiles", "princedata/get_management_members",
            "princedata/get_other_teachers", "princedata/get_thoughts", "princedata/get_show_mymarks",
            "princedata/get_show_syllabus", "princedata/get_show_results", "princedata/get_class_students",
            "princedata/get_show_attendance", "princedata/get_school_classes", "princedata/get_school_teachers",
            "princedata/get_show_timetable_class", "princedata/get_show_timetable_teacher",
            "princedata/get_up_coming_activities", "princedata/get_questionaire",
            "princedata/get_teachers_up_coming_birthdays", "princedata/get_tuition_fees",
            "princedata/get_students_up_coming_birthdays"));

    /** Replies whose records is one object; they carry no records when refused. */
    private static final Set<String> OBJECT_REPLIES = new HashSet<>(Arrays.asList(
            "get_school_auth", "get_login_auth", "get_student_profiles", "get_teacher_profiles"));

    private static final String[] GALLERY = {
            "/DynamicModules/PhotoGallery/", "/DynamicModules/VideoGallery/",
            "/DynamicModules/MediaGallery/mediagallery.aspx", "/DynamicModules/KinderGarten/Default.aspx"};

    private static StandInServer running;

    private final String baseUrl;
    private final Path dataFile;
    private final Path uploadDir;
    private final HttpServer http;
    private final ExecutorService pool;
    private final boolean log;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<String> requests = new ArrayList<>();
    private Replies replies;

    private StandInServer(int port, Path dataFile, boolean log, boolean daemon) throws IOException {
        this.baseUrl = "http://localhost:" + port;
        this.dataFile = dataFile;
        this.log = log;
        SchoolData data = SchoolData.load(dataFile, baseUrl);
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.uploadDir = Files.createTempDirectory("standin-uploads");
        this.replies = new Replies(data, uploadDir);
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> deleteUploads(true)));
        if (!daemon) {
            http.start();
            return;
        }
        // The dispatcher thread takes the daemon status of the thread that starts it, so a test
        // JVM can end while the server still runs.
        Thread starter = new Thread(http::start, "standin-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server once on port 18765 and returns it; later calls return the same server. */
    public static synchronized StandInServer start() {
        if (running == null) {
            Path file = dataFile();
            try {
                running = new StandInServer(PORT, file, Boolean.getBoolean("standin.log"), true);
            } catch (IOException e) {
                throw new IllegalStateException("The stand-in school server could not start (port " + PORT
                        + ", data " + file + "): " + e, e);
            }
        }
        return running;
    }

    /** Runs the server in the foreground; the optional argument is the port. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        final StandInServer server = new StandInServer(port, dataFile(), true, false);
        final CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            stopped.countDown();
        }));
        System.out.println("Stand-in school server on " + server.baseUrl + "/ (school " + server.replies.data.school.code
                + ", data " + server.dataFile + ")");
        stopped.await();
    }

    /** Reloads the data file, so whatever earlier requests stored or changed is dropped. */
    public synchronized void reset() {
        try {
            replies = new Replies(SchoolData.load(dataFile, baseUrl), uploadDir);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + dataFile + ": " + e.getMessage(), e);
        }
        deleteUploads(false);
        requests.clear();
    }

    private void deleteUploads(boolean andFolder) {
        File[] files = uploadDir.toFile().listFiles();
        if (files != null) for (File f : files) f.delete();
        if (andFolder) uploadDir.toFile().delete();
    }

    /** Stops the server; start() then starts a new one. */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        deleteUploads(true);
        synchronized (StandInServer.class) {
            if (running == this) running = null;
        }
    }


    /** The POST paths received since the start or the last reset, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }


    /** The data file: system property standin.data, else stubs/standin/school.json from the working directory up. */
    static Path dataFile() {
        String override = System.getProperty("standin.data");
        if (override != null && !override.trim().isEmpty()) return Paths.get(override.trim()).toAbsolutePath();
        Path dir = Paths.get("").toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path candidate = d.resolve("stubs/standin/school.json");
            if (Files.isRegularFile(candidate)) return candidate;
        }
        return dir.resolve("stubs/standin/school.json");
    }

    // ---- HTTP ----------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String method = ex.getRequestMethod().toUpperCase(Locale.ENGLISH);
            if (method.equals("POST")) {
                post(ex, path.startsWith("/") ? path.substring(1) : path);
            } else if (method.equals("GET") || method.equals("HEAD")) {
                get(ex, path);
            } else {
                send(ex, 405, "text/plain; charset=utf-8", "Method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(Replies.fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void post(HttpExchange ex, String path) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject reply;
        int code = 200;
        synchronized (this) {
            requests.add(path);
            if (!PATHS.contains(path)) {
                code = 404;
                reply = Replies.fail("Unknown service " + path);
            } else {
                Map<String, String> params = params(body);
                reply = params == null ? Replies.fail("The request body must be a JSON object")
                        : replies.answer(path, params);
                String name = path.substring(path.indexOf('/') + 1);
                boolean listReply = !OBJECT_REPLIES.contains(name) && !name.startsWith("set_")
                        && !name.equals("forget_password_send");
                if (listReply && !reply.has("records")) reply.add("records", new JsonArray());
            }
        }
        if (log) {
            String shown = body.replaceAll("(\"dec_password\"\\s*:\\s*)\"[^\"]*\"", "$1\"...\"");
            if (shown.length() > 300) shown = shown.substring(0, 300) + "...";
            System.out.println("POST /" + path + " " + shown + " -> " + reply.get("status") + " " + reply.get("message"));
        }
        send(ex, code, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The flat JSON body as key -> text (nested JSON kept as text, null as null); null if not an object. */
    private static Map<String, String> params(String body) {
        JsonElement root;
        try {
            root = new JsonParser().parse(body.trim().isEmpty() ? "{}" : body);
        } catch (RuntimeException e) {
            return null;
        }
        if (!root.isJsonObject()) return null;
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            map.put(e.getKey(), v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }

    private void get(HttpExchange ex, String path) throws IOException {
        byte[] body = null;
        String type = null;
        synchronized (this) {
            SchoolData data = replies.data;
            if (path.equals("/") || path.isEmpty()) {
                type = "text/html; charset=utf-8";
                body = page(data.school.name, data.school.address).getBytes(StandardCharsets.UTF_8);
            }
            for (String g : GALLERY) {
                if (body == null && path.equalsIgnoreCase(g)) {
                    type = "text/html; charset=utf-8";
                    String title = g.split("/")[2].replaceAll("([a-z])([A-Z])", "$1 $2");
                    body = page(data.school.name + " - " + title, data.school.address).getBytes(StandardCharsets.UTF_8);
                }
            }
            if (body == null) {
                Map<String, String> pdfs = pdfFiles(data);
                Set<String> images = imageFiles(data);
                for (String dir : fileDirs(data)) {
                    if (body != null || !path.startsWith(dir)) continue;
                    String name = path.substring(dir.length());
                    if (name.isEmpty() || name.contains("/")) continue;
                    if (replies.uploadedFiles.contains(name) && Files.isRegularFile(uploadDir.resolve(name))) {
                        body = Files.readAllBytes(uploadDir.resolve(name));
                        type = "image/jpeg";
                    } else if (pdfs.containsKey(name)) {
                        body = pdf(pdfs.get(name), data.school.name);
                        type = "application/pdf";
                    } else if (images.contains(name)) {
                        body = png(name);
                        type = "image/png";
                    }
                }
            }
        }
        if (log) System.out.println(ex.getRequestMethod() + " " + path + " -> " + (body == null ? 404 : 200));
        if (body == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, body);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- files ---------------------------------------------------------------------------

    /** URL paths of the school's file folders, each ending in '/'. */
    private static Set<String> fileDirs(SchoolData data) {
        Set<String> dirs = new LinkedHashSet<>();
        for (String url : new String[]{data.school.PanelImagePath, data.school.DownloadFilePath,
                data.school.LessonPlanFilePath, data.school.UploadedFilesPath, data.school.PhotoGalleryPath,
                data.school.LogoforPanelsPath}) {
            if (url == null || url.isEmpty()) continue;
            String p = URI.create(url).getPath();
            p = p.substring(0, p.lastIndexOf('/') + 1);
            if (p.length() > 1) dirs.add(p);
        }
        return dirs;
    }

    private static Set<String> imageFiles(SchoolData data) {
        Set<String> names = new HashSet<>();
        String logo = data.school.LogoforPanelsPath;
        names.add(logo.substring(logo.lastIndexOf('/') + 1));
        for (SchoolData.Student s : data.students) if (!s.photo().isEmpty()) names.add(s.photo());
        for (SchoolData.Staff s : data.staff) names.add(s.photo());
        return names;
    }

    /** PDF file name -> title printed in it. */
    private Map<String, String> pdfFiles(SchoolData data) {
        Map<String, String> pdfs = new LinkedHashMap<>();
        for (SchoolData.Syllabus s : data.syllabus) pdfs.put(s.file, "Syllabus " + s.std + ": " + s.title);
        for (SchoolData.Notice n : data.notices) if (n.file != null && !n.file.isEmpty()) pdfs.put(n.file, n.heading);
        for (SchoolData.Assignment a : data.assignments) {
            if (a.file != null && a.file.toLowerCase(Locale.ENGLISH).endsWith(".pdf")) pdfs.put(a.file, "Assignment: " + a.title);
        }
        for (String name : replies.reportCardFiles()) pdfs.put(name, "Result sheet " + name.replace(".pdf", ""));
        return pdfs;
    }

    private static String page(String title, String text) {
        String t = title.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
                + "</h1><p>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</p></body></html>";
    }

    /** A 64x64 PNG: a coloured tile (colour from the name) with a light figure. */
    static byte[] png(String name) {
        int w = 64, h = 64, hash = name.hashCode();
        int r = 60 + (hash & 0x7f), g = 60 + ((hash >>> 8) & 0x7f), b = 60 + ((hash >>> 16) & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int dx = x - 32, head = y - 24, body = y - 62;
                boolean light = dx * dx + head * head < 110 || (dx * dx + body * body < 600 && y > 40);
                raw.write(light ? 235 : r);
                raw.write(light ? 235 : g);
                raw.write(light ? 235 : b);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** A one-page PDF with a title line and the school's name. */
    static byte[] pdf(String title, String school) {
        String content = "BT /F1 18 Tf 56 780 Td (" + pdfText(title) + ") Tj 0 -28 Td /F1 12 Tf ("
                + pdfText(school) + ") Tj ET\n";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else b.append(c < 32 || c > 126 ? '?' : c);
        }
        return b.toString();
    }
}
