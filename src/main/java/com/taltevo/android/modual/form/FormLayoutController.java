/*
 * Builds a vertical LinearLayout with one view per general form field and keeps the components
 * whose views were added. inflateLayout stores the config first, because each component reads it
 * through getConfig while creating its view. It then gets a component from createComponent, which
 * maps a field type to a viewer class or falls back to BaseComponent. Once all views exist, the
 * widest title width is applied to every kept component.
 */
package com.taltevo.android.modual.form;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.modual.form.component.viewer.HContractChargeSettledViewerComponent;
import com.taltevo.android.modual.form.component.viewer.HContractPriceRulesViewerComponent;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.rest.generalformv2.GeneralFormV2FieldCustomType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the fields of a general form (v2), one component per field by its type. A viewer leaves
 * out fields with nothing in them; unless it is vertical, the titles are given one width so the
 * values line up.
 */
public class FormLayoutController {

    /**
     * Defaults are all off: viewer mode, horizontal rows and no org id.
     */
    public static class Config {
        public boolean isEditMode;
        public boolean isVerticalViewer;
        public Long orgId;
    }

    public Context mContext;
    public Config mConfig = new Config();
    /**
     * Components from the last inflateLayout call, only those whose views were added; cleared at
     * each call.
     */
    public List<BaseComponent> mComponents = new ArrayList<>();

    public FormLayoutController(Context context) {
        mContext = context;
    }

    public Config getConfig() {
        return mConfig;
    }

    public View inflateLayout(List<GeneralFormFieldDTO> fields, Config config) {
        // Set before any component is created, because BaseComponent.createView reads getConfig
        // for its orientation; null means default settings.
        mConfig = config == null ? new Config() : config;
        mComponents.clear();

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // A null field list yields an empty layout, with mComponents already cleared.
        if (fields == null) {
            return layout;
        }

        int maxTitleWidth = 0;
        for (GeneralFormFieldDTO field : fields) {
            BaseComponent component = createComponent(field);
            // The view is built before the empty check, and getTitleViewWidth below needs the
            // title view that createView sets.
            View view = component.createView();
            // Outside edit mode a field with no content is left out entirely, so it plays no part
            // in the title width either.
            if (!mConfig.isEditMode && component.isContentEmpty()) {
                continue;
            }
            layout.addView(view);
            mComponents.add(component);
            maxTitleWidth = Math.max(maxTitleWidth, component.getTitleViewWidth());
        }

        // Example: titles measuring 120 and 200 pixels both get width 200, so their values start
        // at the same x. A vertical viewer stacks title above value, and each title keeps its own
        // width.
        if (!mConfig.isVerticalViewer) {
            for (BaseComponent component : mComponents) {
                component.updateTitleViewWidth(maxTitleWidth);
            }
        }
        return layout;
    }

    private BaseComponent createComponent(GeneralFormFieldDTO field) {
        // Type codes other than the two custom ones fall through to the plain text component.
        GeneralFormV2FieldCustomType customType = GeneralFormV2FieldCustomType.fromCode(field.getFieldType());
        if (customType == GeneralFormV2FieldCustomType.CHARGE_SETTLED) {
            return new HContractChargeSettledViewerComponent(mContext, this, field);
        }
        if (customType == GeneralFormV2FieldCustomType.PRICE_RULES) {
            return new HContractPriceRulesViewerComponent(mContext, this, field);
        }
        return new BaseComponent(mContext, this, field);
    }
}
