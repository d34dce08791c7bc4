/*
 * Shows the room list fragment on its own, so a booked meeting can be moved to another room. The
 * bundle given to actionActivity becomes the extras the fragment reads, and getToolbar hands the
 * fragment this screen's toolbar.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.meeting.fragment.OAMeetingRoomFragment;

/**
 * Picks another room for a booked meeting: the room list, which reads the meeting
 * ("MeetingReservationDetailDTO") and the organization from this screen's extras.
 */
public class OAMeetingUpdateRoomActivity extends BaseFragmentActivity {

    public static void actionActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, OAMeetingUpdateRoomActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_update_room);
        setTitle(getString(R.string.oa_meeting_menu_change_room));
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second room list on top of it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_oa_meeting_update_room, new OAMeetingRoomFragment())
                    .commit();
        }
    }

    /**
     * The toolbar under which the room date picker drops.
     */
    public Toolbar getToolbar() {
        return mDefaultToolbar;
    }
}
