/*
 * Shows a pop-up with a randomly picked comment and its matching duck image, plays a quack sound
 * once, and offers buttons to close, ignore, open the main app or open Wi-Fi settings. Butter
 * Knife fills the views and both resource arrays during bind, before the random pick. The pick
 * uses one index for both arrays, so the text and the image stay paired. Ignoring stores the
 * current time through PreferenceHelper.setAcceptTime. Every way out except opening the app closes
 * through myFinish.
 */
package com.elratra.datamanager2.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.elratra.datamanager2.R;
import com.elratra.datamanager2.helper.PreferenceHelper;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PopupActivity extends Activity {
    @BindView(R.id.btn_ignore)
    Button btnIgnore;
    @BindView(R.id.btn_wifi)
    Button btnWifi;

    @BindView(R.id.text_comment)
    TextView txtViewComment;

    @BindView(R.id.iv_duck)
    ImageView duckImageView;

    /**
     * Read with the same index as comments, so entry i of each array belongs together; the arrays
     * need at least as many images as comments.
     */
    @BindArray(R.array.random_imgs)
    TypedArray drawables;

    @BindArray(R.array.comment)
    String[] comments;

    private RxAudioPlayer mRxAudioPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);
        ButterKnife.bind(this);

        // Math.random() * 100 lies in [0, 100), and the remainder by the array length lands in [0,
        // length). With 7 comments, a draw of 52.9 gives 52.9 % 7 = 3.9, which the cast turns into
        // 3. comments must not be empty: the remainder would be NaN, the cast would give 0, and
        // comments[0] would throw.
        int index = (int) (Math.random() * 100 % comments.length);
        txtViewComment.setText(comments[index]);
        // getResourceId falls back to 0 when that entry holds no resource id.
        duckImageView.setImageResource(drawables.getResourceId(index, 0));
        // The TypedArray is released right after its one use, so it must not be read again in this
        // activity.
        drawables.recycle();

        mRxAudioPlayer = RxAudioPlayer.getInstance();
        // The sound plays once, subscribed on the io scheduler, and the emitted result and any
        // error are ignored.
        mRxAudioPlayer.play(PlayConfig.res(this, R.raw.quack)
                .looping(false)
                .build())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        myFinish();
    }

    @OnClick(R.id.btn_close)
    public void onCloseButtonClick() {
        myFinish();
    }

    @OnClick(R.id.btn_ignore)
    public void onIgnoreButtonClick() {
        PreferenceHelper.setAcceptTime(System.currentTimeMillis());
        myFinish();
    }

    @OnClick(R.id.btn_open_app)
    public void onOpenAppClick() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and clears
        // whatever that task already held.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_wifi)
    public void onWifiButtonClick() {
        //open Wi-Fi settings
        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
        myFinish();
    }

    public void myFinish() {
        finish();
    }
}
