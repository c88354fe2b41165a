package com.nightonke.boommenu.BoomButtons;

/**
 * Stand-in for BoomMenu's button click listener (com.nightonke:boommenu, not served): called with
 * the index of the tapped button.
 */
public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
