/*
 * Firebase record with eventName and image; extra stored properties are ignored on read.
 */
package com.valretia.Models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Document {

    public String eventName, image;
}
