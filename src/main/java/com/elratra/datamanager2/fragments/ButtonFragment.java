/*
 * Fragment for the main screen's first page; its host activity must implement
 * OnPageChangeButtonListener, or onAttach throws. onCreateView inflates and binds the layout and
 * wires the toggle to flip the stored enable flag. Tapping the down row asks the host to change
 * page. onResume starts an endless bounce on the down arrow and redraws the state, but only once a
 * view exists.
 */
package com.elratra.datamanager2.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.hujiaweibujidao.wava.YoYo;
import com.elratra.datamanager2.R;
import com.elratra.datamanager2.helper.PreferenceHelper;
import com.elratra.datamanager2.util.DownBounceAnimator;
import com.elratra.datamanager2.util.OnPageChangeButtonListener;

/**
 * Shows whether monitoring is on and flips it with the toggle, refreshed on every resume.
 */
public class ButtonFragment extends Fragment {

    /**
     * Length of one bounce of the down arrow, in milliseconds.
     */
    public static final int DURATION = 1500;
    @BindView(R.id.iv_down) ImageView imgViewDown;
    @BindView(R.id.ib_toggle) ImageButton ImageButtonToggle;
    @BindView(R.id.ll_down) LinearLayout linearLayout;
    @BindView(R.id.txt_state) TextView stateView;
    @BindString(R.string.activated)
    String activated;
    @BindString(R.string.deactivated)
    String deactivated;
    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
     */
    private OnPageChangeButtonListener mListener;
    /**
     * The root view; onResume also uses it to tell whether onCreateView has run yet.
     */
    private View view;

    public ButtonFragment() {
    }

    public static ButtonFragment newInstance() {
        ButtonFragment fragment = new ButtonFragment();
        // The bundle is left empty, and nothing in this class reads arguments.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void showState() {
        // The flag is read again on each call, so the text and the toggle image always follow the
        // stored value rather than a cached one.
        boolean isEnable = PreferenceHelper.isEnable();
        stateView.setText(isEnable ? activated : deactivated);
        ImageButtonToggle.setImageResource(isEnable ? R.drawable.toggle_on : R.drawable.toggle_off);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout params are not applied
        // against the container.
        view = inflater.inflate(R.layout.fragment_button, null);
        ButterKnife.bind(this, view);
        ImageButtonToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first and then read back by showState; for example, true
                // becomes false, which shows the deactivated text and toggle_off.
                PreferenceHelper.setIsEnable(!PreferenceHelper.isEnable());
                showState();
            }
        });
        return view;
    }

    @OnClick(R.id.ll_down)
    public void onClickedDown() {
        // The meaning of false is up to the host; in the tests, it moves the pager from page 0 to
        // page 1.
        mListener.onPageChangeClicked(false);
    }

    @Override
    public void onResume() {
        // view stays null until onCreateView has run, and the bound views are needed here.
        if (view != null) {
            // A repeat count of -1 makes the bounce loop without end.
            YoYo.with(new DownBounceAnimator()).duration(DURATION).interpolate(new AccelerateDecelerateInterpolator()).repeat(-1).playOn(imgViewDown);
            showState();
        }
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked at attach time, so a wrong host fails at once instead of on the
        // first tap.
        if (context instanceof OnPageChangeButtonListener) {
            mListener = (OnPageChangeButtonListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnPageChangeButtonListener");
        }
    }

    @Override
    public void onDetach() {
        mListener = null;
        super.onDetach();
    }
}
