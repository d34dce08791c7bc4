/*
 * Value of a multi-select field: the selected values and a pinyin list. Both lists are annotated
 * with @ItemType(String.class) so their element type can be found at run time.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormMultiSelectDTO {

    @ItemType(String.class)
    public List<String> pinYin;
    
    @ItemType(String.class)
    public List<String> selectValue;

    /**
     * 获取拼音
     */
    public List<String> getPinYin() {
        return pinYin;
    }

    /**
     *  获取选中值
     */
    public List<String> getSelectValue() {
        return selectValue;
    }

    /**
     * 设置拼音
     */
    public void setPingYin(List<String> pinYin) {
        // Assigns the pinYin field that getPinYin returns.
        this.pinYin = pinYin;
    }

    /**
     * 设置选中值
     */
    public void setSelectValue(List<String> selectValue) {
        this.selectValue = selectValue;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
