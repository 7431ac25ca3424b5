/*
 * Roads captured by RoadNameParser; parseRoadName fills only firstRoad and leaves the others null.
 */
package org.fenberex.drivelive.util.roadrank;

public class RoadMatch {
	public String firstRoad = null;
	public String secondRoad = null;
	public String thirdRoad = null;
}
