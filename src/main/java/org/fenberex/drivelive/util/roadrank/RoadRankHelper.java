/*
 * Stateless helpers that turn road-rank search responses into display data: segment pages, a
 * proportional progress bar, a flat picture list and traffic text. Several helpers treat element 0
 * of a segment or picture list apart from the rest. The picture and jam searches start at index 1,
 * and pagination lets neighbouring pages share one boundary element. Methods that read
 * getTrendInfo().get(0) assume a non-empty response, which isEmptyName checks.
 */
package org.fenberex.drivelive.util.roadrank;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.fenberex.drivelive.data.response.roadrank.DkRspGetRtrPicBySgid;
import org.fenberex.drivelive.data.response.roadrank.DkRspRoadSegment;
import org.fenberex.drivelive.data.response.roadrank.DkRspSearchByINC;
import org.fenberex.drivelive.data.response.roadrank.DkRspSearchByName;
import org.fenberex.drivelive.ui.widget.data.LaneGroup;
import org.fenberex.drivelive.ui.widget.data.LaneSegment;
import org.fenberex.drivelive.util.DivMod;
import org.fenberex.drivelive.util.DivResult;
import org.fenberex.drivelive.util.DkLogUtil;
import org.fenberex.drivelive.util.StringUtil;

public class RoadRankHelper {

        //辅助方法

    /**
     * 获取网格索引(每行6个)
     */
    public static int toGridIndex(int x, int y) {
        // For example, x=1 and y=2 give 8.
        return 6 * x + y;
    }

    /**
     * 通过交通type信息获取对应的显示颜色值
     * @param context
     * @param trafficType
     */
    public static int getTrafficColor(Context context,int trafficType) {
        // Fallback colour resource, also used for type 4 and, after logging, for unknown types.
        int colorId = 2131493006;
        switch(trafficType) {
            case 1:
                colorId = 2131493007;
                break;
            case 2:
                colorId = 2131493009;
                break;
            case 3:
                colorId = 2131493008;
                break;
            case 4:
                break;
            case 5:
                colorId = 2131493005;
                break;
            default:
                DkLogUtil.error("illegal traffic Type TT = " + trafficType);
        }
        return context.getResources().getColor(colorId);
    }

    public static int indexOfValue(List<Integer> sgIndex, int index) {
        for(int i = 0; i < sgIndex.size(); i++) {
            // The Integer element is unboxed for this comparison, so values are compared; a null
            // element would throw.
            if(sgIndex.get(i) == index) {
                return i;
            }
        }

        // -1 when the value is absent, including for an empty list.
        return -1;
    }

    /**
     * 获取第picIndex项的路况文案, 越界时返回null
     */
    public static String getTrafficText(DkRspSearchByName result, int picIndex) {
        // A negative picIndex is not checked and throws from get.
        return picIndex < result.getTrendInfo().size() ? result.getTrendInfo().get(picIndex).getTrafficText() : null;
    }


    /**
     * 把路段列表分成多个页
     */
    public static List<List<DkRspRoadSegment>> splitIntoPages(List<DkRspRoadSegment> rspRoadSegments) {
        ArrayList<List<DkRspRoadSegment>> pages = new ArrayList<List<DkRspRoadSegment>>();
        int size = rspRoadSegments.size();
        // Pages overlap by one element: page i covers indices 6i through 6i+6, and the last page
        // stops at size-1. With 13 segments, 12/6 gives quotient 2 and remainder 0, so the pages
        // are [0..6] and [6..12]. With 10 segments, quotient 1 and remainder 3 give [0..6] and
        // [6..9].
        DivResult divResult = DivMod.divMod(size - 1, 6);
        // A partial group adds one page; a single segment gives zero pages.
        int pageSize = divResult.quotient + (divResult.remainder == 0 ? 0 : 1);
        for(int i = 0; i < pageSize; i++) {
            int start = i * 6;
            int end = (i + 1) * 6;
            if(i == (pageSize - 1) && divResult.remainder != 0) {
                end = size - 1;
            }
            // subList returns a view backed by the input list, so later changes to that list show
            // through the pages.
            pages.add(rspRoadSegments.subList(start, end + 1));
        }
        return pages;
    }

