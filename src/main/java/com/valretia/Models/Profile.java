/*
 * Firebase record of five public strings, grouped per department by ToppersDepartment.
 */
package com.valretia.Models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Profile {

    public String imageURL, stdRank, stdName, stdsem, stdYear;
}
