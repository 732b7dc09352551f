/*
 * Adapts a list of ContactItem objects to a list view, one contact_custom_list_view row per entry.
 * The field holds the caller's list itself, and getCount, getItem and getView read it on every
 * call, so they see changes made to it later. getView reuses a recycled row when one is given and
 * sets every field it shows again, so text, icon and background from an earlier position do not
 * carry over.
 */
package com.beldelin.ui.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.R;
import com.beldelin.font.Font;

import java.util.ArrayList;

public class CustomContactUs extends BaseAdapter {
    private Context context;
    private ArrayList<ContactItem> navFooterContactItem;
    public CustomContactUs(Context context, ArrayList<ContactItem> navFooterContactItem)
    {
        this.context = context;
        this.navFooterContactItem = navFooterContactItem;
    }
    @Override
    public int getCount()
    {
        return navFooterContactItem.size();
    }

    @Override
    public Object getItem(int position)
    {
        return navFooterContactItem.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are just positions, so an item's id changes when entries before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when no recycled row is supplied; passing parent with attachToRoot false
        // gives the row the parent's layout params without adding it to the parent here.
        if(convertView == null)
        {
            LayoutInflater mLayoutInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mLayoutInflater.inflate(R.layout.contact_custom_list_view, parent, false);
        }
        TextView contact = (TextView)convertView.findViewById(R.id.contact_info);
        TextView name = (TextView)convertView.findViewById(R.id.contact_name);
        ImageView icon = (ImageView)convertView.findViewById(R.id.contact_icon);

       contact.setText(navFooterContactItem.get(position).contact);
        name.setText(navFooterContactItem.get(position).name);
        icon.setImageResource(navFooterContactItem.get(position).icon);

        contact.setTypeface(Font.OpenSans.light(context));
        name.setTypeface(Font.OpenSans.light(context));

        int color = navFooterContactItem.get(position).color;
        // The value goes to setBackgroundResource, so it is a resource id, not an ARGB colour. 0
        // is the "none" marker and clears a background that a recycled row still has.
        TextView textView = (TextView)convertView.findViewById(R.id.contact_icon_background);
        textView.setBackgroundResource(color);

        return convertView;
    }
}
