/*
 * Declares the Retrofit endpoints the app calls, one method per server script, each sent as a POST
 * to a path under one shared prefix. The leading slash in every path makes Retrofit resolve it
 * from the root of the base URL's host, dropping any path that base URL carries. Most methods take
 * a caller-built Gson JsonObject as the whole request body, so the keys each script expects are
 * fixed by the caller and not checked here. The Call's type parameter picks the model the response
 * is read into. Each method returns an unexecuted Call that the caller must execute or enqueue.
 */
package in.entrar.elearningapp.network;

import com.google.gson.JsonObject;

import in.entrar.elearningapp.model.BookmarkModel;
import in.entrar.elearningapp.model.FactModel;
import in.entrar.elearningapp.model.ProfileModel;
import in.entrar.elearningapp.model.QuestionModel;
import in.entrar.elearningapp.model.ReportQuestionModel;
import in.entrar.elearningapp.model.Standardmodel;
import in.entrar.elearningapp.model.UpdateProfileModel;
import in.entrar.elearningapp.model.login.LoginModel;
import in.entrar.elearningapp.model.login.SignUpConfirm;
import in.entrar.elearningapp.model.otp.OTPModel;
import in.entrar.elearningapp.model.subjectlist.ChapterlistModel;
import in.entrar.elearningapp.model.subjectlist.SubjectListModel;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Several scripts share a response model, so those callers read differently named endpoints
 * through the same fields.
 */
public interface APInterface {

    /**
     * Sends the JsonObject as the whole request body, with the header marking it as JSON; the same
     * pattern repeats for every JsonObject method below.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_userSignup.php")
    Call<LoginModel> usersignup(@Body JsonObject object);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_otpAuthentication.php")
    Call<OTPModel> elearning_otpAuthentication(@Body JsonObject object);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_standardlist.php")
    Call<Standardmodel> elearning_standardlist(@Body JsonObject object);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_subjects.php")
    Call<SubjectListModel> elearning_subjectsList(@Body JsonObject object);

    /**
     * Uses its own script and returns SignUpConfirm rather than the LoginModel of usersignup.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_userRegsConfirm.php")
    Call<SignUpConfirm> userconfirm(@Body JsonObject object);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_chapters.php")
    Call<ChapterlistModel> elearning_chapters(@Body JsonObject object);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_facts.php")
    Call<FactModel> elearning_fact_banner(@Body JsonObject object);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_user_bookmark.php")
    Call<BookmarkModel> elearning_user_bookmark(@Body JsonObject object);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_questions.php")
    Call<QuestionModel> question(@Body JsonObject object);

    /**
     * Adding and removing a bookmark both return QuestionModel, the same shape as the question
     * list, so callers parse all three responses alike.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_question_bookmark.php")
    Call<QuestionModel> question_bookmark(@Body JsonObject object);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_question_unbookmark.php")
    Call<QuestionModel> remove_bookmark(@Body JsonObject object);

    /**
     * Form-encoded variant of the profile update: each field becomes a key=value pair in the body,
     * and Retrofit leaves out any field whose argument is null. The key is "class" because that
     * word is reserved in Java, so the parameter is named class_name.
     */
    @FormUrlEncoded
    @POST("/b607148f7a90a019f177aed30507f624/elearning_profile_update.php")
    Call<UpdateProfileModel> update_profile(@Field("user_id") String user_id,
                                            @Field("class") String class_name,
                                            @Field("gender") String gender,
                                            @Field("email") String email,
                                            @Field("first_name") String first_name,
                                            @Field("last_name") String last_name,
                                            @Field("authenKey") String authenKey
                              );

    /**
     * Posts to the same script as update_profile but as multipart, with the file part carrying its
     * own part name and filename. It sends no first_name, last_name or authenKey, and its response
     * is read into ProfileModel instead of UpdateProfileModel.
     */
    @Multipart
    @POST("/b607148f7a90a019f177aed30507f624/elearning_profile_update.php")
    Call<ProfileModel> uploadImage(@Part MultipartBody.Part file, @Part("user_id") String userId, @Part("class") String class_name, @Part("gender") String gender, @Part("email") String email);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_report_question_issue.php")
    Call<ReportQuestionModel> report_question(@Body JsonObject object);

    /**
     * Device registration and feedback (below) both reuse FactModel as their response type.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_device_reg.php")
    Call<FactModel> user_noti_registered(@Body JsonObject object);

    /**
     * The practice recording response is read into ChapterlistModel, the chapter list's model.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_test_recording.php")
    Call<ChapterlistModel> elearning_pratice_recording(@Body JsonObject object);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("/b607148f7a90a019f177aed30507f624/elearning_feedback.php")
    Call<FactModel> elearning_feedback(@Body JsonObject object);

}
