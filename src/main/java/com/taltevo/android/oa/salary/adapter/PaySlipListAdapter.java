/*
 * Serves year-grouped payslip rows to a sectioned list. An ordered list of year keys sets the
 * section order, and a map from each year to its month rows supplies the rows. setData replaces
 * both together and notifies the list; count and item lookups go through the key list first and
 * then the map. Row views are PaySlipItemView instances built by reflection and reused through the
 * convert view's tag. getSection turns a flat row index back into its year for the activity's
 * floating label.
 */
package com.taltevo.android.oa.salary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.view.BaseView;
import com.taltevo.android.oa.salary.view.PaySlipItemView;
import com.taltevo.android.sdk.widget.lettersectionslistview.BaseSectionsAdapter;
import com.taltevo.rest.salary.MonthPayslipDetailDTO;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaySlipListAdapter extends BaseSectionsAdapter {
    /**
     * Each key here is expected to have an entry in mSectionsDict; the two are always replaced
     * together by setData.
     */
    public List<String> mSectionsArray = new ArrayList<>();
    public Map<String, List<MonthPayslipDetailDTO>> mSectionsDict = new HashMap<>();
    public Context mContext;

    public PaySlipListAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * The data is replaced only when both arguments are non-null; otherwise the previous data
     * stays and the list is still notified.
     */
    public synchronized void setData(Map<String, List<MonthPayslipDetailDTO>> sectionsDict, List<String> sectionsArray) {
        if (null != sectionsDict && null != sectionsArray) {
            this.mSectionsDict = sectionsDict;
            this.mSectionsArray = sectionsArray;
        }

        if (null == mSectionsDict) {
            mSectionsDict = new HashMap<>();
        }
        if (null == mSectionsArray) {
            mSectionsArray = new ArrayList<>();
        }

        notifyDataSetChanged();
    }

    @Override
    public MonthPayslipDetailDTO getItem(int section, int row) {
        MonthPayslipDetailDTO data = null;
        if (section < mSectionsArray.size()) {
            String key = mSectionsArray.get(section);
            List<MonthPayslipDetailDTO> list = mSectionsDict.get(key);
            if (row < list.size()) {
                data = list.get(row);
            }
        }
        return data;
    }

    @Override
    public int getItemViewType(int section, int row) {
        // There is one row layout, so every row reports the same view type.
        return 1;
    }

    @Override
    public int getSectionCount() {
        return null == mSectionsArray ? 0 : mSectionsArray.size();
    }

    @Override
    public int getCountForSection(int section) {
        int count = 0;
        if (null != mSectionsArray && null != mSectionsDict) {
            if (section < 0) {
                return 0;
            }
            if (section < mSectionsArray.size()) {
                String key = mSectionsArray.get(section);
                if (mSectionsDict.containsKey(key)) {
                    List<MonthPayslipDetailDTO> list = mSectionsDict.get(key);
                    count = list == null ? 0 : list.size();
                }
            }
        }
        return count;
    }

    @Override
    public boolean isRowEnabled(int section, int row) {
        return true;
    }

    @Override
    public View getItemView(int section, int row, View convertView,
                            ViewGroup parent) {
        PaySlipItemView v;
        // A recycled convertView carries its PaySlipItemView wrapper in its tag, set just below
        // when the wrapper is first created.
        if (null == convertView) {
            v = (PaySlipItemView) getItemView();
        } else {
            v = (PaySlipItemView) convertView.getTag();
        }
        convertView = v.getView();
        convertView.setTag(v);

        MonthPayslipDetailDTO data = getItem(section, row);
        v.bindData(data);

        // 设置页签
        if (row == 0) {
            String sectionTitle = mSectionsArray.get(section);
            StringBuilder sb = new StringBuilder();
            sb.append(sectionTitle).append(mContext.getString(R.string.year));
            v.setSection(sb.toString());
        } else {
            v.setSection(null);
        }

        // With three sections of 12 rows, row 11 of sections 0 and 1 hides its divider, while the
        // last section's final row keeps it.
        if (section < mSectionsArray.size() - 1
                && row == getCountForSection(section) - 1) {
            v.setDividerVisibility(View.GONE);
        } else {
            v.setDividerVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView,
                                     ViewGroup parent) {
        // Section headers are blank plain Views, since the year label is drawn inside each
        // section's first item row.
        if (convertView == null) {
            convertView = new View(mContext);
        }
        return convertView;
    }

    /**
     * Calls PaySlipItemView's Context constructor through reflection; any failure is printed and
     * null is returned.
     */
    private BaseView getItemView() {
        BaseView view = null;
        try {
            Constructor<?> constructor = PaySlipItemView.class
                    .getConstructor(Context.class);
            view = (BaseView) constructor.newInstance(mContext);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Adds up section sizes in order until the running total passes i; with sizes 12 and 10, i=11
     * gives the first key and i=12 the second, and an index past all rows gives null.
     */
    public String getSection(int i) {
        String section = null;

        int sectionCount = mSectionsArray.size();
        int count = 0;
        for (int index = 0; index < sectionCount; index++) {
            String key = mSectionsArray.get(index);
            List<MonthPayslipDetailDTO> list = mSectionsDict.get(key);
            if (list != null) {
                count += list.size();
            }
            if (count >= i + 1) {
                section = key;
                break;
            }
        }

        return section;
    }
}
