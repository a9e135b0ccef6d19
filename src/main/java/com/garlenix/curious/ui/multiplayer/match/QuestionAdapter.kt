/*
 * Binds each quiz question of a multiplayer match into a row with a countdown bar, the player and
 * opponent avatars, the question as text, image or MathJax web page, and four answer options. Each
 * bind starts a ten-second timer. When the timer ends, it reports the row position and the chosen
 * option through itemClicked. A tap on an option colours the pick, reports it with code 12 and
 * locks out later taps. The quit button reports 122. The fields click and number are shared by
 * every row: the first pick sets click, and number keeps that first pick. The adapter also owns
 * one MatchMakingSocket, which callers fetch through getMakingSocket.
 */
package com.garlenix.curious.ui.multiplayer.match

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garlenix.curious.R
import com.garlenix.curious.data.network.response.multiplayer.Player
import com.garlenix.curious.data.network.response.question.Question
import com.garlenix.curious.data.network.socket.MatchMakingSocket
import com.mikhaellopez.circularimageview.CircularImageView

/**
 * Takes the callback that receives every report as two Ints, the host context, the main opponent,
 * and for each of player slots one to four a name, an avatar address and a flag. A player appears
 * in an extra opponent slot only when its flag is true and its name differs from the main
 * opponent's name. userImageURL is the avatar drawn in ivUser. The callback's first value is a row
 * position (timer end), 12 (an option pick) or 122 (quit). The second value is an option number
 * from 1 to 4, 5 for no pick, or 122.
 */
