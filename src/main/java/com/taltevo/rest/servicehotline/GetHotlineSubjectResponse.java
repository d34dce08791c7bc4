/*
 * Holds a list of HotlineSubject entries with a getter, a setter and a StringHelper-backed
 * toString.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetHotlineSubjectResponse {

    /**
     * ItemType repeats HotlineSubject so the element class is named explicitly; change both
     * together.
     */
    @ItemType(HotlineSubject.class)
    public List<HotlineSubject> subjects;

    public List<HotlineSubject> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<HotlineSubject> subjects) {
        this.subjects = subjects;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
