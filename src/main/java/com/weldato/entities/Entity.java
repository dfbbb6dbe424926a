/*
 * Common base so that categories and activities can be handled alike through their type and image
 * URL.
 */
package com.weldato.entities;

import com.weldato.utility.Utils;

abstract public class Entity {

    public abstract Utils.EntityTypes getType();
    public abstract String getImageUrl();
}
