/*
 * Maps numeric warning types to fixed Chinese prompt strings. A static block fills a
 * ConcurrentHashMap once, and after that the map is only read. getWarningText returns the stored
 * text. getWarningTextWithoutPrefix returns the same text with a leading "前方" removed when it is
 * there.
 */
package com.RenveNia;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EdogWarningText {

    /**
     * Keys 1 through 50 are filled; any other key, such as 0 or 51, has no entry.
     */
    private static final Map<Integer, String> warningTexts = new ConcurrentHashMap<>();
    static {
        warningTexts.put(1, "前方平面道路红绿灯违章照相");
        warningTexts.put(2, "前方桥面上测速照相");
        warningTexts.put(3, "前方桥下测速照相");
        warningTexts.put(4, "前方区间测速路段");
        warningTexts.put(5, "前方平面道路测速照相");
        warningTexts.put(6, "前方压线违章监控路段请小心驾驶");
        warningTexts.put(7, "前方流动测速路段");
        warningTexts.put(8, "前方桥下红绿灯违章照相");
        warningTexts.put(9, "前方有休息服务区");
        warningTexts.put(10, "前方系统交流道请小心驾驶");
        // Keys 11 and 13 hold the same text, so the text alone cannot tell these two types apart.
        warningTexts.put(11, "前方多事故路段请保持安全车距");
        warningTexts.put(12, "前方自设座标路段请小心驾驶");
        warningTexts.put(13, "前方多事故路段请保持安全车距");
        warningTexts.put(14, "前方隧道内请开大灯");
        warningTexts.put(15, "前方车辆出入口请选定车道行驶");
        warningTexts.put(16, "前方收费站请选定车道行驶");
        warningTexts.put(17, "前方落石路段请小心驾驶");
        warningTexts.put(18, "前方有加油站");
        warningTexts.put(19, "前方即将离开区间测速路段,请注意安全行车");
        warningTexts.put(20, "前方人潮拥塞区,请减速慢行");
        warningTexts.put(21, "前方铁路平交道,请小心驾驶");
        warningTexts.put(22, "前方有警察局");
        warningTexts.put(23, "前方急转弯,请减速慢行");
        warningTexts.put(24, "前方桥面上红绿灯违章照相");
        warningTexts.put(25, "前方隧道路段测速照相");
        warningTexts.put(26, "前方禁止左转弯");
        warningTexts.put(27, "前方禁止右转弯");
        warningTexts.put(28, "前方有停车场");
        warningTexts.put(29, "前方进入无人区域请检查安全装备");
        warningTexts.put(30, "前方中间主线测速照相");
        warningTexts.put(31, "前方右侧辅道红绿灯照相");
        warningTexts.put(32, "前方右侧为公车道请选定车道行驶");
        warningTexts.put(33, "前方匝道出口照相");
        warningTexts.put(34, "前方闸道入口照相");
        warningTexts.put(35, "前方急下坡路段请小心驾驶");
        warningTexts.put(36, "前方固定式测速照相");
        warningTexts.put(37, "前方检查站请小心驾驶");
        warningTexts.put(38, "前方雷达警示路段");
        warningTexts.put(39, "请保持安全车距");
        warningTexts.put(40, "前方警示牌，请按指示行驶");
        warningTexts.put(41, "附近有单行道");
        warningTexts.put(42, "前方有降低车速警示");
        warningTexts.put(43, "前方有火车站");
        warningTexts.put(44, "前方有汽车站");
        warningTexts.put(45, "前方有高速路入口");
        warningTexts.put(46, "前方桥上压线违章");
        warningTexts.put(47, "前方桥下压线违章");
        warningTexts.put(48, "禁止违规停车");
        warningTexts.put(49, "前方山区路段");
        warningTexts.put(50, "前方有风景区");
    }

    /**
     * Returns null for a type with no entry. A null argument throws NullPointerException, because
     * ConcurrentHashMap rejects null keys.
     */
    public static String getWarningText(Integer warningType) {
        return warningTexts.get(warningType);
    }

    /**
     * Strips the two-character prefix only when the text is longer than two characters and starts
     * with it. Type 14 loses its prefix. Type 39 has no prefix and comes back unchanged, and an
     * unknown type still returns null.
     */
    public static String getWarningTextWithoutPrefix(Integer warningType) {
        String text = getWarningText(warningType);
        if (text != null && text.length() > 2 && text.startsWith("前方")) {
            return text.substring(2, text.length());
        }
        return text;
    }
}
