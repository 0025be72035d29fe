package com.elratra.datamanager2.util;

/**
 * Callback for page buttons; the flag is true for the next page.
 */
public interface OnPageChangeButtonListener {

    void onPageChangeClicked(boolean goToNextPage);

}
