/*
 * TimeClockService: a stand-in for the client's web time-clock service, used to run the app on
 * this machine. It answers the GET .../APP_API/{params} calls of NetworkService.
 *
 * Run from the project root:  java stubs/webservice/TimeClockService.java [port] [data file]
 * The port defaults to 8080 and the service listens on 127.0.0.1 only. The data file defaults to
 * stubs/webservice/data.txt, resolved against the working directory; it is read once at start.
 * Punches are kept in memory only and are lost when the service stops.
 *
 * Every answer is HTTP 200 with {"data":[[...],...]} holding strings only ({"data":[]} for none).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.*;
import java.time.temporal.TemporalAdjusters;
import java.util.*;

public class TimeClockService {

    // Employee state codes, as in the app's Constants.
    static final int STARTED = 100, BREAK_ENDED = 110, OUT = 200, ON_BREAK = 210;

    // The app sends a punch's date as MM,dd,yyyy and its time as HH,mm,ss.
    static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("MM,dd,uuuu HH,mm,ss")
            .withResolverStyle(ResolverStyle.STRICT);
    // Has no comma, bracket or quote: the app flattens the answer and splits it on commas.
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);

    /** client id -> {access, offline validation, site URL} */
    static final Map<String, String[]> clients = new HashMap<>();
    /** client id + "/" + employee id -> {PIN, access} */
    static final Map<String, String[]> employees = new HashMap<>();
    /** client id + "/" + employee id -> recorded punches, oldest first */
    static final Map<String, List<Punch>> punches = new HashMap<>();

    /** A recorded punch: the time sent by the app and the state it led to (100 means a Start). */
    record Punch(LocalDateTime time, int state) {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/webservice/data.txt");
        load(dataFile);

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", TimeClockService::handle);
        server.start();
        System.out.println("TimeClockService on http://127.0.0.1:" + port + "/ with " + dataFile);
    }

    static void load(Path file) throws IOException {
        for (String line : Files.readAllLines(file)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\s+");
            if (f.length == 5 && f[0].equals("client")) {
                clients.put(f[1], new String[]{f[2], f[3], f[4]});
            } else if (f.length == 5 && f[0].equals("employee")) {
                employees.put(f[1] + "/" + f[2], new String[]{f[3], f[4]});
            } else {
                throw new IllegalArgumentException(file + ": bad line: " + line);
            }
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        byte[] body = toJson(answer(params(exchange))).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The decoded '-' separated parts of the segment after APP_API/, or null if there is none. */
    static String[] params(HttpExchange exchange) {
        String path = exchange.getRequestURI().getRawPath();
        int at = path.lastIndexOf("/APP_API/");
        String last = at < 0 ? "" : path.substring(at + "/APP_API/".length());
        if (!exchange.getRequestMethod().equals("GET") || last.isEmpty() || last.contains("/")) {
            return null;
        }
        // Retrofit sends a space as %20; in a path '+' is itself, so keep it from becoming a space.
        return URLDecoder.decode(last.replace("+", "%2B"), StandardCharsets.UTF_8).split("-", -1);
    }

    static synchronized List<List<String>> answer(String[] p) {
        List<List<String>> rows = new ArrayList<>();
        if (p == null) {
            return rows;
        }
        String client = p[0];
        String[] c = clients.get(client);
        if (p.length == 1 && c != null) {
            rows.add(List.of(client, c[0], c[2]));
        } else if (p.length == 2 && c != null && p[1].equals("offlineValidation")) {
            rows.add(List.of(client, c[1]));
        } else if (p.length == 4 && p[3].equals("checkLogin")) {
            rows.add(List.of(client, p[1], "" + loginStatus(client, p[1], p[2])));
        } else if (p.length == 6) {
            try {
                rows.add(punch(client, p[1], p[2], p[3], LocalDateTime.parse(p[4] + " " + p[5], SENT)));
            } catch (DateTimeParseException e) {
                // not a valid date and time: no rows
            }
        } else if (p.length == 3) {
            List<Punch> list = punches.getOrDefault(client + "/" + p[1], List.of());
            LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
            if (p[2].equals("LastPunch") && !list.isEmpty()) {
                Punch last = list.get(list.size() - 1);
                rows.add(List.of("" + last.state(), SHOWN.format(last.time()), "" + list.size()));
            } else if (p[2].equals("CurrentTimeSheet")) {
                timeSheet(rows, list, monday, monday.plusDays(7));
            } else if (p[2].equals("PreviousTimeSheet")) {
                timeSheet(rows, list, monday.minusDays(7), monday);
            }
        }
        return rows;
    }

    /** 1 allowed, 0 employee has no access, 2 unknown employee or wrong PIN. */
    static int loginStatus(String client, String emp, String pin) {
        String[] e = employees.get(client + "/" + emp);
        return e == null || !e[0].equals(pin) ? 2 : e[1].equals("1") ? 1 : 0;
    }

    /** Records the punch if it is allowed and answers [emp, code, message]. */
    static List<String> punch(String client, String emp, String pin, String type, LocalDateTime time) {
        int status = loginStatus(client, emp, pin);
        if (status != 1) {
            return List.of(emp, "" + status, status == 0 ? "Employee has no access." : "Unknown employee or wrong PIN.");
        }

        List<Punch> list = punches.computeIfAbsent(client + "/" + emp, k -> new ArrayList<>());
        int state = list.isEmpty() ? OUT : list.get(list.size() - 1).state();
        if (type.equals("Track Time")) {
            type = state == OUT ? "Start" : "Out";
        }

        int next = state;
        String refusal = null;
        if (type.equals("Start")) {
            if (state == OUT) next = STARTED; else refusal = "You are already clocked in.";
        } else if (type.equals("Sbreak")) {
            if (state == STARTED || state == BREAK_ENDED) next = ON_BREAK;
            else refusal = state == ON_BREAK ? "You are already on a break." : "You are not clocked in.";
        } else if (type.equals("Ebreak")) {
            if (state == ON_BREAK) next = BREAK_ENDED; else refusal = "You are not on a break.";
        } else if (type.equals("Out")) {
            if (state != OUT) next = OUT; else refusal = "You are not clocked in.";
        } else {
            refusal = "Unknown punch type: " + type;
        }
        if (refusal != null) {
            return List.of(emp, "3", refusal);
        }
        list.add(new Punch(time, next));
        return List.of(emp, "1", "Punch recorded");
    }

    /** Adds [start, end, hours] for each Start..Out pair whose Start falls in [from, to). */
    static void timeSheet(List<List<String>> rows, List<Punch> list, LocalDate from, LocalDate to) {
        Punch in = null;
        for (Punch p : list) {
            if (p.state() == STARTED) {
                in = p;
            } else if (p.state() == OUT && in != null) {
                LocalDate day = in.time().toLocalDate();
                if (!day.isBefore(from) && day.isBefore(to)) {
                    double hours = Duration.between(in.time(), p.time()).getSeconds() / 3600.0;
                    rows.add(List.of(SHOWN.format(in.time()), SHOWN.format(p.time()),
                            String.format(Locale.US, "%.2f", hours)));
                }
                in = null;
            }
        }
    }

    static String toJson(List<List<String>> rows) {
        StringJoiner data = new StringJoiner(",", "{\"data\":[", "]}");
        for (List<String> row : rows) {
            StringJoiner cells = new StringJoiner(",", "[", "]");
            row.forEach(cell -> cells.add(quote(cell)));
            data.add(cells.toString());
        }
        return data.toString();
    }

    static String quote(String s) {
        // Control characters cannot appear in JSON strings; they become spaces.
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replaceAll("\\p{Cntrl}", " ") + "\"";
    }
}
