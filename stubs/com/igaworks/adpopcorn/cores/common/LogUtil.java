// Stand-in for the IGAWorks ad SDK's logger (not served): writes to the Android log at the given priority.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.util.Log;

public class LogUtil {
    public static void log(Context context, String tag, String message, int priority) {
        Log.println(priority, tag, message);
    }
}
