/*
 * Wraps a list of topic filters in the RestResponseBase envelope.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import java.util.List;

public class ForumGetTopicQueryFiltersRestResponse extends RestResponseBase {

    @ItemType(TopicFilterDTO.class)
    public List<TopicFilterDTO> response;

    public List<TopicFilterDTO> getResponse() {
        return response;
    }

    public void setResponse(List<TopicFilterDTO> response) {
        this.response = response;
    }

}
