package com.valretia.Activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valretia.Fragment.DepartmentFragment;
import com.valretia.Fragment.f_d_bed;
import com.valretia.Models.Department;
import com.valretia.R;

/**
 * One swipeable tab per Department.Type, labelled with the department's name. B.Ed has its own
 * fixed page; every other type is a DepartmentFragment given the type as its "type" argument.
 */
public class DepartmentDetailsActivity extends AppCompatActivity {

    /**
     * Tab order; each value is also the type handed to its page.
     */
    private static final int[] TYPES = {Department.Type.BCA, Department.Type.BSC, Department.Type.BED,
            Department.Type.MSC_IT, Department.Type.MSW};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_details);
        getSupportActionBar().setTitle("Department");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = findViewById(R.id.pager);
        TabLayout tabLayout = findViewById(R.id.tabs);

        DepartmentPagerAdapter pagerAdapter = new DepartmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Builds one tab per page, titled by getPageTitle, and keeps tabs and pages in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private static class DepartmentPagerAdapter extends FragmentPagerAdapter {

        DepartmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            int type = TYPES[position];
            if (type == Department.Type.BED) {
                return new f_d_bed();
            }
            DepartmentFragment fragment = new DepartmentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return TYPES.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return Department.getDepartment(TYPES[position]).name;
        }
    }
}
