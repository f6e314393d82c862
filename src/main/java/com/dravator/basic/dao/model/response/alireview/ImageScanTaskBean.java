/*
 * Builds a request-style payload: a list of scene names plus a list of tasks, each holding content
 * and a url. Only setters exist, and each one stores the passed reference without copying it.
 */
package com.dravator.basic.dao.model.response.alireview;

import java.util.List;

public class ImageScanTaskBean {

    private List<String> scenes;
    private List<com.dravator.basic.dao.model.response.alireview.ImageScanTaskBean.TasksBean> tasks;

    public void setScenes(List<String> scenes) {
        this.scenes = scenes;
    }

    public void setTasks(List<com.dravator.basic.dao.model.response.alireview.ImageScanTaskBean.TasksBean> tasks) {
        this.tasks = tasks;
    }

    public static class TasksBean {

        private String content;
        private String url;

        public void setContent(String content) {
            this.content = content;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
