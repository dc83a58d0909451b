package com.torroro.washing.start.model;

import java.util.List;

/**
 * 首页banner和活动
 */
public class HomeModel {
    private List<BannerBean> banner;
    private List<ActivityBean> activity;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public static class BannerBean {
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
