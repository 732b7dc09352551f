/*
 * Adapts a list of Items to footer rows built from footer_custom_layout, each showing a title in
 * OpenSans light next to the item's normal icon. As in CustomContactUs, the list is held by
 * reference, positions serve as ids and recycled rows are reused.
 */
package com.beldelin.ui.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.R;
import com.beldelin.font.Font;
import com.beldelin.ui.Items;

import java.util.ArrayList;

public class CustomFooterListView extends BaseAdapter {
    private Context context;
    private ArrayList<Items> navFooterItems;
    public CustomFooterListView(Context context, ArrayList<Items> navFooterItems)
    {
        this.context = context;
        this.navFooterItems = navFooterItems;
    }
    @Override
    public int getCount()
    {
        return navFooterItems.size();
    }

    @Override
    public Object getItem(int position)
    {
        return navFooterItems.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its old views, but the text and the icon are both set again below,
        // so no stale content remains.
        if(convertView == null)
        {
            LayoutInflater mLayoutInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mLayoutInflater.inflate(R.layout.footer_custom_layout, parent, false);
        }
        ImageView icon_normal = (ImageView)convertView.findViewById(R.id.footer_icon);
        TextView text = (TextView)convertView.findViewById(R.id.footer_text_view);
        text.setText(navFooterItems.get(position).title);
        // Only icon_normal is drawn; icon_selected plays no part in this adapter.
        icon_normal.setImageResource(navFooterItems.get(position).icon_normal);
        text.setTypeface(Font.OpenSans.light(context));
        return convertView;
    }
}
