/*
 * Tests the error listener of VideoCampaignDialog's video view. Each case builds a dialog on a
 * plain Activity, takes the listener from the view's shadow and sends the same error twice. The
 * first error reloads the URL with no alert. The second shows an alert whose message depends on
 * the error's extra code. The alert record is reset between cases, so each case sees only its own
 * alert.
 */
package com.igaworks.adpopcorn.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoErrorListenerTest {
    /**
     * The same URL is expected on the video view after the first error's reload.
     */
    private static final String URL = "http://localhost/ad.mp4";

    /** Sends one error of the given kind twice to a new dialog's video view; returns the alert's message. */
    private String messageAfterTwoErrors(int extra) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoCampaignDialog dialog = new VideoCampaignDialog(activity, URL);
        VideoView videoView = dialog.videoView;
        MediaPlayer.OnErrorListener listener = shadowOf(videoView).getOnErrorListener();

        // The what code is the same in every case, so only the extra code can choose the message.
        listener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, extra);
        // the first error reloads the same URL and shows nothing
        assertEquals(URL, shadowOf(videoView).getVideoURIString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        listener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, extra);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void firstErrorReloadsThenAlertNamesTheErrorKind() {
        // The expected texts come from a new ErrorMessages.
        VideoCampaignDialog.ErrorMessages messages = new VideoCampaignDialog.ErrorMessages();
        assertEquals(messages.ioErrorMessage, messageAfterTwoErrors(MediaPlayer.MEDIA_ERROR_IO));
        // Resetting clears the latest alert, so the next case's assertNull after its first error
        // holds.
        ShadowAlertDialog.reset();
        assertEquals(messages.unsupportedMessage, messageAfterTwoErrors(MediaPlayer.MEDIA_ERROR_UNSUPPORTED));
        ShadowAlertDialog.reset();
        assertEquals(messages.timeoutMessage, messageAfterTwoErrors(MediaPlayer.MEDIA_ERROR_TIMED_OUT));
        ShadowAlertDialog.reset();
        // MEDIA_ERROR_MALFORMED falls back to the default message.
        assertEquals(messages.defaultMessage, messageAfterTwoErrors(MediaPlayer.MEDIA_ERROR_MALFORMED));
    }
}
