/*
 * Defines the contract for workflow row views: a subclass builds its View in getView and fills it
 * in bindData from a KeyValue, which pairs a label and a text value with a KeyValueType whose int
 * codes run from 0 to 5.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.View;

public abstract class BaseItemView {
    public static final String TAG = "BaseItemView";


    /**
     * Context used by subclasses to inflate their layouts; the base class never sets mView, so it
     * stays null until a subclass's getView creates it.
     */
    public Context mContext;
    public View mView;

    public BaseItemView(Context context) {
        this.mContext = context;
    }

    public abstract View getView();
    public abstract void bindData(KeyValue value);

    public static class KeyValue {
        public KeyValueType type;
        public String key;
        public String value;

        public String getKey() {
            return key;
        }
        public void setKey(String key) {
            this.key = key;
        }
        public KeyValueType getType() {
            return type;
        }
        public void setType(KeyValueType type) {
            this.type = type;
        }
        public String getValue() {
            return value;
        }
        public void setValue(String value) {
            this.value = value;
        }
    }

    public enum KeyValueType {
        UNSUPPORT(0),
        KEY_VALUE(1),
        MULTI_LINE(2),
        TEXT(3),
        IMAGE(4),
        FILE(5)
        ;

        public int code;

        KeyValueType(int code) {
            this.code = code;
        }

        /**
         * Scans every constant in turn; a code with no match, such as 9, yields KEY_VALUE rather
         * than UNSUPPORT. Being an instance method, it has to be called on an existing constant.
         */
        public KeyValueType fromCode(int code) {
            for (KeyValueType value : KeyValueType.values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return KEY_VALUE;
        }

        public int getCode() {
            return code;
        }
    }

}
