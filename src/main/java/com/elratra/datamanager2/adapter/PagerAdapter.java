/*
 * Supplies the main screen's ViewPager with its fragments by position; the page count is fixed at
 * 2.
 */
package com.elratra.datamanager2.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elratra.datamanager2.fragments.ButtonFragment;
import com.elratra.datamanager2.fragments.InfoFragment;

/**
 * The main screen's two pages: the monitoring switch (0) and the usage graph (1).
 */
public class PagerAdapter extends FragmentPagerAdapter {

    public PagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 gets an InfoFragment, so raising getCount without changing
        // this repeats that page.
        if (position == 0)
            return ButtonFragment.newInstance();
        return InfoFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
