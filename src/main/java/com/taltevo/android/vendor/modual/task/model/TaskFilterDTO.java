/*
 * Holds both the choice lists and the current selection of every task-list filter, so one object
 * can fill the drawer and also describe the query. Sort, deadline, operation time and status are
 * chosen by index into their list, while the origin app and service type are stored as the chosen
 * value itself. Nothing here checks an index against its list's size. copy lets a caller change
 * selections on a second object while this one keeps the old ones.
 */
package com.taltevo.android.vendor.modual.task.model;

import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.rest.generaltask.GeneralTaskAppDTO;
import java.util.List;

/**
 * The filters of one task list: sort order, deadline and operation time ranges, status, origin app, service type and create time; each index points into its list, 0 being "all".
 */
public class TaskFilterDTO {
    public List<TaskConstants.TaskOrderFilter> orderFilters;
    /**
     * A plain int, not checked against orderFilters; the same holds for the other selected...Index
     * fields, which default to 0 on a new object.
     */
    public int selectedOrderFilterIndex;
    public List<String> deadlineTitleList;
    public int selectedDeadlineTimeFilterIndex;
    public List<String> operationTimeTitleList;
    public int selectedOperationTimeFilterIndex;
    public List<TaskConstants.TaskStatus> taskStatuses;
    public int selectedTaskStatusIndex;
    public List<GeneralTaskAppDTO> generalTaskAppDTOS;
    /**
     * The chosen app is kept as the DTO itself, not as a position in generalTaskAppDTOS.
     */
    public GeneralTaskAppDTO selectedOriginApp;
    public List<String> allServiceTypes;
    /**
     * A string taken from allServiceTypes, not an index into it.
     */
    public String selectedServiceType;
    /**
     * Boxed Long, so either bound can be null, unlike the int indices.
     */
    public Long createTimeStart;
    public Long createTimeEnd;

    public List<TaskConstants.TaskOrderFilter> getOrderFilters() {
        return orderFilters;
    }

    public void setOrderFilters(List<TaskConstants.TaskOrderFilter> orderFilters) {
        this.orderFilters = orderFilters;
    }

    public int getSelectedOrderFilterIndex() {
        return selectedOrderFilterIndex;
    }

    public void setSelectedOrderFilterIndex(int selectedOrderFilterIndex) {
        this.selectedOrderFilterIndex = selectedOrderFilterIndex;
    }

    public List<String> getDeadlineTitleList() {
        return deadlineTitleList;
    }

    public void setDeadlineTitleList(List<String> deadlineTitleList) {
        this.deadlineTitleList = deadlineTitleList;
    }

    public int getSelectedDeadlineTimeFilterIndex() {
        return selectedDeadlineTimeFilterIndex;
    }

    public void setSelectedDeadlineTimeFilterIndex(int selectedDeadlineTimeFilterIndex) {
        this.selectedDeadlineTimeFilterIndex = selectedDeadlineTimeFilterIndex;
    }

    public List<String> getOperationTimeTitleList() {
        return operationTimeTitleList;
    }

    public void setOperationTimeTitleList(List<String> operationTimeTitleList) {
        this.operationTimeTitleList = operationTimeTitleList;
    }

    public int getSelectedOperationTimeFilterIndex() {
        return selectedOperationTimeFilterIndex;
    }

    public void setSelectedOperationTimeFilterIndex(int selectedOperationTimeFilterIndex) {
        this.selectedOperationTimeFilterIndex = selectedOperationTimeFilterIndex;
    }

    public List<TaskConstants.TaskStatus> getTaskStatuses() {
        return taskStatuses;
    }

    public void setTaskStatuses(List<TaskConstants.TaskStatus> taskStatuses) {
        this.taskStatuses = taskStatuses;
    }

    public int getSelectedTaskStatusIndex() {
        return selectedTaskStatusIndex;
    }

    public void setSelectedTaskStatusIndex(int selectedTaskStatusIndex) {
        this.selectedTaskStatusIndex = selectedTaskStatusIndex;
    }

    public List<GeneralTaskAppDTO> getGeneralTaskAppDTOS() {
        return generalTaskAppDTOS;
    }

    public void setGeneralTaskAppDTOS(List<GeneralTaskAppDTO> generalTaskAppDTOS) {
        this.generalTaskAppDTOS = generalTaskAppDTOS;
    }

    public GeneralTaskAppDTO getSelectedOriginApp() {
        return selectedOriginApp;
    }

    public void setSelectedOriginApp(GeneralTaskAppDTO selectedOriginApp) {
        this.selectedOriginApp = selectedOriginApp;
    }

    public List<String> getAllServiceTypes() {
        return allServiceTypes;
    }

    public void setAllServiceTypes(List<String> allServiceTypes) {
        this.allServiceTypes = allServiceTypes;
    }

    public String getSelectedServiceType() {
        return selectedServiceType;
    }

    public void setSelectedServiceType(String selectedServiceType) {
        this.selectedServiceType = selectedServiceType;
    }

    public Long getCreateTimeStart() {
        return createTimeStart;
    }

    public void setCreateTimeStart(Long createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public Long getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(Long createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    /** A copy the filter drawer edits until its choices are applied. */
    public TaskFilterDTO copy() {
        // Only the fields are copied, so the lists and the selected app DTO are the same objects
        // in both. Changing a list's contents therefore shows in both, but setting an index or
        // field on the copy leaves this one alone. Example: setting copy.selectedTaskStatusIndex
        // to 2 leaves this object's value at, say, 0.
        TaskFilterDTO dto = new TaskFilterDTO();
        dto.orderFilters = orderFilters;
        dto.selectedOrderFilterIndex = selectedOrderFilterIndex;
        dto.deadlineTitleList = deadlineTitleList;
        dto.selectedDeadlineTimeFilterIndex = selectedDeadlineTimeFilterIndex;
        dto.operationTimeTitleList = operationTimeTitleList;
        dto.selectedOperationTimeFilterIndex = selectedOperationTimeFilterIndex;
        dto.taskStatuses = taskStatuses;
        dto.selectedTaskStatusIndex = selectedTaskStatusIndex;
        dto.generalTaskAppDTOS = generalTaskAppDTOS;
        dto.selectedOriginApp = selectedOriginApp;
        dto.allServiceTypes = allServiceTypes;
        dto.selectedServiceType = selectedServiceType;
        dto.createTimeStart = createTimeStart;
        dto.createTimeEnd = createTimeEnd;
        return dto;
    }
}
