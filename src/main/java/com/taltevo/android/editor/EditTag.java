/*
 * Preset-tag row: the inflated view holds a TagListView of the given tags and a text line with the
 * picked tag. Picking a tag stores its name and shows it. tag keeps the value both before and
 * after inflation, so a draft restored early appears once getView runs.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.forum.widget.TagListView;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.List;

/**
 * A row of preset tags; a tap picks one, and it is the post's tag.
 */
public class EditTag extends EditView {

    public String title;
    public List<TagDTO> tags;
    /**
     * Starts empty so getString and drafts never hand out null before a pick.
     */
    public String tag = "";
    public View view;
    public TextView tvTag;

    public EditTag(String tagName, String title, List<TagDTO> tags) {
        super(tagName);
        this.title = title;
        this.tags = tags;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        if (view == null) {
            view = inflater.inflate(R.layout.topic_editer_tag, container, false);
            ((TextView) view.findViewById(R.id.tv_tag_title)).setText(title);
            tvTag = (TextView) view.findViewById(R.id.tv_tag_value);
            tvTag.setText(tag);
            TagListView tagListView = (TagListView) view.findViewById(R.id.tag_list_view);
            tagListView.setOnItemClickListener(new TagListView.OnItemClickListener() {
                @Override
                public void onItemClick(TagDTO tagDTO) {
                    // A null tag or a tag without a name clears the choice to an empty string.
                    tag = tagDTO == null || tagDTO.getName() == null ? "" : tagDTO.getName();
                    tvTag.setText(tag);
                }
            });
            // With a null list the TagListView stays empty, and only a draft can set the tag.
            if (tags != null) {
                tagListView.addTag(tags);
            }
        }
        return view;
    }

    @Override
    public boolean checkValid() {
        return true;
    }

    @Override
    public String getString() {
        return tag;
    }

    @Override
    public void saveDraft(String prefix, SparseArray<String> map) {
        // Same key scheme as EditNewTag: the hash of prefix plus tagName.
        map.put((prefix + tagName).hashCode(), tag);
    }

    @Override
    public void useDraft(String prefix, SparseArray<String> map) {
        String draft = map.get((prefix + tagName).hashCode());
        tag = draft == null ? "" : draft;
        // Before inflation only the field is set; getView shows it.
        if (tvTag != null) {
            tvTag.setText(tag);
        }
    }
}
