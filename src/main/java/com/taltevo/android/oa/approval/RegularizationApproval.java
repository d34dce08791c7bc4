/*
 * Builds a fixed approval form by starting an ApprovalEditor with no fields and then adding rows
 * to its root layout. The rows are four read-only single-line text rows, a gap line, a required
 * date picker limited to dates, and a required multi-line reason input. Each added field is
 * appended to the editor's editViews list; that list sets the next field's id, decides where
 * dividers go, and drives isEmpty. setTextByFiled fills the read-only rows from a JSON value and
 * uses the check-in date as the picker's earliest date. getString writes the reason and the picked
 * date back into that same value object and returns it as JSON. getView must run before any other
 * method here that touches the rows.
 */
package com.taltevo.android.oa.approval;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditAskForLeave;
import com.taltevo.android.editor.EditAttendanceApproval;
import com.taltevo.android.editor.EditEnterpriseContact;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.enterpriseApproval.ComponentEmployApplicationValue;
import com.taltevo.rest.general_approval.GeneralFormDataVisibleType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormTextDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 转正审批
 *
 */
public class RegularizationApproval extends EditView {
    public final String mSourceType;
    public ComponentEmployApplicationValue employApplicationValue;
    public ApprovalEditor mApprovalEditor;
    public LinearLayout mllContainer;
    public View mView;
    /**
     * Kept so setEditable can toggle whether the date row can be clicked.
     */
    public View editNewDateTimePickerView;
    public EditTextMultiLineInput editTextMultiLineInput;
    public EditLimitDateTimePicker editLimitDateTimePicker;
    /**
     * Kept so setEditable can toggle whether the reason row can be clicked.
     */
    public View editTextView;
    public String tag;
    public final Activity mActivity;
    public LayoutInflater inflater;
    /**
     * Taken from the ApprovalEditor; each row added here is appended to it, so its size at any
     * moment is the id of the next row.
     */
    public List<EditView> editViews;

