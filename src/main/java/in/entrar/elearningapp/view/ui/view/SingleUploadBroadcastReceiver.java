/*
 * Narrows the upload service's broadcasts to the single upload whose id was set and forwards its
 * progress, error, completion and cancellation to a Delegate. shouldAcceptEventFrom gates every
 * callback: it turns events away while no delegate is set or while the ids differ, so the callback
 * methods use mDelegate without a null check. Both setters must be called before the upload's
 * events arrive, or those events are dropped.
 */
package in.entrar.elearningapp.view.ui.view;

import android.content.Context;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadServiceBroadcastReceiver;

/**
 * Receives the upload service's broadcasts for one upload only (the id set with setUploadID) and
 * hands them to its delegate.
 */
public class SingleUploadBroadcastReceiver extends UploadServiceBroadcastReceiver {

    /**
     * Callback target for the one watched upload; progress comes through both overloads for each
     * event.
     */
    public interface Delegate {
        void onProgress(int progress);
        void onProgress(long uploadedBytes, long totalBytes);
        void onError(Exception exception);
        void onCompleted(int serverResponseCode, byte[] serverResponseBody);
        void onCancelled();
    }

    /**
     * Compared against each event's id; while it is null, equals always returns false and no event
     * is accepted.
     */
    private String mUploadID;
    private Delegate mDelegate;

    public void setUploadID(String uploadID) {
        mUploadID = uploadID;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    @Override
    protected boolean shouldAcceptEventFrom(UploadInfo uploadInfo) {
        return mDelegate != null && uploadInfo.getUploadId().equals(mUploadID);
    }

    @Override
    public void onProgress(Context context, UploadInfo uploadInfo) {
        // Each progress event calls the delegate twice, first with the percentage and then with
        // the byte counts.
        mDelegate.onProgress(uploadInfo.getProgressPercent());
        mDelegate.onProgress(uploadInfo.getUploadedBytes(), uploadInfo.getTotalBytes());
    }

    @Override
    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Exception exception) {
        mDelegate.onError(exception);
    }

    @Override
    public void onCompleted(Context context, UploadInfo uploadInfo, ServerResponse serverResponse) {
        // Passes on the HTTP code and the raw body bytes as received, with no decoding here.
        mDelegate.onCompleted(serverResponse.getHttpCode(), serverResponse.getBody());
    }

    @Override
    public void onCancelled(Context context, UploadInfo uploadInfo) {
        mDelegate.onCancelled();
    }
}
