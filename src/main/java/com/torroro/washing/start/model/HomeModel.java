/*
 * Read-only holder of two lists, filled from outside because no setter or constructor here assigns
 * them. Both lists use one nested entry type, and callers only read them through getters.
 */
package com.torroro.washing.start.model;

import java.util.List;

/**
 * 首页banner和活动 (both lists hold image, link, title)
 */
public class HomeModel {
    private List<ActivityBean> banner;
    private List<ActivityBean> activity;

    public List<ActivityBean> getBanner() {
        return banner;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    /**
     * Both lists use this one type, so a field added here appears in banner and activity entries
     * alike.
     */
    public static class ActivityBean {
        private String image;
        private String link;
        private String title;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }
    }
}
