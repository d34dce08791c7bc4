/*
 * Stateless static helpers, none of which send requests. Some check the login context through
 * WorkbenchHelper and EntityHelper. Others do linear id lookups over lists the caller already
 * fetched. The rest shape text for price labels and single-line display.
 */
package com.taltevo.android.vendor.modual.resourcereservation;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.taltevo.android.entity.EntityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.rest.family.GroupMembersAndFamilyInfoDTO;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.List;

/**
 * Helpers shared by the booking and parking pages.
 */
public class RentalUtils {

    /**
     * Whether the user acts for an organization of the workbench, so organization-scoped data may
     * be asked for.
     */
    public static boolean isAuth(Context context) {
        Long orgId = WorkbenchHelper.getOrgId();
        // Both null and 0 count as no organization.
        return orgId != null && orgId != 0L;
    }

    /**
     * The organization or family the user works in now; the booking pages prefer it over asking.
     */
    public static long getSelectedId() {
        return EntityHelper.getEntityContextId();
    }

    /**
     * Linear search that returns the first organization whose id equals id. A null list, no match,
     * or entries with null ids give null.
     */
    public static OrganizationDTO getOrganizationById(long id, List<OrganizationDTO> organizations) {
        if (organizations == null) {
            return null;
        }
        for (OrganizationDTO organization : organizations) {
            // Unboxes only after the null check, because comparing a null Long with a long would
            // throw.
            if (organization.getId() != null && organization.getId() == id) {
                return organization;
            }
        }
        return null;
    }

    /**
     * Same search as getOrganizationById, keyed by family id; families with a null family id are
     * skipped.
     */
    public static GroupMembersAndFamilyInfoDTO getFamilyInfoDTOById(long id, List<GroupMembersAndFamilyInfoDTO> families) {
        if (families == null) {
            return null;
        }
        for (GroupMembersAndFamilyInfoDTO family : families) {
            if (family.getFamilyId() != null && family.getFamilyId() == id) {
                return family;
            }
        }
        return null;
    }

    /**
     * Shows a price such as "100元/小时" with the amount before the slash bold and larger.
     */
    public static CharSequence getSpannableRentalSitePrice(String price) {
        if (price == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(price);
        // The spans run up to the first slash, so "100元/小时" styles only "100". With no slash the
        // whole string is bold and larger.
        int end = price.indexOf('/');
        if (end < 0) {
            end = price.length();
        }
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new RelativeSizeSpan(1.2f), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Removes every carriage return and line feed without adding a space, so "a\nb" becomes "ab";
     * null stays null.
     */
    public static String deleteNewLineSign(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\r", "").replace("\n", "");
    }
}
