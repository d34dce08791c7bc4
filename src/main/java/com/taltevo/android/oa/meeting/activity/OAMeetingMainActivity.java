/*
 * Hosts the meeting tabs in a ViewPager whose adapter builds a new fragment for each position and
 * takes each page's label from a string array. setupWithViewPager makes the TabLayout mirror those
 * pages. The title array's length drives both the page count and the offscreen limit, so adding a
 * title adds a page. The bundle passed to actionActivity becomes this activity's intent extras.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.meeting.fragment.OAMeetingMinutesFragment;
import com.taltevo.android.oa.meeting.fragment.OAMyMeetingFragment;
import com.taltevo.android.oa.meeting.fragment.OAMeetingRoomFragment;

/**
 * Home of meetings: tabs for booking a room, the user's meetings and the user's minutes. The
 * fragments read the organization from this screen's extras ("organizationId").
 */
public class OAMeetingMainActivity extends BaseFragmentActivity {

    /**
     * Copies the optional bundle into the intent's extras; a null bundle starts the screen with no
     * extras.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMeetingMainActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_main);
        setTitle(getString(R.string.oa_meeting_main_title));

        final String[] titles = getResources().getStringArray(R.array.oa_meeting_main_tabs);
        ViewPager viewPager = findViewById(R.id.vp_oa_meeting_main);
        TabLayout tabLayout = findViewById(R.id.tl_oa_meeting_main);
        // A limit equal to the page count keeps every tab's fragment alive, so tabs do not reload
        // as the user swipes between them.
        viewPager.setOffscreenPageLimit(titles.length);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the other pages stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new OAMeetingRoomFragment();
                    case 1:
                        return new OAMyMeetingFragment();
                    // Every position past 1 gets a minutes fragment, so a title array longer than
                    // three would repeat that tab.
                    default:
                        return new OAMeetingMinutesFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The toolbar under which the room date picker drops.
     */
    public Toolbar getToolbar() {
        return mDefaultToolbar;
    }
}
