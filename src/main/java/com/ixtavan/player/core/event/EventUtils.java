/*
 * Provides time lookups over event lists sorted by offset timestamp. findIndex is a recursive
 * binary search; with isForward false it returns the first index whose offset is at or above the
 * target. Handlers pair that result with subListClamped to take events in [start, end), and
 * findLastAtTime uses the forward search to pick the event in effect at a given time.
 */
package com.ixtavan.player.core.event;

import java.util.Collections;
import java.util.List;

public class EventUtils {

    /**
     * Returns a view of list for [start, end), cutting an end past the size down to the size. It
     * returns an empty list for a null or empty list, a negative start, a start past end, or a
     * start at or beyond the size. Changes made through the view write through to list.
     */
    public static List<? extends Message2> subListClamped(List<? extends Message2> list, int start, int end) {
        if (list == null || list.size() == 0) {
            return Collections.emptyList();
        }

        if (start < 0) {
            return Collections.emptyList();
        }
        if (start > end) {
            return Collections.emptyList();
        }
        if (start >= list.size()) {
            return Collections.emptyList();
        }
        if (end > list.size()) {
            end = list.size();
        }
        return list.subList(start, end);
    }

    // 时间点之前(含)的最后一个事件的下标
    public static int findLastAtTime(List<? extends Message2> events, int endOffsetInSecond) {
        if (events == null) {
            return -1;
        }

        int index = EventUtils.findIndex(events, endOffsetInSecond, true);
        int endIndex = index;
        if (index <= 0) {
            return 0;
        } else if (index >= events.size()) {
            endIndex = events.size() - 1;
        } else {
            Message2 m;
            do {
                m = events.get(endIndex);
                if (m.getOffsetTimestamp() > endOffsetInSecond) {
                    endIndex--;
                } else {
                    break;
                }
            } while (endIndex > 0);
        }
        return endIndex;
    }

    // 二分查找时间点在按时间排序的事件列表中的位置
    public static int findIndex(List<? extends Message2> events, int seconds, boolean isForward) {
        return searchRange(events, seconds, 0, events.size(), isForward);
    }

    private static int searchRange(List<? extends Message2> events, int seconds, int fromIndex, int toIndex, boolean isForward) {
        int high = toIndex - 1;
        if (fromIndex <= high) {
            int mid = (fromIndex + high) >>> 1;
            Message2 message = events.get(mid);
            if (message.getOffsetTimestamp() > seconds) {
                return searchRange(events, seconds, fromIndex, mid, isForward);
            } else if (message.getOffsetTimestamp() < seconds) {
                return searchRange(events, seconds, mid + 1, toIndex, isForward);
            }
            return adjustIndex(events, seconds, mid, isForward);
        } else {
            return fromIndex;
        }
    }

    // 相同时间的事件中, 向后移到第一个不同时间的位置, 或向前移到第一个相同时间的位置
    private static int adjustIndex(List<? extends Message2> events, int seconds, int mid, boolean isForward) {
        int i = mid;
        if (i == 0 && !isForward) {
            return i;
        }

        if (isForward) {
            int length = events.size() - 1;
            while (i < length && events.get(i).getOffsetTimestamp() == seconds) {
                i++;
            }
        } else {
            while (i >= 0 && events.get(i).getOffsetTimestamp() == seconds) {
                i--;
            }
            i++;
        }
        return i;
    }

}
