/*
 * handle routes each request by its path to countries, rates or flag, and answers anything else
 * with 404. Both the country list and the rate table are read from COUNTRIES. rates divides each
 * held per-USD value by the base's, so with base EUR, 150 / 0.8 gives 187.5 yen.
 */
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the two web services the app downloads from (the country list and the exchange
 * rates), served on this machine. It answers GET v3.1/all?fields=... (countries with name, flags,
 * currencies) and GET {key}/latest/{base} (rates of every held currency against the base, worked
 * out from the per-USD rates it holds), and serves each flag as a small solid PNG.
 * Start: java stubs/apistub/ApiStubServer.java [port]   (default 8080)
 */
public final class ApiStubServer {
    /** country, ISO code, currency code, currency name, symbol, units per 1 USD (null: no currency). */
    static final Object[][] COUNTRIES = {
            {"United States", "us", "USD", "United States dollar", "$", 1.0},
            {"Germany", "de", "EUR", "Euro", "€", 0.8},
            {"Japan", "jp", "JPY", "Japanese yen", "¥", 150.0},
            {"India", "in", "INR", "Indian rupee", "₹", 80.0},
            {"Antarctica", "aq", null, null, null, null},
            {"United Kingdom", "gb", "GBP", "British pound", "£", 0.75},
            {"Canada", "ca", "CAD", "Canadian dollar", "$", 1.25},
            {"Switzerland", "ch", "CHF", "Swiss franc", "Fr.", 0.9},
            {"Australia", "au", "AUD", "Australian dollar", "$", 1.5},
            {"Brazil", "br", "BRL", "Brazilian real", "R$", 5.0},
            {"Mexico", "mx", "MXN", "Mexican peso", "$", 20.0},
            {"Norway", "no", "NOK", "Norwegian krone", "kr", 10.0},
    };
    /** When the held rates were last updated (unix seconds). */
    static final long UPDATED = 1765886400L;

    private static final Pattern RATES = Pattern.compile("/(?:v6/)?(?:[^/]*/)?latest/([A-Za-z]+)");
    private static final Pattern FLAG = Pattern.compile("/flags/([a-z]+)\\.png");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", ApiStubServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub on http://localhost:" + server.getAddress().getPort()
                + "/ (countries) and http://localhost:" + server.getAddress().getPort() + "/v6/ (rates)");
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Matcher rates = RATES.matcher(path);
        Matcher flag = FLAG.matcher(path);
        if (path.endsWith("/v3.1/all")) {
            send(ex, 200, "application/json", countries(ex).getBytes(StandardCharsets.UTF_8));
        } else if (rates.matches()) {
            String body = rates(rates.group(1).toUpperCase(Locale.ROOT));
            send(ex, body == null ? 404 : 200, "application/json", (body == null
                    ? "{\"result\":\"error\",\"error-type\":\"unsupported-code\"}" : body).getBytes(StandardCharsets.UTF_8));
        } else if (flag.matches()) {
            send(ex, 200, "image/png", flag(flag.group(1)));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String countries(HttpExchange ex) {
        String query = ex.getRequestURI().getQuery();
        List<String> fields = Arrays.asList("name", "flags", "currencies");
        if (query != null && query.startsWith("fields=")) fields = Arrays.asList(query.substring(7).split(","));
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        StringBuilder sb = new StringBuilder("[");
        for (Object[] c : COUNTRIES) {
            StringBuilder item = new StringBuilder();
            if (fields.contains("name"))
                item.append(",\"name\":{\"common\":").append(q(c[0])).append(",\"official\":").append(q(c[0])).append('}');
            if (fields.contains("flags"))
                item.append(",\"flags\":{\"png\":").append(q(host + "/flags/" + c[1] + ".png")).append('}');
            if (fields.contains("currencies")) {
                item.append(",\"currencies\":{");
                if (c[2] != null) item.append(q(c[2])).append(":{\"name\":").append(q(c[3])).append(",\"symbol\":").append(q(c[4])).append('}');
                item.append('}');
            }
            sb.append(sb.length() > 1 ? "," : "").append('{').append(item.length() > 0 ? item.substring(1) : "").append('}');
        }
        return sb.append(']').toString();
    }

    /** Rates of every held currency per one unit of base, or null when base is not held. */
    static String rates(String base) {
        Double perUsd = null;
        for (Object[] c : COUNTRIES) if (base.equals(c[2])) perUsd = (Double) c[5];
        if (perUsd == null) return null;
        StringBuilder sb = new StringBuilder();
        for (Object[] c : COUNTRIES) {
            if (c[2] == null || sb.indexOf(q(c[2])) >= 0) continue;
            sb.append(sb.length() > 0 ? "," : "").append(q(c[2])).append(':').append((Double) c[5] / perUsd);
        }
        return "{\"result\":\"success\",\"base_code\":" + q(base) + ",\"time_last_update_unix\":" + UPDATED
                + ",\"conversion_rates\":{" + sb + "}}";
    }

    private static byte[] flag(String code) throws IOException {
        BufferedImage img = new BufferedImage(32, 20, BufferedImage.TYPE_INT_RGB);
        // Each flag is one solid colour derived from the code's hash, not a picture of the
        // country's flag.
        int rgb = (code.hashCode() * 0x9E3779B1) & 0xFFFFFF;
        for (int x = 0; x < 32; x++) for (int y = 0; y < 20; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static String q(Object s) {
        return "\"" + s.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("application") ? "; charset=utf-8" : ""));
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        ex.close();
    }
}
