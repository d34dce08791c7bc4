/*
 * Enumerates the kinds of post content: text, image, audio, video and rich text. Each kind is
 * bound to a lowercase string code, and fromCode resolves a code back to its constant.
 */
package com.taltevo.rest.forum;

/**
 * <ul>
 * <li>TEXT : text(文本)</li>
 * <li>IMAGE : image(图片)</li>
 * <li>AUDIO : audio(音频)</li>
 * <li>VIDEO : video(视频)</li>
 * <li>RICH_TEXT : rich_text(富文本)</li>
 * </ul>
 */
public enum PostContentType {
    /**
     * 文本
     */
    TEXT("text"),

    /**
     * 图片
     */
    IMAGE("image"),

    /**
     * 音频
     */
    AUDIO("audio"),

    /**
     * 视频
     */
    VIDEO("video"),

     /**
   	  * 富文本
   	  */
    RICH_TEXT("rich_text");


     public String code;

    PostContentType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Matching ignores case, so "IMAGE" and "Image" both give IMAGE, while null or an unrecognized
     * code such as "gif" returns null. Each constant has its own branch, so a newly added constant
     * also needs a branch here, or fromCode will never return it.
     */
    public static PostContentType fromCode(String code) {
        if(code == null) {
            return null;
        }

        if(code.equalsIgnoreCase(TEXT.getCode())) {
            return TEXT;
        }

        if(code.equalsIgnoreCase(IMAGE.getCode())) {
            return IMAGE;
        }

        if(code.equalsIgnoreCase(AUDIO.getCode())) {
            return AUDIO;
        }

        if(code.equalsIgnoreCase(VIDEO.getCode())) {
            return VIDEO;
        }

        if(code.equalsIgnoreCase(RICH_TEXT.getCode())){
            return RICH_TEXT;
        }

        return null;
    }
}
