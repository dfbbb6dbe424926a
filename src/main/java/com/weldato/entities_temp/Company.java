/*
 * Holds a sample company's name and image URL.
 */
package com.weldato.entities_temp;

// Sample company for CSingletonTEMP.
public class Company {

    private String name, imageUrl;

    public Company(String name, String imageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
    }
}