class QuestionAdapter(
    private val itemClicked: (Int, Int) -> Unit,
    private val context: Context,
    private val opponent: Player,
    private val playername3: String,
    private val player3image: String,
    private val playername3oppent: Boolean,
    private val playername4: String,
    private val player4image: String,
    private val playername4oppent: Boolean,
    private val playername1: String,
    private val player1image: String,
    private val playername1oppent: Boolean,
    private val playername2: String,
    private val player2image: String,
    private val playername2oppent: Boolean,
    private val userImageURL: String
) : ListAdapter<Question, QuestionAdapter.QuestionViewHolder>(CALLBACK) {

    companion object {
        /**
         * Lets ListAdapter diff a new list against the old one. Two items are the same question
         * when their ids match, and have the same content when their question texts match.
         */
        val CALLBACK = object : DiffUtil.ItemCallback<Question>() {
            override fun areItemsTheSame(oldItem: Question, newItem: Question): Boolean {
                return oldItem.id == newItem.id
            }

            // Only the question text is compared. A new list that changes just the answers, images
            // or correct index under the same id counts as unchanged, so the row is not rebound.
            override fun areContentsTheSame(oldItem: Question, newItem: Question): Boolean {
                return oldItem.question == newItem.question
            }
        }
    }

    /**
     * Holds the timer of the most recent bind. Each onBindViewHolder replaces it with a new
     * animator, and nothing here cancels the earlier ones, so each earlier timer still sends its
     * own end report.
     */
    private lateinit var animation: ObjectAnimator
    /**
     * Shared by every row. The first option tap in any row sets it to true, and nothing in this
     * adapter sets it back to false. While it is true, optionClicked ignores taps and newly bound
     * rows get no option listeners.
     */
    var click = false
    /**
     * One socket per adapter, built with the adapter and returned unchanged by getMakingSocket.
     */
    private val makingSocket = MatchMakingSocket()
    var str = ""

    /**
     * The timer reports this value when it ends. It stays 5 until one of the handlers below
     * sets it, so 5 is what a question with no pick reports. The first pick then holds until 5 is
     * put back for the next question: a later tap on a locked row does not change it.
     */
    var number = 5
        set(value) {
            if (field == 5 || value == 5) field = value
        }

    /**
     * Looks up once every view of question_multi_layout that onBindViewHolder touches, so a bind
     * does no searching. Each option has a card, a letter label, a text view, a web view and an
     * image view.
     */
    class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pbTimer: ProgressBar = itemView.findViewById(R.id.pbTimer)
        val ivUser: CircularImageView = itemView.findViewById(R.id.iv_user)
        val btn_quit: Button = itemView.findViewById(R.id.btn_quit)
        val ivOpponent: CircularImageView = itemView.findViewById(R.id.iv_opponent)
        val tvOpponent: TextView = itemView.findViewById(R.id.tv_opponent)
        val tv_opponent_3: TextView = itemView.findViewById(R.id.tv_opponent_3)
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        val iv_opponent_3: CircularImageView = itemView.findViewById(R.id.iv_opponent_3)
        val iv_opponent_4: CircularImageView = itemView.findViewById(R.id.iv_opponent_4)
        val tv_opponent_4: TextView = itemView.findViewById(R.id.tv_opponent_4)
        val ivQuestionImage: ImageView = itemView.findViewById(R.id.ivQuestionImage)
        val cardOption1: androidx.cardview.widget.CardView = itemView.findViewById(R.id.card_option1)
        val cardOption2: androidx.cardview.widget.CardView = itemView.findViewById(R.id.card_option2)
        val cardOption3: androidx.cardview.widget.CardView = itemView.findViewById(R.id.card_option3)
        val cardOption4: androidx.cardview.widget.CardView = itemView.findViewById(R.id.card_option4)
        val tvA: TextView = itemView.findViewById(R.id.tv_a)
        val tvB: TextView = itemView.findViewById(R.id.tv_b)
        val tvC: TextView = itemView.findViewById(R.id.tv_c)
        val tvD: TextView = itemView.findViewById(R.id.tv_d)
        val tvOption1: TextView = itemView.findViewById(R.id.tv_option1)
        val tvOption2: TextView = itemView.findViewById(R.id.tv_option2)
        val tvOption3: TextView = itemView.findViewById(R.id.tv_option3)
        val tvOption4: TextView = itemView.findViewById(R.id.tv_option4)
        val tvQuestionweb: MyWebView = itemView.findViewById(R.id.tvQuestionweb)
        val tv_option1_webview: WebView = itemView.findViewById(R.id.tv_option1_webview)
        val tv_option2_webview: WebView = itemView.findViewById(R.id.tv_option2_webview)
        val tv_option3_webview: WebView = itemView.findViewById(R.id.tv_option3_webview)
        val tv_option4_webview: WebView = itemView.findViewById(R.id.tv_option4_webview)
        val tv_option1_image: ImageView = itemView.findViewById(R.id.tv_option1_image)
        val tv_option2_image: ImageView = itemView.findViewById(R.id.tv_option2_image)
        val tv_option3_image: ImageView = itemView.findViewById(R.id.tv_option3_image)
        val tv_option4_image: ImageView = itemView.findViewById(R.id.tv_option4_image)
        /**
         * The eight question-number markers, indexed by row position. onBindViewHolder can
         * therefore bind only positions 0 to 7; a ninth question would index past the list and
         * throw.
         */
        val questionNoList = listOf<TextView>(
            itemView.findViewById(R.id.tv_i1),
            itemView.findViewById(R.id.tv_i2),
            itemView.findViewById(R.id.tv_i3),
            itemView.findViewById(R.id.tv_i4),
            itemView.findViewById(R.id.tv_i5),
            itemView.findViewById(R.id.tv_i6),
            itemView.findViewById(R.id.tv_i7),
            itemView.findViewById(R.id.tv_i8)
        )

    }

    /**
     * Inflates one row from question_multi_layout without attaching it, because RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        return QuestionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.question_multi_layout,
                parent,
                false
            )
        )
    }

    /**
     * Grades one pick and reports it, but only while click is still false. It disables the chosen
     * card and turns its text white. The card and its web view turn light green when
     * selectedOption equals correctAnswer, and dark red otherwise; a wrong pick also vibrates for
     * 600 ms. It then calls itemClicked with 12 and selectedOption. Example: the correct answer is
     * 3 and option 2 is tapped, so the card goes red, the device buzzes and the callback gets (12,
     * 2).
     */
    private fun optionClicked(
        tvOption: TextView,
        tvOptionName: TextView,
        optionCard: androidx.cardview.widget.CardView,
        selectedOption: Int,
        correctAnswer: Int,
        optionwebview: WebView,
        position: Int
    ) {
        if (selectedOption == 122) {
            itemClicked.invoke(122, selectedOption)
        }
        // The handlers set click only after this call returns, so the first tap still passes this
        // check. Every later tap, in any row, falls through and does nothing.
        if (!click) {
            // Only the chosen card is disabled here; the calling handler disables all four cards
            // afterwards.
            optionCard.isEnabled = false
            tvOption.isClickable = false
            tvOption.setTextColor(ContextCompat.getColor(context, R.color.white))
            tvOptionName.setTextColor(ContextCompat.getColor(context, R.color.white))
            // correctAnswer is the question's correct field and selectedOption is the option's
            // place from 1 to 4, so grading needs correct to use the same 1-based numbering.
            if (correctAnswer == selectedOption) {
                optionCard.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightGreen))
                optionwebview.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.lightGreen
                    )
                )
            } else {
                // A wrong pick tints only the chosen card and its web view dark red; the right
                // option is not marked.
                optionCard.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.darkRed1))
                optionwebview.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.darkRed1
                    )
                )

                // A wrong pick also buzzes the device for 600 ms.
                val v = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // API 26 and later take a VibrationEffect; older versions use the deprecated
                // duration-only call with the same 600 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(600, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    v.vibrate(600)
                }
            }

            // Reports the pick at once with code 12. This is separate from the report the timer
            // sends when its ten seconds end.
            itemClicked.invoke(12, selectedOption)
        }
    }

    /**
     * Fills one question row and starts its timer, in this order: timer, question marker and
     * option backgrounds, avatars, question text or web page, question image, the four options,
     * then the option and quit listeners. Every value comes from the question at this position and
     * from the constructor arguments. The shared click and number fields decide whether listeners
     * are attached and what the timer reports.
     */
    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // Keeps this holder out of the recycle pool, so the views made visible and the listeners
        // set here stay with this one row.
        holder.setIsRecyclable(false)
        val question = getItem(position)
        // Drives the progress of pbTimer from 0 to 500. When it finishes, the end listener sends
        // position and number, so the report carries the first pick, or 5 if nothing was picked in
        // time.
        animation = ObjectAnimator.ofInt(holder.pbTimer, "progress", 0, 500)
        // Ten seconds per question. The end report goes out even after an early pick, so a picked
        // answer reaches the callback twice: at once with code 12, and at time-up with the row
        // position.
        animation.duration = 10000
        // Only the end callback does work; the start, cancel and repeat callbacks are empty.
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Time is up for this question: report it with the chosen option
                itemClicked.invoke(position, number)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        // Starts at bind time, so the ten seconds count from when the row is bound.
        animation.start()

        // Marks this question's place in the strip of eight markers with a solid yellow circle and
        // white text.
        holder.questionNoList[position].setBackgroundResource(R.drawable.circle_solid)
        holder.questionNoList[position].backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow))
        holder.questionNoList[position].setTextColor(ContextCompat.getColor(context, R.color.white))
        // Resets the four option web views to light gray, the neutral colour that optionClicked
        // later replaces with green or red.
        holder.tv_option1_webview.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.lightGray2
            )
        )
        holder.tv_option2_webview.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.lightGray2
            )
        )
        holder.tv_option3_webview.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.lightGray2
            )
        )
        holder.tv_option4_webview.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.lightGray2
            )
        )
        // The main opponent always goes in the fixed opponent slot; the checks below fill only the
        // extra slots 3 and 4.
        holder.tvOpponent.text = opponent.name
        Glide.with(context).load(opponent.imageURL).placeholder(R.drawable.icon_emoji)
            .into(holder.ivOpponent)
        //multiplayer
        if (playername3 != null && playername3.isNotEmpty()) {
            // Slot 3 is filled only when playername3 is not empty. It tries players 3, 1 and 2 in
            // that order. Each player that passes (flag true and name not the main opponent's)
            // overwrites the text and avatar, so the last passing player wins.
            if ((playername3.equals(opponent.name)).not() && playername3oppent) {
                holder.tv_opponent_3.setVisibility(View.VISIBLE)
                holder.tv_opponent_3.setText(playername3)
                holder.iv_opponent_3.setVisibility(View.VISIBLE)
                Glide.with(context).load(player3image).placeholder(R.drawable.icon_emoji)
                    .into(holder.iv_opponent_3)
            }
            // Player 1 is checked after player 3, so when both pass, slot 3 shows player 1.
            if ((playername1.equals(opponent.name)).not() && playername1oppent) {
                holder.tv_opponent_3.setVisibility(View.VISIBLE)
                holder.tv_opponent_3.setText(playername1)
                holder.iv_opponent_3.setVisibility(View.VISIBLE)
                Glide.with(context).load(player1image).placeholder(R.drawable.icon_emoji)
                    .into(holder.iv_opponent_3)
            }
            // Player 2 is checked last for slot 3, so it replaces players 3 and 1 whenever it
            // passes. Example: players 1 and 2 both pass, so slot 3 ends up showing player 2.
            if ((playername2.equals(opponent.name)).not() && playername2oppent) {
                holder.tv_opponent_3.setVisibility(View.VISIBLE)
                holder.tv_opponent_3.setText(playername2)
                holder.iv_opponent_3.setVisibility(View.VISIBLE)
                Glide.with(context).load(player2image).placeholder(R.drawable.icon_emoji)
                    .into(holder.iv_opponent_3)
            }
        }
        // Slot 4 follows the same rule in the order 4, 1, 2, 3, and only when playername4 is not
        // empty. The last passing player in that order is the one shown.
        if (playername4 != null && playername4.isNotEmpty()) {
            if ((playername4.equals(opponent.name)).not() && playername4oppent) {
                holder.iv_opponent_4.setVisibility(View.VISIBLE)
                holder.tv_opponent_4.setVisibility(View.VISIBLE)
                holder.tv_opponent_4.setText(playername4)
                Glide.with(context).load(player4image).placeholder(R.drawable.icon_emoji)
                    .into(holder.iv_opponent_4)
            }
            // Player 1 is checked after player 4, so when both pass it replaces player 4 in slot
            // 4.
            if ((playername1.equals(opponent.name)).not() && playername1oppent) {
                holder.iv_opponent_4.setVisibility(View.VISIBLE)
                holder.tv_opponent_4.setVisibility(View.VISIBLE)
                holder.tv_opponent_4.setText(playername1)
                Glide.with(context).load(player1image).placeholder(R.drawable.icon_emoji)
                    .into(holder.iv_opponent_4)
            }
            if ((playername2.equals(opponent.name)).not() && playername2oppent) {
                holder.iv_opponent_4.setVisibility(View.VISIBLE)
                holder.tv_opponent_4.setVisibility(View.VISIBLE)
                holder.tv_opponent_4.setText(playername2)
                Glide.with(context).load(player2image).placeholder(R.drawable.icon_emoji)
                    .into(holder.iv_opponent_4)
            }
            // Player 3 is checked last for slot 4, so when it passes it replaces players 4, 1 and
            // 2 there. Example: players 4 and 3 both pass, so slot 4 shows player 3.
            if ((playername3.equals(opponent.name)).not() && playername3oppent) {
                holder.iv_opponent_4.setVisibility(View.VISIBLE)
                holder.tv_opponent_4.setVisibility(View.VISIBLE)
                holder.tv_opponent_4.setText(playername3)
                Glide.with(context).load(player3image).placeholder(R.drawable.icon_emoji)
                    .into(holder.iv_opponent_4)
            }
        }

        // Loads the avatar from userImageURL into ivUser, with the emoji drawable shown while it
        // loads.
        Glide.with(context).load(userImageURL).placeholder(R.drawable.icon_emoji)
            .into(holder.ivUser)
        // Sets plain text first, with the #IMG# marker removed; the branch below may replace this
        // text or hide the view.
        holder.tvQuestion.text = question.question.replace("#IMG#", "")
        if (question.image.toString().contains(".png") && question.image.toString().contains(".jpn")) {
            holder.ivQuestionImage.visibility = View.GONE
        } else {
            holder.ivQuestionImage.visibility = View.VISIBLE
            Glide.with(context).load("https://quizapp.example/attachments/1/mock_items/" + question.image)
                .placeholder(R.drawable.placeholder).into(holder.ivQuestionImage)
        }

        // question_set is the question text without #IMG#. If it still contains an <img tag, the
        // text carries inline HTML, so it is shown in the web view instead of the TextView.
        var question_set = question.question.replace("#IMG#", "")
        if (question_set.contains("<img")) {
            holder.tvQuestionweb.visibility = View.VISIBLE
            holder.tvQuestion.visibility = View.GONE
            // Wraps the text in a full HTML page: a viewport meta tag, an 18px body, and a MathJax
            // config that reads TeX between $ signs or \( \) and also MathML. MathJax itself is
            // loaded from the app's assets.
            holder.tvQuestionweb.loadDataWithBaseURL(
                "http://bar",
                "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + question_set + "</br>" + " " +
                        "<script type=\"text/x-mathjax-config\">" + " " +
                        " MathJax.Hub.Config({\n" +
                        "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n" +
                        "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                        "    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});" +
                        "</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>",
                "text/html", "utf-8", ""
            );

            // shouldOverrideUrlLoading returns true, so a link tapped inside the page is not
            // followed and the web view keeps showing the question. The two page callbacks only
            // call super.
            holder.tvQuestionweb.setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    return true
                }

                override fun onPageStarted(
                    view: WebView,
                    url: String,
                    favicon: Bitmap?
                ): kotlin.Unit {
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(
                    view: WebView,
                    url: String
                ): kotlin.Unit {
                    super.onPageFinished(view, url)
                }
            })
        } else {
            // Plain-text branch. It removes line breaks, the #IMG# marker and the sub and sup tags
            // but keeps their contents, so "H<sub>2</sub>O" shows as "H2O" and "x<sup>2</sup>" as
            // "x2".
            question_set = question.question.replace("<br>", "")
                .replace("#IMG#", "")
                .replace("<sub>", "")
                .replace("</sub>", "")
                .replace("<sub>", "")
                .replace("<sup>", "")
                .replace("</sup>", "")
            holder.tvQuestion.text = question_set
        }

        // Runs after the earlier image check, so it decides the final state. The question image is
        // shown only when the image value contains .png or .jpg, and it is then loaded with the
        // placeholder drawable. If image is null, toString gives "null", which hides the view.
        if (!question.image.toString().contains(".png") && !question.image.toString().contains(".jpg")) {
            holder.ivQuestionImage.visibility = View.GONE
        } else {
            holder.ivQuestionImage.visibility = View.VISIBLE
            Glide.with(context).load("https://quizapp.example/attachments/1/mock_items/" + question.image)
                .placeholder(R.drawable.placeholder).into(holder.ivQuestionImage)
        }


        //option1
        if (question.ans1Image.toString().contains(".png") || question.ans1Image.toString()
                .contains(".jpg")
        ) {
            // Option 1 is a picture when ans1Image contains .png or .jpg. The text is hidden, the
            // picture loads into tv_option1_image, and answers is not read for this option.
            holder.tvOption1.visibility = View.GONE
            holder.tv_option1_image.visibility = View.VISIBLE
            Glide.with(context)
                .load("https://quizapp.example/attachments/1/mock_items/" + question.ans1Image)
                .placeholder(R.drawable.placeholder).into(holder.tv_option1_image)
        } else {
            // answers!! throws if the question has no answers list, and get(0) throws if the list
            // is empty. Every text or HTML option needs an entry at its index.
            val ques_options: List<String> = question.answers!!
            // Same split as the question: an <img tag sends the answer to the web view with a
            // MathJax page, and anything else goes to the TextView with tags stripped.
            if (ques_options.get(0).contains("<img")) {
                holder.tv_option1_webview.visibility = View.VISIBLE
                holder.tvOption1.visibility = View.GONE
                // Builds the same HTML page as for the question, with the first answer as its
                // body.
                holder.tv_option1_webview.loadDataWithBaseURL(
                    "http://bar",
                    "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + ques_options.get(
                        0
                    ) + "</br>" + " " +
                            "<script type=\"text/x-mathjax-config\">" + " " +
                            " MathJax.Hub.Config({\n" +
                            "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n" +
                            "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                            "    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});" +
                            "</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>",
                    "text/html", "utf-8", ""
                );
                // Blocks link navigation inside the option page, the same way as for the question
                // page.
                holder.tv_option1_webview.setWebViewClient(object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        return true
                    }

                    override fun onPageStarted(
                        view: WebView,
                        url: String,
                        favicon: Bitmap?
                    ): Unit {
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onPageFinished(
                        view: WebView,
                        url: String
                    ): Unit {
                        super.onPageFinished(view, url)
                    }
                })

            } else {
                // Removes <br> and the sub and sup tags but keeps their contents, as for the plain
                // question text.
                holder.tvOption1.text = ques_options.get(0).replace("<br>", "")
                    .replace("<sub>", "")
                    .replace("</sub>", "")
                    .replace("<sub>", "")
                    .replace("<sup>", "")
                    .replace("</sup>", "")
            }
        }


