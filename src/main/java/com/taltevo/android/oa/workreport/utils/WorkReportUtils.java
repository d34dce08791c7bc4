/*
 * Turns the receivers of a saved report back into the selection beans the contact picker uses.
 * Each receiver becomes a fresh member detail that holds only its detail id and name, wrapped in
 * an OAContactsSelected.
 */
package com.taltevo.android.oa.workreport.utils;

import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.workReport.WorkReportReceiverDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the work report screens.
 */
public class WorkReportUtils {

    /**
     * The receivers of a saved report as picked contacts, so the receiver grid shows them and
     * they are sent again by their member detail ids. Null entries are skipped.
     */
    public static List<OAContactsSelected> getSelectedStaticListByContacts(List<WorkReportReceiverDTO> receivers) {
        List<OAContactsSelected> selected = new ArrayList<>();
        // A null list gives an empty, modifiable list rather than null, so callers can add to the
        // result without a check.
        if (receivers == null) {
            return selected;
        }
        for (WorkReportReceiverDTO receiver : receivers) {
            if (receiver == null) {
                continue;
            }
            // Only the detail id and contact name are set; every other member field keeps its
            // default value.
            OrganizationMemberDetailDTO member = new OrganizationMemberDetailDTO();
            member.setDetailId(receiver.getReceiverDetailId());
            member.setContactName(receiver.getName());
            selected.add(new OAContactsSelected(member));
        }
        return selected;
    }
}
