/*
 * Lists companies to choose from in a ListView and marks the chosen one with a tinted check image.
 * getView reuses rows, and a Holder kept in each view's tag holds that row's child views. bindView
 * shows the image only on the row whose entity id equals mSelectCompanyId. setSelectCompanyId just
 * stores the id, so the marks change only after the list redraws.
 */
package com.taltevo.android.modual.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.modual.activity.entity.ActivityCompanyEntity;
import com.taltevo.android.utils.TintUtils;

import java.util.ArrayList;

/**
 * 选择公司的列表
 */
public class ActivitySelectCompanyAdapter extends BaseAdapter {

	public Context mContext;
	public ArrayList<ActivityCompanyEntity> mList = new ArrayList<ActivityCompanyEntity>();
	/**
	 * This defaults to 0, so before any selection is set, an entity whose id is 0 is shown as
	 * selected.
	 */
	public long mSelectCompanyId;
	
	public ActivitySelectCompanyAdapter(Context context, ArrayList<ActivityCompanyEntity> list) {
		this.mContext = context;
		this.mList = list;
	}
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public ActivityCompanyEntity getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		ActivityCompanyEntity entity = mList.get(position);
		
		if (entity != null) {
			// Null entries report an id of 0.
			return entity.getId();
		}
		
		return 0;
	}
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_activity_select_company, parent, false);
		}

		Holder holder = getHolder(convertView);
		ActivityCompanyEntity entity = getItem(position);

		holder.bindView(entity);
		return convertView;
    }
    
    public Holder getHolder(View convertView) {
		Holder holder = (Holder) convertView.getTag();
		if (holder == null) {
			holder = new Holder(convertView);
			convertView.setTag(holder);
		}
		return holder;
	}
    
	public void setSelectCompanyId(long selectUserId) {
		this.mSelectCompanyId = selectUserId;
	}

	public class Holder {
		public TextView companyTv;
		public ImageView selectImg;
		
		public Holder(View convertView) {
			companyTv = (TextView) convertView.findViewById(R.id.company_tv);
			selectImg = (ImageView) convertView.findViewById(R.id.select_img);
			Drawable drawable = selectImg.getDrawable();
			if(drawable != null){
				// The theme tint is applied once, when the Holder is created. Because holders are
				// cached per row view, it is not reapplied on each bind.
				drawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(mContext, R.color.sdk_color_theme));
				selectImg.setImageDrawable(drawable);
			}
		}
		
		public void bindView(ActivityCompanyEntity entity) {
			
			// Null entries are skipped, leaving the row's views unchanged.
			if (entity == null) {
				return;
			}
			
			companyTv.setText(entity.getName());
			selectImg.setVisibility(mSelectCompanyId == entity.getId() ? View.VISIBLE : View.GONE);
		}
	}
}
