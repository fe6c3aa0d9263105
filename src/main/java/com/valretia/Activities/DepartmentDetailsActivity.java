package com.valretia.Activities;

import android.os.Bundle;
import android.view.ViewGroup;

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

    private DepartmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_details);
        getSupportActionBar().setTitle("Department");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = findViewById(R.id.pager);
        TabLayout tabLayout = findViewById(R.id.tabs);

        pagerAdapter = new DepartmentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Builds one tab per page, titled by getPageTitle, and keeps tabs and pages in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The pages ask for CALL_PHONE through ActivityCompat with this activity, so the answer
     * arrives here and not in the fragment. It is handed to the page on screen only: the
     * neighbouring pages the ViewPager keeps alive would dial too.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment current = pagerAdapter.currentFragment;
        if (current != null) {
            current.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private static class DepartmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * The page on screen, as last set by the ViewPager.
         */
        Fragment currentFragment;

        DepartmentPagerAdapter(FragmentManager fm) {
            // Only the page on screen is resumed; its neighbours stay started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.setPrimaryItem(container, position, object);
            currentFragment = (Fragment) object;
        }
    }
}
