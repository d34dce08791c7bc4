/*
 * Maps each launchpad action type code to the ActionBase subclass that handles it, and works out
 * from per-constant annotations which access checks an action needs. fromCode turns an incoming
 * byte into a constant, getClazz gives its handler class and getAccesses its required checks. Many
 * codes share the generic ActionToRouter handler, while a few have dedicated classes. The access
 * rule is read by reflection from the AccessConfig annotation on the constant's own field, so
 * adding, removing or changing an annotation changes whether login is required for that action.
 */
package com.taltevo.android.dispatcher.actiondispatcher;

import com.taltevo.android.access.Access;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionBase;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionEnterpriseSettle;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionListGroups;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionMsgTo;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionOfficialUrl;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionOfflineWebApp;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionPay;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionPostDetail;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionPostList;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionPropertyDetail;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionRouter;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionTaskManage;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionToRouter;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionUnlock;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionUnsupport;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionVehicleRelease;
import com.taltevo.android.dispatcher.actiondispatcher.actions.ActionWifiAccessControl;
import com.taltevo.rest.launchpad.ActionType;

import java.lang.reflect.Field;
import java.util.ArrayList;

public enum ActionMapping {
    /**
     * NONE goes to ActionToRouter like most generic types, so a request with no real type still
     * reaches the router-based handler.
     */
    NONE(ActionType.NONE.getCode(),                             ActionToRouter.class),
    /**
     * UNSUPPORT is what fromCode returns for any code no entry matches; an incoming -1 also
     * resolves here unless an earlier constant shares that code.
     */
    UNSUPPORT((byte)-1,                                         ActionUnsupport.class),
    THIRD_PART_URL(ActionType.THIRDPART_URL.getCode(),          ActionToRouter.class),
    /**
     * touristAccessable = true makes getAccesses return an empty list, so this action is handled
     * without the AUTH check.
     */
    @AccessConfig(touristAccessable = true)
    OFFICIAL_URL(ActionType.OFFICIAL_URL.getCode(),             ActionOfficialUrl.class),
    @AccessConfig(touristAccessable = true)
    NAVIGATION(ActionType.NAVIGATION.getCode(),                 ActionToRouter.class),
    DOWNLOAD(ActionType.DOWNLOAD_APP.getCode(),                 ActionToRouter.class),
    POST_DETAIL(ActionType.POST_DETAILS.getCode(),              ActionPostDetail.class),
    BIZ_DETAIL(ActionType.BIZ_DETAILS.getCode(),                ActionToRouter.class),
    CONVERSATION(ActionType.OPEN_MSG_SESSION.getCode(),         ActionToRouter.class),
    MSG_TO(ActionType.SEND_MSG.getCode(),                       ActionMsgTo.class),
    PHONE_CALL(ActionType.PHONE_CALL.getCode(),                 ActionToRouter.class),
    QR(ActionType.QRCODE_SCAN.getCode(),                        ActionToRouter.class),
    POST_IN_CATEGORY(ActionType.POST_BY_CATEGORY.getCode(),     ActionToRouter.class),
    ACTIVITY_CHECK_IN(ActionType.CHECKIN_ACTIVITY.getCode(),    ActionToRouter.class),
    POST_NEW(ActionType.POST_NEW.getCode(),                     ActionToRouter.class),
    LAUNCH_APP(ActionType.LAUNCH_APP.getCode(),                 ActionToRouter.class),
    GROUP_DETAIL(ActionType.GROUP_DETAILS.getCode(),            ActionToRouter.class),
    PROPERTY_DETAIL(ActionType.PM_DETAILS.getCode(),            ActionPropertyDetail.class),
    FAMILY_DETAIL(ActionType.FAMILY_DETAILS.getCode(),          ActionToRouter.class),
    MORE_BUTTON(ActionType.MORE_BUTTON.getCode(),               ActionToRouter.class),
    PAY(ActionType.PAY.getCode(),                               ActionPay.class),
    UNLOCK(ActionType.OPEN_DOOR.getCode(),                      ActionUnlock.class),

    /**
     * getAccesses looks only at touristAccessable, so what this entry requires depends on that
     * element's default in AccessConfig; needVerify is not read in this file.
     */
    @AccessConfig(needVerify = true)
    PUNCH(ActionType.PUNCH.getCode(),                           ActionToRouter.class),

    VIDEO_CONF(ActionType.VIDEO_MEETING.getCode(),              ActionToRouter.class),
    ENTERPRISE_SETTLE(ActionType.ENTER_PARK.getCode(),          ActionEnterpriseSettle.class),
    COMMUNICATION_HALL(ActionType.EXCHANGE_HALL.getCode(),      ActionToRouter.class),
    PARKING(ActionType.PARKING_RECHARGE.getCode(),              ActionToRouter.class),
    HACKER_STUDIO(ActionType.MAKERZONE.getCode(),               ActionToRouter.class),

    @AccessConfig(touristAccessable = true)
    SERVICE_ALLIANCE(ActionType.SERVICEALLIANCE.getCode(),      ActionToRouter.class),

    GROUPS(ActionType.USER_GROUPS.getCode(),                    ActionToRouter.class),
    COMMUNITY_ENTERPRISE(ActionType.PARKENTERPRISE.getCode(),   ActionToRouter.class),

    /**
     * LIST_GROUPS and GUILD_GROUP share ActionListGroups, which tells them apart by the action
     * type code it receives.
     */
    @AccessConfig(touristAccessable = true)
    LIST_GROUPS(ActionType.LIST_GROUPS.getCode(),               ActionListGroups.class),

    @AccessConfig(touristAccessable = true)
    GUILD_GROUP(ActionType.GUILD.getCode(),                     ActionListGroups.class),

