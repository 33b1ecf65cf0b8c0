// Stand-in for the app's API server (not to be had): answers the paths of the request classes
// (com.nortanex.httpclient.model.request, BaseReq.getPath()) over HTTP on 127.0.0.1 with the envelope BaseResp
// reads ({"ok", "code", "msg", "data"}), keeps its users and sessions in memory and knows the caller by the session
// cookie it sets at login. Each part adds the paths its requests name with route(path, handler). The session id is
// also the user's IM token: login registers it in the TokenRegistry of the IM server stand-in started beside it.
package stub.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stub.im.ImServer;
import stub.im.TokenRegistry;

public class ApiServer {
    public static final String SESSION_COOKIE = "tio_session";
    public static final int CODE_REFUSED = 1;
    public static final int CODE_NOT_LOGGED_IN = 1001;

    /** Computes the data of an answer from the request, or refuses it. */
    public interface Handler {
        Object handle(Call call) throws Refusal;
    }

    /** A refusal: the answer carries ok=false, the code and the message. */
    public static class Refusal extends Exception {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Refusal(String msg) {
            this(CODE_REFUSED, msg);
        }
    }

    /** One request: its params (query and form), its uploaded files and the session it came with. */
    public class Call {
        public final Map<String, String> params;
        public final Map<String, byte[]> files;
        public final String ip;
        private final String session;
        private String newSession;

        Call(Map<String, String> params, Map<String, byte[]> files, String ip, String session) {
            this.params = params;
            this.files = files;
            this.ip = ip;
            this.session = session;
        }

        public String param(String name) throws Refusal {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Refusal("缺少参数 " + name);
            }
            return value;
        }

        /** The logged-in user of this request's session; refuses a request without one. */
        public Users.User user() throws Refusal {
            Integer uid = session == null ? null : sessions.get(session);
            Users.User user = uid == null ? null : users.get(uid);
            if (user == null) {
                throw new Refusal(CODE_NOT_LOGGED_IN, "未登录");
            }
            return user;
        }

        /** Starts a new session for the user; the answer sets its cookie. */
        public void login(Users.User user) {
            newSession = UUID.randomUUID().toString();
            sessions.put(newSession, user.id);
            tokens.register(newSession, user.id);
        }

        public void logout() {
            if (session != null) {
                sessions.remove(session);
                tokens.revoke(session);
            }
        }

        /** The fields of UserCurrResp for the user, with this request's session as the IM token. */
        public Map<String, Object> curr(Users.User user) {
            Map<String, Object> curr = user.toCurr(ipid(ip), ip);
            curr.put("token", newSession != null ? newSession : session);
            return curr;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private final Map<String, Integer> ips = new ConcurrentHashMap<>();
    public final Users users = new Users();
    public final SmsCodes sms = new SmsCodes();
    public final Captchas captchas = new Captchas();
    public final Wallets wallets = new Wallets();
    public final Friends friends = new Friends();
    public final TokenRegistry tokens = new TokenRegistry();
    public final ImServer im = new ImServer(tokens);
    public final Groups groups = new Groups(users, friends, im);
    /** Uploaded files by path (under /res/), served as they are. */
    public final ChatRoutes chats;
    public final Map<String, byte[]> resources = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public ApiServer() {
        route("/login", call -> {
            Users.User user = users.find(call.param("loginname"));
            if (user == null || !user.pwd.equals(call.param("pwd"))) {
                throw new Refusal("账号或密码错误");
            }
            call.login(user);
            return call.curr(user);
        });
        route("/logout", call -> {
            call.logout();
            return null;
        });
        route("/user/curr", call -> call.curr(call.user()));
        AccountRoutes.install(this);
        wallets.register(this);
        groups.install(this);
        FriendRoutes.install(this);
        chats = ChatRoutes.install(this, im);
    }

    public ApiServer route(String path, Handler handler) {
        routes.put(path, handler);
        return this;
    }

    /** Starts the IM server stand-in and the HTTP server, both on 127.0.0.1 with a free port. */
    public ApiServer start() throws IOException {
        im.start();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.createContext("/res/", exchange -> {
            byte[] body = resources.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        return this;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        im.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    int ipid(String ip) {
        return ips.computeIfAbsent(ip, key -> ips.size() + 1);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        Call call = null;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(readAll(exchange.getRequestBody()), type.substring(type.indexOf("boundary=") + 9), params, files);
            }
            call = new Call(params, files, exchange.getRemoteAddress().getAddress().getHostAddress(), session(exchange));
            Handler handler = routes.get(exchange.getRequestURI().getPath());
            if (handler == null) {
                status = 404;
                throw new Refusal(404, "no such path: " + exchange.getRequestURI().getPath());
            }
            Object data = handler.handle(call);
            answer.put("ok", true);
            answer.put("code", 0);
            answer.put("data", data);
        } catch (Refusal refusal) {
            answer.put("ok", false);
            answer.put("code", refusal.code);
            answer.put("msg", refusal.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer.put("ok", false);
            answer.put("code", 500);
            answer.put("msg", String.valueOf(e));
        }
        if (call != null && call.newSession != null) {
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + call.newSession + "; Path=/; HttpOnly");
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String session(HttpExchange exchange) {
        List<String> headers = exchange.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(SESSION_COOKIE)) {
                        return pair[1];
                    }
                }
            }
        }
        return null;
    }

    private static void parse(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = attribute(headers, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(headers, "filename") != null) {
                files.put(name, bytes);
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int start = headers.indexOf(" " + name + "=\"");
        if (start < 0) {
            start = headers.indexOf(";" + name + "=\"");
        }
        if (start < 0) {
            return null;
        }
        start += name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
