/*
 * Firebase gallery record of an event name and an image string.
 */
package com.valretia.Models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Gallery {

    public String eventName, image;

    /**
     * Firebase needs this no-argument constructor, and declaring the other constructor removes
     * Java's default one.
     */
    public Gallery() {
    }

    public Gallery(String eventName, String image) {
        this.image = image;
        this.eventName = eventName;
    }
}
