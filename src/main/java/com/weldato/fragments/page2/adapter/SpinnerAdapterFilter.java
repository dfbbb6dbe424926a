package com.weldato.fragments.page2.adapter;

import android.content.Context;

import com.weldato.entities.Category;

import java.util.List;

/**
 * Category spinner of the filter page and the quick search: the hint (id 0, nothing chosen) and
 * "Tümü" (id -1, all) come before the categories.
 */
public class SpinnerAdapterFilter extends SpinnerAdapterMap {

    public SpinnerAdapterFilter(Context context, List<Category> list, String defaultName)
    {
        super(context, list, defaultName);
        mList.get(0).id = 0;
        mList.add(1, category(-1, "Tümü"));
    }

    @Override
    public boolean isEnabled(int position)
    {
        // Index 0 is the hint and cannot be chosen.
        return position != 0;
    }
}
