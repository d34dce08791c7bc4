/*
 * Checks two things the REST data classes rely on. For each listed enum, every constant's code
 * passed back to fromCode gives that constant, and null, out-of-range or unknown codes give null.
 * StringHelper's JSON form is checked by writing out a comment-list response envelope and reading
 * it back. Its string-map form is checked by flattening a response page into dotted and indexed
 * keys, with and without a prefix.
 */
package com.taltevo.rest;

import com.taltevo.rest.comment.CommentDTO;
import com.taltevo.rest.comment.ContentType;
import com.taltevo.rest.comment.ListCommentsResponse;
import com.taltevo.rest.comment.ListCommentsRestResponse;
import com.taltevo.rest.community.CommunityType;
import com.taltevo.rest.enterpriseApproval.GeneralApprovalFormFlagType;
import com.taltevo.rest.flow.FlowCaseLocationType;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.forum.InteractFlag;
import com.taltevo.rest.general_approval.GeneralFormFieldType;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.util.StringHelper;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The fromCode lookups screens switch on, and the JSON and string-map forms that StringHelper
 * gives the REST data classes.
 */
public class RestDataTest {

    @Test
    public void codesRoundTrip() {
        for (ContentType type : ContentType.values()) {
            assertEquals(type, ContentType.fromCode(type.getCode()));
        }
        for (CommunityType type : CommunityType.values()) {
            assertEquals(type, CommunityType.fromCode(type.getCode()));
        }
        for (FlowCaseSearchType type : FlowCaseSearchType.values()) {
            assertEquals(type, FlowCaseSearchType.fromCode(type.getCode()));
        }
        for (FlowCaseStatus type : FlowCaseStatus.values()) {
            assertEquals(type, FlowCaseStatus.fromCode(type.getCode()));
        }
        for (FlowCaseLocationType type : FlowCaseLocationType.values()) {
            assertEquals(type, FlowCaseLocationType.fromCode(type.getCode()));
        }
        for (GeneralFormFieldType type : GeneralFormFieldType.values()) {
            assertEquals(type, GeneralFormFieldType.fromCode(type.getCode()));
        }
        for (GroupMemberStatus type : GroupMemberStatus.values()) {
            assertEquals(type, GroupMemberStatus.fromCode(type.getCode()));
        }
        // These two enums are checked for one constant each, not for all their values.
        assertEquals(InteractFlag.SUPPORT, InteractFlag.fromCode(InteractFlag.SUPPORT.getCode()));
        assertEquals(GeneralApprovalFormFlagType.TWO_POINT_ZERO,
                GeneralApprovalFormFlagType.fromCode(GeneralApprovalFormFlagType.TWO_POINT_ZERO.getCode()));
    }

    @Test
    public void unknownCodesGiveNull() {
        assertNull(FlowCaseStatus.fromCode(null));
        // 99 lies outside FlowCaseStatus's codes and -1 outside GroupMemberStatus's, so fromCode
        // must return null here rather than throw.
        assertNull(FlowCaseStatus.fromCode((byte) 99));
        assertNull(GroupMemberStatus.fromCode((byte) -1));
        assertNull(ContentType.fromCode(null));
        // String-coded enums also give null, for an unknown name and, in FlowCaseLocationType, for
        // the empty string.
        assertNull(GeneralFormFieldType.fromCode("no_such_field"));
        assertNull(FlowCaseLocationType.fromCode(""));
    }

    @Test
    public void responsesSurviveJson() {
        CommentDTO comment = new CommentDTO();
        comment.setContent("hello");
        // The value is set through the setter and read back through the public field
        // parentCommentId, so the test ties the two together.
        comment.setParentCommentId(7L);
        ListCommentsResponse page = new ListCommentsResponse();
        page.commentDtos = new ArrayList<>();
        page.commentDtos.add(comment);
        page.nextPageAnchor = 20L;
        ListCommentsRestResponse envelope = new ListCommentsRestResponse();
        envelope.setErrorCode(200);
        envelope.setResponse(page);

        String json = StringHelper.toJsonString(envelope);
        // Nulls are written too, so a logged object shows every field.
        assertTrue(json.contains("\"errorDescription\":null"));

        // Reading back must restore the nested page and its list as CommentDTO objects, since
        // getContent is called on the first element.
        ListCommentsRestResponse back = StringHelper.fromJsonString(json, ListCommentsRestResponse.class);
        assertEquals(Integer.valueOf(200), back.getErrorCode());
        assertEquals(Long.valueOf(20L), back.getResponse().getNextPageAnchor());
        assertEquals("hello", back.getResponse().getCommentDtos().get(0).getContent());
        assertEquals(Long.valueOf(7L), back.getResponse().getCommentDtos().get(0).parentCommentId);
    }

    @Test
    public void stringMapFlattensNonNullFields() {
        CommentDTO comment = new CommentDTO();
        comment.setContent("hi");
        ListCommentsResponse page = new ListCommentsResponse();
        page.commentDtos = new ArrayList<>();
        page.commentDtos.add(comment);
        page.nextPageAnchor = 3L;

        Map<String, String> map = new HashMap<>();
        // With a null prefix the keys are bare field names, and list elements become
        // name[index].field.
        StringHelper.toStringMap(null, page, map);
        assertEquals("3", map.get("nextPageAnchor"));
        assertEquals("hi", map.get("commentDtos[0].content"));
        // A size of 2 shows that null fields of the page and of the comment are left out, unlike
        // in the JSON form.
        assertEquals(2, map.size());

        map.clear();
        // A prefix is joined with a dot, so nextPageAnchor becomes cmd.nextPageAnchor.
        StringHelper.toStringMap("cmd", page, map);
        assertEquals("3", map.get("cmd.nextPageAnchor"));
    }
}
