/*
 * Pairs a title with an int drawable value for one dashboard menu entry.
 */
package com.valretia.Models;

public class DashboardMenuItem {

    public int drawable;
    public String title;

    public DashboardMenuItem(String title, int drawable) {
        this.title = title;
        this.drawable = drawable;
    }
}
