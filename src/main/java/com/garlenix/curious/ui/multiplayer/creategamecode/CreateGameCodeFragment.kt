/*
 * Runs the room-code screen of a multiplayer quiz, where the user either asks the view model for a
 * new room code or types a code to join an existing room. onViewCreated builds the quit dialog,
 * reads stored profile fields, and then calls setupObservers and setupButtons. After that, the
 * match LiveData drives every screen change. Each emitted match is handled only by the first
 * non-null field, in the order player1, roomName, player5, findroom. When player1 arrives, the
 * fragment navigates on, carrying code1, which both the create path and the join path set
 * beforehand.
 */
package com.garlenix.curious.ui.multiplayer.creategamecode

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.garlenix.curious.R
import com.garlenix.curious.ui.multiplayer.matchmaking.MatchMakingFragmentArgs
import com.garlenix.curious.util.custom_dialogs.customAlertDialog
import com.garlenix.curious.util.util_interface.BackPressed
import kotlinx.android.synthetic.main.create_codegame_fragment.*
import org.koin.android.ext.android.getKoin

class CreateGameCodeFragment : Fragment(), BackPressed {

    companion object {
        fun newInstance() = CreateGameCodeFragment()
    }

    private lateinit var navController: NavController
    /**
     * Resolved from the Koin root scope on first access, so nothing is looked up until the
     * observers or buttons touch it.
     */
    private val viewModel by lazy { getKoin().rootScope.get<CreateGameCodeViewModel>() }
    private lateinit var customDialog: AlertDialog
    private var categoryName : String? = null

    /**
     * Anything queued on this handler is cleared both when the user confirms quitting and in
     * onDestroy.
     */
    private val handler = Handler()

    /**
     * Room code used by startgame, the share text and the navigation arguments. The create path
     * sets it from match.roomName, and the join path sets it from the typed code.
     */
    private var code1 = ""
    private var roomcode = ""
    /**
     * Names of the first and second joined opponents. An empty value means that slot is still
     * free, and neither is ever reset here.
     */
    private var uidcheck = ""
    private var uidcheck1 = ""
    private var standard = ""
    private var profileimage = ""
    private var username = ""

    /**
     * Name of the private SharedPreferences file that standard, photo and name are read from.
     */
    private val sharedPrefFile = "quizdata"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.create_codegame_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = Navigation.findNavController(view)

        //show popup
        customDialog =
            requireContext().customAlertDialog("Are you sure you want to quit?", {
                viewModel.destroyMatchMakingSocket()
                navController.navigateUp()
                handler.removeCallbacksAndMessages(null)
            }, "YES", { }, "NO", false)

        // requireArguments throws if the fragment was opened without arguments, and the bundle
        // must carry the keys MatchMakingFragmentArgs expects.
        val args = MatchMakingFragmentArgs.fromBundle(requireArguments())
        categoryName = args.categoryName

        val sharedPref = requireActivity().getSharedPreferences(sharedPrefFile, Context.MODE_PRIVATE)
        // getString returns "" when the key is absent, and the template turns the nullable result
        // into a non-null String.
        standard = "${sharedPref.getString("standard","")}"
        profileimage = "${sharedPref.getString("photo","")}"
        username = "${sharedPref.getString("name","")}"

