/*
 * Turns a list of form fields into edit views inside a root layout and reads them back. The caller
 * sets draft values and an optional form name first, then calls inflateLayout. Each visible field
 * goes through createEditView, which picks a view class by field type, and then through fillDraft.
 * The views are kept in mEditViews in form order, with their field names in mFieldNames. Every
 * later query (values, validity, title sizes, typed lists) walks that list. clear empties both
 * lists, so the editor can be inflated again.
 */
package com.taltevo.android.oa.approval;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditAskForLeave;
import com.taltevo.android.editor.EditAttachments;
import com.taltevo.android.editor.EditAttendanceApproval;
import com.taltevo.android.editor.EditEnterpriseContact;
import com.taltevo.android.editor.EditFile;
import com.taltevo.android.editor.EditMultiSelectView;
import com.taltevo.android.editor.EditNewDateTimePicker;
import com.taltevo.android.editor.EditNumberInput;
import com.taltevo.android.editor.EditOvertimeApproval;
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.general_approval.GeneralFormContactDTO;
import com.taltevo.rest.general_approval.GeneralFormDTO;
import com.taltevo.rest.general_approval.GeneralFormDataVisibleType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.techpark.punch.PunchType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the fields of a general form into a layout, one edit view per field by its type, and
 * gives back what was filled in. Draft values (field name to value) set before inflating are
 * filled into the fields; the bundle carries what the opening page knows about a punch
 * exception.
 */
public class ApprovalEditor {

    /**
     * Field name whose text input setUserAddress fills; it is compared exactly, case included,
     * with each view's field name.
     */
    public static final String FIELD_USER_ADDRESS = "USER_ADDRESS";

    public Activity mActivity;
    public int mStyle;
    public String mSourceType;
    public Bundle mBundle;
    public LayoutInflater mInflater;
    public ViewGroup mViewRoot;
    public String mFormName;
    public String mParentTagName;
    public int mPosition;
    /**
     * Draft values by field name. They are read during inflateLayout, so setFormValues must be
     * called before it to take effect.
     */
    public Map<String, String> mFormValues = new HashMap<>();
    /**
     * Views in the order their fields appear; hidden fields have no entry.
     */
    public List<EditView> mEditViews = new ArrayList<>();
    /**
     * Field name of each view, the key used by getFormValues and setUserAddress.
     */
    public Map<EditView, String> mFieldNames = new HashMap<>();

    public ApprovalEditor(Activity activity, int style, String sourceType, Bundle bundle) {
        this.mActivity = activity;
        this.mStyle = style;
        this.mSourceType = sourceType;
        // A missing bundle becomes an empty one, so the punch exception reads in createEditView
        // get their defaults of 0 instead of failing.
        this.mBundle = bundle == null ? new Bundle() : bundle;
        this.mInflater = LayoutInflater.from(activity);
    }

    /**
     * Adds one view per field to root; false when a field is of a type this editor cannot show
     * (the fields before it stay).
     */
    public boolean inflateLayout(ViewGroup root, List<GeneralFormFieldDTO> fields, OnRequest onRequest) {
        // Set before anything else because createEditView inflates multi-line inputs against this
        // root and clear later removes views from it.
        mViewRoot = root;
        if (fields == null) {
            return false;
        }
        // The optional heading from setFormName is added above the fields as a plain TextView.
        if (!TextUtils.isEmpty(mFormName)) {
            TextView tvFormName = new TextView(mActivity);
            tvFormName.setText(mFormName);
            root.addView(tvFormName);
        }
        // i also counts hidden fields, so a view's id is its index in the full list: fields text,
        // hidden, date give ids 0 and 2.
        for (int i = 0; i < fields.size(); i++) {
            GeneralFormFieldDTO field = fields.get(i);
            // Hidden fields get no view, so they never appear in getFormValues and are never
            // checked by checkValid.
            if (GeneralFormDataVisibleType.HIDDEN.getCode().equalsIgnoreCase(field.visibleType)) {
                continue;
            }
            EditView editView = createEditView(i, field);
            // An empty or unknown field type makes createEditView return null, and this return
            // skips the rest of the list.
            if (editView == null) {
                return false;
            }
            editView.setOnEditViewRequest(onRequest);
            // A sub form builds its view from the form described by the field's extra JSON; an
            // empty extra passes null.
            if (editView instanceof SubFormView) {
                GeneralFormDTO subForm = TextUtils.isEmpty(field.getFieldExtra()) ? null
                        : GsonHelper.fromJson(field.getFieldExtra(), GeneralFormDTO.class);
                root.addView(((SubFormView) editView).getView(subForm, onRequest));
            } else {
                root.addView(editView.getView(mInflater, root));
            }
            // The draft is applied after the view is added, over the content given at
            // construction; a missing draft leaves that content.
            fillDraft(editView, mFormValues.get(field.getFieldName()));
            mEditViews.add(editView);
            mFieldNames.put(editView, field.getFieldName());
        }
        return true;
    }

