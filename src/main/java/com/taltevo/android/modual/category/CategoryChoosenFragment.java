/*
 * Lists the child categories of one parent as a single-choice list and returns the one tapped,
 * descending through nested choosers while levels remain. onViewCreated reads level, parent id,
 * current id and the show-all flag from the hosting activity's intent, then loadData fetches every
 * group category at once. onRestComplete keeps them in mAllCategories, and updateUI filters them
 * into mCategories, the list the rows are built from. A tap either starts another
 * CategoryChoosenFragment one level down with REQUEST_CHILDREN or sets the result and finishes. A
 * RESULT_OK from a child is passed straight up, so the whole chain of choosers closes together.
 */
package com.taltevo.android.modual.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.group.ListGroupCategoriesRequest;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.category.CategoryDTO;
import com.taltevo.rest.group.ListGroupCategoriesResponse;
import com.taltevo.rest.group.ListGroupCategoriesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses a group category among the children of a parent (0: the top level), the current one
 * checked. With more than one level, a category that has children opens them to choose from.
 * The chosen category goes back as key_category_id and key_category_name; with "all" shown, the
 * first row stands for the parent itself.
 */
public class CategoryChoosenFragment extends BaseFragment implements RestCallback, UiProgress.Callback {

    public static final String KEY_LEVEL = "key_level";
    public static final String KEY_PARENT_ID = "key_parent_id";
    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String KEY_CATEGORY_NAME = "key_category_name";
    public static final String KEY_SHOW_ALL = "key_show_all";

    public static final int REQUEST_CHILDREN = 1;

    /**
     * How many levels may still be descended; at 1 a tap always returns directly.
     */
    public int mLevel;
    /**
     * Id whose children are listed; 0 also covers categories that have no parent id.
     */
    public long mParentId;
    /**
     * Preselected category, 0 when there is none; its row is checked after each load.
     */
    public long mCategoryId;
    public boolean mShowAll;

    public UiProgress mProgress;
    public ListView mListView;
    /**
     * Every category from the server, kept so hasChildren can look past the current parent without
     * a new request.
     */
    public List<CategoryDTO> mAllCategories = new ArrayList<>();
    /**
     * Rows in display order, with the optional all entry first; positions match the ListView
     * adapter, so item clicks index straight into it.
     */
    public List<CategoryDTO> mCategories = new ArrayList<>();

    /**
     * onViewCreated reads these back from getActivity().getIntent(), not from fragment arguments,
     * so the extras go on the FragmentLaunch intent itself. A null categoryId is stored as 0, the
     * same as no preselection.
     */
    public static Intent buildIntent(Context context, int level, long parentId, Long categoryId, boolean showAll) {
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra(FragmentLaunch.KEY_FRAGMENT_NAME, CategoryChoosenFragment.class.getName());
        intent.putExtra(KEY_LEVEL, level);
        intent.putExtra(KEY_PARENT_ID, parentId);
        intent.putExtra(KEY_CATEGORY_ID, categoryId == null ? 0L : categoryId);
        intent.putExtra(KEY_SHOW_ALL, showAll);
        return intent;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_choosen, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.category_choosen_title);
        Intent intent = getActivity().getIntent();
        // Defaults: level 1 (no descent), parent 0 (top level), nothing preselected and no all
        // row.
        mLevel = intent.getIntExtra(KEY_LEVEL, 1);
        mParentId = intent.getLongExtra(KEY_PARENT_ID, 0L);
        mCategoryId = intent.getLongExtra(KEY_CATEGORY_ID, 0L);
        mShowAll = intent.getBooleanExtra(KEY_SHOW_ALL, false);

        mListView = (ListView) view.findViewById(R.id.list_categories);
        // Single-choice mode is what lets setItemChecked in updateUI mark the current category.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position is valid for mCategories because the adapter is rebuilt from that list
                // in updateUI.
                onCategoryClick(mCategories.get(position));
            }
        });
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach((FrameLayout) view.findViewById(R.id.root), mListView);
        loadData();
    }

    private void loadData() {
        mProgress.loading();
        ListGroupCategoriesRequest request = new ListGroupCategoriesRequest(getContext());
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Rebuilds mCategories from mAllCategories. For example, with parent 3 and show-all on, the
     * rows are the all row (id 3) followed by every category whose parent id is 3. A null parent
     * id counts as 0, so such categories appear only at the top level.
     */
    private void updateUI() {
        mCategories.clear();
        if (mShowAll) {
            CategoryDTO all = new CategoryDTO();
            // The all row carries the parent's own id, so choosing it returns the parent. Because
            // its id equals mParentId, onCategoryClick never descends from it.
            all.id = mParentId;
            all.name = getString(R.string.category_choosen_all);
            mCategories.add(all);
        }
        for (CategoryDTO category : mAllCategories) {
            long parentId = category.getParentId() == null ? 0L : category.getParentId();
            if (parentId == mParentId) {
                mCategories.add(category);
            }
        }
        List<String> names = new ArrayList<>();
        for (CategoryDTO category : mCategories) {
            names.add(category.getName());
        }
        mListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < mCategories.size(); i++) {
            Long id = mCategories.get(i).getId();
            // Unboxed comparison: with mCategoryId 0 and no row of id 0 nothing is checked, and
            // when the current id equals the parent the all row is the one checked.
            if (id != null && id == mCategoryId) {
                mListView.setItemChecked(i, true);
            }
        }
        // With show-all on the list always holds the all row, so the empty state can only appear
        // without it.
        if (mCategories.isEmpty()) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
    }

    /**
     * Linear scan of all categories for one whose parent id equals this category's id; a row with
     * a null id never matches.
     */
    private boolean hasChildren(CategoryDTO category) {
        for (CategoryDTO item : mAllCategories) {
            if (item.getParentId() != null && item.getParentId().equals(category.getId())) {
                return true;
            }
        }
        return false;
    }

    private void onCategoryClick(CategoryDTO category) {
        long id = category.getId() == null ? 0L : category.getId();
        // Descends only when levels remain, the row is not the all row and it has children.
        // Example: at level 2 under parent 0, tapping id 5 with children opens level 1 under
        // parent 5, where any tap returns directly.
        if (mLevel > 1 && id != mParentId && hasChildren(category)) {
            // Carries the current selection and the show-all flag down, so the child's check mark
            // and all row behave the same way.
            startActivityForResult(buildIntent(getContext(), mLevel - 1, id, mCategoryId, mShowAll), REQUEST_CHILDREN);
            return;
        }
        // A leaf, the all row, or a tap at the last level returns its id and name; a null id is
        // returned as 0.
        Intent data = new Intent();
        data.putExtra(KEY_CATEGORY_ID, id);
        data.putExtra(KEY_CATEGORY_NAME, category.getName());
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the child's data unchanged, so the first caller gets the deepest choice; a
        // cancelled child leaves this list open.
        if (requestCode == REQUEST_CHILDREN && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListGroupCategoriesResponse categoriesResponse = ((ListGroupCategoriesRestResponse) response).getResponse();
        mAllCategories.clear();
        // A null response or list leaves mAllCategories empty, and the page then shows its empty
        // state unless show-all adds its row.
        if (categoriesResponse != null && categoriesResponse.getCategories() != null) {
            mAllCategories.addAll(categoriesResponse.getCategories());
        }
        updateUI();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errorDescription, getString(R.string.retry));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    /**
     * Both retries fetch the full category list again.
     */
    @Override
    public void todoAfterError() {
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }
}
