/*
 * Robolectric tests of startup, the first-run guide and the settings screen. launch checks that
 * the manifest's launcher is GuideActivity and builds it with that intent. click taps a view and
 * drains the main looper. assertStarted pops the next queued activity start, so consecutive calls
 * check starts in order. Preferences written during a test carry into later steps of the same
 * test, which the second launch in the guide test relies on.
 */
package com.elratra.datamanager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.elratra.datamanager2.activities.GuideActivity;
import com.elratra.datamanager2.activities.MainActivity;
import com.elratra.datamanager2.activities.SettingActivity;
import com.elratra.datamanager2.app.appication;
import com.elratra.datamanager2.helper.PreferenceHelper;
import com.elratra.datamanager2.services.DataCheckService;
import com.viewpagerindicator.CirclePageIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideSettingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the tap posted to the main thread before any assertion looks at the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStarted(Class<?> activity) {
        // getNextStartedActivity removes the intent it returns, so each start can be checked only
        // once.
        assertEquals(activity.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void applicationStartsTheUsageWatch() {
        assertTrue(app instanceof appication);
        // The service start was recorded when the Application was created, before the test body
        // ran.
        assertEquals(DataCheckService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void guideShowsOnTheFirstRunOnly() {
        Activity guide = launch();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Three pages, one for each guide image.
        assertEquals(3, pager.getAdapter().getCount());
        // the indicator is joined to the pager
        ((CirclePageIndicator) guide.findViewById(R.id.indicator)).setCurrentItem(2);
        // Moving the indicator moves the pager, which shows the two are connected.
        assertEquals(2, pager.getCurrentItem());

        click(guide, R.id.btn_start);
        assertStarted(MainActivity.class);
        assertTrue(guide.isFinishing());

        // The first-time flag is now cleared, so this launch forwards at once: it queues a second
        // MainActivity start and finishes.
        Activity next = launch();
        assertStarted(MainActivity.class);
        assertTrue(next.isFinishing());
    }

    @Test
    public void settingsStoreTheLevelAndClearTheRecords() {
        // The level is stored before the activity is built, so onCreate checks radio2.
        PreferenceHelper.setLevel(2);
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RadioGroup radios = setting.findViewById(R.id.radioGroup);
        assertEquals(R.id.radio2, radios.getCheckedRadioButtonId());

        // Checking radio0 stores level 0, and a newly built activity then shows radio0 checked.
        click(setting, R.id.radio0);
        assertEquals(0, PreferenceHelper.getLevel());
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(R.id.radio0, ((RadioGroup) setting.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());

        // Each stored value is moved away from its reset value, so each assertion after the clear
        // shows a real reset.
        PreferenceHelper.disableFirstTime();
        PreferenceHelper.incrementCount();
        PreferenceHelper.setLastTime("1000");
        PreferenceHelper.setHourData("1,2");
        // This clicks the activity built second, and its radios are re-checked to the reset level.
        click(setting, R.id.btn_clear);
        assertEquals(1, PreferenceHelper.getLevel());
        assertEquals(R.id.radio1, ((RadioGroup) setting.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        assertEquals(1, PreferenceHelper.getCount());
        assertEquals("-1", PreferenceHelper.getLastTime());
        assertEquals(24, PreferenceHelper.getHourData().split(",").length);
        assertTrue(PreferenceHelper.isFirstTime());

        click(setting, R.id.btn_elratra);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(app.getString(R.string.elratra_url), view.getDataString());
        // Opening the link leaves the settings screen open, unlike the close button.
        assertFalse(setting.isFinishing());

        click(setting, R.id.ib_close);
        assertTrue(setting.isFinishing());
    }
}
