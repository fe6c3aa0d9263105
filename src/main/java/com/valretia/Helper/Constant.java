/*
 * Holds fixed name strings for a top folder, a documents folder and several child keys, so every
 * use spells each location the same way.
 */
package com.valretia.Helper;

public class Constant {

    public final static String ValreTiaFolder = "ValreTia";
    public final static String ImageChild = "images";
    public final static String StaffMemberChild = "staffMember";
    public final static String ToppersChild = "Toppers";
    public final static String GalleryChild = "gallery";
    public final static String DocumentChild = "document";
    public final static String FeedbackChild = "feedback";
    public final static String DocumentFolder = "Documents";
}
