/*
 * TypeToken subclass that keeps List<DkRspFriend> past erasure, so Gson in TrackingTask can build
 * the tracked member list.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.fenberex.drivelive.data.response.sicong.DkRspFriend;

class TrackingListType extends
		TypeToken<List<DkRspFriend>> {

	final TrackingTask owner;

	TrackingListType(TrackingTask owner) {
		this.owner = owner;
	}
}
