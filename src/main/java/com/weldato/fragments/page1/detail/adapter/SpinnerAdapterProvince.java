/*
 * Adapts a list of Province entries for an Android Spinner and puts a hint entry in front of them.
 * The constructor copies the caller's list and inserts at index 0 a Province whose il holds
 * defaultName. That hint row can't be selected, is drawn in bold in the dropdown, and shifts every
 * real province up one index. getView draws the closed spinner and getDropDownView draws each open
 * row, both from il.
 */
package com.weldato.fragments.page1.detail.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldato.R;
import com.weldato.entities.Province;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapterProvince extends BaseAdapter  {

    private Context context;
    private LayoutInflater mInflater;
    private List<Province> mList;

    public SpinnerAdapterProvince(Context context, List<Province> list, String defaultName)
    {
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Copies into a new list so the hint can be inserted without changing the caller's list.
        mList = new ArrayList<>();
        mList.addAll(list);

        Province defaultItem = new Province();
        defaultItem.il = defaultName;

        // The hint goes in at index 0. A list of 81 provinces gives getCount 82, and real
        // provinces sit at indices 1 to 81.
        mList.add(0,defaultItem);
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public Province getItem(int i)
    {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public boolean isEnabled(int position){
        // Index 0 is the hint, so it is disabled in the dropdown, while every real province stays
        // selectable.
        if(position == 0){
            return false;
        }
        else{
            return true;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Inflates a new row on each call and ignores the recycled view passed in.
        view = mInflater.inflate(R.layout.item_row_spinner, null);
        TextView text = view.findViewById(R.id.textView);

        // Every row of the closed spinner gets black text, the hint included.
        text.setTextColor(context.getResources().getColor(R.color.black));

        text.setText(mList.get(i).il);

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        convertView = mInflater.inflate(R.layout.item_row_spinner_dropdown, null);
        TextView text = convertView.findViewById(R.id.textView);

        text.setText(mList.get(position).il);

        // Only the hint row at index 0 is made bold, which sets it apart from the real entries.
        if(position == 0){
            // Set the hint text style properties.
            text.setTypeface(text.getTypeface(), Typeface.BOLD);
        }

        return convertView;

    }
}
