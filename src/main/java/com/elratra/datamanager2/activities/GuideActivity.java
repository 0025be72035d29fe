/*
 * Shows a swipeable three-image guide with a circle page indicator on the first launch, and
 * otherwise forwards straight to MainActivity. onCreate reads the first-time flag from
 * PreferenceHelper before it inflates anything. The start button clears that flag and then opens
 * the main screen. Both paths go through openMain, which finishes this activity.
 */
package com.elratra.datamanager2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elratra.datamanager2.R;
import com.elratra.datamanager2.helper.PreferenceHelper;
import com.viewpagerindicator.CirclePageIndicator;

public class GuideActivity extends AppCompatActivity {
    /**
     * Array order is the page order, and getCount returns its length, so adding a drawable here
     * adds a page.
     */
    private static final int[] GUIDE_IMAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.vp_guide)
    ViewPager guidePager;
    @BindView(R.id.btn_start)
    Button startBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guide shows on the first run only; later runs go straight to the main screen.
        if (!PreferenceHelper.isFirstTime()) {
            openMain();
            // Returning before setContentView means nothing is inflated or bound on this path, so
            // the bound fields stay null for this instance.
            return;
        }
        setContentView(R.layout.activity_guide);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflated.
        ButterKnife.bind(this);

        guidePager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return GUIDE_IMAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the ImageView that instantiateItem returns, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(GuideActivity.this);
                page.setImageResource(GUIDE_IMAGES[position]);
                // The view is added here and removed in destroyItem, so a page the pager drops
                // leaves the container.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This runs after setAdapter because the indicator draws one circle per page of the
        // pager's adapter.
        indicator.setViewPager(guidePager);
    }

    @OnClick(R.id.btn_start)
    public void onStartClick() {
        // The flag is cleared first, so the next launch takes the early return in onCreate.
        PreferenceHelper.disableFirstTime();
        openMain();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the guide from the back stack, so Back on the main screen does not
        // return to it.
        finish();
    }
}
