package com.widget;

import android.net.Uri;

public class VideoData {
    public String videoName;
    public Uri VideoUri;
    public String videoPath;
    // Duration and size of the video
    public String Duration;
    public String size;
    /**
     * Neither constructor sets this, so it stays 0 until a caller assigns it.
     */
    public long videoId;

    // Constructor for when the duration and size are not known
    public VideoData(String title, Uri content, String path) {
        // Duration and size stay null here, so readers must handle that.
        this.videoName = title;
        this.VideoUri = content;
        this.videoPath = path;
    }

    // Constructor for when the duration and size are known
    public VideoData(String title, Uri content, String path, String duration, String size) {
        this.videoName = title;
        this.VideoUri = content;
        this.videoPath = path;
        this.Duration = duration;
        this.size = size;
    }
}
