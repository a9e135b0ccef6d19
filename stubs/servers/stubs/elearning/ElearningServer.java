/*
 * Serves HTTP on a loopback port: handle reads the whole body, returns stored photo uploads under
 * /uploads/ and class-path images under /images/, and otherwise accepts only POSTs under PREFIX,
 * taking the rest of the path as the script name. The body is parsed as multipart, URL-encoded
 * form or JSON according to its Content-Type, and answer dispatches on the script name. An unknown
 * script yields null and so a 404; any other reply goes out as JSON with status 200, even when it
 * carries a failure code. Requests run on a pool of four threads, but answer and the upload lookup
 * hold the server's lock, the same lock store() and reset() take, so neither sees a half-handled
 * request. reset swaps in a fresh Store built from the data file and deep-copies each listed user,
 * so requests that change users leave the parsed data untouched.
 */
package stubs.elearning;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the e-learning API server, which cannot be had. A small working replacement of the
 * 17 POST endpoints of the app's network/APInterface (and the multipart profile upload), on a
 * loopback port, answering from the made-up data set in stubs/data/elearning.json (subjects by
 * class; the fact's image under stubs/data/images, served at /images/ here). It does the
 * real work: issues an OTP on sign-up (kept here, not sent back; it reaches the user by SMS) and
 * checks the code the app sends, creates and confirms users, updates profiles
 * (form or multipart photo), keeps bookmarks per user, records tests, stores reports and feedback.
 * Success is statusCode "0000" (code "0000" for the profile update), failure another code.
 * start() points the app's ApiClient at it through the system property "elearning.base.url".
 */
public final class ElearningServer {

    public static final String PREFIX = "/b607148f7a90a019f177aed30507f624/";

    /** The server's state; tests read it to see what the app did. */
    public static final class Store {
        public JsonObject data;
        /** Users by user_id, registered (active "1") or waiting for sign-up (active "0"). */
        public final Map<String, JsonObject> users = new LinkedHashMap<>();
        /** The OTP last issued for each mobile number. */
        public final Map<String, String> otps = new HashMap<>();
        /** Bookmarked question ids by user_id. */
        public final Map<String, Set<String>> bookmarks = new HashMap<>();
        public final List<JsonObject> recordings = new ArrayList<>();
        public final List<JsonObject> reports = new ArrayList<>();
        public final List<JsonObject> feedback = new ArrayList<>();
        public final List<JsonObject> devices = new ArrayList<>();
        /** Uploaded photos by file name. */
        public final Map<String, byte[]> uploads = new HashMap<>();

        public JsonObject userByMobile(String mobile) {
            for (JsonObject user : users.values()) {
                if (mobile != null && mobile.equals(str(user, "mobile"))) return user;
            }
            return null;
        }
    }

    private final HttpServer http;
    private final Random random = new Random();
    private Store store;

    private ElearningServer(HttpServer http) {
        this.http = http;
        reset();
    }

    /** Starts on 127.0.0.1 (any free port) and points ApiClient at it. */
    public static ElearningServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            ElearningServer server = new ElearningServer(http);
            http.createContext("/", server::handle);
            http.setExecutor(Executors.newFixedThreadPool(4));
            http.start();
            System.setProperty("elearning.base.url", server.url());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized Store store() {
        return store;
    }

    /** Back to the data file's state. */
    public synchronized void reset() {
        store = new Store();
        try (InputStream in = ElearningServer.class.getResourceAsStream("/stubs/elearning.json")) {
            store.data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement user : store.data.getAsJsonArray("users")) {
            store.users.put(str(user.getAsJsonObject(), "user_id"), user.getAsJsonObject().deepCopy());
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith("/uploads/")) {
            byte[] photo;
            synchronized (this) {
                photo = store.uploads.get(path.substring("/uploads/".length()));
            }
            send(exchange, photo == null ? 404 : 200, photo == null ? new byte[0] : photo, "image/png");
            return;
        }
        if (path.startsWith("/images/") && !path.contains("..")) {
            try (InputStream in = ElearningServer.class.getResourceAsStream("/stubs" + path)) {
                send(exchange, in == null ? 404 : 200, in == null ? new byte[0] : in.readAllBytes(), "image/png");
            }
            return;
        }
        if (!path.startsWith(PREFIX) || !"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 404, new byte[0], "text/plain");
            return;
        }
        String script = path.substring(PREFIX.length());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, byte[]> files = new HashMap<>();
        JsonObject request;
        if (type.startsWith("multipart/form-data")) {
            request = parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            request = parseForm(new String(body, StandardCharsets.UTF_8));
        } else {
            request = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject reply;
        synchronized (this) {
            reply = answer(script, request, files);
        }
        if (reply == null) {
            send(exchange, 404, new byte[0], "text/plain");
        } else {
            send(exchange, 200, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private JsonObject answer(String script, JsonObject req, Map<String, byte[]> files) {
        switch (script) {
            case "elearning_userSignup.php": return signUp(req);
            case "elearning_otpAuthentication.php": return otpAuthentication(req);
            case "elearning_standardlist.php": {
                JsonArray grades = new JsonArray();
                for (JsonElement grade : store.data.getAsJsonArray("standards")) {
                    JsonObject item = new JsonObject();
                    item.add("grade_id", grade);
                    grades.add(item);
                }
                JsonObject reply = status("0000", "ok");
                reply.add("grdaeList", grades);
                return reply;
            }
            case "elearning_userRegsConfirm.php": return confirm(req);
            case "elearning_subjects.php": {
                if (!authorised(req)) return status("1002", "Invalid user");
                JsonElement subjects = store.data.getAsJsonObject("subjects").get(str(req, "std_id"));
                JsonObject reply = status("0000", "ok");
                reply.add("subjectList", subjects == null ? new JsonArray() : subjects.deepCopy());
                return reply;
            }
            case "elearning_chapters.php": {
                if (!authorised(req)) return status("1002", "Invalid user");
                JsonElement chapters = store.data.getAsJsonObject("chapters").get(str(req, "e_subject_id"));
                JsonObject reply = status("0000", "ok");
                reply.add("chapterList", chapters == null ? new JsonArray() : chapters.deepCopy());
                return reply;
            }
            case "elearning_facts.php": {
                if (!authorised(req)) return status("1002", "Invalid user");
                JsonObject reply = store.data.getAsJsonObject("fact").deepCopy();
                reply.addProperty("statusCode", "0000");
                reply.addProperty("image", url() + str(reply, "image"));
                return reply;
            }
            case "elearning_questions.php": {
                if (!authorised(req)) return status("1002", "Invalid user");
                JsonElement questions = store.data.getAsJsonObject("questions").get(str(req, "e_test_id"));
                JsonObject reply = status("0000", "ok");
                reply.add("questionList", questions == null ? new JsonArray() : questions.deepCopy());
                return reply;
            }
            case "elearning_question_bookmark.php": {
                if (!authorised(req)) return status("1002", "Invalid user");
                if (findQuestion(str(req, "question_id")) == null) return status("1005", "No such question");
                store.bookmarks.computeIfAbsent(str(req, "user_id"), k -> new LinkedHashSet<>()).add(str(req, "question_id"));
                return status("0000", "Bookmarked");
            }
            case "elearning_question_unbookmark.php": {
                if (!authorised(req)) return status("1002", "Invalid user");
                Set<String> marks = store.bookmarks.get(str(req, "user_id"));
                if (marks == null || !marks.remove(str(req, "question_id"))) return status("1006", "Not bookmarked");
                return status("0000", "Bookmark removed");
            }
            case "elearning_user_bookmark.php": return bookmarkList(req);
            case "elearning_profile_update.php": return updateProfile(req, files);
            case "elearning_report_question_issue.php": {
                if (!authorised(req)) return status("1002", "Invalid user");
                if (findQuestion(str(req, "question_id")) == null) return status("1005", "No such question");
                store.reports.add(req);
                return status("0000", "Thank you, the question is reported");
            }
            case "elearning_device_reg.php":
                store.devices.add(req);
                return status("0000", "Registered");
            case "elearning_test_recording.php": {
                if (!authorised(req)) return status("1002", "Invalid user");
                store.recordings.add(req);
                return status("0000", "Recorded");
            }
            case "elearning_feedback.php": {
                if (!authorised(req)) return status("1002", "Invalid user");
                if (str(req, "feedback") == null || str(req, "feedback").trim().isEmpty()) return status("1007", "Feedback is empty");
                store.feedback.add(req);
                return status("0000", "Thank you for your feedback");
            }
            default:
                return null;
        }
    }

    /** usersignup: a school login, a re-login with the stored key, or an OTP request for a mobile. */
    private JsonObject signUp(JsonObject req) {
        String username = str(req, "username");
        if ("1".equals(str(req, "is_internal"))) {
            for (JsonElement element : store.data.getAsJsonArray("internal_users")) {
                JsonObject user = element.getAsJsonObject();
                if (str(user, "user_id").equals(username) && str(user, "student_id").equals(str(req, "student_id"))
                        && str(user, "passw").equals(str(req, "authenKey"))) {
                    JsonObject reply = status("0000", "ok");
                    reply.add("userDetails", user.deepCopy());
                    return reply;
                }
            }
            return status("1001", "Invalid school login");
        }
        if (username == null || username.length() < 10) return status("1001", "Invalid mobile number");
        JsonObject user = store.userByMobile(username);
        String key = str(req, "authenKey");
        if (key != null && !key.isEmpty()) {
            if (user == null || !key.equals(str(user, "authenKey"))) return status("1002", "Session expired");
            JsonObject reply = status("0000", "ok");
            reply.add("userDetails", user.deepCopy());
            return reply;
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("user_id", String.valueOf(600 + store.users.size()));
            user.addProperty("mobile", username);
            user.addProperty("active", "0");
            store.users.put(str(user, "user_id"), user);
        }
        String otp = String.format("%04d", random.nextInt(10000));
        store.otps.put(username, otp);
        JsonObject reply = status("0000", "OTP sent");
        reply.addProperty("member_id", str(user, "user_id"));
        reply.add("userDetails", user.deepCopy());
        return reply;
    }

    private JsonObject otpAuthentication(JsonObject req) {
        String mobile = str(req, "username");
        String otp = store.otps.get(mobile);
        JsonObject user = store.userByMobile(mobile);
        if (otp == null || user == null || !otp.equals(str(req, "otp"))) return status("1003", "Invalid OTP");
        store.otps.remove(mobile);
        user.addProperty("authenKey", UUID.randomUUID().toString());
        JsonObject reply = status("0000", "OTP verified");
        reply.addProperty("authenKey", str(user, "authenKey"));
        reply.add("userDetails", user.deepCopy());
        return reply;
    }

    private JsonObject confirm(JsonObject req) {
        JsonObject user = store.users.get(str(req, "user_id"));
        if (user == null || !String.valueOf(str(req, "authenKey")).equals(str(user, "authenKey"))) return status("1002", "Invalid user");
        for (String field : new String[]{"first_name", "last_name", "email", "gender"}) {
            if (str(req, field) == null || str(req, field).trim().isEmpty()) return status("1004", "Missing " + field);
        }
        for (String field : new String[]{"first_name", "last_name", "email", "gender"}) {
            user.addProperty(field, str(req, field));
        }
        user.addProperty("class", str(req, "std_id"));
        user.addProperty("active", "1");
        JsonObject reply = status("0000", "Registration successful");
        reply.addProperty("authenKey", str(user, "authenKey"));
        return reply;
    }

    private JsonObject bookmarkList(JsonObject req) {
        if (!authorised(req)) return status("1002", "Invalid user");
        JsonArray list = new JsonArray();
        for (String id : store.bookmarks.getOrDefault(str(req, "user_id"), new LinkedHashSet<>())) {
            JsonObject[] found = findQuestion(id);
            JsonObject item = new JsonObject();
            item.addProperty("subject_name", str(found[0], "subject_name"));
            item.addProperty("topic_name", str(found[1], "topic_name"));
            item.addProperty("question_id", id);
            for (String field : new String[]{"question", "que_img", "solution", "sol_img"}) {
                item.addProperty(field, str(found[2], field));
            }
            list.add(item);
        }
        JsonObject reply = status("0000", "ok");
        reply.add("bookmarkList", list);
        return reply;
    }

    private JsonObject updateProfile(JsonObject req, Map<String, byte[]> files) {
        JsonObject user = store.users.get(str(req, "user_id"));
        JsonObject reply = new JsonObject();
        if (user == null || !String.valueOf(str(req, "authenKey")).equals(str(user, "authenKey"))) {
            reply.addProperty("code", "1002");
            reply.addProperty("msg", "Invalid user");
            return reply;
        }
        for (String field : new String[]{"class", "gender", "email", "first_name", "last_name"}) {
            if (str(req, field) != null) user.addProperty(field, str(req, field));
        }
        byte[] photo = files.get("uploaded_file");
        if (photo != null) {
            String name = str(user, "user_id") + ".png";
            store.uploads.put(name, photo);
            user.addProperty("photo", url() + "uploads/" + name);
        }
        reply.addProperty("code", "0000");
        reply.addProperty("msg", "Profile updated");
        return reply;
    }

    /**
     * A school student is known by the user_id the school's forms carry (they carry no key); a
     * school request without a user_id names its school; any other must carry the session key of
     * the user it names (or of some user, when it names none). An unknown user_id is refused.
     */
    private boolean authorised(JsonObject req) {
        String userId = str(req, "user_id");
        for (JsonElement student : store.data.getAsJsonArray("internal_users")) {
            if (str(student.getAsJsonObject(), "user_id").equals(userId)) return true;
        }
        if (userId == null && "1".equals(str(req, "is_internal"))) return str(req, "school_id") != null;
        String key = str(req, "authenKey");
        for (JsonObject user : store.users.values()) {
            if (key != null && key.equals(str(user, "authenKey")) && (userId == null || userId.equals(str(user, "user_id")))) return true;
        }
        return false;
    }

    /** {subject, chapter, question} for a question id, or null. */
    private JsonObject[] findQuestion(String questionId) {
        JsonObject chapters = store.data.getAsJsonObject("chapters");
        JsonArray subjects = new JsonArray();
        for (Map.Entry<String, JsonElement> standard : store.data.getAsJsonObject("subjects").entrySet()) {
            subjects.addAll(standard.getValue().getAsJsonArray());
        }
        for (JsonElement subject : subjects) {
            JsonElement list = chapters.get(str(subject.getAsJsonObject(), "e_subject_id"));
            if (list == null) continue;
            for (JsonElement chapter : list.getAsJsonArray()) {
                JsonObject practice = chapter.getAsJsonObject().getAsJsonObject("practiceList");
                for (String kind : new String[]{"Objective", "Subjective"}) {
                    for (JsonElement test : practice.getAsJsonArray(kind)) {
                        JsonElement questions = store.data.getAsJsonObject("questions").get(str(test.getAsJsonObject(), "e_test_id"));
                        if (questions == null) continue;
                        for (JsonElement question : questions.getAsJsonArray()) {
                            if (str(question.getAsJsonObject(), "question_id").equals(questionId)) {
                                return new JsonObject[]{subject.getAsJsonObject(), chapter.getAsJsonObject(), question.getAsJsonObject()};
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject status(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", code);
        reply.addProperty("status_msg", message);
        return reply;
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject parseForm(String body) {
        JsonObject form = new JsonObject();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** multipart/form-data: text parts into the returned object, file parts into files. */
    private static JsonObject parseMultipart(byte[] body, String boundary, Map<String, byte[]> files) {
        JsonObject fields = new JsonObject();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) break;
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = text.substring(start, headersEnd);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            byte[] content = new byte[next - headersEnd - 4];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            if (headers.contains("filename=")) {
                files.put(name, content);
            } else {
                fields.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
