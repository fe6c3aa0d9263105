/*
 * Groups StaffMember records under a department name, holding the given list itself rather than a
 * copy.
 */
package com.valretia.Models;

import java.util.ArrayList;

public class StaffMemberDepartment {

    public String department;
    public ArrayList<StaffMember> staffMembers;

    public StaffMemberDepartment(String department, ArrayList<StaffMember> staffMembers) {
        this.department = department;
        this.staffMembers = staffMembers;
    }

}
