/*
 * Each game connection runs on its own thread, and every reply comes from one synchronized method,
 * so the shared password, money, name and table state changes one message at a time.
 */
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's config server and game server, on loopback: not the real servers.
 * HTTP serves stubs/xml_control.xml at both paths the splash screen asks for; the socket takes
 * one message a line (id~fields joined by #) and answers id~1|0~content.
 * Run from the project's root: java stubs/GameServer.java [httpPort [controlXml]]
 */
public class GameServer {
    static final int TIMEOUT = 10;
    static final Map<String, String> passwords = new HashMap<>();
    static final Map<String, Long> money = new HashMap<>();
    static final List<String> names = new ArrayList<>();
    static final List<List<String>> tables = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        byte[] xml = Files.readAllBytes(Paths.get(args.length > 1 ? args[1] : "stubs/xml_control.xml"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), args.length > 0 ? Integer.parseInt(args[0]) : 8888), 0);
        HttpHandler control = exchange -> {
            exchange.sendResponseHeaders(200, xml.length);
            exchange.getResponseBody().write(xml);
            exchange.close();
        };
        http.createContext("/resource/xml/xml_control.xml", control);
        http.createContext("/tuquy/xml_control.xml", control);
        http.start();

        String gamePort = new String(xml, StandardCharsets.UTF_8).replaceAll("(?s).*port=\"(\\d+)\".*", "$1");
        try (ServerSocket server = new ServerSocket(Integer.parseInt(gamePort), 50, InetAddress.getLoopbackAddress())) {
            System.out.println("Stand-in serving on 127.0.0.1: HTTP " + http.getAddress().getPort() + ", game " + gamePort);
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> serve(socket)).start();
            }
        }
    }

    static void serve(Socket socket) {
        String[] player = new String[1];
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
             PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8)) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] message = line.split("~", 2);
                String[] fields = message.length > 1 ? message[1].split("#") : new String[0];
                out.println(message[0] + "~" + answer(message[0], fields, player));
            }
        } catch (IOException e) {
            System.out.println("Connection closed: " + e);
        }
    }

    static synchronized String answer(String id, String[] fields, String[] player) {
        switch (id) {
            case "1000":
                if (passwords.containsKey(fields[0]) && !passwords.get(fields[0]).equals(fields[1])) {
                    return "0~Sai mật khẩu";
                }
                passwords.putIfAbsent(fields[0], fields[1]);
                return "1~" + login(fields[0], player);
            case "100001":
                return "1~" + login(fields[0], player);
            case "2000":
                StringBuilder list = new StringBuilder();
                for (int i = 0; i < tables.size(); i++) {
                    list.append(list.length() > 0 ? "#" : "").append(i + 1).append('#').append(tables.get(i).size());
                }
                return "1~" + list;
            case "2001":
                int table = 0;
                // Seats the player at the first table that has fewer than four players and does
                // not already hold them, or else opens a new table; tables are numbered from 1 and
                // are never emptied here.
                while (table < tables.size() && (tables.get(table).size() >= 4 || tables.get(table).contains(player[0]))) {
                    table++;
                }
                if (table == tables.size()) {
                    tables.add(new ArrayList<>());
                }
                tables.get(table).add(player[0]);
                return "1~" + (table + 1) + "#" + TIMEOUT;
            case "3000":
                List<String> top = new ArrayList<>(names);
                top.sort((a, b) -> Long.compare(money.get(b), money.get(a)));
                StringBuilder ranked = new StringBuilder();
                for (String name : top) {
                    ranked.append(ranked.length() > 0 ? "#" : "").append(name).append('#').append(money.get(name));
                }
                return "1~" + ranked;
            case "4000":
                // Type, provider, syntax, VND, number, gold, promotion; the 10000 SMS is listed twice.
                return "1~1#VTT#TQ NAP 10#10000#8710#10000#0#1#VMS#TQ NAP 10#10000#8710#10000#0"
                        + "#1#VTT#TQ NAP 20#20000#8720#20000#10#0#VTT#CARD#10000#0#12000#20";
            case "4001":
                return "0~Thẻ chưa được thanh toán: nạp thẻ không có ở máy chủ thử";
            case "5000":
                return "1~Thẻ cào 10000#12000#Thẻ cào 50000#60000#Áo thun#30000";
            default:
                return "0~Không hỗ trợ";
        }
    }

    /** Registers a name the first time it is seen, with its starting money, and answers id#money. */
    static String login(String name, String[] player) {
        if (!money.containsKey(name)) {
            names.add(name);
            // Starting money grows with sign-up order, so the third new name gets 30000.
            money.put(name, 10000L * names.size());
        }
        player[0] = name;
        return (names.indexOf(name) + 1) + "#" + money.get(name);
    }
}
