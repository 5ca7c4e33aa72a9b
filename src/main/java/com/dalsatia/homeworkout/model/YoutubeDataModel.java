/*
 * Mutable holder of four strings for one video. It is filled all at once through the four-argument
 * constructor, or field by field through the setters after the empty constructor, which leaves
 * every field null.
 */
package com.dalsatia.homeworkout.model;

/**
 * One video row: from a playlist answer, or from the favorit table in its column order.
 */
public class YoutubeDataModel {

    private String title, description, thumbnail, videoId;

    public YoutubeDataModel() {
    }

    /**
     * All four parameters are Strings, so callers must pass them in this order; swapped arguments
     * still compile and land in the wrong fields.
     */
    public YoutubeDataModel(String title, String description, String thumbnail, String videoId) {
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
