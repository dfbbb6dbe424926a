/*
 * Binds the views of an EditInfoActivity layout to that activity's fields, wires three click
 * handlers, and undoes all of it on unbind. The constructors find each required view by id in a
 * source view, cast it to the field's type and store it on the target. Three of those views also
 * get a DebouncingOnClickListener that calls the matching target method, and this object keeps
 * those three views in its own fields so unbind can detach the listeners. The constructor must run
 * before any bound field of the target is used, and unbind may be called only once.
 */
package com.weldato.fragments.page1.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldato.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already released.
     */
    private EditInfoActivity target;

    /**
     * Holds the birthdate view so unbind can remove the click listener set on it; the next two
     * fields do the same for the gender switch and the save button.
     */
    private View view2131361854;
    private View view2131362342;
    private View view2131361876;

    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView followed by castView is used where the untyped view is also needed to
        // attach a listener; the other fields use findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.birthdate, "field 'birthdate' and method 'birthdateClick'");
        target.birthdate = Utils.castView(view, R.id.birthdate, "field 'birthdate'", EditText.class);
        view2131361854 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap calls birthdateClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.birthdateClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.switchGender, "field 'switchGender' and method 'switchGenderClick'");
        target.switchGender = Utils.castView(view, R.id.switchGender, "field 'switchGender'", Switch.class);
        view2131362342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchGenderClick();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.interest_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.circleImageViewBirey = Utils.findRequiredViewAsType(source, R.id.circleImageViewBirey, "field 'circleImageViewBirey'", CircleImageView.class);
        target.textViewNameSurname = Utils.findRequiredViewAsType(source, R.id.textViewNameSurname, "field 'textViewNameSurname'", TextView.class);
        target.editTextKimlik = Utils.findRequiredViewAsType(source, R.id.editTextKimlik, "field 'editTextKimlik'", EditText.class);
        target.editTextAdress = Utils.findRequiredViewAsType(source, R.id.editTextAdress, "field 'editTextAdress'", EditText.class);
        target.circleImageViewKurum = Utils.findRequiredViewAsType(source, R.id.circleImageViewKurum, "field 'circleImageViewKurum'", CircleImageView.class);
        target.textViewUnvan = Utils.findRequiredViewAsType(source, R.id.textViewUnvan, "field 'textViewUnvan'", TextView.class);
        target.editTextVergiDairesi = Utils.findRequiredViewAsType(source, R.id.editTextVergiDairesi, "field 'editTextVergiDairesi'", EditText.class);
        target.editTextVergiNo = Utils.findRequiredViewAsType(source, R.id.editTextVergiNo, "field 'editTextVergiNo'", EditText.class);
        target.editTextKurumAdress = Utils.findRequiredViewAsType(source, R.id.editTextKurumAdress, "field 'editTextKurumAdress'", EditText.class);
        target.linearLayoutBirey = Utils.findRequiredViewAsType(source, R.id.linearLayoutBirey, "field 'linearLayoutBirey'", LinearLayout.class);
        target.linearLayoutKurum = Utils.findRequiredViewAsType(source, R.id.linearLayoutKurum, "field 'linearLayoutKurum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.buttonSave, "field 'buttonSave' and method 'buttonSave'");
        target.buttonSave = Utils.castView(view, R.id.buttonSave, "field 'buttonSave'", Button.class);
        view2131361876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonSave();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditInfoActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding may be released at
        // most once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields lets the views be collected even if the activity
        // object stays reachable.
        target.birthdate = null;
        target.switchGender = null;
        target.recyclerView = null;
        target.circleImageViewBirey = null;
        target.textViewNameSurname = null;
        target.editTextKimlik = null;
        target.editTextAdress = null;
        target.circleImageViewKurum = null;
        target.textViewUnvan = null;
        target.editTextVergiDairesi = null;
        target.editTextVergiNo = null;
        target.editTextKurumAdress = null;
        target.linearLayoutBirey = null;
        target.linearLayoutKurum = null;
        target.buttonSave = null;

        // Removing each listener drops the reference to the activity that the anonymous listener
        // holds, and nulling the field drops this object's own reference to the view.
        view2131361854.setOnClickListener(null);
        view2131361854 = null;
        view2131362342.setOnClickListener(null);
        view2131362342 = null;
        view2131361876.setOnClickListener(null);
        view2131361876 = null;
    }
}
