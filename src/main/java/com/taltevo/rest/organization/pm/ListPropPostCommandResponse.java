/*
 * Response for one offset-paged list of PropertyPostDTO posts from the forum package, together
 * with the next offset. It can be built empty and filled by setters or built whole via the
 * two-argument constructor, and toString emits JSON via StringHelper.
 */
package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.forum.PropertyPostDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPropPostCommandResponse {

	public Integer nextPageOffset;

	@ItemType(PropertyPostDTO.class)
	public List<PropertyPostDTO> posts;

	public ListPropPostCommandResponse() {
	}

	public Integer getNextPageOffset() {
		return nextPageOffset;
	}

	public List<PropertyPostDTO> getPosts() {
		return posts;
	}

	public void setNextPageOffset(Integer nextPageOffset) {
		this.nextPageOffset = nextPageOffset;
	}

	public void setPosts(List<PropertyPostDTO> posts) {
		this.posts = posts;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public ListPropPostCommandResponse(Integer nextPageOffset,
			List<PropertyPostDTO> posts) {
		super();
		this.nextPageOffset = nextPageOffset;
		this.posts = posts;
	}

}
