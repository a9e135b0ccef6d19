/*
 * BroadcastReceiver for SMS Retriever results. onReceive ignores other actions and does nothing
 * until a listener is set, then maps the status to one of three listener calls: the first 4 to 8
 * digit word of the message on success, a timeout, or an error otherwise.
 */
package in.entrar.elearningapp.view.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the code in the OTP message to its listener.
 * The message also carries the app's hash, so only the code itself is passed on.
 */
public class SMSReceiver extends BroadcastReceiver {

    /**
     * Word boundaries stop a longer number matching in part: in "code 4821" the match is 4821,
     * while a 10-digit run matches nothing.
     */
    private static final Pattern OTP = Pattern.compile("\\b\\d{4,8}\\b");

    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || otpListener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                // A missing message body reads as an empty string, which finds nothing and reports
                // an error instead of throwing.
                Matcher otp = OTP.matcher(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, ""));
                if (otp.find()) {
                    otpListener.onOTPReceived(otp.group());
                } else {
                    otpListener.onOTPReceivedError("No OTP in the message");
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                otpListener.onOTPTimeOut();
                break;
            // Any other status code passes the status's own message on as the error.
            default:
                otpListener.onOTPReceivedError(status.getStatusMessage());
        }
    }

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();

        void onOTPReceivedError(String error);
    }
}
