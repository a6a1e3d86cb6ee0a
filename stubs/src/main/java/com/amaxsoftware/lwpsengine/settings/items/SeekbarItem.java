// Stand-in for the engine (not to be had): a setting read from attributes.
package com.amaxsoftware.lwpsengine.settings.items;

import com.amaxsoftware.oge.OGEContext;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public abstract class SeekbarItem {
	@XStreamAsAttribute
	private String id;
	@XStreamAsAttribute
	private String title;
	@XStreamAsAttribute
	private int value;
	@XStreamAsAttribute
	private int max;
	private transient String seekBarDescription;

	public abstract void updateSeekbarDescription(int value);

	public abstract void apply(OGEContext ogeContext);

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getMax() {
		return max;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
		updateSeekbarDescription(value);
	}

	public String getSeekBarDescription() {
		return seekBarDescription;
	}

	public void setSeekBarDescription(String seekBarDescription) {
		this.seekBarDescription = seekBarDescription;
	}
}