//option2
        if (question.ans2Image.toString().contains(".png") || question.ans2Image.toString()
                .contains(".jpg")
        ) {
            // Option 2 follows the same three-way choice as option 1, using ans2Image and answers
            // index 1.
            holder.tvOption2.visibility = View.GONE
            holder.tv_option2_image.visibility = View.VISIBLE
            Glide.with(context)
                .load("https://quizapp.example/attachments/1/mock_items/" + question.ans2Image)
                .placeholder(R.drawable.placeholder).into(holder.tv_option2_image)
        } else {
            val ques_options: List<String> = question.answers!!
            // An <img tag in the second answer sends it to the option 2 web view; plain text goes
            // to tvOption2 with tags stripped.
            if (ques_options.get(1).contains("<img")) {
                holder.tv_option2_webview.visibility = View.VISIBLE
                holder.tvOption2.visibility = View.GONE
                holder.tv_option2_webview.loadDataWithBaseURL(
                    "http://bar",
                    "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + ques_options.get(
                        1
                    ) + "</br>" + " " +
                            "<script type=\"text/x-mathjax-config\">" + " " +
                            " MathJax.Hub.Config({\n" +
                            "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n" +
                            "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                            "    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});" +
                            "</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>",
                    "text/html", "utf-8", ""
                );
                holder.tv_option2_webview.setWebViewClient(object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        return true
                    }

                    override fun onPageStarted(
                        view: WebView,
                        url: String,
                        favicon: Bitmap?
                    ): kotlin.Unit {
                        super.onPageStarted(view, url, favicon)

                    }

                    override fun onPageFinished(
                        view: WebView,
                        url: String
                    ): kotlin.Unit {
                        super.onPageFinished(view, url)
                    }
                })

            } else {
                holder.tvOption2.text = ques_options.get(1).replace("<br>", "")
                    .replace("<sub>", "")
                    .replace("</sub>", "")
                    .replace("<sub>", "")
                    .replace("<sup>", "")
                    .replace("</sup>", "")
            }

        }

