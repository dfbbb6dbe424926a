/*
 * Base for items that report a Utils.EntityTypes kind and an image URL.
 */
package com.weldato.entities_temp;

import com.weldato.utility.Utils;

public abstract class Entity {
    abstract public Utils.EntityTypes getType();
    abstract public String getImageUrl();
}
