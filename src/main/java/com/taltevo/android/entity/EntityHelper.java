/*
 * Builds two descriptions of the user's current context from the launchpad type read from
 * ContextHelper: a JSON string with the current address id and/or community fields, and an entity
 * type code. Type 0 uses only the workbench address and type 1 only the community, type 2 combines
 * the standard address with community data, and any other type yields an empty string from both
 * methods.
 */
package com.taltevo.android.entity;

import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.UserCurrentEntityType;

@Deprecated
public class EntityHelper {

    /**
     * {"id":,"communityName":"","communityId":"","communityType":}
     * */
    public static String getEntityContent() {
        JSONObject jsonObject = new JSONObject();

        int currentLaunchpadType = ContextHelper.getCurrentLaunchpadType();
        switch (currentLaunchpadType) {
            case 0:
                AddressModel addressModel = WorkbenchHelper.getCurrent();
                if (null != addressModel) {//如果当前是企业
                    jsonObject.put("id", addressModel.getId());
                }
                // For type 0 with no current workbench address the result is the JSON of an empty
                // object, not an empty string.
                return jsonObject.toString();

            case 1:
                jsonObject.put("communityId", CommunityHelper.getCommunityId());
                jsonObject.put("communityName", CommunityHelper.getCommunityName());
                jsonObject.put("communityType", CommunityHelper.getCommunityType());
                return jsonObject.toString();

            case 2:
                addressModel = AddressHelper.getCurrent();
                if (null != addressModel) {
                    jsonObject.put("id", addressModel.getId());
                }
                // Community fields are added whether or not an address exists, so type 2 output
                // drops only the "id" key when there is no current address.
                jsonObject.put("communityId", CommunityHelper.getCommunityId());
                jsonObject.put("communityName", CommunityHelper.getCommunityName());
                jsonObject.put("communityType", CommunityHelper.getCommunityType());
                return jsonObject.toString();

            default:
                return "";
        }
    }

    public static String getEntityType() {
        AddressModel addressModel;
        int currentLaunchpadType = ContextHelper.getCurrentLaunchpadType();
        switch (currentLaunchpadType) {
            case 0:
                return UserCurrentEntityType.ORGANIZATION.getCode();

            case 1:
                // Under type 1 an apartment community is reported with the family code and any
                // other community with the community code.
                if (CommunityHelper.isApartment()) {
                    return UserCurrentEntityType.FAMILY.getCode();
                }
                return UserCurrentEntityType.COMMUNITY.getCode();

            case 2:

                addressModel = AddressHelper.getCurrent();
                if (null != addressModel) {
                    AddressUserType addressUserType = AddressUserType.fromCode(addressModel.getType());
                    switch (addressUserType) {
                        case FAMILY:
                            // A family address counts as a family entity only when its status
                            // equals the active group member code; otherwise it is reported as a
                            // community.
                            if (addressModel.getStatus() == GroupMemberStatus.ACTIVE.getCode()) {
                                return UserCurrentEntityType.FAMILY.getCode();
                            } else {
                                return UserCurrentEntityType.COMMUNITY.getCode();
                            }
                        case ORGANIZATION:
                            return UserCurrentEntityType.ORGANIZATION.getCode();
                        // Other address types break out of the inner switch and, like a missing
                        // address, fall through into the default branch, so the result is an empty
                        // string.
                        default:
                            break;
                    }
                }

            default:
                return "";
        }

    }

    @Deprecated
    public static long getEntityContextId() {
        // Always returns 0, whatever the current context.
        return 0;
    }
}
