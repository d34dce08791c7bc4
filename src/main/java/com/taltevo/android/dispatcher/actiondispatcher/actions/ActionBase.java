/*
 * Base for dispatcher actions: the constructor stores the request, runs preparing for the access
 * check, and calls action only if that check passes.
 */
package com.taltevo.android.dispatcher.actiondispatcher.actions;

import android.app.Activity;

import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;

import java.util.ArrayList;

public abstract class ActionBase {

    public Activity context;
    public byte actionType;
    public String actionName;
    public String actionData;
    public ArrayList<Access> accesses;

    public ActionBase(Activity context, byte actionType, String actionName, String actionData, ArrayList<Access> accesses){
        this.context = context;
        this.actionType = actionType;
        this.actionName = actionName;
        this.actionData = actionData;
        this.accesses = accesses;


        // action runs inside this constructor, before any subclass field initializers or
        // constructor body, so subclasses must not rely on their own instance fields in action.
        boolean p = this.preparing();

        if(p)
            this.action();
    }

    /**
     * A null or empty access list passes; otherwise AccessController.verify decides, and false
     * stops the action.
     */
    public boolean preparing(){
        if(this.accesses != null) {
            Access[] array = new Access[this.accesses.size()];
            this.accesses.toArray(array);
            if(array != null && array.length > 0){
                if(!AccessController.verify(context, array)){
                    return false;
                }
            }
        }

        return true;
    }
    public abstract void action();
}
