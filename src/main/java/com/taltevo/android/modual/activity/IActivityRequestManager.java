/*
 * The contract for the activity screens' server calls: each method takes the ids or objects its
 * request needs plus the RestCallback that is to receive the answer.
 */
package com.taltevo.android.modual.activity;

import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.rest.activity.ActivityDTO;
import com.taltevo.rest.activity.ActivitySignupCommand;
import com.taltevo.rest.forum.PostDTO;
import java.math.BigDecimal;

/**
 * The requests the activity screens send; ActivityRequestManager sends them for a screen.
 */
public interface IActivityRequestManager {

    void getTopic(Long forumId, Long topicId, RestCallback restCallback);

    void addUserFavorite(Long topicId, ActivityDTO activityDTO, RestCallback restCallback);

    void cancelUserFavorite(Long topicId, ActivityDTO activityDTO, RestCallback restCallback);

    void enrollCancel(ActivityDTO activityDTO, PostDTO postDTO, RestCallback restCallback);

    /**
     * ActivityDetailActivity calls this with a null PostDTO, so an implementation must accept one.
     */
    void enroll(ActivityDTO activityDTO, ActivitySignupCommand cmd, PostDTO postDTO, RestCallback restCallback);

    void checkIn(ActivityDTO activityDTO, Long flowCaseId, PostDTO postDTO, RestCallback restCallback);

    void getQRCodeInfo(String qrString, RestCallback restCallback);

    void deleteTopic(Long forumId, Long topicId, Long id, RestCallback restCallback);

    void listActivityAttachments(Long id, Long anchor, RestCallback restCallback);

    void checkPayeeIsUseful(Long payeeId, RestCallback restCallback);

    /**
     * payPrice is a BigDecimal, so the amount is passed on without floating-point rounding.
     */
    void createSignUpOrder(Long activityId, BigDecimal payPrice, RestCallback restCallback);
}