        Glide.with(requireContext())
            .load(profileimage)
            .placeholder(R.drawable.icon_emoji)
            .into(user_profile)
        user_name.text = username
        setupObservers()
        setupButtons()
    }

    private fun startAnimation() {
        // Passes "createscreen" and the current code1 to the multiplayer destination.
        val directions = CreateGameCodeFragmentDirections.actionCreateGameCodeFragmentToMultiplayerFragment("createscreen", code1)
        navController.navigate(directions)
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; null emissions
        // are ignored.
        viewModel.match.observe(viewLifecycleOwner, { match ->
            match?.let {
                if (match.player1 != null) {
                    iv_room_code.visibility = View.GONE
                    iv_room_code_share.visibility = View.GONE
                    btn_cancel.visibility =View.GONE
                    iv_code.visibility = View.GONE

                    tv_opponent.visibility = View.VISIBLE
                    tv_user.visibility = View.VISIBLE
                    iv_user_image.visibility = View.VISIBLE
                    iv_opponent_image.visibility = View.VISIBLE
                    // The !! throws if player1.isOpponent is null. When it is false, player2 is
                    // taken as the opponent.
                    val opponent = if (match.player1.isOpponent!!) match.player1 else match.player2
                    Glide.with(requireContext())
                        .load(opponent.imageURL)
                        .placeholder(R.drawable.icon_emoji)
                        .into(iv_opponent_image)
                    // user must already hold a value when a player1 match arrives, or the !!
                    // throws.
                    Glide.with(requireContext())
                        .load(viewModel.user.value!!.imageURL)
                        .placeholder(R.drawable.icon_emoji)
                        .into(iv_user_image)
                    tv_user.text = viewModel.user.value!!.username
                    tv_opponent.text = opponent.name
                    // The later visibility wins, so the cancel button ends up INVISIBLE, keeping
                    // its layout space, and it cannot be clicked.
                    btn_cancel.visibility =View.INVISIBLE
                    btn_cancel.isClickable = false
                    // Navigation happens immediately, in the same callback that filled in the two
                    // players.
                    startAnimation()
                }

                else if(match.roomName != null){
                    // Host side: a code came back from generatecode, so the entry options are
                    // hidden and the code, share button and three opponent slots are shown.
                    pb_matchMaking.visibility = View.GONE
                    iv_room_code.visibility = View.VISIBLE
                    iv_room_code_share.visibility = View.VISIBLE
                    tv_join.visibility = View.GONE
                    tv_createroom.visibility = View.GONE
                    room_text.visibility = View.VISIBLE
                    iv_opponent_join.visibility = View.VISIBLE
                    iv_opponent_join_2.visibility = View.VISIBLE
                    iv_opponent_join_3.visibility = View.VISIBLE


                        // Stored before display, so a later Play or Share uses this exact code.
                        code1 = match.roomName
                        iv_room_code.text = code1

                }
                else if(match.player5 != null){
                    // Fill the first free opponent slot
                    if(uidcheck.isNullOrEmpty()){
                        // Only this first slot reveals btn_play. With joiners A, B, C and D, A
                        // fills slot one and B fills slot two. C fills slot three, and D then
                        // overwrites C there, because every joiner after the second goes to slot
                        // three.
                        uidcheck = match.player5.name
                        roomcode = match.roomName
                        iv_opponent_join.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .load(match.player5.imageURL)
                            .placeholder(R.drawable.icon_emoji)
                            .into(iv_opponent_join)
                        tv_play.visibility = View.VISIBLE
                        tv_play.text = match.player5.name
                        btn_play.visibility = View.VISIBLE
                    }else{
                        if(uidcheck1.isNullOrEmpty()){
                            uidcheck1 = match.player5.name
                            iv_opponent_join_2.visibility = View.VISIBLE
                            Glide.with(requireContext())
                                .load(match.player5.imageURL)
                                .placeholder(R.drawable.icon_emoji)
                                .into(iv_opponent_join_2)
                            tv_play_2.visibility = View.VISIBLE
                            tv_play_2.text = match.player5.name
                        }else{
                            iv_opponent_join_3.visibility = View.VISIBLE
                            Glide.with(requireContext())
                                .load(match.player5.imageURL)
                                .placeholder(R.drawable.icon_emoji)
                                .into(iv_opponent_join_3)
                            tv_play_3.visibility = View.VISIBLE
                            tv_play_3.text = match.player5.name
                        }
                    }

                }
                else if(match.findroom != null){
                    // Join side: the code entry and its button are hidden. Slots are filled by the
                    // same uidcheck/uidcheck1 rule that the player5 branch shares, but no Play
                    // button is shown. A name that is empty leaves its slot counted as free, so
                    // the next arrival lands in the same slot.
                    pb_matchMaking.visibility = View.GONE
                    if(uidcheck.isNullOrEmpty()){
                        uidcheck = match.findroom.name
                        btn_cancel.visibility =View.GONE
                        iv_code.visibility = View.GONE
                        iv_opponent_join.visibility = View.VISIBLE
                        Glide.with(requireContext())
                            .load(match.findroom.imageURL)
                            .placeholder(R.drawable.icon_emoji)
                            .into(iv_opponent_join)
                        iv_opponent_join.visibility = View.VISIBLE
                        tv_play.visibility = View.VISIBLE
                        tv_play.text = match.findroom.name
                    }else{
                        if(uidcheck1.isNullOrEmpty()){
                            uidcheck1 = match.findroom.name
                            iv_opponent_join_2.visibility = View.VISIBLE
                            Glide.with(requireContext())
                                .load(match.findroom.imageURL)
                                .placeholder(R.drawable.icon_emoji)
                                .into(iv_opponent_join_2)
                            tv_play_2.visibility = View.VISIBLE
                            iv_opponent_join_2.visibility = View.VISIBLE
                            tv_play_2.text = match.findroom.name


                        }else{
                            iv_opponent_join_3.visibility = View.VISIBLE
                            Glide.with(requireContext())
                                .load(match.findroom.imageURL)
                                .placeholder(R.drawable.icon_emoji)
                                .into(iv_opponent_join_3)
                            tv_play_3.visibility = View.VISIBLE
                            iv_opponent_join_3.visibility = View.VISIBLE
                            tv_play_3.text = match.findroom.name
                        }
                    }

                }


            }
        })
    }

    private fun setupButtons() {
        // The text is read once here and captured by the join listener below.
        val code = iv_code.text
        tv_join.setOnClickListener {
            btn_cancel.visibility =View.VISIBLE
            iv_code.visibility = View.VISIBLE
            tv_createroom.visibility = View.GONE
            tv_join.visibility = View.GONE
        }
        // Hides the first slot and asks the view model to start the game with code1.
        btn_play.setOnClickListener {
            iv_opponent_join.visibility = View.GONE
            tv_play.visibility = View.GONE
            viewModel.startgame(code1)
        }
        // Acts as the join button. A non-empty code is stored in code1 and sent to joinquiz, and
        // the result comes back through the findroom branch.
        btn_cancel.setOnClickListener {
            if(!code.isNullOrEmpty()){
                pb_matchMaking.visibility = View.VISIBLE

                code1 = code.toString()
                viewModel.joinquiz("Physics",standard, code.toString())
            }else{
                Toast.makeText(context,"please fill game code",Toast.LENGTH_SHORT).show()
            }
        }
        // Create path: the generated code comes back through the roomName branch of the observer.
        tv_createroom.setOnClickListener {
            pb_matchMaking.visibility = View.VISIBLE
            Log.d("data","generatecode")
            viewModel.generatecode("Physics",standard)
        }
        // The share button is only shown in the roomName branch, after code1 is set, so the text
        // always carries a code. Any exception while building or launching the chooser is caught
        // and the screen stays as it is.
        iv_room_code_share.setOnClickListener {
            try {
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_SUBJECT, "Brainy Quiz")
                var sAux = "stat quiz and go to Play with friend enter Room code  " + code1 + "\n\n"
                sAux = sAux + "https://play.google.com/store/apps/details?id=com.example.quizapp"
                i.putExtra(Intent.EXTRA_TEXT, sAux)
                startActivity(Intent.createChooser(i, "choose one"))
            } catch (e: Exception) {
                e.toString()
            }
        }
    }




    /**
     * Back does not leave directly; only YES in the dialog tears down the socket and navigates up.
     */
    override fun backPressed() {
        customDialog.show() //show alert box
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Makes a width by height ARGB_8888 bitmap and paints the view's background, or solid white
     * when there is none, before drawing the view on top. Anything outside that size is clipped.
     * For example, width 100 and height 50 give a 100x50 bitmap of 20,000 bytes at 4 bytes per
     * pixel.
     */
    fun takeScreenshotOfView(view: View, height: Int, width: Int): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val c = Canvas(returnedBitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) bgDrawable.draw(c) else c.drawColor(Color.WHITE)
        view.draw(c)
        return returnedBitmap
    }
}
