/*
 * Holder for the user's data. userId and unityDeviceID are fixed by the constructor and have no
 * setters. memberId, memberName, email, playerId and displayName stay null until their setters
 * run, and noAd is false on a new bean. ConfigManager keeps a single instance per process, so
 * setters change the shared user.
 */
package com.ralrivik.solitaire.manager.bean;

/**
 * The user, sent to Unity as JSON.
 */
public class UserBean {
    private String userId;
    private String unityDeviceID;
    private String memberId;
    private String memberName;
    private String email;
    private String playerId;
    private String displayName;
    private boolean noAd;

    public UserBean(String userId, String unityDeviceID) {
        this.userId = userId;
        this.unityDeviceID = unityDeviceID;
    }

    public String getUserId() {
        return userId;
    }

    public String getUnityDeviceID() {
        return unityDeviceID;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isNoAd() {
        return noAd;
    }
}
