/*
 * A plain settings object that the picker receives serialized as JSON, so its public fields travel
 * as they are. By default it selects a single member and allows members who have not signed up.
 */
package com.taltevo.android.oa.contacts.bean;

import java.util.List;

/**
 * How the contact picker is opened: the organisation, one (selectType 1) or several (2) members,
 * whether members who have not signed up may be chosen, the members already chosen, its title,
 * and the request code its result comes back under.
 */
public class OAContactsSelectParamenter {

    public static final int SELECT_TYPE_SINGLE = 1;

    public long organizationId;
    /**
     * Defaults to single select, so callers must set another value, such as 2, to pick several
     * members.
     */
    public int selectType = SELECT_TYPE_SINGLE;
    public boolean canChooseUnSignup = true;
    public int requestCode;
    public int mode;
    public String title;
    /**
     * Members shown as already chosen; the picker takes only the entries that have a detail id.
     */
    public List<? extends OAContactsBean> preprocessList;

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public void setCanChooseUnSignup(boolean canChooseUnSignup) {
        this.canChooseUnSignup = canChooseUnSignup;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPreprocessList(List<? extends OAContactsBean> preprocessList) {
        this.preprocessList = preprocessList;
    }
}
