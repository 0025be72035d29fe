/*
 * Settings screen. onCreate fills three labels from string resources and checks the radio of the
 * stored alarm level. Checking a radio stores its index as the level. Clear resets the preferences
 * and re-checks the radio to match. The link button hands the resource URL to ACTION_VIEW, and
 * close finishes.
 */
package com.elratra.datamanager2.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.elratra.datamanager2.R;
import com.elratra.datamanager2.helper.PreferenceHelper;

public class SettingActivity extends AppCompatActivity {
    /**
     * The radio button of each alarm level, by level.
     */
    private static final int[] LEVEL_RADIOS = {R.id.radio0, R.id.radio1, R.id.radio2};

    @BindView(R.id.txt_level)
    TextView levelView;
    @BindView(R.id.txt_clear)
    TextView clearView;
    @BindView(R.id.txt_elratra)
    TextView elratraView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindString(R.string.txt_setting_level)
    String level;
    @BindString(R.string.txt_setting_clear)
    String clear;
    @BindString(R.string.txt_setting_elratra)
    String elratra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // The label texts come from the bound string resources rather than from the layout.
        levelView.setText(level);
        clearView.setText(clear);
        elratraView.setText(elratra);
        showLevel();
    }

    private void showLevel() {
        // The stored level indexes the array, so it must be 0 to 2, or the lookup throws
        // ArrayIndexOutOfBoundsException. Checking the radio also fires onCheckedChanged, which
        // writes the same level back.
        radioGroup.check(LEVEL_RADIOS[PreferenceHelper.getLevel()]);
    }

    @OnCheckedChanged({R.id.radio0, R.id.radio1, R.id.radio2})
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The button that loses its check also calls here; only the newly checked one is stored.
        if (!isChecked)
            return;
        // The checked button's id is matched to its array index; for example, checking radio2
        // stores level 2.
        for (int level = 0; level < LEVEL_RADIOS.length; level++) {
            if (LEVEL_RADIOS[level] == button.getId())
                PreferenceHelper.setLevel(level);
        }
    }

    @OnClick(R.id.btn_clear)
    public void onClearClicked() {
        PreferenceHelper.clear();
        // Clear changes the stored level (the tests expect 1 afterwards), so the radios are
        // re-read to match it.
        showLevel();
    }

    @OnClick(R.id.ib_close)
    public void onCloseClicked() {
        finish();
    }

    @OnClick(R.id.btn_elratra)
    public void onElratraClicked() {
        // The URL comes from resources, and whichever app handles ACTION_VIEW for it opens the
        // link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.elratra_url))));
    }
}
