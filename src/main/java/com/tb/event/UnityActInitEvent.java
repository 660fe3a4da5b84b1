/*
 * Message object describing an action code with an optional text and flag; LoginGoogleV1, for
 * example, posts ACTION_LOGIN with states true on EventBus after a Google login. The constructors
 * differ only in which of msg and states they fill; the other keeps its default of null or false.
 * mMethod is set only through setMethod.
 */
package com.tb.event;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class  UnityActInitEvent {
    public static final int ACTION_DEF = 0x00;
    public static final int ACTION_LOGIN = 0x01;
    public static final int ACTION_SHOW_OPEN = 0x02;
    public static final int ACTION_SHARE = 0x03;
    private int action;
    private String msg;
    private String mMethod;
    private boolean states;

    public UnityActInitEvent(int action, String msg) {
        this.action = action;
        this.msg = msg;
    }

    public UnityActInitEvent(int action, boolean states) {
        this.action = action;
        this.states = states;
    }

    public UnityActInitEvent(int action, boolean states, String msg) {
        this.action = action;
        this.states = states;
        this.msg = msg;
    }

    public int getAction() {
        return action;
    }

    public String getMethod() {
        return mMethod;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Convenience test on the action code; there is no matching test for ACTION_LOGIN or
     * ACTION_DEF.
     */
    public boolean isShare() {
        return ACTION_SHARE == action;
    }

    public boolean isShowOpen() {
        return ACTION_SHOW_OPEN == action;
    }

    public boolean isStates() {
        return states;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setMethod(String method) {
        mMethod = method;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStates(boolean states) {
        this.states = states;
    }

    /**
     * Source-only annotation listing the allowed action codes for lint checks; it is not applied
     * to the action field or the constructors here.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ACTION_DEF, ACTION_LOGIN, ACTION_SHOW_OPEN, ACTION_SHARE})
    public @interface Action {

    }
}
