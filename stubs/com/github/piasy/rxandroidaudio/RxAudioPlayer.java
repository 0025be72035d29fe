// Replacement for RxAndroidAudio (not served): plays a PlayConfig through MediaPlayer as an RxJava 1 Observable.
package com.github.piasy.rxandroidaudio;

import android.media.MediaPlayer;

import rx.Observable;
import rx.Subscriber;

public class RxAudioPlayer {
    private static final RxAudioPlayer INSTANCE = new RxAudioPlayer();

    public static RxAudioPlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the sound on subscription and emits true, then completes, when it has played to its end.
     */
    public Observable<Boolean> play(final PlayConfig config) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                MediaPlayer player = MediaPlayer.create(config.context, config.rawId);
                player.setLooping(config.looping);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    }
                });
                player.start();
            }
        });
    }
}
