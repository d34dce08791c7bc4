/*
 * Result of a score count: an overall average, per-target score groups and the specifications
 * involved. Each list is tagged with its element type, and toString renders the whole object as
 * JSON through StringHelper.
 */
package com.taltevo.rest.quality;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CountScoresResponse {
    /**
     * averageScore is a boxed Double, so it stays null until a value is set.
     */
    public Double averageScore;

    /**
     * ItemType names the element class of each list, which Java erases from the generic type at
     * runtime.
     */
    @ItemType(ScoreGroupByTargetDTO.class)
    public List<ScoreGroupByTargetDTO> scores;

    @ItemType(CountScoresSpecificationDTO.class)
    public List<CountScoresSpecificationDTO> specifications;

    public CountScoresResponse() {
    }

    public Double getAverageScore() {
        return averageScore;
    }

    public List<ScoreGroupByTargetDTO> getScores() {
        return scores;
    }

    public List<CountScoresSpecificationDTO> getSpecifications() {
        return specifications;
    }

    public void setAverageScore(Double averageScore) {
        this.averageScore = averageScore;
    }

    public void setScores(List<ScoreGroupByTargetDTO> scores) {
        this.scores = scores;
    }

    public void setSpecifications(List<CountScoresSpecificationDTO> specifications) {
        this.specifications = specifications;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
