/*
 * Polls the mobile traffic counters every ten seconds and adds each interval's byte delta to the
 * last entry of a comma-separated hourly history stored through PreferenceHelper. It also keeps a
 * rolling sum over the last 30 samples. If one interval or that sum passes a threshold scaled by
 * the level, the feature is enabled, and the quiet period since the accept time has passed, it
 * opens PopupActivity and records the time and count. onStartCommand must run first to set the
 * baseline counters and hour. The state lives in static fields.
 */
package com.elratra.datamanager2.services;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.elratra.datamanager2.activities.PopupActivity;
import com.elratra.datamanager2.helper.PreferenceHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Queue;

public class DataCheckService extends Service{

    /**
     * Byte thresholds are multiplied by level plus one, so level 1 allows 16,000,000 bytes in one
     * sample.
     */
    public static final int MOMENT_USAGE = 8000000;
    public static final int ACCUM_USAGE = 25000000;
    public static final int STOP_MINUTE = 60;

    private static long lastRxByte = 0; //歷史資料量
    private static long lastTxByte = 0;
    private static long lastTotalByte = 0;
    private static int sumFiveMin = 0;
    private static int lastHour = 0;
    private static Queue<Integer> dataQueue = new LinkedList<>();

    Handler handler = new Handler();
    /**
     * Reposts itself after each process call, so polling continues until removeCallbacks stops it.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            process();
            handler.postDelayed(this, 1000 * 10);//time in milisecond
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastRxByte = TrafficStats.getMobileRxBytes();
        lastTxByte = TrafficStats.getMobileTxBytes();
        lastTotalByte = lastRxByte + lastTxByte;
        lastHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Clearing pending posts first keeps a repeated start from running two polling loops at
        // once.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000 * 10);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void process() {
        String[] hours = PreferenceHelper.getHourData().split(",\\s*");
        LinkedList<String> hourList = new LinkedList<String>(Arrays.asList(hours));
        long nowRxByte = TrafficStats.getMobileRxBytes();
        long nowTxByte = TrafficStats.getMobileTxBytes();
        long nowTotalByte = nowRxByte + nowTxByte;
        // The first call after onStartCommand measures from the baseline taken there.
        long diffByte = nowTotalByte - lastTotalByte;

        // The quiet period is 1000*60*60 = 3,600,000 ms after the stored accept time.
        if ((diffByte > MOMENT_USAGE* (PreferenceHelper.getLevel()+1) || sumFiveMin > ACCUM_USAGE*(PreferenceHelper.getLevel()+1)) &&
                System.currentTimeMillis()-PreferenceHelper.getAcceptTime() > 1000*60*STOP_MINUTE && PreferenceHelper.isEnable()) {

            // Usage exceeded the threshold: show the warning popup
            Intent i = new Intent(this, PopupActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            PreferenceHelper.setLastTime(String.valueOf(new Date().getTime()));
            PreferenceHelper.incrementCount();//Increment the data usage exceeding count

        }
        // Requires the stored history to be non-empty with a numeric last entry. For example, "10,
        // 20" plus a delta of 5 becomes "10, 25".
        String value = String.valueOf(Long.parseLong(hourList.getLast().trim()) + diffByte);
        hourList.removeLast();
        hourList.add(value);

        // On a new hour, drop the oldest entry and start a fresh one
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // On an hour change the oldest entry is dropped and a "0" is appended, after this interval
        // was already counted into the previous hour.
        if (hour != lastHour) {
            hourList.remove();
            hourList.add("0");
        }
        lastHour = hour;

        // Rolling sum over the last 30 samples (5 minutes at 10 s each)
        dataQueue.add((int)diffByte);
        sumFiveMin += diffByte;
        // Once there are more than 30 samples, the oldest is subtracted, so the sum spans about
        // five minutes.
        if (dataQueue.size() > 30) {
            sumFiveMin -= dataQueue.remove();
        }
        lastRxByte = nowRxByte;
        lastTxByte = nowTxByte;
        lastTotalByte = nowTotalByte;

        String str = hourList.toString();
        // List.toString yields "[a, b]". Stripping the brackets leaves the format that the split
        // at the top of process parses.
        PreferenceHelper.setHourData(str.substring(1, str.length() - 1));
    }
}