    /**
     * 根据各路段长度和路况拼接进度数据
     */
    public static LaneGroup buildProgressData(final Context context, List<DkRspRoadSegment> rspRoadSegments) {
        LaneGroup laneGroup = new LaneGroup();
        laneGroup.setDividerVisible(false);
        List<LaneSegment> laneSegments = new ArrayList<LaneSegment>();
        //所有路段RL加起来, 总路线
        int total = 0;
        for(int i = 0; i < rspRoadSegments.size(); i++) {
            total += rspRoadSegments.get(i).getRL();
        }
        //每一块对应的百分比
        float[] percents = new float[rspRoadSegments.size()];
        for(int i = 0; i < rspRoadSegments.size(); i++) {
            // The cast makes this a float division, so the ratios of all segments add up to about
            // 1.
            percents[i] = (float)rspRoadSegments.get(i).getRL() / total;
        }

        //拼接
        laneGroup.setBackgroundColor(0xFFFFFFFF);
        float colorOffset = 0;
        for (int i = 0; i < rspRoadSegments.size(); i++) {
            DkRspRoadSegment rspRoadSegment = rspRoadSegments.get(i);
            LaneSegment laneSegment = new LaneSegment();
            laneSegment.setIn(rspRoadSegment.getIN());
            laneSegment.setIr(rspRoadSegment.getIR());
            laneSegment.setRatio(percents[i]);
            // Offset is the running sum of earlier ratios: RL values 100 and 300 give ratios 0.25
            // and 0.75, with offsets 0 and 0.25.
            laneSegment.setOffset(colorOffset);
            colorOffset += percents[i];
            laneSegment.setColor(getTrafficColor(context, rspRoadSegment.getTT()));
            laneSegment.setType(rspRoadSegment.getTT());
            laneSegments.add(laneSegment);
        }
        laneGroup.setSegments(laneSegments);
        return laneGroup;
    }

    /**
     * Starts the four parallel lists with one placeholder slot: segment index 1, no URL, picture
     * index -1 and count 0. This is the same shape buildPictureList uses for a segment without
     * pictures.
     */
    public static PictureListData newPictureData() {
        PictureListData pictureListData = new PictureListData();
        pictureListData.urls = new ArrayList<String>();
        pictureListData.sgIndexes = new ArrayList<Integer>();
        pictureListData.picIndexes = new ArrayList<Integer>();
        pictureListData.picCounts = new ArrayList<Integer>();

        pictureListData.sgIndexes.add(0, 1);
        pictureListData.urls.add(0, null);
        pictureListData.picIndexes.add(0, -1);
        pictureListData.picCounts.add(0, 0);
        return pictureListData;
    }

    /**
     * 获取在第几页, 对应item在页面上的索引
     */
    public static PagePosition pagePosition(int index) {

        PagePosition p = new PagePosition();
        // Index 1 gives page 0 slot 1, 6 gives page 0 slot 6, and 7 gives page 1 slot 1. This
        // matches splitIntoPages, where page 1 starts at element 6, so element 7 sits at position
        // 1 within it.
        DivResult divResult = DivMod.divMod(index - 1, 6);
        p.page = divResult.quotient;
        p.pos = divResult.remainder + 1;
        return p;
    }

    public static boolean isEmptyInc(DkRspSearchByINC rspSearchByINC) {
        // Null-safe: a null response, null SGInfo or an empty list all count as empty.
        return rspSearchByINC == null || rspSearchByINC.getSGInfo() == null || rspSearchByINC.getSGInfo().size() == 0;
    }

    public static boolean isEmptyName(DkRspSearchByName rspSearchByName) {
        // Only the first trend entry is checked, the same one totalLength reads.
        return rspSearchByName == null || rspSearchByName.getTrendInfo() == null
                || rspSearchByName.getTrendInfo().size() == 0
                || rspSearchByName.getTrendInfo().get(0) == null
                || rspSearchByName.getTrendInfo().get(0).getSGInfo() == null
                || rspSearchByName.getTrendInfo().get(0).getSGInfo().size() == 0;
    }

    /**
     * 从索引1开始搜索第一个TT为3或5的路段
     */
    public static int indexOfJam(List<DkRspRoadSegment> infos) {
        for(int i = 1; i < infos.size(); i++) {
            // A jam in element 0 is never reported.
            if(infos.get(i).getTT() == 3 || infos.get(i).getTT() == 5) {
                return i;
            }
        }
        // Integer.MIN_VALUE, not -1, signals that no segment qualified.
        return Integer.MIN_VALUE;
    }

    /**
     * 把所有非空的路况文案, 都用中文句号连接
     * @param rspSearchByName 检索结果
     */
    public static String joinTrafficTexts(DkRspSearchByName rspSearchByName) {
        StringBuilder sb = new StringBuilder();
        // Every kept text gets its own trailing stop, so "A", a blank and "B" give "A。B。"; with no
        // kept texts the result is empty.
        for(int i = 0; i < rspSearchByName.getTrendInfo().size(); i++) {
            String t = rspSearchByName.getTrendInfo().get(i).getTrafficText();
            if(StringUtil.isNotBlank(t)) {
                sb.append(t).append("。");
            }
        }
        return sb.toString();
    }

    /**
     * 创建一个空的图片信息集合
     */
    public static List<DkRspGetRtrPicBySgid> emptyPictureList(int size) {
        ArrayList<DkRspGetRtrPicBySgid> result = new ArrayList<DkRspGetRtrPicBySgid>();
        for(int i = 0; i < size; i++) {
            // Holds size null entries, so set(i, …) can fill any index below size; a size of 0 or
            // less gives an empty list.
            result.add(null);
        }
        return result;
    }

