/*
 * Result of RoadRankHelper.pagePosition: a zero-based page number and a one-based slot within that
 * page.
 */
package org.fenberex.drivelive.util.roadrank;

public class PagePosition {
    public int page; //第几页
    public int pos; //对应的的索引1~6
}