    /**
     * Maps the field type string to an edit view and returns null for any type not listed. tag is
     * the whole field serialised to JSON.
     */
    private EditView createEditView(int id, GeneralFormFieldDTO field) {
        String tag = GsonHelper.toJson(field);
        String name = field.getFieldName();
        String title = field.getFieldDisplayName();
        String hint = field.getFieldDesc();
        String content = ApprovalUtils.getDynamicFieldContent(field);
        // A null requiredFlag counts as optional, and the null check also keeps the unboxing from
        // throwing.
        boolean required = field.requiredFlag != null && field.requiredFlag == 1;
        // A null type becomes "" because a switch on a null String throws; "" falls to default.
        String type = field.getFieldType() == null ? "" : field.getFieldType();
        switch (type) {
            case "SINGLE_LINE_TEXT":
                return new EditTextInput(id, tag, name, title, hint, content, required);
            case "MULTI_LINE_TEXT":
                // This view is inflated here, before the setters below are applied, unlike the
                // other types.
                EditTextMultiLineInput multiLineInput = new EditTextMultiLineInput(mActivity, id, name, hint);
                multiLineInput.getView(mInflater, mViewRoot);
                multiLineInput.setTitle(title);
                multiLineInput.setEditable(true);
                multiLineInput.setTag(tag);
                multiLineInput.setRequire(required);
                multiLineInput.setContent(content);
                return multiLineInput;
            case "INTEGER_TEXT":
            case "NUMBER_TEXT":
                // Integer and decimal fields share one class; the name is passed twice, as the tag
                // name and as the last argument.
                return new EditNumberInput(id, tag, name, title, hint, content, required, name);
            case "DATE":
                return new EditNewDateTimePicker(id, tag, name, title, hint, content, required);
            case "DROP_BOX":
                return new EditPickerInput(mActivity, id, tag, name, title, hint, content, required);
            case "MULTI_SELECT":
                return new EditMultiSelectView(id, tag, name, title, hint, content, required);
            case "IMAGE":
                return new EditAttachments(name, title, true, required);
            case "FILE":
                return new EditFile(name, title, true, required);
            case "CONTACT":
                // The preset contact comes from the field's value JSON; an empty value gives null.
                GeneralFormContactDTO contact = TextUtils.isEmpty(field.getFieldValue()) ? null
                        : GsonHelper.fromJson(field.getFieldValue(), GeneralFormContactDTO.class);
                return new EditEnterpriseContact(mActivity, id, tag, name, title, contact);
            case "SUBFORM":
                SubFormView subFormView = new SubFormView(mActivity, tag, mSourceType, title);
                // A sub form's draft is the single string stored under its field name.
                subFormView.setFormValues(mFormValues.get(name));
                return subFormView;
            case "ASK_FOR_LEAVE":
                return new EditAskForLeave(mActivity, tag, name);
            case "OVERTIME":
                return new EditOvertimeApproval(mActivity, tag, name);
            case "BUSINESS_TRIP":
                // Business trip and going out share one view class and are told apart only by the
                // int passed.
                return new EditAttendanceApproval(mActivity, tag, name, 2, required);
            case "GO_OUT":
                return new EditAttendanceApproval(mActivity, tag, name, 3, required);
            case "ABNORMAL_PUNCH":
                EditPunchException punchException = new EditPunchException(tag, name);
                // These values come from the bundle the opening page passed in; absent keys read
                // as 0.
                punchException.setExceptionDate(mBundle.getLong(EditPunchException.KEY_PUNCH_EXCEPTION_DATE));
                punchException.setPunchType(PunchType.fromCode(mBundle.getByte(EditPunchException.KEY_PUNCH_TYPE)));
                punchException.setPunchRuleTime(mBundle.getLong(EditPunchException.KEY_PUNCH_RULE_TIME));
                punchException.setPunchIntervalNo(mBundle.getInt(EditPunchException.KEY_PUNCH_INTERVAL_NO));
                return punchException;
            case "EMPLOY_APPLICATION":
                return new RegularizationApproval(mActivity, tag, name, mSourceType);
            case "DISMISS_APPLICATION":
                return new DimissionApproval(mActivity, tag, name, mSourceType);
            case "EXCHANGE":
                return new EditPunchExchange(tag, name, title, content, required);
            default:
                return null;
        }
    }

