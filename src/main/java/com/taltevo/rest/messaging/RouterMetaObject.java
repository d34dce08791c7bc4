/*
 * Holds a router string and a URL. Gson builds an instance from JSON, and toString writes it back
 * out as JSON through StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;
import com.google.gson.Gson;

public class RouterMetaObject {
	
    public String router; // "router://topic-detail?topicId=19291"
    public String url; 
    
    /**
     * Creates a new Gson on every call. JSON keys must be named router and url; other keys are
     * ignored, and absent keys leave their fields null.
     */
    public static RouterMetaObject fromJsonString(String jsonString) {
    	Gson gson = new Gson();
    	return gson.fromJson(jsonString, RouterMetaObject.class);
    }
    
	public String getRouter() {
		return router;
	}
	
	public String getUrl() {
		return url;
	}
	
	public void setRouter(String router) {
		this.router = router;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}

	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
