/*
 * Stand-in for the quiz module's matchmaking server (a game's server, not rebuilt): a plain
 * socket.io server on netty-socketio (Engine.IO v3, which the app's socket.io-client 1.0.2 speaks),
 * namespace /matchmaking on 127.0.0.1. It lets MatchMakingSocket run: rooms by code, joining,
 * the host's start, two players of a category matched or one with a bot, the questions from
 * stubs/data/matchmaking.json, picks relayed to the others in the match. No scoring, no chat.
 */
package stubs.matchmaking;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MatchMakingServer {

    /** The setting MatchMakingSocket reads for the server's address. */
    public static final String URL_PROPERTY = "quiz.matchmaking.url";

    /** Starts the server once on a free loopback port and points the app at it. */
    public static synchronized void start() throws Exception {
        if (System.getProperty(URL_PROPERTY, "").startsWith("http://127.0.0.1:")) return;
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        new MatchMakingServer(port);
        System.setProperty(URL_PROPERTY, "http://127.0.0.1:" + port + "/matchmaking");
    }

    /** One player: its connection (null for the bot) and what it sent (uid, name, imageURL, category). */
    private static class Seat {
        final SocketIOClient client;
        final Map<String, Object> data;
        Seat(SocketIOClient client, Map<String, Object> data) {
            this.client = client;
            this.data = data;
        }
    }

    private final List<Map<String, Object>> questions;
    private final Map<String, List<Seat>> rooms = new HashMap<>();   // room code -> players, host first
    private final Map<String, Seat> waiting = new HashMap<>();        // category -> player waiting for a match
    private final Map<SocketIOClient, String> matchOf = new HashMap<>();
    private final Random random = new Random();
    private final SocketIONamespace space;
    private int matches;

    @SuppressWarnings("unchecked")
    private MatchMakingServer(int port) throws Exception {
        Map<String, Object> data = new ObjectMapper().readValue(
                MatchMakingServer.class.getResourceAsStream("/stubs/matchmaking.json"), Map.class);
        questions = (List<Map<String, Object>>) data.get("questions");
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        SocketIOServer server = new SocketIOServer(config);
        space = server.addNamespace("/matchmaking");
        space.addEventListener("creategamecode", Map.class, (client, d, ack) -> createRoom(client, d));
        space.addEventListener("joinquiz", Map.class, (client, d, ack) -> join(client, d));
        space.addEventListener("startgame", Map.class, (client, d, ack) -> startGame(d));
        space.addEventListener("findMatch", Map.class, (client, d, ack) -> findMatch(client, d));
        space.addEventListener("findMatchBot", Object.class, (client, d, ack) -> matchWithBot(client));
        space.addEventListener("Selectedoption", Map.class, (client, d, ack) -> relayPick(client, d));
        space.addEventListener("disconnect1", Object.class, (client, d, ack) -> leave(client));
        space.addDisconnectListener(this::leave);
        server.start();
    }

    private synchronized void createRoom(SocketIOClient client, Map<String, Object> data) {
        String code;
        do {
            code = String.valueOf(100000 + random.nextInt(900000));
        } while (rooms.containsKey(code));
        List<Seat> room = new ArrayList<>();
        room.add(new Seat(client, data));
        rooms.put(code, room);
        client.sendEvent("creategamecode", Map.of("roomName", code));
    }

    /** The joiner is announced to everyone in the room, and each of them to the joiner. */
    private synchronized void join(SocketIOClient client, Map<String, Object> data) {
        String code = String.valueOf(data.get("roomName"));
        List<Seat> room = rooms.get(code);
        if (room == null) {
            client.sendEvent("unknownCode", Map.of("roomName", code));
            return;
        }
        Seat joiner = new Seat(client, data);
        for (Seat member : room) {
            member.client.sendEvent("participateplayer", Map.of("player5", player(joiner, member)));
            client.sendEvent("hostplayer", Map.of("findroom", player(member, joiner)));
        }
        room.add(joiner);
    }

    /** The host's start: the room becomes a match and every player gets the questions. */
    private synchronized void startGame(Map<String, Object> data) {
        List<Seat> room = rooms.remove(String.valueOf(data.get("roomName")));
        if (room != null) begin(room, "personelroomplay");
    }

    private synchronized void findMatch(SocketIOClient client, Map<String, Object> data) {
        String category = String.valueOf(data.get("category"));
        Seat other = waiting.remove(category);
        if (other != null && other.client.isChannelOpen() && other.client != client) {
            begin(List.of(other, new Seat(client, data)), "matchFound");
        } else {
            waiting.put(category, new Seat(client, data));
        }
    }

    private synchronized void matchWithBot(SocketIOClient client) {
        for (Map.Entry<String, Seat> entry : waiting.entrySet()) {
            if (entry.getValue().client == client) {
                waiting.remove(entry.getKey());
                Map<String, Object> bot = Map.of("uid", "bot", "name", "Quiz Bot", "imageURL", "",
                        "category", entry.getKey());
                begin(List.of(entry.getValue(), new Seat(null, bot)), "matchFound");
                return;
            }
        }
    }

    private synchronized void relayPick(SocketIOClient client, Map<String, Object> data) {
        String match = matchOf.get(client);
        if (match != null) space.getRoomOperations(match).sendEvent("Selectedoption", client, data);
    }

    private synchronized void leave(SocketIOClient client) {
        waiting.values().removeIf(seat -> seat.client == client);
        for (List<Seat> room : rooms.values()) room.removeIf(seat -> seat.client == client);
        rooms.values().removeIf(List::isEmpty);
        String match = matchOf.remove(client);
        if (match != null) client.leaveRoom(match);
    }

    /**
     * Sends each player the match (event matchFound or personelroomplay): its id, the questions
     * of the first player's category (else the first four) and player1..4.
     */
    private void begin(List<Seat> seats, String event) {
        String id = "match" + (++matches);
        String category = String.valueOf(seats.get(0).data.get("category"));
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (Map<String, Object> q : questions) {
            if (category.equalsIgnoreCase(String.valueOf(q.get("category")))) chosen.add(q);
        }
        if (chosen.isEmpty()) chosen = questions.subList(0, Math.min(4, questions.size()));
        for (Seat to : seats) {
            if (to.client == null) continue;
            Map<String, Object> match = new LinkedHashMap<>();
            match.put("matchID", id);
            match.put("questions", chosen);
            for (int i = 0; i < seats.size() && i < 4; i++) match.put("player" + (i + 1), player(seats.get(i), to));
            to.client.joinRoom(id);
            matchOf.put(to.client, id);
            to.client.sendEvent(event, match);
        }
    }

    /** A Player as the app reads it; isOpponent is as seen by the player it is sent to. */
    private static Map<String, Object> player(Seat seat, Seat to) {
        Map<String, Object> player = new LinkedHashMap<>();
        player.put("uid", String.valueOf(seat.data.get("uid")));
        player.put("name", String.valueOf(seat.data.get("name")));
        player.put("imageURL", String.valueOf(seat.data.get("imageURL")));
        player.put("score", 0);
        player.put("isOpponent", seat != to);
        return player;
    }
}
