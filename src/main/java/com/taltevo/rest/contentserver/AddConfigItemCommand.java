/*
 * Request body for adding a config item: a name and a type, both required by @NotNull, and a map
 * of string properties, rendered as JSON by toString.
 */
package com.taltevo.rest.contentserver;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.Map;

import javax.validation.constraints.NotNull;

public class AddConfigItemCommand {

    @NotNull
    public String configName;
    @ItemType(String.class)
    public Map<String, String> configProps;
    @NotNull
    public String configType;

    public AddConfigItemCommand() {
    }

    public String getConfigName() {
        return configName;
    }

    public Map<String, String> getConfigProps() {
        return configProps;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public void setConfigProps(Map<String, String> configProps) {
        this.configProps = configProps;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

}
