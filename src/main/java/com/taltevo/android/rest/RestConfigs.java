/*
 * A static map, filled once by the class initializer, pairs each command class with its API path
 * and response class. executeCommand looks the command up by its exact runtime class and builds a
 * plain RestRequestBase from that pair. It then hands the started call to RestRequestManager under
 * the caller's tag.
 */
package com.taltevo.android.rest;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.group.GetGroupCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotCommand;
import com.taltevo.rest.group.GetGroupMemberSnapshotRestResponse;
import com.taltevo.rest.group.GetRestResponse;
import com.taltevo.rest.ui.user.GetContactInfoByUserIdCommand;
import com.taltevo.rest.ui.user.UserGetContactInfoByUserIdRestResponse;
import com.taltevo.rest.user.GetMessageSessionInfoCommand;
import com.taltevo.rest.user.GetMessageSessionInfoRestResponse;
import com.taltevo.rest.user.GetUserSnapshotInfoCommand;
import com.taltevo.rest.user.GetUserSnapshotInfoRestResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * The api and response class of each command sent without a request class of its own.
 */
public class RestConfigs {

    /**
     * Each value is a two-element array, with the API path String at index 0 and the response
     * Class at index 1. executeCommand casts by position, so every entry must keep that order.
     */
    private static final Map<Class<?>, Object[]> CONFIGS = new HashMap<>();

    static {
        CONFIGS.put(GetGroupCommand.class, new Object[]{"/group/get", GetRestResponse.class});
        CONFIGS.put(GetGroupMemberSnapshotCommand.class, new Object[]{"/group/getGroupMemberSnapshot", GetGroupMemberSnapshotRestResponse.class});
        CONFIGS.put(GetContactInfoByUserIdCommand.class, new Object[]{"/ui/user/getContactInfoByUserId", UserGetContactInfoByUserIdRestResponse.class});
        CONFIGS.put(GetMessageSessionInfoCommand.class, new Object[]{"/user/getMessageSessionInfo", GetMessageSessionInfoRestResponse.class});
        CONFIGS.put(GetUserSnapshotInfoCommand.class, new Object[]{"/user/getUserSnapshotInfo", GetUserSnapshotInfoRestResponse.class});
    }

    /** Sends command with the api configured for its class; the answer goes to callback under id. */
    public static void executeCommand(Context context, Object command, RestCallback callback, int id, Object tag) {
        // Lookup is by exact class, so a subclass of a registered command finds no entry. A null
        // command throws NullPointerException here.
        Object[] config = CONFIGS.get(command.getClass());
        if (config == null) {
            // Unregistered commands fail at once instead of being sent anywhere.
            throw new IllegalArgumentException("no rest config for " + command.getClass().getName());
        }
        RestRequestBase request = new RestRequestBase(context, command);
        request.setApi((String) config[0]);
        // This is a raw Class cast, so a wrong value at index 1 is not caught at compile time.
        request.setResponseClazz((Class) config[1]);
        // id lets one callback shared by several requests tell their answers apart.
        request.setId(id);
        request.setRestCallback(callback);
        // What call() returns is added to RestRequestManager under tag, so requests can be grouped
        // by that tag.
        RestRequestManager.addRequest(request.call(), tag);
    }
}
