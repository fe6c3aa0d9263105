/*
 * Groups Profile records under a department name; the constructor keeps the caller's list
 * reference.
 */
package com.valretia.Models;

import java.util.ArrayList;

public class ToppersDepartment {

    public String department;
    public ArrayList<Profile> profiles;

    public ToppersDepartment(String department, ArrayList<Profile> profiles) {
        this.department = department;
        this.profiles = profiles;
    }
}
