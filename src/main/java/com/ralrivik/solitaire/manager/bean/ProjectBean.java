/*
 * Lowercases the application id once, so each check is a case-insensitive substring test; for
 * example, an id of com.Ralrivik.solitaire makes isRalrivik true. A null id throws at
 * construction.
 */
package com.ralrivik.solitaire.manager.bean;

/**
 * Which game this build is, told by its application id.
 */
public class ProjectBean {
    private String mApplicationId;

    public ProjectBean(String applicationId) {
        mApplicationId = applicationId.toLowerCase();
    }

    public boolean isRalrivik() {
        return mApplicationId.contains("ralrivik");
    }

    public boolean isPushGold() {
        return mApplicationId.contains("pushgold");
    }

    public boolean isFoodBall() {
        return mApplicationId.contains("football");
    }
}
