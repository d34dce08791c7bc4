/*
 * Drives a lettered, sectioned contact list. setData takes a map from section key to contacts,
 * fixes the section order from that map's keys, and rebuilds the side index bar in a background
 * task. Row views are BaseView objects built by reflection from the class that ContactViewType
 * maps mContactType to. Each BaseView is kept in its root view's tag, so a recycled row can be
 * rebound or rebuilt when the contact type has changed. Every new BaseView is handed the
 * BaseChooseController set through setChooseController.
 */
package com.taltevo.android.contacts.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.contacts.widget.ContactViewType;
import com.taltevo.android.contacts.widget.controller.BaseChooseController;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.contacts.widget.view.BaseView;
import com.taltevo.android.sdk.widget.lettersectionslistview.BaseSectionsAdapter;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionCell;
import com.taltevo.android.sdk.widget.lettersectionslistview.LetterSectionsListView;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.IndexBarView;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactSectionsAdapter extends BaseSectionsAdapter {
    public static final String TAG = ContactSectionsAdapter.class.getSimpleName();
    /**
     * The contact type code picks the row class in getItemView() and is also stored as each
     * BaseView's tag, which marks what type built it.
     */
    public int mContactType = ContactViewType.ENTERPRISECONTACT.getCode();
    public Context mContext;
    /**
     * Set on each getItemView call: true when that call built a fresh BaseView rather than reusing
     * one. Only the padding step below reads it.
     */
    public boolean newView;

    /**
     * Section keys in display order; the index into this list is the section number used by every
     * method here.
     */
    public ArrayList<String> mSectionsArray = new ArrayList<>();
    public Map<String, List<Contact>> mSectionsDict = new HashMap<>();

    public LetterSectionsListView mListView;
    public ViewGroup mHeader;
    public IndexBarView mIndexBarView;

    public BaseChooseController mChooseController;

    public boolean mSectionHeaderEnable = false;

    @Override
    public int getViewTypeCount() {
        // Every row shares one view type, so the list may hand any recycled row to any position.
        // The contact-type tag check in getItemView decides whether that row can be reused.
        return 1;
    }

    @Override
    public int getItemViewType(int section, int row) {
        return 1;
    }

    @Override
    public int getSectionCount() {
        return mSectionsArray == null ? 0 : mSectionsArray.size();
    }

    @Override
    public int getCountForSection(int section) {
        // Any out-of-range section or missing or null key yields 0 rows rather than an exception.
        if (null == mSectionsArray || null == mSectionsDict)
            return 0;
        if (section < 0)
            return 0;
        if (section >= mSectionsArray.size())
            return 0;

        String sectionKey = mSectionsArray.get(section);
        if (!mSectionsDict.containsKey(sectionKey))
            return 0;

        List<Contact> objects = mSectionsDict.get(sectionKey);
        return objects == null ? 0 : objects.size();
    }

    @Override
    public View getItemView(int section, int row, View convertView, ViewGroup parent) {
        //reuse view
        BaseView baseView = null;
        if (null == convertView) {
            baseView = getItemView();
            newView = true;
        } else {
            baseView = (BaseView) convertView.getTag();
            // The tag is unboxed as an Integer. A recycled row built for another contact type, for
            // example after setContactType, is discarded and rebuilt.
            if (baseView == null || (baseView.getTag() != null && ((int) baseView.getTag()) != mContactType)) {
                baseView = getItemView();
                newView = true;
            } else {
                newView = false;
            }
        }

        View view = baseView.getView();
        view.setTag(baseView);
        Contact contact = getItem(section, row);
        baseView.bindView(contact);
        //分组字母设置
        if (row == 0) {
            baseView.setSection(mSectionsArray.get(section));
        } else {
            baseView.setSection(null);
        }
        //分割线设置
        if (row == getCountForSection(section) - 1) {
            baseView.setDividerVisibility(View.GONE);
        } else {
            baseView.setDividerVisibility(View.VISIBLE);
        }

        if (mSectionHeaderEnable){
            // Padding is applied only to freshly built views, since a reused view already carries
            // it. The left gap is 45 dp converted to pixels.
            if (newView){
                int gapLeft = StaticUtils.dpToPixel(45);
                int paddingLeft = 0;
                view.setPadding(gapLeft ,0,paddingLeft,0);
            }
        }

        return view;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        LetterSectionCell cell = null != convertView ? (LetterSectionCell) convertView : new LetterSectionCell(mContext);
        // With headers disabled, or when the section is past the end, the cell is still returned
        // but with an empty letter.
        if (mSectionHeaderEnable && section < mSectionsArray.size()) {
            cell.setLetter(mSectionsArray.get(section));
        } else {
            cell.setLetter("");
        }
        return cell;
    }

    @Override
    public boolean isRowEnabled(int section, int row) {
        return true;
    }

    private BaseView getItemView() {
        BaseView baseView = null;
        try {
            // The row class must have a public constructor taking a Context. If any reflective
            // step fails, the stack trace is printed and null is returned.
            Class baseViewClazz = ContactViewType.fromCode(mContactType).getClazz();
            Constructor constructor = baseViewClazz.getConstructor(Context.class);
            baseView = (BaseView) constructor.newInstance(mContext);
            baseView.setChooseController(mChooseController);
            // Recording the type here is what lets the reuse check in getItemView spot a stale
            // row.
            baseView.setTag(mContactType);

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return baseView;
    }

    public ContactSectionsAdapter(Context mContext, LetterSectionsListView mListView, ViewGroup header, IndexBarView indexBarView) {
        this.mContext = mContext;
        this.mListView = mListView;
        this.mIndexBarView = indexBarView;
        this.mHeader = header;
    }

    public void setContactType(int contactType) {
        mContactType = contactType;
    }

    public void setChooseController(BaseChooseController chooserController) {
        this.mChooseController = chooserController;
    }

    public boolean isSectionHeaderEnable() {
        return mSectionHeaderEnable;
    }

    public void setSectionHeaderEnable(boolean sectionHeaderEnable) {
        this.mSectionHeaderEnable = sectionHeaderEnable;
    }

    @Override
    public Contact getItem(int section, int row) {
        if (section < mSectionsArray.size()) {
            String key = mSectionsArray.get(section);
            List<Contact> contactList = mSectionsDict.get(key);
            if (row < contactList.size()) {
                return contactList.get(row);
            }
        }
        return null;
    }

    /**
     * A null map keeps the current data. Otherwise the caller's map itself is stored, and section
     * order follows its keySet iteration order, so a sorted map gives sorted sections. The index
     * bar is recomputed on every call.
     */
    public synchronized void setData(Map<String, List<Contact>> contactMap) {
        if (contactMap != null) {
            mSectionsDict = contactMap;
            mSectionsArray = new ArrayList<String>(mSectionsDict.keySet());
        }
        if (mSectionsDict == null) {
            mSectionsDict = new HashMap<>();
        }
        if (mSectionsArray == null) {
            mSectionsArray = new ArrayList<>();
        }
        updateIndexBarView();
    }

    /**
     * Walks sections adding up their sizes and returns the first key whose running total reaches
     * position. With A holding 3 and B holding 2, positions 0 to 3 give A, 4 and 5 give B, and
     * anything larger gives null.
     */
    public String getSection(int position) {
        int sum = 0;
        int size = mSectionsArray.size();
        for (int index = 0; index < size; index++) {
            String key = mSectionsArray.get(index);
            List<Contact> contactList = mSectionsDict.get(key);
            if (contactList != null) {
                sum += contactList.size();
            }
            if (sum >= position) {
                return key;
            }
        }
        return null;
    }

    public void updateIndexBarView() {
        ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(mContext) {
            public int previousCount = 0;
            public ArrayList<String> sectionValues = new ArrayList<>();
            public ArrayList<Integer> sectionPosition = new ArrayList<Integer>();

            @Override
            public Object doInBackground(Object contextReference, Object... params) {
                //加几个顶部的views
                int headerViewCount = 0;
                if (null != mSectionsArray) {
                    headerViewCount = mListView.getHeaderViewsCount();
                    // A "↑" entry pointing at position 0 is added only when header views exist and
                    // mHeader has children.
                    if (headerViewCount > 0 && mHeader.getChildCount() > 0) {
                        sectionValues.add("↑");
                        sectionPosition.add(0);
                        previousCount += headerViewCount;
                    } else if (headerViewCount > 0) {
                        previousCount += headerViewCount;
                    }

                    for (String key : mSectionsArray) {
                        sectionValues.add(key);
                        // Each key points at the running count before its own contacts. With one
                        // populated header, A holding 3 and B holding 2, values are [↑, A, B] and
                        // positions are [0, 1, 4].
                        sectionPosition.add(previousCount < 0 ? 0 : previousCount);
                        List<Contact> contactList = mSectionsDict.get(key);
                        if (contactList != null) {
                            previousCount += contactList.size();
                        }
                    }

                }

                return null;
            }

            @Override
            public void onPostExecute(Object contextReference, Object o) {
                super.onPostExecute(contextReference, o);
                if (null != mIndexBarView && null != mListView) {
                    // The computed lists reach the index bar only here, after the background step,
                    // and only if both views are present.
                    mIndexBarView.setData(mListView, sectionValues, sectionPosition);
                    mListView.invalidate();
                }
            }
        });

    }
}
