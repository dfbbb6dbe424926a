/*
 * Adapts a list of Category objects for a spinner, with a hint row at index 0. The hint row is
 * built by category(), which a subclass can reuse to add or change rows in mList. Each call to
 * getView or getDropDownView inflates a fresh row.
 */
package com.weldato.fragments.page2.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weldato.R;
import com.weldato.entities.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Category spinner of the search tab. Index 0 is the hint, a Category with id -1: no category.
 */
public class SpinnerAdapterMap extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * Protected so a subclass can edit rows after this constructor has inserted the hint.
     */
    protected List<Category> mList;

    public SpinnerAdapterMap(Context context, List<Category> list, String defaultName)
    {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Copying keeps the caller's list unchanged when the hint is inserted. Two categories give
        // a count of 3.
        mList = new ArrayList<>(list);
        mList.add(0, category(-1, defaultName));
    }

    /**
     * Builds a placeholder Category that carries only an id and a name.
     */
    protected static Category category(int id, String name)
    {
        Category category = new Category();
        category.id = id;
        category.name = name;
        return category;
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public Category getItem(int i)
    {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // Ids are category ids, not positions. The hint returns -1 unless a subclass changes it.
        return mList.get(i).id;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        // Passing the parent with attachToRoot false lets the row's layout params resolve without
        // adding it. The convert view is never reused.
        view = mInflater.inflate(R.layout.item_row_spinner, viewGroup, false);
        ((TextView) view.findViewById(R.id.textView)).setText(mList.get(i).name);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        convertView = mInflater.inflate(R.layout.item_row_spinner_dropdown, parent, false);
        TextView text = convertView.findViewById(R.id.textView);
        text.setText(mList.get(position).name);
        // Bold marks the hint at index 0.
        if (position == 0) {
            text.setTypeface(text.getTypeface(), Typeface.BOLD);
        }
        return convertView;
    }
}
