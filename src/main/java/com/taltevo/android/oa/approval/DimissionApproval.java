/*
 * Builds a dismissal application form component. It asks the server for dismissal reasons as soon
 * as it is constructed. When getView runs, it inflates a container, creates an ApprovalEditor
 * inside it and appends three read-only applicant rows, a gap, a date picker, a reason picker and
 * an optional multi-line remark. The reasons list is shared between the network callback and the
 * picker setup, so whichever happens last fills the picker. getString serialises date, reason and
 * remark into a ComponentDismissApplicationValue, and setTextByCached and setTextByFiled restore
 * values from such JSON; these methods, isEmpty, setEditable and checkValid use objects created by
 * getView, so it must run first.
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
import com.taltevo.android.editor.EditPickerInput;
import com.taltevo.android.editor.EditPunchException;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditVerticalDivider;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.oa.approval.rest.ListArchivesDismissCategoriesRequest;
import com.taltevo.android.oa.approval.view.SubFormView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.archives.ListArchivesDismissCategoriesRestResponse;
import com.taltevo.rest.archives.ListDismissCategoriesResponse;
import com.taltevo.rest.enterpriseApproval.ComponentDismissApplicationValue;
import com.taltevo.rest.general_approval.GeneralFormDataVisibleType;
import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.rest.general_approval.GeneralFormTextDTO;

import java.util.ArrayList;
import java.util.List;

public class DimissionApproval extends EditView {

    /**
     * Used for resources, the reasons request and the editor and picker constructors.
     */
    public final Activity mActivity;

    /**
     * Stored by getView; addGapLine and addLineDivider build their views with this inflater, while
     * the field rows use the editor's own inflater.
     */
    public LayoutInflater inflater;

    /**
     * The ll_container view from the inflated layout; the ApprovalEditor and the remark divider
     * are attached to its parent, not to it.
     */
    public LinearLayout mllContainer;

    /**
     * Inflated once and reused on later getView calls.
     */
    public View mView;

    public final String mSourceType;

    /**
     * Taken from the ApprovalEditor in inflateLayout and null until then; its size gives the
     * position of new rows, and addLineDivider scans it backwards.
     */
    public List<EditView> editViews;

    public ApprovalEditor mApprovalEditor;

    public EditPickerInput editPickerInput;

    /**
     * Reasons returned by the categories request; null until a response with non-null reasons
     * arrives.
     */
    public List<String> list;

    public View editPickerInputView;

    public EditLimitDateTimePicker editLimitDateTimePicker;

    public EditTextMultiLineInput editTextMultiLineInput;

    /**
     * Created lazily by getString or replaced by setTextByFiled; getString overwrites only time,
     * reason and remark, so applicant fields parsed by setTextByFiled stay in the serialised JSON.
     */
    public ComponentDismissApplicationValue dismissApplicationValue;

    public View editNewDateTimePickerView;

    public View editTextView;

    public String tag;


    /**
     * Starts the reasons request before any view exists, so the response may land before or after
     * addEditPickerInput builds the picker.
     */
    public DimissionApproval(Activity activity, String tag, String definitionType, String sourceType) {
        super(definitionType);
        this.tag = tag;
        this.mActivity = activity;
        this.mSourceType = sourceType;

        listArchivesDismissCategoriesRequest();
    }

    @Override
    public boolean isEmpty() {
        // True only when every collected view reports empty; an empty list also counts as empty.
        for (EditView formView : editViews) {
            if (!formView.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 选择申请离职日期
     *
     * @param inflater
     * @param route
     */
    private void addEditLimitDatePicker(LayoutInflater inflater, ViewGroup route) {
        // Position is the count of views already collected; e.g. if only the three applicant rows
        // precede it, the picker gets position 3.
        final int position = editViews.size();
        final String title = "申请离职日期";
        final GeneralFormDataVisibleType generalFormDataVisibleType = GeneralFormDataVisibleType.EDITABLE;
        editLimitDateTimePicker = new EditLimitDateTimePicker(position, "", title, title, "请选择", "", true, EditLimitDateTimePicker.TimeType.DATE, System.currentTimeMillis(), -1L);
        editLimitDateTimePicker.setOnEditViewRequest(onRequest);
        editNewDateTimePickerView = editLimitDateTimePicker.getView(inflater, route);
        TextView tvMust = (TextView) editNewDateTimePickerView.findViewById(R.id.tv_is_important);
        // An asterisk in the must column marks the row as required; the optional remark row gets a
        // blank instead.
        tvMust.setText("*");

        TextView tvTitle = (TextView) editNewDateTimePickerView.findViewById(R.id.tv_title);
        tvTitle.setMaxEms(10);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The visibility type is fixed to EDITABLE here, so the row is attached to route and stays
        // required.
        if (generalFormDataVisibleType != GeneralFormDataVisibleType.HIDDEN) {
            route.addView(editNewDateTimePickerView);
        } else {
            editLimitDateTimePicker.setRequire(false);
            editLimitDateTimePicker.setVisibility(false);
        }
        // Collected so that isEmpty, addLineDivider and the next row's position take this row into
        // account.
        editViews.add(editLimitDateTimePicker);

        // Exceptions from setting the time type are printed and ignored, leaving the picker as
        // constructed.
        try {
            editLimitDateTimePicker.setTimeType(EditLimitDateTimePicker.TimeType.DATE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final TextView tvContent = editLimitDateTimePicker.getContentView();

        tvContent.setEllipsize(TextUtils.TruncateAt.END);

    }

    /**
     * 添加离职原因
     *
     * @param inflater
     * @param route
     */
    private void addEditPickerInput(LayoutInflater inflater, ViewGroup route) {
        final GeneralFormDataVisibleType generalFormDataVisibleType = GeneralFormDataVisibleType.EDITABLE;

        // A divider goes in only if the nearest visible collected view is not one of the kinds
        // excluded in addLineDivider.
        addLineDivider(route, generalFormDataVisibleType);

        // Unlike the other rows, the picker's position argument is the constant 5 rather than
        // editViews.size().
        editPickerInput = new EditPickerInput(mActivity, 5, "", "离职原因", "离职原因", "请选择", "", true);
        editPickerInput.setOnEditViewRequest(onRequest);
        editPickerInputView = editPickerInput.getView(inflater, route);
        TextView tvMust = (TextView) editPickerInputView.findViewById(R.id.tv_is_important);
        tvMust.setText("*");
        TextView tvTitle = (TextView) editPickerInputView.findViewById(R.id.tv_title);
        tvTitle.setMaxEms(10);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        if (generalFormDataVisibleType != GeneralFormDataVisibleType.HIDDEN) {
            route.addView(editPickerInputView);
        } else {
            editPickerInput.setRequire(false);
            editPickerInput.setVisibility(false);
        }
        editViews.add(editPickerInput);

        try {
            // Covers the case where the reasons response arrived before this row was built; the
            // opposite order is handled in the request callback.
            if (this.list != null && !this.list.isEmpty()) {
                editPickerInput.setDataList(list);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final TextView tvContent = editPickerInput.getContentView();
        tvContent.setEllipsize(TextUtils.TruncateAt.END);

    }


    /**
     * 离职原因备注
     *
     * @param inflater
     * @param route
     */
    private void addEditTextMultiLineInput(LayoutInflater inflater, ViewGroup route) {
        final int position = editViews.size();
        final String title = "离职原因备注";
        final String hint = "请输入";
        final GeneralFormDataVisibleType generalFormDataVisibleType = GeneralFormDataVisibleType.EDITABLE;

        // This divider goes into the parent of mllContainer, not into route like the other
        // dividers.
        addLineDivider((ViewGroup) mllContainer.getParent(), generalFormDataVisibleType);

        editTextMultiLineInput = new EditTextMultiLineInput(mActivity, position, title, hint);
        // The remark is optional, matching the blank must column set below.
        editTextMultiLineInput.setRequire(false);
        editTextMultiLineInput.setOnEditViewRequest(onRequest);
        editTextView = editTextMultiLineInput.getView(inflater, route);
        TextView tvMust = (TextView) editTextView.findViewById(R.id.tv_is_important);
        tvMust.setText(" ");
        TextView tvTitle = (TextView) editTextView.findViewById(R.id.tv_title);
        tvTitle.setMaxEms(10);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);

        TextView tvContent = (TextView) editTextView.findViewById(R.id.tv_content);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);

        if (generalFormDataVisibleType != GeneralFormDataVisibleType.HIDDEN) {
            route.addView(editTextView);
        } else {
            editTextMultiLineInput.setRequire(false);
            editTextMultiLineInput.setVisibility(false);
        }
        editViews.add(editTextMultiLineInput);

        // Content starts empty and right-aligned; setTextByCached may fill it later.
        editTextMultiLineInput.setInputTextGravity(Gravity.RIGHT);
        editTextMultiLineInput.setTag(String.valueOf(""));
        editTextMultiLineInput.setTitle("离职原因备注");
        editTextMultiLineInput.setContent("");

        // With the visibility type fixed to EDITABLE, the field is left editable.
        if (generalFormDataVisibleType == GeneralFormDataVisibleType.READONLY) {
            editTextMultiLineInput.setEditable(false);
        } else {
            editTextMultiLineInput.setEditable(true);
        }

    }

    /**
     * 添加间隔
     *
     * @param route
     */
    private void addGapLine(ViewGroup route) {
        // Built with the field inflater and never added to editViews, so it affects neither row
        // positions nor divider decisions.
        EditGapLine editGapLine = new EditGapLine(null, mActivity.getResources().getDimensionPixelOffset(R.dimen.divider_module_default), false, false);
        editGapLine.getView(inflater, route);
    }

    /**
     * add divider
     *
     * @param route route
     */
    private void addLineDivider(ViewGroup route, GeneralFormDataVisibleType generalFormDataVisibleType) {
        // Walks editViews from the end to find the nearest visible view; e.g. for [A visible, B
        // hidden] it checks B, then A, and adds a divider unless A is one of the excluded kinds. A
        // null visibility type counts as visible.
        int index = editViews.size();

        if (index > 0 && (generalFormDataVisibleType == null || generalFormDataVisibleType != GeneralFormDataVisibleType.HIDDEN)) {
            EditView formView = null;
            for (int i = 1; i <= index; i++) {
                formView = editViews.get(index - i);
                if (formView.visibility) {
                    break;
                }
            }
            // If the loop found nothing visible, formView is the first element and is still
            // invisible, so no divider is added.
            if (!formView.visibility) {
                return;
            }
            // No divider is added after these kinds of views.
            if (formView instanceof SubFormView
                    || formView instanceof EditEnterpriseContact
                    || formView instanceof EditAttendanceApproval
                    || formView instanceof EditPunchException
                    || formView instanceof EditAskForLeave) {

            } else {
                EditVerticalDivider editVerticalDivider = new EditVerticalDivider(null, true);
                editVerticalDivider.getView(inflater, route);
            }
        }
    }

    private void addSingleText(LayoutInflater inflater, ViewGroup route) {
        // Three fixed applicant rows; setTextByFiled later fills them by index in this order.
        String[] titleArr = {"申请人", "所在部门", "所在岗位"};
        List<GeneralFormFieldDTO> generalFormFieldDTOS = getGeneralFormFieldDTOList(titleArr);

        for (int i = 0; i < generalFormFieldDTOS.size(); i++) {
            GeneralFormDataVisibleType generalFormDataVisibleType = GeneralFormDataVisibleType.READONLY;
            // Each row is preceded by a divider when addLineDivider finds a suitable visible view
            // before it.
            addLineDivider(route, generalFormDataVisibleType);

            GeneralFormFieldDTO dto = generalFormFieldDTOS.get(i);
            String label = dto.getFieldDesc();
            String text = ApprovalUtils.getDynamicFieldContent(dto);
            // The row index i is the position, and the DTO is passed as JSON along with its name,
            // display name and description.
            EditTextInput editTextInput = new EditTextInput(i, GsonHelper.toJson(dto), dto.getFieldName(), dto.getFieldDisplayName(), label, text, false);
            editTextInput.setOnEditViewRequest(onRequest);
            View view = editTextInput.getView(inflater, route);
            TextView tvMust = (TextView) view.findViewById(R.id.tv_is_important);
            tvMust.setText(" ");

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setMaxEms(10);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            route.addView(view);
            editViews.add(editTextInput);

            editTextInput.getEditText().setGravity(Gravity.RIGHT);

            // Both focus flags are off, so the text can't be typed into, matching the READONLY
            // visibility type in the DTO.
            editTextInput.getEditText().setFocusable(false);
            editTextInput.getEditText().setFocusableInTouchMode(false);


            try {
                // A limitWord in the field's extra JSON sets the character limit, and otherwise
                // the limit is 24; parse errors are printed and the limit is left unset.
                GeneralFormTextDTO ex = GsonHelper.fromJson(dto.getFieldExtra(), GeneralFormTextDTO.class);
                if (ex != null && ex.getLimitWord() != null) {
                    editTextInput.setTextNumLimit(ex.getLimitWord());
                } else if (generalFormDataVisibleType != GeneralFormDataVisibleType.HIDDEN) {
                    editTextInput.setTextNumLimit(24);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            final TextView tvContent = editTextInput.getEditText();
            tvContent.setEllipsize(TextUtils.TruncateAt.END);

        }
    }

    public ApprovalEditor getApprovalEditor() {
        return mApprovalEditor;
    }


    private GeneralFormFieldDTO getGeneralFormFieldDTO(String name, String content) {
        // Builds a read-only, non-required single-line text field whose name and display name are
        // both the given title.
        GeneralFormFieldDTO dto = new GeneralFormFieldDTO();
        dto.setFieldType("SINGLE_LINE_TEXT");
        dto.setVisibleType("READONLY");
        dto.setFieldName(name);
        dto.setFieldDisplayName(name);
        dto.setRequiredFlag((byte) 0);
        dto.setFieldValue(content);
        return dto;
    }

    private List<GeneralFormFieldDTO> getGeneralFormFieldDTOList(String[] name) {
        List<GeneralFormFieldDTO> list = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            list.add(getGeneralFormFieldDTO(name[i], ""));
        }

        return list;
    }


    private void inflateLayout() {
        // A fresh editor is created with an empty form-value map and no fields, then used as the
        // host for the rows added below.
        mApprovalEditor = new ApprovalEditor(mActivity, 5, mSourceType, new Bundle());
        ArrayMap<String, String> formValues = new ArrayMap<>();
        mApprovalEditor.setFormValues(formValues);
        boolean ok = mApprovalEditor.inflateLayout((ViewGroup) mllContainer.getParent(), new ArrayList<>(), onRequest);
        // If inflation fails, no rows are added and editViews keeps its previous value.
        if (ok) {
            LayoutInflater inflater = mApprovalEditor.getmInflater();
            ViewGroup route = mApprovalEditor.getRootLayout();
            editViews = mApprovalEditor.getEditViews();

            if (inflater != null && route != null) {
                // The order matters: each step reads editViews.size() and the last visible view to
                // decide positions and dividers.
                addSingleText(inflater, route);
                addGapLine(route);
                addEditLimitDatePicker(inflater, route);
                addEditPickerInput(inflater, route);
                addEditTextMultiLineInput(inflater, route);
            }
        }
    }


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated only once, but inflateLayout runs on every call, building a new
        // editor and a new set of rows each time.
        if (mView == null) {
            mView = inflater.inflate(R.layout.oa_approval_personnel_custom, container, false);
        }
        mllContainer = (LinearLayout) mView.findViewById(R.id.ll_container);
        this.inflater = inflater;

        inflateLayout();
        return mView;
    }


    public List<EditView> getEditViews() {
        // Never returns null: an empty list is returned when there is no editor or its list is
        // null.
        if (mApprovalEditor == null)
            return new ArrayList<>();

        List<EditView> views = mApprovalEditor.getEditViews();
        return views == null ? new ArrayList<>() : views;
    }


    @Override
    public void saveDraft(String json, SparseArray<String> selectedList) {

    }

    @Override
    public void useDraft(String json, SparseArray<String> list) {

    }

    @Override
    public String getString() {

        // Reads the three editable rows; any other fields already on dismissApplicationValue are
        // kept in the output.
        if (dismissApplicationValue == null) {
            dismissApplicationValue = new ComponentDismissApplicationValue();
        }
        dismissApplicationValue.setDismissTime(editLimitDateTimePicker.getString());
        dismissApplicationValue.setDismissReason(editPickerInput.getContent());
        dismissApplicationValue.setDismissRemark(editTextMultiLineInput.getContent());

        return GsonHelper.toJson(dismissApplicationValue);
    }

    @Override
    public boolean checkValid() {
        // Validation is delegated entirely to the editor.
        return mApprovalEditor.checkValid();
    }

    public String getTag() {
        return tag;
    }

    private void listArchivesDismissCategoriesRequest() {
        ListArchivesDismissCategoriesRequest request = new ListArchivesDismissCategoriesRequest(mActivity);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Only this response type with non-null reasons replaces list; any other response
                // leaves it untouched.
                if (response instanceof ListArchivesDismissCategoriesRestResponse) {

                    ListDismissCategoriesResponse re = ((ListArchivesDismissCategoriesRestResponse) response).getResponse();
                    if (re != null && re.getReasons() != null) {
                        list = re.getReasons();
                        // Pushes the reasons into the picker if it already exists; otherwise
                        // addEditPickerInput picks them up from list.
                        if (editPickerInput != null && list.size() > 0) {
                            editPickerInput.setDataList(list);
                        }
                    }

                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
                // Errors are ignored, so list keeps its current value and the picker gets no data
                // from this request.
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {

            }
        });
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * 设置是否能点击
     *
     * @param clickable 是否可以点击
     */
    public void setEditable(boolean clickable) {
        // Only the date, reason and remark rows are toggled; the read-only applicant rows are left
        // as they are.
        editNewDateTimePickerView.setClickable(clickable);
        editPickerInputView.setClickable(clickable);
        editTextView.setClickable(clickable);
    }

    public void setTextByCached(String json) {
        ComponentDismissApplicationValue cached = GsonHelper.fromJson(json, ComponentDismissApplicationValue.class);
        String dismissTime = cached.getDismissTime();
        String dismissReason = cached.getDismissReason();
        String dismissRemark = cached.getDismissRemark();
        // An empty or missing value leaves its row unchanged, so a partial cache restores only
        // what it contains.
        if (!TextUtils.isEmpty(dismissTime)) {
            editLimitDateTimePicker.setText(dismissTime);
        }
        if (!TextUtils.isEmpty(dismissReason)) {
            editPickerInput.setContent(dismissReason);
        }

        if (!TextUtils.isEmpty(dismissRemark)) {
            editTextMultiLineInput.setContent(dismissRemark);
        }


    }

    public void setTextByFiled(String json) {
        // Replaces dismissApplicationValue, so the applicant details parsed here carry into the
        // next getString result.
        this.dismissApplicationValue = GsonHelper.fromJson(json, ComponentDismissApplicationValue.class);
        String applierName = dismissApplicationValue.getApplierName();
        String applierDepartment = dismissApplicationValue.getApplierDepartment();
        String applierJobPosition = dismissApplicationValue.getApplierJobPosition();

        List<EditTextInput> editTextInputs = mApprovalEditor.getEditTextInputs();
        // Assumes the editor's first three text inputs are the applicant rows, in the order
        // addSingleText added them; with fewer than three, nothing is filled.
        if (editTextInputs != null && editTextInputs.size() >= 3) {
            editTextInputs.get(0).setContent(applierName);
            editTextInputs.get(1).setContent(applierDepartment);
            editTextInputs.get(2).setContent(applierJobPosition);
        }

    }


}
