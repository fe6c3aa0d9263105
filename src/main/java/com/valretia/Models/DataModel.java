package com.valretia.Models;

/**
 * One row of the dashboard's side drawer: an icon resource id and its label.
 */
public class DataModel {

    public int icon;
    public String name;

    /**
     * The parameter order is icon, then name.
     */
    public DataModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
