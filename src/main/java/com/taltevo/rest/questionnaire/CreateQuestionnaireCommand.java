/*
 * Carries the inputs for creating a questionnaire: a QuestionnaireDTO payload plus app, current PM
 * and current project ids. It has only the implicit no-argument constructor, so every field starts
 * null. Fields are filled through the public fields or the setters, and neither checks the values.
 */
package com.taltevo.rest.questionnaire;

import com.taltevo.util.StringHelper;

public class CreateQuestionnaireCommand {
    public Long appId;
    public Long currentPMId;
    public Long currentProjectId;
    /**
     * Stored by reference, not copied, so later changes to the DTO show through this command.
     */
    public QuestionnaireDTO questionnaire;

    public Long getAppId() {
        return appId;
    }

    public Long getCurrentPMId() {
        return currentPMId;
    }

    public Long getCurrentProjectId() {
        return currentProjectId;
    }

    public QuestionnaireDTO getQuestionnaire() {
        return questionnaire;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setCurrentPMId(Long currentPMId) {
        this.currentPMId = currentPMId;
    }

    public void setCurrentProjectId(Long currentProjectId) {
        this.currentProjectId = currentProjectId;
    }

    public void setQuestionnaire(QuestionnaireDTO questionnaire) {
        this.questionnaire = questionnaire;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}
