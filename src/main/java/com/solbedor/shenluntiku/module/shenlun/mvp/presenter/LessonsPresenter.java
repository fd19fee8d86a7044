/*
 * Loads a course's chapter data, extracts its lessons and groups them for a calendar view.
 * loadLessons fetches a CourseDetail and parses its JSON content into Curriculum entries. Lessons
 * are kept only from entries of type 1 and passed to showCalendar. showCalendar builds two maps
 * and hands them, with the course title, to the view's showChapters. A 204 error takes the same
 * route with an empty list and an empty title, so the view receives two empty maps.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solbedor.shenluntiku.module.common.mvp.model.error.SimpleApiErrorListener;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseChapterContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CouLessons;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Curriculum;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.SubCourse;
import com.solbedor.shenluntiku.util.BaseBeanTransformer;
import com.solbedor.shenluntiku.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.garrevex.man.mvp.BasePresenter;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.ErrorObserver;

public class LessonsPresenter extends BasePresenter<CourseChapterContract.Model, CourseChapterContract.View2> {
    public LessonsPresenter(CourseChapterContract.Model model, CourseChapterContract.View2 view) {
        super(model, view);
    }

    public void loadLessons(int lessonsId) {
        addDisposable(BaseBeanTransformer.transformWithLoading(model.getCourseChapters(lessonsId,5), getView())
                .subscribeWith(new ErrorObserver(new SimpleApiErrorListener() {
                    @Override
                    public boolean handlerAll(ErrorInfo errorInfo) {
                        // 204: no content, show an empty calendar
                        if (errorInfo.getCode() == 204){
                            showCalendar(new ArrayList<>(),"");
                        }else {
                            getView().showError(errorInfo.getMessage());
                        }

                        return true;
                    }
                }) {
                    @Override
                    public void onNext(Object o) {
                        handleDetail((CourseDetail) o);
                    }

                    public void handleDetail(CourseDetail courseDetail) {
                        // A null detail or null content returns here with no view call, so neither
                        // showChapters nor showError runs.
                        if (courseDetail==null||courseDetail.getContent()==null){
                            return;
                        }
                        // The content is read as a JSON array. Each Curriculum of type 1 has its
                        // own content turned back into text with toString and parsed again as a
                        // list of CouLessons. Entries of any other type are skipped.
                        List<Curriculum> currlist= GsonUtils.fromJsonList(courseDetail.getContent().getAsJsonArray(),Curriculum.class);
                        List<CouLessons> lessons=new ArrayList<>();

                        for (Curriculum curr:currlist){
                            if (curr.getType()==1){
                                lessons.addAll(GsonUtils.fromJsonList(curr.getContent().toString(),CouLessons.class));
                            }
                        }
                        // analysisTimestamp runs on every lesson before showCalendar reads each
                        // lesson's calendar key and its year, month and day.
                        for (CouLessons lesson:lessons){
                            lesson.analysisTimestamp();
                        }
                        showCalendar(lessons,courseDetail.getInfo().getTitle());

                    }
                }));
    }

    // Groups lessons by calendar key and collects the lesson days per "year-month"
    private void showCalendar(List<CouLessons> lessons, String back){
        HashMap<String, List<MultiItemEntity>> hashMap = new HashMap();
        HashMap<String, List<Integer>> monthDays = new HashMap();
        // For example, two lessons in the same year and month on days 5 and 12 give one monthDays
        // entry mapped to [5, 12]. Days are appended to a list, so two lessons on one day add that
        // day twice.
        for (int i = 0; i < lessons.size(); i++) {
            String calKey =  lessons.get(i).getCalKey();
            if (!hashMap.containsKey(calKey)) {
                hashMap.put(calKey, new ArrayList());
            }
            // buildItems returns a one-element list holding the lesson itself, so each calKey list
            // gathers the lessons that share that key.
            hashMap.get(calKey).addAll(buildItems(lessons.get(i)));
            // The parts are formatted with %s and no zero padding, so month 3 gives "-3", never
            // "-03". Readers of monthDays must build keys the same way.
            String str = String.format("%s-%s", Integer.valueOf(lessons.get(i).getYear()), Integer.valueOf(lessons.get(i).getMonth()));
            if (!monthDays.containsKey(str)) {
                monthDays.put(str, new ArrayList());
            }
            monthDays.get(str).add(Integer.valueOf(lessons.get(i).getDay()));
        }
        getView().showChapters( back,hashMap, monthDays);
    }

    /**
     * Attaches every SubCourse of the lesson to the lesson as a sub item, then puts the lesson
     * alone in a new list. The sub-courses are never added to the returned list directly.
     */
    private List<MultiItemEntity> buildItems(CouLessons col) {
        List<MultiItemEntity> itemList = new ArrayList<>();
        for (SubCourse sub:col.getList()){
            col.addSubItem(sub);
        }
        itemList.add(col);
        return itemList;
    }
}
