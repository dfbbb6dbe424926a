/*
 * Holds a sample user's name and children, set only through setters.
 */
package com.weldato.entities_temp;

import java.util.List;

// Sample user with children for CSingletonTEMP.
public class User {

    private String name;
    private List<Child> childList;

    public void setName(String name) {
        this.name = name;
    }

    public void setChildList(List<Child> childList) {
        this.childList = childList;
    }
}
