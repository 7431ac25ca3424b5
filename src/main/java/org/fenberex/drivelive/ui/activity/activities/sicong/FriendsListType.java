/*
 * TypeToken subclass that keeps List<DkRspFriend> past erasure, letting Gson in FriendsTask build
 * the friend list.
 */
package org.fenberex.drivelive.ui.activity.activities.sicong;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.fenberex.drivelive.data.response.sicong.DkRspFriend;

class FriendsListType extends
		TypeToken<List<DkRspFriend>> {

	final FriendsTask owner;

	FriendsListType(FriendsTask owner) {
		this.owner = owner;
	}
}
