/*
 * Shows a titled group of radio buttons built from the editRadios array and reports the chosen
 * option. With zero or one option no view is built, and the value comes straight from the array or
 * from the default. With more options, each button's view id is set to the option's id_2, so the
 * checked button id maps back to an option. Before the view exists, the options' selected flags
 * decide the answer. Drafts store the checked button id as a string.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.core.app.ModuleApplication;

/**
 * 多个单选框
 */
public class EditRadioGroup extends EditView  {

    public EditRadio[] editRadios = null;

    public RadioGroup radioGroup;

    public String display;
    public View view;   

    public EditRadioGroup(String tagName) {
        super(tagName);
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    /**
     * 返回选择的值
     */
    public int getServiceType() {
    	
    	
    	// Checks run in order. No options gives the default serviceTypeId, and a single option
    	// always gives its id_2. Once the group exists its checked id is returned, which is -1
    	// when nothing is checked. Otherwise the first option flagged selected wins.
    	if (editRadios ==null || editRadios.length == 0)return serviceTypeId;
    	if(editRadios.length ==1)return  editRadios[0].id_2;
    	
    	if(radioGroup != null)
    		return radioGroup.getCheckedRadioButtonId();
    	for(int i=0; i<editRadios.length; i++)
            if(editRadios[i].selected)
            	return editRadios[i].id_2;
		
		return serviceTypeId;
    	
    }

    /**
     * Default returned when no option applies; it is -1 unless set by the two-argument
     * constructor.
     */
    public int serviceTypeId = -1;
    
    @Override
    public boolean checkValid() {
    	return true;
    }
    
    public String getString() {  

    	if (editRadios ==null || editRadios.length == 0)return "";
    	
    	if(editRadios.length ==1)return editRadios[0].display;
    	
    	// Because each button carries id_2 as its view id, the checked id is matched against id_2
    	// here.
    	if(radioGroup != null){
	    	int id = radioGroup.getCheckedRadioButtonId();
	    	for(int i=0; i<editRadios.length; i++){
	            if(editRadios[i].id_2 == id)
	            	return editRadios[i].display;
	    	}
    	}else{
    		for(int i=0; i<editRadios.length; i++){
    			if(editRadios[i].selected)
    				return editRadios[i].display;
    		}
    	}
		
		// Reached when nothing is checked or selected; the result then comes from the base class.
		return super.getString();
    }

    public View getView(LayoutInflater inflater, ViewGroup container) {
    	
    	// Returns null for zero or one option, so callers must handle a missing view, and
    	// radioGroup then stays null.
    	if (editRadios ==null || editRadios.length <= 1)return null;
    	
    	if (this.view != null){
    		return this.view;
    	}
    	
    	ModuleApplication.getContext();

    	this.view = inflater.inflate(R.layout.topic_editer_radiogroup, container, false);

        TextView tv = (TextView) view.findViewById(R.id.edit_radiogroup_name);  
        tv.setText(display);  

        radioGroup = (RadioGroup)view.findViewById(R.id.edit_radiogroup);
        RadioButton radio = null;
        
        for(int i=0; i<editRadios.length; i++) {

        	radio = (RadioButton)inflater.inflate(R.layout.fragment_forum_edit_radio,radioGroup,false);
        	radio.setText(editRadios[i].display); 
        	radio.setId(editRadios[i].id_2);

        	radioGroup.addView(radio); 
        	
        	// Options flagged selected are checked as they are added. If several are flagged, each
        	// later check replaces the earlier one, leaving the last.
        	if(editRadios[i].selected)
        		radioGroup.check(editRadios[i].id_2);
        }

        this.view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        
        return this.view;  
    }  
    
    public void hideTitle() {
        if (view != null) {
        	view.findViewById(R.id.edit_radiogroup_name).setVisibility(View.GONE);
        }
    }

    public void saveDraft(String prefix, SparseArray<String> draft) {
        if (radioGroup != null && tagName != null)
            draft.put(String.valueOf(prefix + tagName).hashCode(),
                String.valueOf(radioGroup.getCheckedRadioButtonId()));
    }

    @Override
    public void setVisibility(boolean visible) {
        super.setVisibility(visible);
        if (view != null)
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void useDraft(String prefix, SparseArray<String> draft) {

        if (radioGroup != null && tagName != null) {
            // A missing or non-numeric entry makes Integer.valueOf throw, and the catch leaves the
            // current selection unchanged.
            String value = draft.get(String.valueOf(prefix + tagName).hashCode());
            try {
                Integer id = Integer.valueOf(value);
                radioGroup.check(id);
            } catch (Exception e) {
            }
        }
    }

    public EditRadioGroup(String tagName, int default_service_id) {
        super(tagName);
        this.serviceTypeId = default_service_id;
    }

}
