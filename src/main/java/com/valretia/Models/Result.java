/*
 * Firebase record of a year and a percentage, both strings.
 */
package com.valretia.Models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Result {

    public String year, percentage;

    /**
     * Firebase mapping needs this no-argument constructor.
     */
    public Result() {
    }

    public Result(String year, String percentage) {
        this.year = year;
        this.percentage = percentage;
    }
}
