package com.elratra.datamanager2.views;

import com.jjoe64.graphview.series.DataPointInterface;

/**
 * The hourly usage bars, drawn by GraphView's own bar series.
 */
public class BarGraphSeries<E extends DataPointInterface> extends com.jjoe64.graphview.series.BarGraphSeries<E> {

    public BarGraphSeries(E[] data) {
        super(data);
    }
}
