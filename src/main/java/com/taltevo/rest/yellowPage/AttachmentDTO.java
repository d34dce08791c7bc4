/*
 * Describes one service-alliance attachment or carousel image: identity, name, content type, both
 * a URI and a URL for the content, creation time and creator, download count and file size in
 * bytes. Every field has a plain getter and setter, and toString serialises the whole object to
 * JSON.
 */
package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

/**
 * <p>服务联盟附件、轮播图DTO：</p>
 * <ul>
 *     <li>id: 附件id</li>
 *     <li>name: 附件名称</li>
 *     <li>contentType: 附件类型（content_type）</li>
 *     <li>contentUrl: 附件url地址</li>
 *     <li>contentUri: 附件uri地址</li>
 *     <li>createTime: 创建时间</li>
 *     <li>creatorUid: 创建人id</li>
 *     <li>creatorName: 创建人名称</li>
 *     <li>downloadCount: 下载次数</li>
 *     <li>fileSize: 文件大小 单位为byte</li>
 * </ul>
 */
public class AttachmentDTO {
    public Long id;
    public String name;
    public String contentType;
    /**
     * The URI and the URL are stored independently, and neither setter derives or checks the
     * other, so the two can disagree.
     */
    public String contentUri;
    public String contentUrl;
    /**
     * Uses java.sql.Timestamp, which keeps nanosecond precision on top of java.util.Date's
     * milliseconds.
     */
    public Timestamp createTime;
    public Long creatorUid;
    public String creatorName;
    /**
     * Primitive int, unlike the boxed fields, so a new object reports 0 downloads instead of null.
     */
    public int downloadCount;
    /**
     * Integer caps the stored size at 2147483647 bytes, about 2 GiB, so larger files cannot be
     * represented.
     */
    public Integer fileSize; //单位byte

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentUri() {
        return contentUri;
    }

    public void setContentUri(String contentUri) {
        this.contentUri = contentUri;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    /**
     * Never returns null, because the backing field is a primitive.
     */
    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
