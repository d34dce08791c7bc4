package com.taltevo.rest.filemanagement;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFileContentResponse {
    public List folders;

    public List files;

    public List getFolders() {
        return folders;
    }

    public void setFolders(List folders) {
        this.folders = folders;
    }

    public List getFiles() {
        return files;
    }

    public void setFiles(List files) {
        this.files = files;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
