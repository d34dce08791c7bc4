/*
 * Hosts any single fragment in one activity. The static helpers build an Intent whose extras are
 * the caller's bundle plus the fragment class name. onCreate creates that class through the
 * fragment factory, gives it all the extras as arguments and puts it in the layout's container
 * under TAG_FRAGMENT. When the activity is recreated, the fragment the manager restored is found
 * by tag and reused, so no second copy is added. Back presses reach the hosted fragment first.
 */
package com.taltevo.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;

/**
 * Hosts one fragment, named by the "fragmentName" extra. The launch bundle goes into the intent
 * extras and is also the fragment's arguments.
 */
public class FragmentLaunch extends BaseFragmentActivity {

    public static final String KEY_FRAGMENT_NAME = "fragmentName";
    public static final String TAG_FRAGMENT = "fragment_launch";

    public static Intent getIntent(Context context, String fragmentName, Bundle args) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        // The args are copied in before the name, so a "fragmentName" key inside args is
        // overwritten by the real fragment name.
        if (args != null) {
            intent.putExtras(args);
        }
        intent.putExtra(KEY_FRAGMENT_NAME, fragmentName);
        return intent;
    }

    public static void launch(Context context, Class<? extends Fragment> fragment) {
        launch(context, fragment.getName(), null);
    }

    public static void launch(Context context, String fragmentName) {
        launch(context, fragmentName, null);
    }

    public static void launch(Context context, String fragmentName, Bundle args) {
        Intent intent = getIntent(context, fragmentName, args);
        // A context that is not an Activity, such as an application or service context, has no
        // task to join, so starting an activity from it needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launchForResult(Activity activity, String fragmentName, Bundle args, int requestCode) {
        activity.startActivityForResult(getIntent(activity, fragmentName, args), requestCode);
    }

    public static void launchForResult(Fragment fragment, String fragmentName, Bundle args, int requestCode) {
        // The intent is built from fragment.getContext(), so the fragment must be attached when
        // this is called.
        fragment.startActivityForResult(getIntent(fragment.getContext(), fragmentName, args), requestCode);
    }

    public Fragment mFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_fragment_launch);
        mFragment = getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        if (mFragment == null) {
            String name = getIntent().getStringExtra(KEY_FRAGMENT_NAME);
            // Without a name there is nothing to host, so the activity closes at once and
            // mFragment stays null.
            if (name == null) {
                finish();
                return;
            }
            mFragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            // The fragment's arguments are all of the intent extras, including the
            // KEY_FRAGMENT_NAME entry itself.
            mFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.core_fragment_container, mFragment, TAG_FRAGMENT)
                    .commit();
        }
    }

    /**
     * Back goes to the fragment first (BaseFragment.onBackPressed).
     */
    @Override
    public void onBackPressed() {
        // A BaseFragment that returns true has consumed the press; in every other case the default
        // back handling of the activity runs.
        if (mFragment instanceof BaseFragment && ((BaseFragment) mFragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
