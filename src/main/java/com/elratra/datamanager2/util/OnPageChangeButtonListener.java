package com.elratra.datamanager2.util;

/**
 * Callback for page buttons; the flag is true for the upper page (0) and false for the lower (1).
 */
public interface OnPageChangeButtonListener {

    void onPageChangeClicked(boolean isUp);

}
