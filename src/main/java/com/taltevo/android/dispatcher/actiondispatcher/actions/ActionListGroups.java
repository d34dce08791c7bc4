/*
 * Opens the group list screen as a ClubTabFragment, choosing guild mode when the action type is
 * GUILD.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.group.ClubTabFragment;
import com.taltevo.rest.launchpad.ActionType;

import java.util.ArrayList;

public class ActionListGroups extends ActionBase {

    public ActionListGroups(Activity context, byte actionType, String actionName, String actionData, ArrayList<Access> accesses) {
        super(context, actionType, actionName, actionData, accesses);
    }

    @Override
    public void action() {
        boolean isGuild = false;
        // Only GUILD sets the flag; every other type, including LIST_GROUPS, keeps isGuild false.
        switch (ActionType.fromCode(actionType)){
            case GUILD:
                isGuild = true;
                break;
        }
        // The guild flag is passed as 1 for guild and 0 otherwise, with actionName as the last
        // argument.
        FragmentLaunch.launch(context, ClubTabFragment.class.getName(), ClubTabFragment.newBundle(false, isGuild?1:0, actionName));
    }

}
