/*
 * Carries a paged group search with an optional category id and keyword; every field is boxed or a
 * String, so any of them can be null. It has no validation annotations and no toString override,
 * so it prints with Object's default toString.
 */
package com.taltevo.rest.group;

public class ListGroupCommand {

    public Long    categoryId;

    public String  keyWord;

    public Long    pageAnchor;

    public Integer pageSize;

    public Long getCategoryId() {

        return categoryId;
    }

    public String getKeyWord() {

        return keyWord;
    }

    public Long getPageAnchor() {

        return pageAnchor;
    }

    public Integer getPageSize() {

        return pageSize;
    }

    public void setCategoryId(Long categoryId) {

        this.categoryId = categoryId;
    }

    public void setKeyWord(String keyWord) {

        this.keyWord = keyWord;
    }

    public void setPageAnchor(Long pageAnchor) {

        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {

        this.pageSize = pageSize;
    }

}
