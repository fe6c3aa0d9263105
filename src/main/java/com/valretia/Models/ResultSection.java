/*
 * Names a group of Result entries; both fields start out null.
 */
package com.valretia.Models;

import java.util.ArrayList;

public class ResultSection {
    public String name;
    public ArrayList<Result> results;
}
