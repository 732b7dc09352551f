/*
 * Mutable holder for a row title and two image resource ids; CustomFooterListView reads title and
 * icon_normal.
 */
package com.beldelin.ui;

public class Items {

    public String title ;
    public int icon_normal;
    public int icon_selected;

    public Items(){

    }
    public Items(String title , int icon_normal, int icon_selected){
        this.title = title;
        this.icon_normal= icon_normal;
        this.icon_selected = icon_selected;
    }
}
