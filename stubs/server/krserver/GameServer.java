/*
 * Stand-in for the game server (not the real one): a plain loopback server that speaks the
 * client's line protocol from in-memory state, for runs and tests. One thread per connection;
 * every request gets exactly one reply. Start alone with
 *   java -cp target/test-classes krserver.GameServer <port>
 *
 * Protocol choices that the client code leaves open are written down in the handler class that
 * serves them. Shared conventions: a line ending in '\' is followed by a count line and that many
 * entries; "key: value" entries; the hello reply is one line.
 */
package krserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

public final class GameServer {

    /** Serves one request; the first token of the request line picks the handler. */
    public interface Handler {
        void handle(Session session, String line) throws IOException;
    }

    /** A player the server knows, by the name the client logs in with. */
    public static final class Player {
        public final String name;
        public final int id;
        public final Map<String, String> profile = new LinkedHashMap<>();
        public int money;
        public final List<String> goods = new ArrayList<>();
        public String email;
        public String password;
        /** Anything an area keeps per player. */
        public final Map<String, Object> data = new HashMap<>();

        Player(String name, int id) {
            this.name = name;
            this.id = id;
        }
    }

    /** One client connection. */
    public final class Session {
        public final BufferedReader in;
        public final PrintWriter out;
        public Player player;
        /** Anything an area keeps per connection. */
        public final Map<String, Object> data = new HashMap<>();

        Session(Socket socket) throws IOException {
            this.in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            this.out = new PrintWriter(socket.getOutputStream(), true);
        }

        public GameServer server() {
            return GameServer.this;
        }

        public String readLine() throws IOException {
            String line = in.readLine();
            if (line == null) {
                throw new IOException("client closed");
            }
            return line;
        }

        /** Reads the block after a request line that ends in '\': a count, then "key: value" lines. */
        public Map<String, String> readEntries() throws IOException {
            Map<String, String> entries = new LinkedHashMap<>();
            int count = Integer.parseInt(readLine().trim());
            for (int i = 0; i < count; i++) {
                String line = readLine();
                int colon = line.indexOf(':');
                entries.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
            return entries;
        }

        public void reply(String... lines) {
            for (String line : lines) {
                out.println(line);
            }
            out.flush();
        }
    }

    public final ServerSocket socket;
    public final Map<String, Handler> handlers = new HashMap<>();
    public final Map<String, Player> players = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Every request line received, in order. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /** Anything an area keeps for the whole server. */
    public final Map<String, Object> data = Collections.synchronizedMap(new HashMap<>());
    private int nextPlayerId = 1;

    /** Listens on the loopback address; port 0 takes a free one. */
    public GameServer(int port) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        handlers.put("hello", (s, line) -> s.reply("hello"));
        handlers.put("create_player", (s, line) -> {
            s.player = newPlayer();
            s.reply(s.player.name);
        });
        handlers.put("auth", (s, line) -> {
            Player player = players.get(argument(line));
            if (player == null) {
                s.reply("error: 2");
            } else {
                s.player = player;
                s.reply("ok");
            }
        });
        handlers.put("set_profile", (s, line) -> {
            Map<String, String> entries = s.readEntries();
            if (s.player == null) {
                s.reply("error: 2");
            } else {
                s.player.profile.putAll(entries);
                s.reply("ok");
            }
        });
        AccountHandlers.register(this);
        ProfileHandlers.register(this);
        StoreHandlers.register(this);
        RoomHandlers.register(this);
    }

    /** The first player that matches, or null. */
    public Player findPlayer(Predicate<Player> match) {
        synchronized (players) {
            for (Player player : players.values()) {
                if (match.test(player)) {
                    return player;
                }
            }
        }
        return null;
    }

    /** What follows the request's name, trimmed; empty when nothing does. */
    static String argument(String line) {
        String[] parts = line.trim().split("\\s+", 2);
        return parts.length > 1 ? parts[1].trim() : "";
    }

    /**
     * A block as one string of '\n'-separated lines: the head line ending in '\', the count of the
     * entries, then the entries (each one line, or a block itself).
     */
    static String block(String head, List<String> entries) {
        StringBuilder block = new StringBuilder(head).append(" \\\n").append(entries.size());
        for (String entry : entries) {
            block.append('\n').append(entry);
        }
        return block.toString();
    }

    public synchronized Player newPlayer() {
        int id = nextPlayerId++;
        Player player = new Player("p" + id + "x" + Long.toHexString(System.nanoTime() & 0xffffff), id);
        players.put(player.name, player);
        return player;
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Accepts connections on a daemon thread. */
    public GameServer start() {
        Thread acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread t = new Thread(() -> serve(client), "krserver-session");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "krserver");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            Session session = new Session(c);
            String line;
            while ((line = session.in.readLine()) != null) {
                log.add(line);
                System.out.println("krserver <- " + line);
                String name = line.trim().split("\\s+", 2)[0];
                Handler handler = handlers.get(name);
                if (handler == null) {
                    // An unknown request with a block has its block read, then gets one line.
                    if (line.endsWith("\\")) {
                        session.readEntries();
                    }
                    session.reply("error: 0 unknown command");
                } else {
                    handler.handle(session, line);
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer(Integer.parseInt(args[0])).start();
        System.out.println("krserver listening on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }
}
