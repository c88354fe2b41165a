package com.nightonke.boommenu.BoomButtons;

/**
 * Stand-in for BoomMenu's ham button (com.nightonke:boommenu, not served); only its builder is
 * used.
 */
public class HamButton {

    /** Image, text and sub-text of one ham button. */
    public static class Builder extends BoomButtonBuilder {
        public int normalImageRes;
        public String normalText;
        public String subNormalText;

        @Override
        protected void fill(BoomButton button) {
            button.normalImageRes = normalImageRes;
            button.normalText = normalText;
            button.subNormalText = subNormalText;
            button.updateImage();
            button.updateText();
        }
    }
}
