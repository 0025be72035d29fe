// Stand-in for the IGAWorks ad and analytics SDK (not served): the event call, with no service behind it.
package com.igaworks.adbrix;

public class IgawAdbrix {
    public static void firstTimeExperience(String name) {
    }
}
