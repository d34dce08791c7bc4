/*
 * Static helpers that turn ActivityDTO and related DTO fields into yes/no decisions for the
 * activity screens, such as full, closed, paid, charged, or needing confirmation or check-in. They
 * also build the achievement link, open attachments and the add-detail screen, and map categories
 * to tab items. Most checks treat a null DTO or a missing field as the negative answer.
 */
package com.taltevo.android.modual.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltevo.android.modual.activity.activity.AddActivityDetailActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.sdk.widget.zltablayout.TabItem;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.activity.ActivityAttachmentDTO;
import com.taltevo.rest.activity.ActivityCategoryDTO;
import com.taltevo.rest.activity.ActivityChargeFlag;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivityRosterPayFlag;
import com.taltevo.rest.activity.GetRosterSignUpDetailActivityInfoDTO;
import com.taltevo.rest.richtext.RichTextContentType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {
    /**
     * Returns true only when a non-null attachment was handed to the file viewer, and false when
     * there was nothing to open.
     */
    public static boolean showAttachmentInfo(Context context, ActivityAttachmentDTO attachmentDTO) {
        if(null != attachmentDTO) {
            // The attachment name is passed twice, and a missing file size is sent as 0. A size
            // outside the int range is narrowed by intValue().
            FileManagerViewerFragment.openFileByRoute(context, attachmentDTO.getName(), attachmentDTO.getName(),
                attachmentDTO.getContentUrl(), attachmentDTO.getContentUri(), null, null == attachmentDTO.getFileSize()
                    ? 0 : attachmentDTO.getFileSize().intValue(), (byte) 1);
            return true;
        }
        return false;
    }

    /**
     * The cache names are passed to AddActivityDetailActivity, and its result comes back to the
     * caller's onActivityResult under requestCodeForAdd.
     */
    public static void addDetail(Activity activity, String cacheContentName, String cacheAttachesName, int requestCodeForAdd){
        Intent intent = new Intent(activity, AddActivityDetailActivity.class);
        // The extra keys "content" and "attaches" must match the keys the detail screen reads.
        intent.putExtra("content", cacheContentName);
        intent.putExtra("attaches", cacheAttachesName);
        activity.startActivityForResult(intent, requestCodeForAdd);
    }

    /**
     * Returns the rich-text URL for a RICHTEXT achievement and the achievement field itself for a
     * LINK. It returns an empty string for a null DTO, a missing type, an unknown type code, or
     * any other content type.
     */
    public static String getAchievementUrl(ActivityDTO activityDTO) {
        if (null == activityDTO) {
            return "";
        }

        String achievement = "";

        String textType = activityDTO.getAchievementType();
        if (Utils.isNullString(textType)) {
            return achievement;
        }

        RichTextContentType contentType = RichTextContentType.fromCode(textType);
        if (contentType == null) {
            return achievement;
        }

        switch (contentType) {
            case RICHTEXT:
                // The value comes straight from the DTO getter, so it can be null even though the
                // early exits return "".
                achievement = activityDTO.getAchievementRichtextUrl();
                break;
            case LINK:
                achievement = activityDTO.getAchievement();
                break;
        }

        return achievement;
    }

    public static boolean isAchievementEmpty(ActivityDTO activityDTO) {
        String achievement = getAchievementUrl(activityDTO);
        // Goes through getAchievementUrl, so an unknown or unsupported type counts as empty even
        // when the achievement field has text.
        return Utils.isNullString(achievement);
    }

    public static boolean isFull(ActivityDTO activityDTO) {
        // Full when the enrolled count has reached the maximum. For example, max 20 with 20
        // enrolled is full and 19 is not. With either count missing, the activity is never full.
        if (activityDTO != null && activityDTO.getMaxQuantity() != null && activityDTO.getEnrollUserCount() != null
                && activityDTO.getEnrollUserCount().compareTo(activityDTO.getMaxQuantity()) >= 0) {
            return true;
        }
        return false;
    }

    public static boolean needConfirm(ActivityDTO activityDTO) {
        // The DTO must not be null, as it is dereferenced without a check; only a flag of exactly
        // 1 means confirmation is required.
        if (activityDTO.getConfirmFlag() != null && activityDTO.getConfirmFlag().intValue() == 1) {
            return true;
        }
        return false;
    }
    public static boolean needCheckin(ActivityDTO activityDTO) {
        // Same rule as needConfirm: a non-null DTO is required and only a flag of 1 turns check-in
        // on.
        if (activityDTO.getCheckinFlag() != null && activityDTO.getCheckinFlag().intValue() == 1) {
            return true;
        }
        return false;
    }

    public static boolean isPay(ActivityDTO activityDTO) {
        byte value = ActivityRosterPayFlag.PAY.getCode();
        // Boxing the PAY code and calling equals on it makes a null user pay flag return false
        // instead of throwing.
        if (activityDTO != null && Byte.valueOf(value).equals(activityDTO.getUserPayFlag())) {
            return true;
        }
        return false;
    }

    public static boolean isClosed(ActivityDTO activityDTO) {
        // Compares the server-reported system time with the parsed signup end time. Closed only
        // when the server time is strictly after the end, so an exactly equal time still counts as
        // open.
        if (activityDTO != null
                && activityDTO.getSignupEndTime() != null
                && activityDTO.getSystemTime() != null
                && DateUtils.changLong2Date(activityDTO.getSystemTime()).after(DateUtils.changeString2DateDetail(activityDTO.getSignupEndTime()))) {
            return true;
        }
        return false;
    }

    public static boolean isClosed(GetRosterSignUpDetailActivityInfoDTO activityDTO) {
        // This overload uses the device clock and <=, so an end time equal to now already counts
        // as closed.
        if (activityDTO != null
                && activityDTO.getEndTime() != null
                && activityDTO.getEndTime().getTime() <= System.currentTimeMillis()) {
            return true;
        }
        return false;
    }

    public static boolean isCharge(ActivityDTO activityDTO) {
        // Charged only when the flag is CHARGE and the price is above zero. A CHARGE flag with
        // price 0 or null is treated as free.
        if (activityDTO != null
                && ActivityChargeFlag.CHARGE.getCode().equals(activityDTO.getChargeFlag())
                && activityDTO.getChargePrice() != null
                && activityDTO.getChargePrice().compareTo(BigDecimal.ZERO) > 0) {
            return true;
        }
        return false;
    }

    /**
     * Tab positions follow input order from 0; a null or empty input yields an empty list.
     */
    public static List<TabItem> wrap(List<ActivityCategoryDTO> dtos) {
        List<TabItem> results = new ArrayList<>();
        if (dtos != null && dtos.size() > 0) {
            int position = 0;
            for (ActivityCategoryDTO dto : dtos) {
                TabItem item = new TabItem();
                // The id is narrowed with intValue(), and a null id throws.
                item.setId(dto.getId().intValue());
                item.setPosition(position++);
                item.setName(dto.getName());
                item.setNormalIconUrl(dto.getIconUrl());
                // With no selected icon, the normal icon is reused so the selected tab still shows
                // an image.
                if (Utils.isNullString(dto.getSelectedIconUrl())) {
                    item.setSelectedIconUrl(dto.getIconUrl());
                } else {
                    item.setSelectedIconUrl(dto.getSelectedIconUrl());
                }
                results.add(item);
            }
        }
        return results;
    }
}
