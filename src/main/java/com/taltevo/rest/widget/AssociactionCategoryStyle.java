/*
 * Gives each style a byte code and a name, and offers two static lookups. Both lookups scan
 * values() in order and return null when nothing matches.
 */
package com.taltevo.rest.widget;

/**
 * Tab style of an association category group: plain text, text in a board, text with an icon,
 * or text with an image; known by a byte code and by the style name a group carries.
 */
public enum AssociactionCategoryStyle {
    TEXT((byte) 1, "Text"),
    TEXT_WITH_BOARD((byte) 2, "TextWithBoard"),
    TEXT_WITH_ICON((byte) 3, "TextWithIcon"),
    TEXT_WITH_IMAGE((byte) 4, "TextWithImage");

    public Byte code;
    /**
     * This is separate from Enum.name(): TEXT_WITH_BOARD.name() gives "TEXT_WITH_BOARD", while
     * this field holds "TextWithBoard".
     */
    public String name;

    private AssociactionCategoryStyle(byte code, String name) {
        this.code = code;
        this.name = name;
    }

    public Byte getCode() {
        return code;
    }

    /**
     * Byte.equals(null) is false, so a null argument returns null rather than throwing.
     */
    public static AssociactionCategoryStyle fromCode(Byte code) {
        for (AssociactionCategoryStyle t : values()) {
            if (t.code.equals(code)) {
                return t;
            }
        }
        return null;
    }

    /**
     * This overload matches by name, ignoring case, so "textwithicon" yields TEXT_WITH_ICON. A
     * bare null literal is ambiguous between the two overloads and will not compile.
     */
    public static AssociactionCategoryStyle fromCode(String name) {
        for (AssociactionCategoryStyle t : values()) {
            if (t.name.equalsIgnoreCase(name)) {
                return t;
            }
        }
        return null;
    }
}
