/*
 * Wraps a list of FlowCaseFileDTO with bean accessors. toString serializes the whole object with
 * StringHelper, so the file list can be turned into a JSON string.
 */
package com.taltevo.android.vendor.modual.workflow.module;

import com.taltevo.rest.flow.FlowCaseFileDTO;
import com.taltevo.util.StringHelper;
import java.util.ArrayList;

/**
 * Value of a file field of a flow case: its files.
 */
public class FlowCaseFile {

    public ArrayList<FlowCaseFileDTO> files;

    public ArrayList<FlowCaseFileDTO> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<FlowCaseFileDTO> files) {
        this.files = files;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
