/*
 * Holds one match rule as a key plus a string-to-string parameter map, and can be serialized and
 * checked with Bean Validation's NotNull. The map starts as an empty HashMap, but setMatchParams
 * can replace it with null, so addMatchParam and getMatchParam check for null before touching it.
 */
package com.taltevo.pay.order;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotNull;

public class DistributionMatchSpec  implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = 1L;

    @ItemType(String.class)
    @NotNull
    public Map<String,String> matchParams = new HashMap<>();

    @NotNull
    public String matchKey;
    public DistributionMatchSpec() {

    }
    public void addMatchParam(String pramKey,String paramValue) {
        if(matchParams == null) {
            matchParams = new HashMap<>();
        }
        matchParams.put(pramKey,paramValue);
    }

    public String getMatchKey() {
        return matchKey;
    }
    /**
     * Returns null both when the map is null and when the key is absent.
     */
    public String getMatchParam(String key) {
        if(matchParams!= null) {
            return matchParams.get(key);
        }else {
            return null;
        }
    }
    public Map<String, String> getMatchParams() {
        return matchParams;
    }

    public void setMatchKey(String matchKey) {
        this.matchKey = matchKey;
    }
    public void setMatchParams(Map<String, String> matchParams) {
        this.matchParams = matchParams;
    }
    public DistributionMatchSpec(String matchKey) {
        this.matchKey = matchKey;
    }

}
