/*
 * Reacts to media playback errors in a video campaign dialog: it logs the codes, stops loading,
 * picks a message from the extra code, and reloads the video once through the dialog's shared
 * retryCount before showing the alert.
 */
package com.igaworks.adpopcorn.activity.video;

import android.media.MediaPlayer;
import android.net.Uri;

import com.igaworks.adpopcorn.cores.common.LogUtil;

/**
 * Error. 리스너
 * 
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {

	VideoErrorListener(VideoCampaignDialog dlg) {

		dialog = dlg;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		LogUtil.log(dialog.context, "APVideoCampaignDialog", "onError : what : " + what + ", extra : " + extra, 3);
		dialog.stopLoading();

		String errorMsg = dialog.errorMessages.defaultMessage;

		// Only extra picks the message; unknown codes fall back to defaultMessage.
		if (extra == MediaPlayer.MEDIA_ERROR_IO)
			errorMsg = dialog.errorMessages.ioErrorMessage;
		else if (extra == MediaPlayer.MEDIA_ERROR_MALFORMED)
			errorMsg = dialog.errorMessages.defaultMessage;
		else if (extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED)
			errorMsg = dialog.errorMessages.unsupportedMessage;
		else if (extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT)
			errorMsg = dialog.errorMessages.timeoutMessage;
		else
			errorMsg = dialog.errorMessages.defaultMessage;

		// Retry the video once before showing the error message
		try {
			// The first error reloads the URL (count 0 to 1); later errors show the alert.
			if (dialog.retryCount < 1) {
				dialog.retryCount++;
				Uri urlAddress = Uri.parse(dialog.videoUrl);
				dialog.videoView.setVideoURI(urlAddress);
			} else
				dialog.buildAlertMessageNoGps(errorMsg);
		} catch (Exception e) {
			dialog.buildAlertMessageNoGps(errorMsg);
		}

		// Returning true marks the error handled, so no completion callback follows.
		return true;
	}

	final VideoCampaignDialog dialog;
}
