package com.taltevo.android.app;

import com.taltevo.android.R;

/**
 * Values shared by screens.
 */
public interface Constant {

    /**
     * Placeholder backgrounds for avatars without a picture, picked by id modulo the length so the
     * same id always gets the same one.
     */
    int[] BACKGROUNDS = {
            R.drawable.core_avatar_bg_1,
            R.drawable.core_avatar_bg_2,
            R.drawable.core_avatar_bg_3,
            R.drawable.core_avatar_bg_4,
            R.drawable.core_avatar_bg_5,
    };
}
