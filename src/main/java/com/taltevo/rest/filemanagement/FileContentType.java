/*
 * Maps the two kinds of catalog entry to the lowercase codes used on the wire, and fromCode turns
 * a code back into its constant.
 */
package com.taltevo.rest.filemanagement;

/**
 * Kinds of entry in a file catalog: a folder or a file.
 */
public enum FileContentType {

    FOLDER("folder"),
    FILE("file");

    public String code;

    private FileContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null for a null or unknown code.
     */
    public static FileContentType fromCode(String code) {
        // Matching is exact and case-sensitive, so "folder" gives FOLDER while "Folder" falls
        // through to null.
        if (code != null) {
            for (FileContentType type : FileContentType.values()) {
                if (type.getCode().equals(code)) {
                    return type;
                }
            }
        }
        return null;
    }
}
