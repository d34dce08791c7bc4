/*
 * Request body for a batch update of quality specifications under one namespace and parent, with
 * each specification carried as a create command. Every field is public and is also exposed
 * through plain getters and setters.
 */
package com.taltevo.rest.quality;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class BatchUpdateQualitySpecificationsCommand {
    public Integer namespaceId;

    public Long parentId;

    /**
     * ItemType records the element class of this list, which Java erases from the generic type at
     * runtime.
     */
    @ItemType(CreateQualitySpecificationCommand.class)
    public List<CreateQualitySpecificationCommand> specifications;

    public BatchUpdateQualitySpecificationsCommand() {
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getParentId() {
        return parentId;
    }

    public List<CreateQualitySpecificationCommand> getSpecifications() {
        return specifications;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setSpecifications(List<CreateQualitySpecificationCommand> specifications) {
        this.specifications = specifications;
    }

    @Override
    public String toString() {
        // Delegates to StringHelper.toJsonString, so printing the command yields JSON rather than
        // the default identity string.
        return StringHelper.toJsonString(this);
    }
}
