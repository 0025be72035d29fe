/*
 * Robolectric tests of DataCheckService's usage watch and of PopupActivity. The service is built
 * with the intent the Application queued. Mobile traffic is faked through ShadowTrafficStats, and
 * each sample advances the main looper by 10 seconds so the service takes one reading. Hour totals
 * are read back from preferences, and popups appear as queued activity starts. Popup activities
 * are then built from those intents and their buttons clicked.
 */
package com.elratra.datamanager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.elratra.datamanager2.activities.MainActivity;
import com.elratra.datamanager2.activities.PopupActivity;
import com.elratra.datamanager2.helper.PreferenceHelper;
import com.elratra.datamanager2.services.DataCheckService;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTrafficStats;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class UsageWatchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A running counter: each sample adds its bytes, and the service sees the increase as that
     * sample's traffic.
     */
    private int mobileBytes;

    @Before
    public void quackPlays() {
        // Every media source reports a 250 ms duration and no preparation delay, so the popup's
        // sound can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(250, 0));
    }

    /** Starts the service with the intent the Application sent. */
    private ServiceController<DataCheckService> startService() {
        // The counters are zeroed before the service starts, so its first reading begins from
        // zero.
        ShadowTrafficStats.setMobileRxBytes(0);
        ShadowTrafficStats.setMobileTxBytes(0);
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<DataCheckService> service = Robolectric.buildService(DataCheckService.class, started).create().startCommand(0, 1);
        // the five-minute window is static and outlives a test: empty it with quiet samples
        PreferenceHelper.setIsEnable(false);
        // Thirty samples of 10 seconds cover 300 seconds, a full five-minute window.
        for (int i = 0; i < 30; i++)
            sample(0);
        PreferenceHelper.setIsEnable(true);
        return service;
    }

    /** Lets the given mobile traffic pass during one 10-second sample; returns the popup it opened, or null. */
    private Intent sample(int bytes) {
        mobileBytes += bytes;
        ShadowTrafficStats.setMobileRxBytes(mobileBytes);
        // idleFor advances the looper clock by 10 seconds, running whatever the service scheduled
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return shadowOf(app).getNextStartedActivity();
    }

    private List<String> hours() {
        // Splitting on a comma plus optional spaces reads both the "1,2" and "0, 0" stored forms.
        return Arrays.asList(PreferenceHelper.getHourData().split(", *"));
    }

    private Activity popup(Intent intent) {
        return Robolectric.buildActivity(PopupActivity.class, intent).setup().get();
    }

    @Test
    public void thresholdRule() {
        startService();
        // level 1: a sample over 16000000 bytes or five minutes over 50000000
        assertNull(sample(1000000));
        // Index 23 is the current hour.
        assertEquals("1300000", hours().get(23));
        assertEquals(24, hours().size());

        // 16000001 is one byte over the level-1 per-sample limit, so this sample opens a popup,
        // stores the alarm time and raises the count to 2.
        Intent popup = sample(16000001);
        assertEquals(PopupActivity.class.getName(), popup.getComponent().getClassName());
        assertTrue(Long.parseLong(PreferenceHelper.getLastTime()) > 0);
        assertEquals(2, PreferenceHelper.getCount());

        // Samples under the per-sample limit open a popup only once enough of them gather in the
        // window; here, the fifth one does.
        for (int i = 0; i < 4; i++)
            assertNull(sample(10000000));
        assertTrue(sample(10000000) != null);
        assertEquals(3, PreferenceHelper.getCount());

        PreferenceHelper.setIsEnable(false);
        // With monitoring switched off, even 20000000 bytes opens nothing.
        assertNull(sample(20000000));
        PreferenceHelper.setIsEnable(true);

        Activity shown = popup(popup);
        // Ignore stores an accept time and closes the popup; for the next hour, no popup opens
        // even at 20000000 bytes.
        shown.findViewById(R.id.btn_ignore).performClick();
        assertTrue(shown.isFinishing());
        assertTrue(PreferenceHelper.getAcceptTime() > 0);
        assertNull(sample(20000000));
        // an hour later (the app reads the wall clock)
        PreferenceHelper.setAcceptTime(PreferenceHelper.getAcceptTime() - Duration.ofMinutes(60).toMillis());
        // With the accept time an hour old, a sample over the limit opens a popup again, and the
        // count reaches 4.
        assertTrue(sample(16000001) != null);
        assertEquals(4, PreferenceHelper.getCount());
    }

    @Test
    public void startedTwiceSamplesOnceAndStoppedSamplesNoMore() {
        ServiceController<DataCheckService> service = startService().startCommand(0, 2);
        // one sample each 10 s: 2000000 bytes each go over 50000000 in five minutes
        for (int i = 0; i < 26; i++)
            assertNull(sample(2000000));
        // The popup arrives on the 27th sample and not sooner, which shows the second startCommand
        // added no extra sampling.
        assertTrue(sample(2000000) != null);

        service.destroy();
        String hourData = PreferenceHelper.getHourData();
        // After destroy, a further sample leaves the stored hour data unchanged.
        sample(2000000);
        assertEquals(hourData, PreferenceHelper.getHourData());
    }

    @Test
    public void hourTotalsPastTwoGigabytes() {
        // 2147000000 plus two samples of 1000000 gives 2149000000, which is above
        // Integer.MAX_VALUE (2147483647); the stored hour total must come out exact.
        String earlierHours = "0, ".repeat(23);
        PreferenceHelper.setHourData(earlierHours + "2147000000");
        startService();
        sample(1000000);
        sample(1000000);
        assertEquals(earlierHours + "2149000000", PreferenceHelper.getHourData());

        PreferenceHelper.disableFirstTime();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        com.jjoe64.graphview.GraphView graph = main.findViewById(R.id.graph);
        // The graph shows 2149, the stored bytes divided by 1000000.
        assertEquals(2149, graph.getSeries().get(0).getHighestValueY(), 1e-3);
    }

    @Test
    public void newHourDropsTheOldestTotalAndTheUsagePageShowsIt() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // The service starts under GMT and the zone then moves one hour ahead, so the next
            // sample falls in a new hour.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
            startService();
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
            sample(1200000);
        } finally {
            // The default zone is restored even if a step fails, so later tests run in the usual
            // zone.
            TimeZone.setDefault(zone);
        }
        assertEquals(24, hours().size());
        // The hour that just ended moves to index 22, a fresh zero total is appended at 23, and
        // the list stays 24 long.
        assertEquals("1500000", hours().get(22));
        assertEquals("0", hours().get(23));

        PreferenceHelper.disableFirstTime();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        com.jjoe64.graphview.GraphView graph = main.findViewById(R.id.graph);
        // 1500000 bytes are drawn as 1.5.
        assertEquals(1.5, graph.getSeries().get(0).getHighestValueY(), 1e-6);
    }

    @Test
    public void popupShowsACommentWithItsDuckAndQuacks() throws Exception {
        // The create listener may run off the test thread, so a blocking queue hands the player
        // over; with a capacity of one, a second player would make add throw.
        final BlockingQueue<ShadowMediaPlayer> players = new ArrayBlockingQueue<>(1);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Activity shown = popup(new Intent(app, PopupActivity.class));

        List<String> comments = Arrays.asList(app.getResources().getStringArray(R.array.comment));
        // The comment's index in its array picks the duck image at the same index in random_imgs.
        int index = comments.indexOf(((TextView) shown.findViewById(R.id.text_comment)).getText().toString());
        assertNotEquals(-1, index);
        TypedArray ducks = app.getResources().obtainTypedArray(R.array.random_imgs);
        ImageView duck = shown.findViewById(R.id.iv_duck);
        assertEquals(ducks.getResourceId(index, 0), shadowOf(duck.getDrawable()).getCreatedFromResId());

        // Waits up to five seconds for a player to be created, then up to 50 times 100 ms for it
        // to reach STARTED, because playback starts off the test thread.
        ShadowMediaPlayer player = players.poll(5, TimeUnit.SECONDS);
        for (int i = 0; i < 50 && player.getState() != ShadowMediaPlayer.State.STARTED; i++)
            Thread.sleep(100);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void popupStaysWhenTheQuackCannotPlay() {
        // With no media info, playback cannot start; the immediate IO scheduler makes that failure
        // happen during setup, and the hooks are reset afterwards.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            assertFalse(popup(new Intent(app, PopupActivity.class)).isFinishing());
        } finally {
            RxJavaHooks.reset();
        }
    }

    @Test
    public void popupButtonsAndBackClose() {
        Intent wifi = new Intent(app, PopupActivity.class);
        Activity shown = popup(wifi);
        shown.findViewById(R.id.btn_wifi).performClick();
        // The wifi button opens the system wifi settings and closes the popup.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(shown.isFinishing());

        shown = popup(wifi);
        shown.findViewById(R.id.btn_open_app).performClick();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Open app starts MainActivity in a new task and clears the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(shown.isFinishing());

        shown = popup(wifi);
        shown.findViewById(R.id.btn_close).performClick();
        assertTrue(shown.isFinishing());

        shown = popup(wifi);
        shown.onBackPressed();
        assertTrue(shown.isFinishing());
    }
}
