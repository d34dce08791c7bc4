/*
 * Turns contact DTOs into Contact rows that can be sorted and grouped under an initial-letter
 * section. Enterprise contact DTOs go through toContact, which works out the section and order key
 * from the name with pinyin4j. Scene contact DTOs go through toContacts, which picks a resident or
 * an enterprise mapping by scene type and copies the initial and full pinyin that the DTO already
 * carries. Both list builders sort the converted entries with compareTo, and each converter keeps
 * the source DTO as JSON in contactJson so it can be rebuilt later.
 */
package com.taltevo.android.contacts.widget.module;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterprise.EnterpriseContactDTO;
import com.taltevo.rest.family.NeighborhoodRelation;
import com.taltevo.rest.ui.user.SceneContactDTO;
import com.taltevo.rest.ui.user.SceneType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Contact implements Serializable, Comparable<Contact> {

    public static final long serialVersionUID = -22284160673110289L;

    /**
     * Both labels are read from the application resources when the class is first loaded, so the
     * application context must already exist by then; toResidentContact puts them at the front of
     * the description.
     */
    public static final String STRING_SAME_FLOOR = ModuleApplication.getContext().getString(R.string.apt_same_floor);
    public static final String STRING_SAME_BUILDING = ModuleApplication.getContext().getString(R.string.apt_same_building);

    /**
     * The "#" default stays unless a pinyin first letter A–Z or the DTO's initial replaces it.
     */
    public String section = "#"; // A ~ Z or # , group key will be merged if two contact's section equals to each other
    /**
     * For scene DTOs this holds the full pinyin exactly as the DTO carries it and may be null;
     * compareTo puts a null key ahead of non-null keys in the same section.
     */
    public String orderKey;  // compare key of pinyin

    // some field for SceneContactDTO
    public Long userId;
    public Long detailId;
    public Byte visiableFlag;
    public Byte isAdmin;
    // com.taltevo.rest.ui.user.SceneContactDTO or com.taltevo.rest.enterprise.EnterpriseContactDTO
    public String contactJson;

    /**
     * begin general field for EnterpriseContactDTO | SceneContactDTO
     */
    public String avatar;
    public String displayName;
    public String subName;
    public String description;

    /**
     * id of EnterpriseContactDTO | detailId of SceneContactDTO (enterprise) | contactId of SceneContactDTO (resident)
     */
    public Long id;

    public String phone;
    /**
     * Starts as true, and nothing in this class sets it to false.
     */
    public boolean checkBoxVisible = true;
    public String jobPosition;

    /**
     * end general field
     */

    /**
     * for get dto from contact
     */
    public String getContactJson() {
        return contactJson;
    }

    public void setContactJson(String contactJson) {
        this.contactJson = contactJson;
    }

    public String getJobPosition() {
        return jobPosition;
    }

    public void setJobPosition(String jobPosition) {
        this.jobPosition = jobPosition;
    }

    public Byte getVisiableFlag() {
        return visiableFlag;
    }

    public void setVisiableFlag(Byte visiableFlag) {
        this.visiableFlag = visiableFlag;
    }

    public Long getDetailId() {
        return detailId;
    }

    public void setDetailId(Long detailId) {
        this.detailId = detailId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Byte getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Byte isAdmin) {
        this.isAdmin = isAdmin;
    }


    @Deprecated
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Never returns null: a null input gives an empty list. Room for every element is reserved up
     * front, and the result is sorted so that sections run A–Z with "#" last.
     */
    public static List<Contact> enterpriseToContacts(List<EnterpriseContactDTO> contacts) {
        ArrayList<Contact> contacts2 = null;
        if (contacts != null) {
            contacts2 = new ArrayList<>();
            contacts2.ensureCapacity(contacts.size());
            for (EnterpriseContactDTO contact : contacts) {
                contacts2.add(toContact(contact));
            }
            Collections.sort(contacts2);
        }else{
            contacts2 = new ArrayList<>();
        }
        return contacts2;
    }

    /**
     *
     * @param fullPinYin name to convert to an upper-case pinyin order key
     */
    private void generateSectionAndOrderKey(String fullPinYin) {
        // A null or blank name leaves section at "#" and orderKey at null. For example, the name
        // 张三 gives "zhangsan", then orderKey "ZHANGSAN" and section "Z".
        try {
            if (!Utils.isNullString(fullPinYin)) {
                // The empty separator joins syllables with nothing between them, and the true flag
                // keeps characters that have no pinyin, so "Alice" stays as it is and becomes
                // "ALICE" with section "A".
                orderKey = PinyinHelper.toHanYuPinyinString(fullPinYin, hanYuPinOutputFormat, "", true);
                orderKey = orderKey.toUpperCase();
                // Falling back to "#" keeps charAt(0) from throwing on an empty result.
                if (Utils.isNullString(orderKey)) {
                    orderKey = "#";
                }
                char c = orderKey.charAt(0);
                // Only an ASCII capital becomes the section; a name such as "7-Eleven" keeps "#".
                if (c >= 'A' && c <= 'Z') {
                    section = String.valueOf(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
    }

    /**
     * Returns null for a null DTO. A missing id becomes 0, and the phone fills both description
     * and phone. The section is computed locally from the name, while the scene converters copy it
     * from the DTO.
     */
    public static Contact toContact(EnterpriseContactDTO dto) {
        if (null == dto) {
            return null;
        }

        Contact contact = new Contact();
        contact.setId(dto.getId() == null ? 0L : dto.getId());
        contact.setAvatar(dto.getAvatar());
        contact.setDisplayName(dto.getName());
        contact.setSubName(dto.getGroupName());
        contact.setDescription(dto.getPhone());
        contact.setContactJson(GsonHelper.toJson(dto));
        contact.setPhone(dto.getPhone());

        contact.generateSectionAndOrderKey(dto.getName());

        return contact;
    }


    /**
     * Uses whatever scene type SceneHelper reports at call time.
     */
    public static List<Contact> toContacts(List<SceneContactDTO> contactDTOs) {
        return toContacts(contactDTOs, SceneHelper.getSceneType());
    }

    /**
     * Never returns null. An unrecognised scene code, or a scene type not listed in the switch,
     * gives an empty list even when DTOs are supplied.
     */
    public static List<Contact> toContacts(List<SceneContactDTO> contactDTOs, String scene) {
        List<Contact> contacts = new ArrayList<>();
        if (null != contactDTOs) {
            SceneType sceneType = SceneType.fromCode(scene);
            if(sceneType == null)
                return contacts;
            switch (sceneType) {
                // Family and default scenes use the resident mapping; the enterprise, no-auth
                // enterprise, PM admin and park tourist scenes use the enterprise mapping.
                case DEFAULT:
                case FAMILY:
                    for (SceneContactDTO contactDTO : contactDTOs) {
                        contacts.add(toResidentContact(contactDTO));
                    }
                    break;
                case ENTERPRISE:
                case ENTERPRISE_NOAUTH:
                case PM_ADMIN:
                case PARK_TOURIST:
                    for (SceneContactDTO contactDTO : contactDTOs) {
                        contacts.add(toEnterpriseContact(contactDTO));
                    }
                    break;
            }
        }
        Collections.sort(contacts);
        return contacts;
    }

    /**
     * Configured once in the static block below for lowercase, toneless output;
     * generateSectionAndOrderKey upper-cases the result afterwards.
     */
    public static HanyuPinyinOutputFormat hanYuPinOutputFormat = new HanyuPinyinOutputFormat();
    static {
        hanYuPinOutputFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        hanYuPinOutputFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * The id comes from detailId (0 when it is null), while the detailId field keeps the raw
     * value, which may be null. The contact phone fills both description and phone.
     */
    public static Contact toEnterpriseContact(SceneContactDTO dto) {
        if (null == dto) {
            return null;
        }

        Contact contact = new Contact();
        contact.setId(dto.getDetailId() == null ? 0L : dto.getDetailId());
        contact.setUserId(dto.getUserId() == null ? 0L : dto.getUserId());
        contact.setAvatar(dto.getContactAvatar());
        contact.setDisplayName(dto.getContactName());
        contact.setSubName(dto.getDepartmentName());
        contact.setDescription(dto.getContactPhone());
        contact.setPhone(dto.getContactPhone());

        contact.setDetailId(dto.getDetailId());
        contact.setVisiableFlag(dto.getVisibleFlag());

        contact.setJobPosition(dto.getJobPosition());
        contact.setContactJson(GsonHelper.toJson(dto));

        // The initial can be null or empty; compareTo then sorts this contact after every contact
        // that has a section.
        contact.setSection(dto.getInitial());
        contact.setOrderKey(dto.getFullPinyin());

        return contact;
    }

    /**
     * The id comes from contactId (0 when it is null). Phone and subName are left unset, and the
     * description is built from the neighbourhood label and the status line.
     */
    public static Contact toResidentContact(SceneContactDTO dto) {
        if (null == dto) {
            return null;
        }

        Contact contact = new Contact();
        contact.setId(dto.getContactId() == null ? 0L : dto.getContactId());
        contact.setUserId(dto.getUserId() == null ? 0L : dto.getUserId());
        contact.setAvatar(dto.getContactAvatar());
        // The occupation is appended in full-width parentheses: a name "Li" with occupation
        // "Doctor" gives "Li（Doctor）", and a null name gives just "（Doctor）".
        contact.setDisplayName((dto.getContactName() == null ? "" : dto.getContactName()) + (dto.getOccupation() != null ? "（" + dto.getOccupation() + "）" : ""));

        contact.setDetailId(dto.getDetailId());
        contact.setVisiableFlag(dto.getVisibleFlag());

        contact.setJobPosition(dto.getJobPosition());
        contact.setContactJson(GsonHelper.toJson(dto));
        contact.setSection(dto.getInitial());
        contact.setOrderKey(dto.getFullPinyin());

        // The label and the status line are joined with no separator; when neither is present the
        // description is the empty string.
        StringBuffer stringBuffer = new StringBuffer();
        if (dto.getNeighborhoodRelation() != null) {
            // Only the same-floor and same-building codes add a label; any other relation code
            // adds nothing.
            if (dto.getNeighborhoodRelation() == NeighborhoodRelation.SAMEFLOOR.getCode()) {
                stringBuffer.append(STRING_SAME_FLOOR);
            } else if (dto.getNeighborhoodRelation() == NeighborhoodRelation.SAMEBUILDING.getCode()) {
                stringBuffer.append(STRING_SAME_BUILDING);
            }
        }
        if (!Utils.isNullString(dto.getStatusLine())) {
            stringBuffer.append(dto.getStatusLine());
        }
        contact.setDescription(stringBuffer.toString());

        return contact;
    }


    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public boolean isCheckBoxVisible() {
        return checkBoxVisible;
    }

    public void setCheckBoxVisible(boolean checkBoxVisible) {
        this.checkBoxVisible = checkBoxVisible;
    }

    /**
     * Two contacts are equal when their ids print the same, or when the other contact's detailId
     * is non-null and matches this one's.
     */
    @Override
    public boolean equals(Object o) {
        if(o == null)
            return false;
        if(o instanceof Contact){
            Contact contact = (Contact) o;
            if (contact.toString().equals(this.toString())){
                return true;
            }
            if(contact.getDetailId() != null && contact.getDetailId().equals(this.getDetailId())){
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // This is the id as text, or "null" when no id is set; equals depends on it.
        return String.valueOf(getId());
    }

    @Override
    public int hashCode() {
        // Depends on id being set. Each converter here sets it, using 0 when the source has none.
        // The long value is cut down to an int.
        return getId().intValue();
    }

    @Override
    public int compareTo(Contact another) {
        int result = 0;
        // A null other compares as equal; an empty section sorts after every non-empty one.
        if(another == null) {
            return result;
        }
        boolean thisEmpty = Utils.isNullString(this.getSection());
        boolean anotherEmpty = Utils.isNullString(another.getSection());
        if(thisEmpty || anotherEmpty) {
            return thisEmpty == anotherEmpty ? 0 : (thisEmpty ? 1 : -1);
        }
        // spec records that the "#" rule has already decided the order, so the plain string
        // comparison is skipped.
        boolean spec = false;
        int compare = 0;
        if (getSection().equals(another.getSection())) {
            // compare order key
            if (Utils.isNullString(this.getOrderKey())) {
                compare = Utils.isNullString(another.getOrderKey()) ? 0 : -1;
            } else if (Utils.isNullString(another.getOrderKey())) {
                compare = 1;
            } else {
                compare = this.getOrderKey().compareTo(another.getOrderKey());
            }
        } else {
            // compare tag, # sorts last
            if (getSection().startsWith("#")) {
                compare = 1;
                spec = true;
            } else if (another.getSection().startsWith("#")) {
                compare = -1;
                spec = true;
            }

            if(!spec) {
                compare = this.getSection().compareTo(another.getSection());
                if(compare == 0)
                    compare = this.getOrderKey().compareTo(another.getOrderKey());
            }

        }

        // Raw differences are reduced to a sign: "A".compareTo("C") gives -2, which becomes -1.
        if (compare > 0) {
            result = 1;
        } else if (compare < 0) {
            result = -1;
        }
        return result;
    }
}
