/*
 * Holds the catalogs returned when file catalogs are listed; toString renders the whole object
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.filemanagement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFileCatalogResponse {
    @ItemType(FileCatalogDTO.class)
    public List<FileCatalogDTO> catalogs;

    public List<FileCatalogDTO> getCatalogs() {
        return catalogs;
    }

    public void setCatalogs(List<FileCatalogDTO> catalogs) {
        this.catalogs = catalogs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
