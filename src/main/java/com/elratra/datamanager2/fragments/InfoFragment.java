/*
 * Page that shows alarm statistics and a bar chart of the last 24 hourly usage values, all read
 * from PreferenceHelper. The views and strings are bound in onCreateView. Each onResume rebuilds
 * the chart, labels and arrow animation from stored values, so changes saved elsewhere appear when
 * the page returns. Tapping the up arrow asks the host activity, which must implement
 * OnPageChangeButtonListener, to change the page.
 */
package com.elratra.datamanager2.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.hujiaweibujidao.wava.YoYo;
import com.jjoe64.graphview.DefaultLabelFormatter;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.series.DataPoint;
import com.elratra.datamanager2.R;
import com.elratra.datamanager2.helper.PreferenceHelper;
import com.elratra.datamanager2.util.OnPageChangeButtonListener;
import com.elratra.datamanager2.util.UpBounceAnimator;
import com.elratra.datamanager2.views.BarGraphSeries;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InfoFragment extends Fragment {

    /**
     * Length of one bounce cycle of the up arrow, in milliseconds.
     */
    public static final int DURATION = 1500;
    @BindView(R.id.txt_alarm_time) TextView alarmLastTimeView;
    @BindView(R.id.txt_alarm_level)TextView alarmLevelView;
    @BindView(R.id.txt_alarm_count)TextView alarmCountView;
    @BindView(R.id.iv_up)ImageView imageUpView;
    @BindView(R.id.graph)
    GraphView graph;
    @BindArray(R.array.level)
    String[] levelNames;
    @BindString(R.string.present)
    String present;
    @BindString(R.string.hour_unit)
    String hourUnit;
    @BindString(R.string.count_unit)
    String countUnit;
    @BindString(R.string.time_format)
    String timeFormat;
    private OnPageChangeButtonListener mListener;
    private View view;

    public InfoFragment() {
    }

    /**
     * The arguments bundle stays empty; the fragment reads everything it shows from preferences.
     */
    public static InfoFragment newInstance() {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The view parameter is unused; all work goes through the bound fields.
     */
    private void updateUI(View view) {

        // Flips the arrow image about the horizontal axis.
        imageUpView.setRotationX(180f);
        // repeat(-1) keeps the bounce running for as long as the view is shown.
        YoYo.with(new UpBounceAnimator()).duration(DURATION).interpolate(new AccelerateDecelerateInterpolator()).repeat(-1).playOn(imageUpView);
        // X labels count hours back from now: x=24 shows the present string, x=18 gives "6" plus
        // hourUnit, and x=0 gives "24" plus hourUnit. Y labels get the default text with "MB"
        // appended.
        DefaultLabelFormatter lf = new DefaultLabelFormatter() {
            @Override
            public String formatLabel(double value, boolean isValueX) {
                if (isValueX) {
                    if ((int)value == 24) {
                        return present;
                    }
                    return String.format("%d", 24-(int)value)+hourUnit;
                } else {
                    return super.formatLabel(value,isValueX)+"MB";
                }
            }
        };

        // Fixing X to 0..24 keeps the axis the same width whatever the data. It also puts the
        // present label at the right edge.
        graph.getViewport().setMinY(0);
        graph.getViewport().setMinX(0);
        graph.getViewport().setMaxX(24);
        graph.getViewport().setXAxisBoundsManual(true);
        GridLabelRenderer g = graph.getGridLabelRenderer();
        // With manual bounds 0..24 and rounding off, five labels fall at 0, 6, 12, 18 and 24.
        g.setNumHorizontalLabels(5);
        g.setHorizontalLabelsColor(Color.WHITE);
        g.setGridColor(Color.parseColor("#373943"));
        g.setVerticalLabelsColor(Color.WHITE);
        g.setHumanRounding(false);
        g.setTextSize(28);
        g.setLabelFormatter(lf);
        ArrayList<DataPoint> dataPoints = new ArrayList<>();
        // Each comma-separated entry must parse as a long, or Long.valueOf throws. The default
        // list holds 24 values, so x runs 0..23, and its last value of 300000 bytes plots as 0.3
        // MB.
        String[] data = PreferenceHelper.getHourData().split(",");
        int i = 0;
        for (String datum : data) {
            // stored usage is in bytes; the graph shows megabytes
            dataPoints.add(new DataPoint(i, Long.valueOf(datum.trim()) / 1E06F));
            i++;
        }

        // Shown when the stored time is not positive, which includes the default of -1.
        String dateString = "No Data";
        // The stored value must be a numeric string; anything else makes parseLong throw.
        long d = Long.parseLong(PreferenceHelper.getLastTime());
        if (d > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
            dateString = sdf.format(new Date(d));
        }
        alarmLastTimeView.setText(dateString);
        alarmCountView.setText(String.valueOf(PreferenceHelper.getCount()) + countUnit);
        // The stored level is used directly as an index, so a value outside the bound array
        // throws. The default level of 1 selects the second name.
        alarmLevelView.setText(levelNames[PreferenceHelper.getLevel()]);

        BarGraphSeries<DataPoint> series = new BarGraphSeries<>(dataPoints.toArray(new DataPoint[dataPoints.size()]));
        series.setSpacing(30);
        // Clears the previous series first, so repeated onResume calls replace the bars instead of
        // stacking copies.
        graph.removeAllSeries();
        graph.addSeries(series);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field so onResume can tell whether the views have been bound yet.
        view = inflater.inflate(R.layout.fragment_info, null);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.iv_up)
    public void onClickedUp() {
        // mListener is non-null only between onAttach and onDetach.
        mListener.onPageChangeClicked(true);
    }

    @Override
    public void onResume() {
        // Skips the refresh if onCreateView has not yet produced and bound a view.
        if(view!=null) {
            updateUI(view);
        }
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, so onClickedUp can rely on the listener without a check.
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
