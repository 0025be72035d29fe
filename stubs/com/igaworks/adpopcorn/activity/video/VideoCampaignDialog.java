// Stand-in for the IGAWorks ad SDK's video dialog (not served): it plays one video URL in a VideoView whose
// errors go to the app's VideoErrorListener, and shows an alert with the message that it is given.
package com.igaworks.adpopcorn.activity.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;

public class VideoCampaignDialog extends Dialog {

    public static class ErrorMessages {
        public String defaultMessage = "동영상을 재생할 수 없습니다.";
        public String ioErrorMessage = "네트워크 오류로 동영상을 불러오지 못했습니다.";
        public String unsupportedMessage = "지원하지 않는 동영상 형식입니다.";
        public String timeoutMessage = "동영상을 불러오는 시간이 초과되었습니다.";
    }

    final Context context;
    final String videoUrl;
    final VideoView videoView;
    final ErrorMessages errorMessages = new ErrorMessages();
    int retryCount = 0;

    public VideoCampaignDialog(Context context, String videoUrl) {
        super(context);
        this.context = context;
        this.videoUrl = videoUrl;
        videoView = new VideoView(context);
        videoView.setOnErrorListener(new VideoErrorListener(this));
        setContentView(videoView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
    }

    void stopLoading() {
        videoView.stopPlayback();
    }

    void buildAlertMessageNoGps(String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