    public RegularizationApproval(Activity activity, String id, String tag, String sourceType) {
        super(tag);
        // getTag returns the id argument; the tag argument is passed only to the parent
        // constructor.
        this.tag = id;
        this.mActivity = activity;
        this.mSourceType = sourceType;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public boolean checkValid() {
        // Validation is handed entirely to the ApprovalEditor built in inflateLayout, so getView
        // must have run first.
        return mApprovalEditor.checkValid();
    }

    @Override
    public String getString() {
        // Reuses the object parsed by setTextByFiled, so the applier fields loaded there stay in
        // the JSON; only the reason and the date are overwritten.
        if (employApplicationValue == null){
            employApplicationValue = new ComponentEmployApplicationValue();
        }
        employApplicationValue.setEmploymentReason(editTextMultiLineInput.getContent());
        employApplicationValue.setEmploymentTime(editLimitDateTimePicker.getString());
        return GsonHelper.toJson(employApplicationValue);
    }

    @Override
    public boolean isEmpty() {
        // True only when every field reports empty; an empty list also gives true, and hidden date
        // pickers always count as empty.
        boolean b = true;
        for (EditView editView : editViews) {
            if (!editView.isEmpty()){
                b = false;
                break;
            }
        }
        return b;
    }

    @Override
    public void saveDraft(String id, SparseArray<String> evaluates) {

    }

    @Override
    public void useDraft(String id, SparseArray<String> evaluates) {

    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (null == mView) {
            mView = inflater.inflate(R.layout.oa_approval_personnel_custom, container, false);
        }

        mllContainer = (LinearLayout) mView.findViewById(R.id.ll_container);
        this.inflater = inflater;
        inflateLayout();

        return mView;


    }



    private void inflateLayout(){
        // The editor gets empty form values and an empty field list, so the rows added below are
        // the only form content, placed in the parent of mllContainer.
        mApprovalEditor = new ApprovalEditor(mActivity, 5, mSourceType, new Bundle());
        ArrayMap<String, String> formValues = new ArrayMap<>();
        mApprovalEditor.setFormValues(formValues);
        ViewGroup parent = (ViewGroup) mllContainer.getParent();
        boolean success = mApprovalEditor.inflateLayout(parent, new ArrayList<>(), onRequest);
        // Rows are added only if the editor inflates successfully and exposes both an inflater and
        // a root layout. The text rows go first so that, by the time the date and reason rows are
        // added, editViews is not empty and dividers can be placed.
        if (success){
            LayoutInflater inflater = mApprovalEditor.getmInflater();
            ViewGroup rootLayout = mApprovalEditor.getRootLayout();
            editViews = mApprovalEditor.getEditViews();
            if (inflater == null || rootLayout == null) {
                return;
            }
            addSingleText(inflater, rootLayout);
            addGapLine(rootLayout);
            addEditLimitDatePicker(inflater, rootLayout);
            addEditTextMultiLineInput(inflater, rootLayout);
        }
    }

    private void addGapLine(ViewGroup rootLayout) {
        // The gap height is the pixel offset of a dimension resource.
        int dimenId = mActivity.getResources().getDimensionPixelOffset(R.dimen.divider_module_default);
        EditGapLine editGapLine = new EditGapLine(null, dimenId, false, false);
        editGapLine.getView(inflater, rootLayout);
    }

    /**
     * 申请转正日期 editLimitDatePicker
     * @param inflater
     * @param rootLayout
     */
    private void addEditLimitDatePicker(LayoutInflater inflater, ViewGroup rootLayout) {
        // The id is the number of fields already added; if the editor started with none, this
        // comes after the four text rows and gets id 4.
        int id = editViews.size();
        String tag = "";
        String tagName = "\u7533\u8bf7\u8f6c\u6b63\u65e5\u671f";
        String titleName = "\u7533\u8bf7\u8f6c\u6b63\u65e5\u671f";
        String hint = "\u8bf7\u9009\u62e9";
        String string = "";
        // The visibility is fixed as editable, so the hidden branch below is never taken here.
        GeneralFormDataVisibleType formDataVisibleType = GeneralFormDataVisibleType.EDITABLE;
        editLimitDateTimePicker = new EditLimitDateTimePicker(id, tag, tagName, titleName, hint, string, true,
                EditLimitDateTimePicker.TimeType.DATE, -1L, -1L);
        editLimitDateTimePicker.setOnEditViewRequest(onRequest);
        editNewDateTimePickerView = editLimitDateTimePicker.getView(inflater, rootLayout);
        TextView tvIsImportant = (TextView)editNewDateTimePickerView.findViewById(R.id.tv_is_important);
        // The asterisk marks the row as required, matching the true isRequire argument.
        tvIsImportant.setText("*");
        TextView textView = (TextView) editNewDateTimePickerView.findViewById(R.id.tv_title);
        textView.setMaxEms(10);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        if (formDataVisibleType != GeneralFormDataVisibleType.HIDDEN){
            rootLayout.addView(editNewDateTimePickerView);
        } else {
            editLimitDateTimePicker.setRequire(false);
            editLimitDateTimePicker.setVisibility(false);
        }
        // Registered after getView so the content view exists when isEmpty or checkValid reads it.
        editViews.add(editLimitDateTimePicker);
        try {
            editLimitDateTimePicker.setTimeType(EditLimitDateTimePicker.TimeType.DATE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Long dates are cut with a trailing ellipsis instead of wrapping.
        editLimitDateTimePicker.getContentView().setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 申请转正理由
     * @param inflater
     * @param rootLayout
     */
    private void addEditTextMultiLineInput(LayoutInflater inflater, ViewGroup rootLayout) {
        // The id is the field count at this point, one more than the date picker's id.
        int id = editViews.size();
        String tag = "";
        String tagName = "\u7533\u8bf7\u8f6c\u6b63\u7406\u7531";
        String abbr = "\u8bf7\u8f93\u5165";
        GeneralFormDataVisibleType formDataVisibleType = GeneralFormDataVisibleType.EDITABLE;
        // The divider is added before the row, and only if there is a visible earlier field that
        // needs one.
        addLineDivider(rootLayout, formDataVisibleType);
        editTextMultiLineInput = new EditTextMultiLineInput(mActivity, id, tagName, abbr);
        // Required, so the editor's validation can reject an empty reason; the asterisk below
        // shows this.
        editTextMultiLineInput.setRequire(true);
        editTextMultiLineInput.setOnEditViewRequest(onRequest);
        editTextView = editTextMultiLineInput.getView(inflater, rootLayout);
        TextView tvIsImportant = (TextView)editTextView.findViewById(R.id.tv_is_important);
        tvIsImportant.setText("*");
        TextView textView = (TextView) editTextView.findViewById(R.id.tv_title);
        textView.setMaxEms(10);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        TextView content = (TextView) editTextView.findViewById(R.id.tv_content);
        content.setEllipsize(TextUtils.TruncateAt.END);
        if (formDataVisibleType != GeneralFormDataVisibleType.HIDDEN){
            rootLayout.addView(editTextView);
        } else {
            editTextMultiLineInput.setRequire(false);
            editTextMultiLineInput.setVisibility(false);
        }
        editViews.add(editTextMultiLineInput);
        // The text is aligned to the right, like the read-only rows above.
        editTextMultiLineInput.setInputTextGravity(Gravity.RIGHT);
        editTextMultiLineInput.setTag(tag);
        editTextMultiLineInput.setTitle(tagName);
        editTextMultiLineInput.setContent("");
        // With the visibility fixed as editable, the input always ends up editable.
        if (formDataVisibleType == GeneralFormDataVisibleType.READONLY){
            editTextMultiLineInput.setEditable(false);
        } else {
            editTextMultiLineInput.setEditable(true);
        }
    }

    /**
     * 申请人、所在部门、所在岗位、入职日期
     * @param inflater
     * @param rootLayout
     */
    private void addSingleText(LayoutInflater inflater, ViewGroup rootLayout) {
        // The order matters: setTextByFiled fills the rows by index as applier name, department,
        // job position and check-in time.
        final String [] texts = new String []{"\u7533\u8bf7\u4eba", "\u6240\u5728\u90e8\u95e8", "\u6240\u5728\u5c97\u4f4d", "\u5165\u804c\u65e5\u671f"} ;
        List<GeneralFormFieldDTO> generalFormFieldDTOS = getGeneralFormFieldDTOList(texts);
        for (int i = 0; i < generalFormFieldDTOS.size(); i++) {
            // Every row is read-only, so each one gets a divider before it once an earlier visible
            // field exists.
            GeneralFormDataVisibleType formDataVisibleType = GeneralFormDataVisibleType.READONLY;
            addLineDivider(rootLayout,formDataVisibleType);
            GeneralFormFieldDTO fieldDto = generalFormFieldDTOS.get(i);
            String fieldDesc = fieldDto.getFieldDesc();
            String dynamicFieldContent = ApprovalUtils.getDynamicFieldContent(fieldDto);
            // The loop index 0 to 3 is the id, and the field DTO is serialised to JSON as the tag;
            // the field name, display name and description all come from the DTO.
            EditTextInput editTextInput = new EditTextInput(i, GsonHelper.toJson(fieldDto), fieldDto.getFieldName(),fieldDto.getFieldDisplayName(),fieldDesc,dynamicFieldContent, false);
            editTextInput.setOnEditViewRequest(onRequest);
            View textView = editTextInput.getView(inflater, rootLayout);
            TextView tvIsImportant = (TextView) textView.findViewById(R.id.tv_is_important);
            // A blank takes the place of the required asterisk, since these rows are not required.
            tvIsImportant.setText(" ");
            TextView textView1 = (TextView) textView.findViewById(R.id.tv_title);
            textView1.setMaxEms(10);
            textView1.setEllipsize(TextUtils.TruncateAt.END);
            rootLayout.addView(textView);
            editViews.add(editTextInput);
            editTextInput.getEditText().setGravity(Gravity.RIGHT);
            // Both focus flags are cleared so the row shows its value but cannot be typed into.
            editTextInput.getEditText().setFocusable(false); //设置TextView不获取焦点
            editTextInput.getEditText().setFocusableInTouchMode(false); //设置TextView不获取焦点
            try {
                // The DTOs built here set no extra data, so unless GsonHelper yields a DTO with
                // limitWord, the limit is 24 characters; any parse exception is printed and the
                // row keeps its defaults.
                GeneralFormTextDTO dto = GsonHelper.fromJson(fieldDto.getFieldExtra(), GeneralFormTextDTO.class);
                if (dto != null && dto.getLimitWord() != null) {
                    editTextInput.setTextNumLimit(dto.getLimitWord());
                } else if (formDataVisibleType != GeneralFormDataVisibleType.HIDDEN){
                    editTextInput.setTextNumLimit(24);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            editTextInput.getEditText().setEllipsize(TextUtils.TruncateAt.END);

        }
    }

    private void addLineDivider(ViewGroup rootLayout, GeneralFormDataVisibleType formDataVisibleType) {
        int size = editViews.size();
        // No divider before the first field or before a hidden one.
        if (size <= 0 || (formDataVisibleType != null && formDataVisibleType == GeneralFormDataVisibleType.HIDDEN)){
            return;
        }
        int size1 = editViews.size();
        EditView editView = null;
        // Walks back from the last field until it finds a visible one; with 5 fields, i=1 checks
        // index 4, then i=2 checks index 3, and so on.
        for (int i = 1; i <= size1 ; i++) {//如果隐藏就判断上一个
            editView = editViews.get(size - i);
            if (editView.visibility){
                break;
            }
        }
        // If no earlier field is visible, no divider is added.
        if (editView == null || !editView.visibility){
            return;
        }
        // No divider is drawn after subforms, enterprise contacts, attendance approvals, punch
        // exceptions or leave requests.
        if (editView instanceof SubFormView || editView instanceof EditEnterpriseContact || editView instanceof EditAttendanceApproval || editView instanceof EditPunchException || editView instanceof EditAskForLeave){

        } else {
            EditVerticalDivider editVerticalDivider = new EditVerticalDivider(null, true);
            editVerticalDivider.getView(inflater, rootLayout);
        }
    }

    private GeneralFormFieldDTO getGeneralFormFieldDTO(String text, String value){
        // Builds a read-only, not-required single-line text field whose name and display name are
        // both the label.
        GeneralFormFieldDTO generalFormFieldDTO = new GeneralFormFieldDTO();
        generalFormFieldDTO.setFieldType("SINGLE_LINE_TEXT");
        generalFormFieldDTO.setVisibleType("READONLY");
        generalFormFieldDTO.setFieldName(text);
        generalFormFieldDTO.setFieldDisplayName(text);
        generalFormFieldDTO.setRequiredFlag((byte)0);
        generalFormFieldDTO.setFieldValue(value);
        return generalFormFieldDTO;
    }

    private List<GeneralFormFieldDTO> getGeneralFormFieldDTOList(String[] texts) {
        List<GeneralFormFieldDTO> generalFormFieldDTOS = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            // Every row starts with an empty value; setTextByFiled fills the values in later.
            generalFormFieldDTOS.add(getGeneralFormFieldDTO(texts[i],""));
        }
        return generalFormFieldDTOS;
    }

    public void setEditable(boolean b) {
        // Only the date and reason rows are toggled; the read-only rows are unaffected, and both
        // views exist only after getView.
        editNewDateTimePickerView.setClickable(b);
        editTextView.setClickable(b);
    }

    public void setTextByCached(String result){
        // Restores the reason and the picked date from a serialised value; an empty or missing
        // entry leaves the current content unchanged.
        ComponentEmployApplicationValue componentEmployApplicationValue = GsonHelper.fromJson(result, ComponentEmployApplicationValue.class);
        String value = componentEmployApplicationValue.getEmploymentReason();
        String time = componentEmployApplicationValue.getEmploymentTime();
        if (!TextUtils.isEmpty(value)){
            editTextMultiLineInput.setContent(value);
        }
        if (!TextUtils.isEmpty(time)){
            editLimitDateTimePicker.setText(time);
        }
    }

    public void setTextByFiled(String result){
         // The parsed object is kept in employApplicationValue so getString later merges the
         // reason and date into it.
         employApplicationValue = GsonHelper.fromJson(result, ComponentEmployApplicationValue.class);
        String applierName = employApplicationValue.getApplierName();
        String applierDepartment = employApplicationValue.getApplierDepartment();
        String applierJobPosition = employApplicationValue.getApplierJobPosition();
        String checkInTime = employApplicationValue.getCheckInTime();
        List<EditTextInput> editTextInputs = mApprovalEditor.getEditTextInputs();
        // The first four text inputs are filled by position, and only when the editor reports at
        // least four of them.
        if (editTextInputs!= null && editTextInputs.size() >= 4){
            EditTextInput editTextInput = editTextInputs.get(0);
            editTextInput.setContent(applierName);
            EditTextInput editTextInput1 = editTextInputs.get(1);
            editTextInput1.setContent(applierDepartment);
            EditTextInput editTextInput2 = editTextInputs.get(2);
            editTextInput2.setContent(applierJobPosition);
            EditTextInput editTextInput3 = editTextInputs.get(3);
            editTextInput3.setContent(checkInTime);
        }
        // The check-in date becomes the earliest date that can be picked. If it cannot be parsed,
        // no earliest date is set.
        Date date = DateUtils.changeStringToDate(checkInTime);
        if (date != null) {
            // Stored as epoch milliseconds; the picker reads this on its next tap, so the earliest
            // date applies from then on.
            editLimitDateTimePicker.setMinTime(date.getTime());
        }

    }
}
