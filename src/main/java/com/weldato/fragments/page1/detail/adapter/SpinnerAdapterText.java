/*
 * Adapts a list of plain strings for an Android Spinner and puts defaultName at index 0 as a hint.
 * The hint row is disabled and drawn bold in the dropdown. The caller's list is copied, so its own
 * indices are each one lower than the adapter's. getView draws the closed spinner with black text,
 * and getDropDownView draws each open row.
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

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapterText extends BaseAdapter  {

    private Context context;
    private LayoutInflater mInflater;
    private List<String> mList;

    public SpinnerAdapterText(Context context, List<String> list, String defaultName)
    {
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Copies into a new list so the caller's list is left as it was when the hint is inserted.
        mList = new ArrayList<>();
        mList.addAll(list);

        // Shifts every caller string up one position. For the list ["A","B"], getItem(1) returns
        // "A" and getCount returns 3.
        mList.add(0,defaultName);
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public String getItem(int i)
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
        // Position 0 holds the hint string, so it can't be chosen, while positions 1 and up can.
        if(position == 0){
            return false;
        }
        else{
            return true;
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A new view is inflated each time. The convertView from the spinner isn't reused.
        view = mInflater.inflate(R.layout.item_row_spinner, null);
        TextView text = view.findViewById(R.id.textView);

        text.setTextColor(context.getResources().getColor(R.color.black));

        text.setText(mList.get(i));

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        convertView = mInflater.inflate(R.layout.item_row_spinner_dropdown, null);
        TextView text = convertView.findViewById(R.id.textView);

        text.setText(mList.get(position));

        // Only the hint at position 0 is set in bold.
        if(position == 0){
            // Set the hint text style properties.
            text.setTypeface(text.getTypeface(), Typeface.BOLD);
        }

        return convertView;

    }
}
