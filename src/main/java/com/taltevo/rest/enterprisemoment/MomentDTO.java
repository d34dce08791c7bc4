/*
 * Describes one moment as public fields: its creator, text, location, tag, scopes, attachments,
 * likes and comments. Only likeFlag, favourites, likeCount, comments and commentCount have
 * setters, so these are the only values a caller can change through methods once the object
 * exists. The counts and their lists are kept in separate fields, and nothing in this class keeps
 * them in step.
 */
package com.taltevo.rest.enterprisemoment;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MomentDTO {
    public Long id;

    /**
     * A boxed Byte rather than a boolean, so it is null when no value was assigned. Its codes are
     * not defined in this class.
     */
    public Byte likeFlag;

    public String ownerToken;

    @ItemType(FavouriteDTO.class)
    public List<FavouriteDTO> favourites;

    /**
     * likeCount is stored apart from the favourites list, and setLikeCount does not touch that
     * list. A caller changing one has to update the other itself.
     */
    public Integer likeCount;

    @ItemType(CommentDTO.class)
    public List<CommentDTO> comments;

    /**
     * A boxed Long whose unit is not fixed by this class.
     */
    public Long createTime;

    public Long creatorUid;

    /**
     * A Byte code like likeFlag; its values are not defined here.
     */
    public Byte editAble;

    @ItemType(MomentScopeDTO.class)
    public List<MomentScopeDTO> scopes;

    /**
     * commentCount is independent of the comments list. For example, setComments with three
     * entries leaves commentCount at whatever it held before.
     */
    public Integer commentCount;

    public Long tagId;

    public String creatorAvatarUrl;

    public String creatorName;

    public Long creatorDetailId;

    public String content;

    public String location;

    /**
     * latitude and longitude are boxed Doubles, so either may be null regardless of whether
     * location is set.
     */
    public Double latitude;

    public Double longitude;

    /**
     * The annotation names MommentAttachmentDTO as the element class to match the list's generic
     * type.
     */
    @ItemType(MommentAttachmentDTO.class)
    public List<MommentAttachmentDTO> attachments;

    public String tagName;

    public Long getId() {
        return id;
    }

    public Byte getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Byte likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public List<FavouriteDTO> getFavourites() {
        return favourites;
    }

    public void setFavourites(List<FavouriteDTO> favourites) {
        this.favourites = favourites;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public List<CommentDTO> getComments() {
        return comments;
    }

    public void setComments(List<CommentDTO> comments) {
        this.comments = comments;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public Byte getEditAble() {
        return editAble;
    }

    public List<MomentScopeDTO> getScopes() {
        return scopes;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Long getTagId() {
        return tagId;
    }

    public String getCreatorAvatarUrl() {
        return creatorAvatarUrl;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public Long getCreatorDetailId() {
        return creatorDetailId;
    }

    public String getContent() {
        return content;
    }

    public String getLocation() {
        return location;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public List<MommentAttachmentDTO> getAttachments() {
        return attachments;
    }

    public String getTagName() {
        return tagName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
