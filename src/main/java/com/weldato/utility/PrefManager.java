/*
 * Every instance reads and writes the same private "weldato" preferences file, so a login saved
 * through one instance is seen by any other.
 */
package com.weldato.utility;

import android.content.Context;
import android.content.SharedPreferences;

// The stored login (email and password) in SharedPreferences; "" when none.
public class PrefManager {

    private SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences("weldato", Context.MODE_PRIVATE);
    }

    public void setLogin(String email, String password) {
        // apply() writes to disk in the background, but later getters already read the new values.
        pref.edit().putString("email", email).putString("password", password).apply();
    }

    public String getEmail() {
        return pref.getString("email", "");
    }

    public String getPassword() {
        return pref.getString("password", "");
    }
}
