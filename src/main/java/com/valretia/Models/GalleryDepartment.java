/*
 * Groups a list of Gallery records under one department name; the list is stored as passed, not
 * copied.
 */
package com.valretia.Models;

import java.util.ArrayList;

public class GalleryDepartment {

    public String department;
    public ArrayList<Gallery> gallery;

    public GalleryDepartment(String department, ArrayList<Gallery> gallery) {
        this.department = department;
        this.gallery = gallery;
    }

}
