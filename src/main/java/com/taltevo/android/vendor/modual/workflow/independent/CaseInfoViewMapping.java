/*
 * Maps a flow case's module id to the view class and the optional button listener for its case
 * info, and builds both by reflection. fromCode picks the constant whose code equals the id and
 * falls back to DEFAULT. newInstanceView and newIntanceListener then instantiate the chosen
 * classes, returning null instead of throwing when reflection fails.
 */
package com.taltevo.android.vendor.modual.workflow.independent;

import android.app.Activity;
import android.os.Bundle;

import com.taltevo.android.vendor.modual.workflow.independent.listener.BaseOnWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnPropertyRepairWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.listener.OnReservationWorkflowButtonListener;
import com.taltevo.android.vendor.modual.workflow.independent.view.BaseCaseInfoView;
import com.taltevo.android.vendor.modual.workflow.independent.view.DefaultCaseInfoView;
import com.taltevo.rest.common.ServiceModuleConstants;
import com.taltevo.rest.flow.FlowConstants;

/**
 * Which case-info view and which button listener a flow case detail uses, by the module id of
 * the case. Modules without an entry use DEFAULT.
 */
public enum CaseInfoViewMapping {
    /**
     * Code 0 also matches a module id of 0 passed to fromCode, which gives the same result as the
     * fallback.
     */
    DEFAULT(0L, DefaultCaseInfoView.class, null),
    OA_APPROVAL(ServiceModuleConstants.APPROVAL_MODULE, DefaultCaseInfoView.class, null),
    PROPERTY_REPAIR(FlowConstants.PM_TASK_MODULE, DefaultCaseInfoView.class, OnPropertyRepairWorkflowButtonListener.class),
    RESERVATION(FlowConstants.RENTALV2_MODULE, DefaultCaseInfoView.class, OnReservationWorkflowButtonListener.class);

    private final long code;
    /**
     * Each view class needs a public constructor taking (Activity, Bundle), because
     * newInstanceView looks it up with getConstructor.
     */
    private final Class<? extends BaseCaseInfoView> viewClass;
    /**
     * Listener classes need a public no-argument constructor for Class.newInstance. A null value
     * means the module has no listener.
     */
    private final Class<? extends BaseOnWorkflowButtonListener> listenerClass;

    CaseInfoViewMapping(long code, Class<? extends BaseCaseInfoView> viewClass, Class<? extends BaseOnWorkflowButtonListener> listenerClass) {
        this.code = code;
        this.viewClass = viewClass;
        this.listenerClass = listenerClass;
    }

    public long getCode() {
        return code;
    }

    public static CaseInfoViewMapping fromCode(long code) {
        // Scans the constants in declaration order, so if two codes were equal, the earlier
        // constant would win.
        for (CaseInfoViewMapping mapping : values()) {
            if (mapping.code == code) {
                return mapping;
            }
        }
        return DEFAULT;
    }

    /**
     * The mapping's view, built with (Activity, Bundle); null when it cannot be built.
     */
    public static BaseCaseInfoView newInstanceView(CaseInfoViewMapping mapping, Activity activity, Bundle bundle) {
        if (mapping == null) {
            return null;
        }
        try {
            // A missing constructor, an access failure or an exception thrown inside the
            // constructor is printed and turned into null, so callers must check for null.
            return mapping.viewClass.getConstructor(Activity.class, Bundle.class).newInstance(activity, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The mapping's button listener, or null when the module has none.
     */
    public static BaseOnWorkflowButtonListener newIntanceListener(CaseInfoViewMapping mapping) {
        if (mapping == null || mapping.listenerClass == null) {
            return null;
        }
        try {
            // Any exception from creating the listener is caught here too and gives null.
            return mapping.listenerClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
