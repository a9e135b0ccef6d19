package in.entrar.elearningapp.view.ui.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import in.entrar.elearningapp.R;
import in.entrar.elearningapp.Utils.MyPreferences;

/**
 * Lobby of the online game. The node "lobby" holds the name of the player who waits; the next
 * player to open the lobby writes the session "<waiting>:<joining>" there, and both start
 * OnlineGameActivity in that player_session, the waiting player with request_type "From". The
 * joining player first clears the session's picks under "game", left there by an earlier game.
 */
public class OnlineQuiz extends AppCompatActivity {

    String userName = "";
    String loginUID = "";
    String lobbyValue;
    DatabaseReference lobby = FirebaseDatabase.getInstance().getReference().child("lobby");

    ValueEventListener lobbyListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            String value = (String) dataSnapshot.getValue();
            lobbyValue = value;
            if (value == null) {
                lobby.setValue(userName);
            } else if (value.startsWith(userName + ":")) {
                lobby.removeEventListener(this);
                lobby.setValue(null);
                startGame(value.substring(userName.length() + 1), "From", value);
            } else if (!value.equals(userName) && !value.contains(":")) {
                lobby.removeEventListener(this);
                FirebaseDatabase.getInstance().getReference().child("game").child(value + ":" + userName).setValue(null);
                lobby.setValue(value + ":" + userName);
                startGame(value, "To", value + ":" + userName);
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_quiz);

        userName = MyPreferences.getPreferences(this).getusername();
        loginUID = MyPreferences.getPreferences(this).getMember_id();
        lobby.addValueEventListener(lobbyListener);
    }

    void startGame(String otherPlayer, String requestType, String playerSession) {
        Intent i = new Intent(getApplicationContext(), OnlineGameActivity.class);
        i.putExtra("user_name", userName);
        i.putExtra("login_uid", loginUID);
        i.putExtra("other_player", otherPlayer);
        i.putExtra("request_type", requestType);
        i.putExtra("player_session", playerSession);
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        lobby.removeEventListener(lobbyListener);
        // A player who leaves while waiting leaves the lobby free.
        if (userName.equals(lobbyValue)) {
            lobby.setValue(null);
        }
        super.onDestroy();
    }
}
