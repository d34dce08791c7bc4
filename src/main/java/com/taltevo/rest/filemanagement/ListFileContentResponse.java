/*
 * Result of listing a catalog's contents, with folders and files returned as two separate lists of
 * the same FileContentDTO type.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFileContentResponse {
    @ItemType(FileContentDTO.class)
    public List<FileContentDTO> folders;

    @ItemType(FileContentDTO.class)
    public List<FileContentDTO> files;

    public List<FileContentDTO> getFolders() {
        return folders;
    }

    public void setFolders(List<FileContentDTO> folders) {
        this.folders = folders;
    }

    public List<FileContentDTO> getFiles() {
        return files;
    }

    public void setFiles(List<FileContentDTO> files) {
        this.files = files;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
