package com.tencent.imsdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK (not served): users' profiles, read from the IM server.
 */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    public void getUsersProfile(List<String> users, final TIMValueCallBack<List<TIMUserProfile>> callback) {
        JsonObject body = new JsonObject();
        JsonArray ids = new JsonArray();
        for (String user : users) {
            ids.add(user);
        }
        body.add("users", ids);
        TIMManager.getInstance().call("/tim/profiles", body, callback, new TIMManager.Reader<List<TIMUserProfile>>() {
            @Override
            public List<TIMUserProfile> read(JsonElement data) {
                List<TIMUserProfile> profiles = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray()) {
                    JsonObject p = e.getAsJsonObject();
                    // Only identifier, nickname and face URL are filled; the IM SDK's profiles
                    // carry more, such as gender.
                    profiles.add(new TIMUserProfile(TIMManager.text(p, "identifier"), TIMManager.text(p, "nickName"),
                            TIMManager.text(p, "faceUrl")));
                }
                return profiles;
            }
        });
    }
}
