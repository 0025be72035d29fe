/*
 * Hosts the app's two-page ViewPager and handles the setting button, the back-press exit and page
 * switching. onCreate either finishes at once when the launching intent carries the exit extra, or
 * records a first-time event, inflates the layout, binds views and attaches a PagerAdapter.
 * onResume then asks that adapter to refresh every time the activity comes back. As an
 * OnPageChangeButtonListener, it maps an up request to page 0 and anything else to page 1.
 */
package com.elratra.datamanager2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igaworks.adbrix.IgawAdbrix;
import com.elratra.datamanager2.R;
import com.elratra.datamanager2.adapter.PagerAdapter;
import com.elratra.datamanager2.util.OnPageChangeButtonListener;

public class MainActivity extends AppCompatActivity implements OnPageChangeButtonListener {
    /**
     * Only the presence of this extra on the launching intent matters; onCreate finishes without
     * reading its value.
     */
    public static final String EXITKEY = "exitKey";

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always falls outside the window.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra(EXITKEY)) {
            finish();
        }else {
            IgawAdbrix.firstTimeExperience("LoadApp");
            setContentView(R.layout.activity_main);
            ButterKnife.bind(this);

            pagerAdapter = new PagerAdapter(getSupportFragmentManager(), this);
            viewPager.setAdapter(pagerAdapter);
        }
    }

    @OnClick(R.id.btn_setting)
    public void onSettingClicked() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //reload-adapter
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // For example, presses at 10000 and 12000 ms give an interval of 2000, which is under
        // 3000, so the second press exits. After a press at 10000, a press at 14000 only resets
        // the time and shows the hint again.
        long tempTime = System.currentTimeMillis();
        long intervalTime = tempTime - lastBackPressTime;

        // a second press within 3 seconds exits
        if (intervalTime < 3000L) {
            finish();
            super.onBackPressed();
        } else {
            lastBackPressTime = tempTime;
            Toast.makeText(this, "한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPageChangeClicked(boolean isUp) {
        if(isUp)
            viewPager.setCurrentItem(0);
        else
            viewPager.setCurrentItem(1);
    }
}
