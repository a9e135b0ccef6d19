package com.garlenix.curious.data.network.socket;

import static org.junit.Assert.assertTrue;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;

import stubs.matchmaking.MatchMakingServer;

/** Plain JVM check: the app's socket.io-client 1.0.2 talks to the matchmaking stand-in (Engine.IO v3). */
public class MatchMakingServerTest {

    @Test
    public void clientCreatesRoomOnStandIn() throws Exception {
        MatchMakingServer.start();
        Socket socket = IO.socket(System.getProperty(MatchMakingServer.URL_PROPERTY));
        CompletableFuture<String> reply = new CompletableFuture<>();
        socket.on("creategamecode", args -> reply.complete(args[0].toString()));
        socket.connect();
        socket.emit("creategamecode", new JSONObject().put("uid", "u1").put("name", "Asha")
                .put("imageURL", "").put("category", "Physics").put("standard", "8"));
        String room = reply.get(10, TimeUnit.SECONDS);
        socket.disconnect();
        assertTrue(room, new JSONObject(room).getString("roomName").matches("\\d{6}"));
    }
}
