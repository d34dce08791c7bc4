/*
 * Holds one string that getNodeType returns as it is; the string is null until filled.
 */
package com.taltevo.android.vendor.modual.park.model;

/**
 * Parameters a workflow node carries as JSON; nodeType names the kind of node.
 */
public class NodeParam {

    public String nodeType;

    public String getNodeType() {
        return nodeType;
    }
}
