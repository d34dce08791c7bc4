/*
 * Acts as a pass-through activity: getIntent packs an action type byte and a data string into
 * extras, and onCreate reads them back, forwards them to DispatchingController with an empty
 * action name, then finishes.
 */
package com.taltevo.android.dispatcher.actiondispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.developer.ELog;
import com.taltevo.rest.launchpad.ActionType;

public class ActionDispatcherActivity extends Activity{

    public static final String TAG = ActionDispatcherActivity.class.getName();

    public static final String KEY_ACTION_TYPE = "action_Type";
    public static final String KEY_ACTION_DATA = "action_Data";

    public static Intent getIntent(Context context, byte actionType, String actionData){
        Intent intent = new Intent(context, ActionDispatcherActivity.class);
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        intent.putExtra(KEY_ACTION_DATA, actionData);
        return intent;
    }

    private void parseArguments(){
        Intent intent = getIntent();
        // With no type extra, the code of ActionType.NONE is used; a missing data extra leaves
        // actionData null.
        byte actionType = intent.getByteExtra(KEY_ACTION_TYPE, ActionType.NONE.getCode());
        String actionData = intent.getStringExtra(KEY_ACTION_DATA);
        ELog.d(TAG, "actionType = " + actionType + "  actionData = " + actionData);

        DispatchingController.forward(this, actionType, "", actionData);
        // finish runs right after forwarding so this activity closes instead of staying beneath
        // whatever screen the forward opened.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

}
