/*
 * Robolectric tests of MainActivity. Each test instance holds its own ActivityController; open
 * runs the full setup and drains the looper, and it must come before click or text, which both act
 * on the controller's activity. The tests cover the page arrows and settings button, the
 * monitoring toggle, the usage page reloading stored records on resume, and closing by a double
 * Back press or the exit extra.
 */
package com.elratra.datamanager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elratra.datamanager2.activities.MainActivity;
import com.elratra.datamanager2.activities.SettingActivity;
import com.elratra.datamanager2.helper.PreferenceHelper;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.Series;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The field is created afresh for each test method, so no controller state carries over
     * between tests.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    private MainActivity open() {
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void click(int id) {
        controller.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    @Test
    public void arrowsSwitchPagesAndSettingOpensSettings() {
        ViewPager pager = open().findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        // Views from both pages can be found because the pager keeps the neighbouring page
        // created.
        click(R.id.ll_down);
        assertEquals(1, pager.getCurrentItem());
        click(R.id.iv_up);
        assertEquals(0, pager.getCurrentItem());

        click(R.id.btn_setting);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toggleFlipsMonitoring() {
        MainActivity main = open();
        // With fresh preferences, monitoring reads as enabled.
        assertEquals(main.getString(R.string.activated), text(R.id.txt_state));
        click(R.id.ib_toggle);
        assertFalse(PreferenceHelper.isEnable());
        assertEquals(main.getString(R.string.deactivated), text(R.id.txt_state));
        ImageButton toggle = main.findViewById(R.id.ib_toggle);
        // getCreatedFromResId shows which drawable the toggle was last given.
        assertEquals(R.drawable.toggle_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        click(R.id.ib_toggle);
        assertTrue(PreferenceHelper.isEnable());
        assertEquals(R.drawable.toggle_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void usagePageShowsTheStoredRecordsOnResume() {
        MainActivity main = open();
        // Before any alarm has been stored, the usage page shows "No Data".
        assertEquals("No Data", text(R.id.txt_alarm_time));

        // Fixed epoch milliseconds; the expected text is formatted with the app's own time_format
        // pattern, so the check holds in any time zone.
        long time = 1700000000000L;
        PreferenceHelper.setLastTime(String.valueOf(time));
        PreferenceHelper.setCount(5);
        PreferenceHelper.setLevel(2);
        // Twenty-four comma-separated hourly byte totals; only index 23 is non-zero.
        PreferenceHelper.setHourData("0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,2500000,0");
        // Pausing and resuming the same activity shows that the values are re-read in onResume,
        // without recreating the screen.
        controller.pause().resume();

        assertEquals(new SimpleDateFormat(main.getString(R.string.time_format)).format(new Date(time)), text(R.id.txt_alarm_time));
        assertEquals("5" + main.getString(R.string.count_unit), text(R.id.txt_alarm_count));
        assertEquals(main.getResources().getStringArray(R.array.level)[2], text(R.id.txt_alarm_level));
        GraphView graph = main.findViewById(R.id.graph);
        Series<?> bars = graph.getSeries().get(0);
        // The bars are placed at x = 0 to 23 by index, so the highest x is 23.
        assertEquals(23, bars.getHighestValueX(), 0);
        // 2500000 bytes appear as 2.5, so the bar heights are byte totals divided by 1000000.
        assertEquals(2.5, bars.getHighestValueY(), 1e-6);
    }

    @Test
    public void backTwiceOrExitKeyCloses() {
        MainActivity main = open();
        main.onBackPressed();
        // The first Back press only shows a toast and keeps the activity open.
        assertEquals("한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());

        Intent exit = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(MainActivity.EXITKEY, true);
        // The EXITKEY extra set to true makes the activity finish during create alone.
        assertTrue(Robolectric.buildActivity(MainActivity.class, exit).create().get().isFinishing());
    }
}