    /**
     * Only text, number, picker, date and multi-line views take a draft; other view types ignore
     * it. For example, a draft "3" on a NUMBER_TEXT field becomes setText("3").
     */
    private void fillDraft(EditView view, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (view instanceof EditTextInput) {
            ((EditTextInput) view).setText(value);
        } else if (view instanceof EditNumberInput) {
            ((EditNumberInput) view).setText(value);
        } else if (view instanceof EditPickerInput) {
            ((EditPickerInput) view).setText(value);
        } else if (view instanceof EditNewDateTimePicker) {
            ((EditNewDateTimePicker) view).setText(value);
        } else if (view instanceof EditTextMultiLineInput) {
            ((EditTextMultiLineInput) view).setText(value);
        }
    }

    /** What each field holds now, by field name. */
    public Map<String, String> getFormValues() {
        // The map is built fresh on each call from the current views; if two fields share a name,
        // the later view's value wins.
        Map<String, String> values = new HashMap<>();
        for (EditView view : mEditViews) {
            String name = mFieldNames.get(view);
            // A field whose name was null is stored with a null name and left out here.
            if (name == null) {
                continue;
            }
            // Each view serialises its own value; EditPunchExchange, for one, gives JSON with a
            // text member.
            values.put(name, view.getString());
        }
        return values;
    }

    public void setFormValues(Map<String, String> formValues) {
        mFormValues = formValues == null ? new HashMap<>() : formValues;
    }

    /** Fills the user's address into the address text field of the form, if it has one. */
    public void setUserAddress(String address) {
        // Every matching input gets the address, but only once its EditText exists, that is, after
        // its view was inflated.
        for (EditTextInput input : getEditTextInputs()) {
            if (FIELD_USER_ADDRESS.equals(mFieldNames.get(input)) && input.mEditText != null) {
                input.mEditText.setText(address);
            }
        }
    }

    public boolean checkValid() {
        for (EditView view : mEditViews) {
            // Checking stops at the first visible field that fails, in form order, and views whose
            // visibility is false are skipped. With no fields the result is true.
            if (view.visibility && !view.checkValid()) {
                return false;
            }
        }
        return true;
    }

    /** Removes the fields from the layout. */
    public void clear() {
        // This removes every child, the form name heading included. mFormValues is kept, so a
        // later inflateLayout refills the same drafts.
        if (mViewRoot != null) {
            mViewRoot.removeAllViews();
        }
        for (EditView view : mEditViews) {
            view.destroy();
        }
        mEditViews.clear();
        mFieldNames.clear();
    }

    public int getTitleSize() {
        // Gives the longest title among the fields, for aligning them through setTitleSize. Titles
        // of 6 and 10 characters give 10; no fields give 0.
        int size = 0;
        for (EditView view : mEditViews) {
            size = Math.max(size, view.getTitleSize());
        }
        return size;
    }

    public void setTitleSize(int size) {
        for (EditView view : mEditViews) {
            // Each view applies the size itself; EditPunchExchange uses it as the title's minimum
            // width in ems.
            view.setTitleSize(size);
        }
    }

    public int getSize() {
        return mEditViews.size();
    }

    /** Whether a field has a picker open. */
    public boolean isShow() {
        for (EditView view : mEditViews) {
            // Only leave-request views are asked; other view types are never counted.
            if (view instanceof EditAskForLeave && ((EditAskForLeave) view).isShow()) {
                return true;
            }
        }
        return false;
    }

    /** Whether nothing has been filled in. */
    public boolean isEmpty() {
        // True both when there are no fields and when every view reports itself empty.
        for (EditView view : mEditViews) {
            if (!view.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public List<EditView> getEditViews() {
        // Returns the live list rather than a copy, so a caller's changes affect every method
        // here.
        return mEditViews;
    }

    public List<EditAttachments> getEditAttachmentses() {
        return viewsOf(EditAttachments.class);
    }

    public List<EditTextInput> getEditTextInputs() {
        return viewsOf(EditTextInput.class);
    }

    public List<EditNumberInput> getEditNumberInputs() {
        return viewsOf(EditNumberInput.class);
    }

    public List<SubFormView> getSubFormViews() {
        return viewsOf(SubFormView.class);
    }

    /**
     * Collects views of the given class or its subclasses, in form order, into a new list on each
     * call.
     */
    private <T> List<T> viewsOf(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (EditView view : mEditViews) {
            if (type.isInstance(view)) {
                list.add(type.cast(view));
            }
        }
        return list;
    }

    public LayoutInflater getmInflater() {
        return mInflater;
    }

    public ViewGroup getRootLayout() {
        return mViewRoot;
    }

    public void setFormName(String formName) {
        mFormName = formName;
    }

    public void setParentTagName(String parentTagName) {
        mParentTagName = parentTagName;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}