    /**
     * Wraps an INC result in the by-name shape with a single trend entry, so code that reads
     * getTrendInfo().get(0) works on either response.
     */
    public static DkRspSearchByName toSearchByName(DkRspSearchByINC rspSearchByINC) {
        DkRspSearchByName rspSearchByName = new DkRspSearchByName();
        rspSearchByName.setRoadInfo(rspSearchByINC.getRoadInfo());
        List<DkRspSearchByName.TrendInfoBean> trendInfo = new ArrayList<DkRspSearchByName.TrendInfoBean>();
        DkRspSearchByName.TrendInfoBean t = new DkRspSearchByName.TrendInfoBean();
        t.setTrafficText(rspSearchByINC.getTrafficText());
        t.setTrend(rspSearchByINC.getTrend());
        t.setSGInfo(rspSearchByINC.getSGInfo());
        t.setFlowIndex(rspSearchByINC.getFlowIndex());
        t.setSGNumber(rspSearchByINC.getSGNumber());
        t.setTrafficLight(rspSearchByINC.getTrafficLight());

        trendInfo.add(t);
        rspSearchByName.setTrendInfo(trendInfo);
        return rspSearchByName;
    }

    /**
     * 获取总路线长度
     */
    public static int totalLength(DkRspSearchByName rspSearchByName) {
        // Sums only the first trend entry's segments; it throws if the trend list is empty, which
        // isEmptyName rules out.
        final List<DkRspRoadSegment> rspRoadSegments = rspSearchByName.getTrendInfo().get(0).getSGInfo();
        int total = 0;
        for(int i = 0; i < rspRoadSegments.size(); i++) {
            total += rspRoadSegments.get(i).getRL();
        }
        return total;
    }

    public static String firstPictureUrl(List<DkRspGetRtrPicBySgid> rspGetRtrPicBySgids) {
        DkRspGetRtrPicBySgid allPictures = null;
        String firstPictureUrl = null;
        // Skips element 0, as buildPictureList does. Segments are scanned in order and, within
        // each segment, pictures in order; the first non-blank URL is returned, or null if there
        // is none.
        for(int i = 1; i < rspGetRtrPicBySgids.size(); i++) {
            allPictures = rspGetRtrPicBySgids.get(i);
            if (allPictures != null && allPictures.getRtrpic() != null && allPictures.getRtrpic().size() != 0) {
                for(int j = 0, jsize = allPictures.getRtrpic().size(); j < jsize; j++) {
                    firstPictureUrl = allPictures.getRtrpic().get(j).getUrl();
                    if(StringUtil.isNotBlank(firstPictureUrl)) {
                        return firstPictureUrl;
                    }
                }
            }
        }
        return null;
    }

    public static PictureListData buildPictureList(List<DkRspGetRtrPicBySgid> rspGetRtrPicBySgids) {
        PictureListData pictureListData = new PictureListData();
        pictureListData.urls = new ArrayList<String>();
        pictureListData.sgIndexes = new ArrayList<Integer>();
        pictureListData.picIndexes = new ArrayList<Integer>();
        pictureListData.picCounts = new ArrayList<Integer>();

        DkRspGetRtrPicBySgid allPictures = null;
        // Element 0 is skipped. A segment with pictures adds one slot per picture; any other
        // segment adds one placeholder slot. For example, element 1 with two pictures and a null
        // element 2 give sgIndexes [1,1,2], picIndexes [0,1,-1] and picCounts [2,2,0].
        for(int i = 1; i < rspGetRtrPicBySgids.size(); i++) {
            allPictures = rspGetRtrPicBySgids.get(i);

            if(allPictures != null && allPictures.getRtrpic() != null && allPictures.getRtrpic().size() != 0) {
                //每张图片
                final int picCount = allPictures.getRtrpic().size();
                for(int j = 0; j < picCount; j++) {
                    pictureListData.sgIndexes.add(i);
                    pictureListData.urls.add(allPictures.getRtrpic().get(j).getUrl());
                    pictureListData.picIndexes.add(j);
                    pictureListData.picCounts.add(picCount);
                }
            } else { //该路段没有图
                pictureListData.sgIndexes.add(i);
                pictureListData.urls.add(null);
                pictureListData.picIndexes.add(-1);
                pictureListData.picCounts.add(0);
            }
        }

        return pictureListData;
    }

    /**
     * True when the outer list or every inner list is empty; a null Boolean element would throw on
     * unboxing.
     */
    public static boolean allTrue(List<List<Boolean>> listViewData) {
        for(int i = 0; i < listViewData.size(); i++) {
            for(int j = 0; j < listViewData.get(i).size(); j++) {
              if(!listViewData.get(i).get(j)) {
                  return false;
              }
            }
        }
        return true;
    }
}
