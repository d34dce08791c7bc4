/*
 * Base for post content holders. bindData stores the post and whether it is shown in detail,
 * builds the view once through getView, then lets the subclass fill it through bindView.
 */
package com.taltevo.android.forum.display;

import android.app.Activity;
import android.view.View;

import com.taltevo.android.forum.Post;
import com.taltevo.android.forum.PostHandler;

/**
 * 动态基类
 */
public abstract class PostView {
	public Activity context;
	public byte type;
	public PostHandler handler;

	public boolean inDetail;

	public Post post;
	public View view;

	public PostView(Activity context, PostHandler handler, byte type){
		this.context = context;
		this.handler = handler;
		this.type = type;
	}

	public void bindData(Post post, boolean inDetail){
		this.post = post;
		this.inDetail = inDetail;
		// inDetail is stored before the view is built, so newView can read it on first creation.
		getView();
		bindView();
	}

	public byte getType(){
		return type;
	};

	public View getView(){
		if(view == null){
			view = newView();
		}
		return view;
	}

	public abstract View newView();

	public abstract void bindView();

}
