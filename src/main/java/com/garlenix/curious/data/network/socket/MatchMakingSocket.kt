/*
 * Wraps one Socket.IO client for multiplayer matchmaking. initMatchmakingSocket creates the socket
 * once, registers handlers that turn most server events into Match objects passed to its callback,
 * and then connects. The emit methods send JSON payloads, and each of them except the two destroy
 * methods uses !!, so it throws unless init has created the socket first. Chosen options bypass
 * the callback and reach the separate listener as raw strings. Later init calls keep the handlers
 * and callback registered by the first call.
 */
package com.garlenix.curious.data.network.socket

import android.util.Log

import com.garlenix.curious.data.network.response.multiplayer.Match
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser

import io.socket.client.IO
import io.socket.client.Socket

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class MatchMakingSocket {

    /**
     * Null until the first successful init, and stays null if socket creation fails.
     */
    private var matchMakingSocket: Socket? = null
    /**
     * Lenient parsing accepts JSON that strict Gson would reject.
     */
    private val gson: Gson = GsonBuilder().setLenient().create()

    /**
     * Receives the raw text of each "Selectedoption" event, or nothing when unset.
     */
    var listener: ((String) -> Unit)? = null

    fun initMatchmakingSocket(matchFoundCallback: (Match) -> Unit) {
        // Handlers are registered only once; on later calls the callback argument is ignored and
        // only connect runs.
        if (matchMakingSocket == null) {
            try {
                matchMakingSocket = IO.socket(System.getProperty("quiz.matchmaking.url", "http://203.0.113.10:8080/matchmaking"))
            } catch (e: java.lang.Exception) {
                Log.d("TAG", "Socket creation: " + e.message)
                // Returning here keeps the connect call below from dereferencing a null socket.
                return
            }
            matchMakingSocket!!.on("matchFound") { args ->
                val data = JsonParser.parseString(args[0].toString())
                Log.d("data", args.toString())
                val match = gson.fromJson(data, Match::class.java)
                matchFoundCallback(match)
            }
            matchMakingSocket!!.on("Selectedoption") { args ->
                listener?.invoke(args[0].toString())
            }
            matchMakingSocket!!.on("creategamecode") { args ->
                val data = args[0].toString()
                val match = gson.fromJson(data, Match::class.java)
                matchFoundCallback(match)
            }
            matchMakingSocket!!.on("personelroomplay") { args ->
                val data1 = JsonParser.parseString(args[0].toString())
                val match = gson.fromJson(data1, Match::class.java)
                matchFoundCallback(match)

            }
            // A disconnect carries no payload, so a one-key map {"leftroom": "value1"} is
            // serialized and parsed as a Match to signal it through the same callback.
            matchMakingSocket!!.on("disconnect") {
                val map = HashMap<String, String>()
                map["leftroom"] = "value1"
                val match = gson.fromJson(gson.toJson(map), Match::class.java)
                matchFoundCallback(match)
            }
            matchMakingSocket!!.on("unknownCode") { value ->
                Log.d("data", "unknownCode" + value.toString())
            }
            // The payload itself is parsed into the Match.
            matchMakingSocket!!.on("participateplayer") { args ->
                val data3 = JsonParser.parseString(args[0].toString())
                val map = HashMap<String, String>()
                map["tooManyPlayers"] = "value1"
                val match = gson.fromJson(data3, Match::class.java)
                matchFoundCallback(match)
            }
            matchMakingSocket!!.on("chatmessage") { args ->
                val data3 = args[0].toString()
                Log.d("data", "message" + data3)
                // The chat text is wrapped under a "message" key so it can be turned into a Match
                // like the other events.
                val map = HashMap<String, String>()
                map["message"] = args[0].toString()
                val match = gson.fromJson(gson.toJson(map), Match::class.java)
                matchFoundCallback(match)
            }
            matchMakingSocket!!.on("hostplayer") { args ->
                Log.d("data", "adminplayer" + args[0].toString())
                val data3 = JsonParser.parseString(args[0].toString())
                val match = gson.fromJson(data3, Match::class.java)
                matchFoundCallback(match)
            }
        }
        // This runs on every call, including when the socket already existed.
        matchMakingSocket!!.connect()
    }

    fun findMatch(name: String, imageURL: String, uid: String, category: String, standard: String) {
        val userData = JSONObject()
        userData.put("uid", uid)
        userData.put("name", name)
        userData.put("imageURL", imageURL)
        userData.put("category", category)
        userData.put("standard", standard)
        // The payload carries uid, name, imageURL, category and standard.
        matchMakingSocket!!.emit("findMatch", userData)
    }

    fun findMatchBot() {
        // Emits the event with a null payload.
        matchMakingSocket!!.emit("findMatchBot", null)
    }

    @Throws(JSONException::class)
    fun sendOption(option: Int) {
        val userData1 = JSONObject()
        // The option number is sent under the "uid" key.
        userData1.put("uid", option)
        matchMakingSocket!!.emit("Selectedoption", userData1)
    }

    fun generatecode(name: String, imageURL: String, uid: String, category: String, standard: String) {
        val userData = JSONObject()
        userData.put("uid", uid)
        userData.put("name", name)
        userData.put("imageURL", imageURL)
        userData.put("category", category)
        userData.put("standard", standard)
        // The payload matches findMatch; the server answers with "creategamecode", which the
        // callback receives.
        matchMakingSocket!!.emit("creategamecode", userData)
    }

    fun joinquiz(
        name: String,
        imageURL: String,
        uid: String,
        category: String,
        standard: String,
        roomName: String
    ) {
        val userData = JSONObject()
        userData.put("uid", uid)
        userData.put("name", name)
        userData.put("imageURL", imageURL)
        userData.put("category", category)
        userData.put("standard", standard)
        userData.put("roomName", roomName)
        // The same payload as findMatch, plus the room to join.
        matchMakingSocket!!.emit("joinquiz", userData)
    }

    fun startgame(code: String) {
        Log.d("bot", "startgame")
        val userData = JSONObject()
        // uid and name are fixed literals; only roomName varies between calls.
        userData.put("uid", "uid")
        userData.put("name", "name")
        userData.put("roomName", code)
        matchMakingSocket!!.emit("startgame", userData)
    }

    @Throws(JSONException::class)
    fun chatmessege(roomName: String, msg: String) {
        val userData = JSONObject()
        userData.put("uid", "uid")
        userData.put("name", "name")
        userData.put("roomName", roomName)
        userData.put("message", msg)
        // Incoming "chatmessage" events reach the callback wrapped as a Match.
        matchMakingSocket!!.emit("chatmessage", userData)
    }

    fun destroySocket() {
        // Only disconnects; the socket reference is kept, so a later init reconnects it with the
        // original handlers.
        matchMakingSocket?.let {
            it.disconnect()
        }
    }

    fun destroySocket1() {
        matchMakingSocket?.let {
            // Sends a custom "disconnect1" event without closing the connection.
            it.emit("disconnect1")
        }
    }
}
