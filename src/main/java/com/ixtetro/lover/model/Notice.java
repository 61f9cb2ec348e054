/*
 * Plain data holder for a notice with a title, content, link and poster, all strings; each
 * JSONField annotation binds its field to the JSON key of the same name, so fastjson can read and
 * write it.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public class Notice implements IJsonable {

	@JSONField(name = "title")
	private String title;
	
	@JSONField(name = "content")
	private String content;
	
	@JSONField(name = "link")
	private String link;
	
	@JSONField(name = "poster")
	private String poster;

	public String getContent() {
		return content;
	}

	public String getLink() {
		return link;
	}

	public String getPoster() {
		return poster;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
