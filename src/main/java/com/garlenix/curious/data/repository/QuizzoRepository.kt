/*
 * Serves the quiz screens: it keeps the current user, the anonymous flag and a history list per
 * user as JSON in shared preferences, reads the question bank from an asset file on every request,
 * and relays multiplayer requests to one matchmaking socket. The current user lives in a LiveData
 * that each sign-in or logout updates together with the stored copy. The history key is derived
 * from that user, so reads and writes follow whoever is signed in at that moment. Matchmaking
 * requests send the user's name, image and id, each falling back to an empty string when nobody is
 * signed in.
 */
package com.garlenix.curious.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garlenix.curious.data.database.entity.History
import com.garlenix.curious.data.database.entity.User
import com.garlenix.curious.data.network.response.multiplayer.Match
import com.garlenix.curious.data.network.response.question.Question
import com.garlenix.curious.data.network.response.question.QuestionResponse
import com.garlenix.curious.data.network.socket.MatchMakingSocket
import com.garlenix.curious.util.category.Category
import com.garlenix.curious.util.loading.Loading
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The signed-in user, the anonymous flag and each user's history are kept in the "quizzo"
 * preferences; the questions come from assets/questions.json; multiplayer goes through the
 * matchmaking socket.
 */
class QuizzoRepository(private val context: Context) {

    /**
     * Private to the app; the same file holds "user", "anonymous" and one "history_" key per user
     * id, plus one for anonymous play.
     */
    private val prefs = context.getSharedPreferences("quizzo", Context.MODE_PRIVATE)
    private val gson = Gson()
    /**
     * Created with the repository and kept for its lifetime; since AppModule declares the
     * repository as a single, every screen goes through this one socket.
     */
    private val matchMakingSocket = MatchMakingSocket()
    /**
     * Written with postValue from the socket callback, so it can be updated from a background
     * thread.
     */
    private val match = MutableLiveData<Match>()
    /**
     * Starts at IDLE; a sign-in sets SUCCESS, and resetLoading puts it back so that a later
     * observer is not handed an old SUCCESS.
     */
    private val loadingState = MutableLiveData(Loading.IDLE)
    // Holds a value (null when signed out) from the start, so observers are told at once.
    private val currentUser =
        MutableLiveData(prefs.getString("user", null)?.let { gson.fromJson(it, User::class.java) })

    /** The account the quiz was opened with (set by MainActivity). */
    lateinit var account: User

    val loading: LiveData<Loading> get() = loadingState

    // The view models use both forms, `user` and getUser(), and isAnonymousSignIn with and
    // without parentheses; the JVM names or types differ so that both can be declared.
    val user: LiveData<User> get() = currentUser
    /**
     * Returns the same holder that user exposes, typed as mutable.
     */
    fun getUser(): MutableLiveData<User> = currentUser

    @get:JvmName("anonymousSignIn")
    val isAnonymousSignIn: Boolean get() = prefs.getBoolean("anonymous", false)
    fun isAnonymousSignIn() = isAnonymousSignIn

    /**
     * Called once a SUCCESS has been acted on, so the value is not delivered again to the next
     * observer.
     */
    fun resetLoading() {
        loadingState.value = Loading.IDLE
    }

    fun signInUser(account: User) {
        // Stores the user as JSON and clears the anonymous flag in one edit; apply() saves in the
        // background, so observers see the new user before it is on disk.
        prefs.edit().putString("user", gson.toJson(account)).putBoolean("anonymous", false).apply()
        // setValue, so this must run on the main thread.
        currentUser.value = account
        loadingState.value = Loading.SUCCESS
    }

    fun signInAnonymously() {
        // With no stored user the history key becomes "history_anonymous".
        prefs.edit().remove("user").putBoolean("anonymous", true).apply()
        currentUser.value = null
        loadingState.value = Loading.SUCCESS
    }

    fun logout() {
        // Clears both the user and the anonymous flag; the loading state is left as it is.
        prefs.edit().remove("user").putBoolean("anonymous", false).apply()
        currentUser.value = null
    }

    /**
     * The asset is opened and parsed again on every call; use closes the reader even if parsing
     * throws.
     */
    private fun questions(): List<Question> =
        context.assets.open("questions.json").reader().use {
            gson.fromJson(it, QuestionResponse::class.java).questions
        }

    /**
     * Categories keep the order of their first appearance in the file; questions in categories A,
     * B, A give [A, B].
     */
    fun getCategoryList(): List<Category> = questions().map { it.category }.distinct().map { Category(it) }

    /**
     * "all" matches every question; any other name must match exactly, so an unknown name gives an
     * empty list.
     */
    fun getQuestions(category: String): List<Question> =
        questions().filter { category == "all" || it.category == category }

    /**
     * A user with id "42" reads "history_42"; with no user, "history_anonymous", so signed-in and
     * anonymous play keep separate lists.
     */
    private fun historyKey() = "history_" + (currentUser.value?.id ?: "anonymous")

    /**
     * The TypeToken keeps the element type for Gson; a key that was never written gives an empty
     * list.
     */
    fun getHistory(): List<History> =
        prefs.getString(historyKey(), null)
            ?.let { gson.fromJson<List<History>>(it, object : TypeToken<List<History>>() {}.type) }
            ?: emptyList()

    fun addHistory(history: History) {
        // Reads the whole list, appends one entry and rewrites the key, so entries stay in the
        // order they were added.
        prefs.edit().putString(historyKey(), gson.toJson(getHistory() + history)).apply()
    }

    fun getMatch(): LiveData<Match> = match

    /**
     * Hands the socket a callback that posts each match it delivers to match before returning it;
     * the two destroy calls use the field directly and skip this step.
     */
    private fun socket(): MatchMakingSocket {
        matchMakingSocket.initMatchmakingSocket { match.postValue(it) }
        return matchMakingSocket
    }

    /**
     * All three fall back to an empty string when nobody is signed in, as after anonymous sign-in.
     */
    private val name get() = currentUser.value?.username ?: ""
    private val imageURL get() = currentUser.value?.imageURL ?: ""
    private val uid get() = currentUser.value?.id ?: ""

    fun findMatch(category: String, standard: String) =
        socket().findMatch(name, imageURL, uid, category, standard)

    fun findMatchBot() = socket().findMatchBot()

    fun generatecode(category: String, standard: String) =
        socket().generatecode(name, imageURL, uid, category, standard)

    fun joinquiz(category: String, standard: String, roomName: String) =
        socket().joinquiz(name, imageURL, uid, category, standard, roomName)

    fun startgame(code: String) = socket().startgame(code)

    fun sendOption(option: Int) = socket().sendOption(option)

    fun destroyMatchMakingSocket() = matchMakingSocket.destroySocket()

    fun destroyMatchMakingSocket1() = matchMakingSocket.destroySocket1()
}
