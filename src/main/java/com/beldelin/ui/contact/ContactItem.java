/*
 * Mutable data for one contact row; CustomContactUs draws icon as an image resource.
 */
package com.beldelin.ui.contact;

public class ContactItem {
    public int icon;
    public String name;
    public String contact;
    public int color;

    public ContactItem(){}

    /**
     * The arguments come in the order contact, name, icon, color.
     */
    public ContactItem(String contact , String name, int icon, int color){
        this.contact = contact;
        this.name = name;
        this.icon = icon;
        this.color = color;

    }
}
