package com.taltevo.android.oa.filemanager.fragment;

import android.os.Bundle;

/**
 * A list page of the file manager (catalogs, a folder, search results) as its host drives it.
 */
public interface IFileManagerListFragment {

    interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    /** state: 1 has data, 0 or 2 empty, -1 failed. */
    interface OnRequestCompeleteListener {
        void onRequestCompelete(int state);
    }

    void addOnItemClickListener(OnItemClickListener listener);

    void addOnRequestCompeleteListener(OnRequestCompeleteListener listener);

    void clear();

    void load();

    void reload();

    void setParameters(Bundle bundle);
}
