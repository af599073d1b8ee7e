/*
 * Screen that only supplies its layout, activity_country_code, to BaseActivity and adds no
 * behavior of its own.
 */
package com.lorvirex.aiot.solista.main;

import com.lorvirex.aiot.solista.R;
import com.lorvirex.aiot.solista.base.BaseActivity;

public class CountryCodeActivity extends BaseActivity {


    @Override
    protected int getLayoutID() {
        return R.layout.activity_country_code;
    }
}
