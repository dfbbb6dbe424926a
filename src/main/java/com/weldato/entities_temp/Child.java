/*
 * Pairs a child's name with a list of suggested Activity_Temp items. The constructor sets both,
 * and setters can replace either one.
 */
package com.weldato.entities_temp;

import java.util.List;

public class Child {

    private String name;
    private List<Activity_Temp> suggestedActivityList;

    public Child(String name, List<Activity_Temp> suggestedActivityList) {
        this.name = name;
        this.suggestedActivityList = suggestedActivityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list reference itself, so any changes the caller makes also show up in
     * this Child.
     */
    public List<Activity_Temp> getSuggestedActivityList() {
        return suggestedActivityList;
    }

    public void setSuggestedActivityList(List<Activity_Temp> suggestedActivityList) {
        this.suggestedActivityList = suggestedActivityList;
    }
}