//option3
        if (question.ans3Image.toString().contains(".png") || question.ans3Image.toString()
                .contains(".jpg")
        ) {
            // Options 3 and 4 make their card visible whenever they show a picture, a page or
            // text. Options 1 and 2 leave their cards as the layout sets them.
            holder.tvOption3.visibility = View.GONE
            holder.cardOption3.visibility = View.VISIBLE
            holder.tv_option3_image.visibility = View.VISIBLE
            Glide.with(context)
                .load("https://quizapp.example/attachments/1/mock_items/" + question.ans3Image)
                .placeholder(R.drawable.placeholder).into(holder.tv_option3_image)
        } else {
            // get(2) needs a list of at least three entries whenever ans3Image is not a picture,
            // or it throws.
            val ques_options: List<String> = question.answers!!
            if (ques_options.get(2).contains("<img")) {
                holder.tv_option3_webview.visibility = View.VISIBLE
                holder.cardOption3.visibility = View.VISIBLE
                holder.tvOption3.visibility = View.GONE
                holder.tv_option3_webview.loadDataWithBaseURL(
                    "http://bar",
                    "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + ques_options.get(
                        2
                    ) + "</br>" + " " +
                            "<script type=\"text/x-mathjax-config\">" + " " +
                            " MathJax.Hub.Config({\n" +
                            "  CommonHTML: { linebreaks: { automatic: true },EqnChunk:(MathJax.Hub.Browser.isMobile?10:50) },displayAlign: \"left\",\n" +
                            "  \"HTML-CSS\": { linebreaks: { automatic: true } ,\n" +
                            "    preferredFont: \"STIX\"},extensions: [\"tex2jax.js\"],messageStyle:\"none\",jax: [\"input/TeX\", \"input/MathML\",\"output/HTML-CSS\"],tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});" +
                            "</script><script type=\"text/javascript\" async src=\"file:///android_asset/MathJax/MathJax.js?config=TeX-AMS-MML_HTMLorMML\"></script></body></html>",
                    "text/html", "utf-8", ""
                );
                holder.tv_option3_webview.setWebViewClient(object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        return true
                    }

                    override fun onPageStarted(
                        view: WebView,
                        url: String,
                        favicon: Bitmap?
                    ): kotlin.Unit {
                        super.onPageStarted(view, url, favicon)

                    }

                    override fun onPageFinished(
                        view: WebView,
                        url: String
                    ): kotlin.Unit {
                        super.onPageFinished(view, url)
                    }
                })

            } else {
                // Only a non-empty third answer makes the card visible and fills its text. An
                // empty string leaves the card and text as the layout set them.
                if (question.answers!!.get(2) != null && question.answers!!.get(2).isNotEmpty()) {
                    holder.cardOption3.visibility = View.VISIBLE
                    holder.tvOption3.text = question.answers!!.get(2).replace("<br>", "")
                        .replace("<sub>", "")
                        .replace("</sub>", "")
                        .replace("<sub>", "")
                        .replace("<sup>", "")
                        .replace("</sup>", "")
                }

            }
        }

        //option4
        if (question.ans4Image.toString().contains(".png") || question.ans4Image.toString()
                .contains(".jpg")
        ) {
            // Option 4 uses the same rules as option 3, with ans4Image and answers index 3.
            holder.tvOption4.visibility = View.GONE
            holder.tv_option4_image.visibility = View.VISIBLE
            holder.cardOption4.visibility = View.VISIBLE
            Glide.with(context)
                .load("https://quizapp.example/attachments/1/mock_items/" + question.ans4Image)
                .placeholder(R.drawable.placeholder).into(holder.tv_option4_image)
        } else {
            val ques_options: List<String> = question.answers!!
            if (ques_options.get(3).contains("<img")) {
                holder.tv_option4_webview.visibility = View.VISIBLE
                holder.cardOption4.visibility = View.VISIBLE
                holder.tvOption4.visibility = View.GONE
                // This page loads MathJax from the js folder of the assets and has no config
                // script, unlike the pages built for the question and options 1 to 3.
                holder.tv_option4_webview.loadDataWithBaseURL(
                    "http://bar",
                    "<html><head> <meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head><body style=\"font-size:18px\" >" + ques_options.get(
                        3
                    ) + "</br>" + " " +
                            "<script type=\"text/javascript\" src=\"file:///android_asset/js/MathJax/MathJax.js\"></script>\n" +
                            "</body></html>",
                    "text/html", "utf-8", ""
                );
                holder.tv_option4_webview.setWebViewClient(object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        url: String
                    ): Boolean {
                        return true
                    }

                    override fun onPageStarted(
                        view: WebView,
                        url: String,
                        favicon: Bitmap?
                    ): kotlin.Unit {
                        super.onPageStarted(view, url, favicon)

                    }

                    override fun onPageFinished(
                        view: WebView,
                        url: String
                    ): kotlin.Unit {
                        super.onPageFinished(view, url)
                    }
                })

            } else {
                // As with option 3, an empty fourth answer leaves the card as the layout set it.
                if (question.answers!!.get(3) != null && question.answers!!.get(3).isNotEmpty()) {
                    holder.cardOption4.visibility = View.VISIBLE
                    holder.tvOption4.text = question.answers!!.get(3).replace("<br>", "")
                        .replace("<sub>", "")
                        .replace("</sub>", "")
                        .replace("<sub>", "")
                        .replace("<sup>", "")
                        .replace("</sup>", "")
                }

            }
        }

        // Listeners are attached only while no option has been picked in any row, so rows bound
        // after the first pick get none. Every handler below uses one order: optionClicked, then
        // disable all four cards, then set click to true, then set number to its option.
        // optionClicked must run first, because once click is true it does nothing.
        if (!click) {
            // Tapping the text of option 1 picks option 1.
            holder.tvOption1.setOnClickListener {
                optionClicked(
                    holder.tvOption1,
                    holder.tvA,
                    holder.cardOption1,
                    1,
                    question.correct,
                    holder.tv_option1_webview,
                    position
                )
                // Disabling every card stops further presses on the cards themselves. Taps on the
                // text, image and web views still reach their handlers, but click turns them into
                // no-ops.
                holder.cardOption1.isEnabled = false
                holder.cardOption1.isClickable = false
                holder.cardOption2.isEnabled = false
                holder.cardOption2.isClickable = false
                holder.cardOption3.isEnabled = false
                holder.cardOption3.isClickable = false
                holder.cardOption4.isEnabled = false
                holder.cardOption4.isClickable = false
                // Must stay after optionClicked; set any earlier, the guard in optionClicked would
                // skip the colouring and the report.
                click = true
                number = 1
            }
            holder.tvOption2.setOnClickListener {
                optionClicked(
                    holder.tvOption2,
                    holder.tvB,
                    holder.cardOption2,
                    2,
                    question.correct,
                    holder.tv_option2_webview,
                    position
                )
                holder.cardOption1.isEnabled = false
                holder.cardOption1.isClickable = false
                holder.cardOption2.isEnabled = false
                holder.cardOption2.isClickable = false
                holder.cardOption3.isEnabled = false
                holder.cardOption3.isClickable = false
                holder.cardOption4.isEnabled = false
                holder.cardOption4.isClickable = false
                click = true
                // Example: option 1 was picked first, so number is 1. This write of 2 is dropped
                // by the setter, and the timer still reports 1.
                number = 2

            }
            // The option 1 web view uses a touch listener instead of a click listener. DOWN, MOVE
            // and UP each run the full pick, but only DOWN, as the first event, finds click false.
            // MOVE and UP only repeat the card disabling and write number again, which the setter
            // ignores. Example: a tap is DOWN then UP, so DOWN colours and reports option 1 and UP
            // changes nothing.
            holder.tv_option1_webview.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(
                    v: View,
                    event: MotionEvent
                ): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            optionClicked(
                                holder.tvOption1,
                                holder.tvA,
                                holder.cardOption1,
                                1,
                                question.correct,
                                holder.tv_option1_webview,
                                position
                            )
                            holder.cardOption1.isEnabled = false
                            holder.cardOption1.isClickable = false
                            holder.cardOption2.isEnabled = false
                            holder.cardOption2.isClickable = false
                            holder.cardOption3.isEnabled = false
                            holder.cardOption3.isClickable = false
                            holder.cardOption4.isEnabled = false
                            holder.cardOption4.isClickable = false
                            click = true
                            number = 1
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // MOVE and UP call performClick, so the view's own click handling and
                            // accessibility events still fire; DOWN does not.
                            v.performClick()
                            optionClicked(
                                holder.tvOption1,
                                holder.tvA,
                                holder.cardOption1,
                                1,
                                question.correct,
                                holder.tv_option1_webview,
                                position
                            )
                            holder.cardOption1.isEnabled = false
                            holder.cardOption1.isClickable = false
                            holder.cardOption2.isEnabled = false
                            holder.cardOption2.isClickable = false
                            holder.cardOption3.isEnabled = false
                            holder.cardOption3.isClickable = false
                            holder.cardOption4.isEnabled = false
                            holder.cardOption4.isClickable = false
                            click = true
                            number = 1
                        }
                        MotionEvent.ACTION_UP -> {
                            v.performClick()
                            optionClicked(
                                holder.tvOption1,
                                holder.tvA,
                                holder.cardOption1,
                                1,
                                question.correct,
                                holder.tv_option1_webview,
                                position
                            )
                            holder.cardOption1.isEnabled = false
                            holder.cardOption1.isClickable = false
                            holder.cardOption2.isEnabled = false
                            holder.cardOption2.isClickable = false
                            holder.cardOption3.isEnabled = false
                            holder.cardOption3.isClickable = false
                            holder.cardOption4.isEnabled = false
                            holder.cardOption4.isClickable = false
                            click = true
                            number = 1
                        }
                    }
                    // Returning true consumes every event, moves included, so the web view does
                    // not scroll or zoom its page from a touch.
                    return true
                }
            })
            // Option 2 web view, handled the same way with option number 2.
            holder.tv_option2_webview.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(
                    v: View,
                    event: MotionEvent
                ): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            optionClicked(
                                holder.tvOption2,
                                holder.tvB,
                                holder.cardOption2,
                                2,
                                question.correct,
                                holder.tv_option2_webview,
                                position
                            )
                            holder.cardOption1.isEnabled = false
                            holder.cardOption1.isClickable = false
                            holder.cardOption2.isEnabled = false
                            holder.cardOption2.isClickable = false
                            holder.cardOption3.isEnabled = false
                            holder.cardOption3.isClickable = false
                            holder.cardOption4.isEnabled = false
                            holder.cardOption4.isClickable = false
                            click = true
                            number = 2
                        }
                        MotionEvent.ACTION_MOVE -> {
                            v.performClick()
                            optionClicked(
                                holder.tvOption2,
                                holder.tvB,
                                holder.cardOption2,
                                2,
                                question.correct,
                                holder.tv_option2_webview,
                                position
                            )
                            holder.cardOption1.isEnabled = false
                            holder.cardOption1.isClickable = false
                            holder.cardOption2.isEnabled = false
                            holder.cardOption2.isClickable = false
                            holder.cardOption3.isEnabled = false
                            holder.cardOption3.isClickable = false
                            holder.cardOption4.isEnabled = false
                            holder.cardOption4.isClickable = false
                            click = true
                            number = 2
                        }
                        MotionEvent.ACTION_UP -> {
                            v.performClick()
                            optionClicked(
                                holder.tvOption2,
                                holder.tvB,
                                holder.cardOption2,
                                2,
                                question.correct,
                                holder.tv_option2_webview,
                                position
                            )
                            holder.cardOption1.isEnabled = false
                            holder.cardOption1.isClickable = false
                            holder.cardOption2.isEnabled = false
                            holder.cardOption2.isClickable = false
                            holder.cardOption3.isEnabled = false
                            holder.cardOption3.isClickable = false
                            holder.cardOption4.isEnabled = false
                            holder.cardOption4.isClickable = false
                            click = true
                            number = 2
                        }
                    }
                    return true
                }
            })
            // Option 3 web view, handled the same way with option number 3. It only shows content
            // when the option 3 HTML branch made it visible.
            holder.tv_option3_webview.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(
                    v: View,
                    event: MotionEvent
                ): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            optionClicked(
                                holder.tvOption3,
                                holder.tvC,
                                holder.cardOption3,
                                3,
                                question.correct,
                                holder.tv_option3_webview,
                                position
                            )
                            holder.cardOption1.isEnabled = false
                            holder.cardOption1.isClickable = false
                            holder.cardOption2.isEnabled = false
                            holder.cardOption2.isClickable = false
                            holder.cardOption3.isEnabled = false
                            holder.cardOption3.isClickable = false
                            holder.cardOption4.isEnabled = false
                            holder.cardOption4.isClickable = false
                            click = true
                            number = 3
                        }
                        MotionEvent.ACTION_MOVE -> {
                            v.performClick()
                            optionClicked(
                                holder.tvOption3,
                                holder.tvC,
                                holder.cardOption3,
                                3,
                                question.correct,
                                holder.tv_option3_webview,
                                position
                            )
                            holder.cardOption1.isEnabled = false
                            holder.cardOption1.isClickable = false
                            holder.cardOption2.isEnabled = false
                            holder.cardOption2.isClickable = false
                            holder.cardOption3.isEnabled = false
                            holder.cardOption3.isClickable = false
                            holder.cardOption4.isEnabled = false
                            holder.cardOption4.isClickable = false
                            click = true
                            number = 3
                        }
                        MotionEvent.ACTION_UP -> {
                            v.performClick()
                            optionClicked(
                                holder.tvOption3,
                                holder.tvC,
                                holder.cardOption3,
                                3,
                                question.correct,
                                holder.tv_option3_webview,
                                position
                            )
                            holder.cardOption1.isEnabled = false
                            holder.cardOption1.isClickable = false
                            holder.cardOption2.isEnabled = false
                            holder.cardOption2.isClickable = false
                            holder.cardOption3.isEnabled = false
                            holder.cardOption3.isClickable = false
                            holder.cardOption4.isEnabled = false
                            holder.cardOption4.isClickable = false
                            click = true
                            number = 3
                        }
                    }
                    return true
                }
            })
            // Option 4 web view, handled the same way with option number 4.
            holder.tv_option4_webview.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(
                    v: View,
                    event: MotionEvent
                ): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            optionClicked(
                                holder.tvOption4,
                                holder.tvD,
                                holder.cardOption4,
                                4,
                                question.correct,
                                holder.tv_option4_webview,
                                position
                            )
                            holder.cardOption1.isEnabled = false
                            holder.cardOption1.isClickable = false
                            holder.cardOption2.isEnabled = false
                            holder.cardOption2.isClickable = false
                            holder.cardOption3.isEnabled = false
                            holder.cardOption3.isClickable = false
                            holder.cardOption4.isEnabled = false
                            holder.cardOption4.isClickable = false
                            click = true
                            number = 4
                        }
                        MotionEvent.ACTION_MOVE -> {
                            v.performClick()
                            optionClicked(
                                holder.tvOption4,
                                holder.tvD,
                                holder.cardOption4,
                                4,
                                question.correct,
                                holder.tv_option4_webview,
                                position
                            )
                            holder.cardOption1.isEnabled = false
                            holder.cardOption1.isClickable = false
                            holder.cardOption2.isEnabled = false
                            holder.cardOption2.isClickable = false
                            holder.cardOption3.isEnabled = false
                            holder.cardOption3.isClickable = false
                            holder.cardOption4.isEnabled = false
                            holder.cardOption4.isClickable = false
                            click = true
                            number = 4
                        }
                        MotionEvent.ACTION_UP -> {
                            v.performClick()
                            optionClicked(
                                holder.tvOption4,
                                holder.tvD,
                                holder.cardOption4,
                                4,
                                question.correct,
                                holder.tv_option4_webview,
                                position
                            )
                            holder.cardOption1.isEnabled = false
                            holder.cardOption1.isClickable = false
                            holder.cardOption2.isEnabled = false
                            holder.cardOption2.isClickable = false
                            holder.cardOption3.isEnabled = false
                            holder.cardOption3.isClickable = false
                            holder.cardOption4.isEnabled = false
                            holder.cardOption4.isClickable = false
                            click = true
                            number = 4
                        }
                    }
                    return true
                }
            })
            // Taps on the answer pictures pick options 1 to 4 just as taps on the text do. The web
            // view passed along only gets its background tinted.
            holder.tv_option1_image.setOnClickListener {
                optionClicked(
                    holder.tvOption1,
                    holder.tvA,
                    holder.cardOption1,
                    1,
                    question.correct,
                    holder.tv_option1_webview,
                    position
                )
                holder.cardOption1.isEnabled = false
                holder.cardOption1.isClickable = false
                holder.cardOption2.isEnabled = false
                holder.cardOption2.isClickable = false
                holder.cardOption3.isEnabled = false
                holder.cardOption3.isClickable = false
                holder.cardOption4.isEnabled = false
                holder.cardOption4.isClickable = false
                click = true
                number = 1

            }
            holder.tv_option2_image.setOnClickListener {
                optionClicked(
                    holder.tvOption2,
                    holder.tvB,
                    holder.cardOption2,
                    2,
                    question.correct,
                    holder.tv_option2_webview,
                    position
                )
                holder.cardOption1.isEnabled = false
                holder.cardOption1.isClickable = false
                holder.cardOption2.isEnabled = false
                holder.cardOption2.isClickable = false
                holder.cardOption3.isEnabled = false
                holder.cardOption3.isClickable = false
                holder.cardOption4.isEnabled = false
                holder.cardOption4.isClickable = false
                click = true
                number = 2
            }

            // Picture of option 3; same steps as the other pickers, with option number 3.
            holder.tv_option3_image.setOnClickListener {
                optionClicked(
                    holder.tvOption3,
                    holder.tvC,
                    holder.cardOption3,
                    3,
                    question.correct,
                    holder.tv_option3_webview,
                    position
                )
                holder.cardOption1.isEnabled = false
                holder.cardOption1.isClickable = false
                holder.cardOption2.isEnabled = false
                holder.cardOption2.isClickable = false
                holder.cardOption3.isEnabled = false
                holder.cardOption3.isClickable = false
                holder.cardOption4.isEnabled = false
                holder.cardOption4.isClickable = false
                click = true
                number = 3
            }

            // Picture of option 4; same steps as the other pickers, with option number 4.
            holder.tv_option4_image.setOnClickListener {
                optionClicked(
                    holder.tvOption4,
                    holder.tvD,
                    holder.cardOption4,
                    4,
                    question.correct,
                    holder.tv_option4_webview,
                    position
                )
                holder.cardOption1.isEnabled = false
                holder.cardOption1.isClickable = false
                holder.cardOption2.isEnabled = false
                holder.cardOption2.isClickable = false
                holder.cardOption3.isEnabled = false
                holder.cardOption3.isClickable = false
                holder.cardOption4.isEnabled = false
                holder.cardOption4.isClickable = false
                click = true
                number = 4
            }

            // Text of option 3; same steps as the text of options 1 and 2.
            holder.tvOption3.setOnClickListener {
                optionClicked(
                    holder.tvOption3,
                    holder.tvC,
                    holder.cardOption3,
                    3,
                    question.correct,
                    holder.tv_option3_webview,
                    position
                )
                holder.cardOption1.isEnabled = false
                holder.cardOption1.isClickable = false
                holder.cardOption2.isEnabled = false
                holder.cardOption2.isClickable = false
                holder.cardOption3.isEnabled = false
                holder.cardOption3.isClickable = false
                holder.cardOption4.isEnabled = false
                holder.cardOption4.isClickable = false
                click = true
                number = 3
            }
            // Text of option 4, with option number 4.
            holder.tvOption4.setOnClickListener {
                optionClicked(
                    holder.tvOption4,
                    holder.tvD,
                    holder.cardOption4,
                    4,
                    question.correct,
                    holder.tv_option4_webview,
                    position
                )
                holder.cardOption1.isEnabled = false
                holder.cardOption1.isClickable = false
                holder.cardOption2.isEnabled = false
                holder.cardOption2.isClickable = false
                holder.cardOption3.isEnabled = false
                holder.cardOption3.isClickable = false
                holder.cardOption4.isEnabled = false
                holder.cardOption4.isClickable = false
                click = true
                number = 4
            }
        }

        // Quit is wired on every bind, even after a pick, and always reports 122 twice. This row's
        // timer keeps running.
        holder.btn_quit.setOnClickListener {
            itemClicked.invoke(122, 122)
        }
    }

    /**
     * Returns the same MatchMakingSocket on every call: the one built with this adapter.
     */
    fun getMakingSocket(): MatchMakingSocket {
        return makingSocket;
    }

}
