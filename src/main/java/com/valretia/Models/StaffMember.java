/*
 * Firebase record of six string fields for one staff member; unknown properties are ignored.
 */
package com.valretia.Models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class StaffMember {

    public String name, designation, imageURL, experience, qualification, birtdate;
}
