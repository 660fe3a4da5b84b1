/*
 * Checks the user identity values that UnityManager sends to Unity: a user id saved as a UUID in
 * the config preferences, the device id, the email, the member id and the combined user info. It
 * also checks that onGetID sends the email when it is non-empty, and the user id otherwise.
 */
package com.ralrivik.solitaire;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrivik.solitaire.manager.ConfigManager;
import com.unity3d.player.UnityManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.UUID;

public class UserInfoTest extends AppTestBase {

    @Test
    public void sendsUserInfoToUnityAndGetIdFallsBackToUserId() throws Exception {
        start(1);
        UnityManager.getUserId();
        UnityManager.getUserId();
        String userId = activity.getSharedPreferences("config", 0).getString("userId", null);
        // UUID.fromString throws if the saved id is not a UUID, and that exception is the check
        // here.
        UUID.fromString(userId);
        // Both calls send the same saved id, so the id is made once and then kept.
        assertEquals(Arrays.asList(userId, userId), unity("getUserId"));
        UnityManager.getDeviceId();
        assertEquals(Arrays.asList(ANDROID_ID_MD5), unity("getUnityDeviceId"));
        UnityManager.getEmail();
        UnityManager.getMemberId();
        assertEquals(Arrays.asList(""), unity("getEmail"));
        assertEquals(Arrays.asList(""), unity("getMemberId"));
        UnityManager.getUserInfo();
        JsonObject info = JsonParser.parseString(unity("getUserInfo").get(0)).getAsJsonObject();
        assertEquals(userId, info.get("userId").getAsString());
        assertEquals(ANDROID_ID_MD5, info.get("unityDeviceID").getAsString());
        // GetIDFromJava: the failed sign-in sent the user id; then no email, an email, an empty one.
        UnityManager.onGetID();
        ConfigManager.getInstant().getUserBean().setEmail("a@b.c");
        UnityManager.onGetID();
        UnityManager.getEmail();
        ConfigManager.getInstant().getUserBean().setEmail("");
        UnityManager.onGetID();
        // The first entry comes from the failed sign-in at start. The next three follow the three
        // onGetID calls, and the empty email falls back to the user id just as a missing one does.
        assertEquals(Arrays.asList(userId, userId, "a@b.c", userId), unity("GetIDFromJava"));
        assertEquals(Arrays.asList("", "a@b.c"), unity("getEmail"));
    }
}
