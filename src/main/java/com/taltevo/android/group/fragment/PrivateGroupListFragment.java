/*
 * Lists the user's active private groups from the local group cache and opens a group conversation
 * when one is tapped. loadData refills mNCList and switches the progress view between its empty
 * and loaded states. A cache observer on the group URI is registered in onCreateView and
 * unregistered in onDestroyView. It calls onContentDirty, which schedules a debounced reload on
 * the main handler. Both list types load the same groups and differ only in how a click is
 * handled.
 */
package com.taltevo.android.group.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.cache.observer.ChangeNotifier;
import com.taltevo.android.cache.provider.CacheProvider;
import com.taltevo.android.contacts.groups.adapter.NCListAdapter;
import com.taltevo.android.message.conversation.ui.ConversationActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.services.DataSync;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupPrivacy;

import java.util.ArrayList;
import java.util.List;

public class PrivateGroupListFragment extends BaseFragment implements ChangeNotifier.ContentListener{
    
    /**
     * Selects the list behaviour; the value is read from the launching activity's intent, not from
     * fragment arguments.
     */
    public static final String KEY_NC_TYPE = "key_nc_type";
    public static final int TYPE_NC = 1;
    public static final int TYPE_NC_FOR_MSG = 2;
    public int mActionType = TYPE_NC;
    
    public NCListAdapter mAdater;
    public FrameLayout mLayoutRoot;
    public ListView mListview;
    public ArrayList<GroupDTO> mNCList = new ArrayList<GroupDTO>();
    public UiProgress mProgress;
    public ChangeNotifier mChangeNotifier;
    
    /**
     * Main-thread handler used to debounce reloads triggered by cache changes.
     */
    public Handler mMainHandler = new Handler();
    public Runnable mReloadRunnable = new Runnable() {
        
        @Override
        public void run() {
            loadData();
        }
    };
    
    public static void actionActivity(Context context, int type) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", PrivateGroupListFragment.class.getName());
        intent.putExtra(PrivateGroupListFragment.KEY_NC_TYPE, type);
        context.startActivity(intent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_nc_list, null);
        setTitle(R.string.ne_contact_nc);
        
        // mActionType must be set here, before loadData runs in onViewCreated.
        parseArgument();
        mLayoutRoot = (FrameLayout) layout.findViewById(R.id.layout_root);
        mListview = (ListView) layout.findViewById(R.id.list_nc);
        
        mAdater = new NCListAdapter(getActivity(), mNCList);
        mListview.setFastScrollEnabled(true);
        // An empty footer view, added before setAdapter as older platform levels require.
        mListview.addFooterView(new View(getActivity()));
        mListview.setAdapter(mAdater);
        mListview.setOnItemClickListener(mOnItemSelectedListener);
        
        mProgress = new UiProgress(getActivity(), null);
        mProgress.attach(mLayoutRoot, mListview);

        // Registered here and unregistered in onDestroyView, so the observer lives only as long as
        // the view.
        registerContentListener();
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
        DataSync.startService(getActivity(), 1);
    }
    
    private void parseArgument() {
        mActionType = getActivity().getIntent().getIntExtra(KEY_NC_TYPE, TYPE_NC);
    }
    
    private void loadData() {
        // A reload posted by onContentDirty can run after the fragment is detached; in that case
        // it does nothing.
        if(!isAdded()){
            return;
        }
        // The list is cleared and refilled in place, and then notifyDataSetChanged tells the
        // adapter about it.
        mNCList.clear();
        
        switch (mActionType) {
        case TYPE_NC:
        case TYPE_NC_FOR_MSG:
            List<GroupDTO> groups = GroupCacheSupport.getActiveGroup(getActivity(), GroupPrivacy.PRIVATE);
            mNCList.addAll(groups);
            break;

        }
        
        mAdater.notifyDataSetChanged();
        
        // An empty result shows the blank-page icon and message instead of the list.
        if(mNCList == null || mNCList.size() == 0) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, "您还没有群聊", null);
        } else {
            mProgress.loadingSuccess();
        }
    }
    
    //-------------------------------ContentListener---------------------------
    @Override
    public void onContentDirty(Uri uri) {
        if(getActivity() == null) {
            return;
        }
        
        // Removing the pending reload before posting debounces bursts: changes at 0, 50 and 100 ms
        // lead to a single reload at about 300 ms.
        mMainHandler.removeCallbacks(mReloadRunnable);
        mMainHandler.postDelayed(mReloadRunnable, 200);
    }
    
    @Override
    public void onDestroyView() {
        unregisterContentListener();
        super.onDestroyView();
    }

    private void registerContentListener() {
        // The notifier is created once and registered again when the view is recreated.
        if(mChangeNotifier == null) {
            Uri[] loadTypes = { CacheProvider.CacheUri.CONTENT_NGROUP};
            mChangeNotifier = new ChangeNotifier(getActivity(), loadTypes, this);
        }
        
        mChangeNotifier.register();
    }
    
    private void unregisterContentListener() {
        if(mChangeNotifier != null) {
            mChangeNotifier.unregister();
        }
    }
    
    //--------------------------Event---------------------------
    public AdapterView.OnItemClickListener mOnItemSelectedListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            // TYPE_NC opens the conversation only for groups flagged private and shows a toast
            // otherwise. TYPE_NC_FOR_MSG opens it without that check.
            GroupDTO dto = mAdater.getItem(position);
            
            switch (mActionType) {
            case TYPE_NC:
                if (dto.getPrivateFlag().byteValue() == GroupPrivacy.PRIVATE.getCode()) {
                    ConversationActivity.actionConversation(getActivity(), 2, dto.getId().longValue());
                } else {
                    ToastManager.showToastShort(getActivity(), "what's this?");
                }
                break;
            case TYPE_NC_FOR_MSG:
                ConversationActivity.actionConversation(getActivity(), 2, dto.getId().longValue());
                break;
            }
        }
    };
    
}
