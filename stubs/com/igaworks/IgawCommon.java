// Stand-in for the IGAWorks ad and analytics SDK (not served): the app's start call, with no service behind it.
package com.igaworks;

import android.content.Context;

public class IgawCommon {
    public static void startApplication(Context context) {
    }
}
