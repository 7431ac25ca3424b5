package org.fenberex.drivelive.util.roadrank;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 匹配道路名称的正则表达式
 * 描述:
 * gps语句统一都有结尾的【路|街|道|弄|胡同|线】标志量词;
 *
 * 　　需要匹配from gps to gps 或者匹配current gps : 如下面example
 */
public class RoadNameParser {

    /**
     * 来匹配from gps to gps 的语句;
     * 比如 上海路从本下路到迎丰路
     */
    public static RoadMatch parseRouteText(String input) {
        RoadMatch matched = null;
        // Each road name is a run of CJK characters ending in one of the listed suffixes. The
        // pattern is compiled on every call.
        String regex = "([\\u4e00-\\u9fa5]+(?:路|街|道|弄|胡同|线))从([\\u4e00-\\u9fa5]+(?:路|街|道|弄|胡同|线))到([\\u4e00-\\u9fa5]+(?:路|街|道|弄|胡同|线))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        // Only the first match is used. null is returned when the input has no match.
        if (matcher.find()) {
            matched = new RoadMatch();
            matched.firstRoad = matcher.group(1);   // 上海路
            matched.secondRoad = matcher.group(2);  // 本下路
            matched.thirdRoad = matcher.group(3);   // 迎丰路
        }
        return matched;
    }

    /**
     * 匹配current gps语句
     * 比如: 我现在在上海路
     */
    public static RoadMatch parseRoadName(String input) {
        RoadMatch matched = null;
        String regex = "([\\u4e00-\\u9fa5]+(?:路|街|道|弄|胡同|线))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        if (matcher.find()) {
            matched = new RoadMatch();
            // Only firstRoad is filled, and secondRoad and thirdRoad stay null.
            matched.firstRoad = matcher.group(1);
        }
        return matched;
    }
}
