/*
 * Describes one sort instruction as a field name plus a direction string. Its static helpers wrap
 * a single instruction in a list for code that expects several criteria.
 */
package com.taltevo.rest.asset;

import java.util.ArrayList;
import java.util.List;

public class ReSortCmd {
    public String sortField;
    public String sortType;

    public ReSortCmd() {

    }

    public ReSortCmd(String sortField, String sortType) {
        this.sortField = sortField;
        this.sortType = sortType;
    }

    /**
     * Each call builds a fresh mutable ArrayList holding one ascending entry on "defalutOrder", so
     * a caller can append more criteria without affecting later calls.
     */
    public static List<ReSortCmd> getDefault() {
        ReSortCmd reSortCmd = new ReSortCmd();
        reSortCmd.setSortField("defalutOrder");
        reSortCmd.setSortType("asc");
        List<ReSortCmd> reSortCmdList = new ArrayList<>();
        reSortCmdList.add(reSortCmd);
        return reSortCmdList;
    }

    /**
     * Both values go into the list unchecked, so nulls or unknown directions are kept as given.
     */
    public static List<ReSortCmd> sort(String sortField, String sortType) {
        ReSortCmd reSortCmd = new ReSortCmd();
        reSortCmd.setSortField(sortField);
        reSortCmd.setSortType(sortType);
        List<ReSortCmd> reSortCmdList = new ArrayList<>();
        reSortCmdList.add(reSortCmd);
        return reSortCmdList;
    }

    public String getSortField() {
        return sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
