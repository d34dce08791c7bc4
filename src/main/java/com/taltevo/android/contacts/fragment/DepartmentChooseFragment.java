/*
 * Shows one level of an organization tree as a list and ends the chooser activity with the
 * department picked. onViewCreated asks the server for the whole tree of the organization in its
 * arguments. onRestComplete finds this level's department in that tree and fills mDepartments and
 * the adapter's names in step, and the click listener reads mDepartments by the same positions.
 * Below the top level the first row is the level's own department, so it can be chosen even though
 * it has sub-departments. A choice is stored in LocalPreferences, returned as the activity result,
 * and the activity is finished.
 */
package com.taltevo.android.contacts.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.contacts.activity.DepartmentChooseActivity;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.contact.ListAllTreeOrganizationsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.ListAllTreeOrganizationsCommand;
import com.taltevo.rest.organization.ListAllTreeOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationTreeDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the department chooser: the departments under a department (0: the organization).
 * A department with sub-departments opens the next level; any other is chosen and returned.
 */
public class DepartmentChooseFragment extends BaseFragment implements RestCallback {

    private static final String KEY_DEPARTMENT_ID = "department_id";
    private static final String KEY_ORGANIZATION_ID = "organization_id";

    private ListView mListView;
    /**
     * Kept in the same order as the adapter's rows, so one list position indexes both; it holds
     * mParent at index 0 when there is one.
     */
    private final List<OrganizationTreeDTO> mDepartments = new ArrayList<>();
    /**
     * The department whose children this level shows; null at the top level and until the reply
     * arrives.
     */
    private OrganizationTreeDTO mParent;

    /**
     * A departmentId of 0 makes this the top level: the organization's root, with no row for
     * choosing the level itself.
     */
    public static DepartmentChooseFragment newInstant(long departmentId, long organizationId) {
        DepartmentChooseFragment fragment = new DepartmentChooseFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_DEPARTMENT_ID, departmentId);
        args.putLong(KEY_ORGANIZATION_ID, organizationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mListView = new ListView(getActivity());
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // Row 0 is the level's own department and it has sub-departments, so without this
            // check the tap would fall through and open the same level again instead of choosing
            // it.
            if (position == 0 && mParent != null) {
                choose(mParent);
                return;
            }
            OrganizationTreeDTO dto = mDepartments.get(position);
            // A null or empty getTrees() marks a leaf department, which is chosen at once.
            if (dto.getTrees() != null && !dto.getTrees().isEmpty()) {
                ((DepartmentChooseActivity) getActivity()).addFragment(dto.getOrganizationId());
            } else {
                choose(dto);
            }
        });
        return mListView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListAllTreeOrganizationsCommand command = new ListAllTreeOrganizationsCommand();
        command.setOrganizationId(getArguments().getLong(KEY_ORGANIZATION_ID));
        ListAllTreeOrganizationsRequest request = new ListAllTreeOrganizationsRequest(getActivity(), command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void choose(OrganizationTreeDTO dto) {
        Activity activity = getActivity();
        // Saved before finish, so whatever reads these keys later sees the latest choice along
        // with the id put in the result intent.
        LocalPreferences.saveLong(activity, DepartmentChooseActivity.SP_ORGANIZATION_ID, dto.getOrganizationId());
        LocalPreferences.saveString(activity, DepartmentChooseActivity.SP_ORGANIZATION_PATH, dto.getPath());
        Intent intent = new Intent();
        intent.putExtra(DepartmentChooseActivity.KEY_ORGANIZATION_ID, dto.getOrganizationId());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Depth-first search for the node whose organization id equals id, returning the first match
     * or null. Nodes with a null id never match, but their children are still searched. For
     * example, if root 1 has children 2 (with child 5) and 3, find(root, 5) visits 1, 2 and 5,
     * returns 5, and never reaches 3.
     */
    private static OrganizationTreeDTO find(OrganizationTreeDTO tree, long id) {
        if (tree == null) {
            return null;
        }
        // The null check comes first because comparing the Long with a long unboxes it.
        if (tree.getOrganizationId() != null && tree.getOrganizationId() == id) {
            return tree;
        }
        if (tree.getTrees() != null) {
            for (OrganizationTreeDTO child : tree.getTrees()) {
                OrganizationTreeDTO found = find(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        OrganizationTreeDTO root = ((ListAllTreeOrganizationsRestResponse) response).getResponse();
        long departmentId = getArguments().getLong(KEY_DEPARTMENT_ID);
        // With department 0 the root itself is the level and no choose-this row is added.
        // Otherwise the department is looked up; if the tree lacks it, both level and mParent are
        // null and the list ends up empty.
        OrganizationTreeDTO level = departmentId == 0 ? root : find(root, departmentId);
        mParent = departmentId == 0 ? null : level;
        mDepartments.clear();
        List<String> names = new ArrayList<>();
        if (mParent != null) {
            mDepartments.add(mParent);
            names.add("选择本部门：" + mParent.getOrganizationName());
        }
        if (level != null && level.getTrees() != null) {
            for (OrganizationTreeDTO child : level.getTrees()) {
                mDepartments.add(child);
                names.add(child.getOrganizationName());
            }
        }
        // A new adapter is built for each reply from names, which matches mDepartments row for
        // row.
        mListView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error no adapter is set, so the list stays empty.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
