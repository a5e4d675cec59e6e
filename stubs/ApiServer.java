/*
 * Stand-in for the app's backend: the five PHP pages behind util/Apiurl, whose host can't be had here.
 * It takes the same form fields on the same paths and answers JSON in the field names that the app's
 * models read, keeping everything in memory; the notices come from stubs/notices.txt.
 * Run it alone with: java stubs/ApiServer.java PORT  (then point Apiurl's fields at http://127.0.0.1:PORT)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ApiServer {
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> users = new HashMap<>();
    private final Set<String> openOtps = new HashSet<>();
    private final List<Map<String, String>> appointments = new ArrayList<>();

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Listening on 127.0.0.1:" + new ApiServer(Integer.parseInt(args[0])).port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath();
        byte[] out = answer(path, form).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private String answer(String path, Map<String, String> form) throws IOException {
        String mobile = form.getOrDefault("mobile", "");
        switch (path) {
            case "/index.php": {
                String name = form.getOrDefault("name", "");
                if (mobile.isEmpty() || name.isEmpty()) {
                    return status("400", "Mobile and name are required", "");
                }
                users.put(mobile, name);
                String otp = String.format("%06d", random.nextInt(1_000_000));
                openOtps.add(otp);
                return status("200", "Success", ",\"otp\":" + quote(otp));
            }
            case "/otpindex.php":
                return openOtps.remove(form.getOrDefault("otp", ""))
                        ? status("200", "Success", "") : status("401", "Wrong OTP", "");
            case "/insertappointment.php": {
                Map<String, String> appointment = new HashMap<>(form);
                appointment.put("id", String.valueOf(appointments.size() + 1));
                appointment.put("date", LocalDate.now().toString());
                appointments.add(appointment);
                return status("200", "Success", "");
            }
            case "/getappointment.php": {
                List<Map<String, String>> found = new ArrayList<>();
                for (Map<String, String> appointment : appointments) {
                    if (appointment.get("mobile").equals(mobile)) {
                        found.add(appointment);
                    }
                }
                return found.isEmpty() ? status("204", "No appointments", "")
                        : status("200", "Success", ",\"aboutlist\":" + array(found));
            }
            case "/notices.php": {
                List<Map<String, String>> notices = new ArrayList<>();
                for (String line : Files.readAllLines(Path.of("stubs", "notices.txt"), StandardCharsets.UTF_8)) {
                    String[] fields = line.split("\t", 2);
                    if (fields.length == 2) {
                        notices.add(Map.of("id", String.valueOf(notices.size() + 1), "heading", fields[0], "content", fields[1], "imagename", ""));
                    }
                }
                return status("200", "Success", ",\"notification\":" + array(notices));
            }
            default:
                return status("404", "No such page", "");
        }
    }

    private static String status(String code, String message, String rest) {
        return "{\"success\":" + quote(code) + ",\"message\":" + quote(message) + rest + "}";
    }

    private static String array(List<Map<String, String>> items) {
        List<String> objects = new ArrayList<>();
        for (Map<String, String> item : items) {
            List<String> fields = new ArrayList<>();
            item.forEach((key, value) -> fields.add(quote(key) + ":" + quote(value)));
            objects.add("{" + String.join(",", fields) + "}");
        }
        return "[" + String.join(",", objects) + "]";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }
}