    TASK_MANAGE(ActionType.ORG_TASK_MANAGERMENT.getCode(),      ActionTaskManage.class),
    ACCESS_CONTROL(ActionType.ACLINK.getCode(),                 ActionToRouter.class),
    ACCESS_CONTROL_WIFI(ActionType.ACLINK_REMOTE_OPEN.getCode(),ActionWifiAccessControl.class),
    BULLETIN_MANAGE(ActionType.NOTICE_MANAGERMENT.getCode(),    ActionToRouter.class),
    OFFLINE_WEBAPP(ActionType.OFFLINE_WEBAPP.getCode(),         ActionOfflineWebApp.class),
    HOTLINE(ActionType.SERVICE_HOT_LINE.getCode(),              ActionToRouter.class),

    @AccessConfig(needVerify = true)
    ENTERPRISE_CONTACT(ActionType.CONTACTS.getCode(),           ActionToRouter.class),
    CONNECT_WIFI(ActionType.WIFI.getCode(),                     ActionToRouter.class),

    @AccessConfig(touristAccessable = true)
    NEWSFEED(ActionType.NEWS.getCode(),                         ActionToRouter.class),
    RESOURCE_RESERVATION(ActionType.RENTAL.getCode(),           ActionToRouter.class),
    OFFICIAL_ACTIVITIES(ActionType.OFFICIAL_ACTIVITY.getCode(), ActionToRouter.class),
    ACTIVITIES(ActionType.NEARBY_ACTIVITIES.getCode(),          ActionToRouter.class),
    PROPERTY_REPAIR(ActionType.PM_TASK.getCode(),               ActionToRouter.class),
    NEED_AUTH(ActionType.AUTH.getCode(),                        ActionToRouter.class),
    ALL_BUTTON(ActionType.ALL_BUTTON.getCode(),                 ActionToRouter.class),
    MY_APPROVAL(ActionType.MY_APPROVAL.getCode(),               ActionToRouter.class),

    @AccessConfig(touristAccessable = true)
    NEWSFLASH(ActionType.NEWS_FLASH.getCode(),                  ActionToRouter.class),

    @AccessConfig(needVerify = true)
    FLOW_TASKS(ActionType.FLOW_TASKS.getCode(),                 ActionToRouter.class),

    PARKING_CLEARANCE(ActionType.PARKING_CLEARANCE.getCode(),   ActionVehicleRelease.class),

    @AccessConfig(touristAccessable = true)
    ACTIVITY_TAB(ActionType.ACTIVITY.getCode(),                 ActionToRouter.class),

    @AccessConfig(touristAccessable = true)
    POST_LIST(ActionType.POST_LIST.getCode(),                   ActionPostList.class),

    ROUTER(ActionType.ROUTER.getCode(),                         ActionRouter.class),

    @AccessConfig(needVerify = true)
    APPROVAL(ActionType.GENERAL_APPROVAL.getCode(),             ActionToRouter.class),

    COMMUNITY_MAP(ActionType.COMMUNITY_MAP.getCode(),           ActionToRouter.class),

    @AccessConfig(needVerify = true)
    WORK_REPORT(ActionType.WORK_REPORT.getCode(),               ActionToRouter.class),

    @AccessConfig(needVerify = true)
    FILE_MANAGER(ActionType.FILE_MANAGEMENT.getCode(),          ActionToRouter.class),

    @AccessConfig(needVerify = true)
    ENTERPRISE_NOTICE(ActionType.NOTICE.getCode(),          ActionToRouter.class),

    ;

    /**
     * code is the byte matched by fromCode; clazz is the handler class used for it.
     */
    public byte code;
    public Class<? extends ActionBase> clazz;

    private ActionMapping(byte code, Class<? extends ActionBase> clazz){
        this.code = code;
        this.clazz = clazz;
    }

    /**
     * Scans constants in declaration order and returns the first whose code equals the unboxed
     * argument, so if two entries ever share a code the earlier one wins. A null argument returns
     * null rather than UNSUPPORT, so callers must handle both results; any byte with no entry
     * returns UNSUPPORT.
     */
    public static ActionMapping fromCode(Byte code){
        if(code == null){
            return null;
        }
        for (ActionMapping action: ActionMapping.values()) {
            if(action.getCode() == code) {
                return action;
            }
        }
        return UNSUPPORT;
    }

    /**
     * Counts all constants, including NONE and UNSUPPORT.
     */
    public static int getSize(){
        return ActionMapping.values().length;
    }

    public byte getCode() {
        return code;
    }

    public Class<? extends ActionBase> getClazz() {
        return clazz;
    }

    /**
     * Builds a fresh list on every call. Worked cases: NEWSFEED carries touristAccessable = true
     * and yields an empty list; CONVERSATION has no annotation and yields [AUTH]; an annotation
     * whose touristAccessable is false also yields [AUTH].
     */
    public ArrayList<Access> getAccesses(){
        ArrayList<Access> accesses = new ArrayList<>();
        try {
            // Each enum constant is a public static field named after the constant, so name()
            // finds the field that carries its annotations.
            Field field = ActionMapping.class.getField(this.name());
            if(field != null){
                AccessConfig accessConfig = field.getAnnotation(AccessConfig.class);
                if(accessConfig != null){
                    if(!accessConfig.touristAccessable()){
                        accesses.add(Access.AUTH);
                    }
                } else{
                    accesses.add(Access.AUTH);
                }
            }
        } catch (NoSuchFieldException e) {
            // On a reflection failure the stack trace is printed and the returned list is empty,
            // which means no access check is required.
            e.printStackTrace();
        }
        return accesses;
    }
}
