/*
 * Search result split into catalogs, folders and files, each in its own list; there are no
 * setters, so whoever builds it assigns the public fields.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SearchFileResponse {
    @ItemType(FileCatalogDTO.class)
    public List<FileCatalogDTO> catalogs;

    @ItemType(FileContentDTO.class)
    public List<FileContentDTO> folders;

    @ItemType(FileContentDTO.class)
    public List<FileContentDTO> files;

    public List<FileCatalogDTO> getCatalogs() {
        return catalogs;
    }

    public List<FileContentDTO> getFolders() {
        return folders;
    }

    public List<FileContentDTO> getFiles() {
        return files;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
