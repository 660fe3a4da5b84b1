/*
 * Holds three values set in the constructor and only read through getters: an Adjust event string,
 * a Firebase event string and a Firebase price.
 */
package com.tb.bean;

public class BuyEventBean{

    private String mAdjustEvent;
    /**
     * There is no setter, so the price stays as given.
     */
    private double mFirebasePrice;
    private String mFirebaseEvent;

    public BuyEventBean(String mAdjustEvent, double mFirebasePrice, String mFirebaseEvent) {
        this.mAdjustEvent = mAdjustEvent;
        this.mFirebasePrice = mFirebasePrice;
        this.mFirebaseEvent = mFirebaseEvent;
    }

    public String getAdjustEvent() {
        return mAdjustEvent;
    }

    public String getFirebaseEvent() {
        return mFirebaseEvent;
    }

    public double getFirebasePrice() {
        return mFirebasePrice;
    }


}
