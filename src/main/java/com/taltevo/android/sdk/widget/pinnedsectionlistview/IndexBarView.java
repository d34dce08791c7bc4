/*
 * Draws a vertical bar of index labels and maps a finger's height on it to a label index,
 * reporting each hit to an IIndexBarFilter. setData must be called first: it supplies the labels,
 * their matching section values and the filter, and it creates the Paint that onDraw uses. Touch
 * handling updates mIsIndexing and mCurrentSectionPosition. onDraw reads the position to highlight
 * the touched label, and every change triggers a redraw.
 */
package com.taltevo.android.sdk.widget.pinnedsectionlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.taltevo.android.sdk.widget.R;

import java.util.ArrayList;

public class IndexBarView extends View {

	public ArrayList<Integer> mListSections;
	public ArrayList<String> mListItems; // List to store the title of

	// adapter item

	public IIndexBarFilter mIndexBarFilter;

	public boolean mIsIndexing = false;
	public Paint mIndexPaint;
	public float mIndexbarMargin;
	public float mSideIndexY;
	public Context mContext;

	public int mCurrentSectionPosition = -1;

	public IndexBarView(Context context) {

		super(context);
		mContext = context;
	}

	public IndexBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public IndexBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	/**
	 * Checks only the left edge and the vertical range, comparing the given point with the view's
	 * position in its parent.
	 */
	public boolean contains(float x, float y) {
		// Determine if the point is in the bounding box.
		return x >= this.getLeft() && y >= this.getTop()
				&& y <= this.getTop() + getMeasuredHeight();
	}

	public void filterListItem(float y) {
		mSideIndexY = y;
		if (mListItems == null) {
			return;
		}
		// Splits the height, minus a margin at top and bottom, into one equal slot per label.
		// Example: height 520, margin 10 and 25 labels give 20px slots; y 55 with getTop() 0 gives
		// (55 - 10) / 20 = 2.25, which becomes 2.
		mCurrentSectionPosition = (int) ((mSideIndexY - getTop() - mIndexbarMargin) / ((getMeasuredHeight() - mIndexbarMargin * 2) / mListItems
				.size()));

		// An out-of-range index skips the callback but is kept in mCurrentSectionPosition, so no
		// label is highlighted.
		if (mCurrentSectionPosition < 0
				|| mCurrentSectionPosition >= mListItems.size())
			return;

		// mListSections is read at the same index, so it must be at least as long as mListItems,
		// and a filter must be set.
		int sect = mListSections.get(mCurrentSectionPosition);
		String target = mListItems.get(mCurrentSectionPosition);
		mIndexBarFilter.filterList(mSideIndexY, mCurrentSectionPosition, sect,
				target);
	}

	public boolean isIndexing() {
		return mIsIndexing;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Draw the index bar.
		if (mListItems != null && mListItems.size() > 1) {
			float itemHeight = (getMeasuredHeight() - mIndexbarMargin * 2)
					/ (float) mListItems.size();
			// Half of the space left after the text height, used to centre each label within its
			// slot.
			float baseline = (itemHeight - (mIndexPaint.descent() - mIndexPaint
					.ascent())) / 2;
			for (int i = 0; i < (mListItems.size()); i++) {
				if (mListItems.get(i) != null) {
					float startX = (getMeasuredWidth() - mIndexPaint
							.measureText(mListItems.get(i))) / 2;
					if (i == mCurrentSectionPosition) {
						mIndexPaint.setColor(Color.parseColor("#3399ff"));
						mIndexPaint.setFakeBoldText(true);
					} else {
						mIndexPaint.setColor(mContext.getResources()
								.getColor(R.color.text_grey));
						mIndexPaint.setFakeBoldText(false);
					}
					canvas.drawText(mListItems.get(i), startX, mIndexbarMargin
							+ (i * itemHeight) + baseline
							+ mIndexPaint.descent(), mIndexPaint);
				}
			}
		}
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (contains(event.getX(), event.getY())) {
				mIsIndexing = true;
				filterListItem(event.getY());
				invalidate();
				return true;
			} else {
				mCurrentSectionPosition = -1;
				invalidate();
				return false;
			}
		case MotionEvent.ACTION_MOVE:
			if (mIsIndexing) {
				if (contains(event.getX(), event.getY())) {
					filterListItem(event.getY());
					invalidate();
					return true;
				} else {
					// Leaving the bar clears the highlight but keeps mIsIndexing set, so moving
					// back in resumes indexing until ACTION_UP.
					mCurrentSectionPosition = -1;
					invalidate();
					return false;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mIsIndexing) {
				mIsIndexing = false;
				mCurrentSectionPosition = -1;
				invalidate();

			}
			break;
		}

		// Up events and all other actions are reported as not consumed.
		return false;
	}

	public void setData(IIndexBarFilter indexBarFilter,
			ArrayList<String> listItems, ArrayList<Integer> listSections) {
		this.mListItems = listItems;
		this.mListSections = listSections;
		this.mIndexBarFilter = indexBarFilter;
		mIndexbarMargin = mContext.getResources().getDimension(
				R.dimen.index_bar_view_margin);
		mIndexPaint = new Paint();
		mIndexPaint.setColor(mContext.getResources().getColor(
				R.color.text_grey));
		mIndexPaint.setAntiAlias(true);
		mIndexPaint.setTextSize(mContext.getResources().getDimension(
				R.dimen.index_bar_view_text_size));
	}

	public interface IIndexBarFilter {
		/**
		 * In this method filter the list with the sideIndexY
		 * 
		 * @param sideIndexY
		 *            y coordinate of motion event.
		 * @param currentSectionPosition
		 *            current position of y coordinate
		 * @param sectionValue
		 *            current section value
		 * @param target
		 *            current indexed string
		 */
		void filterList(float sideIndexY, int currentSectionPosition, int sectionValue,
				String target);
	}
}
