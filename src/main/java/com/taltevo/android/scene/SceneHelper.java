package com.taltevo.android.scene;

import android.content.Context;

import com.taltevo.android.core.app.ModuleApplication;

/**
 * The user's current scene (the server's token for where the user acts, and its type), kept in
 * shared preferences; both are null until a scene is stored.
 */
public class SceneHelper {

    public static final String SANDBOX = "shared_scene";
    public static final String KEY_TOKEN = "scene_token";
    public static final String KEY_TYPE = "scene_type";

    public static String getToken() {
        return ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }

    public static String getSceneType() {
        return ModuleApplication.getContext().getSharedPreferences(SANDBOX, Context.MODE_PRIVATE).getString(KEY_TYPE, null);
    }
}
