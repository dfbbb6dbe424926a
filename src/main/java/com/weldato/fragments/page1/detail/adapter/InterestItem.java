package com.weldato.fragments.page1.detail.adapter;

import com.weldato.entities.Interest;

/**
 * One row of the interest list: an interest and whether the member has chosen it.
 */
public class InterestItem {
    public Interest interest;
    private boolean checked;

    public InterestItem(Interest interest) {
        this.interest = interest;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
