/*
 * Narrows the adapter's activity list by name and, optionally, by category, then tells the list
 * screen whether anything is left. performFiltering runs the match off the main thread and returns
 * a new list. publishResults hands that list to the adapter, refreshes it and switches
 * FragmentList between its list and empty views.
 */
package com.weldato.fragments.page2.adapter;

import android.widget.Filter;

import com.weldato.entities.Activity;
import com.weldato.entities.Category;
import com.weldato.fragments.page2.FragmentList;

import java.util.ArrayList;
import java.util.List;

public class AdapterActivitiesFilter extends Filter {
    private AdapterActivities adapter;
    private List<Activity> entityList;
    private List<Activity> entityFilteredList;

    public AdapterActivitiesFilter(List<Activity> entities, AdapterActivities adapter) {
        this.adapter = adapter;
        entityList = entities;
        entityFilteredList = new ArrayList<>();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A new list on every run: the adapter still shows the last published one meanwhile.
        entityFilteredList = new ArrayList<>();

        final FilterResults results = new FilterResults();

        // Case-insensitive match
        final String query = constraint.toString().toLowerCase();

        for (Activity e: entityList) {
            // A non-zero category keeps only activities that have a category with that id; zero
            // skips this check.
            if (adapter.filteredCategoryId != 0) {
                boolean isFind = false;

                for (Category c: e.categories) {
                    if (c.id == adapter.filteredCategoryId) {
                        isFind = true;
                        break;
                    }
                }

                if (isFind == false)
                    continue;

                // Name matching is a substring test on the lowercased, trimmed name, so an empty
                // query keeps every activity; for example, the query park matches City Park Tour.
                if (e.name.toLowerCase().trim().contains(query)) {
                    entityFilteredList.add(e);
                }
            } else {
                if (e.name.toLowerCase().trim().contains(query)) {
                    entityFilteredList.add(e);
                }
            }
        }

        results.values = entityFilteredList;
        results.count = entityFilteredList.size();

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // results.values, as the field may already hold the next run's list.
        adapter.setList((List<Activity>) results.values);
        adapter.notifyDataSetChanged();

        // Zero matches shows the empty panel; any match shows the list.
        if(results.count > 0){
            FragmentList.mInstance.drawPage(false);
        }else{
            FragmentList.mInstance.drawPage(true);
        }
    }
}
