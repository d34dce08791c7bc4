/*
 * Pairs a table name with the ids of rows to delete from that table; toString renders the pair as
 * JSON through StringHelper.
 */
package com.taltevo.rest.quality;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class OfflineDeleteTablesInfo {
    
    public String tableName;
    /**
     * Names Long as the element type of the erased list; the class declares no constructor, so it
     * gets the implicit no-argument one and both fields start null.
     */
    @ItemType(Long.class)
    public List<Long> deleteIds;

    public List<Long> getDeleteIds() {
        return deleteIds;
    }

    public String getTableName() {
        return tableName;
    }

    public void setDeleteIds(List<Long> deleteIds) {
        this.deleteIds = deleteIds;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
