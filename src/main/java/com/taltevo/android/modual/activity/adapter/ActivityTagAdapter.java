/*
 * Feeds a RecyclerView with tag rows plus one trailing footer that shows a loading view.
 * getItemCount adds the footer slot and getItemViewType marks the last position as the footer, and
 * onCreateViewHolder and onBindViewHolder pick the matching holder. setStopLoadingMore hides the
 * loading view through a full rebind. Row clicks go to the listener set with
 * setOnItemClickListener.
 */
package com.taltevo.android.modual.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.List;

public class ActivityTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public static final int TYPE_ITEM = 0;
	public static final int TYPE_FOOTER = 1;
	public List<TagDTO> tagDTOs;
	public boolean isStopLoadingMore;
	public OnItemClickListener mOnItemClickListener;

	public ActivityTagAdapter(List<TagDTO> tagDTOs) {
		this.tagDTOs = tagDTOs;
	}

	@Override
	public int getItemViewType(int position) {
		// The footer always takes the last position: with 3 tags the count is 4, positions 0 to 2
		// are tags and 3 is the footer.
		if(position+1 == getItemCount()) {
			return TYPE_FOOTER;
		}else {
			return TYPE_ITEM;
		}
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows, so no footer is shown either.
		return null != tagDTOs ? tagDTOs.size() + 1 : 0;
	}

	public void setStopLoadingMore(boolean stopLoadingMore) {
		isStopLoadingMore = stopLoadingMore;
		// notifyDataSetChanged rebinds the footer so its loading view takes the new visibility.
		this.notifyDataSetChanged();
	}

	public boolean isStopLoadingMore() {
		return isStopLoadingMore;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		View itemView;
		switch (viewType) {
			case TYPE_ITEM :
				itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_tag, parent, false);
				holder = new ViewHolder(itemView);
				break;
			case TYPE_FOOTER :
				itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
				holder = new FooterViewHolder(itemView);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof ViewHolder){
			// Every tag except the last shows an end divider: with 3 tags, positions 0 and 1 get
			// one and position 2 does not.
			int size = tagDTOs.size();
			((ViewHolder) holder).bindData(tagDTOs.get(position), position != size -1);
		}else if(holder instanceof FooterViewHolder){
			((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder{

		public TextView tvTag;
		public LinearLayout root;
		public TagDTO tagDTO;


		public ViewHolder(View itemView) {
			super(itemView);
			tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
			root = (LinearLayout) itemView.findViewById(R.id.root);
			// mMildClickListener is a field initializer, and Java runs it before this constructor
			// body even though it is declared below, so it is already set here.
			root.setOnClickListener(mMildClickListener);
		}

		public void bindData(TagDTO tagDTO, boolean show){
			// The tag is kept so a later click reports the item this holder was last bound to.
			this.tagDTO = tagDTO;
			if(null == tagDTO){
				tvTag.setText("");
			}else{
				tvTag.setText(tagDTO.getName());
			}
			root.setShowDividers(show ? LinearLayout.SHOW_DIVIDER_END : LinearLayout.SHOW_DIVIDER_NONE);
		}

		public MildClickListener mMildClickListener = new MildClickListener() {

			@Override
			public void onMildClick(View v) {
				if(mOnItemClickListener != null){
					// getAdapterPosition gives the holder's position at click time, not the
					// position it was bound at.
					mOnItemClickListener.onItemClick(getAdapterPosition(), tagDTO);
				}
			}
		};
	}


	public class FooterViewHolder extends RecyclerView.ViewHolder{
		public View loadingView;

		public FooterViewHolder(View itemView) {
			super(itemView);
			loadingView = itemView.findViewById(R.id.loading_view);
		}

		public void setVisibility(int visibility){
			loadingView.setVisibility(visibility);
		}
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener){
		mOnItemClickListener = onItemClickListener;
	}

	public static interface OnItemClickListener{
		void onItemClick(int position, TagDTO tagDTO);
	}
}
